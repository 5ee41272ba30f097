/*
 * Holds one report application record as a mutable bean. The implicit no-argument constructor
 * leaves every field at its Java default, and each field has a plain getter and setter with no
 * checks or conversions. The String fields describe the reported content and its times as text.
 * The int fields carry numeric codes and ids whose meanings are not defined here.
 */
package com.tencent.qcloud.tuicore.bean;

/**
 * 申请举报对象
 */
public class RequestReportBean {
    /**
     * Like every int field here, it reads 0 until setId is called, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int id;

    private int type;

    private int createDept;

    /**
     * 号码（被投诉信息）
     */
    private String account;

    /**
     * 昵称（被投诉信息）
     */
    private String nickName;

    /**
     * 会话ID（被投诉信息）
     */
    private String contentId;

    /**
     * 会话标题（被投诉信息）
     */
    private String contentTitle;

    /**
     * 手机号（被投诉信息）
     */
    private String phone;

    /**
     * 申请理由
     */
    private String remark;

    /**
     * No mapping of dealType values is defined in this class; any int is accepted as given.
     */
    private int dealType;

    /**
     * 申诉申请时间
     */
    private String createTime;

    /**
     * 申请处理时间
     */
    private String updateTime;

    /**
     * 销毁时间
     */
    private String tipTime;
    /**
     * status is a free int; nothing here ties it to isDeleted or dealType, so callers must keep
     * any relation between them themselves.
     */
    private int status;

    /**
     * 1.删除 2.显示
     */
    private int isDeleted;

    private int createUser;

    private int updateUser;

    public String getAccount() {
        return account;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getDealType() {
        return dealType;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw code. Per the field comment, 1 and 2 are the meaningful values, but a fresh
     * bean returns 0, which matches neither.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTipTime() {
        return tipTime;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setCreateDept(int createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores any int without a range check, so values other than 1 or 2 pass through unchanged.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }
}
