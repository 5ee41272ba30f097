/*
 * Holds an account, a mobile number and two password entries, all set by the constructor; it has
 * no accessors, and nothing compares the two passwords.
 */
package com.tencent.qcloud.tuicore.bean;

public class SetPassBean {
    private String account;

    private String firstPassword;

    private String mobile;

    private String secondPassword;

    public SetPassBean(String account, String firstPassword, String mobile, String secondPassword) {
        this.account = account;
        this.firstPassword = firstPassword;
        this.mobile = mobile;
        this.secondPassword = secondPassword;
    }
}
