/*
 * Lists the members of a group, without its owner, for the member-removal screen. The group id
 * comes from the intent and the current user's id from ShareUtils; both go to a server member
 * query. The returned list is filtered and handed to GroupMemberRemoveAdapter, which fills the
 * RecyclerView. Errors from the query only show a toast.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.GroupMemberRemoveAdapter;

import java.util.HashSet;
import java.util.Iterator;

/**
 * 移除群聊成员
 */
public class ImGroupRemoveActivity extends BaseActivity {

    public TextView titleView;
    public ImageView backButton;
    public ViewGroup titleBar;
    public RecyclerView memberList;
    /**
     * Because the set is static, its contents are shared by every instance of this activity and
     * outlive any one screen.
     */
    public static HashSet<String> selectedIds = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_group_remove;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        memberList = findViewById(R.id.group_member_recyc);
    }

    @Override
    public void handleIntent(Intent intent) {}

    @Override
    public void initEvents() {
        titleView.setText("移出成员");
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(backButton, this::back);
        // The group id is read as a String under GROUP_ID_KEY, the same key under which the name
        // and notice screens read a whole GroupInfo.
        String groupId = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        String userId = ShareUtils.getString(this, ConstantUtil.ID, "");
        HttpGetMessage.getInstance().selectGroupMembers(groupId, userId, new ModelCallback<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean groupMemberBean) {
                // Going through the iterator allows items to be dropped during the walk, where
                // calling remove on the list itself would throw ConcurrentModificationException.
                // Each member whose role equals "Owner" is dropped; for example, three members
                // with one owner leave two rows.
                Iterator<GroupMemberBean.DataBean> iterator = groupMemberBean.getData().iterator();
                while (iterator.hasNext()) {
                    GroupMemberBean.DataBean e = iterator.next();
                    if (e.getRole().equals("Owner")) {
                        iterator.remove();
                    }
                }
                // The layout manager and adapter are set only once data arrives, so until the
                // query returns the list shows nothing.
                GroupMemberRemoveAdapter adapter = new GroupMemberRemoveAdapter(groupMemberBean.getData());
                getMemberList(ImGroupRemoveActivity.this).setLayoutManager(new LinearLayoutManager(ImGroupRemoveActivity.this));
                getMemberList(ImGroupRemoveActivity.this).setAdapter(adapter);
            }

            // On either error path the list never gets an adapter and stays empty; only a toast is
            // shown.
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

    private void back() {
        finish();
    }

    /**
     * This static accessor is how the anonymous query callback reaches the RecyclerView of its
     * enclosing activity.
     */
    public static RecyclerView getMemberList(ImGroupRemoveActivity activity) {
        return activity.memberList;
    }
}
