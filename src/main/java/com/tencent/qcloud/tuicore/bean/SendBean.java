/*
 * Builds request payloads in four shapes, one per constructor: user ids with source, wording,
 * remark and a set of card ids; account, invite code, tenant and user ids; a pair of user ids with
 * a remark; and a bare pair of user ids. Fields that a constructor does not take stay null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class SendBean {
    private String applyImUserId;
    private String respImUserId;
    private String remark;
    private String applyAddSource;
    private String applyAddWording;
    private String applyRemark;
    /**
     * A HashSet, so repeated card ids collapse to one entry. The set is stored by reference, so
     * later changes by the caller show through.
     */
    private HashSet<String> vcardIdList;
    private String account;
    private String inviteCode;
    private String tenantId;
    private String userId;

    public String getApplyAddSource() {
        return applyAddSource;
    }

    public String getApplyAddWording() {
        return applyAddWording;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public HashSet<String> getVcardIdList() {
        return vcardIdList;
    }

    public void setApplyAddSource(String applyAddSource) {
        this.applyAddSource = applyAddSource;
    }

    public void setApplyAddWording(String applyAddWording) {
        this.applyAddWording = applyAddWording;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setVcardIdList(HashSet<String> vcardIdList) {
        this.vcardIdList = vcardIdList;
    }

    public SendBean(String applyImUserId, String respImUserId, String applyAddSource, String applyAddWording, String applyRemark, HashSet<String> vcardIdList) {
        this.applyImUserId = applyImUserId;
        this.respImUserId = respImUserId;
        this.applyAddSource = applyAddSource;
        this.applyAddWording = applyAddWording;
        this.applyRemark = applyRemark;
        this.vcardIdList = vcardIdList;
    }

    public SendBean(String account,String inviteCode,String tenantId,String userId){
        this.account = account;
        this.inviteCode = inviteCode;
        this.tenantId = tenantId;
        this.userId = userId;
    }

    /**
     * Sets remark, which is a separate field from the applyRemark used by the six-argument
     * constructor.
     */
    public SendBean(String applyImUserId, String respImUserId, String remark) {
        this.applyImUserId = applyImUserId;
        this.respImUserId = respImUserId;
        this.remark = remark;
    }

    public SendBean(String applyImUserId, String respImUserId) {
        this.applyImUserId = applyImUserId;
        this.respImUserId = respImUserId;
    }
}
