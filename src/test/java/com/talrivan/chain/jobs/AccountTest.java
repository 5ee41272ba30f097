/*
 * Drives the app, under Robolectric, through start-up, sign-in, logout, account and profile flows,
 * and checks each outcome in three places: the app's shared preferences, the IM SDK's logged-in
 * user, and the server's Store tables. Each test starts from launch() or signIn(), moves on by
 * taps and typed text, and takes each screen the app starts with next(). The private helpers at
 * the end play the outside parties: a deep link through BootActivity, WeChat's answer to
 * WXEntryActivity, the camera's and the crop screen's files, the scanner's text, a web page's QR
 * record, and a SecurityManager that refuses System.exit. until() polls with settle() because some
 * work runs on plain threads.
 */
package com.talrivan.chain.jobs;

import static com.talrivan.chain.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.AboutActivity;
import com.talrivan.chain.ui.activity.AccountActivity;
import com.talrivan.chain.ui.activity.AreaActivity;
import com.talrivan.chain.ui.activity.BindingPhoneActivity;
import com.talrivan.chain.ui.activity.BootActivity;
import com.talrivan.chain.ui.activity.FirmListActivity;
import com.talrivan.chain.ui.activity.FollowListActivity;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.LogOutActivity;
import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OrganizationBeanActivity;
import com.talrivan.chain.ui.activity.PrivacyActivity;
import com.talrivan.chain.ui.activity.QRActivity;
import com.talrivan.chain.ui.activity.ScanLoginActivity;
import com.talrivan.chain.ui.activity.TrailActivity;
import com.talrivan.chain.ui.activity.UserAdminActivity;
import com.talrivan.chain.ui.activity.UserMsgActivity;
import com.talrivan.chain.ui.activity.UserNameActivity;
import com.talrivan.chain.ui.activity.UserPhoneActivity;
import com.talrivan.chain.ui.activity.UserPwdActivity;
import com.talrivan.chain.ui.activity.UserRealNameActivity;
import com.talrivan.chain.ui.activity.UserSetActivity;
import com.talrivan.chain.ui.activity.UserSexActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.wxapi.WXEntryActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.util.LoginHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import scanner.ScannerView;
import server.Server;
import server.Store;

/** Start-up, sign-in and account jobs, from the app's start against the stand-in server. */
@RunWith(Jobs.Runner.class)
public class AccountTest {

    /**
     * Reads a preference the app stored under key, with "" as the default, so a key that was never
     * written and one the app cleared both compare equal to "" in the assertions.
     */
    private static String pref(String key) {
        return ShareUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Privacy on a first launch, agree, home; the page URLs and the IM app id from the server. */
    @Test
    public void privacyThenHomeWithTheServersSettings() {
        // The list of started screens is cleared first, so the PrivacyActivity looked for below is
        // the one this boot starts.
        forgetStarted();
        // setup() drives BootActivity to resumed. On a first launch, with PRIVACY not yet stored,
        // it must hand over to PrivacyActivity and finish itself.
        Activity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        settle();
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertTrue(boot.isFinishing());
        // The getBoolean default is false, so the assertion passes only if the confirm tap wrote
        // PRIVACY as true.
        tap(privacy, R.id.pri_confirm);
        assertTrue(ShareUtils.getBoolean(privacy, ConstantUtil.PRIVACY, false));
        next(HomeActivity.class);

        assertEquals(Server.baseUrl() + "web/", ConstantUtil.BASE_H5);
        assertEquals(Server.baseUrl() + "web/lxx/bjmp", ConstantUtil.LINGXIAOXI_BJMP);
        assertEquals(Server.baseUrl() + "web/share/", ConstantUtil.SHARE_BASE_URL);
        assertEquals("gh_fake_applet", ConstantUtil.WXAPPLET_ID);
    }

    /** SMS sign-in from a login gate: the screen's check, the server's refusal, then in. */
    @Test
    public void smsSignIn() {
        // The cast makes the test fail unless a signed-out start lands on home.
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        // The code layout is the sign-in screen's default mode; the password layout appears only
        // after login_switch (see passwordSignIn).
        assertEquals(R.id.login_code_layout, login.codeLayout.getId());
        assertTrue(login.codeLayout.isShown());

        // With the phone field empty, the screen itself refuses the tap before any request is
        // sent.
        tap(login, R.id.login_button);
        assertEquals("手机号不能为空", toast());

        // The wrong code is always different from the one the server issued: "000000", or "111111"
        // if "000000" was the issued code.
        String code = askCode(login, "13912340001");
        type(login, R.id.login_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.login_button);
        assertEquals("验证码错误或已过期", toast());
        // After the refusal nothing has been stored, so USER_ID reads as the "" default.
        assertEquals("", pref(ConstantUtil.USER_ID));

        type(login, R.id.login_code, code);
        tap(login, R.id.login_button);
        // A sign-in by a number new to the server returns to home and also starts
        // OrganizationBeanActivity, the onboarding covered in firstSignInOnboarding.
        next(HomeActivity.class);
        assertTrue(startedIntent(OrganizationBeanActivity.class) != null);

        // The server created this user at the first sign-in. Its id and token must be the values
        // the app stored, and the IM SDK must be logged in under the same id.
        JsonObject user = store().find("users", "phone", "13912340001");
        assertEquals(Store.text(user, "id"), pref(ConstantUtil.USER_ID));
        assertEquals(Store.text(user, "token"), pref(ConstantUtil.ACCESS_TOKEN));
        // The defaults passed (true and -1) are the opposite of the expected values, so both
        // checks pass only if the app actually wrote false and 0.
        assertFalse(ShareUtils.getBoolean(login, ConstantUtil.USER_ISVIP, true));
        assertEquals(0, ShareUtils.getInt(login, ConstantUtil.USER_VIP_STATUS, -1));
        assertEquals(Store.text(user, "id"), V2TIMManager.getInstance().getLoginUser());
    }

    /** At a process start with a stored user, loginsave reaches the server as that user. */
    @Test
    public void silentReLoginAtStart() {
        // signIn leaves USER_ID and the token in preferences, where a later Application.onCreate
        // finds them.
        signIn("13912340002");
        String userId = pref(ConstantUtil.USER_ID);
        // The logins table is emptied so that the count below sees only the request made by the
        // restart.
        store().table("logins").clear();

        ((Application) RuntimeEnvironment.getApplication()).onCreate();
        // Application.onCreate has just run again with the same preferences; settle() lets its
        // loginsave request finish. Exactly one login must be recorded, under the stored id.
        settle();
        assertEquals(1, store().where("logins", "userId", userId).size());
    }

    /** The IM session follows the app's: in at sign-in, out at logout. */
    @Test
    public void imFollowsSignInAndLogout() {
        HomeActivity home = signIn("13912340003");
        String userId = pref(ConstantUtil.USER_ID);
        // The IM login follows the app's sign-in, under the same user id.
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());

        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.set));
        UserSetActivity settings = next(UserSetActivity.class);
        // Logout opens a confirm dialog. Only dia_confirm ends the session; dia_cancle keeps it
        // (see forcedLogoutOn90001).
        tap(settings.logoutButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dia_confirm));

        // After a confirmed logout the IM SDK has no user, the stored id is "", and the server has
        // emptied the user's token.
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("", pref(ConstantUtil.USER_ID));
        assertEquals("", Store.text(store().byId("users", userId), "token"));
    }

    /** With a stored user, each form of link opens home with its extras and home opens its page; logged out, dropped. */
    @Test
    public void deepLinksOpenWhatTheyName() {
        launch();
        forgetStarted();
        // While signed out, the link still reaches home, but without its extras: the type is
        // dropped.
        openLink("talrivanchain://open?type=4&srcTable=chain&srcCodes=ch-1");
        assertNull(startedIntent(HomeActivity.class).getStringExtra("type"));

        signIn("13912340021");
        // openUrl is passed unencoded. Home must carry companyId through and start a
        // WebViewActivity whose url is the page with a webCode query parameter added.
        String page = Server.baseUrl() + "web/report";
        openLink("talrivanchain://open?openType=webview&openUrl=" + page + "&companyId=c-1001");
        HomeActivity home = next(HomeActivity.class);
        assertEquals("c-1001", home.getIntent().getStringExtra("companyId"));
        assertTrue(startedIntent(WebViewActivity.class).getStringExtra("url").startsWith(page + "?webCode="));

        // With srcTable ent_dynamic and a name, type 3 opens the dynamic detail page. The id d-77
        // must appear in the JSON that webCode() decodes.
        openLink("talrivanchain://open?type=3&id=d-77&name=news&srcTable=ent_dynamic&companyId=c-2001");
        next(HomeActivity.class);
        String url = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith(ConstantUtil.BASE_H5 + "dynamicDetaile?webCode="));
        assertTrue(webCode(url).contains("d-77"));
        // The same type 3 link without a name only reaches home, with type "3", and opens no page.
        openLink("talrivanchain://open?type=3&id=d-78&srcTable=ent_dynamic");
        assertEquals("3", next(HomeActivity.class).getIntent().getStringExtra("type"));
        assertNull(startedIntent(WebViewActivity.class));

        // Type 4 with srcTable chain opens the chain dynamic detail page, and its webCode carries
        // the srcCodes value ch-1.
        openLink("talrivanchain://open?type=4&srcTable=chain&srcCodes=ch-1");
        assertEquals("ch-1", next(HomeActivity.class).getIntent().getStringExtra("srcCodes"));
        url = startedIntent(WebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith(ConstantUtil.BASE_H5 + "chainDynamicDetaile?webCode=") && webCode(url).contains("ch-1"));

        // An unhandled type (9) still reaches home with the extra, but starts no page.
        openLink("talrivanchain://open?type=9");
        assertEquals("9", next(HomeActivity.class).getIntent().getStringExtra("type"));
        assertNull(startedIntent(WebViewActivity.class));
    }

    /** A web page asks for sign-in; the one-key page can't open, so the app's own screen takes over, through to home. */
    @Test
    public void oneKeyFallsBackToTheSignInScreen() {
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        tap(login, R.id.login_agreement);
        WebViewActivity page = next(WebViewActivity.class);
        // JsInterface is an inner class, so it is created against this page instance. The JSON
        // sent is a web page's request to sign in.
        page.new JsInterface().TalriVanInteraction("{\"type\":\"login\"}");
        settle();
        // The app answers with its own MainActivity: no type extra, and FLAG_ACTIVITY_NEW_TASK
        // set, tested by masking the flag bits.
        Intent fallback = startedIntent(MainActivity.class);
        assertNull(fallback.getStringExtra("type"));
        assertTrue((fallback.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        login = next(MainActivity.class);
        // The screen opened in its place is in SMS code mode.
        assertEquals("验证码登录", login.titleView.getText().toString());
        // The number has ten digits, so the screen refuses to request a code for it.
        type(login, R.id.login_account, "1391234003");
        tap(login, R.id.login_get_code);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.login_code, askCode(login, "13912340031"));
        tap(login, R.id.login_button);
        next(HomeActivity.class);
        assertEquals(Store.text(store().find("users", "phone", "13912340031"), "id"), pref(ConstantUtil.USER_ID));
    }

    /** The password form (after the puzzle): the form's check, a wrong password refused by the server, then in. */
    @Test
    public void passwordSignIn() {
        JsonObject user = store().find("users", "phone", "19900005003");
        // The password is written straight into the store record, which the server reads at a
        // password sign-in.
        user.addProperty("password", "Harbor2024");  // as the password page sets it
        MainActivity login = openSignIn((HomeActivity) launch());
        tap(login, R.id.login_switch);
        assertTrue(login.passwordLayout.isShown());
        type(login, R.id.login_account, "19900005003");
        // An account with no password is refused on the screen, before the puzzle.
        tap(login, R.id.login_button);
        assertEquals("密码不能为空", toast());

        type(login, R.id.login_password, "Harbor2023");
        tap(login, R.id.login_button);
        // A password sign-in passes through the puzzle first; the server answers only after
        // solvePuzzle completes it.
        solvePuzzle();
        assertEquals("账号或密码错误", toast());
        assertEquals("", pref(ConstantUtil.USER_ID));

        type(login, R.id.login_password, "Harbor2024");
        tap(login, R.id.login_button);
        solvePuzzle();
        next(HomeActivity.class);
        // u-5003 is the seeded user's id. USER_FIRM takes the firm name the server reports for
        // this user.
        assertEquals("u-5003", pref(ConstantUtil.USER_ID));
        assertEquals(Store.text(user, "token"), pref(ConstantUtil.ACCESS_TOKEN));
        assertEquals("远帆虚构物流有限公司", pref(ConstantUtil.USER_FIRM));
        assertEquals("u-5003", V2TIMManager.getInstance().getLoginUser());
    }

    /** WeChat is absent; its answers handed to WXEntryActivity: cancelled, a code refused (said so), unbound (bind a phone), bound (in). */
    @Test
    public void weChatSignIn() {
        MainActivity login = openSignIn((HomeActivity) launch());
        tap(login, R.id.login_wechat);
        // The SDK reports no WeChat app, and the tap starts no screen, so next() returns null.
        assertFalse(WXAPIFactory.createWXAPI(login, "", true).isWXAppInstalled());
        assertNull(next());

        // A cancelled answer carries no code and shows the wx_loginerror text.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(login.getString(R.string.wx_loginerror), toast());

        // An empty code still goes to the server, which refuses it. until() is needed because the
        // request runs on a plain thread.
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "");
        until(() -> "invalid code".equals(toast()));

        // A code the server knows but has no bound user for: the app starts BindingPhoneActivity
        // with type "wx" and the WeChat user info (openid o-wx-new), and stores no user.
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-new");
        until(() -> startedIntent(BindingPhoneActivity.class) != null);
        Intent bind = startedIntent(BindingPhoneActivity.class);
        assertEquals("wx", bind.getStringExtra("type"));
        assertEquals("o-wx-new", ((WXUserInfo) bind.getSerializableExtra("userinfo")).getOpenid());
        assertEquals("", pref(ConstantUtil.USER_ID));
        // The started screens are cleared, so the onboarding check at the end sees only what the
        // bound sign-in starts.
        forgetStarted();

        // This code is bound to the seeded user u-5001, so it signs straight in. The sign-in
        // screen finishes, and no onboarding starts for an existing user.
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-lin");
        until(login::isFinishing);
        assertEquals("u-5001", pref(ConstantUtil.USER_ID));
        assertEquals("青果示例科技有限公司", pref(ConstantUtil.USER_FIRM));
        assertEquals("u-5001", V2TIMManager.getInstance().getLoginUser());
        assertNull(startedIntent(OrganizationBeanActivity.class));
    }

    /** Alipay's authorisation (the server signs the request) comes back cancelled; the app says so and stays signed out. */
    @Test
    public void alipaySignInCancelled() {
        MainActivity login = openSignIn((HomeActivity) launch());
        // The server is asked to sign the authorisation request, which is recorded as exactly one
        // row in aliAuthRequests; the answer comes back cancelled.
        tap(login, R.id.login_alipay);
        until(() -> "用户中途取消".equals(toast()));
        assertEquals(1, store().table("aliAuthRequests").size());
        assertEquals("", pref(ConstantUtil.USER_ID));
        assertNull(next());
    }

    /** An unbound WeChat binds a phone (code sent and checked), signs in as a new user; the next WeChat sign-in goes straight in. */
    @Test
    public void bindPhoneToWeChat() {
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-zhang");
        until(() -> startedIntent(BindingPhoneActivity.class) != null);
        BindingPhoneActivity bind = next(BindingPhoneActivity.class);

        // Ten digits are refused before any code is requested.
        type(bind, R.id.ed_phone, "1391234008");
        tap(bind, R.id.get_code);
        assertEquals("手机号格式不正确", toast());
        type(bind, R.id.ed_phone, "13912340081");
        tap(bind, R.id.get_code);
        // The puzzle precedes the sending of the code. smsCode reads the code issued to this
        // number for the "bind" purpose.
        solvePuzzle();
        String code = smsCode("13912340081", "bind");
        type(bind, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.login_but_pwd);
        assertEquals("验证码错误或已过期", toast());
        // After the refused code, thirdBindings holds exactly one row.
        assertEquals(1, store().table("thirdBindings").size());

        type(bind, R.id.ed_code, code);
        tap(bind, R.id.login_but_pwd);
        // On success both the bind screen and the sign-in screen finish, and the new user's
        // onboarding starts.
        until(bind::isFinishing);
        assertTrue(login.isFinishing());
        next(OrganizationBeanActivity.class);
        String userId = Store.text(store().find("users", "phone", "13912340081"), "id");
        assertEquals(userId, pref(ConstantUtil.USER_ID));
        // The binding row for openid o-wx-zhang now names the new user.
        assertEquals(userId, Store.text(store().find("thirdBindings", "openid", "o-wx-zhang"), "userId"));
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());

        // After logout, the same WeChat code signs straight in: no bind screen and no onboarding.
        logOut(home);
        login = openSignIn(home);
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-zhang");
        until(login::isFinishing);
        assertEquals(userId, pref(ConstantUtil.USER_ID));
        assertNull(startedIntent(BindingPhoneActivity.class));
        assertNull(startedIntent(OrganizationBeanActivity.class));
    }

    /** The templates, skip (default group and card), the trial with a city; activating records it and grants no VIP. */
    @Test
    public void firstSignInOnboarding() {
        HomeActivity home = (HomeActivity) launch();
        MainActivity login = openSignIn(home);
        type(login, R.id.login_code, askCode(login, "13912340111"));
        tap(login, R.id.login_button);
        next(HomeActivity.class);
        OrganizationBeanActivity organization = next(OrganizationBeanActivity.class);
        // The screen shows one template row for each dict entry of type group_template_type.
        assertEquals(store().where("dict", "type", "group_template_type").size(), organization.adapter.getItemCount());
        String shown = texts(organization);
        assertTrue(shown, shown.contains("个人") && shown.contains("企业"));
        // Tapping template row 1 opens the card editor; its url carries isNewUser=1 and the
        // current token.
        tap(row(organization.recyclerView, 1));
        String editor = next(WebViewActivity.class).getIntent().getStringExtra("url");
        assertTrue(editor, editor.startsWith(ConstantUtil.LINGXIAOXI_BJMP + "?isNewUser=1&token=" + pref(ConstantUtil.ACCESS_TOKEN)));

        // Skip makes the server record a default group with groupType "7" and a card with the
        // user's phone. The app then moves on to TrailActivity and finishes the onboarding screen.
        tap(organization, R.id.skip);
        String userId = pref(ConstantUtil.USER_ID);
        assertEquals("7", Store.text(store().find("defaultGroups", "userId", userId), "groupType"));
        assertEquals(pref(ConstantUtil.USER_PHONE), Store.text(store().find("vcards", "userId", userId), "phone"));
        TrailActivity trail = next(TrailActivity.class);
        assertTrue(organization.isFinishing());
        assertTrue(texts(trail).contains("获得7天全功能体验权限"));
        // Back is ignored on the trial screen. performClick returns false because the save button
        // has no click listener until a city is chosen.
        trail.onBackPressed();
        assertFalse(trail.isFinishing());
        assertFalse(trail.saveButton.performClick());

        tap(trail, R.id.to_city);
        // The pick intent is kept because Robolectric does not hand AreaActivity's result back by
        // itself; receiveResult below delivers it.
        Intent pick = startedIntent(AreaActivity.class);
        AreaActivity area = next(AreaActivity.class);
        RecyclerView provinces = area.findViewById(R.id.city_reycone);
        // Two provinces are listed. Choosing province 0, city 1 and district 1 finishes
        // AreaActivity with its result.
        assertEquals(2, provinces.getAdapter().getItemCount());
        tap(row(provinces, 0).findViewById(R.id.agree_item));
        tap(row(area.findViewById(R.id.city_reyctwo), 1).findViewById(R.id.agree_item));
        tap(row(area.findViewById(R.id.city_reycthree), 1).findViewById(R.id.agree_item));
        assertTrue(area.isFinishing());
        shadowOf(trail).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The result fills the city text, and save finishes the trial screen.
        assertEquals("青果市果园区", trail.cityValue.getText().toString());
        tap(trail.saveButton);
        assertTrue(trail.isFinishing());

        JsonObject user = store().byId("users", userId);
        // The server records trialCity 910102 and an event named "4", and vip stays false.
        assertEquals("910102", Store.text(user, "trialCity"));
        assertFalse(user.get("vip").getAsBoolean());
        assertEquals("4", Store.text(store().find("events", "userId", userId), "eventName"));
    }

    /** A personal identity with two organisations: the tip, the list, a direct switch, and the real-name check of the other. */
    @Test
    public void switchTenant() {
        signIn("19900006001");
        // The personal identity has tenant type "1".
        assertEquals("1", pref(ConstantUtil.USER_TENANTTYPE));
        // A follow group's page, opened as its row in the groups list opens it.
        Intent group = new Intent(RuntimeEnvironment.getApplication(), FollowListActivity.class)
                .putExtra("groupname", "默认分组").putExtra("id", "g-1");
        // The follow list is built with the same extras its row in the groups list passes.
        FollowListActivity follow = Robolectric.buildActivity(FollowListActivity.class, group).setup().get();
        settle();
        // For a personal identity, the group chat button shows the tip dialog; confirming it opens
        // FirmListActivity.
        tap(follow.get_group);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("切换为企业身份可发起群聊", ((TextView) tip.findViewById(R.id.dia_text_msg)).getText().toString());
        tap(tip.findViewById(R.id.dia_confirm));
        FirmListActivity firms = next(FirmListActivity.class);
        // each tenant row, its logo loaded, is shorter than a quarter of the screen
        settle();
        // After settle() the first row's logo has a drawable. Every attached row must be shorter
        // than a quarter of the screen: a 1920 px screen allows rows under 480 px.
        assertNotNull(((android.widget.ImageView) firms.firmRecycler.getChildAt(0).findViewById(R.id.firm_logo)).getDrawable());
        int quarter = firms.getResources().getDisplayMetrics().heightPixels / 4;
        for (int i = 0; i < firms.firmRecycler.getChildCount(); i++) {
            assertTrue("tenant row " + i, firms.firmRecycler.getChildAt(i).getHeight() < quarter);
        }
        // texts() adds the view's text plus a newline to the builder; rows 1 and 2 hold the two
        // organisations.
        assertEquals("远帆虚构物流有限公司\n", texts(row(firms.firmRecycler, 1).findViewById(R.id.firm_name), new StringBuilder()));
        assertEquals("青果示例科技有限公司\n", texts(row(firms.firmRecycler, 2).findViewById(R.id.firm_name), new StringBuilder()));

        // Switching to the first organisation needs no check: t-harbor and tenant type "2" are
        // stored, along with the token the server issued.
        tap(row(firms.firmRecycler, 1).findViewById(R.id.group_click));
        assertEquals("切换成功", toast());
        JsonObject user = store().find("users", "phone", "19900006001");
        assertEquals("t-harbor", pref(ConstantUtil.TENANT_ID));
        assertEquals("2", pref(ConstantUtil.USER_TENANTTYPE));
        assertEquals(Store.text(user, "token"), pref(ConstantUtil.ACCESS_TOKEN));

        // The other organisation asks for a real-name check. A wrong name shows firm_errortitle
        // and leaves the server's tenant_id unchanged.
        tap(row(firms.firmRecycler, 2).findViewById(R.id.group_click));
        Dialog check = ShadowDialog.getLatestDialog();
        ((TextView) check.findViewById(R.id.firm_username)).setText("郑旧人");
        tap(check.findViewById(R.id.firm_confirm));
        assertEquals(View.VISIBLE, check.findViewById(R.id.firm_errortitle).getVisibility());
        assertEquals("t-harbor", Store.text(user, "tenant_id"));
        ((TextView) check.findViewById(R.id.firm_username)).setText("郑新人");
        // The right name closes the dialog and switches the server record and the preferences to
        // t-orchard. The IM login keeps the same user.
        tap(check.findViewById(R.id.firm_confirm));
        assertFalse(check.isShowing());
        assertEquals("t-orchard", Store.text(user, "tenant_id"));
        assertEquals("t-orchard", pref(ConstantUtil.TENANT_ID));
        assertEquals("青果示例科技有限公司", pref(ConstantUtil.USER_FIRM));
        assertEquals(Store.text(user, "token"), pref(ConstantUtil.ACCESS_TOKEN));
        assertEquals(Store.text(user, "id"), V2TIMManager.getInstance().getLoginUser());
    }

    /** A logout cancelled keeps the session; the server ending it (90001) logs out: preferences, IM, signed-out home, gates. */
    @Test
    public void forcedLogoutOn90001() {
        HomeActivity home = signIn("13912340131");
        assertTrue(LoginHelper.isLoggedIn());
        UserSetActivity settings = openSettings(home);
        tap(settings.logoutButton);
        // Cancelling the logout dialog leaves the session in place.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_cancle));
        assertTrue(LoginHelper.isLoggedIn());
        settings.finish();

        // Replacing the server's token makes the one the app holds stale, so the next
        // authenticated request gets the 90001 answer.
        store().find("users", "phone", "13912340131").addProperty("token", "ended-elsewhere");  // the server ends the session
        forgetStarted();
        // Opening the profile sends such a request. The answer clears the preferences, logs IM out
        // and restarts home with FLAG_ACTIVITY_CLEAR_TOP, where a login gate opens the sign-in
        // screen again.
        tap(home.myFragment.getView().findViewById(R.id.user_img));
        next(UserMsgActivity.class);
        assertEquals("", pref(ConstantUtil.USER_ID));
        assertEquals("", pref(ConstantUtil.ACCESS_TOKEN));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertFalse(LoginHelper.isLoggedIn());
        Intent again = startedIntent(HomeActivity.class);
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        openSignIn(next(HomeActivity.class));
    }

    /** The check, a reason, the SMS code (a wrong one refused), cancel: the account is gone and the app signed out. */
    @Test
    public void cancelAccount() {
        HomeActivity home = signIn("13912340141");
        String userId = pref(ConstantUtil.USER_ID);
        tap(openSettings(home), R.id.account_set);
        tap(next(AccountActivity.class), R.id.account_logout);
        LogOutActivity cancel = next(LogOutActivity.class);
        assertTrue(cancel.showLayout.isShown());
        // Row 3 is the reason chosen; confirm and the notice's I-know button lead to the code
        // step.
        tap(row(cancel.logoutRecycler, 3));
        tap(cancel.confirmButton);
        tap(cancel.iKnowButton);
        tap(cancel.sendCodeButton);
        solvePuzzle();
        // Codes for account changes are issued under the "account" purpose.
        String code = smsCode("13912340141", "account");
        type(cancel, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        tap(cancel.submitCodeButton);
        assertEquals("验证码错误或已过期", toast());
        type(cancel, R.id.ed_code, code);
        tap(cancel.submitCodeButton);
        // After the right code the last layout shows. Its button deletes the user on the server,
        // signs the app out and finishes the screen.
        assertTrue(cancel.lastLayout.isShown());
        tap(cancel.logoutButton);
        assertEquals("注销成功", toast());
        assertTrue(cancel.isFinishing());
        assertNull(store().byId("users", userId));
        assertEquals("", pref(ConstantUtil.USER_ID));
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    /** The code to the account's phone (a wrong one refused; the password step hidden until it is checked, then shown alone), a weak then a good password; it signs in next time. */
    @Test
    public void changePassword() {
        HomeActivity home = signIn("13912340151");
        String userId = pref(ConstantUtil.USER_ID);
        tap(openSettings(home), R.id.account_set);
        tap(next(AccountActivity.class), R.id.account_pwd);
        UserPwdActivity page = next(UserPwdActivity.class);
        tap(page, R.id.get_code);
        // Only the button's clickability is checked; with ed_code empty it takes no tap.
        assertFalse("code_but takes no tap while ed_code is empty", page.findViewById(R.id.code_but).isClickable());
        String code = smsCode("13912340151", "account");
        type(page, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        tap(page, R.id.code_but);
        assertEquals("验证码错误或已过期", toast());
        // After a wrong code, neither the password field nor its button is shown.
        assertFalse("no password step before the code is checked", page.findViewById(R.id.pwd_ed).isShown() || page.findViewById(R.id.forget_msg_btn).isShown());
        type(page, R.id.ed_code, code);
        tap(page, R.id.code_but);
        // After the right code, the password step replaces the code step.
        assertTrue(page.findViewById(R.id.pwd_changelayout).isShown());
        assertFalse(page.findViewById(R.id.ed_code).isShown());
        assertFalse("forget_msg_btn takes no tap while the passwords are empty", page.findViewById(R.id.forget_msg_btn).isClickable());
        // chain2024 has no upper-case letter, so it breaks the rule the toast states.
        type(page, R.id.pwd_ed, "chain2024");
        type(page, R.id.pwd_ag_ed, "chain2024");
        tap(page, R.id.forget_msg_btn);
        assertEquals("8-16个字符，必须含大小写字母和数字，不能有特殊字符", toast());
        // Chain2024ab meets the rule: 11 characters, with upper- and lower-case letters and
        // digits.
        type(page, R.id.pwd_ed, "Chain2024ab");
        type(page, R.id.pwd_ag_ed, "Chain2024ab");
        tap(page, R.id.forget_msg_btn);
        assertEquals("密码修改成功", toast());
        // The server keeps the new password, and the password sign-in after logout must reach the
        // same user.
        assertEquals("Chain2024ab", Store.text(store().byId("users", userId), "password"));

        logOut(home);
        MainActivity login = openSignIn(home);
        tap(login, R.id.login_switch);
        type(login, R.id.login_account, "13912340151");
        type(login, R.id.login_password, "Chain2024ab");
        tap(login, R.id.login_button);
        solvePuzzle();
        next(HomeActivity.class);
        assertEquals(userId, pref(ConstantUtil.USER_ID));
    }

    /** The old phone's code, a new number (each step shown alone; a malformed one refused; back from its code step by the arrow), its code; the new phone signs in next time. */
    @Test
    public void changePhone() {
        HomeActivity home = signIn("13912340161");
        String userId = pref(ConstantUtil.USER_ID);
        tap(openSettings(home), R.id.account_set);
        tap(next(AccountActivity.class), R.id.account_phone);
        UserPhoneActivity page = next(UserPhoneActivity.class);
        tap(page, R.id.get_code);
        assertFalse("code_but takes no tap while ed_code is empty", page.findViewById(R.id.code_but).isClickable());
        type(page, R.id.ed_code, smsCode("13912340161", "account"));
        tap(page, R.id.code_but);
        assertTrue(page.findViewById(R.id.pwd_changelayout).isShown());
        assertFalse(page.findViewById(R.id.ed_code).isShown());
        assertFalse("update_phone takes no tap while ed_phone is empty", page.findViewById(R.id.update_phone).isClickable());
        // A number starting with 2 is refused.
        type(page, R.id.ed_phone, "23912340162");
        tap(page, R.id.update_phone);
        assertEquals("请输入正确的手机号", toast());
        type(page, R.id.ed_phone, "13912340162");
        tap(page, R.id.update_phone);
        // The new number's code step replaces the phone step. top_return goes back one step within
        // the page instead of closing it.
        assertTrue(page.findViewById(R.id.apwd_codelayout).isShown());
        assertFalse(page.findViewById(R.id.ed_phone).isShown());
        tap(page, R.id.top_return);
        assertTrue(page.findViewById(R.id.pwd_changelayout).isShown());
        tap(page, R.id.update_phone);
        assertTrue(page.findViewById(R.id.apwd_codelayout).isShown());
        tap(page, R.id.aget_code);
        assertFalse("acode_but takes no tap while aed_code is empty", page.findViewById(R.id.acode_but).isClickable());
        // The code for the new number is issued under the "rebind" purpose.
        type(page, R.id.aed_code, smsCode("13912340162", "rebind"));
        tap(page, R.id.acode_but);
        assertEquals("修改成功", toast());
        assertEquals("13912340162", pref(ConstantUtil.USER_PHONE));
        assertEquals("13912340162", Store.text(store().byId("users", userId), "phone"));

        logOut(home);
        // The new number now signs in to the same user id.
        signIn("13912340162");
        assertEquals(userId, pref(ConstantUtil.USER_ID));
    }

    /**
     * A seeded user's sex from the server; a new user's nickname (an empty one refused), real name, sex 女 → 男 → 女,
     * account (an empty and a malformed one refused), an avatar from the camera kept on the server; all shown after a restart.
     */
    @Test
    public void editProfile() throws Exception {
        HomeActivity home = myTab(signIn("19900005001"));
        tap(home.myFragment.getView().findViewById(R.id.user_img));
        // The seeded user's sex comes from the server and shows as 女.
        assertEquals("女", next(UserMsgActivity.class).sexValue.getText().toString());
        logOut(home);
        home = signIn("13912340171");
        String userId = pref(ConstantUtil.USER_ID);
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.user_img));
        UserMsgActivity profile = next(UserMsgActivity.class);

        tap(profile, R.id.user_nike_name);
        UserNameActivity nickname = next(UserNameActivity.class);
        // A nickname of only spaces is refused as empty.
        type(nickname, R.id.pwd_user_name, "  ");
        tap(nickname, R.id.user_name_btn);
        assertEquals("昵称不能为空", toast());
        type(nickname, R.id.pwd_user_name, "果园小林");
        tap(nickname, R.id.user_name_btn);
        assertTrue(nickname.isFinishing());
        tap(profile, R.id.user_name);
        UserRealNameActivity realName = next(UserRealNameActivity.class);
        type(realName, R.id.pwd_user_name, "林果园");
        tap(realName, R.id.user_name_btn);
        // Sex is set to woman, then man, then woman. After each confirm the server holds 1 for man
        // and 2 for woman, so it ends at 2.
        for (int pick : new int[]{R.id.woman_layout, R.id.man_layout, R.id.woman_layout}) {
            tap(profile, R.id.user_sex);
            UserSexActivity sex = next(UserSexActivity.class);
            tap(sex, pick);
            tap(sex, R.id.btn_confirm);
            assertTrue(sex.isFinishing());
            assertEquals(pick == R.id.man_layout ? 1 : 2, store().byId("users", userId).get("sex").getAsInt());
        }
        tap(profile, R.id.user_admin);
        UserAdminActivity account = next(UserAdminActivity.class);
        // The account field starts out filled with the phone number.
        assertEquals("13912340171", account.accountEdit.getText().toString());
        type(account, R.id.user_admin, "  ");
        tap(account.forgetMsgButton);
        assertEquals("账号不能为空", toast());
        // Letters alone are refused; lin2024 mixes letters and digits within 4 to 30 characters.
        type(account, R.id.user_admin, "linguoyuan");
        tap(account.forgetMsgButton);
        assertEquals("请设置4-30位数字和字母组合的账号", toast());
        type(account, R.id.user_admin, "lin2024");
        tap(account.forgetMsgButton);
        assertTrue(account.isFinishing());
        assertEquals("lin2024", Store.text(store().byId("users", userId), "account"));

        // The permissions and the mounted external storage must be in place before the photo
        // dialog, which starts the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        externalStorage();
        tap(profile, R.id.user_img);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_take));
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The activity expects the camera to write photoFileName under Pictures/image in its
        // external files, so the test writes a JPEG there.
        File dir = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image");
        // The two images get different colours, so the camera's file and the cropped file differ.
        byte[] photo = jpeg(0xFF4A90D9);
        Files.write(new File(dir, profile.photoFileName).toPath(), photo);  // the camera's part
        // RESULT_OK with no data makes the activity start the crop. It reads the file it named
        // itself.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = jpeg(0xFFF5A623);
        Files.write(profile.imageFile.toPath(), cropped);  // the crop screen's part
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload runs on a plain thread, so until() waits for the toast and for the avatar
        // path starting with files/.
        until(() -> "修改成功".equals(toast()) && store().byId("users", userId).get("avatar").getAsString().startsWith("files/"));
        String link = pref(ConstantUtil.USER_IMG);
        // USER_IMG is the server base plus the stored path, and fetching it over HTTP must return
        // bytes.
        assertEquals(Server.baseUrl() + Store.text(store().byId("users", userId), "avatar"), link);
        assertTrue(download(link).length > 0);

        JsonObject user = store().byId("users", userId);
        assertEquals("果园小林", Store.text(user, "name"));
        assertEquals("林果园", Store.text(user, "realName"));

        ((Application) RuntimeEnvironment.getApplication()).onCreate();
        // After onCreate runs again, home is rebuilt and the profile shows the values kept on the
        // server.
        home = (HomeActivity) launch();
        myTab(home);
        assertEquals("果园小林", ((TextView) home.myFragment.getView().findViewById(R.id.user_name)).getText().toString());
        tap(home.myFragment.getView().findViewById(R.id.user_img));
        String shown = texts(next(UserMsgActivity.class));
        assertTrue(shown, shown.contains("果园小林") && shown.contains("林果园") && shown.contains("女") && shown.contains("lin2024"));
    }

    /** The scanner reads a web page's sign-in code: one the page no longer waits on fails; a waiting one is confirmed. */
    @Test
    public void confirmWebSignInByQr() {
        HomeActivity home = signIn("13912340181");
        // Two sign-in codes are inserted: one waiting and one expired.
        JsonObject waiting = webSignInCode("W7Q2XK", "waiting");
        webSignInCode("W0LD11", "expired");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.user_zxing));

        // The expired code still opens the confirm screen, with the expired toast. Its login
        // button then shows the error view, and the next scan is made on the QRActivity reached
        // after errorLoginButton.
        scan(next(QRActivity.class), Server.baseUrl() + "web/login?code=W0LD11");
        ScanLoginActivity confirm = next(ScanLoginActivity.class);
        assertEquals("二维码已失效，请刷新后重试", toast());
        tap(confirm.loginButton);
        assertTrue(confirm.exScrollView.isShown());
        tap(confirm.errorLoginButton);

        scan(next(QRActivity.class), Server.baseUrl() + "web/login?code=W7Q2XK");
        confirm = next(ScanLoginActivity.class);
        // The scan alone moves the waiting code to "scanned". Confirming moves it to "confirmed"
        // and records the signed-in user id.
        assertEquals("scanned", Store.text(waiting, "status"));
        tap(confirm.loginButton);
        assertEquals("登录成功", toast());
        assertTrue(confirm.isFinishing());
        assertEquals("confirmed", Store.text(waiting, "status"));
        assertEquals(pref(ConstantUtil.USER_ID), Store.text(waiting, "userId"));
    }

    /** The masked phone and the certification the server reports: a certified organisation's member, then a new user. */
    @Test
    public void accountOverview() {
        HomeActivity home = signIn("19900005001");
        tap(openSettings(home), R.id.account_set);
        String shown = texts(next(AccountActivity.class));
        // The mask keeps the first three and last four digits: 19900005001 shows as 199****5001.
        assertTrue(shown, shown.contains("199****5001") && shown.contains("已认证"));

        logOut(home);
        home = signIn("13912340191");
        tap(openSettings(home), R.id.account_set);
        shown = texts(next(AccountActivity.class));
        assertTrue(shown, shown.contains("139****0191") && shown.contains("去认证"));
    }

    /** The same version offers nothing; a newer one on the server is offered and its file downloaded, then installed. */
    @Test
    public void appUpdate() throws Exception {
        HomeActivity home = signIn("13912340201");
        UserSetActivity settings = openSettings(home);
        // versionTitle stays GONE while the server has no newer version.
        assertEquals(View.GONE, settings.versionTitle.getVisibility());
        tap(settings, R.id.sys_about);
        AboutActivity about = next(AboutActivity.class);
        tap(about, R.id.about_version);
        assertEquals("当前为最新版本", toast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was shown, or the latest one has no update button.
        assertTrue(latest == null || latest.findViewById(R.id.update_confirm) == null);

        // Five thousand bytes of 7 give a file whose length and content can both be checked after
        // the download.
        byte[] apk = new byte[5000];
        Arrays.fill(apk, (byte) 7);
        JsonObject version = store().find("versions", "code", "android");
        version.addProperty("androidNewVersion", "2.5.0");
        version.addProperty("content", "修复若干问题");
        // saveFile returns the link under which the server serves the bytes, stored as the
        // download URL.
        version.addProperty("androidDownloadUrl", store().saveFile("application/vnd.android.package-archive", apk));
        tap(about, R.id.about_version);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offered version is shown with a V prefix.
        assertEquals("V2.5.0", ((TextView) offer.findViewById(R.id.top_version)).getText().toString());
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.pri_text_msg)).getText().toString());

        // The app saves the download as <version>.apk in its external files directory.
        File file = new File(about.getExternalFilesDir(null), "2.5.0.apk");
        externalStorage();
        // The previous manager is restored in finally, whether or not an exception reaches this
        // block.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            // The download and install may end in System.exit. NoExit turns that into a
            // SecurityException with the message "exit", and either way the file and the install
            // intent are checked after the block.
            tap(offer.findViewById(R.id.update_confirm));
            assertEquals("开始下载...", toast());
            // until() fails after ten seconds if the full file and an install intent have not both
            // appeared.
            until(() -> file.length() == apk.length && installing() != null);
        } catch (SecurityException exit) {
            assertEquals("exit", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The saved file must match the served bytes, and the install intent must carry the APK
        // MIME type.
        assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
        Intent install = installing();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static void openLink(String link) {
        forgetStarted();
        // A VIEW intent carrying the link is delivered to BootActivity, the way a tapped link
        // reaches the app; settle() lets it forward to home.
        Robolectric.buildActivity(BootActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        settle();
    }

    /** The JSON a page's webCode carries. */
    private static String webCode(String url) {
        // The webCode parameter is Base64 without line wrapping, decoded to a String in the
        // platform's default charset.
        return new String(Base64.decode(Uri.parse(url).getQueryParameter("webCode"), Base64.NO_WRAP));
    }

    /** Settles until the condition holds (settle doesn't watch the plain threads the app starts), 10 s at most. */
    private static void until(BooleanSupplier condition) {
        // The deadline is ten seconds from the first call. The condition is tested before each
        // settle(), so a condition that already holds costs no settle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Once past the deadline the loop fails with "timed out" instead of spinning.
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
        }
    }

    /** The settings screen, from the "mine" tab. */
    private static UserSetActivity openSettings(HomeActivity home) {
        myTab(home);
        tap(home.myFragment.getView().findViewById(R.id.set));
        return next(UserSetActivity.class);
    }

    /** Logs out from the settings screen. */
    private static void logOut(HomeActivity home) {
        tap(openSettings(home).logoutButton);
        // Confirming is what ends the session. The started screens are then cleared for the
        // caller.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
        forgetStarted();
    }

    /** WeChat's answer to a sign-in request, handed to WXEntryActivity. */
    private static WXEntryActivity answerFromWeChat(int errCode, String code) {
        // The answer is built the way the WeChat SDK would deliver it: an error code, the sign-in
        // code (which may be null or empty), and the package name as state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = RuntimeEnvironment.getApplication().getPackageName();
        return fromWeChat(WXEntryActivity.class, resp);
    }

    /**
     * Robolectric keeps external storage apart from the app's external files, unmounted, and each
     * test in a new directory: storage is put where a device has it (above the app's files),
     * mounted, and FileProvider forgets the roots it kept from an earlier test.
     */
    private static void externalStorage() throws ReflectiveOperationException {
        // Walks up from the app's external files (…/Android/data/<package>/files) to the Android
        // directory; that directory's parent becomes external storage.
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        while (!root.getName().equals("Android")) {
            root = root.getParentFile();
        }
        ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps path strategies in its static sCache. Clearing it makes the roots be
        // read again against the new storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static byte[] jpeg(int color) {
        // A 40×40 image filled with one ARGB colour, compressed as JPEG at quality 90, gives small
        // bytes that can be written as a photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static byte[] download(String link) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(link).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The web page's part: a sign-in code it shows and waits on (or no longer waits on). */
    private static JsonObject webSignInCode(String code, String status) {
        JsonObject record = new JsonObject();
        record.addProperty("code", code);
        record.addProperty("status", status);
        // The record returned is the stored one, so the tests read its status as the server
        // changes it.
        return store().insert("loginQrCodes", record);
    }

    /** The camera's part: the text read from a code in front of the scanner. */
    private static void scan(QRActivity scanner, String text) {
        ((ScannerView) scanner.findViewById(R.id.qr_scanner)).decoded(text);
        // decoded() hands the text over as if the camera had read it; settle() lets the confirm
        // screen open.
        settle();
    }

    /** The package installer's screen the app started, if any. */
    private static Intent installing() {
        // Looks through the queue of started activities and returns the first VIEW intent, leaving
        // it in the queue; null when the queue runs out.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
            // Intents that are not VIEW are taken off the queue so the loop moves on, which means
            // installing() consumes them.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return null;
    }

    /** Installing ends the app's process (System.exit); the test's process refuses that and goes on. */
    private static final class NoExit extends SecurityManager {
        /**
         * Both checkPermission overrides allow everything, so checkExit is the only check NoExit
         * refuses.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The "exit" message is what appUpdate's catch block expects.
            throw new SecurityException("exit");
        }
    }
}
