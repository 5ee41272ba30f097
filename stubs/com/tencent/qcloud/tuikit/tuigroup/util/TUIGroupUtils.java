// Stand-in for TUIKit's TUIGroupUtils (com.tencent.qcloud.tuikit.tuigroup.util): callback and conversation id helpers of the group module.
package com.tencent.qcloud.tuikit.tuigroup.util;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUIGroupUtils {

    private static final String MODULE = "TUIGroup";

    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void callbackOnError(IUIKitCallback<?> callback, int errCode, String errMsg) {
        if (callback != null) {
            callback.onError(MODULE, errCode, errMsg);
        }
    }

    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
