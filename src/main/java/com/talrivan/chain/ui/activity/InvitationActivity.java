/*
 * Lets the user enter a trial invitation code and redeem it for membership. A text watcher enables
 * the confirm button only while the trimmed input is non-blank, and losing focus triggers a server
 * check whose message is shown under the field. Confirming runs the same check. A code the check
 * accepts is then bound to the account read from shared preferences, and on success the page opens
 * VipSuccessActivity with the membership details and finishes. For every check, an empty data
 * string means the code is valid, and any other text is shown as the error.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CheckMsgBean;
import com.tencent.qcloud.tuicore.bean.VipSuccessBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class InvitationActivity extends BaseActivity {
    private ViewGroup MtopTit;
    private TextView title;
    private ImageView back;
    private EditText code;
    private TextView codeError;
    private Button codeButton;

    /**
     * Static accessors the listeners below use to reach the input, the button and the error label
     * through the activity instance.
     */
    public static EditText getCode(InvitationActivity outterInstance) {
        return outterInstance.code;
    }

    public static Button getCodeButton(InvitationActivity outterInstance) {
        return outterInstance.codeButton;
    }

    public static TextView getCodeError(InvitationActivity outterInstance) {
        return outterInstance.codeError;
    }

    /**
     * Used by the back arrow; it only finishes the page.
     */
    private void closePage(){
        finish();
    }
    @Override
    public void initEvents() {
        title.setText("试用邀请码");
        intervalTop(MtopTit);
        RxViewUtil.RxViewOnclick(back, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                closePage();
            }
        });
    }

    @Override
    public void initViews() {
        MtopTit = findViewById(R.id.top_tit);
        title = findViewById(R.id.top_title);
        back = findViewById(R.id.top_return);
        code=findViewById(R.id.ed_code);
        codeError=findViewById(R.id.code_error_title);
        ConstraintLayout clayout=findViewById(R.id.clayout);
        codeButton=findViewById(R.id.code_but);
        ImageView image=findViewById(R.id.image);
        // The image is loaded with Glide from a fixed remote address.
        Glide.with(this).load("https://www.app-host.example/img/kefu.d0ad2def.png").into(image);
        // Tapping the background clears focus from the code field, which fires the focus listener
        // below and so checks the code.
        clayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode(InvitationActivity.this).clearFocus();
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit. Whitespace-only input counts as empty, so " " keeps the
                // button disabled and on the corner_notblue background.
                if(!getCode(InvitationActivity.this).getText().toString().trim().equals("")){
                    codeButton.setClickable(true);
                    codeButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }else{
                    codeButton.setClickable(false);
                    codeButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        code.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only when focus is lost, and a blank field hides the error instead of
                // sending a request.
                if(!hasFocus){
                    if(getCode(InvitationActivity.this).getText().toString().trim().equals("")){
                        getCodeError(InvitationActivity.this).setVisibility(View.GONE);
                    }else{
                        HttpGetMessage.getInstance().check(getCode(InvitationActivity.this).getText().toString().trim(), new ModelCallback<CheckMsgBean>() {
                            @Override
                            public void onSuccess(CheckMsgBean data) {
                                // The check response's data string is empty for a valid code; any
                                // other value is shown under the field as it came back.
                                if(data.getData().equals("")){
                                    getCodeError(InvitationActivity.this).setVisibility(View.GONE);
                                }else {
                                    getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                                    getCodeError(InvitationActivity.this).setText(data.getData());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // Request errors and failures both show the same fixed message,
                                // whatever msg holds.
                                getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                                getCodeError(InvitationActivity.this).setText("邀请码输入有误，请重新输入");

                            }

                            @Override
                            public void onFailure(String msg) {
                                getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                                getCodeError(InvitationActivity.this).setText("邀请码输入有误，请重新输入");
                            }
                        });
                    }
                }
            }
        });
        RxViewUtil.RxViewOnclick(codeButton,5, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The code is checked again on confirm, so a value typed without leaving the field
                // is still checked before binding.
                HttpGetMessage.getInstance().check(getCode(InvitationActivity.this).getText().toString().trim(), new ModelCallback<CheckMsgBean>() {
                    @Override
                    public void onSuccess(CheckMsgBean data) {
                        if(data.getData().equals("")){
                            getCodeError(InvitationActivity.this).setVisibility(View.GONE);

                            // Account values come from shared preferences with "" as the default,
                            // so a missing value is sent as an empty string.
                            String userAdmin = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ADMIN, "");
                            String tenantId = ShareUtils.getString(Application.getContext(), ConstantUtil.TENANT_ID, "");
                            String userId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
                            // The same trimmed code that passed the check is sent along with the
                            // admin, tenant and user ids.
                            HttpGetMessage.getInstance().bind(userAdmin, getCode(InvitationActivity.this).getText().toString().trim(), tenantId, userId, new ModelCallback<VipSuccessBean>() {
                                @Override
                                public void onSuccess(VipSuccessBean data) {
                                    ToastUtil.toastLongMessage("恭喜获取会员体验特权");
                                        Intent intent=new Intent(InvitationActivity.this, VipSuccessActivity.class);
                                        // The account count is converted with toString, while the
                                        // start and end times are passed on as returned.
                                        intent.putExtra("num",data.getData().getAccountNum().toString());
                                        intent.putExtra("stime",data.getData().getStartTime());
                                        intent.putExtra("etime",data.getData().getEndTime());
                                        startActivity(intent);
                                        // finish runs after startActivity, so going back from the
                                        // success page does not return here.
                                        finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    // Bind errors show the server message as a long toast and
                                    // leave the page open for another try.
                                    ToastUtil.toastLongMessage(msg);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                }
                            });
                        }else {
                            // A rejected code on confirm shows the reason under the field and
                            // skips the bind.
                            getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                            getCodeError(InvitationActivity.this).setText(data.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                        getCodeError(InvitationActivity.this).setText("邀请码输入有误，请重新输入");
                    }

                    @Override
                    public void onFailure(String msg) {
                        getCodeError(InvitationActivity.this).setVisibility(View.VISIBLE);
                        getCodeError(InvitationActivity.this).setText("邀请码输入有误，请重新输入");
                    }
                });
            }
        });
        // Set last so the button starts disabled; the text watcher enables it once non-blank text
        // is entered.
        codeButton.setClickable(false);



    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }
}
