// Stand-in for the Tencent IM SDK's V2TIMGroupManager (com.tencent.imsdk.v2), over the in-memory IM of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    private final V2TIMManager im;

    V2TIMGroupManager(V2TIMManager im) {
        this.im = im;
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        synchronized (im) {
            for (String groupID : groupIDList) {
                // An unknown group id is created here with empty fields and still gets result code
                // 0, where the SDK gives a non-zero code.
                V2TIMGroupInfo shared = im.group(groupID, null).info;
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.groupID = shared.groupID;
                info.groupName = shared.groupName;
                info.notification = shared.notification;
                info.faceUrl = shared.faceUrl;
                info.owner = shared.owner;
                info.recvOpt = im.groupReceiveOpt(user, groupID);
                results.add(new V2TIMGroupInfoResult(0, info));
            }
        }
        V2TIMManager.succeed(callback, results);
    }

    /** Changes the fields that were set on info. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        String user = im.requireLogin(callback);
        if (user == null) {
            return;
        }
        if (info.groupID == null || info.groupID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid groupID");
            return;
        }
        // Any logged-in user may change the group here, with no owner or admin check as the SDK
        // makes.
        synchronized (im) {
            V2TIMGroupInfo shared = im.group(info.groupID, null).info;
            if (info.groupName != null) {
                shared.groupName = info.groupName;
            }
            if (info.notification != null) {
                shared.notification = info.notification;
            }
        }
        V2TIMManager.succeed(callback);
    }
}
