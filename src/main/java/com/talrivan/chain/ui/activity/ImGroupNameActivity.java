/*
 * Lets the user rename a group chat. It shows the group's avatar and the current name, cut to at
 * most 10 characters. It keeps the clear icon and the confirm button in step with whether the
 * trimmed input is empty. On confirm it saves the name to the app server and then to the IM group;
 * only when both calls succeed does it return the new name under the "name" extra with result code
 * 100 and close. Any failure shows a toast and leaves the screen open. The group arrives as a
 * serialized GroupInfo extra, read once in initEvents.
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.bean.ChangeGroupBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;

import app.util.InputValidator;
import app.util.KeyboardUtil;

public class ImGroupNameActivity extends BaseActivity {

    public TextView titleView;
    public ImageView backButton;
    public ViewGroup titleBar;
    public EditText nameEdit;
    public Button confirmButton;
    public ImageView avatarImage;
    public ImageView clearButton;
    public TextView errorTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_name;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        nameEdit = findViewById(R.id.group_name_edit);
        confirmButton = findViewById(R.id.group_name_but);
        avatarImage = findViewById(R.id.group_image);
        clearButton = findViewById(R.id.group_name_close);
        errorTitleView = findViewById(R.id.error_title);
        
        // The filters are attached here, before initEvents fills the field, so the preset name
        // passes through them too, since TextView.setText applies an EditText's input filters.
        InputValidator.applyInputFilters(nameEdit);
    }

    @Override
    public void handleIntent(Intent intent) {}

    @Override
    public void initEvents() {
        // The extra is read as a whole GroupInfo; its id goes into both save requests and its face
        // URL loads the avatar below.
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra(ImGroupInfoActivity.GROUP_ID_KEY);

        titleView.setText("群聊名称");
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(backButton, this::back);
        RxViewUtil.RxViewOnclick(clearButton, this::clearName);
        // If the face URL fails to load, Glide shows the app's icon drawable in its place.
        Glide.with(this)
                .load(groupInfo.getFaceUrl())
                .error(getResources().getDrawable(R.drawable.icon))
                .into(avatarImage);

        // The lambda captures the GroupInfo read above, so the save always targets the group
        // passed in the intent.
        RxViewUtil.RxViewOnclick(confirmButton, () -> modifyGroupName(groupInfo));

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptiness is judged on trimmed text, so a name of only spaces counts as empty.
                // It hides the clear icon, makes confirm unclickable and gives it the
                // corner_notblue background; any other text reverses all three.
                if (getNameEdit(ImGroupNameActivity.this).getText().toString().trim().equals("")) {
                    // 隐藏关闭按钮
                    getClearButton(ImGroupNameActivity.this).setVisibility(View.GONE);
                    // 设置输入为空禁止点击
                    getConfirmButton(ImGroupNameActivity.this).setClickable(false);
                    // 设置输入为空禁止点击 与背景
                    getConfirmButton(ImGroupNameActivity.this)
                            .setBackground(getResources().getDrawable(R.drawable.corner_notblue));
                } else {
                    // 显示关闭按钮
                    getClearButton(ImGroupNameActivity.this).setVisibility(View.VISIBLE);
                    // 设置输入不为空可点击
                    getConfirmButton(ImGroupNameActivity.this).setClickable(true);
                    // 设置输入不为空可点击 与背景
                    getConfirmButton(ImGroupNameActivity.this)
                            .setBackground(getResources().getDrawable(R.drawable.corner_blues));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 设置不可点击
        confirmButton.setClickable(false);
        
        // 获取传递过来的群名称并限制到10个字符
        String groupname = getIntent().getStringExtra("groupname");
        
        // Example: a 14-character name keeps only its first 10 characters; in both branches the
        // cursor is then placed after the last character set.
        if (groupname.length() > 10) {
            String substring = groupname.substring(0, 10);
            nameEdit.setText(substring);
            nameEdit.setSelection(substring.length());
        } else {
            nameEdit.setText(groupname);
            nameEdit.setSelection(groupname.length());
        }
    }

    private void back() {
        finish();
    }

    /**
     * 用于修改群组名称的方法
     */
    private void modifyGroupName(GroupInfo groupInfo) {
        // The same trimmed-empty rule as the watcher applies here, so a blank name stops with a
        // toast and no request is sent.
        String str = nameEdit.getText().toString().trim();
        if (str.equals("")) {
            ToastUtil.toastLongMessage("群昵称不能为空");
            return;
        }
        // Only the name slot of ChangeGroupBean is filled; the other three arguments are null.
        ChangeGroupBean groupBean = new ChangeGroupBean(groupInfo.getId(), str, null, null, null);
        HttpGetMessage.getInstance().modifyGroupBase(groupBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                // This runs only after the server accepted the change; the IM group info carries
                // just the group id and the new name.
                V2TIMGroupInfo imGroupInfo = new V2TIMGroupInfo();
                imGroupInfo.setGroupID(groupInfo.getId());
                imGroupInfo.setGroupName(str);
                V2TIMManager.getGroupManager().setGroupInfo(imGroupInfo, new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toastLongMessage(s);
                    }

                    @Override
                    public void onSuccess() {
                        // The toast shows the server's message, not the IM result, and result code
                        // 100 carries the new name back to the caller.
                        ToastUtil.toastLongMessage(msgBean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("name", str);
                        setResult(100, intent);
                        // The keyboard is hidden before finish so it does not stay up over the
                        // previous screen.
                        KeyboardUtil.hideKeyboard(ImGroupNameActivity.this);
                        finish();
                    }
                });
            }

            // Both server error paths only show a toast; the IM group is not touched and the
            // screen stays open for another try.
            @Override
            public void onError(String modulename) {
                ToastUtil.toastLongMessage(modulename);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }

    private void clearName() {
        nameEdit.setText("");
    }

    /**
     * These static accessors are how the anonymous TextWatcher reaches the fields of its enclosing
     * activity.
     */
    public static EditText getNameEdit(ImGroupNameActivity activity) {
        return activity.nameEdit;
    }

    public static ImageView getClearButton(ImGroupNameActivity activity) {
        return activity.clearButton;
    }

    public static Button getConfirmButton(ImGroupNameActivity activity) {
        return activity.confirmButton;
    }
}
