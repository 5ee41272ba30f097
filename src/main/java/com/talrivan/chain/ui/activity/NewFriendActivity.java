/*
 * Shows the current user's incoming friend applications in a pull-to-refresh list, ten per page.
 * initViews binds the views and the refresh header and footer. initEvents then loads page 1, wires
 * refresh (back to page 1, replace data) and load-more (next page, append), and installs
 * ApplyItemClickListener for accept clicks. pageNumber is shared by these handlers: refresh resets
 * it, and load-more increments it before the request and rolls it back on error. An empty reload
 * swaps the list for the empty view.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FriendApplyAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NewFriendActivity extends BaseActivity {
    public ViewGroup titleBar;
    public TextView titleText;
    public ImageView backButton;
    public ImageView addFriendButton;
    /**
     * Shown instead of refreshLayout when a full reload returns no records.
     */
    public ConstraintLayout emptyView;
    public RecyclerView friendList;
    /**
     * Created in initEvents, so it is null before that; getAdapter exposes it to
     * ReloadApplyCallback.
     */
    public FriendApplyAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Last page requested, with the page size fixed at "10". Example: after two successful
     * load-mores it is 3; a failing third request raises it to 4 and then puts it back to 3.
     */
    public int pageNumber = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        addFriendButton = findViewById(R.id.find_friend);
        friendList = findViewById(R.id.list_recyc);
        refreshLayout = findViewById(R.id.bottom);
        // Attaches the pull-down header and pull-up footer that drive onRefresh and onLoadMore.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        emptyView = findViewById(R.id.not_search);
    }

    @Override
    public void initEvents() {
        titleText.setText("新的朋友");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, this::exit);
        RxViewUtil.RxViewOnclick(addFriendButton, this::openAddFriend);
        // Built here, before it is set on the list and before any callback below calls setNewData
        // on it.
        adapter = new FriendApplyAdapter();
        friendList.setLayoutManager(new LinearLayoutManager(this));
        friendList.setAdapter(adapter);
        // The initial load always asks for page "1" regardless of pageNumber; on error or failure
        // nothing is shown or changed.
        HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(this, ConstantUtil.ID, ""), "1", "10", new ModelCallback<FriendApplyBean>() {
            @Override
            public void onSuccess(FriendApplyBean friendApplyBean) {
                // Any record shows the list; zero records hide refreshLayout (and with it the pull
                // gestures) and show emptyView.
                if(friendApplyBean.getData().getRecords().size()>0){
                    emptyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                // setNewData replaces whatever the adapter held with this page.
                adapter.setNewData(friendApplyBean.getData().getRecords());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Restarting paging here makes the next load-more ask for page 2.
                pageNumber = 1;
                HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(NewFriendActivity.this, ConstantUtil.ID, ""), "" + pageNumber, "10", new ModelCallback<FriendApplyBean>() {
                    @Override
                    public void onSuccess(FriendApplyBean friendApplyBean) {
                        if(friendApplyBean.getData().getRecords().size()>0){
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Ends the header animation after a 100 ms delay.
                        refreshLayout.finishRefresh(100);
                        adapter.setNewData(friendApplyBean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // Marks the refresh as failed; the rows already shown stay.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so it names the page being fetched; from 1 the
                // request is for page "2".
                pageNumber++;
                HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(NewFriendActivity.this, ConstantUtil.ID, ""), "" + pageNumber, "10", new ModelCallback<FriendApplyBean>() {
                    @Override
                    public void onSuccess(FriendApplyBean friendApplyBean) {
                        // An empty page means the end, so the footer switches to its no-more-data
                        // state and nothing is appended.
                        if(friendApplyBean.getData().getRecords().size()<=0){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            refreshLayout.finishLoadMore();
                            // addData appends after the rows already shown, keeping earlier pages.
                            adapter.addData(friendApplyBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Rolling back makes the next pull retry the same page.
                        pageNumber--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        pageNumber--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
        // This activity is passed in so later callbacks can reach getAdapter and finish.
        adapter.setOnItemChildClickListener(new ApplyItemClickListener(this));
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void exit() {
        finish();
    }

    /**
     * Used by ReloadApplyCallback to replace the list after an accept.
     */
    public FriendApplyAdapter getAdapter() {
        return adapter;
    }

    private void openAddFriend() {
        startActivity(new Intent(this, AddFriendActivity.class));
    }
}
