/*
 * Shows the groups the signed-in user belongs to. initViews looks up the views and initEvents sets
 * the title and the click handlers. Each onResume reads the stored IM user id and requests the
 * group list. On success it builds a new GroupListAdapter, then shows either the list with its
 * count or the empty layout, and hooks up row clicks. Tapping a row opens that group's chat, and
 * tapping one of its image views opens the group's dynamics page. Error and failure replies show
 * the empty layout and a toast.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import app.adapter.GroupListAdapter;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

// 我的群聊界面逻辑处理
public class GroupActivity extends BaseActivity {


    public TextView titleView;
    public ViewGroup titleBar;
    public ImageView returnIcon;          //返回

    public RecyclerView groupRecycler;         //群聊列表
    public TextView groupNumText;        //群聊个数
    /**
     * notGroupLayout and groupScrollView are always toggled as a pair, so only one of them is
     * visible after each response.
     */
    public ConstraintLayout notGroupLayout;        //无群聊布局
    public NestedScrollView groupScrollView;       //有群聊布局

    //无群聊布局
    public Button codeLoginButton;
    public Button addPeopleButton;

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 返回界面布局
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    /**
     * 设置标题和点击事件
     */
    @Override
    public void initEvents() {

        titleView.setText("我的群聊");
        intervalTop(titleBar);

        //返回按钮
        RxViewUtil.RxViewOnclick(returnIcon, () -> goBack());
        // Both buttons sit on the empty layout: codeLoginButton opens FollowActivity and
        // addPeopleButton opens PeopleGroupActivity.
        RxViewUtil.RxViewOnclick(codeLoginButton, () -> openFollowActivity());
        RxViewUtil.RxViewOnclick(addPeopleButton, () -> openPeopleGroupActivity());

    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {

        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnIcon = findViewById(R.id.top_return);

        groupRecycler = findViewById(R.id.group_recyc);
        groupNumText = findViewById(R.id.group_num);
        notGroupLayout = findViewById(R.id.not_group);
        groupScrollView = findViewById(R.id.groupscroll);    //有群聊scrollview
        codeLoginButton = findViewById(R.id.code_login_but);
        addPeopleButton = findViewById(R.id.add_people);

    }

    //返回点击事件
    private void goBack() {
        finish();
    }

    //打开关注页面
    private void openFollowActivity() {
        startActivity(new Intent(this, FollowActivity.class));
    }

    //打开添加群成员页面
    private void openPeopleGroupActivity() {
        startActivity(new Intent(this, PeopleGroupActivity.class));
    }

    /**
     * 界面展示
     */
    @Override
    public void onResume() {
        // The list is fetched again on every resume, so returning from the pages opened here
        // reloads it from the server.
        super.onResume();

        //获取群聊信息
        String userid = ShareUtils.getString(GroupActivity.this, ConstantUtil.USER_IMADMIN, "");
        // If no IM user id is stored, the empty default is sent as the user id.
        HttpGetMessage.getInstance().selectGroups(userid, new ModelCallback<IMGrouplistBean>() {

            @Override
            public void onSuccess(IMGrouplistBean bean) {
                // The adapter is built before the null check, so it is given the list even when
                // that list is null.
                BaseQuickAdapter<IMGrouplistBean.DataBean.GroupIdListBean, BaseViewHolder> groupAdapter =
                        new GroupListAdapter(bean.getData().getGroupIdList());

                if (bean.getData().getGroupIdList() != null) {
                    groupRecycler.setLayoutManager(new LinearLayoutManager(GroupActivity.this));
                    groupRecycler.setAdapter(groupAdapter);
                    // The count text is the list size followed by the unit, e.g. three groups give
                    // "3个群聊".
                    groupNumText.setText(bean.getData().getGroupIdList().size() + "个群聊");

                    //查看长度大小确定显示布局
                    int groupNum = bean.getData().getGroupIdList().size();
                    // A non-null but empty list still gets its adapter and count set, but only the
                    // empty layout is shown.
                    if (groupNum == 0) {
                        notGroupLayout.setVisibility(View.VISIBLE);
                        groupScrollView.setVisibility(View.GONE);
                    } else {
                        notGroupLayout.setVisibility(View.GONE);
                        groupScrollView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With a null list the recycler gets no new adapter and keeps whatever an
                    // earlier resume attached to it.
                    notGroupLayout.setVisibility(View.VISIBLE);
                    groupScrollView.setVisibility(View.GONE);
                }

                //Item点击事件
                groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        if (view.getId() == R.id.group_item_layout) {
                            // position indexes the same list the adapter was built from. The chat
                            // opens as a group conversation with that group's id, name and type.
                            ContactUtils.startChatActivity(bean.getData().getGroupIdList().get(position).getGroupId(),
                                    V2TIMConversation.V2TIM_GROUP, bean.getData().getGroupIdList().get(position).getName(), bean.getData().getGroupIdList().get(position).getType());
                        } else if (view.getId() == R.id.notdt_icon || view.getId() == R.id.dt_icon || view.getId() == R.id.user_firmimg_error || view.getId() == R.id.group_img) {
                            Intent intent = new Intent(GroupActivity.this, PeopleDynActivity.class);
                            intent.putExtra("groupid", bean.getData().getGroupIdList().get(position).getGroupId());
                            intent.putExtra("groupName", bean.getData().getGroupIdList().get(position).getName());
                            startActivity(intent);
                        }

                    }
                });

            }

            @Override
            public void onError(String message) {

                // The error and failure paths behave the same: they show the empty layout and a
                // long toast with the server message.
                notGroupLayout.setVisibility(View.VISIBLE);
                groupScrollView.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {

                notGroupLayout.setVisibility(View.VISIBLE);
                groupScrollView.setVisibility(View.GONE);
                ToastUtil.toastLongMessage(message);

            }
        });

    }
}
