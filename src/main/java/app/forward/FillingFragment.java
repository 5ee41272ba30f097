/*
 * Lists paged records for the publication whose "pubId" comes from the hosting activity's intent.
 * Each row can expand into a nested list of members that is fetched when the row is opened.
 * setView binds the views; setDate then creates the outer adapter, loads page 1, and installs the
 * refresh, load-more and row tap handlers, which share pageIndex, pubId and adapter. A member's
 * send_card tap either opens a chat or starts AddFridenActivity with the outer and inner indices
 * as extras. onClickEvent reads an Add event's Integer[] data as the same pair of indices and
 * marks that member with isFriend 2.
 */
package app.forward;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.talrivan.chain.ui.activity.DirFillingActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.InfoWriteUserBean;
import com.tencent.qcloud.tuicore.bean.InfowriteBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FillUserAdapter;
import app.adapter.FirmLogoAdapter;
import app.base.BaseFragment;
import app.event.ClickEvent;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The hosting activity must be a DirFillingActivity, because the first load casts getActivity() to
 * it to report the filled count.
 */
public class FillingFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    /**
     * Set from the intent in setDate and reused by every page request and every member lookup.
     */
    public String pubId = "";
    /**
     * Page number of the last outer page requested; refresh resets it to 1, load more advances it,
     * and a failed load more steps it back.
     */
    public int pageIndex = 1;
    public FirmLogoAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Shown when a load returns no records or fails.
     */
    public ConstraintLayout emptyView;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_filling;
    }

    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
        // data[0] is read as the outer row position and data[1] as the index inside that row's
        // member list, the same pair this fragment sends to AddFridenActivity as position and
        // posi.
        if (clickEvent.type == ClickEvent.EventType.Add) {
            Integer[] data = (Integer[]) clickEvent.data;
            // The outer row must still be laid out, because its view holder is fetched by adapter
            // position; the nested list is the member RecyclerView that was filled when the row
            // was expanded.
            RecyclerView recyclerView = this.recyclerView.findViewHolderForAdapterPosition(data[0]).itemView.findViewById(R.id.recycler);
            FillUserAdapter userAdapter = (FillUserAdapter) recyclerView.getAdapter();
            InfoWriteUserBean.DataBean bean = (InfoWriteUserBean.DataBean) userAdapter.getData().get(data[1]);
            // 2 matches neither case in the send_card switch, so later taps on that member's
            // button neither open a chat nor restart the add flow.
            bean.setIsFriend(2);
            userAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setDate() {
        adapter = new FirmLogoAdapter(1);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        // Read here so that the first load and all later handlers use the value from the intent.
        pubId = getActivity().getIntent().getStringExtra("pubId");
        // The first load asks for page 1 directly; pageIndex already starts at 1, so the first
        // load more asks for page 2.
        HttpGetMessage.getInstance().infoWriteEnt(1, pubId, 1, new ModelCallback<InfowriteBean>() {
            @Override
            public void onSuccess(InfowriteBean infowriteBean) {
                // Only a non-empty first page updates the host's filled count with the server
                // total; an empty page leaves the count unchanged and just shows the empty view.
                if (!infowriteBean.getData().getRecords().isEmpty()) {
                    adapter.setNewData(infowriteBean.getData().getRecords());
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    ((DirFillingActivity)getActivity()).updateFilledCount(infowriteBean.getData().getTotal());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            }

            // A failed first load reports zero filled to the host, shows the server message and
            // shows the empty view.
            @Override
            public void onError(String s) {
                ((DirFillingActivity)getActivity()).updateFilledCount(0);
                ToastUtil.toastShortMessage(s);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String s) {
                ((DirFillingActivity)getActivity()).updateFilledCount(0);
                ToastUtil.toastShortMessage(s);
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and replaces the list, even with an empty
                // result, so rows from earlier pages are cleared.
                pageIndex = 1;
                HttpGetMessage.getInstance().infoWriteEnt(1, pubId, pageIndex, new ModelCallback<InfowriteBean>() {
                    @Override
                    public void onSuccess(InfowriteBean infowriteBean) {
                        if (!infowriteBean.getData().getRecords().isEmpty()) {
                            adapter.setNewData(infowriteBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.GONE);
                        } else {
                            adapter.setNewData(infowriteBean.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        //判断当前页面是否大于或等于总量
                        if (adapter.getData().size() >= infowriteBean.getData().getTotal()) {
                            // Reached once the rows held cover the server total, e.g. total 3 with
                            // 3 rows gives 3 >= 3 and marks no more data; with total 25 and 10
                            // rows the else branch only closes the refresh header.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    // On failure the old rows stay in the adapter, but the empty view is shown and
                    // the header closes as failed.
                    @Override
                    public void onError(String s) {
                        ToastUtil.toastShortMessage(s);
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.toastShortMessage(s);
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that the next page is fetched, e.g. 2 becomes
                // 3.
                pageIndex++;
                HttpGetMessage.getInstance().infoWriteEnt(1, pubId, pageIndex, new ModelCallback<InfowriteBean>() {
                    @Override
                    public void onSuccess(InfowriteBean infowriteBean) {
                        // Appends rather than replaces, so the size check below counts every page
                        // loaded so far.
                        adapter.addData(infowriteBean.getData().getRecords());
                        adapter.notifyDataSetChanged();
                        //判断当前页面是否大于或等于总量
                        if (adapter.getData().size() >= infowriteBean.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // Steps the page back so the next load more retries the same page, e.g. 3
                        // returns to 2.
                        pageIndex--;
                        ToastUtil.toastShortMessage(s);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String s) {
                        pageIndex--;
                        ToastUtil.toastShortMessage(s);
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });

        //条目数据点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on the row container toggle it; the arrow icon, the background and the
                // nested member list are all looked up inside the tapped view.
                if (view.getId() == R.id.layout) {
                    ImageView imageView = view.findViewById(R.id.down);
                    InfowriteBean.DataBean.RecordsBean recordsBean = (InfowriteBean.DataBean.RecordsBean) adapter.getData().get(position);
                    RecyclerView recyclerView = view.findViewById(R.id.recycler);

                    // Collapsing needs no request: the nested list is hidden and the record's open
                    // flag is cleared at once.
                    if (recordsBean.isOpen()) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.down_icon));
                        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.fill_bg));
                        recordsBean.setOpen(false);
                        //不显示条目
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        //请求接口获取成员信息
                        HttpGetMessage.getInstance().infoWriteUser(recordsBean.getCompanyId(), pubId, new ModelCallback<InfoWriteUserBean>() {
                            // Expanding waits for the member lookup, which is keyed by the
                            // record's company ID and pubId. Only on success is the record marked
                            // open, the arrow and background switched and a new FillUserAdapter
                            // attached, so a failed lookup leaves the row closed and shows only a
                            // toast.
                            @Override
                            public void onSuccess(InfoWriteUserBean infoWriteUserBean) {
                                imageView.setImageDrawable(getResources().getDrawable(R.drawable.up_icon));
                                recordsBean.setOpen(true);
                                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.click_fill_bg));
                                FillUserAdapter adapter1 = new FillUserAdapter();
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                recyclerView.setAdapter(adapter1);
                                adapter1.setNewData(infoWriteUserBean.getData());


                                adapter1.notifyDataSetChanged();
                                adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int i) {
                                        // The inner adapter parameter shadows the outer one, so
                                        // bean comes from the member list, while position still
                                        // refers to the outer row captured from the enclosing
                                        // handler.
                                        if (view.getId() == R.id.send_card) {
                                            InfoWriteUserBean.DataBean bean = (InfoWriteUserBean.DataBean) adapter.getData().get(i);
                                            switch (bean.getIsFriend()) {
                                                // isFriend 1 opens a chat whose title is the friend
                                                // remark when it is non-empty, otherwise the
                                                // nickname.
                                                case 1:
                                                    //好友
                                                    ((TextView) view).setText("发消息");
                                                    TUIUtils.startChat(bean.getUserId(), !TextUtils.isEmpty(bean.getFriendRemark()) ? bean.getFriendRemark() : bean.getNickName(), 1);
                                                    break;
                                                // isFriend 0 opens AddFridenActivity with the
                                                // member's user ID, an add-source text built around
                                                // the hosting activity's "source" extra, and the
                                                // outer and inner indices that onClickEvent reads
                                                // from an Add event.
                                                case 0:
                                                    //不是好友
                                                    ((TextView) view).setText("加好友");
                                                    Intent intent = new Intent(getContext(), AddFridenActivity.class);
                                                    intent.putExtra("applyAddSource", "通过" + getActivity().getIntent().getStringExtra("source") + "发布添加");
                                                    intent.putExtra("applyImUserId", bean.getUserId());
                                                    intent.putExtra("position", position);
                                                    intent.putExtra("posi", i);
                                                    getContext().startActivity(intent);
                                                    break;
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String s) {
                                ToastUtil.toastShortMessage(s);
                            }

                            @Override
                            public void onFailure(String s) {
                                ToastUtil.toastShortMessage(s);
                            }
                        });
                    }
                    // Runs on both branches, right after the collapse or right after the member
                    // request is started, and rebinds the outer rows.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setView(View view) {
        // Binds the fields that setDate and its callbacks dereference; ClassicsHeader and
        // ClassicsFooter provide the pull-down and pull-up indicators.
        refreshLayout = view.findViewById(R.id.smartlay);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.not_search);
    }
}
