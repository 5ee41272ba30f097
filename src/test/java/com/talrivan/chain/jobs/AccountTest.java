package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.BootActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OrganizationBeanActivity;
import com.talrivan.chain.ui.activity.PrivacyActivity;
import com.talrivan.chain.ui.activity.UserSetActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;
import server.Store;

/** Start-up, sign-in and account jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class AccountTest {

    private static String pref(String key) {
        return ShareUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** A1: privacy on a first launch, agree, home; the page URLs and the IM app id from the server. */
    @Test
    public void privacyThenHomeWithTheServersSettings() {
        forgetStarted();
        Activity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        settle();
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertTrue(boot.isFinishing());
        tap(privacy, R.id.pri_confirm);
        assertTrue(ShareUtils.getBoolean(privacy, ConstantUtil.PRIVACY, false));
        next(HomeActivity.class);

        assertEquals(Server.baseUrl() + "web/", ConstantUtil.BASE_H5);
        assertEquals(Server.baseUrl() + "web/lxx/bjmp", ConstantUtil.LINGXIAOXI_BJMP);
        assertEquals(Server.baseUrl() + "web/share/", ConstantUtil.SHARE_BASE_URL);
        assertEquals("gh_fake_applet", ConstantUtil.WXAPPLET_ID);
    }

    /** A5: SMS sign-in from a login gate: the screen's check, the server's refusal, then in. */
    @Test
    public void smsSignIn() {
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        assertEquals(R.id.login_code_layout, login.codeLayout.getId());
        assertTrue(login.codeLayout.isShown());

        tap(login, R.id.login_button);
        assertEquals("手机号不能为空", toast());

        String code = askCode(login, "13912340001");
        type(login, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.login_button);
        assertEquals("验证码错误或已过期", toast());
        assertEquals("", pref(ConstantUtil.USER_ID));

        type(login, R.id.login_code, code);
        tap(login, R.id.login_button);
        next(HomeActivity.class);
        assertTrue(startedIntent(OrganizationBeanActivity.class) != null);

        JsonObject user = store().find("users", "phone", "13912340001");
        assertEquals(Store.text(user, "id"), pref(ConstantUtil.USER_ID));
        assertEquals(Store.text(user, "token"), pref(ConstantUtil.ACCESS_TOKEN));
        assertFalse(ShareUtils.getBoolean(login, ConstantUtil.USER_ISVIP, true));
        assertEquals(0, ShareUtils.getInt(login, ConstantUtil.USER_VIP_STATUS, -1));
        assertEquals(Store.text(user, "id"), V2TIMManager.getInstance().getLoginUser());
    }

    /** A9: at a process start with a stored user, loginsave reaches the server as that user. */
    @Test
    public void silentReLoginAtStart() {
        signIn("13912340002");
        String userId = pref(ConstantUtil.USER_ID);
        store().table("logins").clear();

        ((Application) RuntimeEnvironment.getApplication()).onCreate();
        settle();
        assertEquals(1, store().where("logins", "userId", userId).size());
    }

    /** A10: the IM session follows the app's: in at sign-in, out at logout. */
    @Test
    public void imFollowsSignInAndLogout() {
        HomeActivity home = signIn("13912340003");
        String userId = pref(ConstantUtil.USER_ID);
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());

        home.homeTabs.getTabAt(HomeActivity.TAB_MY).select();
        settle();
        tap(home.myFragment.getView().findViewById(R.id.set));
        UserSetActivity settings = next(UserSetActivity.class);
        tap(settings.logoutButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dia_confirm));

        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", pref(ConstantUtil.USER_ID));
        assertEquals("", Store.text(store().byId("users", userId), "token"));
    }
}
