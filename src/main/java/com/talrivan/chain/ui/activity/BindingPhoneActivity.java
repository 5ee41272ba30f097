/*
 * Links a phone number to a third-party account and then logs the user in. initEvents reads the
 * account type ("wx" or "ali") and its identity data from the launching Intent. initViews wires
 * the screen: text watchers enable the login button, the get-code button runs a puzzle dialog and
 * then an SMS request whose returned id is kept in verifyId, and the login button checks the typed
 * code against that id. A passed check submits the binding, then a login for that account type,
 * then fetches user and member details into ShareUtils storage, then logs into IM and closes this
 * screen. Each step starts only from the success callback of the step before it, and every onError
 * and onFailure callback just shows its message as a long toast, ending the chain there.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.ui.BlockPuzzleDialog;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

public class BindingPhoneActivity extends BaseActivity {

    /**
     * The trimmed text of this field is used for the SMS request, for the code check and as the
     * phone number submitted by both bind methods.
     */
    public EditText phoneEdit;

    public ConstraintLayout buttonLayout;
    public EditText codeEdit;
    public Button getCodeButton;
    public Button loginButton;
    public ImageView phoneCloseIcon;
    public ImageView codeCloseIcon;
    /**
     * Set only after a successful SMS send, so it stays null until then; onDestroy checks for that
     * before cancelling.
     */
    private CountDownTimer countDownTimer;

    /**
     * Id returned by the SMS request and passed to judgeCode with the typed code. Until a send
     * succeeds it is null, and the login click then returns without any message. Each later
     * successful send overwrites it, so only the latest code's id is checked.
     */
    public String verifyId;
    /**
     * Filled only when the launching type is "wx". The two ali fields are filled only for "ali",
     * so for any launch the other pair stays null.
     */
    public WXUserInfo wxUserInfo;
    public String aliUserInfo;
    public String aliUserId;

    /**
     * Returns the layout that holds every id initViews looks up; an id missing from it would leave
     * that field null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    /**
     * Views are looked up before any listener is attached, because each listener reads these
     * fields when it fires.
     */
    @Override
    public void initViews() {
        phoneEdit = findViewById(R.id.ed_phone);
        buttonLayout = findViewById(R.id.ed_but_lay);
        codeEdit = findViewById(R.id.ed_code);
        getCodeButton = findViewById(R.id.get_code);
        loginButton = findViewById(R.id.login_but_pwd);
        phoneCloseIcon = findViewById(R.id.ed_phone_close);
        codeCloseIcon = findViewById(R.id.ed_code_close);

        // The same filters are applied again in initEvents.
        InputValidator.applyInputFilters(phoneEdit);
        InputValidator.applyInputFilters(codeEdit);

        // Watches the code field. The clear icon is shown only while the trimmed code is
        // non-empty. The login button is clickable and drawn with corner_blues only when both
        // trimmed fields are non-empty; otherwise it uses corner_notblue. For example, a filled
        // phone with the code "  " trims to an empty code, so the button stays unclickable.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than charSequence; at this point both hold the
                // same text.
                if (codeEdit.getText().toString().trim().equals("")) {
                    codeCloseIcon.setVisibility(View.INVISIBLE);
                } else {
                    codeCloseIcon.setVisibility(View.VISIBLE);
                }
                // Both watchers evaluate this same condition, so typing in either field refreshes
                // the button state.
                if (codeEdit.getText().toString().trim().equals("") || phoneEdit.getText().toString().trim().equals("")) {
                    loginButton.setClickable(false);
                    loginButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                } else {
                    loginButton.setClickable(true);
                    loginButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the code watcher, with the phone field driving its own clear icon.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (phoneEdit.getText().toString().trim().equals("")) {
                    phoneCloseIcon.setVisibility(View.INVISIBLE);
                } else {
                    phoneCloseIcon.setVisibility(View.VISIBLE);
                }
                if (codeEdit.getText().toString().trim().equals("") || phoneEdit.getText().toString().trim().equals("")) {
                    loginButton.setClickable(false);
                    loginButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                } else {
                    loginButton.setClickable(true);
                    loginButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Setting a field to "" fires its watcher, which hides that icon and disables the login
        // button.
        RxViewUtil.RxViewOnclick(phoneCloseIcon, () -> clearPhone());
        RxViewUtil.RxViewOnclick(codeCloseIcon, () -> clearCode());

        intervalTop(phoneEdit);
        // Validates the phone before asking for a code: empty input and anything under 11
        // characters are rejected with a toast. Only a lower bound is checked here, so "1380013"
        // is refused while longer input passes.
        RxViewUtil.RxViewOnclick(getCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.toastLongMessage("手机号不能为空");
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtil.toastLongMessage("手机号格式不正确");
                    return;
                }
                // The puzzle must be completed before any SMS is sent. The request then uses the
                // phone captured at click time, not the string the dialog hands back.
                BlockPuzzleDialog dialog = new BlockPuzzleDialog(BindingPhoneActivity.this);
                dialog.show();
                dialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String phones) {
                        dialog.dismiss();
                        HttpGetMessage.getInstance().sendSms(phone, new ModelCallback<SendMegBean>() {
                            @Override
                            public void onSuccess(SendMegBean data) {
                                // The call can succeed at the transport level yet report failure
                                // in the body; that message is shown, and no id or countdown is
                                // set.
                                if (!data.getSuccess()){
                                    ToastUtil.toastLongMessage(data.getMsg());
                                    return;
                                }
                                verifyId = data.getData().getId();
                                getCodeButton.setClickable(false);
                                // Locks the button for 60000 ms and relabels it every 1000 ms with
                                // the whole seconds left from integer division. For example, 42700
                                // ms left shows "42s".
                                CountDownTimer timer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        getCodeButton.setText(millisUntilFinished / 1000 + "s");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the countdown ends, the button becomes clickable
                                        // again with a label asking to fetch the code again.
                                        getCodeButton.setClickable(true);
                                        getCodeButton.setText("重新获取");
                                    }
                                };
                                timer.start();
                                // Kept after start() so onDestroy can stop the ticks once the
                                // screen goes away.
                                countDownTimer = timer;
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
                });
            }
        });

        // Repeats the phone checks, requires a non-empty code, and needs a verifyId from an
        // earlier successful send before the server check runs.
        RxViewUtil.RxViewOnclick(loginButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                if (phone.equals("")) {
                    ToastUtil.toastLongMessage("手机号不能为空");
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtil.toastLongMessage("手机号格式不正确");
                    return;
                }
                if (code.equals("")) {
                    ToastUtil.toastLongMessage("验证码不能为空");
                    return;
                }
                if (verifyId == null || verifyId.equals("")) {
                    return;
                }
                // Only a verification whose body reports success goes on to bind. The branch reads
                // the "type" extra again from the Intent, and a type other than "wx" or "ali" does
                // nothing.
                HttpGetMessage.getInstance().judgeCode(verifyId, phone, code, new ModelCallback<SendMegBean>() {
                    @Override
                    public void onSuccess(SendMegBean data) {
                        if (data.getSuccess()) {
                            String type = getIntent().getStringExtra("type");
                            switch (type) {
                                case "wx":
                                    // Uses the identity data initEvents stored from the same
                                    // Intent.
                                    submitWxBind(wxUserInfo);
                                    break;
                                case "ali":
                                    submitAliBind(aliUserInfo, aliUserId);
                                    break;
                            }
                        }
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
        });
    }

    /**
     * Clearing through setText triggers the phone watcher, which then updates the icon and the
     * button.
     */
    private void clearPhone() {
        phoneEdit.setText("");
    }

    private void clearCode() {
        codeEdit.setText("");
    }

    /**
     * Sends a bind request tagged "WECHAT_OPEN" with the openid, nickname, avatar URL and the
     * typed phone. On success it logs in with the same openid, nickname and avatar, then runs the
     * shared user-info, member-info and IM login chain. info must be non-null, since its getters
     * are called right away.
     */
    public final void submitWxBind(WXUserInfo info) {
        HttpGetMessage.getInstance().submitWXuser(this, "WECHAT_OPEN", info.getOpenid(), info.getNickname(), info.getHeadimgurl(), phoneEdit.getText().toString().trim(), new ModelCallback<WXuser>() {
            @Override
            public void onSuccess(WXuser data) {
                if (data.getSuccess()) {
                    // The login response is a LoginCodeBean; a null body and a non-null error are
                    // handled as two separate failures below.
                    HttpGetMessage.getInstance().Loginwx(info.getOpenid(), info.getNickname(), info.getHeadimgurl(), new ModelCallback<LoginCodeBean>() {
                        @Override
                        public void onSuccess(LoginCodeBean data) {
                            if (data != null) {
                                // shareUserValue runs before the error check, for every non-null
                                // response.
                                MainActivity.shareUserValue(data);
                                if (data.getError() == null) {
                                    // User and tenant ids are read back from ShareUtils right
                                    // after shareUserValue. If either key is absent, the requests
                                    // below are sent with an empty string.
                                    String usid = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
                                    String tenid = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
                                    //用户信息
                                    HttpGetMessage.getInstance().userInfo(tenid, usid, new ModelCallback<UserinfoBean>() {
                                        // Copies each user field into its own ShareUtils key:
                                        // admin and certification as booleans, the rest as
                                        // strings.
                                        @Override
                                        public void onSuccess(UserinfoBean data) {
                                            //保存用户信息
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
                                            //会员信息
                                            HttpGetMessage.getInstance().memberinfo(tenid, usid, new ModelCallback<VipBean>() {
                                                @Override
                                                public void onSuccess(VipBean data2) {
                                                    // Stores the member flag as a boolean and the member
                                                    // status as an int.
                                                    ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, data2.getData().getMember());
                                                    // The loginIm call below takes authMode from data,
                                                    // which at this depth is the UserinfoBean parameter
                                                    // of the user-info callback, not the login response
                                                    // it shadows.
                                                    ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, data2.getData().getMemberStatus());
                                                    //登录IM
                                                    MainActivity.loginIm(tenid, usid, data.getData().getAuthMode(), null, new ModelCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean result) {
                                                            // Closes the activity held in
                                                            // MainActivity.currentActivity2 unless it is already
                                                            // finishing, then closes this one.
                                                            if (!MainActivity.currentActivity2.isFinishing()) {
                                                                MainActivity.currentActivity2.finish();
                                                            }
                                                            finish();
                                                            // isFirst also comes from the user-info response.
                                                            // finish() only schedules the close, so the
                                                            // startActivity that follows still launches from
                                                            // this context.
                                                            if (data.getData().getIsFirst() == 1) {
                                                                startActivity(new Intent(BindingPhoneActivity.this, OrganizationBeanActivity.class));
                                                            }
                                                        }

                                                        // An IM login error shows its message and leaves this
                                                        // screen open.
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

                                                // A member-info error stops the chain before IM
                                                // login, but the user details saved above stay in
                                                // ShareUtils.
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

                                        // A user-info error stops the chain, and no user or member
                                        // fields are saved.
                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.toastLongMessage(msg);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            ToastUtil.toastLongMessage(msg);
                                        }
                                    });

                                } else {
                                    // A non-null error in the login body shows its description,
                                    // and no user data is fetched.
                                    ToastUtil.toastLongMessage(data.getError_description());
                                }
                            } else {
                                // A null login body gets a fixed "login failed" toast.
                                ToastUtil.toastLongMessage("登录失败");
                            }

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
                } else {
                    // A refused bind shows the server message, and no login is attempted.
                    ToastUtil.toastLongMessage(data.getMsg());
                }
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

    /**
     * Runs the same chain as submitWxBind with three differences: the bind is tagged "ALIPAY",
     * userId is sent as the identity with null nickname and avatar, and the login sends the whole
     * userInfo string through LoginAli.
     */
    public final void submitAliBind(String userInfo, String userId) {
        HttpGetMessage.getInstance().submitWXuser(this, "ALIPAY", userId, null, null, phoneEdit.getText().toString().trim(), new ModelCallback<WXuser>() {
            @Override
            public void onSuccess(WXuser data) {
                if (data.getSuccess()) {
                    // The user id is not passed to this login call; only the userInfo string from
                    // the Intent is sent.
                    HttpGetMessage.getInstance().LoginAli(userInfo, new ModelCallback<LoginCodeBean>() {
                        @Override
                        public void onSuccess(LoginCodeBean data) {
                            if (data != null) {
                                // As in the wx path, the response is shared before its error field
                                // is checked.
                                MainActivity.shareUserValue(data);
                                if (data.getError() == null) {
                                    String usid = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
                                    String tenid = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
                                    //用户信息
                                    HttpGetMessage.getInstance().userInfo(tenid, usid, new ModelCallback<UserinfoBean>() {
                                        // Writes the same ShareUtils keys as the wx path, so
                                        // either login leaves the same stored profile.
                                        @Override
                                        public void onSuccess(UserinfoBean data) {
                                            //保存用户信息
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
                                            //会员信息
                                            HttpGetMessage.getInstance().memberinfo(tenid, usid, new ModelCallback<VipBean>() {
                                                @Override
                                                public void onSuccess(VipBean data2) {
                                                    // Member flag and status are stored before the IM
                                                    // login, so they persist even if that login fails.
                                                    ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, data2.getData().getMember());
                                                    ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, data2.getData().getMemberStatus());
                                                    //登录IM
                                                    MainActivity.loginIm(tenid, usid, data.getData().getAuthMode(), null, new ModelCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean result) {
                                                            // Same close order as the wx path: the
                                                            // MainActivity-held screen first, then this one,
                                                            // then OrganizationBeanActivity when isFirst is 1.
                                                            if (!MainActivity.currentActivity2.isFinishing()) {
                                                                MainActivity.currentActivity2.finish();
                                                            }
                                                            finish();
                                                            if (data.getData().getIsFirst() == 1) {
                                                                startActivity(new Intent(BindingPhoneActivity.this, OrganizationBeanActivity.class));
                                                            }
                                                        }

                                                        // An IM login error shows its message and leaves this
                                                        // screen open.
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

                                        @Override
                                        public void onError(String msg) {
                                            // Same handling as the wx path: a user-info error ends
                                            // the chain with a toast.
                                            ToastUtil.toastLongMessage(msg);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            ToastUtil.toastLongMessage(msg);
                                        }
                                    });

                                } else {
                                    // Shows the server's error description from the ali login
                                    // response.
                                    ToastUtil.toastLongMessage(data.getError_description());
                                }
                            } else {
                                // A null ali login body gets the fixed "login failed" toast.
                                ToastUtil.toastLongMessage("登录失败");
                            }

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
                } else {
                    // A refused ali bind shows the server message and stops there.
                    ToastUtil.toastLongMessage(data.getMsg());
                }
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

    /**
     * Reads the account data that the bind methods need. A null or empty type returns early, and
     * an unrecognised type matches no case; either way all three account fields stay null.
     */
    @Override
    public void initEvents() {
        InputValidator.applyInputFilters(phoneEdit);
        InputValidator.applyInputFilters(codeEdit);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if (type == null || type.equals("")) {
            return;
        }
        switch (type) {
            case "wx":
                // The "userinfo" extra must deserialize to a WXUserInfo, or the cast throws
                // ClassCastException.
                wxUserInfo = (WXUserInfo) intent.getSerializableExtra("userinfo");
                break;
            case "ali":
                // For "ali", both extras are plain strings and either may be null if the sender
                // left it out.
                aliUserInfo = intent.getStringExtra("userinfo");
                aliUserId = intent.getStringExtra("userid");
                break;
        }
    }

    /**
     * Cancels any running countdown before the superclass teardown, so no tick updates the button
     * after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Left empty: any new Intent is not read, and the type and account data keep the values from
     * the Intent this screen started with.
     */
    @Override
    public void handleIntent(Intent intent) {

    }
}
