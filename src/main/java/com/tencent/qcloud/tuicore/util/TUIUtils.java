/*
 * Thin facade that forwards SDK setup, login, logout and page or service launches to TUILogin and
 * TUICore. login wraps the caller's callback so that a null callback is allowed. The chat and call
 * helpers pack their arguments into a Bundle or map under fixed keys, which the receiving side
 * must read.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.HashMap;
import java.util.Map;

public class TUIUtils {
    public static final String TAG = "TUIUtils";

    public static void init(Context context, int sdkAppId, final V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        TUILogin.init(context, sdkAppId, config, listener);
    }

    public static void unInit() {
        TUILogin.unInit();
    }

    public static void login(String userId, String userSig, final V2TIMCallback callBack) {
        // The wrapper tests callBack for null on each outcome, so callers may pass null and still
        // log in.
        TUILogin.login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final V2TIMCallback callBack) {
        // callBack goes to TUILogin unchanged, unlike in login, which guards it against null.
        TUILogin.logout(callBack);
    }

    public static void startActivity(String activity, Bundle bundle) {
        TUICore.startActivity(activity, bundle);
    }

    public static void startChat(String chatId, String titleName, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", titleName);
        bundle.putInt("chatType", chatType);
        // Only the C2C and group types open a page; any other chatType builds the bundle but
        // starts nothing.
        if (chatType == V2TIMConversation.V2TIM_C2C) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == V2TIMConversation.V2TIM_GROUP) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }

    public static void startCall(String userId, String userSig) {
        Map<String, Object> param = new HashMap<>();
        // The caller's userSig argument is stored under call_model_data, and the service is
        // invoked by the names TUICallingService and startCall.
        param.put("sender", userId);
        param.put("call_model_data", userSig);
        TUICore.callService("TUICallingService", "startCall", param);
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
