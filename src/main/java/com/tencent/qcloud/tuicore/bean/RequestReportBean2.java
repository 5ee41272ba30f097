/*
 * Carries the four fields of a report request (type, target id, target title and reason) through
 * plain getters and setters with no validation.
 */
package com.tencent.qcloud.tuicore.bean;

/**
 * 申请举报对象
 */
public class RequestReportBean2 {

    /**
     * 类型0-个人名片 1-企业名片 2-会话
     */
    private int type;

    /**
     * 被投诉信息id
     */
    private String contentId;


    /**
     * 被投诉信息 title
     */
    private String contentTitle;

    /**
     * 申请理由
     */
    private String remark;

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * type starts at 0, which per the field comment already means a personal card, so a request
     * whose setType is never called falls into that case.
     */
    public void setType(int type) {
        this.type = type;
    }

}
