/*
 * Lets the user edit their own display name. The field is prefilled from the "title" extra, and
 * the confirm button is styled and made clickable only while the field has text. On confirm, the
 * trimmed name is sent through HttpGetMessage.updateinfo together with the user and tenant ids
 * read from ShareUtils. On success the new name is also stored locally under
 * ConstantUtil.USER_NAME and the screen closes; errors only show a toast and leave the screen
 * open.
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
import app.util.InputValidator;
import app.util.KeyboardUtil;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class UserNameActivity extends BaseActivity {

    public ViewGroup titBar;
    public TextView title;
    public ImageView rtFinsh;
    public EditText userName;
    public Button confirmBtn;
    public ImageView closeTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        titBar = findViewById(R.id.top_tit);
        title = findViewById(R.id.top_title);
        rtFinsh = findViewById(R.id.top_return);
        userName = findViewById(R.id.pwd_user_name);
        confirmBtn = findViewById(R.id.user_name_btn);
        closeTxt = findViewById(R.id.close_txt);

        // Filters are attached here, before initEvents sets the prefilled name, so they also apply
        // to the text set later by setText.
        InputValidator.applyInputFilters(userName);

    }


    private void gofinsh() {
        finish();
    }


    @Override
    public void initEvents() {
        title.setText("昵称");
        intervalTop(titBar);
        //返回
        RxViewUtil.RxViewOnclick(rtFinsh, () -> gofinsh());
        //清除内容
        RxViewUtil.RxViewOnclick(closeTxt, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Clearing the text triggers onTextChanged with length 0, which hides this clear
                // icon and makes the confirm button unclickable again.
                userName.setText("");
            }
        });
        // 监听输入
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the setText call below, so the button state
                // follows whether the field is empty: empty means grey background, not clickable
                // and clear icon hidden.
                if (charSequence.length() == 0) {
                    closeTxt.setVisibility(View.GONE);
                    confirmBtn.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                    confirmBtn.setClickable(false);
                } else {
                    closeTxt.setVisibility(View.VISIBLE);
                    confirmBtn.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                    confirmBtn.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        String sName = getIntent().getStringExtra("title");
        userName.setText(sName);
        // Puts the cursor after the last character of the prefilled name, for example at index 3
        // for a three-letter name.
        userName.setSelection(sName.length());
        //提交
        RxViewUtil.RxViewOnclick(confirmBtn, () -> {
            KeyboardUtil.hideKeyboard(this);
            // The name is trimmed before both checks, so "  Ann  " is sent as "Ann" and a field
            // holding only spaces counts as empty.
            String name = userName.getText().toString().trim();
            if (name != null && !name.equals("")) {
                // The limit counts Java chars after trimming: 30 passes, while 31 shows a toast
                // and sends no request.
                if (name.length() > 30) {
                    ToastUtil.toastLongMessage("昵称长度不能超过30");
                } else {

                    String userId = ShareUtils.getString(UserNameActivity.this, ConstantUtil.USER_ID, "");
                    String tenantId = ShareUtils.getString(UserNameActivity.this, ConstantUtil.TENANT_ID, "");
                    // Only the name, user id and tenant id are filled; the other five constructor
                    // arguments are null.
                    UpdateUserDTOBean updateUserDTO = new UpdateUserDTOBean(null, null, null, null, name, null, userId, tenantId);
                    HttpGetMessage.getInstance().updateinfo(updateUserDTO, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean msgBean) {
                            ToastUtil.toastLongMessage("修改成功");
                            // The cached name changes only after the server accepts the update, so
                            // a failed request leaves the stored value as it was.
                            ShareUtils.putString(UserNameActivity.this, ConstantUtil.USER_NAME, name);
                            finish();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            ToastUtil.toastLongMessage(errorMessage);
                        }

                        @Override
                        public void onFailure(String reason) {
                            ToastUtil.toastLongMessage(reason);
                        }
                    });


                }
            } else {
                ToastUtil.toastLongMessage("昵称不能为空");
            }


        });
    }
}
