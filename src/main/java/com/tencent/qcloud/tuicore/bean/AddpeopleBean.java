/*
 * Pairs a group id with a set of user ids, both fixed at construction and exposed by no getter.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class AddpeopleBean {
    private String groupId;

    public AddpeopleBean(String groupId, HashSet<String> users) {
        this.groupId = groupId;
        this.users = users;
    }

    private HashSet<String> users;



}
