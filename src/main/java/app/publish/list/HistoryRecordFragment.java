/*
 * Shows one user's records, fetched page by page through PublishModle.CollectmyLikerecord, with
 * pull-to-refresh and load-more driven by the shared page field. Each row has a follow/unfollow
 * toggle and a chat-or-add-friend action. onCreate reads the arguments and registers with
 * EventBus, and onViewCreated runs initView before the first setDate, because setDate's callbacks
 * use the adapter and binding that initView and onCreateView set up. A follow change reloads page
 * 1 and posts a MEMBER_REFUSH ClickEvent carrying type, and each registered instance whose type is
 * equal reloads too.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecordFragment extends Fragment {
    /**
     * 1-based page number sent with each request. Refresh sets it to 1, load-more adds 1, and the
     * error paths take back a load-more step.
     */
    private int page=1;
    private String firstArg;
    private String userId;
    private String currentUserId;

    /**
     * Read from the "param4" argument. It is compared with "3" and with event data, and parsed
     * with Integer.parseInt before being passed to pagingListener, so a successful load needs a
     * numeric value.
     */
    private String type;

    private GroupMemberBinding binding;
    private HistoryAdapter adapter;

    public HistoryRecordFragment() {
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the fragment
     * being recreated; onCreate reads them back by the same keys.
     */
    public static HistoryRecordFragment newInstance(String firstArg, String userId,String flags,String type) {
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstArg);
        args.putString("param2", userId);
        args.putString("param3", flags);
        args.putString("param4", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter and wires the refresh and row listeners; it must run before the first
     * setDate.
     */
    private void initView() {
        currentUserId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");
        // Type "3" selects the adapter built with argument 1, and any other type uses the
        // no-argument constructor.
        if (type.equals("3")){
            adapter = new HistoryAdapter(1);
        }else{
            adapter = new HistoryAdapter();
        }

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        binding.refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes setDate replace the list instead of appending to it.
                page=1;
                setDate();
            }
        });
        binding.refresh.setOnLoadMoreListener((new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, setDate's error
                // callbacks step it back.
                page++;
                setDate();
            }
        }));

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on the adapter holding only RecordsBean rows.
                HistoryBean.DataBean.RecordsBean item = (HistoryBean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_watch:
                        //关注
                        if (!item.isIsAttention()){
                            HttpGetMessage.getInstance().attentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean publicBean) {
                                    // Goes back to page 1, reloads it and tells fragments of the
                                    // same type to reload. The event carries this fragment's own type
                                    // field, so onClickEvent here matches it too, resets to page 1
                                    // and calls setDate again.
                                    page = 1;
                                    setDate();
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MEMBER_REFUSH,null,type));
                                }

                                @Override
                                public void onError(String resultInfo) {
                                    ToastUtil.toastLongMessage(resultInfo);
                                }

                                @Override
                                public void onFailure(String resultInfo) {
                                    ToastUtil.toastLongMessage(resultInfo);
                                }
                            });
                        }else {
                            // The unfollow path mirrors the follow path's reload and broadcast on
                            // success and its toasts on failure.
                            HttpGetMessage.getInstance().cancelAttentionUser(item.getUserId(), new ModelCallback<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean publicBean) {
                                    page = 1;
                                    setDate();
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MEMBER_REFUSH,null,type));
                                }

                                @Override
                                public void onError(String resultInfo) {
                                    ToastUtil.toastLongMessage(resultInfo);
                                }

                                @Override
                                public void onFailure(String resultInfo) {
                                    ToastUtil.toastLongMessage(resultInfo);
                                }
                            });
                        }
                        break;
                    case R.id.tv_friends:
                        //添加聊天
                        if (item.getFriendStatus()==1){
                            TUIUtils.startChat(item.getUserId(), item.getNickName(),1);
                        }else {
                            Intent intent = new Intent(getContext(), AddFridenActivity.class);
                            intent.putExtra("applyAddSource", "通过发布添加");
                            intent.putExtra("applyImUserId", item.getUserId());
                            startActivity(intent);
                        }
                        break;
                }

            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            userId = getArguments().getString("param2");
            type = getArguments().getString("param4");
        }
         // Registration here is paired with unregister in onDestroy, so the subscription spans the
         // fragment's whole life, not just its view's.
         EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initView and the setDate callbacks reach the list
        // and refresh layout through it.
        binding = GroupMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // First load, issued only once the view and adapter exist.
        setDate();
    }

    /**
     * Requests the current page with a page size of "1000". Page 1 replaces the adapter's data and
     * later pages append to it. For example, if page 1 returns 20 records, the list shows 20 rows
     * and the listener gets (type, 20). If the records are null, the list is left as it was and
     * only the refresh indicators are closed.
     */
    private void setDate() {
        PublishModle.getInstance().CollectmyLikerecord(userId, page+"", "1000", new ModelCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean bean) {
                if (bean.getData().getRecords()!=null){
                    if (page>1){
                        adapter.addData(bean.getData().getRecords());
                    }else {
                        adapter.setNewData(bean.getData().getRecords());
                    }
                    adapter.notifyDataSetChanged();

                    // Reports the size of this page only, not the running total.
                    pagingListener.onPageLoaded(Integer.parseInt(type),bean.getData().getRecords().size());
                }

                // Both indicators are closed whichever gesture started the load.
                binding.refresh.finishRefresh();
                binding.refresh.finishLoadMore();
            }

            @Override
            public void onError(String resultInfo) {
                // Both error paths step a load-more page back so it is asked for again.
                if (page>1) page--;
                binding.refresh.finishRefresh(false);

            }

            @Override
            public void onFailure(String resultInfo) {
                if (page>1) page--;
                binding.refresh.finishRefresh(false);

            }
        });
    }

    /**
     * Delivered on the main thread. Only fragments whose type equals the event's data reload, and
     * the poster itself is one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event){
        if (event.type== ClickEvent.EventType.MEMBER_REFUSH){
            if (type.equals(event.data)){
                page = 1;
                setDate();
            }
        }
    }

    /**
     * Set by the host through setPagingListener; setDate calls it after each load that returns a
     * non-null record list.
     */
    private PageLoadListener pagingListener;

    public void setPagingListener(PageLoadListener listener) {
        pagingListener = listener;
    }
}
