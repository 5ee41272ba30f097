/*
 * Edits the business address. The screen prefills the input from the "title" intent extra and
 * enables the confirm button only while the input is non-empty. Confirm sends the trimmed text,
 * with the stored tenant id, to the server. On success it caches the address in preferences and
 * closes.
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

public class CityActivity extends BaseActivity {
    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView returnButton;
    public ImageView closeButton;
    public EditText cityEdit;
    public Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initEvents() {
        titleView.setText("经营地址");
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(returnButton, () -> {
            closeActivity();
        });

        RxViewUtil.RxViewOnclick(closeButton, () -> {
            clearCityInput();
        });

        // The watcher is registered before the prefill below, so setting the initial text runs
        // through onTextChanged and sets the starting button and clear-icon state.
        cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of zero disables confirm and hides the clear icon; spaces alone
                // still enable it and are rejected later by the trim in submitCity.
                if (s != null && s.length() == 0) {
                    closeButton.setVisibility(View.GONE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmButton.setClickable(false);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    confirmButton.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String title = getIntent().getStringExtra("title");
        cityEdit.setText(title);
        // Puts the cursor after the last character, e.g. a title "abc" gives selection index 3.
        cityEdit.setSelection(title.length());

        RxViewUtil.RxViewOnclick(confirmButton, () -> {
            submitCity();
        });
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        closeButton = findViewById(R.id.city_close);
        cityEdit = findViewById(R.id.user_city);
        confirmButton = findViewById(R.id.forget_msg_btn);
        InputValidator.applyInputFilters(cityEdit);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void closeActivity() {
        finish();
    }

    private void clearCityInput() {
        cityEdit.setText("");
    }

    private void submitCity() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        KeyboardUtil.hideKeyboard(this);

        // Trimming turns input of only spaces into the empty string, which shows the prompt toast
        // and sends no request.
        String city = cityEdit.getText().toString().trim();
        if (city == null || city.equals("")) {
            ToastUtil.toastLongMessage("请输入经营地址");
            return;
        }

        // The tenant id comes from stored preferences and is sent together with the city in one
        // update object.
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        UpdateUserDTOBean parm = new UpdateUserDTOBean(city, tenantId);
        HttpGetMessage.getInstance().updateTenant(parm, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                ToastUtil.toastLongMessage("修改成功");
                // The local copy changes only after the server accepts the update; on error or
                // failure only a toast appears, and the screen stays open with the input intact.
                ShareUtils.putString(CityActivity.this, ConstantUtil.USER_CITY, city);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);
            }

            @Override
            public void onFailure(String errorMesssage) {
                ToastUtil.toastLongMessage(errorMesssage);
            }
        });
    }
}
