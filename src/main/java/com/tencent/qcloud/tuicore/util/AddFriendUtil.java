package com.tencent.qcloud.tuicore.util;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

/**
 * Adds a user to the logged-in user's IM friends.
 */
public class AddFriendUtil {

    private static final String MODULE = "AddFriendUtil";

    /**
     * @param userId      the user's IM account
     * @param addWording  the request's message, or null
     * @param friendGroup the friend group to put the user in, or null
     * @param remark      the remark for the user, or null
     * @param callback    gets the user's IM account once the user is a friend
     */
    public static void addFriend(String userId, String addWording, String friendGroup, String remark,
                                 final IUIKitCallback<String> callback) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(userId);
        if (addWording != null) {
            application.setAddWording(addWording);
        }
        if (friendGroup != null) {
            application.setFriendGroup(friendGroup);
        }
        if (remark != null) {
            application.setFriendRemark(remark);
        }
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                if (result.getResultCode() == 0) {
                    callback.onSuccess(result.getUserID());
                } else {
                    callback.onError(MODULE, result.getResultCode(), result.getResultInfo());
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
