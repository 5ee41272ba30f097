/*
 * Carries tenantIds, tenantId and userId, which its only constructor sets. The remaining fields
 * have no setters or getters here, so they stay null; because they are boxed Integers, they read
 * as null rather than 0.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;
import java.util.List;

/**
 * 创建群聊请求参数
 */

public class CreateGroupBean {
    private Integer createDept;
    private String createTime;
    private Integer createUser;
    private List<String> entId;
    private String groupAnnouncement;
    private Integer groupId;
    private String groupName;
    private Integer groupOwnerId;
    private Integer id;
    private Integer isDeleted;
    private Integer peopleNum;
    private String remark;
    private Integer status;
    private String txGroupId;
    private String updateTime;
    private Integer updateUser;

    /**
     * Stored as passed, not copied, so later changes to the caller's set show in this object.
     */
    private HashSet<String> tenantIds;
    private String tenantId;
    private String userId;

    public CreateGroupBean(HashSet<String> tenantIds, String tenantId, String userId) {
        this.tenantIds = tenantIds;
        this.tenantId = tenantId;
        this.userId = userId;
    }
}
