/*
 * Shows the current user's friend applications in a paged list with pull-to-refresh and load-more.
 * setDate uses the views bound in setView, so setView must run first. setDate creates the adapter,
 * fetches page 1 with page size 10, and installs the refresh, load-more and item-click listeners.
 * The public fields are shared with FriendApplyItemListener and DeleteFriendApplyCallback, which
 * change the same adapter and toggle the list against the empty-state layout.
 */
package app.forward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FriendApplyAdapter;
import app.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NewFriendFragment extends BaseFragment {

    public RecyclerView recyclerView;

    /**
     * 刷新
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Empty-state view, shown instead of refreshLayout whenever the loaded list is empty.
     */
    public ConstraintLayout notSearchLayout;


    /**
     * Last page requested, counting from 1; load-more moves it forward and refresh resets it to 1.
     */
    public int page = 1;

    public FriendApplyAdapter adapter;

    public ImageView findFriendImage;

    @Override
    public void setDate() {
        // The adapter must exist before the first request returns and before the item-click
        // listener is attached at the end.
        adapter = new FriendApplyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The initial load passes the literal page "1" and size "10" and leaves page at 1, so the
        // first load-more asks for page 2. Errors here are ignored, leaving the list empty.
        HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(getContext(), ConstantUtil.ID, ""), "1", "10", new ModelCallback<FriendApplyBean>() {
            @Override
            public void onSuccess(FriendApplyBean data) {
                // A non-empty page hides the empty view and shows the list; an empty page does the
                // reverse, and the adapter still receives the empty list.
                if(data.getData().getRecords().size()>0){
                    notSearchLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    notSearchLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                adapter.setNewData(data.getData().getRecords());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onFailure(String msg) {

            }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh starts over, so a later load-more continues from page 2.
                page = 1;
                HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(getContext(), ConstantUtil.ID, ""), "" + page, "10", new ModelCallback<FriendApplyBean>() {
                    @Override
                    public void onSuccess(FriendApplyBean data) {
                        if(data.getData().getRecords().size()>0){
                            notSearchLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }else{
                            notSearchLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        // Ends the header animation after a 100 ms delay; the error paths call
                        // finishRefresh(false) to end it as unsuccessful.
                        refreshLayout.finishRefresh(100);
                        adapter.setNewData(data.getData().getRecords());
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtil.toastLongMessage(errorMessage);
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
                // Incremented before the request so that it asks for the next page; for example,
                // after page 3 is shown this asks for "4".
                page++;
                HttpGetMessage.getInstance().selectFriendApply(ShareUtils.getString(getContext(), ConstantUtil.ID, ""), "" + page, "10", new ModelCallback<FriendApplyBean>() {
                    @Override
                    public void onSuccess(FriendApplyBean data) {

                        // An empty page means the end: the footer switches to no-more-data and
                        // nothing is appended.
                        if (data.getData().getRecords().size() <= 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            adapter.addData(data.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtil.toastLongMessage(errorMessage);
                        // Undoes the increment so the next load-more retries the same page; a
                        // failed page 4 leaves page at 3.
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });

            }
        });


        adapter.setOnItemChildClickListener(new FriendApplyItemListener(this));

    }

    @Override
    public void setView(View view) {
        findFriendImage = (ImageView) view.findViewById(R.id.find_friend);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyc);
        // The refresh layout's id comes from a different R class than the other views.
        refreshLayout = view.findViewById(com.minminaya.R.id.bottom);
        ClassicsHeader header = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        refreshLayout.setRefreshFooter(footer);
        notSearchLayout = view.findViewById(R.id.not_search);
        TextView notSerchRext = view.findViewById(R.id.not_search_txt);
        notSerchRext.setText("你还有没有任何好友邀请~");

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_new_friend;
    }

}
