/*
 * Dialog action used by AcceptRequestCallback.onError when the friend limit is hit: dothing opens
 * the customer-service page in WebViewActivity. The current user's id, mobile number and token are
 * each read from preferences with an empty default. They go into a WebviewBean whose JSON is
 * Base64-encoded and passed as the webCode query parameter.
 */
package com.talrivan.chain.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class OpenServiceCancel implements PopUtil.Confirm {
    public final AcceptRequestCallback callback;

    public OpenServiceCancel(AcceptRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dothing() {
        WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
        Gson gson = new Gson();
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String webViewCode = Base64.encodeToString(gson.toJson(webviewBean).getBytes(), Base64.NO_WRAP);
        Bundle bundle = new Bundle();
        bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webViewCode) + "&sourceType=1");
        TUICore.startActivity("WebViewActivity", bundle);
    }

    /**
     * Nothing happens when the dialog is cancelled.
     */
    @Override
    public void cancle() {
    }
}
