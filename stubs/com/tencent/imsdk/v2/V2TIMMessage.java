// Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): a message of the in-memory IM.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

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

    /**
     * The other side of a one-to-one message, as the logged-in user sees it: the receiver of a
     * message they sent, the sender of one they got; null for a group message.
     */
    public String getUserID() {
        String me = V2TIMManager.getInstance().getLoginUser();
        return userID != null && userID.equals(me) && sender != null ? sender : userID;
    }

    /** The group of a group message, else null. */
    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch when it was sent. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getElemType() {
        return text != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM
                : imagePath != null ? V2TIM_ELEM_TYPE_IMAGE : V2TIM_ELEM_TYPE_NONE;
    }

    /** The text of a text message, else null. */
    public V2TIMTextElem getTextElem() {
        return text != null ? new V2TIMTextElem(text) : null;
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
