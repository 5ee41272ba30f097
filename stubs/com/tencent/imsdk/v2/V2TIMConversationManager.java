// Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2), over the in-memory IM of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    private final V2TIMManager im;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!im.conversationListeners.contains(listener)) {
            im.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        im.conversationListeners.remove(listener);
    }

    /** conversationID is "c2c_" + user id or "group_" + group id; one with no messages yet comes back empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        V2TIMConversation conversation = im.conversation(user, conversationID, false);
        V2TIMManager.succeed(callback, conversation != null ? conversation : new V2TIMConversation(conversationID));
    }

    /**
     * The logged-in user's conversations, pinned first, then by their last message, newest
     * first; nextSeq is where the page starts (0 for the first).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        List<V2TIMConversation> all = im.conversations(user);
        for (V2TIMConversation conversation : all) {
            conversation.showName = im.showName(user, conversation);
        }
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(time(b), time(a)));
        // nextSeq is used here as a plain offset into the sorted list, and the page's end index
        // becomes the next nextSeq; the SDK's nextSeq is an opaque cursor taken from the previous
        // result.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMManager.succeed(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    private static long time(V2TIMConversation conversation) {
        return conversation.lastMessage == null ? 0 : conversation.lastMessage.timestamp;
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        V2TIMManager.succeed(callback, im.totalUnread(user));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        synchronized (im) {
            V2TIMConversation conversation = im.conversation(user, conversationID, false);
            if (conversation == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_CONVERSATION, "conversation not found");
                return;
            }
            conversation.pinned = isPinned;
        }
        V2TIMManager.succeed(callback);
    }

    /** Deletes the conversation with its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        long before = im.totalUnread(user);
        im.removeConversation(user, conversationID);
        long after = im.totalUnread(user);
        V2TIMManager.succeed(callback);
        if (after != before) {
            im.notifyTotalUnread(after);
        }
    }

    /** Not an SDK call: what TUIKit's conversation module (a stand-in here) reads from its conversation list. */
    public boolean isConversationPinned(String conversationID) {
        String user = im.getLoginUser();
        if (user == null) {
            return false;
        }
        V2TIMConversation conversation = im.conversation(user, conversationID, false);
        return conversation != null && conversation.pinned;
    }
}
