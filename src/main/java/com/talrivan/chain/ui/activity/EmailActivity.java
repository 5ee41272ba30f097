/*
 * Lets the user edit their e-mail address and save it to the server. initEvents prefills the input
 * from the "title" intent extra and shows or hides the clear icon as the text changes, enabling or
 * disabling the confirm button to match. On confirm, the address is validated and sent as an
 * UpdateUserDTOBean, built with stored user and tenant ids, through HttpGetMessage.updateinfo. On
 * success the address is saved locally and the screen closes.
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

import app.util.KeyboardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailActivity extends BaseActivity {
    /**
     * These views are looked up in initViews and used in initEvents, so they are null if
     * initEvents runs first.
     */
    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnView;
    public EditText emailInput;
    public ImageView closeView;
    public Button  confirmButton;
    @Override
    public int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    public void initViews() {
        topLayout = (ViewGroup)findViewById(R.id.top_tit);
        titleView = (TextView)findViewById(R.id.top_title);
        returnView = (ImageView)findViewById(R.id.top_return);
        emailInput = findViewById(R.id.user_email);
        closeView = findViewById(R.id.email_close);
        confirmButton = findViewById(R.id.forget_msg_btn);
    }

    @Override
    public void initEvents() {
        titleView.setText("邮箱");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnView, () -> {
            onBackClicked();
        });
        // Clearing the input fires onTextChanged with length 0, which then hides this icon and
        // disables the button.
        RxViewUtil.RxViewOnclick(closeView, new RxViewUtil.RxViewInterface() {
             @Override
              public void onNext() {
                emailInput.setText("");
                }

        });
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear icon, sets the corner_notblue background and
                // makes the confirm button unclickable. Any text reverses all three.
                if (s.length() == 0) {
                    closeView.setVisibility(View.GONE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmButton.setClickable(false);

                } else {
                    closeView.setVisibility(View.VISIBLE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    confirmButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The watcher is added above before this setText, so the prefilled text already sets the
        // icon and button state. The caller must supply the "title" extra, because its length
        // places the cursor at the end.
        String title = getIntent().getStringExtra("title");
        emailInput.setText(title);
        emailInput.setSelection(title.length());
        RxViewUtil.RxViewOnclick(confirmButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The keyboard is hidden before validation so the toast is not covered.
                KeyboardUtil.hideKeyboard(EmailActivity.this);
                String email = emailInput.getText().toString().trim();
                // The empty case is checked first so it gets its own prompt rather than the
                // invalid-format message.
                if (email.equals("")){
                    ToastUtil.toastLongMessage("请输入邮箱地址，以便客户可以联系到你");
                    return;
                }else if (!isValidEmail(email)){
                    ToastUtil.toastLongMessage("请输入正确的邮箱地址");
                    return;
                }
                // User and tenant ids come from preferences with "" as default. Only email and
                // these ids are set in the bean; the other fields are passed as null.
                String id= ShareUtils.getString(EmailActivity.this, ConstantUtil.USER_ID,"");
                String tentid= ShareUtils.getString(EmailActivity.this, ConstantUtil.TENANT_ID,"");
                UpdateUserDTOBean updateUserDTOBean=new UpdateUserDTOBean(null,
                        null,null,email,
                        null,null,id,tentid);
                HttpGetMessage.getInstance().updateinfo(updateUserDTOBean, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean update) {
                        ToastUtil.toastLongMessage("修改成功");
                        // The local USER_EMAIL copy is updated only after the server accepts the
                        // change. On error or failure, the message is shown and the screen stays
                        // open for a retry.
                        ShareUtils.putString(EmailActivity.this, ConstantUtil.USER_EMAIL,email);
                        finish();
                    }


                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

            }
        });
    }
    private void onBackClicked() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {

    }
    public boolean isValidEmail(String email) {
        boolean isValid = false;
        if(email ==null || email.length()<=0) {
            return false;
        }
        String expression = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        // The pattern is anchored with ^ and $, so find() succeeds only when the entire string
        // matches.
        if (matcher.find()) {
            isValid = true;
        }
        return isValid;
    }
}
