// Stand-in for the one-key login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk): no carrier network here, so its page reports it can't open.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The number lookup and the login page always report failure while init reports success, each
 * through a callback posted to the main thread; action listeners and UI configs are ignored,
 * unlike the real SDK.
 */
public class OneKeyLoginManager {

    private static final int CODE_INIT_SUCCESS = 1022;
    private static final int CODE_FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(CODE_INIT_SUCCESS, "init success"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(CODE_FAILED, failure()));
    }

    public void setActionListener(ActionListener listener) {
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        post(() -> openLoginAuthListener.getOpenLoginAuthStatus(CODE_FAILED, failure()));
    }

    public void finishAuthActivity() {
    }

    public void setLoadingVisibility(boolean visibility) {
    }

    private static String failure() {
        try {
            return new JSONObject()
                    .put("innerCode", CODE_FAILED)
                    .put("innerDesc", "无可用的移动数据网络")
                    .put("message", "获取本机号码失败")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
