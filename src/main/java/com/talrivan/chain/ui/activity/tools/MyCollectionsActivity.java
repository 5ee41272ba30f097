/*
 * Screen that lists saved collection entries from the server ten at a time, with keyword search,
 * type and business filters, a recently-used view, and single or multi-row deletion. Each query
 * path sets page, keyword, typeFilter and businessFilter and then calls loadCollections, or
 * loadRecentUsed for the recent view. The recentMode flag that these two leave behind decides
 * which one pull-to-refresh, load-more and the reload after a delete will call. Filter choices are
 * stored as "type,name" strings through a SearchHistoryManager, and loadClickRecords counts them
 * to relabel the two quick-filter buttons. Long-pressing a row opens a popup that either deletes
 * that row or switches the adapter into a check-box edit mode, whose selection feeds
 * deleteSelected.
 */
package com.talrivan.chain.ui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.ui.activity.publish.PublishDetailsActivity;
import com.talrivan.chain.ui.activity.search.PolicyDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.ClickRecordBean;
import com.tencent.qcloud.tuicore.bean.MyCollectionCancelReq;
import com.tencent.qcloud.tuicore.bean.MyCollectionReq;
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.RecordFilterBean;
import com.tencent.qcloud.tuicore.bean.RequestRecentlyBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.search.SearchHistoryManager;
import app.cart.adapter.MyCollectionAdapter;
import app.cart.adapter.TagCollectOneAdapter;
import app.cart.adapter.TagCollectTwoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 我的收藏Activity
 */
public class MyCollectionsActivity extends BaseActivity {

    //= ================================================== 控件 ==========================================================
    public SearchHistoryManager collectionModel;// 点击记录的model
    public TextView titleText; // 标题
    public AVLoadingIndicatorView loadingView; // 加载动画View
    public ViewGroup topBarLayout;
    public ImageView returnIcon;
    /**
     * Made visible only by enterEditMode; tapping it calls exitEditMode, which hides it again.
     */
    public TextView rightText;
    public ConstraintLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView collectRecycler;
    /**
     * Bottom bar holding the delete icon; enterEditMode shows it, while exitEditMode and
     * showEmptyState hide it.
     */
    public LinearLayout delCollectLayout;
    public ImageView delCollectIcon;

    // 白色搜索显示时的控件
    public ConstraintLayout searchLayout;
    public ConstraintLayout searchLayout1;

    // 灰色搜索显示时的控件
    public ConstraintLayout searchLayout2;
    /**
     * Optional icon in front of the gray header's label; setSearchHeader hides it when passed icon
     * 0.
     */
    public ImageView searchLeftIcon;
    public TextView searchContentText;
    public ImageView searchRightIcon;
    /**
     * Shows the text built by setTotalCountText; edit mode makes it INVISIBLE and puts
     * clickNumText in its place.
     */
    public TextView searchNumText;
    public EditText searchInput;
    /**
     * Visible only while the input holds text, kept in step by the TextWatcher in bindListeners.
     */
    public ImageView clearSearchIcon;

    // 快速搜索控件
    public RelativeLayout filterLayout;
    public TextView recentText, filterText;
    /**
     * Quick-filter labels. loadClickRecords overwrites their text with the names of the first and
     * second entries of clickRecords, and searchImgVideo and searchFile read that text back to
     * pick a filter code.
     */
    public TextView imgVideoText, fileText;
    public LinearLayout moreTypeLayout;
    public ImageView filterIcon;

    // 筛选下拉的view
    public LinearLayout popViewLayout;
    public LinearLayout popBottomLayout;
    /**
     * Filled in initFilterLists: the first shows typeFilters in one horizontal row, the second
     * shows businessFilters in a four-column grid.
     */
    public RecyclerView popRecycler1, popRecycler2;

    // 多选编辑时的选中数量
    public TextView clickNumText;

    //= ================================================== 变量 ==========================================================
    public MyCollectionAdapter collectAdapter;
    /**
     * A new window is stored here on each long press; both popup actions in handleListView dismiss
     * whichever window this field holds.
     */
    public PopupWindow popupWindow;
    public TagCollectOneAdapter typeFilterAdapter; // 类型筛选的adapter
    public TagCollectTwoAdapter fileFilterAdapter; // 业务筛选的adapter

    // 默认为false
    public boolean recentMode = false;
    // 默认page为1
    public int page = 1;
    /**
     * Empty means loadCollections leaves the business field off the request; otherwise it holds a
     * businessFilters code such as "3". Each filter handler that sets one of typeFilter and
     * businessFilter clears the other.
     */
    public String businessFilter = "";    // 业务类型
    /**
     * A typeFilters code from "1" to "4", or empty for no type restriction.
     */
    public String typeFilter = "";    //数据类型
    /**
     * Set only from the search input, on the IME search action or through the clear icon; every
     * quick or panel filter choice clears it.
     */
    public String keyword = "";    //关键词

    // 点击后保存本地使用的
    public final int maxRecordCount = 100000;
    /**
     * One entry per distinct stored "type,name" string, rebuilt and sorted by loadClickRecords;
     * index 0 backs imgVideoText and index 1 backs fileText.
     */
    public ArrayList<ClickRecordBean> clickRecords = new ArrayList<>();
    /**
     * Keyed by the raw "type,name" string, with its count as text; loadClickRecords uses it so
     * that each distinct string enters clickRecords only once.
     */
    public Map<String, String> clickCountMap = new HashMap<>();

    // 下拉的筛选规则
    public List<RecordFilterBean> typeFilters = new ArrayList<>();
    /**
     * Both lists are filled by initFilterLists, and their names are also matched against the
     * quick-label text in searchImgVideo and searchFile.
     */
    public List<RecordFilterBean> businessFilters = new ArrayList<>();
    public int typeIndex = 0;
    public int businessIndex = 0;

    //= ================================================== 入口 ==========================================================
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_colletions;
    }

    /**
     * Binds every view field and the list adapter, then registers the history listener and reads
     * the stored filter records.
     */
    @Override
    public void initViews() {

        // 初始化控件
        collectionModel = new SearchHistoryManager(this, "collection");
        // Every findViewById here has to run before initEvents, whose listeners and click bindings
        // use these fields.
        loadingView = findViewById(R.id.loading_view);
        topBarLayout = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        returnIcon = findViewById(R.id.top_return);
        rightText = findViewById(R.id.top_right);
        emptyLayout = findViewById(R.id.ctl_not_val);

        searchLayout = findViewById(R.id.cl_search);
        searchLayout1 = findViewById(R.id.collect_search_cl_1);
        searchLayout2 = findViewById(R.id.collect_search_cl_2);

        searchLeftIcon = findViewById(R.id.iv_search_left);
        searchContentText = findViewById(R.id.tv_search_content);
        searchRightIcon = findViewById(R.id.iv_search_right);
        searchNumText = findViewById(R.id.tv_search_num);
        searchInput = findViewById(R.id.et_search_input);
        clearSearchIcon = findViewById(R.id.iv_clear_search);

        filterLayout = findViewById(R.id.cl_filter);
        recentText = findViewById(R.id.tv_recent);
        imgVideoText = findViewById(R.id.tv_img_video);
        fileText = findViewById(R.id.tv_file);
        moreTypeLayout = findViewById(R.id.ll_more_type);
        filterText = findViewById(R.id.tv_filter);
        filterIcon = findViewById(R.id.iv_filter);

        refreshLayout = findViewById(R.id.sr_record);
        collectRecycler = findViewById(R.id.rv_my_collect);

        delCollectLayout = findViewById(R.id.ll_del_collect);
        delCollectIcon = findViewById(R.id.iv_del_collect);

        // 初始化recycler
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadInitialCollections supplies the first page.
        collectAdapter = new MyCollectionAdapter(null);
        collectRecycler.setAdapter(collectAdapter);
        // 设置空布局
        collectAdapter.setEmptyView(R.layout.empty_view_collect);

        // 设置输入框的提示词
        searchInput.setHint("请输入关键词搜索");

        // 多选时的选中数量
        clickNumText = findViewById(R.id.tv_click_num);

        // 初始化筛选右部分类型的布局
        initMoreTypeViews();

        // 设置数据监听
        collectionModel.setListener(new SearchHistoryManager.SearchHistoryListener() {

            @Override
            public void onChanged() {
                // Re-reads and re-ranks the stored filter strings whenever the manager calls
                // onChanged, so the quick labels can follow new filter choices.
                loadClickRecords();
            }
        });
        // Initial read, so the quick labels reflect records already stored under the "collection"
        // name before any filter is used.
        loadClickRecords();

    }

    /**
     * Runs the setup that needs the views and adapter from initViews, ending with the first
     * unfiltered page request.
     */
    @Override
    public void initEvents() {

        // 设置标题
        titleText.setText("我的收藏");

        intervalTop(topBarLayout);

        // 初始化数据监听
        bindListeners();

        // 初始化点击事件
        bindClicks();

        // 设置第一次默认page为1,请求接口
        loadInitialCollections();
    }

    //= ================================================== 事件绑定 ==========================================================

    /**
     * 绑定监听事件
     */
    public final void bindListeners() {
        // 设置列表刷新的header和footer
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // One listener serves both gestures. recentMode, left by the last query, picks the
        // endpoint, and setting page to 1 on refresh makes the success handler replace the list
        // rather than append to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                if (recentMode) {
                    loadRecentUsed();
                    return;
                }
                loadCollections();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advanced before the request. The error handlers of both load methods step it
                // back, so a failed page is asked for again on the next load-more; for example,
                // page 3 failing returns page to 2.
                page++;
                if (recentMode) {
                    loadRecentUsed();
                    return;
                }
                loadCollections();
            }
        });


        // 清空文本框
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                clearSearchIcon.setVisibility(View.GONE);
                // Reads back the now-empty input, so keyword becomes empty and the reload runs
                // with no keyword and no filters.
                keyword = searchInput.getText().toString();
                businessFilter = "";
                typeFilter = "";
                page = 1;
                loadCollections();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Closes the filter panel and the soft keyboard before searching.
                    hideMoreType();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // A keyword search always drops both filters, so the results match the keyword
                    // alone, starting again at page 1.
                    keyword = searchInput.getText().toString();
                    businessFilter = "";
                    typeFilter = "";
                    page = 1;
                    loadCollections();
                }
                // Returning false leaves the action to the default editor handling as well.
                return false;
            }
        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input switches back to the white, editable header.
                setSearchHeader(true, 0, "");
            }
        });
        // Only onTextChanged acts, keeping the clear icon visible exactly while the input is
        // non-empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    clearSearchIcon.setVisibility(View.GONE);
                } else {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Item点击事件监听
        collectAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every tapped row is reported as recently used, whatever its type. The save's
                // callbacks ignore the result, so a failed save changes nothing on screen.
                MyColletionListBean.DataBean.Records records = (MyColletionListBean.DataBean.Records) adapter.getItem(position);

                // 保存到最近使用
                RequestRecentlyBean requestRecentlyBean = new RequestRecentlyBean();
                requestRecentlyBean.setArea(records.getArea());
                requestRecentlyBean.setBelongId(records.getBelongId());
                requestRecentlyBean.setBusiness(records.getBusiness());
                requestRecentlyBean.setCompanyName(records.getCompanyName());
                requestRecentlyBean.setContent(records.getContent());
                requestRecentlyBean.setDynamicType(records.getDynamicType());
                requestRecentlyBean.setDynamicTypeName(records.getDynamicTypeName());
                requestRecentlyBean.setIssuingUnit(records.getIssuingUnit());
                // The record's url is sent as the logo path.
                requestRecentlyBean.setLogoPath(records.getUrl());
                requestRecentlyBean.setOrgId(records.getOrgId());
                requestRecentlyBean.setRecId(records.getRecId());
                requestRecentlyBean.setRecTime(records.getRecTime());
                requestRecentlyBean.setSrcCodes(records.getSrcCodes());
                requestRecentlyBean.setSrcTable(records.getSrcTable());
                requestRecentlyBean.setTitle(records.getTitle());
                requestRecentlyBean.setType(records.getType());
                requestRecentlyBean.setUserNickName(records.getUserNickname());
                saveRecentlyUsed(requestRecentlyBean);

                // 跳转到详情界面
                if (records.getType().equals("4")) {
                    // Business "1" opens the policy detail screen, passing belongId as reportId
                    // and isCollect as 1.
                    if (records.getBusiness().equals("1")) {
                        Intent intent = new Intent(MyCollectionsActivity.this, PolicyDetailActivity.class);
                        intent.putExtra("reportId", records.getBelongId());
                        intent.putExtra("isCollect", 1);
                        startActivity(intent);
                    } else if (records.getBusiness().equals("2")) {
                        // Business "2" opens the publish detail screen, keyed by belongId.
                        Intent intent = new Intent(MyCollectionsActivity.this, PublishDetailsActivity.class);
                        intent.putExtra("id", records.getBelongId());
                        startActivity(intent);
                    } else if (records.getBusiness().equals("3")) {
                        // Business "3" opens a web page only for the source tables listed below;
                        // an empty srcTable or any other table shows a toast instead.
                        if (!TextUtils.isEmpty(records.getSrcTable())) {
                            switch (records.getSrcTable()) {
                                case "company_equity_pledged_stock":
                                case "judrisk_executed":
                                case "company_shareholder":
                                case "credit_labor_arb":
                                case "credit_gov_talk":
                                case "judrisk_debt":
                                case "credit_tax_punish":
                                case "judrisk_courtsession":
                                case "judrisk_bankruptcy_rest":
                                case "credit_pro_recall":
                                case "credit_env_punish":
                                case "credit_tax_own":
                                    // Serialises org id, belong id and table, plus 0d, with Gson.
                                    // The JSON is then Base64-encoded and passed as the webCode
                                    // query parameter of the dynamicDetaile H5 page.
                                    TypegdBean webviewBean = new TypegdBean(records.getOrgId(), records.getBelongId(),
                                            records.getSrcTable(), 0d);
                                    Gson gson = new Gson();
                                    String wc = gson.toJson(webviewBean);
                                    // NO_WRAP keeps the encoded value on one line so it can be
                                    // appended to the URL as is; getBytes uses the platform
                                    // default charset, which is UTF-8 on Android.
                                    String result1 = Base64.encodeToString(wc.getBytes(), Base64.NO_WRAP);
                                    Intent intent = new Intent(MyCollectionsActivity.this, WebViewActivity.class);
                                    String url = ConstantUtil.BASE_H5 + "dynamicDetaile";
                                    intent.putExtra("url", url + "?webCode=" + result1);
                                    startActivity(intent);
                                    break;
                                default:
                                    showToast("该类型的动态详情正在补充中");
                                    break;
                            }
                        } else {
                            showToast("该类型的动态详情正在补充中");
                        }
                    } else if (records.getBusiness().equals("4")) {
                        // Business "4" needs both srcTable and srcCodes. It builds the webCode
                        // parameter from those two in the same way and targets the
                        // chainDynamicDetaile page; any other business code does nothing.
                        if (!TextUtils.isEmpty(records.getSrcTable())) {
                            if (!TextUtils.isEmpty(records.getSrcCodes())) {

                                TypegdBean webviewBean = new TypegdBean(records.getSrcTable(), records.getSrcCodes(), 0d);
                                Gson gson = new Gson();
                                String wc = gson.toJson(webviewBean);
                                Log.i("collect", "webviewBeanjson---" + wc);
                                String result1 = Base64.encodeToString(wc.getBytes(), Base64.NO_WRAP);
                                Intent intent = new Intent(MyCollectionsActivity.this, WebViewActivity.class);
                                String url = ConstantUtil.BASE_H5 + "chainDynamicDetaile";
                                intent.putExtra("url", url + "?webCode=" + result1);
                                startActivity(intent);

                            } else {
                                showToast("该类型的动态详情正在补充中");
                            }
                        } else {
                            showToast("该类型的动态详情正在补充中");
                        }

                    }
                }
            }
        });

        // ItemLongClick事件监听
        collectAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // No popup is offered while collectAdapter.isClick() is true.
                if (collectAdapter.isClick()) {
                    return false;
                }

                MyColletionListBean.DataBean.Records records = (MyColletionListBean.DataBean.Records)
                        adapter.getItem(position);
                // A one-element cancel list, so the popup's delete removes just this row,
                // identified by business and recId.
                List<MyCollectionCancelReq> cancelReqs = new ArrayList<>();
                MyCollectionCancelReq myCollectionCancelReq = new MyCollectionCancelReq();
                myCollectionCancelReq.setBusiness(records.getBusiness());
                myCollectionCancelReq.setRecId(records.getRecId());
                cancelReqs.add(myCollectionCancelReq);
                // 找对应的view
                View popView = findTypeItemView(records, position);
                showPopupMenu(popView, cancelReqs);

                return false;
            }
        });

        // Item子View点击事件
        collectAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyColletionListBean.DataBean.Records records = (MyColletionListBean.DataBean.Records) adapter.getItem(position);
                // The adapter's backing list, used to count checked rows before and after the
                // toggle.
                List<MyColletionListBean.DataBean.Records> records1 = (List<MyColletionListBean.DataBean.Records>) adapter.getData();
                switch (view.getId()) {
                    // All eleven check ids share one handler, so the check box in each row layout
                    // toggles the same isChceck flag.
                    case R.id.item_collection_type_1_check:
                    case R.id.item_collection_type_2_check:
                    case R.id.item_collection_type_3_check:
                    case R.id.item_collection_type_4_check:
                    case R.id.item_collection_type_5_check:
                    case R.id.item_collection_type_6_check:
                    case R.id.item_collection_type_7_check:
                    case R.id.item_collection_type_8_check:
                    case R.id.item_collection_type_9_check:
                    case R.id.item_collection_type_10_check:
                    case R.id.item_collection_type_11_check:
                        // 多选
                        int numChcked = Collections.frequency(records1.stream().map(MyColletionListBean.DataBean.Records::isChceck).collect(Collectors.toList()), true);
                        //选择数量大于最大限制
                        if (!records.isChceck() && numChcked >= 30) {
                            // Reached only when the tapped row is unchecked and 30 rows are
                            // already checked. Unchecking is always allowed, so at 30 a checked
                            // row can still be cleared, dropping the count to 29.
                            ToastUtil.toastLongMessage("最多可选择" + 30 + "个");
                            return;
                        }

                        // Flip first, then refresh and recount, so the delete icon and the counter
                        // reflect the new state.
                        records.setChceck(!records.isChceck());
                        // 更新点击后的样式
                        adapter.notifyDataSetChanged();

                        //选中数量
                        int ch = Collections.frequency(records1.stream().map(MyColletionListBean.DataBean.Records::isChceck).collect(Collectors.toList()), true);
                        // Any checked row switches to the active delete icon and none switches to
                        // the inactive one; deleteSelected opens no dialog when nothing is
                        // checked.
                        if (ch > 0) {
                            delCollectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_del_collect));
                        } else {
                            delCollectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_del_collectnot));
                        }
                        setSelectedCountText("" + ch);


                        break;
                }
            }
        });
    }

    //= ================================================== 方法 ==========================================================

    /**
     * 绑定点击事件
     */
    public final void bindClicks() {
        // Each lambda forwards one control to one handler below: toolbar, quick filters, panel
        // toggle, delete and reset.
        RxViewUtil.RxViewOnclick(returnIcon, () -> finishActivity());
        // The right toolbar text is made visible only in edit mode, so tapping it always means
        // leaving edit mode.
        RxViewUtil.RxViewOnclick(rightText, () -> onTopRightClick());
        RxViewUtil.RxViewOnclick(recentText, () -> searchRecent());
        RxViewUtil.RxViewOnclick(imgVideoText, () -> searchImgVideo());
        RxViewUtil.RxViewOnclick(fileText, () -> searchFile());
        RxViewUtil.RxViewOnclick(moreTypeLayout, () -> toggleMoreType());
        RxViewUtil.RxViewOnclick(delCollectIcon, () -> deleteSelected());
        // The icon on the right of the gray header returns to the unfiltered list.
        RxViewUtil.RxViewOnclick(searchRightIcon, () -> resetSearch());

    }

    private void finishActivity() {
        finish();
    }

    /**
     * 右侧文本点击
     */
    private void onTopRightClick() {
        exitEditMode();
    }

    /**
     * 删除选中时
     */
    private void deleteSelected() {
        // Builds one cancel request per checked row, in list order. isAll is true, so a successful
        // delete also leaves edit mode.
        List<MyCollectionCancelReq> cancelReqs = new ArrayList<>();
        List<MyColletionListBean.DataBean.Records> records = collectAdapter.getData();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isChceck()) {
                MyCollectionCancelReq data = new MyCollectionCancelReq(records.get(i).getBusiness(), records.get(i).getRecId());
                cancelReqs.add(data);
            }
        }
        // Without a checked row nothing happens, so the dialog never opens with an empty request.
        if (cancelReqs.size() > 0) {
            showDeleteDialog(cancelReqs, true);
        }
    }

    /**
     * 清除搜索
     */
    private void resetSearch() {
        // Clears the input text and both filters and returns to the white header, then reloads
        // page 1 through loadCollections, which also ends the recent view.
        searchInput.setText("");
        clearSearchIcon.setVisibility(View.GONE);
        setSearchHeader(true, 0, "");
        page = 1;
        businessFilter = "";
        typeFilter = "";
        // 进行查询
        loadCollections();
    }

    public final void saveRecentlyUsed(RequestRecentlyBean requestRecentlyBean) {
        // Fire-and-forget: all three callbacks are empty, so neither success nor failure reaches
        // the user.
        HttpGetMessage.getInstance().saveRecentlyUsedData(requestRecentlyBean, new ModelCallback<BaseBean2>() {
            @Override
            public void onSuccess(BaseBean2 response) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 最近使用搜索点击时
     */
    private void searchRecent() {
        // Shows the gray header with the label and no icon, then runs the recently-used query. The
        // filters are left as they are; loadRecentUsed sends only page and size.
        setSearchHeader(false, 0, recentText.getText().toString());
        hideMoreType();
        keyword = "";
        page = 1;
        // 进行查询
        loadRecentUsed();

    }

    /**
     * 图片和视频搜索时
     */
    private void searchImgVideo() {
        // Resolves the label text back to a filter code. The label came from clickRecords.get(0),
        // so a name found in typeFilters makes the top record's type the typeFilter, and a name
        // found in businessFilters makes it the businessFilter instead. No name appears in both
        // lists, so at most one branch applies.
        setSearchHeader(false, R.mipmap.icon_search_file, imgVideoText.getText().toString());
        hideMoreType();
        keyword = "";
        businessFilter = "";

        // Default description built from the previous typeFilter; it stands only when clickRecords
        // is non-empty and the label matches neither list.
        String searchDesc = typeFilter + "," + imgVideoText.getText().toString();

        // 如果有点击记录, 则把记录也更新一下
        if (clickRecords.size() > 0) {
            List<RecordFilterBean> typeFf = typeFilters.stream().filter((RecordFilterBean it) -> it.getName().equals(imgVideoText.getText().toString())).collect(Collectors.toList());
            if (typeFf.size() > 0) {
                typeFilter = clickRecords.get(0).getType();
                searchDesc = typeFilter + "," + imgVideoText.getText().toString();
            }
            List<RecordFilterBean> typeBu = businessFilters.stream().filter((RecordFilterBean it) -> it.getName().equals(imgVideoText.getText().toString())).collect(Collectors.toList());
            if (typeBu.size() > 0) {
                typeFilter = "";
                businessFilter = clickRecords.get(0).getType();
                searchDesc = businessFilter + "," + imgVideoText.getText().toString();
            }
        } else {
            // With no records, loadClickRecords has not changed the label, and "2" is the code of
            // 图片和视频 in typeFilters.
            typeFilter = "2";
            searchDesc = typeFilter + "," + imgVideoText.getText().toString();
        }


        page = 1;
        // Storing the description ranks this choice higher. For example, "2,图片和视频" stored three
        // times gets a count of 3 the next time loadClickRecords runs.
        collectionModel.addRecord(searchDesc);
        // 进行查询
        loadCollections();

    }

    /**
     * 文件搜索时
     */
    private void searchFile() {
        // Same resolution as searchImgVideo but for the second label. It needs at least two
        // records because it reads clickRecords.get(1); otherwise it falls back to type "3", the
        // 文件 entry of typeFilters.
        setSearchHeader(false, R.mipmap.icon_search_file, fileText.getText().toString());
        hideMoreType();
        keyword = "";
        businessFilter = "";

        String searchDesc = typeFilter + "," + fileText.getText().toString();

        // 如果有点击记录, 则把记录也更新一下
        if (clickRecords.size() > 1) {
            List<RecordFilterBean> typeFf = typeFilters.stream().filter((RecordFilterBean it) -> it.getName().equals(fileText.getText().toString())).collect(Collectors.toList());
            if (typeFf.size() > 0) {
                typeFilter = clickRecords.get(1).getType();
                searchDesc = typeFilter + "," + fileText.getText().toString();
            }
            List<RecordFilterBean> typeBu = businessFilters.stream().filter((RecordFilterBean it) -> it.getName().equals(fileText.getText().toString())).collect(Collectors.toList());
            if (typeBu.size() > 0) {
                typeFilter = "";
                businessFilter = clickRecords.get(1).getType();
                searchDesc = businessFilter + "," + fileText.getText().toString();
            }
        } else {
            typeFilter = "3";
            searchDesc = typeFilter + "," + fileText.getText().toString();
        }
        page = 1;
        collectionModel.addRecord(searchDesc);

        // 进行查询
        loadCollections();
    }

    /**
     * 筛选点击时
     */
    private void toggleMoreType() {
        // 显示或者隐藏
        if (popViewLayout.getVisibility() == View.VISIBLE) {
            // The panel is a plain view inside the layout, toggled by visibility rather than shown
            // as a window.
            hideMoreType();
        } else {
            popViewLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 隐藏更多筛选
     */
    public final void hideMoreType() {
        popViewLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化筛选右部分类型的布局
     */
    public final void initMoreTypeViews() {
        // Has to run before initFilterLists, which sets layout managers and adapters on the
        // popRecycler1 and popRecycler2 found here.
        popViewLayout = findViewById(R.id.pop_view);
        popBottomLayout = findViewById(R.id.ll_pop_bottom);
        popRecycler1 = findViewById(R.id.rv_collect_1);
        popRecycler2 = findViewById(R.id.rv_collect_2);

        // The bottom area closes the panel and re-runs the query from page 1 with whatever filters
        // are currently set.
        popBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreType();
                page = 1;
                // 进行查询
                loadCollections();
            }
        });

        //初始化过滤列表
        initFilterLists();
    }


    /**
     * 查收藏列表
     */
    public final void loadCollections() {

        // Clearing recentMode routes later refresh, load-more and post-delete reloads back to this
        // method. It also lets setTotalCountText choose its wording from the filters and keyword
        // alone.
        recentMode = false;

        // Re-enables load-more in case an earlier result had reported no more data.
        refreshLayout.resetNoMoreData();

        MyCollectionReq myCollectionReq = new MyCollectionReq();
        myCollectionReq.setPage(page);
        // Fixed page size of 10, which the total check below relies on as pages arrive in order.
        myCollectionReq.setPageSize(10);
        // Empty filters and an empty keyword are left off the request rather than sent as empty
        // strings.
        if (!TextUtils.isEmpty(businessFilter)) {
            myCollectionReq.setBusiness(businessFilter);
        }
        if (!TextUtils.isEmpty(typeFilter)) {
            myCollectionReq.setType(typeFilter);
        }
        if (!TextUtils.isEmpty(keyword)) {
            myCollectionReq.setKeyWord(keyword);
        }
        HttpGetMessage.getInstance().getMyCollectionsList(myCollectionReq, new ModelCallback<MyColletionListBean>() {
            @Override
            public void onSuccess(MyColletionListBean response) {
                // finishRefresh(100) ends the pull-down indicator after a 100 ms delay.
                refreshLayout.finishRefresh(100);
                // Page 1 replaces the list; any later page appends to it.
                if (page == 1) {
                    collectAdapter.setNewInstance(response.getData().getRecords());
                } else {
                    collectAdapter.addData(response.getData().getRecords());
                }
                // Load-more stops once the rows held reach the server total. With total 23, pages
                // of 10, 10 and 3 give sizes 10, 20 and 23, and only the third marks no more data.
                collectAdapter.notifyDataSetChanged();

                // 设置加载状态
                if (collectAdapter.getData().size() >= response.getData().getTotal()) {
                    //数据全部加载完毕
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //成功加载
                    refreshLayout.finishLoadMore();
                }

                // The total reported by the server, not the number of rows shown, goes into the
                // header text.
                setTotalCountText("" + response.getData().getTotal());

            }

            @Override
            public void onError(String error) {
                // Steps page back only when a later page failed, so the next load-more asks for
                // the same page; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String error) {
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * 第一次进入查收藏列表
     */
    public final void loadInitialCollections() {

        // First-entry request with no filters or keyword. Unlike loadCollections, it leaves
        // recentMode alone and does not roll page back on error.
        MyCollectionReq myCollectionReq = new MyCollectionReq();
        myCollectionReq.setPage(page);
        myCollectionReq.setPageSize(10);

        HttpGetMessage.getInstance().getMyCollectionsList(myCollectionReq, new ModelCallback<MyColletionListBean>() {
            @Override
            public void onSuccess(MyColletionListBean response) {
                refreshLayout.finishRefresh(100);
                if (page == 1) {
                    collectAdapter.setNewInstance(response.getData().getRecords());
                } else {
                    collectAdapter.addData(response.getData().getRecords());
                }
                collectAdapter.notifyDataSetChanged();

                // 设置加载状态
                if (collectAdapter.getData().size() >= response.getData().getTotal()) {
                    //数据全部加载完毕
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //成功加载
                    refreshLayout.finishLoadMore();
                }

                setTotalCountText("" + response.getData().getTotal());
                // Only this first load swaps the whole screen to the empty layout. A filtered
                // query with no rows shows the adapter's empty view instead, which keeps search
                // and filters available.
                if (response.getData().getTotal() == 0) {
                    showEmptyState();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * Highlights just the number by cutting off the fixed prefix and suffix lengths. "您目前总共有12个收藏"
     * has 11 chars, so the span runs from 6 to 8 and covers "12".
     */
    public final void setTotalCountText(String num) {
        String searchNum = "您目前总共有" + num + "个收藏";
        int wenbenLength = 6;
        int numLength = searchNum.length() - 3;

        // Any keyword, either filter or the recent view switches to the result wording.
        // "为您找到3个相关结果" has 10 chars, so the span runs from 4 to 5.
        if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(typeFilter)
                || recentMode || !TextUtils.isEmpty(businessFilter)) {
            searchNum = "为您找到" + num + "个相关结果";
            wenbenLength = 4;
            numLength = searchNum.length() - 5;
        }
        SpannableString sp = new SpannableString(searchNum);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")), wenbenLength, numLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        searchNumText.setText(sp);
    }

    /**
     * 查最近使用
     */
    public final void loadRecentUsed() {

        // Marks the recent view so that refresh, load-more and post-delete reloads come back here.
        // Only page and size 10 are sent, so keyword and filters have no effect on this list.
        recentMode = true;

        HttpGetMessage.getInstance().getRecentUsed(page, 10, new ModelCallback<MyColletionListBean>() {
            @Override
            public void onSuccess(MyColletionListBean response) {
                refreshLayout.finishRefresh(100);
                // Same replace-or-append and no-more-data handling as loadCollections.
                if (page == 1) {
                    collectAdapter.setNewInstance(response.getData().getRecords());
                } else {
                    collectAdapter.addData(response.getData().getRecords());
                }
                collectAdapter.notifyDataSetChanged();

                // 设置加载状态
                if (collectAdapter.getData().size() >= response.getData().getTotal()) {
                    //数据全部加载完毕
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //成功加载
                    refreshLayout.finishLoadMore();
                }

                setTotalCountText("" + response.getData().getTotal());

            }

            @Override
            public void onError(String error) {
                // Same page rollback as loadCollections, keeping page at 1 or above.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(String error) {
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastLongMessage(error);
                refreshLayout.finishLoadMore(false);
            }
        });

    }

    /**
     * 进入多选编辑状态
     */
    public final void enterEditMode() {
        // Shows the exit control, the delete bar and the selected counter, hides the total, and
        // starts the counter at 0.
        rightText.setVisibility(View.VISIBLE);
        delCollectLayout.setVisibility(View.VISIBLE);
        clickNumText.setVisibility(View.VISIBLE);
        setSelectedCountText("0");
        searchNumText.setVisibility(View.INVISIBLE);

        List<Boolean> isChceck = collectAdapter.getData().stream().
                map(MyColletionListBean.DataBean.Records::isChceck).collect(Collectors.toList());
        // The delete icon state is set from any rows that are already checked.
        Integer chceck = Collections.frequency(isChceck, true);
        if (chceck > 0) {
            delCollectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_del_collect));
        } else {
            delCollectIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_del_collectnot));
        }
        // enterEditMode and exitEditMode each call toggleEditMode once, so they have to alternate
        // to keep the adapter's mode in line with the visible bars.
        collectAdapter.toggleEditMode();
        collectAdapter.notifyDataSetChanged();
    }

    /**
     * 退出多选编辑状态
     */
    public final void exitEditMode() {
        rightText.setVisibility(View.GONE);
        delCollectLayout.setVisibility(View.GONE);
        clickNumText.setVisibility(View.INVISIBLE);
        searchNumText.setVisibility(View.VISIBLE);
        // Flips the adapter back before its rows are reset below.
        collectAdapter.toggleEditMode();
        if (collectAdapter != null) {
            List<MyColletionListBean.DataBean.Records> records = collectAdapter.getData();
            if (records != null && records.size() > 0) {
                // Clears the editable and check flags on every row, so re-entering edit mode
                // starts with nothing selected.
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setEditable(false);
                    records.get(i).setChceck(false);
                }
                collectAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示删除弹窗
     */
    public void showDeleteDialog(List<MyCollectionCancelReq> cancelReqs, boolean isAll) {
        // Bottom-sheet confirmation. The delete button captures the list and the isAll flag and
        // passes both on to deleteCollect unchanged.
        View bottomView = getLayoutInflater().inflate(R.layout.dialog_bottom_view, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(bottomView);
        dialog.show();

        Button del = bottomView.findViewById(R.id.bottom_view_del);

        Button cancel = bottomView.findViewById(R.id.bottom_view_cancel);

        RxViewUtil.RxViewOnclick(del, () -> {
            // Dismissed before the request starts, so the sheet is gone while loadingView runs.
            dialog.dismiss();
            deleteCollect(cancelReqs, isAll);
        });
        RxViewUtil.RxViewOnclick(cancel, () -> dialog.dismiss());
    }

    /**
     * 删除收藏，isAll为true时删除后退出多选编辑状态
     */
    public final void deleteCollect(List<MyCollectionCancelReq> cancelReqs, boolean isAll) {
        // loadingView covers the request and is hidden on each of the three outcomes.
        loadingView.show();
        HttpGetMessage.getInstance().delCollect(cancelReqs, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> response) {
                loadingView.hide();
                // isAll is true only on the multi-select path from deleteSelected; the single-row
                // popup passes false and leaves edit mode unchanged.
                if (isAll) {
                    exitEditMode();
                }
                // Reloads from page 1 in whichever view was active, so the deleted rows vanish and
                // the totals are refreshed.
                page = 1;
                if (recentMode) {
                    loadRecentUsed();
                } else {
                    loadCollections();
                }
            }

            @Override
            public void onError(String error) {
                // On failure only a toast is shown; the rows and any checked state stay as they
                // were.
                loadingView.hide();
                showToast(error);
            }

            @Override
            public void onFailure(String error) {
                loadingView.hide();
                showToast(error);
            }
        });
    }


    /**
     * 显示popupWindow
     */
    public final void showPopupMenu(View parentView, List<MyCollectionCancelReq> cancelReqs) {
        // No anchor, no popup: findTypeItemView returns null for any type and business combination
        // it does not map.
        if (parentView == null) {
            return;
        }
        // A fresh window per long press; handleListView wires this window's two actions to the
        // stored field.
        popupWindow = new PopupWindow(this);
        //设置PopupWindow布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_view_collect, null);
        //处理popWindow 显示内容
        handleListView(contentView, cancelReqs);
        //设置PopupWindow的View
        popupWindow.setContentView(contentView);
        //设置弹出窗体的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //去掉弹出窗体的背景
        popupWindow.setBackgroundDrawable(null);
        //设置popWindow 获取焦点
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the window dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Appears below the row, shifted 144dp right and 140dp up; ScreenUtils converts both
        // values from dp to pixels.
        popupWindow.showAsDropDown(parentView, ScreenUtils.dip2px(144.0F), -ScreenUtils.dip2px(140.0F));
    }


    /**
     * Maps a row to the container view of its layout so the popup can anchor on it. Type "2" uses
     * the type_3 container and type "3" the type_2 one. Link rows ("4") pick by business code from
     * "1" to "8"; business "5", for example, shares the type_1 container with text rows. Any other
     * type or business returns null.
     */
    public final View findTypeItemView(MyColletionListBean.DataBean.Records records, int position) {
        //type  1:文本 2;图片和视频 3：文件 4：链接
        if (records.getType().equals("1")) {
            //文本
            return collectAdapter.getViewByPosition(position, R.id.item_collection_type_1_ll);
        } else if (records.getType().equals("2")) {
            //图片和视频
            return collectAdapter.getViewByPosition(position, R.id.item_collection_type_3_ll);
        } else if (records.getType().equals("3")) {
            //文件
            return collectAdapter.getViewByPosition(position, R.id.item_collection_type_2_ll);
        } else if (records.getType().equals("4")) {
            //链接
            if (records.getBusiness().equals("1")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_5_ll);
            } else if (records.getBusiness().equals("2")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_9_ll);
            } else if (records.getBusiness().equals("3")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_11_ll);
            } else if (records.getBusiness().equals("4")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_10_ll);
            } else if (records.getBusiness().equals("5")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_1_ll);
            } else if (records.getBusiness().equals("6")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_8_ll);
            } else if (records.getBusiness().equals("7")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_7_ll);
            } else if (records.getBusiness().equals("8")) {
                return collectAdapter.getViewByPosition(position, R.id.item_collection_type_4_ll);
            }
        }
        return null;
    }

    /**
     * 处理PopWindow
     */
    private void handleListView(View contentView, List<MyCollectionCancelReq> cancelReqs) {
        // pop_tv_del deletes the single row and pop_tv_mul_select enters edit mode; both dismiss
        // the stored popupWindow first.
        TextView exit = contentView.findViewById(R.id.pop_tv_del);
        TextView booksOrg = contentView.findViewById(R.id.pop_tv_mul_select);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // isAll false, so deleting one row from the popup does not touch edit mode.
                showDeleteDialog(cancelReqs, false);
            }
        });
        booksOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                enterEditMode();
            }
        });

    }

    /**
     * 设置多选状态时左上数字
     */
    public final void setSelectedCountText(String count) {
        // The prefix "已选择" and the suffix "条收藏" are both 3 chars. For count "5" the 7-char text is
        // highlighted from 3 to 4, covering the digit.
        String searchNum = "已选择" + count + "条收藏";
        int wenbenLength = 3;
        int numLength = searchNum.length() - 3;

        SpannableString sp = new SpannableString(searchNum);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5E5E")), wenbenLength, numLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickNumText.setText(sp);
    }

    /**
     * 无收藏时显示
     */
    public final void showEmptyState() {
        // Hides search, filters, list and delete bar in favour of the empty layout. Nothing in
        // this class shows the search, filter or list views again.
        filterLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        delCollectLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置顶部搜索条
     *
     * @param isWhite 是否为白色搜索
     * @param icon    提示词前的图标
     * @param content 提示词内容
     */
    public final void setSearchHeader(boolean isWhite, int icon, String content) {
        // White mode shows only searchLayout1. Gray mode shows searchLayout2 with the given label,
        // and icon 0 hides the leading icon. In white mode the label and icon keep their earlier
        // values.
        if (isWhite) {
            searchLayout1.setVisibility(View.VISIBLE);
            searchLayout2.setVisibility(View.GONE);
        } else {
            searchLayout1.setVisibility(View.GONE);
            searchLayout2.setVisibility(View.VISIBLE);

            searchContentText.setText(content);
            // 如果有图片就显示
            if (icon != 0) {
                searchLeftIcon.setVisibility(View.VISIBLE);
                searchLeftIcon.setImageResource(icon);
            } else {
                searchLeftIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 读取本地点击记录，按点击次数排序后显示在快速搜索上
     */
    public final void loadClickRecords() {
        // Reads up to maxRecordCount stored strings on the io scheduler, then ranks them on the
        // main thread, where the label views may be touched.
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) throws Exception {
                        emitter.onNext(collectionModel.getRecords(maxRecordCount));
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // A null or empty list leaves clickRecords and both labels untouched.
                        if (strings != null && strings.size() > 0) {
                            clickRecords.clear();
                            clickCountMap.clear();
                            for (String key : strings) {
                                // frequency counts how often the exact "type,name" string appears;
                                // for example, ["2,图片和视频", "3,文件", "2,图片和视频"] yields counts 2 and
                                // 1.
                                int count = Collections.frequency(strings, key);
                                // Splits at the comma into type code and name, the format written
                                // by the filter handlers.
                                String[] keys = key.split(",");
                                String keyType = keys[0];
                                String keyName = keys[1];
                                // Only the first occurrence of each string is added, so
                                // clickRecords holds distinct entries.
                                if (!clickCountMap.containsKey(key)) {
                                    clickCountMap.put(key, "" + count);
                                    clickRecords.add(new ClickRecordBean(keyType, keyName, count));
                                }
                            }

                            // Descending by getTime: o2 minus o1 puts the larger value first.
                            clickRecords.sort(new Comparator<ClickRecordBean>() {
                                @Override
                                public int compare(ClickRecordBean o1, ClickRecordBean o2) {
                                    return o2.getTime() - o1.getTime();
                                }
                            });

                            // The list was non-empty, so a first entry always exists here. The
                            // second label changes only when a second distinct entry exists;
                            // otherwise it keeps its earlier text.
                            imgVideoText.setText(clickRecords.get(0).getName());

                            if (clickRecords.size() > 1) {
                                fileText.setText(clickRecords.get(1).getName());
                            }
                        }
                    }
                });
    }

    /**
     * 初始过滤列表
     */
    public final void initFilterLists() {
        // The type codes "1" to "4" and business codes "1" to "8" set here are what end up in
        // typeFilter, businessFilter and the stored "type,name" strings. The lists are appended
        // to, so this has to run only once.
        typeFilters.add(new RecordFilterBean("1", "文本"));
        typeFilters.add(new RecordFilterBean("2", "图片和视频"));
        typeFilters.add(new RecordFilterBean("3", "文件"));
        typeFilters.add(new RecordFilterBean("4", "链接"));

        typeFilterAdapter = new TagCollectOneAdapter(typeFilters);

        businessFilters.add(new RecordFilterBean("1", "政策"));
        businessFilters.add(new RecordFilterBean("2", "发布"));
        businessFilters.add(new RecordFilterBean("3", "群组动态"));
        businessFilters.add(new RecordFilterBean("4", "产业动态"));
        businessFilters.add(new RecordFilterBean("5", "个人动态"));
        businessFilters.add(new RecordFilterBean("6", "产业图谱"));
        businessFilters.add(new RecordFilterBean("7", "企业"));
        businessFilters.add(new RecordFilterBean("8", "专利"));
        fileFilterAdapter = new TagCollectTwoAdapter(businessFilters);
        // All four types fit in a single horizontal row.
        popRecycler1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        popRecycler1.setAdapter(typeFilterAdapter);

        // The eight business options are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        popRecycler2.setLayoutManager(gridLayoutManager);
        popRecycler2.setAdapter(fileFilterAdapter);

        // 设置点击事件
        typeFilterAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordFilterBean recordFilterBean = (RecordFilterBean) adapter.getItem(position);
                // A type choice sets typeFilter, stores "type,name", and clears the business
                // filter and keyword before reloading page 1.
                typeFilter = recordFilterBean.getType();
                String searchDesc = recordFilterBean.getType() + "," + recordFilterBean.getName();

                // 保存记录
                collectionModel.addRecord(searchDesc);

                setSearchHeader(false, R.mipmap.icon_search_file, recordFilterBean.getName());
                businessFilter = "";
                keyword = "";
                page = 1;
                hideMoreType();

                // 进行查询
                loadCollections();

            }
        });

        fileFilterAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecordFilterBean recordFilterBean = (RecordFilterBean) adapter.getItem(position);
                setSearchHeader(false, R.mipmap.icon_search_policy, recordFilterBean.getName());
                // A business choice sets businessFilter, stores "type,name", and clears typeFilter
                // and keyword before reloading page 1.
                businessFilter = recordFilterBean.getType();
                String searchDesc = recordFilterBean.getType() + "," + recordFilterBean.getName();

                // 保存记录
                collectionModel.addRecord(searchDesc);

                typeFilter = "";
                keyword = "";
                page = 1;
                hideMoreType();

                // 进行查询
                loadCollections();

            }
        });
    }

}
