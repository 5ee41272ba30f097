/*
 * Shows a group's announcement and lets the group owner edit and publish it. The owner gets a
 * write button that swaps the read-only text for an editor and a publish button; other members get
 * the bottom layout instead. On publish, a non-blank trimmed notice is saved to the app server and
 * then set as the IM group notification. The new text is then returned under the "notic" extra
 * with result code 200.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class ImGroupNoticeActivity extends BaseActivity {

    public TextView titleView;
    public ImageView backButton;
    public ViewGroup titleBar;
    public EditText noticeEdit;
    public ConstraintLayout noticeLayout;
    public TextView noticeTextView;
    public ConstraintLayout bottomLayout;
    public Button writeMsgButton;
    public Button pushMsgButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_notice;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        noticeEdit = findViewById(R.id.group_notice_edit);
        noticeLayout = findViewById(R.id.group_notice_lay);
        noticeTextView = findViewById(R.id.group_notice_txt);
        bottomLayout = findViewById(R.id.group_bottom_layout);
        writeMsgButton = findViewById(R.id.writer_msg_btn);
        pushMsgButton = findViewById(R.id.push_msg_btn);
        
        // The filters are attached before initEvents fills the editor, so the existing notice
        // passes through them as well.
        InputValidator.applyInputFilters(noticeEdit);
    }

    @Override
    public void handleIntent(Intent intent) {}

    @Override
    public void initEvents() {
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra(ImGroupInfoActivity.GROUP_ID_KEY);

        // The incoming notice fills both the read-only text and the editor, so editing starts from
        // the current announcement.
        String notic = getIntent().getStringExtra("notic");

        titleView.setText("群公告");
        intervalTop(titleBar);

        // The owner gets the write button that opens the editor; for everyone else it is hidden
        // and the bottom layout is shown instead.
        if (groupInfo.isOwner()) {
            bottomLayout.setVisibility(View.GONE);
            writeMsgButton.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            writeMsgButton.setVisibility(View.GONE);
        }

        noticeTextView.setText(notic);
        noticeEdit.setText(notic);
        // The cursor goes after the last character so that typing continues the existing notice.
        noticeEdit.setSelection(notic.length());

        RxViewUtil.RxViewOnclick(backButton, this::back);
        RxViewUtil.RxViewOnclick(writeMsgButton, this::showEditor);
        RxViewUtil.RxViewOnclick(pushMsgButton, () -> modifyGroupNotice(groupInfo));
    }

    private void back() {
        finish();
    }

    /**
     * Switches to edit mode by hiding the text and write button and showing the editor and publish
     * button; nothing in this class switches back.
     */
    private void showEditor() {
        noticeTextView.setVisibility(View.GONE);
        writeMsgButton.setVisibility(View.GONE);
        noticeEdit.setVisibility(View.VISIBLE);
        pushMsgButton.setVisibility(View.VISIBLE);
    }

    /**
     * 用于修改群公告的方法
     */
    private void modifyGroupNotice(GroupInfo groupInfo) {
        String notice = noticeEdit.getText().toString().trim();
        // Trimming means a notice of only spaces or line breaks is rejected here, and no request
        // is sent.
        if (notice.equals("")) {
            ToastUtil.toastLongMessage("群公告不能为空");
            return;
        }
        // Only the notice slot is filled; the name and the other fields are passed as null.
        ChangeGroupBean groupBean = new ChangeGroupBean(groupInfo.getId(), null, null, notice, null);
        // The server is updated first, and the IM group notification is set only after that
        // succeeds. The result is returned only when both succeed. An IM error leaves the screen
        // open and shows the error message.
        HttpGetMessage.getInstance().modifyGroupBase(groupBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                V2TIMGroupInfo imGroupInfo = new V2TIMGroupInfo();
                imGroupInfo.setGroupID(groupInfo.getId());
                imGroupInfo.setNotification(notice);
                V2TIMManager.getGroupManager().setGroupInfo(imGroupInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        KeyboardUtil.hideKeyboard(ImGroupNoticeActivity.this);
                        ToastUtil.toastLongMessage(msgBean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("notic", notice);
                        // The new text goes back under "notic", the same key this screen read its
                        // starting text from, with result code 200.
                        setResult(200, intent);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toastLongMessage(s);
                    }
                });
            }

            // A server error or failure only shows a toast; the IM notification is left unchanged
            // and the editor stays open.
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
}
