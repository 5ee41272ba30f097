/*
 * Lets the user edit a group name before a group is created and hands it back to the caller as an
 * activity result. initEvents prefills the field from the groupname extra. It also attaches a text
 * watcher that keeps the clear icon and the confirm button in step with whether the trimmed text
 * is blank. Confirming returns the trimmed name under the same groupname key with RESULT_OK, while
 * the back button finishes without setting a result.
 */
package com.talrivan.chain.ui.activity.group;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

/**
 * 创建群聊时修改群名称
 */
public class CreateGroupNameActivity extends BaseActivity {
    private ViewGroup titleBar;
    private TextView titleText;
    private ImageView backImage, groupImage, clearImage;
    private EditText nameEdit;
    private Button confirmButton;
    private TextView errorText;

    @Override
    public void handleIntent(Intent data) {

    }

    @Override
    public void initEvents() {
        titleText.setText("群名称");

        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(backImage, () -> closeActivity());
        RxViewUtil.RxViewOnclick(clearImage, () -> clearName());
        RxViewUtil.RxViewOnclick(confirmButton, () -> submitName());

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty, so a name made of spaces hides the clear
                // icon and disables the button.
                if (nameEdit.getText().toString().trim().equals("")) {
                    clearImage.setVisibility(View.GONE);
                    confirmButton.setClickable(false);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                    confirmButton.setClickable(true);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Disabled before the prefill: setText below fires onTextChanged, which re-enables the
        // button when the passed name is not blank and leaves it disabled otherwise.
        confirmButton.setClickable(false);
        String groupName = getIntent().getStringExtra("groupname");
        nameEdit.setText(groupName);
    }

    @Override
    public void initViews() {
        titleBar = (ViewGroup) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backImage = (ImageView) findViewById(R.id.top_return);
        nameEdit = (EditText) findViewById(R.id.group_name_edit);
        confirmButton = (Button) findViewById(R.id.group_name_but);
        groupImage = (ImageView) findViewById(R.id.group_image);
        clearImage = (ImageView) findViewById(R.id.group_name_close);
        errorText = (TextView) findViewById(R.id.error_title);

        InputValidator.applyInputFilters(nameEdit);

        // Reads the image URL stored under USER_IMG in shared preferences and loads it into the
        // group image view.
        String userImage = ShareUtils.getString(this, ConstantUtil.USER_IMG, "");
        Glide.with(this).load(userImage).into(groupImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_creategroup_name;
    }

    private void closeActivity() {
        finish();
    }

    private void clearName() {
        // Clearing fires the text watcher, which hides this icon and disables the confirm button
        // again.
        nameEdit.setText("");
    }

    /**
     * 提交群聊名称
     */
    private void submitName() {
        // Checks for a blank name here as well as in the watcher, so a blank name only produces a
        // toast and the screen stays open.
        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtil.toastLongMessage("群名称不能为空");
        } else {
            Intent intent = new Intent();
            // The caller receives the trimmed value: typing "  Team A " returns "Team A".
            intent.putExtra("groupname", nameEdit.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
