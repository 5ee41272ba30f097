/*
 * Screen for editing the user's own nickname in one group. initEvents reads the member bean from
 * the "myvalue" extra, shows its avatar and current nickname, and wires the back, clear and save
 * buttons. A TextWatcher keeps the clear icon and the save button in step with whether the trimmed
 * input is empty. save sends the trimmed name, the member's IM user id and the "groupid" extra to
 * modifyGroupNickname and closes the screen on success.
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
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.InputValidator;
import app.util.KeyboardUtil;

public class MyGroupNameActivity extends BaseActivity {
    private ViewGroup top_tit;
    private TextView top_title;
    private ImageView top_return;
    private EditText group_name_edit;
    private Button group_name_but;
    private ImageView group_image;
    private ImageView group_name_close;
    private TextView error_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_mygroup_name;
    }

    @Override
    public void initViews() {
        top_tit = findViewById(R.id.top_tit);
        top_title = findViewById(R.id.top_title);
        top_return = findViewById(R.id.top_return);
        group_name_edit=findViewById(R.id.group_name_edit);
        group_name_but=findViewById(R.id.group_name_but);
        group_image=findViewById(R.id.group_image);
        group_name_close=findViewById(R.id.group_name_close);
        error_title=findViewById(R.id.error_title);
        // The filters are attached before any text is set, so the prefilled nickname passes
        // through them too.
        InputValidator.applyInputFilters(group_name_edit);
    }

    /**
     * 返回
     */
    private void goBack(){
        finish();
    }
    /**
     * Emptying the field fires the TextWatcher, which hides the clear icon and disables save.
     */
    private void clear(){
        group_name_edit.setText("");
    }
    /**
     * Input made only of whitespace trims to "" and is rejected with a toast before any request is
     * sent.
     */
    private void save(GroupMemberBean.DataBean bean){
        String name=group_name_edit.getText().toString().trim();
        if(name.equals("")){
            ToastUtil.toastLongMessage("昵称不能为空");
            return;
        }
        String Url=getIntent().getStringExtra("groupid");
        // On success the server's message is shown, the keyboard is hidden and the screen closes.
        // On error or failure the screen stays open with a toast.
        HttpGetMessage.getInstance().modifyGroupNickname(bean.getImUserId(), Url, name, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                ToastUtil.toastLongMessage(bean.getMsg());
                KeyboardUtil.hideKeyboard(MyGroupNameActivity.this);
                finish();
            }

            @Override
            public void onError(String e) {
                ToastUtil.toastLongMessage(e);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
    }
    @Override
    public void initEvents() {
        // The bean must be present: the avatar load and the save handler both read from it.
        GroupMemberBean.DataBean bui = (GroupMemberBean.DataBean) getIntent().getSerializableExtra("myvalue");
        top_title.setText("修改我在本群的昵称");
        intervalTop(top_tit);
        RxViewUtil.RxViewOnclick(top_return, () -> {
            goBack();
        });
        RxViewUtil.RxViewOnclick(group_name_close, () -> {
            clear();
        });
        // Falls back to the app icon drawable when the avatar cannot be loaded.
        Glide.with(this).load(bui.getAvatar()).error(this.getResources().getDrawable(R.drawable.icon)).into(group_image);
        RxViewUtil.RxViewOnclick(group_name_but, () -> {
            save(bui);
        });
        group_name_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Reads the field itself, trimmed, so spaces alone count as empty: the clear icon
               // is hidden and save becomes unclickable with the corner_notblue background.
               String txt=group_name_edit.getText().toString().trim();
               if(txt.equals("")){
                   group_name_close.setVisibility(View.GONE);
                   group_name_but.setClickable(false);
                   group_name_but.setBackground(MyGroupNameActivity.this.getResources().getDrawable(R.drawable.corner_notblue));
               }else {
                   group_name_close.setVisibility(View.VISIBLE);
                   group_name_but.setClickable(true);
                   group_name_but.setBackground(MyGroupNameActivity.this.getResources().getDrawable(R.drawable.corner_blues));
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button starts unclickable. The setText below fires the watcher, which re-enables
        // save when the existing nickname is not blank, so the watcher has to be registered before
        // it.
        group_name_but.setClickable(false);
        group_name_edit.setText(bui.getNicknameInGroup());
        // Puts the cursor after the last character of the prefilled nickname.
        group_name_edit.setSelection(group_name_edit.getText().toString().length());
    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
