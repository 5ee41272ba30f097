/*
 * Holds the fields of one invite: business and action type numbers, a data string, a group ID, an
 * invite ID, the inviter, a timeout, the invitee list and an online-only flag. It is a plain
 * mutable holder: every number and flag is boxed, so each can be null, and no field is checked or
 * derived.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class OnlineBean {

    private Integer businessID;
    private Integer actionType;
    private String data;
    private String groupID;
    private String inviteID;
    private String inviter;
    /**
     * timeout is stored as given; no unit or range is applied here.
     */
    private Integer timeout;
    /**
     * getInviteeList returns and setInviteeList stores the same list object, so edits made through
     * either reach this bean.
     */
    private List<String> inviteeList;
    private Boolean onlineUserOnly;

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Integer getBusinessID() {
        return businessID;
    }

    public void setBusinessID(Integer businessID) {
        this.businessID = businessID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public Boolean getOnlineUserOnly() {
        return onlineUserOnly;
    }

    public void setOnlineUserOnly(Boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
