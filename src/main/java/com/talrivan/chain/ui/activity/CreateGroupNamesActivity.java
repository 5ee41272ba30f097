/*
 * Lets the user edit a group name and hands the trimmed text back to the calling page. It shows
 * the user's image from preferences and fills the field from the intent extra "groupname". A text
 * watcher enables the confirm button and shows the clear icon only when the trimmed text is
 * non-empty. Confirm returns the name under the same "groupname" key with RESULT_OK, while back
 * finishes without setting any result.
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

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;

/**
 * 获取用户输入的群组名
 */
public class CreateGroupNamesActivity extends BaseActivity {

    public TextView titleText, errorText;

    public ImageView backButton, groupImage, clearButton;

    public ViewGroup topBar;

    public Button confirmButton;

    public EditText nameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_creategroup_name;
    }

    @Override
    public void initViews() {
        topBar = (ViewGroup) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backButton = (ImageView) findViewById(R.id.top_return);
        nameEdit = (EditText) findViewById(R.id.group_name_edit);
        confirmButton = (Button) findViewById(R.id.group_name_but);
        groupImage = (ImageView) findViewById(R.id.group_image);
        clearButton = (ImageView) findViewById(R.id.group_name_close);
        errorText = (TextView) findViewById(R.id.error_title);
        InputValidator.applyInputFilters(nameEdit);
        String url = ShareUtils.getString(CreateGroupNamesActivity.this, ConstantUtil.USER_IMG, "");
        // Loads the image URL stored in preferences, which defaults to an empty string when
        // missing.
        Glide.with(CreateGroupNamesActivity.this).load(url).into(groupImage);
    }

    @Override
    public void initEvents() {
        titleText.setText("群名称");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, () -> closePage());
        RxViewUtil.RxViewOnclick(clearButton, () -> clearName());
        RxViewUtil.RxViewOnclick(confirmButton, () -> submitName());
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace counts as empty, so "   " hides the clear icon, makes confirm
                // unclickable and gives it the inactive background.
                if (nameEdit.getText().toString().trim().equals("")) {
                    clearButton.setVisibility(View.GONE);
                    confirmButton.setClickable(false);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    confirmButton.setClickable(true);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Confirm starts disabled, but the watcher is already attached, so the setText below runs
        // it again and re-enables confirm when the passed name is non-empty.
        confirmButton.setClickable(false);
        //取出前面页面传过来的群名称
        String mGroupName = getIntent().getStringExtra("groupname");
        nameEdit.setText(mGroupName);
        // Places the cursor after the last character of the filled-in name, or at 0 when it is
        // empty.
        nameEdit.setSelection(mGroupName.length() != 0 ? mGroupName.length() : 0);
    }

    /**
     * 清除编辑框里面的字符
     */
    private void clearName() {
        // Setting empty text fires the watcher, which hides this icon and disables confirm.
        nameEdit.setText("");
    }


    /**
     * 提交群名称
     */
    private void submitName() {
        // The trimmed text is what gets returned: " Team A " comes back as "Team A", and an empty
        // result is refused with a toast.
        String inputName = nameEdit.getText().toString().trim();
        if (inputName.equals("")) {
            ToastUtil.toastLongMessage("群名称不能为空");
            return;
        }
        Intent data = new Intent();
        data.putExtra("groupname", inputName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 关闭界面
     */
    private void closePage() {
        finish();
    }


}
