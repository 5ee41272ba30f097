/*
 * Runs a three-step phone-number change screen. First the user requests an SMS code for the stored
 * account and enters it in codeLayout. Next they type a new number in changeLayout. Then they
 * request and enter a code sent to that new number in altCodeLayout, after which the server is
 * asked to update the number and the new value is saved with ShareUtils. Network calls go through
 * the HttpGetMessage singleton with ModelCallback results, and errors are shown as long toasts.
 * The fields smsId and codeId carry the ids returned by the two code requests into the later
 * verification calls, so each verify step relies on its send step having succeeded first.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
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
import com.tencent.qcloud.tuicore.bean.PhoneCodeSDBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

/**
 * Only one of the three ConstraintLayouts is made visible at a time by the handlers below. Each
 * switch registers a new back-arrow handler so the arrow steps back one screen rather than closing
 * the page.
 */
public class UserPhoneActivity extends BaseActivity {
    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView topReturnView;
    public EditText codeEdit,altCodeEdit;
    public Button codeButton,altCodeButton,getCodeButton,altGetCodeButton;
    public TextView codePhoneText,altCodePhoneText;
    public EditText phoneEdit;
    public ConstraintLayout codeLayout,altCodeLayout,changeLayout;
    public Button updatePhoneButton;
    public ImageView codeCloseIcon,pwdCloseIcon,altCodeCloseIcon;
    /**
     * smsId is the id returned when a code is sent for the current account. It is used by the
     * first verification and also gates submitCode. codeId is the id returned when a code is sent
     * to the new number and is passed to validatemessage.
     */
    public String smsId,codeId;
    /**
     * Kept as fields so onDestroy can cancel them. Each is only assigned after a successful code
     * request, so either may still be null at destruction.
     */
    private CountDownTimer codeTimer,altCodeTimer;
    @Override
    public void initViews() {
        topLayout=findViewById(R.id.top_tit);
        titleView=findViewById(R.id.top_title);
        topReturnView=findViewById(R.id.top_return);
        codeEdit=findViewById(R.id.ed_code);
        altCodeEdit=findViewById(R.id.aed_code);
        codeButton=findViewById(R.id.code_but);
        altCodeButton=findViewById(R.id.acode_but);
        getCodeButton=findViewById(R.id.get_code);
        altGetCodeButton=findViewById(R.id.aget_code);
        codePhoneText=findViewById(R.id.code_phone);
        altCodePhoneText=findViewById(R.id.acode_phone);
        phoneEdit=findViewById(R.id.ed_phone);
        codeLayout=findViewById(R.id.pwd_codelayout);
        altCodeLayout=findViewById(R.id.apwd_codelayout);
        changeLayout=findViewById(R.id.pwd_changelayout);
        updatePhoneButton=findViewById(R.id.update_phone);
        codeCloseIcon=findViewById(R.id.ed_code_close);
        pwdCloseIcon=findViewById(R.id.pwd_ed_close);
        altCodeCloseIcon=findViewById(R.id.aed_code_close);
        InputValidator.applyInputFilters(codeEdit);
        InputValidator.applyInputFilters(phoneEdit);
        InputValidator.applyInputFilters(altCodeEdit);
    }

    /**
     * Wires every listener and then disables the two step buttons at the end. The text watchers
     * fire only on later edits, so without that final step the buttons would start out clickable
     * with empty fields.
     */
    @Override
    public void initEvents() {
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(topReturnView, this::closePage);
        titleView.setText("修改手机号");
        // An empty default makes the length check below fail, leaving codePhoneText with whatever
        // text the layout gives it.
        String phone = ShareUtils.getString(this,ConstantUtil.USER_PHONE,"");
        // The masked prompt is built only when the stored phone has at least 11 characters, since
        // substring would otherwise throw StringIndexOutOfBoundsException.
        if (phone.length() >= 11) {
            // Worked example: "13812345678" gives "138" and "5678", producing "138****5678". Only
            // the first 11 characters are used, so any longer stored value has its tail dropped.
            String frontThree = phone.substring(0, 3);
            String endFour = phone.substring(7, 11);
            String replacedNumber = frontThree+"****"+endFour;
            SpannableString spannableString = new SpannableString("请输入" + replacedNumber + "收到的短信验证码");
            // "请输入" is three characters and the masked number is eleven, so the span from 3 to 14
            // colours exactly the masked number.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),3,14, 0);
            codePhoneText.setText(spannableString);
        }
        RxViewUtil.RxViewOnclick(codeCloseIcon,this::clearCode);
        RxViewUtil.RxViewOnclick(pwdCloseIcon,this::clearPhone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The update button is enabled and styled with corner_blues only while the trimmed
                // new-number field is non-empty, and the clear icon is shown at the same time. The
                // code watcher below applies the same rule to codeButton.
                if (phoneEdit.getText().toString().trim().equals("")){
                    updatePhoneButton.setClickable(false);
                    updatePhoneButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    pwdCloseIcon.setVisibility(View.INVISIBLE);
                } else {
                    updatePhoneButton.setClickable(true);
                    updatePhoneButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    pwdCloseIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (codeEdit.getText().toString().trim().equals("")){
                    codeCloseIcon.setVisibility(View.INVISIBLE);
                    codeButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    codeButton.setClickable(false);
                } else {
                    codeCloseIcon.setVisibility(View.VISIBLE);
                    codeButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    codeButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Requests a code for the logged-in account, identified by the stored USER_ID rather than
        // a typed number.
        RxViewUtil.RxViewOnclick(getCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String id = ShareUtils.getString(UserPhoneActivity.this,ConstantUtil.USER_ID,"");
                HttpGetMessage.getInstance().sendSmsid(id, new ModelCallback<SendMegBean>() {
                    @Override
                    public void onSuccess(SendMegBean data) {
                        // On an unsuccessful response the server message is shown, and neither
                        // smsId nor the countdown is set, so the button stays usable.
                        if (!data.getSuccess()){
                            ToastUtil.toastLongMessage(data.getMsg());
                            return;
                        }
                        smsId=data.getData().getId();
                        getCodeButton.setClickable(false);
                        // A 60-second countdown ticking every second. For example, 45000 ms
                        // remaining shows "45s". onFinish re-enables the button and restores its
                        // label.
                        codeTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                getCodeButton.setText(millisUntilFinished/1000+"s");
                            }

                            @Override
                            public void onFinish() {
                                getCodeButton.setClickable(true);
                                getCodeButton.setText(R.string.text_getcode);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                    }
                });
            }
        });
        // Verifies the first code against smsId and the stored user id before the new-number form
        // is shown.
        RxViewUtil.RxViewOnclick(codeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String code = codeEdit.getText().toString().trim();
                if (code.equals("")){
                    ToastUtil.toastLongMessage("验证码不能为空");
                } else {
                    // Without an smsId, meaning no successful code request yet, the click does
                    // nothing and shows no message.
                    if (smsId!=null && !smsId.equals("")){
                        String userId = ShareUtils.getString(UserPhoneActivity.this,ConstantUtil.USER_ID,"");
                        HttpGetMessage.getInstance().judgeCodeuserid(smsId, userId, code, new ModelCallback<SendMegBean>() {
                            @Override
                            public void onSuccess(SendMegBean data) {
                                // Only a successful result advances to changeLayout. An
                                // unsuccessful result produces no toast.
                                if (data.getSuccess()) {
                                    titleView.setText("修改手机号");
                                    codeLayout.setVisibility(View.GONE);
                                    changeLayout.setVisibility(View.VISIBLE);
                                    // From the new-number form, the back arrow now returns to code
                                    // entry instead of finishing the activity.
                                    RxViewUtil.RxViewOnclick(topReturnView, () -> showCodeLayout());
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });
                    }
                }
            }
            // These private helpers belong to the anonymous listener, and the lambdas registered
            // inside it call them. showCodeLayout puts finish back on the back arrow, undoing the
            // redirect set in onSuccess.
            private void closePage(){
                finish();
            }
            private void showCodeLayout(){
                codeLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
                RxViewUtil.RxViewOnclick(topReturnView,()->closePage());
            }
        });
        // Checks the new number in order: non-empty, at least 11 characters, leading "1", then
        // PhoneNumberUtils.isGlobalPhoneNumber. Each failure shows a toast and stops. For example,
        // "23800138000" fails the leading-digit check.
        RxViewUtil.RxViewOnclick(updatePhoneButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String phone=phoneEdit.getText().toString().trim();
                if (phone.equals("")){
                    ToastUtil.toastLongMessage("手机号不能为空");
                } else {
                    if (phone.length()<11){
                        ToastUtil.toastLongMessage("请输入正确的手机号");
                    } else {
                        String s = String.valueOf(phone.charAt(0));
                        if (!s.equals("1")){
                            ToastUtil.toastLongMessage("请输入正确的手机号");
                        } else {
                            boolean globalPhoneNumber = PhoneNumberUtils.isGlobalPhoneNumber(phone);
                            if (!globalPhoneNumber){
                                ToastUtil.toastLongMessage("请输入正确的手机号");
                                return;
                            }
                            // After validation passes, the screen moves to the new-number code
                            // step. The back arrow is pointed at showChangeLayout so the user can
                            // edit the number again.
                            codeLayout.setVisibility(View.GONE);
                            changeLayout.setVisibility(View.GONE);
                            altCodeLayout.setVisibility(View.VISIBLE);
                            RxViewUtil.RxViewOnclick(topReturnView, () -> showChangeLayout());
                            // The substrings are in range because the length check above
                            // guarantees at least 11 characters. Masking and span positions match
                            // the current-number prompt.
                            String frontThree = phone.substring(0, 3);
                            String endFour = phone.substring(7, 11);
                            String replacedNumber = frontThree+"****"+endFour;
                            titleView.setText("修改手机号");
                            SpannableString spannableString = new SpannableString("请输入" + replacedNumber + "收到的短信验证码");
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),3,14, 0);
                            altCodePhoneText.setText(spannableString);
                            RxViewUtil.RxViewOnclick(altCodeCloseIcon,()->clearAltCode());
                            // The watcher is added whenever this branch runs, so returning and
                            // pressing the button again registers another one alongside the
                            // earlier ones.
                            altCodeEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    if (altCodeEdit.getText().toString().trim().equals("")){
                                        altCodeCloseIcon.setVisibility(View.INVISIBLE);
                                        altCodeButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                                        altCodeButton.setClickable(false);
                                    } else {
                                        altCodeCloseIcon.setVisibility(View.VISIBLE);
                                        altCodeButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                                        altCodeButton.setClickable(true);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            // Set after the watcher is attached because the watcher only reacts to
                            // later edits. A code left from an earlier pass would otherwise not
                            // disable the button.
                            altCodeButton.setClickable(false);
                        }
                    }
                }
            }
            private void closePage(){
                finish();
            }
            // Reached through showChangeLayout's back arrow. It hides both later layouts and
            // restores finish on the back arrow, completing the chain from the new-number code
            // screen back to the form and then to the first step.
            private void showCodeLayout(){
                codeLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
                altCodeLayout.setVisibility(View.GONE);
                RxViewUtil.RxViewOnclick(topReturnView,()->closePage());
            }
            private void showChangeLayout(){
                codeLayout.setVisibility(View.GONE);
                altCodeLayout.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
                RxViewUtil.RxViewOnclick(topReturnView,()->showCodeLayout());
            }
            private void clearAltCode(){
                altCodeEdit.setText("");
            }
        });
        // The submit button works through the activity's submitCode, since the new number and code
        // are read there from the shared fields.
        RxViewUtil.RxViewOnclick(altCodeButton,()->submitCode());
        // Sends a code to the typed new number, checking only emptiness and length, not the
        // leading digit. The success result is not checked before its id is read.
        RxViewUtil.RxViewOnclick(altGetCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")){
                    ToastUtil.toastLongMessage("手机号不能为空");
                } else {
                    if (phone.length()<11){
                        ToastUtil.toastLongMessage("手机号格式不正确");
                    } else {
                        HttpGetMessage.getInstance().getMessageCodeR(phone, new ModelCallback<PhoneCodeSDBean>() {
                            @Override
                            public void onSuccess(PhoneCodeSDBean data) {
                                codeId=data.getData().getId();
                                altGetCodeButton.setClickable(false);
                                // Same 60-second, one-second-tick countdown as the first step,
                                // driving altGetCodeButton.
                                altCodeTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        altGetCodeButton.setText(millisUntilFinished/1000+"s");
                                    }

                                    @Override
                                    public void onFinish() {
                                        altGetCodeButton.setClickable(true);
                                        altGetCodeButton.setText(R.string.text_getcode);
                                    }
                                }.start();
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });
                    }
                }
            }
        });
        // Disables the two step buttons once wiring is done. The watchers above enable them once
        // text is entered.
        codeButton.setClickable(false);
        updatePhoneButton.setClickable(false);
    }

    private void closePage(){
        finish();
    }
    private void clearCode(){
        codeEdit.setText("");
    }
    private void clearPhone(){
        phoneEdit.setText("");
    }

    /**
     * Cancelling the timers stops onTick and onFinish from updating buttons after the activity is
     * gone. The null checks cover screens where no code request succeeded.
     */
    @Override
    public void onDestroy() {
        if (codeTimer != null) codeTimer.cancel();
        if (altCodeTimer != null) altCodeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_phone;
    }

    /**
     * Runs the last step: it verifies the new-number code with codeId, then calls updataPhone.
     * Only after that call succeeds is the local USER_PHONE overwritten and the screen closed.
     */
    private void submitCode(){
            // Proceeds only when smsId is set. If it is not set, the method returns without any
            // message.
            if (smsId != null && !smsId.equals("")) {
                String phone = phoneEdit.getText().toString().trim();
                String code = altCodeEdit.getText().toString().trim();
                if (code.equals("")) {
                    ToastUtil.toastLongMessage("请输入验证码");
                } else {
                    //验证新手机号验证码
                    HttpGetMessage.getInstance().validatemessage(codeId, phone, code, new ModelCallback<SendMegBean>() {
                        @Override
                        public void onSuccess(SendMegBean data) {
                            // An unsuccessful verification stops here silently, and the number is
                            // not sent for update.
                            if (data.getSuccess()) {
                                HttpGetMessage.getInstance().updataPhone(phone, new ModelCallback<MsgBean>() {
                                    @Override
                                    public void onSuccess(MsgBean data) {
                                        ToastUtil.toastLongMessage("修改成功");
                                        // The locally stored phone is changed only after the
                                        // server update reports success. A later visit then builds
                                        // its masked prompt from the new number.
                                        ShareUtils.putString(UserPhoneActivity.this, ConstantUtil.USER_PHONE, phone);
                                        finish();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        ToastUtil.toastLongMessage(error);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        ToastUtil.toastLongMessage(error);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.toastLongMessage(error);
                        }
                    });
                }
            }
    }
}
