package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuicore.TUILogin;

import app.util.LoginHelper;

/**
 * Ends the user's session on this device: the values stored for the logged-in user are removed,
 * IM is logged out and the home screen shows again, signed out, so the app goes on as a guest.
 * Called when the server rejects the session (code 90001, HTTP 401) and when the user logs out.
 */
public class LogoutUtil {

    /** The login screen, in the app module. */
    private static final String LOGIN_ACTIVITY = "com.talrivan.chain.ui.activity.MainActivity";
    /** The home screen, in the app module. */
    private static final String HOME_ACTIVITY = "com.talrivan.chain.ui.activity.HomeActivity";

    /** What the app stores for the logged-in user. */
    private static final String[] SESSION_KEYS = {
            ConstantUtil.ACCESS_TOKEN, ConstantUtil.TALRIVAN_AUTO, ConstantUtil.ACCOUTN, ConstantUtil.ID,
            ConstantUtil.MOBILE, ConstantUtil.NICE_NAME, ConstantUtil.TENANT_ID,
            ConstantUtil.USER_ADMIN, ConstantUtil.USER_CITY, ConstantUtil.USER_COMPANYID, ConstantUtil.USER_DEPT,
            ConstantUtil.USER_DEPTS, ConstantUtil.USER_EMAIL, ConstantUtil.USER_FIRM, ConstantUtil.USER_FIRMIMG,
            ConstantUtil.USER_ID, ConstantUtil.USER_IMADMIN, ConstantUtil.USER_IMG, ConstantUtil.USER_IMID,
            ConstantUtil.USER_ISADMIN, ConstantUtil.USER_ISCERT, ConstantUtil.USER_ISVIP, ConstantUtil.USER_MANTLA,
            ConstantUtil.USER_NAME, ConstantUtil.USER_OPEN_RECOMMEND, ConstantUtil.USER_PHONE, ConstantUtil.USER_POST,
            ConstantUtil.USER_REALNAME, ConstantUtil.USER_SEX, ConstantUtil.USER_SHORTFIRM,
            ConstantUtil.USER_TENANTTYPE, ConstantUtil.USER_VIP_STATUS,
    };

    private static volatile LogoutUtil sLogoutUtil;

    public static LogoutUtil getInstance() {
        if (sLogoutUtil == null) {
            synchronized (LogoutUtil.class) {
                if (sLogoutUtil == null) {
                    sLogoutUtil = new LogoutUtil();
                }
            }
        }
        return sLogoutUtil;
    }

    public void logout() {
        logout(false);
    }

    /**
     * @param toLogin also open the login screen (the re-login choice of DiaActivity)
     */
    public void logout(boolean toLogin) {
        Context context = TUILogin.getAppContext();
        boolean signedIn = !ShareUtils.getString(context, ConstantUtil.USER_ID, "").equals("");
        for (String key : SESSION_KEYS) {
            ShareUtils.deleShare(context, key);
        }
        LoginHelper.userId = null;
        // A guest's refused call has no session to end: home is not reopened for it.
        if (signedIn) {
            TUIUtils.logout(null);
            Intent home = new Intent().setClassName(context, HOME_ACTIVITY);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(home);
        }
        if (toLogin) {
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
