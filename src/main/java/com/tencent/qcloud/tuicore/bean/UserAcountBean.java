/*
 * Holds an id and acount pair, set only through the constructor.
 */
package com.tencent.qcloud.tuicore.bean;

public class UserAcountBean {
    private String id;
    private String acount;

    public UserAcountBean(String id, String acount) {
        this.id = id;
        this.acount = acount;
    }
}
