// Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk.v2), over the in-memory IM of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    private final V2TIMManager im;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = im.newMessage();
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = im.newMessage();
        message.imagePath = imagePath;
        return message;
    }

    /** To one user (receiver) or to a group (groupID); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return im.send(message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    /** Up to count messages with the user older than lastMsg (null: the latest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMManager.C2C_PREFIX + userID, count, lastMsg, callback);
    }

    /** Up to count messages of the group older than lastMsg (null: the latest), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMManager.GROUP_PREFIX + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (im) {
            V2TIMConversation conversation = im.conversation(user, conversationID, false);
            if (conversation != null) {
                int end = lastMsg == null ? conversation.messages.size() : conversation.messages.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                    page.add(conversation.messages.get(i));
                }
            }
        }
        V2TIMManager.succeed(callback, page);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markAsRead(V2TIMManager.C2C_PREFIX + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markAsRead(V2TIMManager.GROUP_PREFIX + groupID, callback);
    }

    private void markAsRead(String conversationID, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        long before = im.totalUnread(user);
        synchronized (im) {
            V2TIMConversation conversation = im.conversation(user, conversationID, false);
            if (conversation != null) {
                conversation.unreadCount = 0;
            }
        }
        long after = im.totalUnread(user);
        V2TIMManager.succeed(callback);
        if (after != before) {
            im.notifyTotalUnread(after);
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        synchronized (im) {
            V2TIMConversation conversation = im.conversation(user, V2TIMManager.C2C_PREFIX + userID, false);
            if (conversation != null) {
                conversation.messages.clear();
                conversation.lastMessage = null;
            }
        }
        V2TIMManager.succeed(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            result.add(new V2TIMReceiveMessageOptInfo(userID, im.c2cReceiveOpt(user, userID)));
        }
        V2TIMManager.succeed(callback, result);
    }

    /** opt: 0 receive, 1 do not receive, 2 receive without notice. */
    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        for (String userID : userIDList) {
            im.setC2cReceiveOpt(user, userID, opt);
        }
        V2TIMManager.succeed(callback);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        im.setGroupReceiveOpt(user, groupID, opt);
        V2TIMManager.succeed(callback);
    }
}
