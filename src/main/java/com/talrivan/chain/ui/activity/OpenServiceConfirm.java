/*
 * Dialog action used by AcceptRequestCallback.onFailure for the "10-2" code. Its dothing has the
 * same body as OpenServiceCancel and opens WebViewActivity on the customer-service page.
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

public class OpenServiceConfirm implements PopUtil.Confirm {
    public final AcceptRequestCallback callback;

    public OpenServiceConfirm(AcceptRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dothing() {
        // Because of the empty defaults, a missing mobile number or token still produces a bean
        // and a page launch.
        WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
        Gson gson = new Gson();
        String webViewCode = Base64.encodeToString(gson.toJson(webviewBean).getBytes(), Base64.NO_WRAP);
        Bundle bundle = new Bundle();
        // The URL has the shape base?chatId=…&webCode=<encoded Base64>&sourceType=1, with
        // Uri.encode protecting the Base64 characters +, / and =.
        bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webViewCode) + "&sourceType=1");
        TUICore.startActivity("WebViewActivity", bundle);
    }

    /**
     * Cancelling the dialog does nothing.
     */
    @Override
    public void cancle() {

    }
}
