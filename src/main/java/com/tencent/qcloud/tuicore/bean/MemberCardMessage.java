/*
 * Describes a shareable member card through public fields for avatar, account, contact and work
 * details, read and written directly rather than through accessors.
 */
package com.tencent.qcloud.tuicore.bean;

public class MemberCardMessage {

    public String avatar;//用户昵称头像
    public String accountAvatar;
    public String imAccount;
    public String id;
    public String userName;
    public String accountName;//用户名
    public String email;
    public String phone;
    public String address;
    public String company;
    public String post;
    public String dept;
    public String extra;
    public String content;
    public int version;
    public String businessID;

    public static final int CUSTOM_HELLO_ACTION_ID = 3;


    /**
     * Starts extra and content with the same bracketed text and gives version and businessID fixed
     * values; callers fill the rest.
     */
    public MemberCardMessage(){
        extra = "[转发个人名片]";
        content = "[转发个人名片]";
        version = 4;
        businessID = "relay-memcard";
    }

}
