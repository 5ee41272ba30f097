/*
 * Carries five values for a publish action: company id, publish id, sender id, target user id and
 * an int isEffect. The single constructor sets all five, and each field also has a setter.
 */
package com.tencent.qcloud.tuicore.bean;

public class RequestPubbean {
    private String companyId;
    /**
     * This is an int rather than a boolean, so it can hold any value, and no range check is made
     * here.
     */
    private int isEffect;
    private String publishId;
    private String senderId;
    private String tarUserId;

    /**
     * Parameters are stored in their declared order, so swapping two of the String ids at a call
     * site still compiles but puts the wrong value in each field.
     */
    public RequestPubbean(String companyId, int isEffect, String publishId, String senderId, String tarUserId) {
        this.companyId = companyId;
        this.isEffect = isEffect;
        this.publishId = publishId;
        this.senderId = senderId;
        this.tarUserId = tarUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getIsEffect() {
        return isEffect;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTarUserId() {
        return tarUserId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setIsEffect(int isEffect) {
        this.isEffect = isEffect;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTarUserId(String tarUserId) {
        this.tarUserId = tarUserId;
    }
}
