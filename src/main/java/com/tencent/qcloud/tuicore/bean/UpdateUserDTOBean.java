/*
 * Carries user-update request fields. Each constructor fills a different subset together with
 * tenantId and leaves the other fields null.
 */
package com.tencent.qcloud.tuicore.bean;

public class UpdateUserDTOBean {

    private String address;

    private String account;

    private String avatar;

    private String email;

    private String nickName;

    private String phone;

    private String realName;

    public String tenantId;

    private String userId;

    private Integer sex;

    public String createUser;

    public UpdateUserDTOBean(String address, String tenantId) {
        this.address = address;
        this.tenantId = tenantId;
    }

    /**
     * realName is the first parameter here, although it is assigned last; address, createUser and
     * sex stay null.
     */
    public UpdateUserDTOBean(String realName, String account, String avatar, String email, String nickName, String phone, String userId, String tenantId) {
        this.account = account;
        this.avatar = avatar;
        this.email = email;
        this.nickName = nickName;
        this.phone = phone;
        this.userId = userId;
        this.tenantId = tenantId;
        this.realName = realName;
    }

    /**
     * The third String is never read; it only makes this signature different from the two-argument
     * one.
     */
    public UpdateUserDTOBean(String createUser, String tenantId, String abc) {
        this.createUser = createUser;
        this.tenantId = tenantId;
    }

    /**
     * sex is a boxed Integer, so the other constructors leave it null rather than 0.
     */
    public UpdateUserDTOBean(String userId, String tenantId, Integer sex) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.sex = sex;
    }
}
