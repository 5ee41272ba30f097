/*
 * Shows a paged list of MemberReanBean user records from PublishModle.getUserListForPublishDetai,
 * queried with firstParam, secondParam and fourthParam. A row can follow or unfollow its user,
 * call pubEntUser for that user, or open a chat or the add-friend screen. onCreate reads the four
 * arguments from newInstance and registers with EventBus. onViewCreated runs setupViews before the
 * first setDate so that the adapter and refresh layout exist when the response arrives. pageIndex
 * decides whether setDate replaces or appends rows, and each load with records reports the
 * server's total to the MemberCountListener under the key fourthParam.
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
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.MemberReanBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter2.MemberAdapter;
import app.databinding.GroupMemberBinding;
import app.event.ClickEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

public class MemberFragment extends Fragment {

    /**
     * Current page number, starting at 1. Refresh, a successful row action and a matching
     * MEMBER_REFUSH reset it to 1; load-more raises it; a failed load above page 1 lowers it by
     * one.
     */
    public int pageIndex = 1;

    public GroupMemberBinding binding;
    public MemberAdapter memberAdapter;
    /**
     * All four come from the arguments in onCreate. firstParam, secondParam and fourthParam feed
     * the list query; firstParam and secondParam also go to pubEntUser; fourthParam picks the
     * adapter variant and tags MEMBER_REFUSH events.
     */
    public String firstParam;
    public String secondParam;
    public String thirdParam;
    public String fourthParam;
    /**
     * Set in setupViews and passed as the second argument to pubEntUser, so a tv_post click relies
     * on setupViews having run.
     */
    public String userId;


    public MemberFragment() {
    }

    /**
     * Gets the server total after each load with records. It must be set through setPageListener
     * before such a load, since setDate calls it without a null check.
     */
    public MemberCountListener pageListener;

    /**
     * Stores the four strings under keys param1 to param4 in the arguments Bundle, which the
     * system keeps when it recreates the fragment and which onCreate reads back.
     */
    public static MemberFragment newInstance(String param1, String param2, String param3, String param4) {
        MemberFragment fragment = new MemberFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        return fragment;
    }


    public void setPageListener(MemberCountListener listener) {
        this.pageListener = listener;
    }

    /**
     * EventBus registration here is paired with unregistration in onDestroy, which keeps one
     * registration per fragment instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
            thirdParam = getArguments().getString("param3");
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
        // Order matters: setDate's callbacks use memberAdapter and binding.refresh, which exist
        // only after setupViews.
        setupViews(); // 配置视图
        setDate(); // 加载数据
    }

    // 配置视图相关代码
    public final void setupViews() {
        // The signed-in user's id is read through ShareUtils under ConstantUtil.USER_ID, with an
        // empty string when none is stored.
        userId = ShareUtils.getString(getContext(), ConstantUtil.USER_ID, "");

        // 初始化适配器
        if (fourthParam.equals("3")) {
            // A fourthParam of "3" builds the adapter with the argument 1, and every other value
            // uses the default constructor. A null fourthParam cannot reach this comparison
            // safely, so the argument is required.
            memberAdapter = new MemberAdapter(1);
        } else {
            memberAdapter = new MemberAdapter();
        }

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(memberAdapter);

        // 配置刷新和加载更多
        binding.refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refresh sets page 1 so that the next setDate replaces all rows rather than appending.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1; // 重置页码
                refreshList(); // 刷新列表
            }
        });

        // The page is raised before the request. If that request fails, setDate lowers it again so
        // the next load-more retries the same page.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++; // 加载更多
                refreshList(); // 刷新列表
            }
        });

        memberAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The tapped record, read from the adapter data at this position. setDate fills
                // this adapter only with MemberReanBean record lists, which makes the cast hold.
                MemberReanBean.DataBean.RecordsBean bean = (MemberReanBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_watch:
                        // An isAttention value of 0 or 3 follows the user, and any other value (1,
                        // 2 or unexpected ones) unfollows. On success the list reloads from page 1
                        // and MEMBER_REFUSH is posted; on error the message is shown as a long
                        // toast.
                        if (bean.getIsAttention() == 0 || bean.getIsAttention() == 3) {
                            HttpGetMessage.getInstance().attentionUser(bean.getUserId(), new ModelCallback<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean baseBean) {
                                    // The list reloads from page 1. The
                                    // MEMBER_REFUSH event is tagged with fourthParam so that
                                    // fragments whose onClickEvent matches it reload from page 1.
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
                    case R.id.tv_post:
                        // state becomes 1 when isAttention is 1, 2 or 3, and stays 0 otherwise.
                        // For example, isAttention 3 sends state 1 even though a tv_watch click on
                        // the same row would follow.
                        int state = 0;
                        if (bean.getIsAttention() == 1 || bean.getIsAttention() == 2 || bean.getIsAttention() == 3) {
                            state = 1;
                        }
                        // Arguments in order are secondParam, the signed-in userId, the row's
                        // userId, firstParam and state. On success it shows a short toast, reloads
                        // from page 1 and posts MEMBER_REFUSH tagged with fourthParam.
                        PublishModle.getInstance().pubEntUser(getSecondParam(), getUserId(), bean.getUserId(), getFirstParam(), state, new ModelCallback<BaseBean>() {

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                ToastUtil.toastShortMessage("发送成功");
                                pageIndex = 1;
                                refreshList();
                                EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MEMBER_REFUSH, null, getFourthParam()));
                            }

                            @Override
                            public void onError(String message) {

                            }

                            @Override
                            public void onFailure(String errorMsg) {

                            }
                        });
                        break;
                    case R.id.tv_friends:
                        // isFriend 1 opens a chat and 0 opens AddFridenActivity with the source
                        // label and the target's id. Any other value leaves the click without
                        // effect.
                        if (bean.getIsFriend() == 1) {
                            TUIUtils.startChat(bean.getUserId(), bean.getNickName(), 1);
                        } else if (bean.getIsFriend() == 0) {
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
        // Runs on the main thread for MEMBER_REFUSH events whose data matches fourthParam by
        // Objects.equals. It restarts at page 1, so the list is replaced rather than extended.
        if (event.type == ClickEvent.EventType.MEMBER_REFUSH && Objects.equals(event.data, fourthParam)) {
            pageIndex = 1;
            setDate();
        }
    }

    // 加载数据方法，独立于视图配置
    public final void setDate() {
        // Requests pageIndex as a string with a fixed "1000" argument plus firstParam, secondParam
        // and fourthParam. Records on page 1 replace the rows, and records on later pages append.
        PublishModle.getInstance().getUserListForPublishDetai(pageIndex + "", "1000", firstParam, secondParam, fourthParam, new ModelCallback<MemberReanBean>() {
            @Override
            public void onSuccess(MemberReanBean memberReanBean) {
                // When records is null the adapter and listener are skipped, yet the refresh and
                // load-more indicators are still finished below.
                if (memberReanBean.getData().getRecords() != null) {
                    if (getPageIndex() > 1) {
                        getMemberAdapter().addData(memberReanBean.getData().getRecords());
                    } else {
                        getMemberAdapter().setNewData(memberReanBean.getData().getRecords());
                    }
                    getMemberAdapter().notifyDataSetChanged();

                    // This reports the server's total rather than the page size. For example, a
                    // type of "1" with a total of 40 calls onMemberCountLoaded(1, 40). fourthParam
                    // must parse as a decimal int.
                    getPageListener().onMemberCountLoaded(Integer.parseInt(getFourthParam()), memberReanBean.getData().getTotal()); // 通知 Fragment 总人数
                }
                binding.refresh.finishRefresh(); // 成功后结束刷新
                binding.refresh.finishLoadMore(); // 成功后获取是否还能进行加载
            }

            @Override
            public void onError(String message) {
                // Only pages above 1 are rolled back, so pageIndex never drops below 1. Both
                // indicators are then finished so that neither gesture stays spinning.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                binding.refresh.finishRefresh(false); // 失败后结束刷新
                binding.refresh.finishLoadMore();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                binding.refresh.finishRefresh(false); // 失败后结束刷新
                binding.refresh.finishLoadMore();

            }
        });
    }

    /**
     * Refresh, load-more, row actions and the event handler reach setDate with pageIndex already
     * set by the caller.
     */
    private void refreshList() {
        setDate();
    }

    private int getPageIndex() {
        return pageIndex;
    }

    // 获取 secondParam
    private String getSecondParam() {
        return secondParam;
    }

    // 获取 userId
    private String getUserId() {
        return userId;
    }

    // 获取 firstParam
    private String getFirstParam() {
        return firstParam;
    }

    // 获取 fourthParam
    private String getFourthParam() {
        return fourthParam;
    }

    // 获取 memberAdapter
    private MemberAdapter getMemberAdapter() {
        return memberAdapter;
    }

    // 获取 pageListener
    private MemberCountListener getPageListener() {
        return pageListener;
    }

    // 按类型回调成员总数
    public interface MemberCountListener {
        /**
         * type is parseInt(fourthParam) and total is the record total the server reports for that
         * query.
         */
        void onMemberCountLoaded(int type, int total);
    }
}
