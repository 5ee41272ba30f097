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
}
