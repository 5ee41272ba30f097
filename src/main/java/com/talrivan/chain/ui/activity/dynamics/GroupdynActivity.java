/*
 * Shows a paged feed of company dynamics, ten records per request, scoped by companyId and
 * sortType and narrowed by the type codes in selectedCodes. Two drop-down panels feed that state.
 * The group panel builds its menu from getGroupTree and sets the scope. The type panel builds up
 * to three linked lists from getDictTree and fills selectedCodes, and the sure button reloads page
 * one. A bottom dialog loads per-scope type settings from getDictTreeSetting into three cascading
 * checkbox lists, switches between a negative and a positive tree, and submits the combined
 * checked codes with typeSetting.
 */
package com.talrivan.chain.ui.activity.dynamics;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.talrivan.chain.view.BoldTextView3;
import com.talrivan.chain.view.SuperExpandableListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.LeftMenuAdapter;
import app.adapter.ScreenExpandAdapter;
import app.home.adapter.GroupDynamicAdapter;
import app.home.adapter.GroupScreenAdapter;
import app.home.adapter.GroupScreenAdapter2;
import app.adapter.v4.SortTypeAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupdynActivity extends BaseActivity {
    private ImageView backImage, dynTypeImage, induChainImage, searchImage;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last request. loadDynamics and pull-to-refresh reset it to 1. Load-more
     * raises it before the request and lowers it again on error or failure, so the next pull asks
     * for the same page.
     */
    private int pageIndex = 1;
    private RecyclerView groupRecycler;
    private ConstraintLayout noDynamicsLayout, groupListLayout;
    private AVLoadingIndicatorView loadingView;
    private RelativeLayout selectLayout, typeLayout;
    private TextView tipText, resetText, sureText, tipDetailText, noDynamicText, induChainText, dynTypeText;
    private GroupDynamicAdapter groupAdapter;
    private LinearLayout moreMonitorLayout, bottomContainer;
    private HashMap<String, String> selectedNames = new HashMap<>();
    private Dialog typeDialog;
    private RecyclerView monitorRecycler1, monitorRecycler2, monitorRecycler3;
    private GroupScreenAdapter monitorAdapter1, monitorAdapter2, monitorAdapter3;
    /**
     * Which tree the monitor dialog currently shows: 0 for negativeData under navTab, 1 for
     * justData under justTab. The tab and confirm handlers read it to know which tree's checked
     * codes are still in the three adapters.
     */
    private int monitorMode;

    private ConstraintLayout screenLayouts, bottomLayout;
    private SuperExpandableListView rightExpandableList;
    private RecyclerView leftRecycler, recyclerTypeRight2, recyclerTypeRight3;
    /**
     * selectedId holds the id of the group picked in the left menu, or "" after its 全部 entry.
     * companyId is the scope id sent with every list, tree and settings request. It is set in the
     * right-list click handler, either from the tapped row's id or from selectedId.
     */
    private String selectedId = "", companyId = "";
    private SortTypeAdapter leftTypeAdapter;
    private GroupScreenAdapter2 rightTypeAdapter, rightTypeAdapter2, rightTypeAdapter3;
    private GroupScreenBean screenBean;
    private LeftMenuAdapter leftScreenAdapter;
    private ScreenExpandAdapter groupExpandableAdapter;
    /**
     * Set by the right-list click handler and sent with companyId on list and tree requests. It is
     * null for the top-level 全部 scope, 1 for the 全部 row of a chosen left group, and 2 for a
     * specific entry.
     */
    private Integer sortType = null;
    /**
     * Negative and positive filter trees from getDictTree. applyNegativeItems inserts 全部 rows into
     * their nested lists in place, so those rows remain on later calls with the same trees.
     */
    private List<GroupScreenBean.ChildrenBea> negativeItems = new ArrayList<>();
    private List<GroupScreenBean.ChildrenBea> justItems = new ArrayList<>();
    private String keyword = "";

    private LinearLayout screenTypeLayouts;
    private ConstraintLayout bottomTypeLayout;
    private RecyclerView leftTypeRecycler, rightTypeRecycler;
    /**
     * Left column of the type panel. Its sortIds are matched in the left-type click handler:
     * "regTime_asc" loads negativeItems, "regTime_desc" loads justItems, and "-1" resets the panel
     * to the single 全部 row.
     */
    private ArrayList<SearchSortBean> sortItems;
    /**
     * Type codes sent with every list request. The right-list click handlers rebuild it on each
     * tap. It is cleared when the scope changes, when the tree reloads, and on reset.
     */
    private ArrayList<String> selectedCodes = new ArrayList<>();
    /**
     * justCodes holds the checked codes captured from the negative tree, plus the positive ones
     * appended on confirm, and is the list submitMonitorTypes sends. navCodes holds the checked
     * codes of the positive tree (justData).
     */
    private ArrayList<String> justCodes = new ArrayList<>();
    private ArrayList<String> navCodes = new ArrayList<>();
    /**
     * Negative and positive settings trees from getDictTreeSetting, shown in the monitor dialog.
     * They are separate from negativeItems and justItems, which drive the filter panel.
     */
    private List<GroupScreenBean.ChildrenBea> negativeData = new ArrayList<>(), justData = new ArrayList<>();
    private BoldTextView3 navTab, justTab;
    /**
     * selectedName is the name of the last type row tapped; the sure handler uses it as the type
     * header label.
     */
    private String selectedName, placeholderText = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_dyn;
    }

    @Override
    public void initViews() {
        backImage = findViewById(R.id.iv_back);
        selectLayout = findViewById(R.id.rel_select);
        typeLayout = findViewById(R.id.rel_type);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        groupRecycler = findViewById(R.id.recycler_group);
        refreshLayout = findViewById(R.id.smartlay);
        groupListLayout = findViewById(R.id.ctl_group_list);
        loadingView = findViewById(R.id.loading_view);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);
        searchImage = findViewById(R.id.iv_search);
        moreMonitorLayout = findViewById(R.id.tv_more_monitor);
        noDynamicText = findViewById(R.id.tv_no_dyc);
        resetText = findViewById(R.id.tv_filter_reset);
        sureText = findViewById(R.id.tv_filter_sure);
        induChainText = findViewById(R.id.tv_indu_chain);
        induChainImage = findViewById(R.id.iv_indu_chain);
        bottomContainer = findViewById(R.id.lin_bottom);
        dynTypeText = findViewById(R.id.tv_dyn_type);
        dynTypeImage = findViewById(R.id.iv_dyn_type);
        screenTypeLayouts = findViewById(R.id.screen_type_layouts);
        leftTypeRecycler = findViewById(R.id.left_type_recyc);
        bottomTypeLayout = findViewById(R.id.bottom_type_layout);
        // The header and footer give the refresh layout the pull-to-refresh and load-more
        // indicators that the listeners in initEvents finish.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The feed adapter starts empty. loadDynamics and pull-to-refresh replace its data, and
        // load-more appends to it.
        groupAdapter = new GroupDynamicAdapter(new ArrayList<>());
        groupRecycler.setAdapter(groupAdapter);
        rightTypeRecycler = findViewById(R.id.right_type_recyc);
        recyclerTypeRight2 = findViewById(R.id.right_type_recyc2);
        recyclerTypeRight3 = findViewById(R.id.right_type_recyc3);

        // The dialog must be built here because initEvents attaches row listeners to
        // monitorAdapter1 to monitorAdapter3, which initMonitorDialog creates.
        initMonitorDialog();
        screenLayouts = findViewById(R.id.screen_layouts);
        rightExpandableList = findViewById(R.id.right_recyc);
        rightExpandableList.setGroupIndicator(null);
        rightExpandableList.setDivider(null);
        // This loop runs once during setup, so it only expands groups the list reports at this
        // moment; the adapter that fetchGroupTree sets later is not expanded by it.
        int count = rightExpandableList.getCount();
        for (int i = 0; i < count; i++) {
            rightExpandableList.expandGroup(i);
        }
        bottomLayout = findViewById(R.id.bottom_layout);
        // Tapping the dimmed area under the group panel closes the panel and greys its header, the
        // same as tapping the header while the panel is open.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同时干掉右边
                screenLayouts.setVisibility(View.GONE);
                induChainText.setTextColor(getResources().getColor(R.color.home_color_not));
                induChainImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

        leftRecycler = findViewById(R.id.left_recyc);
        leftScreenAdapter = new LeftMenuAdapter();
        leftRecycler.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        leftRecycler.setAdapter(leftScreenAdapter);

        // The labels are shown to the user; the sortId strings are what the left-type click
        // handler and leftTypeAdapter's selected id compare against.
        sortItems = new ArrayList<SearchSortBean>();
        sortItems.add(new SearchSortBean("全部", "-1"));
        sortItems.add(new SearchSortBean("负向指标", "regTime_asc"));
        sortItems.add(new SearchSortBean("正向指标", "regTime_desc"));
        leftTypeAdapter = new SortTypeAdapter(sortItems);
        leftTypeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        leftTypeRecycler.setAdapter(leftTypeAdapter);
        // Three right lists for the type panel. rightTypeAdapter shows the children of the tree's
        // root items. rightTypeAdapter2 shows the children of the row tapped there, and
        // rightTypeAdapter3 shows the next level down.
        rightTypeAdapter = new GroupScreenAdapter2();
        rightTypeRecycler.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        rightTypeRecycler.setAdapter(rightTypeAdapter);
        rightTypeAdapter2 = new GroupScreenAdapter2();
        recyclerTypeRight2.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        recyclerTypeRight2.setAdapter(rightTypeAdapter2);
        rightTypeAdapter3 = new GroupScreenAdapter2();
        recyclerTypeRight3.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        recyclerTypeRight3.setAdapter(rightTypeAdapter3);

        bottomTypeLayout = findViewById(R.id.bottom_type_layout);
        // Tapping the dimmed area under the type panel closes it without reloading; picks made in
        // the lists stay in selectedCodes until sure or another change.
        bottomTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenTypeLayouts.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

        // The dialog is shown at once, while fetchTypeSettings is still running, and its lists
        // fill when the response arrives. The tabs are restyled and monitorMode is set to 0 so the
        // dialog opens on the negative tree, which is also the tree fetchTypeSettings loads last.
        moreMonitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchTypeSettings();
                navTab.setTextColor(getResources().getColor(R.color.text_today_check));
                navTab.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTab.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                justTab.setBackground(null);
                monitorMode = 0;
                if (typeDialog != null) {
                    typeDialog.show();
                }
            }
        });
    }

    /**
     * Builds the bottom dialog once and wires its tabs and its reset, close and confirm buttons;
     * initEvents adds the row listeners for its lists. Each list shows one tree level.
     * monitorAdapter1 shows the children of the root items, monitorAdapter2 shows their children,
     * and monitorAdapter3 shows the level below that.
     */
    private void initMonitorDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_monitor, null);
        // 创建 Dialog 并设置样式
        typeDialog = new Dialog(this, R.style.no_animation_dialog);
        // 设置 Dialog 布局
        typeDialog.setContentView(dialogView);
        // 设置 Dialog 显示在底部
        typeDialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置 Dialog 宽度充满屏幕
        WindowManager.LayoutParams layoutParams = typeDialog.getWindow().getAttributes();
        // The width comes from the display width in pixels so the sheet spans the screen.
        // setAttributes is what applies the changed layout params to the window.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        layoutParams.width = displayMetrics.widthPixels;
        typeDialog.getWindow().setAttributes(layoutParams);
        navTab = dialogView.findViewById(R.id.tv_nav);
        justTab = dialogView.findViewById(R.id.tv_just);
        // The stroke widths 0.9 and 0.1 are swapped along with colour and background whenever the
        // active tab changes, so the dialog starts styled with navTab active.
        navTab.setStrokeWidth(0.9f);
        justTab.setStrokeWidth(0.1f);
        navTab.setTextColor(getResources().getColor(R.color.text_today_check));
        justTab.setTextColor(getResources().getColor(R.color.grey));
        TextView closeText = dialogView.findViewById(R.id.tv_settype_sure);
        ImageView closeImage = dialogView.findViewById(R.id.iv_close);
        TextView resetText = dialogView.findViewById(R.id.tv_settype_reset);
        monitorRecycler1 = dialogView.findViewById(R.id.recyclerView_monitor1);
        monitorRecycler2 = dialogView.findViewById(R.id.recyclerView_monitor2);
        monitorRecycler3 = dialogView.findViewById(R.id.recyclerView_monitor3);

        monitorAdapter1 = new GroupScreenAdapter();
        monitorRecycler1.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        monitorRecycler1.setAdapter(monitorAdapter1);
        monitorAdapter1.setStyle(1);
        monitorAdapter2 = new GroupScreenAdapter();
        monitorRecycler2.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        monitorRecycler2.setAdapter(monitorAdapter2);
        monitorAdapter2.setStyle(2);
        monitorAdapter3 = new GroupScreenAdapter();
        monitorRecycler3.setLayoutManager(new LinearLayoutManager(GroupdynActivity.this));
        monitorRecycler3.setAdapter(monitorAdapter3);
        monitorAdapter3.setStyle(3);

        //关闭
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });
        navTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from the positive tab, its checked codes are read before applyMonitorTypes
                // puts other items into the adapters. After that call they would no longer be in
                // the lists.
                if (monitorMode == 1) {
                    navCodes.clear();
                    navCodes.addAll(monitorAdapter1.getCheckedCodes());
                    navCodes.addAll(monitorAdapter2.getCheckedCodes());
                    navCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                // applyMonitorTypes rebuilds all three lists from negativeData. Ticks live on the
                // row beans themselves, so unsubmitted ticks made earlier on the negative tree
                // show again after switching back.
                monitorMode = 0;
                applyMonitorTypes(negativeData, true);
                navTab.setTextColor(getResources().getColor(R.color.text_today_check));
                navTab.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                navTab.setStrokeWidth(0.9f);
                justTab.setTextColor(getResources().getColor(R.color.grey));
                justTab.setBackground(null);
                justTab.setStrokeWidth(0.1f);
            }
        });
        justTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the negative tab: its checked codes are saved into justCodes before
                // applyMonitorTypes swaps in the positive tree. A tap on the already active tab
                // skips the capture and only reloads the lists.
                if (monitorMode == 0) {
                    justCodes.clear();
                    justCodes.addAll(monitorAdapter1.getCheckedCodes());
                    justCodes.addAll(monitorAdapter2.getCheckedCodes());
                    justCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                // From here the adapters show justData, so the confirm handler will read positive
                // codes into navCodes while monitorMode is 1.
                monitorMode = 1;
                applyMonitorTypes(justData, true);
                justTab.setTextColor(getResources().getColor(R.color.text_today_check));
                justTab.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTab.setStrokeWidth(0.9f);
                navTab.setTextColor(getResources().getColor(R.color.grey));
                navTab.setBackground(null);
                navTab.setStrokeWidth(0.1f);
            }
        });
        //重置
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset drops the saved positive codes and calls fetchTypeSettings, which reloads
                // both trees from the server, refills navCodes and shows the negative tree.
                // justCodes is not cleared here.
                navCodes.clear();
                monitorMode = 0;
                navTab.setTextColor(getResources().getColor(R.color.text_today_check));
                navTab.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                navTab.setStrokeWidth(0.9f);
                justTab.setTextColor(getResources().getColor(R.color.grey));
                justTab.setBackground(null);
                justTab.setStrokeWidth(0.1f);
                fetchTypeSettings();
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monitorMode == 1) {
                    // navCodes holds the positive codes, seeded by fetchTypeSettings when the
                    // dialog loads, so a confirm on the negative tab still submits them.
                    navCodes.clear();
                    navCodes.addAll(monitorAdapter1.getCheckedCodes());
                    navCodes.addAll(monitorAdapter2.getCheckedCodes());
                    navCodes.addAll(monitorAdapter3.getCheckedCodes());
                } else {
                    // On the negative tab the current ticks replace whatever justCodes held from
                    // an earlier tab switch.
                    justCodes.clear();
                    justCodes.addAll(monitorAdapter1.getCheckedCodes());
                    justCodes.addAll(monitorAdapter2.getCheckedCodes());
                    justCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                // The positive codes are appended so both trees go out in one list. For example,
                // negative ticks [n1, n2] and positive ticks [p1] give justCodes [n1, n2, p1].
                justCodes.addAll(navCodes);//提交所有
                Log.d("dynamicTypeCodes2", justCodes.size() + "---" + navCodes);
                // submitMonitorTypes stops with a toast when the merged list is empty, and the
                // dialog stays open.
                submitMonitorTypes();
            }
        });
    }

    /**
     * Uses the views and adapters created in initViews and initMonitorDialog, so it can only run
     * after them. It starts the first load and then attaches every listener for the feed, panels,
     * lists and dialog rows.
     */
    @Override
    public void initEvents() {
        // The spinner is shown before the first request; every loadDynamics callback hides it.
        loadingView.show();
        loadDynamics();
        // 添加刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh repeats the page 1 request with the current scope and codes.
                // Unlike loadDynamics, it leaves the loading view alone and sets the load-more
                // footer state from the total.
                pageIndex = 1;
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageIndex + "", "10", "", companyId, sortType, selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean bean) {
                        refreshLayout.finishRefresh(100);
                        // A non-null status means there are no records to show. Status 1, 2 or 3
                        // picks the empty-state text; any other value shows the empty layout with
                        // whatever text it already had.
                        if (bean.getData().getStatus() != null) {
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            groupListLayout.setVisibility(View.GONE);
                            if (bean.getData().getStatus() == 1) {
                                tipText.setText("未监测任何企业");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            } else if (bean.getData().getStatus() == 2) {
                                tipText.setText("您监测的企业暂无动态");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            } else if (bean.getData().getStatus() == 3) {
                                tipText.setText("根据筛选条件，未找到企业动态");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            }
                        } else {
                            noDynamicsLayout.setVisibility(View.GONE);
                            groupListLayout.setVisibility(View.VISIBLE);
                            groupAdapter.setNewData(bean.getData().getRecords());
                            groupAdapter.notifyDataSetChanged();
                        }
                        // The footer state comes from comparing loaded rows with the server total.
                        // For example, a total of 10 with ten rows loaded ends paging, while a
                        // total of 25 keeps load-more enabled.
                        if (groupAdapter.getData().size() >= bean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        // 添加加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number is raised before the request so the call asks for the next page.
                // For example, after pages 1 and 2 the call requests page 3, and a failure returns
                // pageIndex to 2.
                pageIndex++;
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageIndex + "", "10", "", companyId, sortType, selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean bean) {
                        refreshLayout.finishRefresh(100);
                        // Records are appended only when the list is present; status is not
                        // checked on this path.
                        if (bean.getData().getRecords() != null) {
                            groupAdapter.addData(bean.getData().getRecords());
                            groupAdapter.notifyDataSetChanged();
                        }
                        // For example, a total of 25 after three pages of 10, 10 and 5 leaves 25
                        // rows loaded, so 25 >= 25 shows the no-more-data footer.
                        if (groupAdapter.getData().size() >= bean.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both panels are closed before search opens so neither is still showing when the user
        // returns.
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenLayouts.setVisibility(View.GONE);
                screenTypeLayouts.setVisibility(View.GONE);
                //跳转搜索
                Intent intent = new Intent(GroupdynActivity.this, SearchGroupDynActivity.class);
                startActivity(intent);
            }
        });
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group tree is fetched lazily on the first tap. groupExpandableAdapter stays
                // null until a non-empty response arrives, so an empty result is fetched again on
                // the next tap.
                if (groupExpandableAdapter == null) {
                    fetchGroupTree();
                }
                // The toggle happens immediately; the lists fill when fetchGroupTree returns.
                // Opening or closing this panel also closes the type panel and greys its header.
                if (screenLayouts.getVisibility() == View.VISIBLE) {
                    screenLayouts.setVisibility(View.GONE);
                    induChainText.setTextColor(getResources().getColor(R.color.home_color_not));
                    induChainImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    screenLayouts.setVisibility(View.VISIBLE);
                    induChainText.setTextColor(getResources().getColor(R.color.text_today_check));
                    induChainImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }
                screenTypeLayouts.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screenBean stays null until the first getDictTree succeeds. fetchDictTree(0)
                // then makes the panel visible itself, so on the first tap both this toggle and
                // the response show it.
                if (screenBean == null) {
                    fetchDictTree(0);
                }
                if (screenTypeLayouts.getVisibility() == View.VISIBLE) {
                    screenTypeLayouts.setVisibility(View.GONE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                    dynTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    screenTypeLayouts.setVisibility(View.VISIBLE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.text_today_check));
                    dynTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }
                screenLayouts.setVisibility(View.GONE);
                induChainText.setTextColor(getResources().getColor(R.color.home_color_not));
                induChainImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });


        // Left menu tap. Every row's mark is cleared first. The tapped row is either the synthetic
        // 全部 group, which resets the scope fields, or a group whose children fill the right list.
        // The feed only changes when a right row is tapped.
        leftScreenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<ScreenBean.DataBean.ChildrenBean> beans = (ArrayList<ScreenBean.DataBean.ChildrenBean>) adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setIsclick(false);
                }
                leftScreenAdapter.notifyDataSetChanged();
                // The 全部 row clears selectedId and sortType and shows a one-row right list copied
                // from the row itself. companyId is left unchanged until a right row is picked.
                if (beans.get(position).getName().contains("全部")) {
                    selectedId = "";
                    sortType = null;
                    beans.get(position).setIsclick(true);
                    ScreenBean.DataBean.ChildrenBean.ChildrenBea bea = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                    bea.setCode(beans.get(position).getCode());
                    bea.setName(beans.get(position).getName());
                    bea.setParentName(beans.get(position).getParentName());
                    bea.setParentCode(beans.get(position).getParentCode());
                    bea.setIsdisable(beans.get(position).isIsdisable());
                    if (selectedNames.containsValue(beans.get(position).getName())) {
                        bea.setIsclick(true);
                    }
                    ArrayList<ScreenBean.DataBean.ChildrenBean.ChildrenBea> bbb = new ArrayList<>();
                    bbb.add(bea);
                    groupExpandableAdapter.setItems(bbb);
                } else {
                    beans.get(position).setIsclick(true);
                    // selectedId takes the group's id. It becomes companyId only when the group's
                    // 全部 row is then picked on the right.
                    selectedId = leftScreenAdapter.getData().get(position).getId();
                    // The children's marks are cleared so no earlier selection shows when the
                    // right list is swapped. A group whose children are null leaves the right list
                    // as it was.
                    if (beans.get(position).getChildren() != null) {
                        for (int j = 0; j < beans.get(position).getChildren().size(); j++) {
                            beans.get(position).getChildren().get(j).setIsclick(false);
                        }
                        groupExpandableAdapter.setItems(beans.get(position).getChildren());
                    }
                }
                leftScreenAdapter.notifyDataSetChanged();
            }
        });


        // Right list tap. Rows with children return false, so the list expands and collapses them
        // as usual. Leaf rows set the scope and reload the feed.
        rightExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (groupExpandableAdapter.getItems().get(groupPosition).getChildren() != null) {
                    return false;
                }
                // Rows with isIsdisable() equal to 1 show a coming-soon toast and change nothing.
                if (groupExpandableAdapter.getItems().get(groupPosition).isIsdisable() == 1) {
                    ToastUtil.toastLongMessage("您筛选的动态类型即将上线敬请期待~");
                    return false;
                }
                //清空
                for (int i = 0; i < groupExpandableAdapter.getItems().size(); i++) {
                    groupExpandableAdapter.getItems().get(i).setIsclick(false);
                }
                groupExpandableAdapter.notifyDataSetChanged();
                //选中
                groupExpandableAdapter.getItems().get(groupPosition).setIsclick(true);
                moreMonitorLayout.setVisibility(View.VISIBLE);

                // A row with a real id scopes to that row: sortType becomes 2 and companyId
                // becomes the row's id. The 全部 row, with id "-1" or no id, scopes to the chosen
                // left group (sortType 1) or to everything (sortType null, companyId ""). For
                // example, left group "7" followed by its 全部 row gives sortType 1 and companyId
                // "7".
                String itemId = groupExpandableAdapter.getItems().get(groupPosition).getId();
                if (itemId != null && !itemId.equals("-1")) {
                    sortType = 2;
                    companyId = groupExpandableAdapter.getItems().get(groupPosition).getId();
                    induChainText.setText(groupExpandableAdapter.getItems().get(groupPosition).getName());
                } else {
                    if (selectedId.equals("")) {
                        sortType = null;
                    } else {
                        sortType = 1;
                    }
                    companyId = selectedId;
                    // The monitor-settings entry is hidden for any 全部 scope; a specific row shows
                    // it.
                    moreMonitorLayout.setVisibility(View.GONE);
                    induChainText.setText("全部");
                }
                //数据刷新
                fetchDictTree(1);
                groupExpandableAdapter.notifyDataSetChanged();
                // The fetchDictTree(1) call above reloads the type tree asynchronously for the new
                // scope. Clearing selectedCodes here means loadDynamics, which runs before that
                // response, already sends no type codes.
                selectedCodes.clear();
                loadDynamics();
                screenLayouts.setVisibility(View.GONE);
                induChainText.setTextColor(getResources().getColor(R.color.home_color_not));
                induChainImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));

                return false;
            }
        });
        // Left type tab tap. getSelectedSortId still returns the previous tab here because
        // setSelectedSortId runs last, so tapping the current tab again keeps the right lists and
        // their picks.
        leftTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<SearchSortBean> beans = (ArrayList<SearchSortBean>) adapter.getData();
                moreMonitorLayout.setVisibility(View.VISIBLE);
                // Switching to 负向指标 empties all three right lists and rebuilds the first one from
                // negativeItems. selectedCodes is left as it was.
                if (beans.get(position).getSortId().contains("regTime_asc")) {
                    if (!leftTypeAdapter.getSelectedSortId().equals("regTime_asc")) {
                        ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//代表负向指标
                        rightTypeAdapter.setNewData(bbb);
                        rightTypeAdapter.notifyDataSetChanged();
                        rightTypeAdapter2.setNewData(bbb);
                        rightTypeAdapter2.notifyDataSetChanged();
                        rightTypeAdapter3.setNewData(bbb);
                        rightTypeAdapter3.notifyDataSetChanged();
                        applyNegativeItems(negativeItems, true);
                    }
                    // The monitor entry shown at the top of this handler is hidden again unless a
                    // left group has been chosen.
                    if (selectedId != null && !selectedId.equals("")) {
                        moreMonitorLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreMonitorLayout.setVisibility(View.GONE);
                    }
                } else if (beans.get(position).getSortId().contains("regTime_desc")) {
                    // Same as the branch above, but for 正向指标, with the list rebuilt from
                    // justItems.
                    if (!leftTypeAdapter.getSelectedSortId().equals("regTime_desc")) {
                        ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();
                        rightTypeAdapter.setNewData(bbb);
                        rightTypeAdapter.notifyDataSetChanged();
                        rightTypeAdapter2.setNewData(bbb);
                        rightTypeAdapter2.notifyDataSetChanged();
                        rightTypeAdapter3.setNewData(bbb);
                        rightTypeAdapter3.notifyDataSetChanged();
                        applyNegativeItems(justItems, false);
                    }
                    if (selectedId != null && !selectedId.equals("")) {
                        moreMonitorLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreMonitorLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The 全部 tab clears the type codes. If another tab was active, it shows the
                    // single 全部 row with code "-1".
                    selectedCodes.clear();
                    if (!leftTypeAdapter.getSelectedSortId().equals("-1")) {
                        ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//代表全部
                        applyNegativeItems(bbb, true);
                    }
                    moreMonitorLayout.setVisibility(View.GONE);
                }
                leftTypeAdapter.setSelectedSortId(beans.get(position).getSortId());
            }
        });
        rightTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setIsclick(false);
                }
                // Every type pick also clears keyword.
                keyword = "";
                ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();
                // Lists 2 and 3 are emptied first so no rows from an earlier pick remain; list 2
                // then takes the tapped row's children.
                rightTypeAdapter2.setNewData(bbb);
                rightTypeAdapter2.notifyDataSetChanged();
                rightTypeAdapter3.setNewData(bbb);
                rightTypeAdapter3.notifyDataSetChanged();
                rightTypeAdapter.notifyDataSetChanged();
                rightTypeAdapter2.setNewData(beans.get(position).getChildren());
                rightTypeAdapter2.notifyDataSetChanged();
                // When the tapped row has no children, list 3 receives that same empty list.
                if (beans.get(position).getChildren().size() == 0) {
                    //清空第三个
                    rightTypeAdapter3.setNewData(beans.get(position).getChildren());
                    rightTypeAdapter3.notifyDataSetChanged();
                }
                //全部
                if (beans.get(position).getName().contains("全部")) {
                    // A 全部 row selects every code in this list, including its own code, which
                    // equals its parent's code. For example, rows [全部(A), X(A1)] give [A, A1].
                    beans.get(position).setIsclick(true);
                    selectedCodes.clear();
                    for (int j = 0; j < beans.size(); j++) {
                        selectedCodes.add(beans.get(j).getCode());
                    }
                } else {
                    // Any other row selects the codes of all its children, now shown unmarked. For
                    // example, X with children [全部(A1), p, q] gives [A1, p, q]. A row without
                    // children leaves selectedCodes empty, so sure will label the header 动态类型.
                    beans.get(position).setIsclick(true);
                    selectedCodes.clear();
                    selectedCodes.clear();
                    for (int l = 0; l < rightTypeAdapter2.getData().size(); l++) {
                        rightTypeAdapter2.getData().get(l).setIsclick(false);
                        selectedCodes.add(rightTypeAdapter2.getData().get(l).getCode());
                    }
                }
                selectedName = beans.get(position).getName();
            }
        });
        // Second list tap: the tapped row's children fill list 3. 全部 takes every code in this
        // list. A row with no children takes its own code. A row with children takes every code
        // now in list 3, whose leading 全部 row carries the tapped row's own code.
        rightTypeAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setIsclick(false);
                }
                keyword = "";
                //选中
                beans.get(position).setIsclick(true);
                selectedCodes.clear();
                rightTypeAdapter3.setNewData(beans.get(position).getChildren());
                rightTypeAdapter3.notifyDataSetChanged();
                if (beans.get(position).getName().contains("全部")) {
                    for (int i = 0; i < beans.size(); i++) {
                        selectedCodes.add(beans.get(i).getCode());
                    }
                } else {
                    if (rightTypeAdapter3.getData().size() == 0) {
                        selectedCodes.add(beans.get(position).getCode());//还是它自己
                    }
                    for (int l = 0; l < rightTypeAdapter3.getData().size(); l++) {
                        rightTypeAdapter3.getData().get(l).setIsclick(false);
                        selectedCodes.add(rightTypeAdapter3.getData().get(l).getCode());
                    }
                }
                selectedName = beans.get(position).getName();
                rightTypeAdapter2.notifyDataSetChanged();
            }
        });
        // Third list tap: 全部 takes every code in this list, and any other row takes only its own
        // code.
        rightTypeAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setIsclick(false);
                }
                keyword = "";
                //选中
                beans.get(position).setIsclick(true);
                selectedCodes.clear();
                if (beans.get(position).getName().contains("全部")) {
                    for (int i = 0; i < beans.size(); i++) {
                        selectedCodes.add(beans.get(i).getCode());
                    }
                } else {
                    selectedCodes.add(beans.get(position).getCode());//还是它自己
                }
                selectedName = beans.get(position).getName();
                rightTypeAdapter3.notifyDataSetChanged();
            }
        });
        // Reset only returns the panel to its 全部 state; the feed is reloaded when sure is tapped.
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCodes.clear();
                ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//代表全部
                leftTypeAdapter.setSelectedSortId("-1");
                applyNegativeItems(bbb, true);
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新数据
                //关闭
                loadDynamics();
                // The list has just been reloaded with selectedCodes as picked. The header label
                // takes the name of the last picked item, or 动态类型 when no type codes remain.
                screenTypeLayouts.setVisibility(View.GONE);
                dynTypeText.setText(selectedCodes.isEmpty() ? "动态类型" : selectedName);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

        //子列表
        monitorAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Level 1 tap. The new state is the opposite of this adapter's settings entry for
                // the row's code, and the same value is pushed to every child and grandchild.
                // Those rows are the same objects that lists 2 and 3 show, so the change appears
                // there after the refresh below.
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                //标记当前选中状态
                if (monitorAdapter1.settings.get(beans.get(position).getCode()) != null && monitorAdapter1.settings.get(beans.get(position).getCode()).equals("1")) {
                    //说明已经选中了
                    beans.get(position).setSetting("0");
                } else {
                    beans.get(position).setSetting("1");
                }
                // List 1's settings map is written directly here. Lists 2 and 3 are refreshed
                // through initSettings at the end of the handler instead.
                monitorAdapter1.settings.put(beans.get(position).getCode(), beans.get(position).getSetting());
                //挨个子列表打勾
                for (int i = 0; i < beans.get(position).getChildren().size(); i++) {
                    // For the first row, list 2 scrolls to the row's first child; for any other
                    // row, it scrolls to the last child. List 3 scrolls to the last grandchild
                    // under each child in turn, so it ends on the last child's last grandchild.
                    if (position == 0) {
                        if (i == 0) {
                            monitorRecycler2.scrollToPosition(monitorAdapter2.getItemPosition(beans.get(position).getChildren().get(i)));
                        }
                    } else {
                        if (i == beans.get(position).getChildren().size() - 1) {
                            monitorRecycler2.scrollToPosition(monitorAdapter2.getItemPosition(beans.get(position).getChildren().get(i)));
                        }
                    }
                    if (beans.get(position).getSetting() != null && beans.get(position).getSetting().equals("1")) {
                        //说明已经选中了，那子的就也选中
                        beans.get(position).getChildren().get(i).setSetting("1");//二级的
                        for (int j = 0; j < beans.get(position).getChildren().get(i).getChildren().size(); j++) {
                            beans.get(position).getChildren().get(i).getChildren().get(j).setSetting("1");//三级的
                            if (j == beans.get(position).getChildren().get(i).getChildren().size() - 1) {
                                monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(beans.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }
                    } else {
                        beans.get(position).getChildren().get(i).setSetting("0");//二级的
                        for (int j = 0; j < beans.get(position).getChildren().get(i).getChildren().size(); j++) {
                            beans.get(position).getChildren().get(i).getChildren().get(j).setSetting("0");//三级的
                            if (j == beans.get(position).getChildren().get(i).getChildren().size() - 1) {
                                monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(beans.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }
                    }
                }
                monitorAdapter1.notifyDataSetChanged();
                monitorAdapter2.initSettings();
                monitorAdapter2.notifyDataSetChanged();
                monitorAdapter3.initSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });
        // Level 2 tap. Unticking also unticks the parent in list 1. Ticking ticks the parent only
        // when every one of its children, this row included, is now "1". For example, with parent
        // P and children c1 "1" and c2 unset, ticking c2 ticks P, and then unticking c1 unticks P.
        monitorAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                //标记当前选中状态
                if (monitorAdapter2.settings.get(beans.get(position).getCode()) != null && monitorAdapter2.settings.get(beans.get(position).getCode()).equals("1")) {
                    //说明已经选中了
                    beans.get(position).setSetting("0");
                    //顶级的清了
                    for (int i = 0; i < monitorAdapter1.getData().size(); i++) {
                        if (monitorAdapter1.getData().get(i).getCode().equals(beans.get(position).getParentCode())) {
                            monitorAdapter1.getData().get(i).setSetting("0");//顶级的
                            break;
                        }
                    }
                } else {
                    beans.get(position).setSetting("1");
                    //需要判断一下同一级的是否都选中了，来决定顶级的是否选中
                    for (int i = 0; i < monitorAdapter1.getData().size(); i++) {
                        if (monitorAdapter1.getData().get(i).getCode().equals(beans.get(position).getParentCode())) {
                            boolean isChecked = true;
                            for (int j = 0; j < monitorAdapter1.getData().get(i).getChildren().size(); j++) {
                                if (monitorAdapter1.getData().get(i).getChildren().get(j).getSetting() == null || !monitorAdapter1.getData().get(i).getChildren().get(j).getSetting().equals("1")) {
                                    isChecked = false;
                                }
                            }
                            if (isChecked) {
                                monitorAdapter1.getData().get(i).setSetting("1");
                            }
                            break;
                        }
                    }
                }
                monitorAdapter2.settings.put(beans.get(position).getCode(), beans.get(position).getSetting());
                //挨个子列表打勾
                for (int i = 0; i < beans.get(position).getChildren().size(); i++) {
                    // The children follow this row's new value, and on an untick the parent is
                    // cleared again for each child. When ticking, list 3 scrolls to the last
                    // child.
                    if (beans.get(position).getSetting() == null || !beans.get(position).getSetting().equals("1")) {
                        //说明 空或者没有选中,那子的也没有选
                        beans.get(position).getChildren().get(i).setSetting("0");
                        for (int j = 0; j < monitorAdapter1.getData().size(); j++) {
                            if (monitorAdapter1.getData().get(j).getCode().equals(beans.get(position).getParentCode())) {
                                monitorAdapter1.getData().get(j).setSetting("0");//顶级的
                                break;
                            }
                        }
                    } else {
                        beans.get(position).getChildren().get(i).setSetting("1");
                        if (i == beans.get(position).getChildren().size() - 1) {
                            monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(beans.get(position).getChildren().get(i)));
                        }
                    }
                }
                // initSettings runs on all three lists because this tap can change rows above and
                // below it.
                monitorAdapter1.initSettings();
                monitorAdapter1.notifyDataSetChanged();
                monitorAdapter2.initSettings();
                monitorAdapter2.notifyDataSetChanged();
                monitorAdapter3.initSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });
        // Level 3 tap. Unticking clears the parent in list 2 and that parent's parent in list 1.
        // Ticking checks upward: the parent is ticked when all its children are "1", and then the
        // grandparent when all of its children are "1".
        monitorAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ArrayList<GroupScreenBean.ChildrenBea> beans = (ArrayList<GroupScreenBean.ChildrenBea>) adapter.getData();
                //标记当前选中状态
                if (monitorAdapter3.settings.get(beans.get(position).getCode()) != null && monitorAdapter3.settings.get(beans.get(position).getCode()).equals("1")) {
                    //说明已经选中了
                    beans.get(position).setSetting("0");
                    for (int i = 0; i < monitorAdapter2.getData().size(); i++) {
                        if (monitorAdapter2.getData().get(i).getCode().equals(beans.get(position).getParentCode())) {
                            monitorAdapter2.getData().get(i).setSetting("0");//二级的
                            for (int j = 0; j < monitorAdapter1.getData().size(); j++) {
                                if (monitorAdapter2.getData().get(i).getParentCode().equals(monitorAdapter1.getData().get(j).getCode())) {
                                    monitorAdapter1.getData().get(j).setSetting("0");//顶级的
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    beans.get(position).setSetting("1");
                    //需要判断一下同一级的是否都选中了，来决定二级的是否选中
                    for (int i = 0; i < monitorAdapter2.getData().size(); i++) {
                        if (monitorAdapter2.getData().get(i).getCode().equals(beans.get(position).getParentCode())) {
                            boolean isChecked2 = true;
                            // isChecked2 tests the grandparent's children, and the list 2 parent
                            // is one of them, so the grandparent can only tick when that parent is
                            // "1".
                            boolean isChecked = true;
                            for (int j = 0; j < monitorAdapter2.getData().get(i).getChildren().size(); j++) {
                                if (monitorAdapter2.getData().get(i).getChildren().get(j).getSetting() == null || !monitorAdapter2.getData().get(i).getChildren().get(j).getSetting().equals("1")) {
                                    isChecked = false;
                                }
                            }
                            if (isChecked) {
                                monitorAdapter2.getData().get(i).setSetting("1");
                            }
                            //再判断顶级的是否选中
                            for (int k = 0; k < monitorAdapter1.getData().size(); k++) {
                                if (monitorAdapter1.getData().get(k).getCode().equals(monitorAdapter2.getData().get(i).getParentCode())) {
                                    for (int j = 0; j < monitorAdapter1.getData().get(k).getChildren().size(); j++) {
                                        if (monitorAdapter1.getData().get(k).getChildren().get(j).getSetting() == null || !monitorAdapter1.getData().get(k).getChildren().get(j).getSetting().equals("1")) {
                                            isChecked2 = false;
                                        }
                                    }
                                    if (isChecked2) {
                                        monitorAdapter1.getData().get(k).setSetting("1");
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                monitorAdapter1.initSettings();
                monitorAdapter1.notifyDataSetChanged();
                monitorAdapter2.initSettings();
                monitorAdapter2.notifyDataSetChanged();
                monitorAdapter3.initSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Loads the first page with the current scope and type codes. A selectedCodes of just ["-1"]
     * comes from the 全部 placeholder. It is cleared here, so it goes out as an empty list and the
     * field stays empty afterwards.
     */
    private void loadDynamics() {
        // Resetting the page means the next load-more continues from page 2 of the new result set.
        pageIndex = 1;
        Log.d("dynamicTypeCodes---", selectedCodes.toString());
        if (selectedCodes.size() == 1 && selectedCodes.get(0).equals("-1")) {
            selectedCodes.clear();
        }
        HttpGetMessage.getInstance().getCompanySearchLisPageList(pageIndex + "", "10", "", companyId, sortType, selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
            @Override
            public void onSuccess(HomeGroupDynamicListBean bean) {
                // The status handling matches the pull-to-refresh handler, but only a null status
                // replaces the list, and the load-more footer state is not touched.
                loadingView.hide();
                if (bean.getData().getStatus() != null) {
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    groupListLayout.setVisibility(View.GONE);
                    if (bean.getData().getStatus() == 1) {
                        tipText.setText("未监测任何企业");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    } else if (bean.getData().getStatus() == 2) {
                        tipText.setText("您监测的企业暂无动态");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    } else if (bean.getData().getStatus() == 3) {
                        tipText.setText("根据筛选条件，未找到企业动态");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    }
                } else {
                    noDynamicsLayout.setVisibility(View.GONE);
                    groupListLayout.setVisibility(View.VISIBLE);
                    groupAdapter.setNewData(bean.getData().getRecords());
                    groupAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
                loadingView.hide();
            }
        });
    }

    /**
     * Loads the settings trees for companyId and prepares the dialog. All three lists are cleared,
     * the positive tree is loaded just long enough to read its checked codes into navCodes, and
     * then the negative tree is shown, matching the tab the dialog opens on. navCodes must be read
     * while justData is in the adapters, because getCheckedCodes reads the adapters.
     */
    private void fetchTypeSettings() {
        HttpGetMessage.getInstance().getDictTreeSetting(companyId, new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean bean) {
                Log.i("dong", bean.getData().toString());
                // The fields are replaced with the new trees, so ticks made on the previous beans
                // are discarded.
                negativeData = bean.getData().getNegative();
                justData = bean.getData().getJust();
                ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();
                monitorAdapter1.setNewData(bbb);
                monitorAdapter1.notifyDataSetChanged();
                monitorAdapter2.setNewData(bbb);
                monitorAdapter2.notifyDataSetChanged();
                monitorAdapter3.setNewData(bbb);
                monitorAdapter3.notifyDataSetChanged();
                applyMonitorTypes(justData, true);
                navCodes.clear();
                navCodes.addAll(monitorAdapter1.getCheckedCodes());
                navCodes.addAll(monitorAdapter2.getCheckedCodes());
                navCodes.addAll(monitorAdapter3.getCheckedCodes());
                applyMonitorTypes(negativeData, true);
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * Loads the filter tree for companyId and sortType. type 0, from the header tap, opens the
     * panel. type 1, after a scope pick or a settings submit, keeps the panel closed and resets
     * the header label. Every successful response also resets the selection to 全部.
     */
    private void fetchDictTree(int type) {
        HttpGetMessage.getInstance().getDictTree(companyId, sortType, new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean bean) {
                screenBean = bean;
                negativeItems = screenBean.getData().getNegative();
                justItems = screenBean.getData().getJust();
                // When both trees are empty, the no-dynamic text replaces the panel and its bottom
                // buttons.
                if (negativeItems.size() == 0 && justItems.size() == 0) {
                    noDynamicText.setVisibility(View.VISIBLE);
                    screenTypeLayouts.setVisibility(View.GONE);
                    bottomContainer.setVisibility(View.GONE);
                } else {
                    noDynamicText.setVisibility(View.GONE);
                    bottomContainer.setVisibility(View.VISIBLE);
                    // The header label returns to 动态类型 because the codes behind the old label are
                    // cleared below.
                    if (type == 1) {
                        screenTypeLayouts.setVisibility(View.GONE);
                        dynTypeText.setText("动态类型");
                    } else {
                        screenTypeLayouts.setVisibility(View.VISIBLE);
                        bottomContainer.setVisibility(View.VISIBLE);
                    }
                }
                // The codes and all three lists are cleared and the left tab is set to "-1", so
                // the panel starts at the single 全部 row for the new tree.
                selectedCodes.clear();
                //清空
                ArrayList<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//代表全部
                rightTypeAdapter.setNewData(bbb);
                rightTypeAdapter.notifyDataSetChanged();
                rightTypeAdapter2.setNewData(bbb);
                rightTypeAdapter2.notifyDataSetChanged();
                rightTypeAdapter3.setNewData(bbb);
                rightTypeAdapter3.notifyDataSetChanged();
                leftTypeAdapter.setSelectedSortId("-1");
                applyNegativeItems(bbb, true);
            }

            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    /**
     * Builds the left menu and the right list from getGroupTree. A synthetic 全部 group comes first,
     * followed by one entry per server group, and each group's list begins with its own 全部 row.
     * The right list starts on the synthetic group's single row. Errors and failures are ignored.
     */
    private void fetchGroupTree() {
        HttpGetMessage.getInstance().getGroupTree("", new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean bean) {
                List<ScreenBean.DataBean.ChildrenBean> rightGroupScreenList = new ArrayList<>();
                if (bean.getData().size() > 0) {
                    // 设置主标题
                    ScreenBean.DataBean.ChildrenBean mainGroup = new ScreenBean.DataBean.ChildrenBean();
                    // Id "-1" marks the 全部 entries; the right-list click handler treats a row id
                    // of "-1" as the 全部 scope rather than a single entry.
                    mainGroup.setId("-1");
                    mainGroup.setIsclick(true);
                    mainGroup.setName("全部");
                    // 创建 Children 列表
                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenList = new ArrayList<>();
                    ScreenBean.DataBean.ChildrenBean.ChildrenBea child = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                    child.setId("-1");
                    child.setIsclick(false);
                    child.setName("全部");
                    childrenList.add(child);
                    mainGroup.setChildren(childrenList);
                    rightGroupScreenList.add(mainGroup);
                    for (int position = 0; position < bean.getData().size(); position++) {
                        MyGroupListBean.DataBean dataBean = bean.getData().get(position);
                        ScreenBean.DataBean.ChildrenBean mainGroup2 = new ScreenBean.DataBean.ChildrenBean();
                        mainGroup2.setId("" + dataBean.getId());
                        mainGroup2.setIsclick(false);
                        mainGroup2.setName(dataBean.getTitle());
                        List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> childrenList2 = new ArrayList<>();
                        ScreenBean.DataBean.ChildrenBean.ChildrenBea child2 = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                        // Each group's own 全部 row also has id "-1", so picking it scopes to the
                        // whole group through selectedId.
                        child2.setId("-1");//与全部一致
                        child2.setIsclick(false);
                        child2.setName("全部");
                        childrenList2.add(child2);
                        // The expandable adapter is created only once, from the first server
                        // group's list. The setItems call below switches it straight to the
                        // synthetic group's single 全部 row.
                        if (position == 0) {
                            groupExpandableAdapter = new ScreenExpandAdapter(childrenList2, GroupdynActivity.this);
                            rightExpandableList.setAdapter(groupExpandableAdapter);
                        }
                        for (int j = 0; j < dataBean.getChildren().size(); j++) {
                            MyGroupListBean.DataBean dataBean2 = dataBean.getChildren().get(j);
                            ScreenBean.DataBean.ChildrenBean.ChildrenBea childA = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                            childA.setId("" + dataBean2.getId());
                            childA.setIsclick(false);
                            // For example, title "A" with orgNum 12 gives the label "A(12)".
                            childA.setName(dataBean2.getTitle() + "(" + dataBean2.getOrgNum() + ")");
                            childrenList2.add(childA);
                        }
                        mainGroup2.setChildren(childrenList2);
                        // After each group is added, setItems points the right list at
                        // rightGroupScreenList.get(0)'s children, which is the same synthetic 全部
                        // row on every pass.
                        rightGroupScreenList.add(mainGroup2);
                        //右侧第一个
                        groupExpandableAdapter.setItems(rightGroupScreenList.get(0).getChildren());
                    }
                    // This runs only for a non-empty response; an empty one leaves both the menu
                    // and groupExpandableAdapter unset.
                    leftScreenAdapter.setNewData(rightGroupScreenList);
                }
                leftScreenAdapter.notifyDataSetChanged();
                if (groupExpandableAdapter != null) {
                    groupExpandableAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Fills the type panel's first right list from a filter tree. Empty input shows a single
     * selected 全部 row with code "-1", which loadDynamics drops before sending. Otherwise each
     * nested list is made to begin with a selected 全部 row whose code equals its parent's, and the
     * children of all root items are shown. Lists 2 and 3 fill later from row taps.
     */
    private void applyNegativeItems(List<GroupScreenBean.ChildrenBea> list, boolean isInverse) {
        Log.d("dataBeans", list.size() + "");
        List<GroupScreenBean.ChildrenBea> a = new ArrayList<>();
        a.addAll(list);
        // The placeholder row is what lets the 全部 tab and reset show a tappable row even when
        // there is no tree.
        if (a.size() == 0) {
            GroupScreenBean.ChildrenBea abc = new GroupScreenBean.ChildrenBea();
            abc.setCode("-1");
            abc.setName("全部");
            a.add(0, abc);
            rightTypeAdapter.setNewData(a);
            rightTypeAdapter.notifyDataSetChanged();
            Log.d("dataBeans--add", a.size() + "--");
            a.get(0).setIsclick(true);
            ArrayList<GroupScreenBean.ChildrenBea> bb = new ArrayList<>();
            rightTypeAdapter2.setNewData(bb);
            rightTypeAdapter2.notifyDataSetChanged();
            rightTypeAdapter3.setNewData(bb);
            rightTypeAdapter3.notifyDataSetChanged();
        } else {
            // Only the first item's list is checked here for a leading 全部, and only when it is not
            // null; deeper lists are checked in the loop.
            List<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//二级指标
            List<GroupScreenBean.ChildrenBea> ccc = new ArrayList<>();//三级别
            List<GroupScreenBean.ChildrenBea> ddd = new ArrayList<>();//四级别
            //需要判断二级维度是否有设置好“全部”，没有就自己添加“全部”，并且选中“全部”
            if (a.get(0).getChildren() != null && (a.get(0).getChildren().size() == 0 || !a.get(0).getChildren().get(0).getName().equals("全部"))) {
                //证明没有全部，需要手动添加
                GroupScreenBean.ChildrenBea abc = new GroupScreenBean.ChildrenBea();
                abc.setCode(a.get(0).getCode());//全都code等于父级
                abc.setName("全部");
                // The row is inserted into the caller's nested list, not a copy, so the name check
                // above stops a second 全部 row from being added on later calls with the same tree.
                a.get(0).getChildren().add(0, abc);
                a.get(0).getChildren().get(0).setIsclick(true);
            }
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).getChildren() != null && a.get(i).getChildren().size() > 0) {
                    for (int j = 0; j < a.get(i).getChildren().size(); j++) {
                        if (a.get(i).getChildren().get(j).getChildren() != null && a.get(i).getChildren().get(j).getChildren().size() > 0) {
                            // Rows with children, other than the first, lose any mark left from
                            // earlier picks.
                            if (j != 0) {
                                a.get(i).getChildren().get(j).setIsclick(false);
                            }
                            // For example, row X with code A1 and children [p, q] becomes [全部(A1),
                            // p, q], with the new row marked.
                            if (!a.get(i).getChildren().get(j).getChildren().get(0).getName().equals("全部")) {
                                //证明没有全部，需要手动添加
                                GroupScreenBean.ChildrenBea abc = new GroupScreenBean.ChildrenBea();
                                abc.setCode(a.get(i).getChildren().get(j).getCode());//全都code等于父级
                                abc.setName("全部");
                                a.get(i).getChildren().get(j).getChildren().add(0, abc);
                                a.get(i).getChildren().get(j).getChildren().get(0).setIsclick(true);
                            }
                            for (int k = 0; k < a.get(i).getChildren().get(j).getChildren().size(); k++) {
                                if (a.get(i).getChildren().get(j).getChildren().get(k).getChildren() != null && a.get(i).getChildren().get(j).getChildren().get(k).getChildren().size() > 0) {
                                    if (k != 0) {
                                        a.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                    }
                                    if (!a.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).getName().equals("全部")) {
                                        //证明没有全部，需要手动添加
                                        GroupScreenBean.ChildrenBea abc = new GroupScreenBean.ChildrenBea();
                                        abc.setCode(a.get(i).getChildren().get(j).getChildren().get(k).getCode());//全都code等于父级
                                        abc.setName("全部");
                                        a.get(i).getChildren().get(j).getChildren().get(k).getChildren().add(0, abc);
                                        a.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).setIsclick(true);
                                    }
                                    ddd.addAll(a.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                                }
                            }
                        }
                        ccc.addAll(a.get(i).getChildren().get(j).getChildren());
                    }
                }
                if (a.get(i).getChildren() != null) {
                    bbb.addAll(a.get(i).getChildren());
                }
            }
            // The old rows are cleared, then replaced by every root's children in order. For
            // example, roots T1 with children [a, b] and T2 with children [c] give [全部, a, b, c],
            // since only T1 gets the inserted row.
            rightTypeAdapter.getData().clear();
            rightTypeAdapter.setNewData(bbb);
            rightTypeAdapter.notifyDataSetChanged();
        }
    }

    //调接口，提交动态类型设置
    private void submitMonitorTypes() {
        // Sends justCodes, which on confirm holds both trees' codes, for companyId. On success it
        // closes the dialog and calls fetchDictTree(1), which reloads the filter tree and resets
        // the type selection.
        if (justCodes.size() == 0) {
            //需要至少选择一个指标
            showToast("请至少设置一个指标");
            return;
        }
        // The codes are sent as accumulated; the list is not cleared after the call.
        HttpGetMessage.getInstance().typeSetting(companyId, justCodes, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean bean) {
                showToast("设置成功");
                typeDialog.dismiss();
                fetchDictTree(1);
            }

            @Override
            public void onError(String message) {
                // Only messages containing "10-2" are passed on, to WebViewActivity.extracted.
                // Other errors leave the dialog open and show the message.
                if (message.contains("10-2")) {
                    WebViewActivity.extracted(GroupdynActivity.this, message);
                } else {
                    ToastUtil.toastLongMessage(message);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure shows the message and closes the dialog.
                ToastUtil.toastLongMessage(message);
                typeDialog.dismiss();
            }
        });
    }

    /**
     * Loads a settings tree into the three dialog lists, one tree level per list, then ticks each
     * parent whose children are all ticked. The rows are the tree's own objects, so later row taps
     * write back into negativeData or justData.
     */
    private void applyMonitorTypes(List<GroupScreenBean.ChildrenBea> list, boolean isInverse) {
        Log.d("dataBeans", list.size() + "");
        List<GroupScreenBean.ChildrenBea> a = new ArrayList<>();
        a.addAll(list);
        // An empty tree empties all three lists.
        if (a.size() == 0) {
            monitorAdapter1.setNewData(a);
            monitorAdapter1.notifyDataSetChanged();
            Log.d("dataBeans--add", a.size() + "--");
            ArrayList<GroupScreenBean.ChildrenBea> bb = new ArrayList<>();
            monitorAdapter2.setNewData(bb);
            monitorAdapter2.notifyDataSetChanged();
            monitorAdapter3.setNewData(bb);
            monitorAdapter3.notifyDataSetChanged();
        } else {
            List<GroupScreenBean.ChildrenBea> bbb = new ArrayList<>();//二级指标
            List<GroupScreenBean.ChildrenBea> ccc = new ArrayList<>();//三级别
            List<GroupScreenBean.ChildrenBea> ddd = new ArrayList<>();//四级别
            // List 1 gets the children of every root that has any. List 2 gets the children of
            // list 1 rows that have children, and list 3 the children of list 2 rows that have
            // children. For example, root R with child A, A with child B, and B with child C give
            // [A], [B] and [C].
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).getChildren() != null && a.get(i).getChildren().size() > 0) {
                    // Only the first child of the first item that has children is marked.
                    if (bbb.isEmpty()) {
                        a.get(i).getChildren().get(0).setIsclick(true);
                    }
                    for (int j = 0; j < a.get(i).getChildren().size(); j++) {
                        if (a.get(i).getChildren().get(j).getChildren() != null && a.get(i).getChildren().get(j).getChildren().size() > 0) {
                            if (a.get(i).getChildren().get(j).getSetting() != null) {
                                a.get(i).getChildren().get(j).getSetting().equals("1");
                            }
                            // Rows with children, other than the first, lose their isclick mark.
                            if (j != 0) {
                                a.get(i).getChildren().get(j).setIsclick(false);
                            }
                            boolean isAllchecked = true;
                            for (int k = 0; k < a.get(i).getChildren().get(j).getChildren().size(); k++) {
                                if (a.get(i).getChildren().get(j).getChildren().get(k).getChildren() != null && a.get(i).getChildren().get(j).getChildren().get(k).getChildren().size() > 0) {
                                    if (a.get(i).getChildren().get(j).getChildren().get(k).getSetting() != null && a.get(i).getChildren().get(j).getChildren().get(k).getSetting().equals("1")) {
                                        Log.d("isSetting---1", a.get(i).getChildren().get(j).getName());
                                    } else {
                                        isAllchecked = false;
                                    }
                                    if (k != 0) {
                                        a.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                    }
                                    ddd.addAll(a.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                                } else {
                                    isAllchecked = false;
                                }
                            }
                            if (isAllchecked) {
                                Log.d("isSetting---", a.get(i).getChildren().get(j).getName());
                            }
                            ccc.addAll(a.get(i).getChildren().get(j).getChildren());
                        }
                    }
                    bbb.addAll(a.get(i).getChildren());
                }
            }
            // initSettings is called after the data is set and again after the upward passes below
            // change settings.
            monitorAdapter1.setNewData(bbb);
            monitorAdapter1.initSettings();
            monitorAdapter1.notifyDataSetChanged();
            monitorAdapter2.setNewData(ccc);
            monitorAdapter2.initSettings();
            monitorAdapter2.notifyDataSetChanged();
            monitorAdapter3.setNewData(ddd);
            monitorAdapter3.initSettings();
            monitorAdapter3.notifyDataSetChanged();
            //回显联动：子级全部选中时，父级也选中
            for (int i = 0; i < monitorAdapter3.getData().size(); i++) {
                // Upward pass from list 3: for each ticked row, its parent in list 2 is ticked if
                // all its children are "1". For example, B with children C1 and C2, both "1",
                // becomes "1".
                if (monitorAdapter3.getData().get(i).getSetting() != null && monitorAdapter3.getData().get(i).getSetting().equals("1")) {
                    for (int j = 0; j < monitorAdapter2.getData().size(); j++) {
                        if (monitorAdapter2.getData().get(j).getCode().equals(monitorAdapter3.getData().get(i).getParentCode())) {
                            boolean isAllChecked = true;
                            for (int k = 0; k < monitorAdapter2.getData().get(j).getChildren().size(); k++) {
                                if (monitorAdapter2.getData().get(j).getChildren().get(k).getSetting() == null || !monitorAdapter2.getData().get(j).getChildren().get(k).getSetting().equals("1")) {
                                    isAllChecked = false;
                                }
                            }
                            if (isAllChecked) {
                                Log.d("isSettingceshiing---", monitorAdapter2.getData().get(j).getName());
                                monitorAdapter2.getData().get(j).setSetting("1");
                            }
                            //找顶级
                            for (int k = 0; k < monitorAdapter1.getData().size(); k++) {
                                // The grandparent in list 1 is then ticked if all its children are
                                // "1". It can only tick when the parent just checked is "1", since
                                // that parent is among the children tested.
                                if (monitorAdapter1.getData().get(k).getCode().equals(monitorAdapter2.getData().get(j).getParentCode())) {
                                    isAllChecked = true;
                                    for (int l = 0; l < monitorAdapter1.getData().get(k).getChildren().size(); l++) {
                                        if (monitorAdapter1.getData().get(k).getChildren().get(l).getSetting() == null || !monitorAdapter1.getData().get(k).getChildren().get(l).getSetting().equals("1")) {
                                            isAllChecked = false;
                                        }
                                    }
                                    if (isAllChecked) {
                                        Log.d("isSettingceshiing2---", monitorAdapter1.getData().get(k).getName());
                                        monitorAdapter1.getData().get(k).setSetting("1");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A second pass from list 2 covers rows the server marked ticked, including those with
            // no ticked child in list 3, and ticks their parent in list 1 when all its children
            // are "1".
            for (int i = 0; i < monitorAdapter2.getData().size(); i++) {
                if (monitorAdapter2.getData().get(i).getSetting() != null && monitorAdapter2.getData().get(i).getSetting().equals("1")) {
                    for (int j = 0; j < monitorAdapter1.getData().size(); j++) {
                        if (monitorAdapter1.getData().get(j).getCode().equals(monitorAdapter2.getData().get(i).getParentCode())) {
                            boolean isAllChecked = true;
                            for (int k = 0; k < monitorAdapter1.getData().get(j).getChildren().size(); k++) {
                                if (monitorAdapter1.getData().get(j).getChildren().get(k).getSetting() == null || !monitorAdapter1.getData().get(j).getChildren().get(k).getSetting().equals("1")) {
                                    isAllChecked = false;
                                }
                            }
                            if (isAllChecked) {
                                monitorAdapter1.getData().get(j).setSetting("1");
                            }
                        }
                    }
                }
            }
            monitorAdapter1.initSettings();
            monitorAdapter1.notifyDataSetChanged();
            monitorAdapter2.initSettings();
            monitorAdapter2.notifyDataSetChanged();
            monitorAdapter3.initSettings();
            monitorAdapter3.notifyDataSetChanged();
        }
    }
}
