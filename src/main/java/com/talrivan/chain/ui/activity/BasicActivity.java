/*
 * Edit screen for the user's real name and position. initViews binds the views and applies input
 * filters to both fields. initEvents wires the back, clear and submit clicks, shows each clear
 * icon only while its field has text, and prefills both fields from the userall request.
 * Submitting hides the keyboard and trims both values. It stops with a toast if either is empty,
 * otherwise it builds an UpdataNameBean from the stored user id and the two values.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.UpdataNameBean;
import com.tencent.qcloud.tuicore.bean.UserAllBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;
import app.util.KeyboardUtil;

public class BasicActivity extends BaseActivity {

    public ConstraintLayout topBar;
    public TextView titleText;
    public TextView backButton;
    public EditText nameEdit;
    public EditText jobEdit;
    public Button submitButton;
    public ImageView clearNameButton;
    public ImageView clearJobButton;

    private void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Relies on initViews having bound every field. The watchers are added before the prefill
     * request, so text set in onSuccess also updates the clear icons.
     */
    @Override
    public void initEvents() {
        titleText.setText("基本信息");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> back());
        RxViewUtil.RxViewOnclick(clearJobButton, () -> clearJob());
        RxViewUtil.RxViewOnclick(clearNameButton, () -> clearName());

        jobEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the length after each change: clearing with setText("") hides
                // the icon, and typing a character shows it.
                if (s.length() == 0) {
                    clearJobButton.setVisibility(View.GONE);
                } else {
                    clearJobButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearNameButton.setVisibility(View.GONE);
                } else {
                    clearNameButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        HttpGetMessage.getInstance().userall(this, new ModelCallback<UserAllBean>() {
            @Override
            public void onSuccess(UserAllBean userAllBean) {
                // setText here fires the watchers registered above, so a non-empty loaded value
                // makes its clear icon visible.
                nameEdit.setText(userAllBean.getData().getRealName());
                jobEdit.setText(userAllBean.getData().getPosition());
            }

            @Override
            public void onError(String err) {
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String err) {
                ToastUtil.toastLongMessage(err);
            }
        });

        RxViewUtil.RxViewOnclick(submitButton, () -> submitName());

    }

    /**
     * Setting empty text triggers the job watcher, which hides clearJobButton again.
     */
    private void clearJob() {
        jobEdit.setText("");
    }

    private void clearName() {
        nameEdit.setText("");
    }

    @Override
    public void initViews() {
        topBar = (ConstraintLayout) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backButton = (TextView) findViewById(R.id.top_return);
        nameEdit = (EditText) findViewById(R.id.username_ed);
        jobEdit = (EditText) findViewById(R.id.userjob_ed);
        clearNameButton = (ImageView) findViewById(R.id.closen_txt);
        clearJobButton = (ImageView) findViewById(R.id.closej_txt);
        submitButton = (Button) findViewById(R.id.forget_msg_btn);

        // Filters are applied before any text is set, so TextView.setText runs the prefilled
        // values through them just as it does typed input.
        InputValidator.applyInputFilters(nameEdit);
        InputValidator.applyInputFilters(jobEdit);
    }

    private void submitName() {
        KeyboardUtil.hideKeyboard(this);
        // Trimming means input of only spaces counts as empty and is rejected by the checks below.
        String userName = nameEdit.getText().toString().trim();
        String userJob = jobEdit.getText().toString().trim();

        // Name is checked before job, so when both are empty only the name message is shown.
        if (userName.equals("")) {
            ToastUtil.toastLongMessage("名字不能为空");
            return;
        }
        if (userJob.equals("")) {
            ToastUtil.toastLongMessage("职业不能为空");
            return;
        }
        // The user id is read from shared preferences and falls back to an empty string when none
        // is stored.
        UpdataNameBean updataNameBean = new UpdataNameBean(ShareUtils.getString(this, ConstantUtil.USER_ID, ""), userName, userJob);
    }

}
