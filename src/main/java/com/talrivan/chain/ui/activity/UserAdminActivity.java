/*
 * Lets the user change their login account. The current value arrives in the "title" extra and is
 * edited in a filtered field. A chain of local checks runs before the new value is sent through
 * updateinfo. On success the account is stored under USER_ADMIN and the page closes; on error the
 * message is shown and the page stays open for another try. A text watcher keeps the clear icon
 * and the submit button in step with whether the field is empty.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;
import app.util.KeyboardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改登陆账号
 */

public class UserAdminActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public EditText accountEdit;
    public Button forgetMsgButton;
    public ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_admin;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        accountEdit = findViewById(R.id.user_admin);
        forgetMsgButton = findViewById(R.id.forget_msg_btn);
        closeButton = findViewById(R.id.admin_close);
        // Clearing fires the text watcher, which then hides this icon and disables the submit
        // button.
        RxViewUtil.RxViewOnclick(closeButton, () -> {
            clearAccount();
        });
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the clear icon, greys the button and makes it unclickable; any
                // character reverses all three.
                if(charSequence != null && charSequence.length() == 0){
                    closeButton.setVisibility(View.GONE);
                    forgetMsgButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    forgetMsgButton.setClickable(false);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                    forgetMsgButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    forgetMsgButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initEvents() {
        String admin = getIntent().getStringExtra("title");
        // The watcher is already attached from initViews, so this setText sets the initial button
        // state; a non-empty account starts enabled.
        accountEdit.setText(admin);
        accountEdit.setSelection(admin.length());
        InputValidator.applyInputFilters(accountEdit);
        titleView.setText("登录账号");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton,() -> {
            exitPage();
        });
        // The keyboard is hidden first, whatever the validation outcome.
        RxViewUtil.RxViewOnclick(forgetMsgButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                KeyboardUtil.hideKeyboard(UserAdminActivity.this);
                String account = accountEdit.getText().toString().trim();
                // The first failing rule wins: empty, then length outside 4–30, then
                // InputValidator's all-letters or all-digits checks, then checkAccount. For
                // example, "ab1" fails on length 3; the last three rules share one message.
                if (account.equals("")){
                    ToastUtil.toastLongMessage("账号不能为空");
                }else if (account.length() < 4 || account.length() > 30){
                    ToastUtil.toastLongMessage("请设置4-30位数字和字母组合的账号");
                }else if (InputValidator.isLetters(account) || InputValidator.isDigits(account)){
                    ToastUtil.toastLongMessage("请设置4-30位数字和字母组合的账号");
                }else if (!checkAccount(account)){
                    ToastUtil.toastLongMessage("请设置4-30位数字和字母组合的账号");
                }else {
                    // The user id is read from the USER_ID key and the tenant id from TENANT_ID,
                    // both defaulting to empty strings.
                    String userId = ShareUtils.getString(UserAdminActivity.this, ConstantUtil.USER_ID, "");
                    String tenantId = ShareUtils.getString(UserAdminActivity.this, ConstantUtil.TENANT_ID, "");
                    // Only the account (second argument) and the two ids are filled; every other
                    // constructor argument is null.
                    UpdateUserDTOBean admins = new UpdateUserDTOBean(null, account, null, null, null, null, userId, tenantId);

                    HttpGetMessage.getInstance().updateinfo(admins, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            ToastUtil.toastLongMessage("修改成功");
                            // The new account is saved locally only after the server reports
                            // success.
                            ShareUtils.putString(UserAdminActivity.this, ConstantUtil.USER_ADMIN, account);
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String exception) {
                            ToastUtil.toastLongMessage(exception);
                        }
                    });
                }

            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    // 检查是否有非法字符
    public final boolean checkAccount(String userName) {
        Pattern p = Pattern.compile("[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\u00a5\uffe5\ufe49\\\uff05\uff0a\uff06\u00b7\uff04\u300e\u300f\\\\\u3014\u3015\u3014\uff5b\uffe1\uff03\uff5e\uff5d\u2016\u3016\u3017\u300c\u300d\u00b7\\\u300a\u300b\\-\u2013\u20ac\u00a3\u2022\u00a7\u20a9\u20bd\u00a2\u2030\u201e\u00bb\u00ab\u00bf\u00a1%\u2026\u2026&*\uff08\uff09\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\"\u2019\u3002\uff0c\u3001\uff1f]");
        Matcher m = p.matcher(userName.toString());
        return !m.find();
    }

    private void exitPage(){
        finish();
    }

    /**
     * Setting empty text goes through the watcher, so the icon and button update as if the user
     * had deleted the text.
     */
    private void clearAccount(){
        accountEdit.setText("");
    }
}
