/*
 * Holds a personal card's thirteen string fields, filled either by the thirteen-argument
 * constructor or by onProcessMessage from the custom element's JSON. onProcessMessage resets the
 * fields to defaults, parses the payload into a map and copies the string values under matching
 * keys. It always sets a fixed label as extra, and onGetDisplayString returns that same label.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

import java.util.HashMap;

public class MemberCardMessageBean extends TUIMessageBean {
    private String post;
    private String company;
    private String avatar;
    private String imAccount;
    private String accountName;
    private String accountAvatar;
    private String id;

    /**
     * The card's own id, from the payload's "id" key; getId() stays the message's id.
     */
    public String getCardId() {
        return id;
    }


    public String getUserName() {
        return userName;
    }

    public String getDept() {
        return dept;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    private String userName;
    private String dept;
    private String email;

    /**
     * Public and not touched by onProcessMessage; version is copied from TUIChatConstants.version
     * when the bean is created.
     */
    public String businessID = "relay-memcard";
    public  int version = TUIChatConstants.version;;
    private String phone;
    private String address;

    private String ifOpened;

    public String getBusinessID() {
        return businessID;
    }

    public int getVersion() {
        return version;
    }

    public String getPost() {
        return post;
    }

    public String getCompany() {
        return company;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public String getIfOpened() {
        return ifOpened;
    }



    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    /**
     * Arguments are assigned in declaration order; ifOpen goes into ifOpened. The constructor sets
     * no extra.
     */
    public MemberCardMessageBean(String post, String company, String avatar, String imAccount,
                                 String accountName, String accountAvatar, String id, String userName, String dept,
                                 String email, String phone, String address, String ifOpen) {
        this.post = post;
        this.company = company;
        this.avatar = avatar;
        this.imAccount = imAccount;
        this.accountName = accountName;
        this.accountAvatar = accountAvatar;
        this.id = id;
        this.userName = userName;
        this.dept = dept;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.ifOpened = ifOpen;
    }




    /**
     * Leaves every card field null until onProcessMessage runs.
     */
    public MemberCardMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return "[转发个人名片]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        post = "";
        company = "";
        avatar = "";
        imAccount = "";
        accountName = "";
        accountAvatar = "";
        id = "";
        userName = "";
        dept = "";
        email = "";
        phone = "";
        address = "";
        // The only non-empty default; it survives only if parsing stops before the ifOpened
        // assignment, because a parsed map without "ifOpened" sets it to null.
        ifOpened = "1";
        String customData = new String(v2TIMMessage.getCustomElem().getData());
        Gson gson = new Gson();
        // Any exception is swallowed, so a non-string value stops assignments partway. For
        // {"post":"A","company":5}, post becomes "A" while company and every later field keep
        // their defaults, since Gson reads 5 as a Double.
        try {
            HashMap hashMap=gson.fromJson(customData,HashMap.class);
            if(hashMap!=null){
                post = (String) hashMap.get("post");
                company=(String) hashMap.get("company");
                avatar=(String) hashMap.get("avatar");
                imAccount=(String) hashMap.get("imAccount");
                accountName=(String) hashMap.get("accountName");
                accountAvatar=(String) hashMap.get("accountAvatar");
                id=(String) hashMap.get("id");
                userName=(String) hashMap.get("userName");
                dept=(String) hashMap.get("dept");
                email=(String) hashMap.get("email");
                phone=(String) hashMap.get("phone");
                address=(String) hashMap.get("address");
                ifOpened=(String) hashMap.get("ifOpened");
            }
        } catch (Exception e) {
        }
        // Set even when parsing failed.
        setExtra("[转发个人名片]");
    }
}
