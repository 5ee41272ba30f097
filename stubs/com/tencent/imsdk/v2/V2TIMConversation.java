// Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): one user's conversation in the in-memory IM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final List<V2TIMMessage> messages = new ArrayList<>();
    V2TIMMessage lastMessage;
    long unreadCount;
    boolean pinned;
    /** Set when the conversation list is read. */
    String showName;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        this.type = conversationID.startsWith(V2TIMManager.GROUP_PREFIX) ? V2TIM_GROUP : V2TIM_C2C;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    /** The other user of a one-to-one conversation, else null. */
    public String getUserID() {
        return type == V2TIM_C2C ? conversationID.substring(V2TIMManager.C2C_PREFIX.length()) : null;
    }

    /** The group of a group conversation, else null. */
    public String getGroupID() {
        return type == V2TIM_GROUP ? conversationID.substring(V2TIMManager.GROUP_PREFIX.length()) : null;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return (int) unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
