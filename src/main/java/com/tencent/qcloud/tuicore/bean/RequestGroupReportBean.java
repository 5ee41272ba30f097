/*
 * Carries report form values: the tip account and nickname, two int type codes, contact info, a
 * remark, and image URLs held in one String. It has a setter for every field and only the implicit
 * constructor, so values are filled in one at a time. It is Serializable, and all of its fields
 * are Strings or ints, so an instance can be written out by Java serialization.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class RequestGroupReportBean implements Serializable {

    private String contactInfo;
    private String remark;
    /**
     * This is a single String, not a list, so a caller with several image URLs must combine them
     * into this one value before setting it.
     */
    private String imgUrls;
    private String tipAccount;
    private String tipNickName;
    /**
     * tipType and type are separate int codes that both read 0 until set, and this class checks
     * neither.
     */
    private int tipType;
    private int type;

    public String getContactInfo() {
        return contactInfo;
    }

    public String getRemark() {
        return remark;
    }

    public String getTipAccount() {
        return tipAccount;
    }

    public String getTipNickName() {
        return tipNickName;
    }

    public int getTipType() {
        return tipType;
    }

    public int getType() {
        return type;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setTipAccount(String tipAccount) {
        this.tipAccount = tipAccount;
    }

    public void setTipNickName(String tipNickName) {
        this.tipNickName = tipNickName;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setType(int type) {
        this.type = type;
    }

}
