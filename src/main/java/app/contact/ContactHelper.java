package app.contact;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

/**
 * Getting in touch with the platform.
 */
public class ContactHelper {

    /**
     * Opens the customer-service chat page in the web view, signed in as the stored user (missing
     * values are sent empty).
     */
    public static void openContact(Activity activity) {
        WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""),
                ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "",
                ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
        // NO_WRAP keeps line breaks out of the Base64 text placed in the URL.
        String webCode = Base64.encodeToString(new Gson().toJson(webviewBean).getBytes(), Base64.NO_WRAP);
        Bundle param = new Bundle();
        param.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webCode) + "&sourceType=1");
        TUICore.startActivity("WebViewActivity", param);
    }
}
