/*
 * Carries a user account id and a list of card ids, both given to the constructor and replaceable
 * later through setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class RequestCardAccountBean {

    private String userAccountId;
    private List<String> cardIdList;

    public RequestCardAccountBean(String userAccountId, List<String> cardIdList) {
        this.userAccountId = userAccountId;
        this.cardIdList = cardIdList;
    }

    /**
     * Returns the stored List<String> typed as List<?>, so items read through it come out as
     * Object and must be cast to String.
     */
    public List<?> getCardIdList() {
        return cardIdList;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setCardIdList(List<String> cardIdList) {
        this.cardIdList = cardIdList;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }
}
