/*
 * Lets the user edit a friend's remark name. The page starts with the current remark from the
 * intent and, on confirm, saves it to the app server with setFriendRemark. Only after the server
 * succeeds is the remark also updated through FriendProfilePresenter.modifyRemark, and the page
 * closes when both succeed.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;

import app.util.InputValidator;

/**
 * 设置备注名
 **/
public class SetRemarkActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public EditText remarkEdit;
    public Button confirmButton;
    public ImageView groupImage;
    public ImageView clearButton;
    public TextView errorTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_setremark;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);

        remarkEdit = findViewById(R.id.group_name_edit);
        confirmButton = findViewById(R.id.group_name_but);
        groupImage = findViewById(R.id.group_image);
        clearButton = findViewById(R.id.group_name_close);
        errorTextView = findViewById(R.id.error_title);
        InputValidator.applyInputFilters(remarkEdit);
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        // "userid" is the friend whose remark is edited. It is captured once here and passed to
        // submitRemark on each confirm.
        String userid = intent.getStringExtra("userid");
        titleView.setText("设置备注名");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, this::exitPage);
        RxViewUtil.RxViewOnclick(clearButton, this::clearRemark);
        RxViewUtil.RxViewOnclick(confirmButton, () -> submitRemark(userid));
        String remarkname = intent.getStringExtra("remark");
        remarkEdit.setText(remarkname);
        // The "remark" extra must be present, because length() is called on it. The cursor goes
        // after the existing text, e.g. "Tom" puts it at position 3.
        int editlength = remarkname.length();
        remarkEdit.setSelection(editlength == 0 ? 0 : editlength);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void exitPage() {
        finish();
    }

    private void clearRemark() {
        remarkEdit.setText("");
    }

    private void submitRemark(String userid) {
        // The remark is trimmed, so input of only spaces is sent as an empty string. The caller's
        // own id comes from preferences, or "" if none is stored.
        String remark = remarkEdit.getText().toString().trim();
        String usrid = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().setFriendRemark(usrid, userid, remark, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                FriendProfilePresenter presenter = new FriendProfilePresenter();
                // The presenter update runs only after the server accepts the change. If it fails,
                // a toast is shown and the page stays open even though the server already holds
                // the new remark.
                presenter.modifyRemark(userid, remark,  new IUIKitCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        finish();
                    }

                    @Override
                    public void onError(String module, int errMsg, String errInfo) {
                        ToastUtil.toastLongMessage(errInfo);
                    }
                });
            }

            // Server errors and failures show a message and keep the page open.
            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String failure) {
                ToastUtil.toastLongMessage(failure);
            }
        });
    }
}
