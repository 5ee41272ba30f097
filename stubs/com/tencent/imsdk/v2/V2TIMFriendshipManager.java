// Stand-in for the Tencent IM SDK's V2TIMFriendshipManager (com.tencent.imsdk.v2): friend remarks of the in-memory IM.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMFriendshipManager {

    private final V2TIMManager im;

    V2TIMFriendshipManager(V2TIMManager im) {
        this.im = im;
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        if (info.userID == null || info.userID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        synchronized (im) {
            Map<String, String> remarks = im.friendRemarks.get(user);
            if (remarks == null) {
                remarks = new HashMap<>();
                im.friendRemarks.put(user, remarks);
            }
            if (info.friendRemark != null) {
                remarks.put(info.userID, info.friendRemark);
            }
        }
        V2TIMManager.succeed(callback);
    }

    /**
     * Makes the logged-in user and the given user friends of each other (the remark, if any, is
     * the requester's for the new friend; an existing remark is kept otherwise).
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        if (application.userID == null || application.userID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        // Both users become friends at once, and addWording and friendGroup are ignored; the SDK
        // may instead leave the request pending, depending on the other user's add-friend setting.
        synchronized (im) {
            befriend(user, application.userID, application.friendRemark);
            befriend(application.userID, user, null);
        }
        V2TIMManager.succeed(callback, new V2TIMFriendOperationResult(application.userID, 0, ""));
    }

    private void befriend(String user, String friend, String remark) {
        Map<String, String> remarks = im.friendRemarks.get(user);
        if (remarks == null) {
            remarks = new HashMap<>();
            im.friendRemarks.put(user, remarks);
        }
        if (remark != null || !remarks.containsKey(friend)) {
            remarks.put(friend, remark);
        }
    }
}
