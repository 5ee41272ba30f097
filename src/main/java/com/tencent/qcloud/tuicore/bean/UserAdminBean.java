/*
 * Holds an id and account pair, set only through the constructor.
 */
package com.tencent.qcloud.tuicore.bean;

public class UserAdminBean {

    private String id;
    private String account;

    public UserAdminBean(String id, String account) {
        this.id = id;
        this.account = account;
    }
}
