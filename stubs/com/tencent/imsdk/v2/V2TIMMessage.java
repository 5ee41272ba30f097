// Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): a message of the in-memory IM.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    String text;
    String imagePath;
    V2TIMCustomElem customElem;
    V2TIMOfflinePushInfo offlinePushInfo;
    boolean excludedFromUnreadCount;
    boolean excludedFromLastMessage;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** The user who sent it (for a message not sent yet, the user logged in when it was created). */
    public String getSender() {
        return sender;
    }

    /** The other side of a one-to-one message: the receiver for a message sent here. */
    public String getUserID() {
        return userID;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setExcludedFromUnreadCount(boolean excludedFromUnreadCount) {
        this.excludedFromUnreadCount = excludedFromUnreadCount;
    }

    public void setExcludedFromLastMessage(boolean excludedFromLastMessage) {
        this.excludedFromLastMessage = excludedFromLastMessage;
    }
}
