/*
 * Runs the phone login flow and keeps the cached user id that decides whether a user counts as
 * logged in. requireLogin checks that id through getUserId, which falls back to preferences, and
 * opens the one-key authorization page when it is empty. A successful page login hands its token
 * to a chain of callbacks, LoginCodeCallback, UserInfoCallback, VipInfoCallback and
 * LoginImCallback, each making the next request from the one before it. The chain stores the
 * profile and membership data in preferences, logs in to IM and finally opens the home screen.
 */
package app.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.HomeActivity;
import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OrganizationBeanActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

    /**
     * Cached user id. An empty value means it is not loaded yet, and getUserId then refills it
     * from preferences. LogoutUtil empties it when the session ends.
     */
    public static String userId;

    /**
     * 检查用户是否已登录，若未登录，拉起一键登录授权页
     *
     * @param activity 调用的Activity
     * @param callback 已登录时执行的回调
     */
    public static void requireLogin(Activity activity, ResultCallback<Boolean> callback) {
        // A null activity returns at once, so the callback is not run and no page opens.
        if (activity == null) {
            return;
        }
        // The callback runs only on this branch; when the user is not logged in it is never
        // called, and the page opens with status true instead.
        if (isLoggedIn()) {
            callback.onSuccess(Boolean.TRUE);
        } else {
            showOneKeyLogin(activity,true);
        }
    }

    /**
     * 获取用户ID（优先从内存，其次从SharedPreferences，默认空字符串）
     */
    public static String getUserId() {
        // The stored value is read only while the cached id is empty; a logout empties it.
        if (TextUtils.isEmpty(userId)) {
            // The empty default makes a missing key read as not logged in. Once the cache holds an
            // id, later changes to the stored value are not seen until something empties userId
            // again.
            userId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
        }
        return userId;
    }

    /**
     * 判断用户是否已登录
     */
    public static boolean isLoggedIn() {
        // Any non-empty id counts as logged in; the id's value is not checked further.
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * 微信登录
     */
    public static void loginWithWeChat() {
        // A WeChat authorization request asking for user info scope; only the request is sent
        // here, and no result is read in this method.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state echoes the app's package name, so the returned state can be matched against
        // it.
        req.state = Application.getContext().getPackageName();
        WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true).sendReq(req);
    }
    /**
     * The status flag picks what happens when the authorization page can't be opened: true falls
     * back to MainActivity, false shows the error text from the result. requireLogin passes true.
     */
    public static void showOneKeyLogin(Activity activity, boolean status) {
        // SDK 初始化
        OneKeyLoginManager.getInstance().init(Application.getContext(), ConstantUtil.ONEKEYCODE, new InitListener() {
            // The init result is ignored; the later steps run whether or not init succeeded.
            @Override
            public void getInitStatus(int code, String result) {

            }
        });
        // SDK 环境检查 - 提前调用
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            // The phone info check is started ahead of openLoginAuth, and its result is likewise
            // ignored.
            @Override
            public void getPhoneInfoStatus(int code, String result) {

            }
        });

        // 设置loading回调
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {

            // The action callback is left empty; only LoginCodeCallback hides the loading state,
            // through setLoadingVisibility.
            @Override
            public void ActionListner(int code, int result, String msg) {

            }
        });

        // The application context is used instead of the activity parameter, which is why every
        // activity start below sets FLAG_ACTIVITY_NEW_TASK.
        Context context = Application.getContext();

        // Inflated with no parent; setRelativeCustomView in the config below places it on the
        // authorization page.
        View phoneDialog = LayoutInflater.from(context).inflate(R.layout.phone_otherlogin, null);

        // Both buttons do the same thing and differ only in the "type" extra sent to MainActivity,
        // which names the login form to show.
        TextView tv_btn_password_login = phoneDialog.findViewById(R.id.btn_password_login);
        TextView tv_btn_captcha_login = phoneDialog.findViewById(R.id.btn_captcha_login);
        RxViewUtil.RxViewOnclick(tv_btn_password_login, () -> {

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "btn_password_login");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The authorization page is closed after the new screen is started, so it does not
            // stay in the back stack behind it.
            OneKeyLoginManager.getInstance().finishAuthActivity();

        });

        // Same as the password button, but with the captcha value for "type".
        RxViewUtil.RxViewOnclick(tv_btn_captcha_login, () -> {

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", "btn_captcha_login");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            OneKeyLoginManager.getInstance().finishAuthActivity();


        });


        // 授权页自定义配置
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setAuthBGImgPath(context.getResources().getDrawable(R.drawable.bg_login)) // 设置背景
                .setAuthNavHidden(false) // 授权页导航栏显示
                .setNavReturnImgPath(context.getResources().getDrawable(R.drawable.phone_close))  //设置返回按钮图标
                .setNumFieldOffsetY(140)  //设置号码栏偏移
                .setNavReturnBtnOffsetX(16)  //设置授权页返回按钮右偏移
                .setNavReturnBtnOffsetY(20)  //设置授权页返回按钮下偏移
                .setNavText("") // 设置导航栏文字为空（不显示标题）
                .setNavReturnImgHidden(false)
                .setLogoWidth(ActionBar.LayoutParams.WRAP_CONTENT)  //设置授权页图标宽
                .setLogoHeight(ActionBar.LayoutParams.WRAP_CONTENT)  //设置授权页图标高
                .setLogoOffsetY(80)// 设置授权页图标距离导航栏下边缘偏移
                .setNumberColor(0xff343333) // 设置手机号文字颜色
                .setNumberSize(29)// 设置手机号文字大小
                .setNumFieldOffsetY(250)
                .setNumberBold(true) // 设置手机号文字加粗
                .setSloganOffsetY(300) // 设置slogan文字距离导航栏下边缘偏移
                .setSloganTextColor(0xff999989) // 设置slogan文字颜色
                .setSloganTextSize(12) // 设置slogan文字大小
                .setLogBtnOffsetY(350) // 设置登录按钮距导航栏下边缘偏移
                .setLogoHidden(true)
                .setLogBtnText("本机号码一键登录") // 设置登录按钮文字
                .setLogBtnTextSize(17) // 设置登录按钮字体大小
                .setLogBtnTextColor(0xffffffff) // 设置登录按钮文字颜色
                .setAppPrivacyOne("隐私政策", ConstantUtil.BASE_H5 + "secretNohead")
                .setAppPrivacyTwo("用户协议", ConstantUtil.BASE_H5 + "agreeNohead")
                .setPrivacyTextSize(11)
                .setPrivacyState(false)//条款勾选框默认状态
                .setUncheckedImgPath(Application.getContext().getDrawable(R.drawable.check_box_unselected))
                .setCheckedImgPath(Application.getContext().getDrawable(R.drawable.check_box_selected))
                .setPrivacyOffsetBottomY(50)
                .setRelativeCustomView(phoneDialog, false, 20, 30, 20, 0, null)
                .build();

        // The theme has to be set before openLoginAuth so the page opens with this layout and
        // these privacy links.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null);

        // 拉起授权页，处理回调
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            // This callback reports whether the page opened; the login result itself arrives in
            // OneKeyLoginCallback.
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                // The raw result string is logged before any code check.
                LogUtil.log(s);
                // Every code other than 1000 is handled as a failure to open. With status true the
                // method returns after starting MainActivity, so the 1023 check below is reached
                // only when status is false.
                if (i != 1000&&i!= 1000) {
                    if(status){
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    try {
                        // The result is parsed as JSON and its "message" field is shown. A result
                        // that isn't JSON, or has no such key, falls back to the generic
                        // phone-number failure text.
                        JSONObject jsStr = new JSONObject(s);
                        String message = jsStr.getString("message");
                        ToastUtil.toastLongMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage("获取手机号码失败");
                    }
                }
                // For code 1023 the "innerDesc" field is shown, taken from the same result string.
                if (i == 1023) {
                    JSONObject jsStr;
                    try {
                        jsStr = new JSONObject(s);
                        String message = jsStr.getString("innerDesc");
                        ToastUtil.toastLongMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage("获取手机号码失败");
                    }
                }
            }
        },new LoginHelper.OneKeyLoginCallback());
    }
    // 捕捉回调接口 - 获取token
    public static final class OneKeyLoginCallback implements OneKeyLoginListener {

        /**
         * Only code 1000 with a non-empty token goes on to the server login. Other codes, bad JSON
         * and an empty token all end here with no message.
         */
        @Override
        public void getOneKeyLoginStatus(int code, String result) {
            if (code == 1000) {
                try {
                    JSONObject object = new JSONObject(result);
                    String token = object.optString("token", "");
                    if (token != null && !token.equals("")) {
                        // 登录接口调用
                        HttpGetMessage.getInstance().LoginPhone(token,new LoginHelper.LoginCodeCallback(LoginHelper.OneKeyLoginCallback.this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * The server login step. Every outcome hides the page's loading state first, and on success it
     * starts the user info request.
     */
    public static class LoginCodeCallback implements ModelCallback<LoginCodeBean> {
        private final OneKeyLoginCallback callback;

        public LoginCodeCallback(OneKeyLoginCallback oneKeyLoginCallback) {
            this.callback = oneKeyLoginCallback;
        }

        @Override
        public void onSuccess(LoginCodeBean data) {
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            if (data != null) {
                // shareUserValue is given the response before the error check, so it also sees
                // responses that carry an error.
                MainActivity.shareUserValue(data);
                // A null error means success. Otherwise the server's error_description is shown
                // and the chain stops.
                if (data.getError() == null) {
                    // The user and tenant ids are read from preferences, not from the response,
                    // and are then carried down the chain. LoginHelper.userId is not set here, so
                    // isLoggedIn sees the new id only once its cache is empty.
                    String userId1 = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
                    String tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
                    HttpGetMessage.getInstance().userInfo(tenantId, userId1, new LoginHelper.UserInfoCallback(this,tenantId,userId1));
                } else {
                    ToastUtil.toastLongMessage(data.getError_description());
                }
            } else {
                ToastUtil.toastLongMessage("登录失败");
            }
        }

        @Override
        public void onError(String errorMessage) {
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            ToastUtil.toastLongMessage(errorMessage);
        }

        @Override
        public void onFailure(String errorMessage) {
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            ToastUtil.toastLongMessage(errorMessage);
        }
    }
    /**
     * Keeps the tenant and user ids so VipInfoCallback can pass them on to loginIm.
     */
    public static class UserInfoCallback implements ModelCallback<UserinfoBean> {
        private final LoginCodeCallback codeCallback;
        private final String tenantId;
        private final String userId;

        public UserInfoCallback(LoginCodeCallback codeCallback, String tentId, String userId1) {
            this.codeCallback = codeCallback;
            this.tenantId = tentId;
            this.userId = userId1;

        }

        @Override
        public void onSuccess(UserinfoBean data) {
            // Every profile field is written to preferences before the membership request, so
            // later screens can read them without another request.
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG, data.getData().getAvatar());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN, data.getData().getAccount());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME, data.getData().getRealName());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME, data.getData().getName());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM, data.getData().getTenantName());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT, data.getData().getDept());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST, data.getData().getPost());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE, data.getData().getPhone());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL, data.getData().getEmail());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY, data.getData().getTenantAddress());
            ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN, data.getData().getIsAdmin());
            ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT, data.getData().getIsCert());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, data.getData().getShortFirmName());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG, data.getData().getTenantLogo());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID, data.getData().getCompany_id());
            ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, data.getData().getTenantType());

            // The profile response is passed on because the last steps need its authMode and
            // isFirst values.
            HttpGetMessage.getInstance().memberinfo(tenantId, userId, new LoginHelper.VipInfoCallback(this, data));

        }

        /**
         * Errors here and in the later steps only show a message; nothing is retried and the chain
         * stops.
         */
        @Override
        public void onError(String errorMessage) {
            ToastUtil.toastLongMessage(errorMessage);
        }

        @Override
        public void onFailure(String errorMessage) {
            ToastUtil.toastLongMessage(errorMessage);
        }
    }
    public static class VipInfoCallback implements ModelCallback<VipBean> {
        private final UserInfoCallback userCallback;
        private final UserinfoBean userInfo;

        public VipInfoCallback(UserInfoCallback userCallback, UserinfoBean userInfo) {
            this.userCallback = userCallback;
            this.userInfo = userInfo;
        }

        @Override
        public void onSuccess(VipBean data) {
            // The membership flag and status are stored before the IM login, so they are in place
            // when the home screen opens.
            ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, data.getData().getMember());
            ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, data.getData().getMemberStatus());
            // Tenant and user id come from the UserInfoCallback held by this callback, and
            // authMode from the stored profile response.
            MainActivity.loginIm(userCallback.tenantId, userCallback.userId,
                    userInfo.getData().getAuthMode(), null, new LoginHelper.LoginImCallback(LoginHelper.VipInfoCallback.this));
        }

        @Override
        public void onError(String s) {
            ToastUtil.toastLongMessage(s);
        }

        @Override
        public void onFailure(String s) {
            ToastUtil.toastLongMessage(s);
        }
    }
    public static class LoginImCallback implements ModelCallback {
        private final VipInfoCallback vipCallback;

        public LoginImCallback(VipInfoCallback vipCallback) {
            this.vipCallback = vipCallback;
        }

        @Override
        public void onSuccess(Object data) {
            // The last step: it closes the authorization page, then opens the home screen in a new
            // task.
            OneKeyLoginManager.getInstance().finishAuthActivity();
            Intent intent = new Intent(TUILogin.getAppContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TUILogin.getAppContext().startActivity(intent);
            // For a first login (isFirst equals 1) the organization screen is started after
            // HomeActivity, so it opens on top of it.
            if (vipCallback.userInfo.getData().getIsFirst() == 1) {
                Intent intent1 = new Intent(TUILogin.getAppContext(), OrganizationBeanActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TUILogin.getAppContext().startActivity(intent1);
            }
        }

        @Override
        public void onError(String errorMessage) {
            ToastUtil.toastLongMessage(errorMessage);
        }

        @Override
        public void onFailure(String errorMessage) {
            ToastUtil.toastLongMessage(errorMessage);
        }
    }
}
