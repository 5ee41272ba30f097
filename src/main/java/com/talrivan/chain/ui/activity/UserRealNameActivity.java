/*
 * Lets the user edit their real name and save it to the server. The field is pre-filled from the
 * "title" intent extra, and a text watcher toggles the clear icon and the submit button as the
 * field empties or fills. submitName validates the trimmed name and sends an UpdateUserDTOBean
 * through updateinfo. Only after the server reports success is the name written to local storage
 * under USER_REALNAME and the screen closed.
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

/**
 * 设置姓名
 */
public class UserRealNameActivity extends BaseActivity {
    private ViewGroup topLayout;

    private TextView titleView;
    private ImageView backButton;
    private Button confirmButton;
    private ImageView clearIcon;
    private EditText nameEdit;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        nameEdit = findViewById(R.id.pwd_user_name);
        confirmButton = findViewById(R.id.user_name_btn);
        nameEdit.setHint("请输入姓名");
        clearIcon = findViewById(R.id.close_txt);
        InputValidator.applyInputFilters(nameEdit);
    }

    @Override
    public void initEvents() {
        titleView.setText("姓名");
        intervalTop(topLayout);
        // 返回按钮
        RxViewUtil.RxViewOnclick(backButton, this::closeActivity);
        // 清除输入框按钮
        RxViewUtil.RxViewOnclick(clearIcon, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                nameEdit.setText("");
            }
        });
        // 监听姓名输入框变化
        nameEdit.addTextChangedListener(new TextWatcher() {
            /**
             * 输入之前的内容
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 输入时
             * @param s 变化之后的内容
             * @param start ed输入框中输入内容开始的位置
             * @param before 在输入内容之前ed中已经存在内容的大小
             * @param count 添加进ed中的内容长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so text made only of spaces still shows the clear icon and
                // enables the button; submitName trims such input and rejects it.
                if (s.length() == 0) {
                    clearIcon.setVisibility(View.GONE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmButton.setClickable(false);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    confirmButton.setClickable(true);
                }
            }

            /**
             * 输入后
             * @param s 该文本框中的内容
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        String getIntentTitle = getIntent().getStringExtra("title");
        // Setting the extra fires the watcher, so a non-empty preset name enables the button and
        // shows the clear icon right away.
        nameEdit.setText(getIntentTitle);
        // Places the cursor after the preset name.
        nameEdit.setSelection(getIntentTitle.length());
        // 确定按钮
        RxViewUtil.RxViewOnclick(confirmButton, this::submitName);
    }

    /**
     * Rejects an empty trimmed name, then any name longer than 30 characters, so a 31-character
     * name shows the length message and no request is sent.
     */
    private void submitName() {
        KeyboardUtil.hideKeyboard(this);
        String name = nameEdit.getText().toString().trim();

        if (name == null || name.equals("")) {
            ToastUtil.toastLongMessage("姓名不能为空");
        } else if (name.length() > 30) {
            ToastUtil.toastLongMessage("姓名长度不能超过30");
        } else {
            String userPhone = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
            String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
            // Fills only the name and the two fields taken from local storage, leaving the five
            // other fields null; the USER_ID value goes into the variable named userPhone.
            UpdateUserDTOBean updateuserDTO = new UpdateUserDTOBean(name, null, null, null, null, null, userPhone, tenantId);
            HttpGetMessage.getInstance().updateinfo(updateuserDTO, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean msgBean) {
                    ToastUtil.toastLongMessage("修改成功");
                    // Stores the name locally only after the server call succeeds, so a failed
                    // update leaves the saved value unchanged.
                    ShareUtils.putString(UserRealNameActivity.this, ConstantUtil.USER_REALNAME, name);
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
        }

    }

    private void closeActivity() {
        finish();
    }
}
