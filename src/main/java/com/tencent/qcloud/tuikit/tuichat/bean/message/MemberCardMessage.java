/*
 * Outgoing personal-card payload made only of public fields, whose names match the keys
 * MemberCardMessageBean reads, with businessID "relay-memcard", fixed extra and content labels and
 * a version copied at construction.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class MemberCardMessage {
    public String post;
    public String company;
    public String avatar;
    public String userName;
    public String phone;
    public String address;

    public String extra = "[转发个人名片]";
    public String content = "[转发个人名片]";
    public String imAccount;

    public String businessID = "relay-memcard";
    public  int version = TUIChatConstants.version;;

    public String id;
    public String dept;
    public String email;
    public String accountAvatar;
    public String accountName;
    public String ifOpened;

    public static final int CUSTOM_HELLO_ACTION_ID = 3;
}
