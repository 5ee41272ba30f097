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
