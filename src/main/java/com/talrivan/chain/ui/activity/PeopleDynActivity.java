/*
 * Shows a paged feed of dynamics in one of three scopes, picked from intent extras: the signed-in
 * user's feed when there are no extras, one person's feed for "id", or a group's feed for
 * "groupid" with a member filter panel. initViews binds the views and the member panel. initEvents
 * routes taps on feed items to a web page, a card detail or a user feed, then calls initDynamics,
 * which reads the extras, loads page 1 and installs the refresh and load-more listeners.
 * pageIndex, isMak and those listeners are shared state: picking a group member swaps in listeners
 * bound to that member, and picking the "全部" entry reruns initDynamics to restore the group-wide
 * ones.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.GroupDynamicAdapter;
import app.adapter.GroupMemberAdapter2;

public class PeopleDynActivity extends BaseActivity {

    private ConstraintLayout notSearch;
    private ViewGroup topTit;
    private TextView titTitle;
    private RecyclerView recyclerGroup;
    /**
     * The single feed adapter that every loader writes into; page 1 replaces its data and later
     * pages append to it.
     */
    GroupDynamicAdapter dynAdapter;
    private SmartRefreshLayout smartlay;
    /**
     * 1-based page number sent with each request; page 1 resets it, and load-more raises it before
     * the request and lowers it again when the request fails.
     */
    int pageIndex;
    /**
     * Filled by initDynamics: userid comes from stored preferences (defaulting to ""), friendid
     * from the "id" extra and roopid from the "groupid" extra; their null/non-null pattern picks
     * the feed scope.
     */
    private String userid,friendid,roopid;
    private ImageView topReturn;
    private TextView tvNotSearch;
    private ImageView notFriend;
    private ConstraintLayout groupTit;
    private TextView tvDynType;
    private ImageView ivDynType;
    private ConstraintLayout groupLay;
    private RecyclerView groupRecyc;
    GroupMemberAdapter2 groupMemberAdapter;
    /**
     * Set to the userId of the member picked in the filter panel; its initial value equals the
     * userId given to the synthetic all-members entry.
     */
    public String selectedType = "全部";
    /**
     * Starts at 1, so the own-user and group feeds always allow refresh and paging; only the
     * branch for another person's feed overwrites it from the server, and any other value turns
     * refresh and load-more into no-ops.
     */
    private Integer isMak = 1;  //是否是好友 1:是， 0：否

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_dyn;
    }

    @Override
    public void initViews() {
        notSearch = (ConstraintLayout) findViewById(R.id.not_search);
        topTit = (ViewGroup) findViewById(R.id.top_tit);
        titTitle = (TextView) findViewById(R.id.top_title);
        topReturn = (ImageView) findViewById(R.id.top_return);
        smartlay = (SmartRefreshLayout) findViewById(R.id.smartlay);
        // Classic header and footer give the pull-to-refresh and load-more indicators used by the
        // listeners that initDynamics installs.
        smartlay.setRefreshHeader(new ClassicsHeader(this));
        smartlay.setRefreshFooter(new ClassicsFooter(this));

        recyclerGroup = (RecyclerView) findViewById(R.id.recycler_group);
        recyclerGroup.setLayoutManager(new LinearLayoutManager(this));
        dynAdapter = new GroupDynamicAdapter();
        recyclerGroup.setAdapter(dynAdapter);
        notFriend = (ImageView) findViewById(R.id.not_friend);
        tvNotSearch = (TextView) findViewById(R.id.not_search_txt);
        groupTit = (ConstraintLayout) findViewById(R.id.group_title);
        tvDynType = (TextView) findViewById(R.id.tv_dyn_type);
        ivDynType = (ImageView) findViewById(R.id.iv_dyn_type);
        groupLay = (ConstraintLayout) findViewById(R.id.group_layout);
        groupRecyc = (RecyclerView) findViewById(R.id.group_recyc);
        // The member adapter gets its data from selectGroupMembers in the group branch of
        // initDynamics; until then the panel is empty.
        groupMemberAdapter = new GroupMemberAdapter2(this);
        groupRecyc.setLayoutManager(new LinearLayoutManager(this));
        groupRecyc.setAdapter(groupMemberAdapter);
        // The group title toggles the member panel; the label color and arrow drawable track the
        // panel state, blue with an up arrow when open and grey with a down arrow when closed.
        groupTit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (groupLay.getVisibility() == View.GONE){
                    groupLay.setVisibility(View.VISIBLE);
                    tvDynType.setTextColor(getResources().getColor(R.color.dylist));
                    ivDynType.setImageDrawable(getResources().getDrawable(R.drawable.condition_up_blue));
                }else {
                    groupLay.setVisibility(View.GONE);
                    ivDynType.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                    tvDynType.setTextColor(getResources().getColor(R.color.notdylist));
                }
            }
        });
        // Choosing a member closes the panel, restores the closed look and reloads the feed,
        // either for the whole group or for the chosen member only.
        groupMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 of this data is the synthetic all-members entry added in
                // initDynamics; the other rows are the server's members.
                GroupMemberBean.DataBean record = (GroupMemberBean.DataBean) adapter.getData().get(position);
                selectedType = record.getUserId();
                groupLay.setVisibility(View.GONE);
                // Redraws the member rows after the selection changes.
                groupMemberAdapter.notifyDataSetChanged();
                tvDynType.setTextColor(getResources().getColor(R.color.notdylist));
                ivDynType.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                // the "全部" entry stands for all members of the group
                if(record.getUserId().equals("全部")){
                    // Reruns the whole group branch: friendid is still null and roopid is set, so
                    // it fetches the members again, loads group page 1 and puts back the
                    // group-wide refresh and load-more listeners.
                    initDynamics();
                    // Set after initDynamics because that method never touches tvDynType, so this
                    // label stays.
                    tvDynType.setText("群聊成员");
                }else {
                    // Reset here so the first load-more after this page-1 request asks for page 2
                    // of this member's feed.
                    pageIndex = 1;
                    tvDynType.setText(record.getNicknameInGroup());
                    // Member-only request: page 1, size 10, no group id, the member's userId and
                    // the viewer's id, using the overload that takes the extra int argument.
                    HttpGetMessage.getInstance().imdynamiclist("1", "10",null,
                            record.getUserId(), userid, 1, new ModelCallback<HomeGroupDynamicListBean>() {
                        @Override
                        public void onSuccess(HomeGroupDynamicListBean data) {
                            // With records, the list is replaced and the empty state hidden; with
                            // none, the list is cleared and status 3, 2 or 1 picks the hint text,
                            // while any other status leaves the empty-state view as it was.
                            if (data.getData().getRecords().size()>0){
                                notSearch.setVisibility(View.GONE);
                                dynAdapter.setNewData(data.getData().getRecords());
                                dynAdapter.notifyDataSetChanged();
                            }else {
                                dynAdapter.setNewData(null);
                                dynAdapter.notifyDataSetChanged();
                                if (data.getData().getStatus() == 3) {
                                    notSearch.setVisibility(View.VISIBLE);
                                    tvNotSearch.setText("查看群成员电子名片，可以监测群成员所在企业信息，监测成功后，您可以在此处看到企业动态内容");
                                }else if (data.getData().getStatus() == 2) {
                                    notSearch.setVisibility(View.VISIBLE);
                                    tvNotSearch.setText("群成员暂无企业信息");
                                }else if (data.getData().getStatus() == 1) {
                                    notSearch.setVisibility(View.VISIBLE);
                                    tvNotSearch.setText("暂无任何企业动态");
                                }
                            }
                        }

                        // Errors here leave the current list and empty-state view untouched.
                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                    // Replaces the refresh listener set by initDynamics, so pull-to-refresh
                    // reloads page 1 of this member's feed until another member is picked; the
                    // captured record fixes which member.
                    smartlay.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                            pageIndex = 1;
                            HttpGetMessage.getInstance().imdynamiclist(pageIndex + "", "10",null,
                                    record.getUserId(), userid, 1, new ModelCallback<HomeGroupDynamicListBean>() {
                                @Override
                                public void onSuccess(HomeGroupDynamicListBean data) {
                                    if (data.getData().getRecords().size() > 0) {
                                        dynAdapter.setNewData(data.getData().getRecords());
                                        dynAdapter.notifyDataSetChanged();
                                    } else {
                                        dynAdapter.setNewData(null);
                                        dynAdapter.notifyDataSetChanged();
                                    }
                                    // Ends the refresh animation after a 100 ms delay, whether or
                                    // not records came back.
                                    smartlay.finishRefresh(100);
                                }

                                @Override
                                public void onError(String error) {
                                    ToastUtil.toastLongMessage(error );
                                    // Marks the refresh as failed after the error toast; the list
                                    // keeps its previous content.
                                    smartlay.finishRefresh(false);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastLongMessage( msg );
                                    smartlay.finishRefresh(false);
                                }
                            });

                        }
                    });
                    // Replaces the group-wide load-more listener in the same way, paging through
                    // the chosen member's feed.
                    smartlay.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            // Raised before the request so the call asks for the next page; both
                            // failure callbacks undo this, so a retry asks for the same page
                            // again.
                            pageIndex++;
                            HttpGetMessage.getInstance().imdynamiclist(pageIndex + "", "10",null,
                                    record.getUserId(), userid, 1, new ModelCallback<HomeGroupDynamicListBean>() {
                                @Override
                                public void onSuccess(HomeGroupDynamicListBean data) {
                                    if (data.getData().getRecords().size() > 0) {
                                        // Appends rather than replaces, so the adapter builds up
                                        // every page loaded so far.
                                        dynAdapter.addData(data.getData().getRecords());
                                        dynAdapter.notifyDataSetChanged();
                                    }
                                    // Paging stops once the loaded count reaches the server total:
                                    // with total 23 and page size 10, page 2 leaves 20 < 23 and
                                    // more can load, while page 3 brings 23 and ends loading with
                                    // no more data.
                                    if (dynAdapter.getData().size() >= data.getData().getTotal()) {
                                        //设置 是否加载全部内容
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    pageIndex--;
                                    ToastUtil.toastLongMessage( error );
                                    smartlay.finishLoadMore(false);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    pageIndex--;
                                    ToastUtil.toastLongMessage( msg );
                                    smartlay.finishLoadMore(false);
                                }
                            });

                        }
                    });
                }

            }
        });
        // Tapping the open panel's background closes it and restores the closed look, in the same
        // way as the title toggle.
        groupLay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (groupLay.getVisibility() == View.GONE){
                    groupLay.setVisibility(View.VISIBLE);
                    tvDynType.setTextColor(getResources().getColor(R.color.dylist));
                    ivDynType.setImageDrawable(getResources().getDrawable(R.drawable.condition_up_blue));
                }else {
                    ivDynType.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                    tvDynType.setTextColor(getResources().getColor(R.color.notdylist));
                    groupLay.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * The back button's handler; it only finishes this activity.
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public void initEvents() {
        intervalTop(topTit);
        // The back arrow finishes the activity through closeActivity.
        RxViewUtil.RxViewOnclick(topReturn, () -> closeActivity());

        // Routes child taps on feed rows: rows with a non-empty company name are company dynamics,
        // and rows with an empty one are personal dynamics tied to a card.
        dynAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeGroupDynamicListBean.RecordsBean record = (HomeGroupDynamicListBean.RecordsBean) adapter.getData().get(position);
                // An empty company name sends the tap to the card and user branch below.
                if (!record.getCompanyName().equals("")) {
                    // The company name opens the H5 company info page; the company id is wrapped
                    // in a TypegdBean, turned to JSON with Gson, Base64-encoded with NO_WRAP so no
                    // line breaks end up in the URL, and passed as the webCode query value.
                    if (view.getId() == R.id.tv_companyName) {
                        TypegdBean webviewBean;
                        webviewBean = new TypegdBean(record.getCompanyId());
                        Gson gson = new Gson();
                        String webviewBeanjson = gson.toJson(webviewBean);
                        String encodedOne = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                        Intent intent = new Intent(PeopleDynActivity.this, WebViewActivity.class);
                        String url = ConstantUtil.BASE_H5 + "comInfo";
                        String jumpUrl1 = url + "?webCode=" + encodedOne;
                        intent.putExtra("url", jumpUrl1);
                        startActivity(intent);
                    }else if (view.getId() == R.id.tv_item_group_title || view.getId() == R.id.layout) {
                        // The null check comes before the switch because switching on a null
                        // String throws a NullPointerException.
                        if (record.getSrcTable() == null) {
                            ToastUtil.toastLongMessage("该类型的动态详情正在补充中");
                            return;
                        }
                        // The listed source tables fall through to one shared branch that opens
                        // the detail page; any other table only shows the same toast as a null
                        // table.
                        switch (record.getSrcTable()) {
                            case "company_equity_pledged_stock":  //股权预质押通知
                            case "judrisk_executed":  //被执行人
                            case "company_shareholder":  //新增股东
                            case "judrisk_courtsession":  //开庭公告
                            case "judrisk_debt":
                            case "credit_labor_arb":  //劳动仲裁
                            case "credit_env_punish":  //环保处罚
                            case "credit_gov_talk":  //政府约谈
                            case "credit_tax_own":  //欠税公告
                            case "credit_tax_punish":  //税务处罚
                            case "judrisk_bankruptcy_rest":
                            case "credit_pro_recall":  //产品召回
                                TypegdBean webviewBean1;
                                // The detail payload carries the company id, the record id and the
                                // source table, plus a fixed 0.0 as the fourth argument.
                                webviewBean1 = new TypegdBean(record.getCompanyId(), record.getId(), record.getSrcTable(), 0.0);
                                Gson gson1 = new Gson();
                                String webviewBeanjson1 = gson1.toJson(webviewBean1);
                                Log.i("mira", "webviewBeanjson---" + webviewBeanjson1);
                                String encodedOne1 = Base64.encodeToString(webviewBeanjson1.getBytes(), Base64.NO_WRAP);
                                Intent intent1 = new Intent(PeopleDynActivity.this, WebViewActivity.class);
                                // Same encoding as the company page, but aimed at the H5 dynamic
                                // detail path.
                                String url1 = ConstantUtil.BASE_H5 + "dynamicDetaile";
                                String jumpUrl2 = url1 + "?webCode=" + encodedOne1;
                                intent1.putExtra("url", jumpUrl2);
                                startActivity(intent1);
                                break;
                            default:
                                ToastUtil.toastLongMessage("该类型的动态详情正在补充中");
                        }
                    }
                } else {
                    // For a personal dynamic, the title first fetches the card to confirm it still
                    // exists; only a response with a non-null id opens CardDetailActivity.
                    if (view.getId() == R.id.tv_item_group_title) {
                        HttpGetMessage.getInstance().getVcardDetailById(record.getCardId(), new ModelCallback<CardHaveBean>() {
                            @Override
                            public void onSuccess(CardHaveBean data) {
                                // A null id, an error and a failure all show the same "card
                                // missing" toast, so the user sees one message for all three.
                                if (data.getData().getId() == null) {
                                    ToastUtil.toastShortMessage("电子名片不见了~");
                                } else {
                                    Intent intent = new Intent(PeopleDynActivity.this, CardDetailActivity.class);
                                    // Passes the record's card id, not the fetched data;
                                    // CardDetailActivity loads the card again itself from that id.
                                    intent.putExtra("id", record.getCardId());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastShortMessage("电子名片不见了~");
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastShortMessage("电子名片不见了~");
                            }
                        });
                    }else if (view.getId() == R.id.layout ){
                        // The row opens UserDynActivity with the whole record as the "data" extra,
                        // which compiles only because the record type is Serializable or
                        // Parcelable.
                        Intent intent = new Intent(PeopleDynActivity.this, UserDynActivity.class);
                        intent.putExtra("data", record);
                        startActivity(intent);
                    }
                }
            }
        });
        // First feed load, done after the item routing is in place.
        initDynamics();
    }

    /**
     * Reads the intent extras each time it runs: no extras gives the user's own feed, "id" alone
     * gives one person's feed, and "groupid" alone gives the group feed. With both extras set, no
     * branch runs and no first page is requested, but the listeners below are still installed.
     */
    private void initDynamics() {
        // Hidden first so a reload does not keep the empty state from an earlier result.
        notSearch.setVisibility(View.GONE);
        pageIndex = 1;
        userid = ShareUtils.getString(PeopleDynActivity.this, ConstantUtil.USER_ID, "");
        friendid = getIntent().getStringExtra("id");
        roopid = getIntent().getStringExtra("groupid");
        // Own feed: no group id and no friend id, using the five-argument overload.
        if (friendid == null && roopid == null) {
            titTitle.setText("动态");
            HttpGetMessage.getInstance().imdynamiclist("1", "10",null, null, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                @Override
                public void onSuccess(HomeGroupDynamicListBean data) {
                    if (data.getData().getRecords().size()>0){
                        // Also hides the not-friend image, in case an earlier run had shown it.
                        notFriend.setVisibility(View.GONE);
                        notSearch.setVisibility(View.GONE);
                        dynAdapter.setNewData(data.getData().getRecords());
                        dynAdapter.notifyDataSetChanged();
                    }else {
                        notSearch.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        } else if (friendid != null && roopid == null){
            // An "id" equal to the signed-in user's own id loads that feed directly and titles it
            // with the stored user name, skipping the friendship lookup.
            if (friendid.equals(userid)) {
                titTitle.setText(ShareUtils.getString(PeopleDynActivity.this, ConstantUtil.USER_NAME, "") + "的动态");
                HttpGetMessage.getInstance().imdynamiclist("1", "10",null, friendid, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean data) {
                        if (data.getData().getRecords().size()>0){
                            dynAdapter.setNewData(data.getData().getRecords());
                            dynAdapter.notifyDataSetChanged();
                        }else {
                            notSearch.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            } else {
                // For anyone else, the small card info is fetched first; roopid is always null on
                // this branch. Its isFriend value decides whether the feed may load and sets isMak
                // for the later refresh and load-more calls.
                HttpGetMessage.getInstance().getSmallVcardInfoByUserId(roopid, friendid, "2", new ModelCallback<SmallVcardBean>() {
                    @Override
                    public void onSuccess(SmallVcardBean data) {
                        isMak = data.getData().getIsFriend();
                        // The title uses the friend remark when it is non-empty and falls back to
                        // the nickname otherwise.
                        titTitle.setText(((data.getData().getFriendRemark()).equals("") ? data.getData().getNickName() : data.getData().getFriendRemark()) + "的动态");
                        if (isMak == 1) {
                            HttpGetMessage.getInstance().imdynamiclist("1", "10",null, friendid, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                                @Override
                                public void onSuccess(HomeGroupDynamicListBean data) {
                                    if (data.getData().getRecords().size()>0){
                                        dynAdapter.setNewData(data.getData().getRecords());
                                        dynAdapter.notifyDataSetChanged();
                                    }else {
                                        // Status 2 and status 0 get their own hint texts; any
                                        // other status with no records leaves the empty-state view
                                        // hidden.
                                        if (data.getData().getStatus() == 2) {
                                            notSearch.setVisibility(View.VISIBLE);
                                            tvNotSearch.setText("关注好友后，好友更新电子名片，您可以在此处看到动态内容\n\n查看好友电子名片，可以监测好友所在企业信息，监测成功后，您可以在此处看到企业动态内容。");
                                        }else if(data.getData().getStatus() == 0){
                                            notSearch.setVisibility(View.VISIBLE);
                                            tvNotSearch.setText("暂无动态");
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {

                                }

                                @Override
                                public void onFailure(String msg) {

                                }
                            });
                        }else {
                            // For a non-friend, the list is cleared and the not-friend image shown
                            // instead; because isMak is no longer 1, later pulls only stop their
                            // animation.
                            dynAdapter.setNewData(null);
                            dynAdapter.notifyDataSetChanged();
                            notFriend.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        }else if (friendid == null && roopid != null){
            // Group names longer than 8 characters are cut for the title: a 12-character name
            // becomes its first 8 characters plus "...", and a name of 8 or fewer is kept whole.
            String roopName = getIntent().getStringExtra("groupName");
            String copName = "";
            if (roopName.length()>8){
                copName = roopName.substring(0,8)+"...";
            }else {
                copName = roopName;
            }
            // Only the group scope shows the member filter title.
            groupTit.setVisibility(View.VISIBLE);
            HttpGetMessage.getInstance().selectGroupMembers(roopid, userid, new ModelCallback<GroupMemberBean>() {
                @Override
                public void onSuccess(GroupMemberBean data) {
                    // A synthetic first entry whose userId is "全部" is put at index 0; the member
                    // click handler checks for that exact value to restore the group-wide feed.
                    GroupMemberBean.DataBean bean = new GroupMemberBean.DataBean();
                    bean.setNicknameInGroup("全部");
                    bean.setRole("全部");
                    bean.setUserId("全部");
                    data.getData().add(0,bean);
                    groupMemberAdapter.setNewData(data.getData());
                    groupMemberAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage( error );
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage( msg );
                }
            });
            // Set straight away, without waiting for the member list to load.
            titTitle.setText(copName + "的动态");
            // Group-wide request: page 1, size 10, the group id and no friend id.
            HttpGetMessage.getInstance().imdynamiclist("1", "10",roopid, friendid, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                @Override
                public void onSuccess(HomeGroupDynamicListBean data) {
                    if (data.getData().getRecords().size()>0){
                        dynAdapter.setNewData(data.getData().getRecords());
                        dynAdapter.notifyDataSetChanged();
                    }else {
                        notSearch.setVisibility(View.VISIBLE);
                        // Without records, status 1, 2 or 3 picks a specific hint, and any other
                        // status shows the generic "no dynamics" text.
                        int status = data.getData().getStatus();
                        if (status == 1) {
                            tvNotSearch.setText("暂无任何企业动态");
                        } else if (status == 2) {
                            tvNotSearch.setText("群成员暂无企业信息");
                        } else if (status == 3) {
                            tvNotSearch.setText("查看群成员电子名片，可以监测群成员所在企业信息，监测成功后，您可以在此处看到企业动态内容。");
                        } else {
                            tvNotSearch.setText("暂无动态");
                        }
                    }
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
        // Installed on every run, so it replaces any member-specific listener. It reads roopid and
        // friendid when the pull happens, so it keeps serving whichever scope initDynamics set
        // last.
        smartlay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When isMak is not 1 (a non-friend's feed), the pull only ends its animation and
                // no request is made.
                if (isMak != 1){
                    smartlay.finishRefresh(100);
                }else {
                    pageIndex = 1;
                    HttpGetMessage.getInstance().imdynamiclist(pageIndex + "", "10",roopid,
                            friendid, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean data) {
                                if (data.getData().getRecords().size() > 0) {
                                    dynAdapter.setNewData(data.getData().getRecords());
                                    dynAdapter.notifyDataSetChanged();
                                } else {
                                    dynAdapter.setNewData(null);
                                    dynAdapter.notifyDataSetChanged();
                                }
                                // Delayed finish, as in the member refresh; an empty result clears
                                // the list instead of keeping stale rows.
                                smartlay.finishRefresh(100);
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error );
                                smartlay.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage( msg );
                                smartlay.finishRefresh(false);
                            }
                        });
                }

            }
        });
        // Group, own and friend paging, with the same no-op guard for non-friends.
        smartlay.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isMak != 1){
                    refreshLayout.finishLoadMore();
                }else {
                    // Raised first and lowered in both failure callbacks, so a failed page is
                    // asked for again on the next pull.
                    pageIndex++;
                    HttpGetMessage.getInstance().imdynamiclist(pageIndex + "", "10", roopid, friendid, userid, new ModelCallback<HomeGroupDynamicListBean>() {
                        @Override
                        public void onSuccess(HomeGroupDynamicListBean data) {
                            if (data.getData().getRecords().size() > 0) {
                                dynAdapter.addData(data.getData().getRecords());
                                dynAdapter.notifyDataSetChanged();
                            }
                            // Ends paging once the appended rows reach the server total, by the
                            // same count check used in the member listener.
                            if (dynAdapter.getData().size() >= data.getData().getTotal()) {
                                //设置 是否加载全部内容
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(String error) {
                            pageIndex--;
                            ToastUtil.toastLongMessage( error );
                            smartlay.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(String msg) {
                            pageIndex--;
                            ToastUtil.toastLongMessage( msg );
                            smartlay.finishLoadMore(false);
                        }
                    });
                }



            }
        });

    }
}
