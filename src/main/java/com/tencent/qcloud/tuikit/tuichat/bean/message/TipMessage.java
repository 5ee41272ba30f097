/*
 * Outgoing add-friend payload: a public apply field, businessID "add_friend", a fixed content
 * label and a version copied at construction. The apply field name matches the key
 * TipLinkMessageBean reads.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class TipMessage {
    public String apply;

    public String businessID = "add_friend";

    public String getBusinessID() {
        return businessID;
    }

    private String content ="[添加好友]";
    /**
     * Taken from TUIChatConstants.version when each instance is created; setVersion overrides it.
     */
    public  int version = TUIChatConstants.version;;

    public String getContent() {
        return content;
    }

    public int getVersion() {
        return version;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static final int CUSTOM_HELLO_ACTION_ID = 3;

    public static int getCustomHelloActionId() {
        return CUSTOM_HELLO_ACTION_ID;
    }
}
