/*
 * Holds one member's nickname within one group, keyed by the member's IM user id and the group id;
 * the constructor sets all three values at once, and each setter can replace one of them later.
 */
package com.tencent.qcloud.tuicore.bean;

public class MyGroupNameBean {
    private String imUserId;
    private String groupId;
    private String nicknameInGroup;

    public MyGroupNameBean(String imUserId, String groupId, String nicknameInGroup) {
        this.imUserId = imUserId;
        this.groupId = groupId;
        this.nicknameInGroup = nicknameInGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getNicknameInGroup() {
        return nicknameInGroup;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setNicknameInGroup(String nicknameInGroup) {
        this.nicknameInGroup = nicknameInGroup;
    }
}
