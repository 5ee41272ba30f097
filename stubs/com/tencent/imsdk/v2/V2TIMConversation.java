// Stand-in for the Tencent IM SDK's V2TIMConversation (com.tencent.imsdk.v2): one user's conversation in the in-memory IM.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    long unreadCount;
    boolean pinned;

    V2TIMConversation() {
    }

    public boolean isPinned() {
        return pinned;
    }
}
