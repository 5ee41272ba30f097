/*
 * Request payload with five constructors, each filling a different subset of fields. Whatever a
 * constructor does not take stays null, and the class has no getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class PushAddFirmBean {
    public PushAddFirmBean(String userName, String userId, String tenantId, boolean b) {
        this.userName = userName;
        this.userId = userId;
        this.tenantId = tenantId;
    }

    public PushAddFirmBean(String GroupId, String NewOwner_Account) {
        this.GroupId = GroupId;
        this.NewOwner_Account = NewOwner_Account;
    }

    public PushAddFirmBean(String txGroupId, String userId, int flag) {
        this.txGroupId = txGroupId;
        this.userId = userId;
    }

    public PushAddFirmBean(HashSet<String> tenantId, String groupId) {
        this.tenantIds = tenantId;
        this.groupId = groupId;
    }


    public PushAddFirmBean(String GroupId, String QuitAccount, String ExitGroupId) {
        this.GroupId = GroupId;
        this.QuitAccount = QuitAccount;
    }

    private String userName;
    private String userId;
    private String tenantId;
    /**
     * groupId and GroupId are separate fields differing only in case. The HashSet constructor
     * fills groupId, while the two- and three-String constructors fill GroupId.
     */
    private String groupId;
    private String txGroupId;
    private HashSet<String> tenantIds;
    private String GroupId;//群id
    private String NewOwner_Account;//新群主id
    private String QuitAccount;
}
