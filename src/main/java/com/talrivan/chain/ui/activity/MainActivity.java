/*
 * Runs the login screen, where one layout toggles between a password form and an SMS-code form.
 * Password, SMS and Alipay logins hand the server's answer to LoginHelper.LoginCodeCallback.
 * Password logins and code requests must first pass a BlockPuzzleDialog, and after a code is sent
 * its button counts down 60 seconds. Alipay login fetches a signed request from the server, runs
 * AuthTask off the main thread, then sends the auth code to the server, opening
 * BindingPhoneActivity when that fails. The static shareUserValue and loginIm store the session
 * and log in to IM for other screens.
 */
package com.talrivan.chain.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MessageCodeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.ui.BlockPuzzleDialog;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.push.PushManager;
import app.util.LoginHelper;

import java.util.Map;

/**
 * 登录: the password form or the SMS-code form (extra "type"), WeChat and Alipay login. A login
 * runs on through LoginHelper's chain: userInfo, memberinfo, IM login, then HomeActivity.
 */
public class MainActivity extends BaseActivity {

    /** The open login screen; the WeChat and binding callbacks close it after their login. */
    public static Activity currentActivity2;

    public TextView titleView;
    public EditText accountEdit;
    public LinearLayout passwordLayout;
    public EditText passwordEdit;
    public LinearLayout codeLayout;
    public EditText codeEdit;
    public TextView getCodeButton;
    public Button loginButton;
    public TextView switchButton;
    public TextView wechatButton;
    public TextView alipayButton;
    public TextView privacyText;
    public TextView agreementText;

    /** true for the password form, false for the SMS-code form. */
    private boolean passwordForm;
    /**
     * Kept so that onDestroy can cancel a running countdown; each successful code request replaces
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stores what a login answer carries, before its error field is checked.
     */
    public static void shareUserValue(LoginCodeBean info) {
        ShareUtils.putString(Application.getContext(), ConstantUtil.NICE_NAME, info.getNick_name());
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID, info.getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TENANT_ID, info.getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN, info.getAccess_token());
        // The access token is stored under both ACCESS_TOKEN and TALRIVAN_AUTO. loginIm later
        // reads ACCESS_TOKEN as the IM signature.
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO, info.getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCOUTN, info.getAccount());
    }

    /**
     * Logs the user in to IM under the user id, with the stored access token as the signature,
     * and keeps that id as the user's own IM id (USER_IMID, USER_IMADMIN). Once in, the
     * device registers for offline push. The callback, when given, hears true on success and the
     * IM error otherwise. The tenant, auth mode and activity are those of the identity
     * just stored.
     */
    public static void loginIm(String tenantId, String userId, String authMode, Activity activity, ModelCallback<Boolean> callback) {
        // Both IM ids are written before the login call, so they hold userId even when the IM
        // login then fails.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMID, userId);
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMADMIN, userId);
        TUIUtils.login(userId, ShareUtils.getString(Application.getContext(), ConstantUtil.ACCESS_TOKEN, ""), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Push registration waits for a successful IM login.
                PushManager.getInstance().register();
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // Only the description reaches the callback; the IM error code is not passed
                    // on.
                    callback.onError(desc);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onDestroy() {
        // The timer exists only after a code was sent. Cancelling it stops onTick from touching
        // the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void handleIntent(Intent intent) {
        // Any other type, or none, opens the SMS-code form.
        passwordForm = "btn_password_login".equals(intent.getStringExtra("type"));
    }

    @Override
    public void initViews() {
        // Set on every creation, so it points at the latest login screen.
        currentActivity2 = this;
        titleView = findViewById(R.id.login_title);
        accountEdit = findViewById(R.id.login_account);
        passwordLayout = findViewById(R.id.login_password_layout);
        passwordEdit = findViewById(R.id.login_password);
        codeLayout = findViewById(R.id.login_code_layout);
        codeEdit = findViewById(R.id.login_code);
        getCodeButton = findViewById(R.id.login_get_code);
        loginButton = findViewById(R.id.login_button);
        switchButton = findViewById(R.id.login_switch);
        wechatButton = findViewById(R.id.login_wechat);
        alipayButton = findViewById(R.id.login_alipay);
        privacyText = findViewById(R.id.login_privacy);
        agreementText = findViewById(R.id.login_agreement);
        showForm();
    }

    @Override
    public void initEvents() {
        RxViewUtil.RxViewOnclick(switchButton, () -> {
            // Switching keeps whatever is typed in the account field; only the title, hint and
            // visible fields change.
            passwordForm = !passwordForm;
            showForm();
        });
        RxViewUtil.RxViewOnclick(getCodeButton, this::sendCode);
        RxViewUtil.RxViewOnclick(loginButton, this::login);
        RxViewUtil.RxViewOnclick(wechatButton, LoginHelper::loginWithWeChat);
        RxViewUtil.RxViewOnclick(alipayButton, this::loginWithAlipay);
        RxViewUtil.RxViewOnclick(privacyText, () -> WebViewActivity.start(MainActivity.this, ConstantUtil.BASE_H5 + "secret"));
        RxViewUtil.RxViewOnclick(agreementText, () -> WebViewActivity.start(MainActivity.this, ConstantUtil.BASE_H5 + "agree"));
    }

    private void showForm() {
        titleView.setText(passwordForm ? "密码登录" : "验证码登录");
        accountEdit.setHint(passwordForm ? "请输入账号" : "请输入手机号");
        passwordLayout.setVisibility(passwordForm ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(passwordForm ? View.GONE : View.VISIBLE);
        switchButton.setText(passwordForm ? "验证码登录" : "密码登录");
    }

    /** The SMS code is sent once the puzzle is solved; the button then waits 60 seconds. */
    private void sendCode() {
        String phone = accountEdit.getText().toString().trim();
        // Only the length is checked. Eleven or more characters pass, and non-digits are not
        // rejected.
        if (phone.length() < 11) {
            ToastUtil.toastLongMessage("手机号格式不正确");
            return;
        }
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(this);
        // The code is requested only after the puzzle reports a result.
        dialog.setOnResultsListener(result -> {
            dialog.dismiss();
            HttpGetMessage.getInstance().getMessageCode(MainActivity.this, phone, new ModelCallback<MessageCodeBean>() {
                @Override
                public void onSuccess(MessageCodeBean data) {
                    // The button stays unclickable until onFinish, so no second code request can
                    // start during the 60 seconds.
                    getCodeButton.setClickable(false);
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows whole seconds left; for example, 59999 ms shows as "59s".
                            getCodeButton.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            getCodeButton.setClickable(true);
                            getCodeButton.setText("重新获取");
                        }
                    }.start();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });
        });
        dialog.show();
    }

    /**
     * A password login passes the puzzle first; an SMS login sends the code. Both answers go on
     * through LoginHelper's chain.
     */
    private void login() {
        String account = accountEdit.getText().toString().trim();
        // Because of trim, an account made only of spaces counts as empty.
        if (account.equals("")) {
            ToastUtil.toastLongMessage(passwordForm ? "账号不能为空" : "手机号不能为空");
            return;
        }
        if (passwordForm) {
            String password = passwordEdit.getText().toString().trim();
            if (password.equals("")) {
                ToastUtil.toastLongMessage("密码不能为空");
                return;
            }
            BlockPuzzleDialog dialog = new BlockPuzzleDialog(this);
            dialog.setOnResultsListener(result -> {
                dialog.dismiss();
                // IMSI is sent along with the credentials. The chain callback gets null here, as
                // in the SMS and Alipay paths.
                HttpGetMessage.getInstance().LoginPw(MainActivity.this, account, password, ConstantUtil.IMSI, new LoginHelper.LoginCodeCallback(null));
            });
            dialog.show();
        } else {
            String code = codeEdit.getText().toString().trim();
            if (code.equals("")) {
                ToastUtil.toastLongMessage("验证码不能为空");
                return;
            }
            // The SMS login itself has no puzzle; the puzzle guarded the earlier code request.
            HttpGetMessage.getInstance().LoginCode(this, account, code, ConstantUtil.IMSI, new LoginHelper.LoginCodeCallback(null));
        }
    }

    /**
     * The server signs the authorisation request (its message); Alipay answers with an auth code
     * and the Alipay user id. A bound account logs in; any other answer binds a phone first.
     */
    private void loginWithAlipay() {
        HttpGetMessage.getInstance().getAliSign(new ModelCallback<AliLoginBean>() {
            @Override
            public void onSuccess(AliLoginBean data) {
                // authV2 blocks while Alipay runs, so it runs on a new thread. Its result is
                // handed back to the main thread before any view is touched.
                new Thread(() -> {
                    Map<String, String> result = new AuthTask(MainActivity.this).authV2(data.getMsg(), true);
                    runOnUiThread(() -> onAlipayResult(result));
                }).start();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    private void onAlipayResult(Map<String, String> result) {
        // Any status but "9000" shows Alipay's memo and stops.
        if (!"9000".equals(result.get("resultStatus"))) {
            ToastUtil.toastLongMessage(result.get("memo"));
            return;
        }
        String authCode = "";
        String alipayUserId = "";
        // The result holds key=value pairs joined by "&". Only auth_code and user_id are kept, and
        // a missing key leaves "". For example, "a=1&auth_code=X&user_id=Y" gives X and Y.
        for (String pair : result.get("result").split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = pair.substring("auth_code=".length());
            } else if (pair.startsWith("user_id=")) {
                alipayUserId = pair.substring("user_id=".length());
            }
        }
        // Copied into effectively final locals so that the anonymous callback can capture them.
        String code = authCode;
        String userId = alipayUserId;
        // The chain is made once, before the request, and receives success and error answers
        // unchanged.
        LoginHelper.LoginCodeCallback chain = new LoginHelper.LoginCodeCallback(null);
        HttpGetMessage.getInstance().LoginAli(code, new ModelCallback<LoginCodeBean>() {
            @Override
            public void onSuccess(LoginCodeBean data) {
                chain.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                chain.onError(msg);
            }

            @Override
            public void onFailure(String msg) {
                // Only onFailure opens phone binding; onError goes to the chain. The auth code
                // travels under "userinfo" and the Alipay user id under "userid".
                Intent intent = new Intent(MainActivity.this, BindingPhoneActivity.class);
                intent.putExtra("type", "ali");
                intent.putExtra("userinfo", code);
                intent.putExtra("userid", userId);
                startActivity(intent);
            }
        });
    }
}
