/*
 * Runs a two-step password change screen: the user requests an SMS code, has it checked by the
 * server, and then enters and confirms a new password. A successful code request stores the
 * returned id in verifyId and starts a 60-second countdown on the request button. The check button
 * sends that id, the stored USER_ID value and the typed code, and only a successful check hides
 * codeLayout and shows changeLayout. Text watchers keep each action button greyed and unclickable
 * until its fields hold non-blank text, and submitNewPassword validates the input locally before
 * calling changepwd.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;
import app.util.KeyboardUtil;

public class UserPwdActivity extends BaseActivity {
    private ViewGroup topLayout;

    private TextView titleView;
    private ImageView backButton;
    private Button getCodeButton;
    private Button codeConfirmButton;
    private Button confirmButton;
    private TextView codePhoneView;
    private ConstraintLayout codeLayout;
    private ConstraintLayout changeLayout;
    private ImageView codeClearIcon;
    private EditText codeEdit;
    private EditText newPwdEdit;
    private ImageView pwdToggleIcon;
    private EditText confirmPwdEdit;
    private ImageView confirmPwdToggleIcon;
    /**
     * Id returned by sendSmsid; it stays null until a code request succeeds, and the check button
     * does nothing while it is null or empty.
     */
    private String verifyId;
    /**
     * Holds the latest countdown so onDestroy can cancel it; a new request made after the button
     * re-enables replaces it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pwd;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        codeEdit = findViewById(R.id.ed_code);
        codeConfirmButton = findViewById(R.id.code_but);
        getCodeButton = findViewById(R.id.get_code);
        codePhoneView = findViewById(R.id.code_phone);
        codeLayout = findViewById(R.id.pwd_codelayout);
        changeLayout = findViewById(R.id.pwd_changelayout);
        confirmButton = findViewById(R.id.forget_msg_btn);
        codeClearIcon = findViewById(R.id.ed_code_close);
        InputValidator.applyInputFilters(codeEdit);
        newPwdEdit = findViewById(R.id.pwd_ed);
        pwdToggleIcon = findViewById(R.id.pwd_ed_close);
        confirmPwdEdit = findViewById(R.id.pwd_ag_ed);
        confirmPwdToggleIcon = findViewById(R.id.pwd_ag_ed_close);


        InputValidator.applyInputFilters(confirmPwdEdit);
        InputValidator.applyInputFilters(newPwdEdit);

        pwdToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any transformation other than the shared HideReturnsTransformationMethod
                // instance counts as hidden, including the masked default, so the first tap
                // reveals the text and switches the icon to the open eye.
                if (newPwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdToggleIcon.setImageResource(R.drawable.open_eye);
                } else {
                    newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdToggleIcon.setImageResource(R.drawable.close_eye);
                }
                // Moves the cursor to the end after the switch so that typing continues after the
                // last character.
                newPwdEdit.setSelection(newPwdEdit.getText().length());
            }
        });
        confirmPwdToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle as for the new password field, applied to the confirmation field
                // and its own icon.
                if (confirmPwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPwdToggleIcon.setImageResource(R.drawable.open_eye);
                } else {
                    confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPwdToggleIcon.setImageResource(R.drawable.close_eye);
                }
                confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
            }
        });
    }

    @Override
    public void initEvents() {
        titleView.setText("修改密码");
        intervalTop(topLayout);

        // 返回按钮
        RxViewUtil.RxViewOnclick(backButton, this::closeActivity);

        // 清除验证码框
        RxViewUtil.RxViewOnclick(codeClearIcon, this::clearCodeInput);

        // Sends the typed code to the server for checking; a blank field only shows a message.
        RxViewUtil.RxViewOnclick(codeConfirmButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String code = codeEdit.getText().toString().trim();
                if (code.equals("")) {
                    ToastUtil.toastLongMessage("验证码不能为空");
                } else {
                    // Runs only after a code request has set verifyId; before that, a tap has no
                    // effect.
                    if (verifyId != null && !verifyId.equals("")) {
                        // Reads the value stored under USER_ID, not USER_PHONE, and passes it
                        // together with verifyId and the code.
                        String userphone = ShareUtils.getString(UserPwdActivity.this, ConstantUtil.USER_ID, "");
                        HttpGetMessage.getInstance().judgeCodeuserid(verifyId, userphone, code, new ModelCallback<SendMegBean>() {
                            @Override
                            public void onSuccess(SendMegBean bean) {
                                // An unsuccessful result shows a message and leaves the code form
                                // in place.
                                if (bean.getSuccess()) {
                                    titleView.setText("修改密码");
                                    codeLayout.setVisibility(View.GONE);
                                    changeLayout.setVisibility(View.VISIBLE);
                                    // From the password form, back first returns to the code form
                                    // and then binds back again to finish(), so leaving the screen
                                    // after a successful check takes two taps.
                                    RxViewUtil.RxViewOnclick(backButton, () -> {
                                        codeLayout.setVisibility(View.VISIBLE);
                                        changeLayout.setVisibility(View.GONE);
                                        RxViewUtil.RxViewOnclick(backButton, () -> {
                                            finish();
                                        });
                                    });
                                } else {
                                    ToastUtil.toastLongMessage("验证码错误");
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
                }
            }
        });

        // 确定按钮
        RxViewUtil.RxViewOnclick(confirmButton, this::submitNewPassword);

        // Shows the clear icon and enables the check button only while the trimmed code is
        // non-empty; whitespace alone counts as empty.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String codeText = codeEdit.getText().toString().trim();
                if (codeText.equals("")) {
                    codeClearIcon.setVisibility(View.INVISIBLE);
                    codeConfirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    codeConfirmButton.setClickable(false);
                } else {
                    codeClearIcon.setVisibility(View.VISIBLE);
                    codeConfirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    codeConfirmButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Disables the submit button whenever the trimmed new password is blank, and enables it
        // only when the confirmation is also non-blank; together with the confirmation watcher,
        // the button is active only when both trimmed fields hold text.
        newPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newPwd = newPwdEdit.getText().toString().trim();
                if (newPwd.equals("")) {
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmButton.setClickable(false);
                } else {
                    String confirmPwd = confirmPwdEdit.getText().toString().trim();
                    if (!confirmPwd.equals("")) {
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                        confirmButton.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the watcher above with the two fields swapped.
        confirmPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newPwd = confirmPwdEdit.getText().toString().trim();
                if (newPwd.equals("")) {
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmButton.setClickable(false);
                } else {
                    String confirmPwd = newPwdEdit.getText().toString().trim();
                    if (!confirmPwd.equals("")) {
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                        confirmButton.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String userphone = ShareUtils.getString(UserPwdActivity.this, ConstantUtil.USER_PHONE, "");
        // The masked prompt is built only when the stored phone has at least 11 characters, since
        // substring would otherwise throw. Example: "12345678901" becomes "123****8901".
        if (userphone.length() >= 11) {
            String codephone = userphone.substring(0, 3) + "****" + userphone.substring(7, 11);
            String text = "请输入" + codephone + "收到的短信验证码";
            SpannableString spannableString = new SpannableString(text);
            // Colours indices 3 to 14 black, which are the 11 characters of the masked number that
            // follow the 3-character prefix.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 3, 14, 0);
            codePhoneView.setText(spannableString);
        }

        // Requests an SMS code for the stored USER_ID value; a response whose getSuccess() is
        // false shows its message and leaves both the button and verifyId unchanged.
        RxViewUtil.RxViewOnclick(getCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String userId = ShareUtils.getString(UserPwdActivity.this, ConstantUtil.USER_ID, "");
                HttpGetMessage.getInstance().sendSmsid(userId, new ModelCallback<SendMegBean>() {
                    @Override
                    public void onSuccess(SendMegBean bean) {
                        if (!bean.getSuccess()){
                            ToastUtil.toastLongMessage(bean.getMsg());
                            return;
                        }
                        // Saves the id that the later code check must send back.
                        verifyId = bean.getData().getId();
                        getCodeButton.setClickable(false);
                        // Counts down 60 seconds in 1-second ticks while the button is
                        // unclickable. onTick shows whole seconds by integer division, so 42500 ms
                        // remaining shows 42s, and onFinish re-enables the button with the
                        // re-request label.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onFinish() {
                                getCodeButton.setClickable(true);
                                getCodeButton.setText("重新获取");
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                getCodeButton.setText((millisUntilFinished / 1000) + "s");
                            }
                        };
                        countDownTimer.start();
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
        // Both buttons start unclickable because the watchers run only when text changes, so they
        // cannot disable the buttons for the initial empty fields.
        codeConfirmButton.setClickable(false);
        confirmButton.setClickable(false);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that no tick or finish callback updates the button after the
        // screen is destroyed; countDownTimer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Validates in a fixed order: first hasMixedCharTypes, whose failure shows the full rule text,
     * then emptiness, then a length of 8 to 16 characters, then equality with the confirmation.
     * Only when all four pass does it call changepwd with both values. Example: if
     * hasMixedCharTypes accepts "Abc1234", its 7 characters still produce the requirement message.
     */
    private void submitNewPassword() {
        KeyboardUtil.hideKeyboard(this);
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        if (InputValidator.hasMixedCharTypes(newPwd)) {
            if (newPwd == null || newPwd.equals("")) {
                ToastUtil.toastLongMessage("新密码不能为空");
            } else if (newPwd.length() < 8 || newPwd.length() > 16) {
                ToastUtil.toastLongMessage("密码不满足要求，请重新输入");
            } else if (newPwd.equals(confirmPwd)) {
                HttpGetMessage.getInstance().changepwd(newPwd, confirmPwd, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        ToastUtil.toastLongMessage("密码修改成功");
                        // Closes the screen on any onSuccess callback; the content of the MsgBean
                        // is not examined.
                        finish();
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
                ToastUtil.toastLongMessage("两次输入的密码不一致，请重新输入。");
            }
        } else {
            ToastUtil.toastLongMessage("8-16个字符，必须含大小写字母和数字，不能有特殊字符");
        }
    }

    /**
     * Serves as the initial back handler; a successful code check later binds back to other
     * handlers.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * Clearing the text fires the code watcher, which hides this icon and disables the check
     * button again.
     */
    private void clearCodeInput() {
        codeEdit.setText("");
    }
}
