/*
 * Builds a small follow-group record in one of four ways, each constructor filling a different
 * subset of its four fields.
 */
package com.tencent.qcloud.tuicore.bean;

public class FollowItemBean {
    private String id;
    private String createUser;
    private String groupName;
    private String tenantId;

    /**
     * The int argument is not stored. Its type only makes this overload distinct from the boolean
     * one.
     */
    public FollowItemBean(String id, String groupName, int ab) {
        this.id = id;
        this.groupName = groupName;
    }

    public FollowItemBean(String id, String cancelImUserId,boolean ab) {
        this.id = id;
        this.createUser = cancelImUserId;
    }

    public FollowItemBean(String authorImUserId, String authorUserId) {
        this.createUser = authorImUserId;
        this.tenantId = authorUserId;
    }

    public FollowItemBean(String createImUserId, String tenantId,String  groupName) {
        this.createUser = createImUserId;
        this.tenantId= tenantId;
        this.groupName=groupName;
    }

}
