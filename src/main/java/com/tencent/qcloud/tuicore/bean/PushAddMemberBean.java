/*
 * Carries a tenant id, a group id and a set of user ids. The set is kept by reference, so later
 * changes the caller makes to it show up here.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class PushAddMemberBean {
    public PushAddMemberBean(String tenantId, String groupId, HashSet<String> userIds) {
        this.tenantId = tenantId;
        this.groupId = groupId;
        this.users = userIds;
    }
    private String tenantId;
    private String groupId;
    private HashSet<String> users;

}
