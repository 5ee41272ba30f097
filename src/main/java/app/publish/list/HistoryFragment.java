/*
 * Shows a paged list of HistoryBean records loaded through PublishModle.CollectPublishrecord,
 * where a row can follow or unfollow its user and open a chat or the add-friend screen. onCreate
 * reads the arguments written by newInstance and registers with EventBus. onViewCreated then runs
 * setupViews to build the adapter and refresh callbacks, and only after that calls setDate.
 * pageIndex is the state every path shares: setDate replaces the list on page 1 and appends beyond
 * it. After each load that returns records, the listener given to setPageListener receives
 * fourthParam as an int and that page's record count.
 */
package app.publish.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuicore.bean.HistoryBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter2.HistoryAdapter;
import app.databinding.GroupMemberBinding;
import app.event.ClickEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * 列表
 */
public class HistoryFragment extends Fragment {

    /**
     * Current page number, starting at 1. Load-more raises it before the request, and a failed
     * request on a page above 1 lowers it again, so a failed page 3 returns it to 2.
     */
    public int pageIndex = 1;

    public GroupMemberBinding binding;
    public HistoryAdapter historyAdapter;
    /**
     * Filled from the param1, param2 and param4 arguments in onCreate. secondParam is the query
     * key in setDate, and fourthParam chooses the adapter variant, tags MEMBER_REFUSH events and
     * is parsed into the int passed to PageLoadListener.
     */
    public String firstParam;
    public String secondParam;
    public String fourthParam;
    public String userId;


    public HistoryFragment() {

    }

    /**
     * Receives each successful page's record count. It must be set through setPageListener before
     * a load returns records, because setDate calls it without a null check.
     */
    public PageLoadListener pageListener;

    /**
     * Packs the four strings into the arguments Bundle under keys param1 to param4, which onCreate
     * reads back, so they are kept when the system recreates the fragment.
     */
    public static HistoryFragment newInstance(String param1, String param2, String param3, String param4) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPageListener(PageLoadListener listener) {
        this.pageListener = listener;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so MEMBER_REFUSH events reach the
     * fragment for its whole lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            fourthParam = getArguments().getString("param4");
        }
        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GroupMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first because the callbacks of the load started by setDate write
        // into historyAdapter and the refresh layout that setupViews sets up.
        setupViews(); // 配置视图
        setDate(); // 加载数据
    }

    // 配置视图相关代码
    public final void setupViews() {
        // Read through ShareUtils under ConstantUtil.USER_ID, defaulting to an empty string when
        // nothing is stored.
        userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");

        // 初始化适配器
        if (fourthParam.equals("3")) {
            // When fourthParam is "3" the adapter gets the argument 1; any other value uses the
            // no-argument constructor. fourthParam must be non-null at this point.
            historyAdapter = new HistoryAdapter(1);
        } else {
            historyAdapter = new HistoryAdapter();
        }
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(historyAdapter);

        // 配置刷新和加载更多
        binding.refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh restarts at page 1 so that setDate replaces the list instead of
        // appending to it.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1; // 重置页码
                refreshList(); // 刷新列表
            }
        });

        // Load-more increments the page before loading. setDate then appends because pageIndex is
        // above 1, and it undoes the increment if the request fails.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++; // 加载更多
                refreshList(); // 刷新列表
            }
        });

        historyAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The clicked row's record, taken from the adapter data at the given position. The
                // cast holds because setDate fills this adapter only with HistoryBean record
                // lists.
                HistoryBean.DataBean.RecordsBean bean = (HistoryBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_watch:
                        // A record not yet followed triggers attentionUser, and one already
                        // followed triggers cancelAttentionUser. Both reload from page 1 and post
                        // MEMBER_REFUSH on success, and show the returned message as a long toast
                        // on error or failure.
                        if (bean.isIsAttention() == false) {
                            HttpGetMessage.getInstance().attentionUser(bean.getUserId(), new ModelCallback<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean baseBean) {
                                    // The list reloads from page 1. The
                                    // MEMBER_REFUSH event is tagged with fourthParam so that
                                    // matching fragments reload from page 1.
                                    pageIndex = 1;
                                    refreshList();
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MEMBER_REFUSH, null, getFourthParam()));
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }
                            });
                        } else {
                            HttpGetMessage.getInstance().cancelAttentionUser(bean.getUserId(), new ModelCallback<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean o) {
                                    pageIndex = 1;
                                    refreshList();
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MEMBER_REFUSH, null, getFourthParam()));
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }
                            });

                        }
                        break;

                    case R.id.tv_friends:
                        // A friendStatus of 1 opens a chat with the user. Any other value opens
                        // AddFridenActivity with the source label and the user's id as extras.
                        if (bean.getFriendStatus() == 1) {
                            TUIUtils.startChat(bean.getUserId(), bean.getNickName(), 1);
                        } else {
                            Intent intent = new Intent(getContext(), AddFridenActivity.class);
                            intent.putExtra("applyAddSource", "通过发布添加");
                            intent.putExtra("applyImUserId", bean.getUserId());
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
    }

    // 监听 MEMBER_REFUSH 事件并刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        // Delivered on the main thread. It reacts only to MEMBER_REFUSH events whose data equals
        // fourthParam, and Objects.equals also matches when both are null. The reload starts at
        // page 1, so the rows are replaced.
        if (event.type == ClickEvent.EventType.MEMBER_REFUSH && Objects.equals(event.data, fourthParam)) {
            pageIndex = 1;
            setDate();
        }
    }

    // 加载数据方法，独立于视图配置
    public final void setDate() {
        // Requests the page for secondParam, passing pageIndex as a string and a fixed "1000"
        // argument. On error or failure the page steps back by one unless it is already 1, and the
        // refresh ends as failed.
        PublishModle.getInstance().CollectPublishrecord(secondParam,  pageIndex+"","1000", new ModelCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean historyBean) {
                // A null records list skips the adapter and the listener, but both finish calls
                // below still end the indicators.
                if (historyBean.getData().getRecords() != null) {
                    if (getPageIndex() > 1) {
                        getHistoryAdapter().addData(historyBean.getData().getRecords());
                    } else {
                        getHistoryAdapter().setNewData(historyBean.getData().getRecords());
                    }
                    getHistoryAdapter().notifyDataSetChanged();

                    // This passes only the size of this page, not a running total; for example,
                    // fourthParam "2" with 15 returned records gives onPageLoaded(2, 15). parseInt
                    // needs fourthParam to be a decimal number string.
                    getPageListener().onPageLoaded(Integer.parseInt(getFourthParam()), historyBean.getData().getRecords().size()); // 通知记录条数
                }
                binding.refresh.finishRefresh(); // 成功后结束刷新
                binding.refresh.finishLoadMore(); // 成功后获取是否还能进行加载
            }

            @Override
            public void onError(String message) {
                // Lowering only above 1 keeps pageIndex at its minimum of 1 when a first-page
                // refresh fails.
                if (getPageIndex() > 1) pageIndex--;
                binding.refresh.finishRefresh(false); // 失败后结束刷新
            }

            @Override
            public void onFailure(String errorMsg) {
                if (getPageIndex() > 1) pageIndex--;
                binding.refresh.finishRefresh(false); // 失败后结束刷新

            }
        });
    }

    private void refreshList() {
        setDate();
    }

    private int getPageIndex() {
        return pageIndex;
    }

    // 获取 fourthParam
    private String getFourthParam() {
        return fourthParam;
    }

    // 获取 historyAdapter
    private HistoryAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    // 获取 pageListener
    private PageLoadListener getPageListener() {
        return pageListener;
    }
}
