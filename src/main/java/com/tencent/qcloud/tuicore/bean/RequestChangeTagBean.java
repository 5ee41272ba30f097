/*
 * Carries a card id, a company id, a time code and a list of tag ids. Of the two constructors,
 * only the three-argument one sets cardId, and tagIds is set only by setTagIds.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class RequestChangeTagBean {

    private String cardId;
    private String companyId;
    /**
     * This is null after either constructor until setTagIds is called.
     */
    private List<?> tagIds;
    private String timeCode;

    /**
     * This constructor is the only place cardId is assigned, because the field has no getter or
     * setter.
     */
    public RequestChangeTagBean(String cardId, String companyId, String timeCode) {
        this.cardId = cardId;
        this.companyId = companyId;
        this.timeCode = timeCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public List<?> getTagIds() {
        return tagIds;
    }

    public String getTimeCode() {
        return timeCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTagIds(List<?> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTimeCode(String timeCode) {
        this.timeCode = timeCode;
    }

    /**
     * Builds an instance without a card id, so cardId stays null.
     */
    public RequestChangeTagBean(String companyId, String timeCode) {
        this.companyId = companyId;
        this.timeCode = timeCode;
    }
}
