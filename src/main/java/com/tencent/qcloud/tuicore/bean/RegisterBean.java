/*
 * Wraps one user id string, stored as given in the field userIdList.
 */
package com.tencent.qcloud.tuicore.bean;

public class RegisterBean {

    public RegisterBean(String userId){
        this.userIdList=userId;
    }
    private String userIdList;
}
