/*
 * Runs the account-cancellation flow as a series of layouts inside one activity: a reason list, a
 * notice, SMS-code entry and a final confirmation, plus an error screen shown when the server
 * refuses cancellation. Each forward step hides one layout, shows the next, and registers a new
 * return-button handler that reverses that step and queues the handler for the step before it. The
 * SMS step needs a puzzle dialog, then a send request whose id is kept in smsId; a code can only
 * be verified once that id exists. The final button sends the cancellation request and, on
 * success, closes the page and runs the shared logout routine.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import app.adapter.PhoneAdapter;
import app.adapter.ScreenAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.util.InputValidator;
import app.util.KeyboardUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.bean.GetPhoneBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.ui.BlockPuzzleDialog;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;

//注销页面
public class LogOutActivity extends BaseActivity {
    public boolean isActive=true;
    public ImageView returnView,logoutClickView,clearCodeView;
    public TextView titleView,customerServiceText,codePhoneText;
    public ViewGroup topBar;
    public RecyclerView logoutRecycler;
    public Button confirmButton,knowButton,iKnowButton,submitCodeButton,sendCodeButton,logoutButton,closeButton;
    public ConstraintLayout showLayout;
    /**
     * errorLayout takes the place of showLayout when cancellation is refused; nextLayout,
     * codeLayout and lastLayout are the later steps, in that order.
     */
    public NestedScrollView errorLayout,nextLayout,codeLayout,lastLayout;
    public EditText codeInput;
    /**
     * Set only from a successful send-code response; until then, submitting a code does nothing.
     */
    public String smsId;
    /**
     * A new timer is created for each successful send and cancelled in onDestroy, so ticks do not
     * touch views after the activity is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_out;
    }

    /**
     * Only looks up views and sets initial state. initEvents reads these fields, so the lookups
     * must run before it.
     */
    @Override
    public void initViews() {
        topBar=findViewById(R.id.top_tit);
        titleView=findViewById(R.id.top_title);
        returnView=findViewById(R.id.top_return);
        logoutRecycler=findViewById(R.id.logout_recyc);
        confirmButton=findViewById(R.id.add_colleague);
        showLayout=findViewById(R.id.logout_show);
        errorLayout=findViewById(R.id.error_layout);
        knowButton=findViewById(R.id.logout_know);
        customerServiceText=findViewById(R.id.kefu);
        nextLayout=findViewById(R.id.next_layout);
        logoutClickView=findViewById(R.id.logout_click);
        iKnowButton=findViewById(R.id.logout_iknow);
        codeLayout=findViewById(R.id.pwd_codelayout);
        codeInput=findViewById(R.id.ed_code);
        submitCodeButton=findViewById(R.id.code_but);
        sendCodeButton=findViewById(R.id.get_code);
        codePhoneText=findViewById(R.id.code_phone);
        InputValidator.applyInputFilters(codeInput);
        clearCodeView=findViewById(R.id.ed_code_close);
        lastLayout=findViewById(R.id.next_last);
        logoutButton=findViewById(R.id.logout_go);
        closeButton=findViewById(R.id.logout_close);
        // The notice step has no input to check, so its button is enabled from the start, unlike
        // confirmButton and submitCodeButton, which initEvents disables.
        iKnowButton.setClickable(true);
        iKnowButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
    }

    @Override
    public void initEvents() {

        // Asks the server whether this account may be cancelled. A false result swaps the reason
        // list for the error screen; an error or failure only shows a toast and leaves the reason
        // list usable.
        HttpGetMessage.getInstance().checkCancel(new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean response) {
                if (!response.getSuccess()){
                    errorLayout.setVisibility(View.VISIBLE);
                    showLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });


        titleView.setText("账号注销");
        intervalTop(topBar);
        // On the first screen, back closes the page; each later step registers its own handler for
        // this button.
        RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                finish();
            }
        });

        RxViewUtil.RxViewOnclick(closeButton,()->finishActivity());

        // logoutButton sits on the final layout, which is reached only after the SMS code is
        // verified.
        RxViewUtil.RxViewOnclick(logoutButton,()->cancelAccount());

        RxViewUtil.RxViewOnclick(clearCodeView,()->clearCodeInput());
        String phone=ShareUtils.getString(this,ConstantUtil.USER_PHONE,"");
        // The masked prompt is built only when the stored phone has at least 11 characters, since
        // substring would otherwise throw StringIndexOutOfBoundsException. For example,
        // 12345678901 becomes 123****8901, keeping the first three and last four digits.
        if (phone.length() >= 11) {
            String s=phone.substring(0,3)+"****"+phone.substring(7,11);
            // The prefix "请输入" is 3 characters and the masked number is 11, so the span from 3 to
            // 14 colours exactly the masked number black.
            SpannableString spannableString = new SpannableString("请输入"+s+"收到的短信验证码");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan( Color.parseColor("#000000"));
            spannableString.setSpan(colorSpan, 3, 14, 0 );
            codePhoneText.setText(spannableString);
        }

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The input is trimmed before the check, so "   " counts as empty: the clear icon
                // is hidden and the submit button is greyed and made unclickable.
                if (codeInput.getText().toString().trim().equals("")){
                    clearCodeView.setVisibility(View.INVISIBLE);
                    submitCodeButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    submitCodeButton.setClickable(false);
                }else {
                    clearCodeView.setVisibility(View.VISIBLE);
                    submitCodeButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    submitCodeButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxViewUtil.RxViewOnclick(submitCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String smsCode=codeInput.getText().toString().trim();
                // Repeats the watcher's empty check as a guard in case the button is tapped with a
                // blank code.
                if (smsCode.equals("")){
                    ToastUtil.toastLongMessage("验证码不能为空");
                }else {
                    // If no code has been sent yet, smsId is null or empty and the tap is ignored
                    // without any message.
                    if (smsId != null && !smsId.equals("")){
                        // The stored user id is sent together with the SMS id and the entered
                        // code. If it is missing, an empty string is passed.
                        String code = ShareUtils.getString(LogOutActivity.this, ConstantUtil.USER_ID,"");
                        HttpGetMessage.getInstance().judgeCodeuserid(smsId, code, smsCode, new ModelCallback<SendMegBean>() {
                            @Override
                            public void onSuccess(SendMegBean response) {
                                // Only a successful check clears the input, hides the keyboard and
                                // moves on to the final layout. A false result gives no feedback
                                // and leaves the user on the code screen.
                                if (response.getSuccess()){
                                    codeInput.setText("");
                                    KeyboardUtil.hideKeyboard(LogOutActivity.this);
                                    codeLayout.setVisibility(View.GONE);
                                    lastLayout.setVisibility(View.VISIBLE);
                                    // Back from the final layout returns to code entry and then
                                    // re-creates the same chain showCodeStep builds: back again
                                    // goes to the notice, then to the reason list, then closes the
                                    // page.
                                    RxViewUtil.RxViewOnclick(returnView, () -> {
                                        codeLayout.setVisibility(View.VISIBLE);
                                        lastLayout.setVisibility(View.GONE);
                                        RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
                                            @Override
                                            public void onNext() {
                                                nextLayout.setVisibility(View.VISIBLE);
                                                codeLayout.setVisibility(View.GONE);
                                                RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
                                                    @Override
                                                    public void onNext() {
                                                        showLayout.setVisibility(View.VISIBLE);
                                                        nextLayout.setVisibility(View.GONE);
                                                        RxViewUtil.RxViewOnclick(returnView, () -> closePage());
                                                    }

                                                    private void closePage() {
                                                        finish();
                                                    }
                                                });
                                            }
                                        });
                                    });
                                }
                            }

                            @Override
                            public void onError(String message) {

                                ToastUtil.toastLongMessage(message);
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
        RxViewUtil.RxViewOnclick(sendCodeButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The user id is read at tap time, so the request uses whatever id is stored when
                // the user taps.
                String uId = ShareUtils.getString(LogOutActivity.this, ConstantUtil.USER_ID,"");
                BlockPuzzleDialog  blockPuzzleDialog = new BlockPuzzleDialog(LogOutActivity.this);
                blockPuzzleDialog.show();
                blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                    @Override
                    public void onResultsClick(String xPos) {
                        blockPuzzleDialog.dismiss();
                        HttpGetMessage.getInstance().sendSmsid(uId, new ModelCallback<SendMegBean>() {
                            @Override
                            public void onSuccess(SendMegBean response) {
                                if (!response.getSuccess()){
                                    // A refused send shows the server message and starts no
                                    // countdown, so the button stays clickable.
                                    ToastUtil.toastLongMessage(response.getMsg());
                                    return;
                                }
                                // A later resend overwrites this id, so only the most recently
                                // sent code can be matched.
                                smsId =response.getData().getId();
                                sendCodeButton.setClickable(false);
                                // Runs for 60000 ms with a tick every 1000 ms. The label uses
                                // integer division: at 59400 ms left it shows "59s", and at 900 ms
                                // left it shows "0s".
                                countDownTimer = new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {		//millisUntilFinished 剩余时间,单位是ms
                                        sendCodeButton.setText(millisUntilFinished / 1000 + "s");
                                    }

                                    @Override
                                    public void onFinish() {		//计时限定时间完成后,调用
                                        // Re-enables sending only when the full minute has passed,
                                        // which blocks repeat requests during the countdown.
                                        sendCodeButton.setClickable(true);
                                        sendCodeButton.setText("重新获取");
                                    }
                                };
                                countDownTimer.start();
                            }

                            @Override
                            public void onError(String message) {

                                ToastUtil.toastLongMessage(message);
                            }

                            @Override
                            public void onFailure(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                        });

                    }
                });

            }
        });

        // knowButton is on the error screen, so a refused account can only leave the page.
        RxViewUtil.RxViewOnclick(knowButton,()->finishOnKnow());

        RxViewUtil.RxViewOnclick(customerServiceText,()->callCustomerService());

        // Moves from the notice to code entry; see showCodeStep for how back works from there.
        RxViewUtil.RxViewOnclick(iKnowButton,()->showCodeStep());

        // Five fixed reasons, built locally. The chosen one is tracked only in each bean's isclick
        // flag and is not included in any request made here.
        ArrayList<ScreenBean.DataBean> list=new ArrayList<>();
        ScreenBean.DataBean dataBean1 =new ScreenBean.DataBean();
        dataBean1.setName("安全/隐私顾虑");
        ScreenBean.DataBean dataBean2 =new ScreenBean.DataBean();
        dataBean2.setName("信息查询遇到困难");
        ScreenBean.DataBean dataBean3 =new ScreenBean.DataBean();
        dataBean3.setName("信息不准确/更新不及时");
        ScreenBean.DataBean dataBean4 =new ScreenBean.DataBean();
        dataBean4.setName("这是多余账号");
        ScreenBean.DataBean dataBean5 =new ScreenBean.DataBean();
        dataBean5.setName("其他");
        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);
        list.add(dataBean4);
        list.add(dataBean5);
        ScreenAdapter screenAdapter=new ScreenAdapter(list);
        logoutRecycler.setLayoutManager(new LinearLayoutManager(this));
        logoutRecycler.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                confirmButton.setClickable(true);
                confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                // Single selection: every flag is cleared before the tapped row is marked, then
                // the whole list is redrawn. The first tap enables confirmButton, and nothing in
                // this code disables it again.
                for (ScreenBean.DataBean dataBean : list) {
                    dataBean.setIsclick(false);
                }
                list.get(position).setIsclick(true);
                screenAdapter.notifyDataSetChanged();
            }
        });
        RxViewUtil.RxViewOnclick(confirmButton,()->showNextStep());
        // Both buttons start disabled. The item click and the text watcher are the only places
        // that enable them.
        confirmButton.setClickable(false);
        submitCodeButton.setClickable(false);
    }

    @Override
    public void onDestroy() {
        // The timer is null if no code was ever sent successfully, hence the check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void clearCodeInput() {
        codeInput.setText("");
    }

    private void finishActivity() {
        finish();
    }

    private void finishOnKnow() {
        finish();
    }

    private void callCustomerService() {
        showPhoneDialog();
    }

    /**
     * Swaps the notice for code entry, then registers a three-stage back chain: back to the
     * notice, then to the reason list, then closing the page.
     */
    private void showCodeStep() {
        nextLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                nextLayout.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.GONE);
                RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        showLayout.setVisibility(View.VISIBLE);
                        nextLayout.setVisibility(View.GONE);
                        RxViewUtil.RxViewOnclick(returnView,()->closePage());
                    }
                    private void closePage() {
                        finish();
                    }
                });
            }
        });


    }

    /**
     * Swaps the reason list for the notice. Back returns to the reason list, and a second back
     * closes the page.
     */
    private void showNextStep() {
        showLayout.setVisibility(View.GONE);
        nextLayout.setVisibility(View.VISIBLE);
        RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showLayout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
                RxViewUtil.RxViewOnclick(returnView, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        finish();
                    }
                });
            }
        });
    }

    //注销
    private void cancelAccount() {
        // A false result shows the server message and leaves the user on the final layout to try
        // again. Errors and failures also only show a toast.
        HttpGetMessage.getInstance().cancelUser(new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean response) {
                // finish runs before the toast and the shared logout, so the page closes whatever
                // the logout routine does next.
                if (response.getSuccess()){
                    finish();
                    ToastUtil.toastLongMessage("注销成功");
                    LogoutUtil.getInstance().logout();
                }else {
                    ToastUtil.toastLongMessage(response.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }

    /**
     * Builds a bottom sheet whose phone list comes from the dictionary request. Tapping a row
     * dismisses the sheet and opens the dialer with that row's number.
     */
    public final void showPhoneDialog() {
        Dialog bottomDialog = new BottomSheetDialog(this, R.style.BottomDialog);
        bottomDialog.setContentView(R.layout.get_phone);
        RecyclerView phoneRecycler=bottomDialog.findViewById(R.id.phone_recycler);
        ConstraintLayout bottomLayout=bottomDialog.findViewById(R.id.bottom_layout);
        ConstraintLayout topLayout=bottomDialog.findViewById(R.id.top_layout);
        ConstraintLayout centerLayout=bottomDialog.findViewById(R.id.center_layout);
        // Tapping the bottom area closes the sheet without dialling.
        RxViewUtil.RxViewOnclick(bottomLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                bottomDialog.dismiss();
            }
        });
        // The list is filled asynchronously after the sheet is shown. If the request errors or
        // fails, nothing is reported and the list stays empty.
        HttpGetMessage.getInstance().dictionary(new ModelCallback<GetPhoneBean>() {
            @Override
            public void onSuccess(GetPhoneBean response) {
                BaseQuickAdapter<GetPhoneBean.DataBean, BaseViewHolder> phoneAdapter=new PhoneAdapter(response.getData());
                phoneRecycler.setLayoutManager(new LinearLayoutManager(LogOutActivity.this));
                phoneRecycler.setAdapter(phoneAdapter);
                phoneAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        bottomDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call. The number comes from the tapped item's
                        // dict value.
                        intent.setData(Uri.parse("tel:" + ((GetPhoneBean.DataBean) adapter.getData().get(position)).getDictValue()));
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String error) {

            }
        });

        // The sheet is shown right away, before the phone list has loaded.
        bottomDialog.show();
    }
}
