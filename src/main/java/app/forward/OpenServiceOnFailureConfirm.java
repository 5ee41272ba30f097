/*
 * Confirm handler for the friend-limit dialog shown from AcceptFriendCallback.onFailure.
 * Confirming opens the customer-service web page in WebViewActivity; cancelling does nothing.
 */
package app.forward;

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

public class OpenServiceOnFailureConfirm implements PopUtil.Confirm {
    public final AcceptFriendCallback callback;
    public OpenServiceOnFailureConfirm(AcceptFriendCallback callback){
        this.callback = callback;
    }

    @Override
    public void dothing() {
        // The user id, mobile number and access token come from saved preferences; the empty
        // strings fill the remaining WebviewBean fields.
        WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
        Gson g = new Gson();
        String s = g.toJson(webviewBean);
        // NO_WRAP keeps the encoded JSON on one line, and Uri.encode then escapes characters such
        // as +, / and = so the value survives as the webCode query parameter.
        String base64_s = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        Bundle param = new Bundle();
        param.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(base64_s) + "&sourceType=1");
        TUICore.startActivity("WebViewActivity", param);
    }

    @Override
    public void cancle() {

    }
}
