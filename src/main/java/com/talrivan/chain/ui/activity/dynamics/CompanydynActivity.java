/*
 * Shows one group's paged list of dynamics, lets the user narrow it by indicator type through a
 * drop-down filter panel, and edits which indicators are monitored through a bottom dialog. The
 * list is loaded by invokeLoadDynamics at start and on filter confirm, and by the pull-to-refresh
 * and load-more handlers; each request sends groupId, pageNo, searchType and the shared
 * selectedCodes list. The filter panel has a left column choosing all, negative or positive, and
 * three drill-down columns built by invokeRefreshScreenList. Taps in those columns rewrite
 * selectedCodes, which only take effect when the confirm button reloads page 1. The monitor dialog
 * shows a three-level tree from invokeLoadDictTree and cascades "1"/"0" settings up and down
 * between its columns. It collects the set codes of both tabs into typeCodes and saves them with
 * invokeSaveTypeSetting, after which the filter tree is reloaded.
 */
package com.talrivan.chain.ui.activity.dynamics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.event.ClickEvent;
import app.home.adapter.GroupDynamicAdapter;
import app.home.adapter.GroupScreenAdapter;
import app.home.adapter.GroupScreenAdapter2;
import app.adapter.v4.SortTypeAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in public fields shared by the click handlers, the network callbacks and the
 * list builders below, so a handler's result often depends on which of those ran before it.
 */
public class CompanydynActivity extends BaseActivity {
    public ImageView backIcon;
    public TextView titleText;
    /**
     * Read from the "groupId" extra and sent with every list, dictionary and save request, and
     * passed on to the search screen.
     */
    public String groupId;
    public String companyName;
    public ImageView searchIcon;
    public ConstraintLayout noDynamicsLayout;
    public RecyclerView groupRecycler;
    public GroupDynamicAdapter groupAdapter;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout groupListLayout;
    public AVLoadingIndicatorView loadingView;
    /**
     * One-based page counter for the list request. Refresh and filter confirm reset it to 1,
     * load-more bumps it before asking, and a failed load-more steps it back.
     */
    public int pageNo = 1;
    public TextView tipText, tipDetailText;
    public LinearLayout bottomLayout;
    public LinearLayout moreMonitorLayout;
    public TextView noDynText,filterResetText,filterSureText;
    public RelativeLayout typeLayout;
    public TextView dynTypeText;
    public ImageView dynTypeIcon;
    public LinearLayout screenTypeLayouts;
    public RecyclerView leftTypeRecycler;
    public SortTypeAdapter sortAdapter;
    public ArrayList<String> stringList = new ArrayList<>();
    public ConstraintLayout bottomTypeLayout;
   //---------筛选--------
    public GroupScreenBean screenBean;
    public RecyclerView rightTypeRecycler1,rightTypeRecycler2,rightTypeRecycler3;
    public GroupScreenAdapter2 screenAdapter1,screenAdapter2,screenAdapter3;
    public Dialog monitorDialog;
    /**
     * Filter tree from invokeLoadScreenDict: the negative and positive top-level nodes that the
     * left-column handler passes to invokeRefreshScreenList.
     */
    public List<GroupScreenBean.ChildrenBea> negativeBeans = new ArrayList<>(), justBeans = new ArrayList<>();
    public TextView navTextView, justTextView;
    public RecyclerView monitorRecycler1,monitorRecycler2,monitorRecycler3;
    public GroupScreenAdapter monitorAdapter1,monitorAdapter2,monitorAdapter3;
    /**
     * Tracks which tab the monitor dialog is showing, and so which of typeCodes or allCodes a tab
     * switch or the sure button fills from the columns.
     */
    public int monitorMode; //0负向 1正向
    /**
     * selectedName is overwritten by each tap in the first filter column and becomes the filter
     * label on confirm.
     */
    public String selectedName ,keyword=""; //选中的名称
    public ArrayList<SearchSortBean> sortBeans;
    /**
     * Sent unchanged with every list request and with the filter-tree request.
     */
    public Integer searchType=2;
    /**
     * Type codes sent with each list request. Column taps clear and refill it; a single "-1"
     * entry, the code of the synthetic all entry, is dropped by invokeLoadDynamics so the request
     * carries no type filter.
     */
    public ArrayList<String> selectedCodes = new ArrayList<>();
    /**
     * Codes set on the negative tab of the monitor dialog; after the sure button it also holds the
     * positive codes and is the list that gets saved.
     */
    public ArrayList<String> typeCodes = new ArrayList<>();
    /**
     * Codes set on the positive tab of the monitor dialog, merged into typeCodes when sure is
     * tapped.
     */
    public ArrayList<String> allCodes = new ArrayList<>();
    /**
     * Monitor tree from invokeLoadDictTree, one list per tab, fed to invokeRefreshGroupList
     * whenever a tab is shown.
     */
    public List<GroupScreenBean.ChildrenBea> negativeChildren = new ArrayList<>(), justChildren = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_dyn;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both extras may be absent, in which case the fields stay null and null is sent as the
        // group id.
        groupId = intent.getStringExtra("groupId");
        companyName = intent.getStringExtra("name");
        // Posts a ClickEvent of type GROUP_DYN_ISREAD with a null payload and empty text on the
        // default EventBus whenever this screen handles its intent.
        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.GROUP_DYN_ISREAD, null, ""));
    }
    @Override
    public void initViews() {
        backIcon = findViewById(R.id.iv_back);
        searchIcon =findViewById(R.id.iv_search);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        groupRecycler = findViewById(R.id.recycler_group);
        refreshLayout = findViewById(R.id.smartlay);
        groupListLayout=findViewById(R.id.ctl_group_list);
        loadingView = findViewById(R.id.loading_view);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);
        titleText=findViewById(R.id.tv_title);
        // companyName is set from the intent in handleIntent; if the "name" extra is missing, Java
        // string concatenation puts the text null after the dash.
        titleText.setText("动态" + "-" + companyName);
        bottomLayout = findViewById(R.id.lin_bottom);
        moreMonitorLayout = findViewById(R.id.tv_more_monitor);
        noDynText = findViewById(R.id.tv_no_dyc);
        filterResetText=findViewById(R.id.tv_filter_reset);
        filterSureText=findViewById(R.id.tv_filter_sure);
        //筛选
        typeLayout = findViewById(R.id.rel_type);
        dynTypeText = findViewById(R.id.tv_dyn_type);
        dynTypeIcon = findViewById(R.id.iv_dyn_type);
        screenTypeLayouts = findViewById(R.id.screen_type_layouts);
        leftTypeRecycler=findViewById(R.id.left_type_recyc);
        bottomTypeLayout=findViewById(R.id.bottom_type_layout);;

        //下拉刷新上拉加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setNewData on first load or refresh, and addData on
        // load-more.
        groupAdapter = new GroupDynamicAdapter(new ArrayList<>());
        groupRecycler.setAdapter(groupAdapter);

        // initTypeDialog, called right after these lookups, creates monitorAdapter1 to
        // monitorAdapter3 and the tab views; the listeners attached to them at the end of this
        // method would hit null if that call moved below them.
        rightTypeRecycler1=findViewById(R.id.right_type_recyc);
        rightTypeRecycler2=findViewById(R.id.right_type_recyc2);
        rightTypeRecycler3=findViewById(R.id.right_type_recyc3);
        //初始化监测设置对话框
        initTypeDialog();

        //点击事件
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Closes the filter panel before leaving, so it is not left open on return, and hands
        // groupId to the search screen.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the panel is hidden here; the type label keeps its highlighted colour and
                // arrow until the panel is toggled again.
                screenTypeLayouts.setVisibility(View.GONE);
                Intent intent = new Intent(CompanydynActivity.this, SearchGroupDynActivity.class);
                intent.putExtra("groupId",groupId);
                startActivity(intent);
            }
        });
        sortBeans=new ArrayList<>();
        // The left column's entries carry sort ids that the click handler matches: "-1" is all,
        // "regTime_asc" opens the negative tree and "regTime_desc" the positive tree.
        sortBeans.add(new SearchSortBean("全部","-1"));
        sortBeans.add(new SearchSortBean("负向指标","regTime_asc"));
        sortBeans.add(new SearchSortBean("正向指标","regTime_desc"));
        sortAdapter=new SortTypeAdapter(sortBeans);
        leftTypeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        leftTypeRecycler.setAdapter(sortAdapter);

        // Three independent adapters for the filter's drill-down: column 1 holds first-level
        // nodes, column 2 the children of the tapped column-1 node, column 3 the children of the
        // tapped column-2 node.
        screenAdapter1=new GroupScreenAdapter2();
        rightTypeRecycler1.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler1.setAdapter(screenAdapter1);
        screenAdapter2=new GroupScreenAdapter2();
        rightTypeRecycler2.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler2.setAdapter(screenAdapter2);
        screenAdapter3=new GroupScreenAdapter2();
        rightTypeRecycler3.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler3.setAdapter(screenAdapter3);

        bottomTypeLayout =findViewById(R.id.bottom_type_layout);
        //底部区域，隐藏筛选布局
        bottomTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area below the panel closes it and restores the grey label and down
                // arrow, the same look the confirm and toggle paths use for a closed panel.
                screenTypeLayouts.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));

            }
        });
        //点击更多监测按钮，打开监测设置对话框
        moreMonitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap refetches the monitor tree, discarding unsaved edits, and resets the
                // tabs to negative with monitorMode 0. The dialog opens at once; its columns are
                // filled when the request returns.
                invokeLoadDictTree();
                navTextView.setTextColor(getResources().getColor(R.color.text_today_check));
                navTextView.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTextView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                justTextView.setBackground(null);
                monitorMode = 0;
                if (monitorDialog != null) {
                    monitorDialog.show();
                }

            }
        });
        //筛选的点击事件
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter tree is requested only on the first open. The toggle below runs
                // before the response arrives, and a successful response then sets the panel
                // visible or hidden itself depending on whether both trees are empty.
                if (screenBean == null) {
                    invokeLoadScreenDict();
                }
                // Toggles the panel and switches the label between highlighted with an up icon
                // when open and grey with a down icon when closed.
                if (screenTypeLayouts.getVisibility() == View.VISIBLE) {
                    screenTypeLayouts.setVisibility(View.GONE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    screenTypeLayouts.setVisibility(View.VISIBLE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.text_today_check));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }

            }
        });
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The left column drives the three right columns. Negative and positive rebuild
                // them from the filter tree, all collapses column 1 to a single all entry. The
                // selected id is stored last, so the checks below compare against the previous
                // choice.
                ArrayList<SearchSortBean> datas = (ArrayList<SearchSortBean>) adapter.getData();
                // The more-monitor button is shown for negative and positive and hidden again in
                // the all branch.
                moreMonitorLayout.setVisibility(View.VISIBLE);
                //判断
                if (datas.get(position).getSortId().contains("regTime_asc")) {
                   // Re-tapping the entry already selected skips the rebuild, so the user's column
                   // picks and selectedCodes survive. Example: selected is regTime_asc and the
                   // negative row is tapped again, so nothing but the button visibility changes.
                   if(!sortAdapter.getSelectedSortId().equals("regTime_asc")){
                       List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                       screenAdapter1.setNewData(dataSort1);
                       screenAdapter1.notifyDataSetChanged();

                       screenAdapter2.setNewData(dataSort1);
                       screenAdapter2.notifyDataSetChanged();

                       screenAdapter3.setNewData(dataSort1);
                       screenAdapter3.notifyDataSetChanged();
                       invokeRefreshScreenList(negativeBeans, true);
                   }
                } else if (datas.get(position).getSortId().contains("regTime_desc")) {
                    if(!sortAdapter.getSelectedSortId().equals("regTime_desc")){
                        List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                        screenAdapter1.setNewData(dataSort1);
                        screenAdapter1.notifyDataSetChanged();

                        screenAdapter2.setNewData(dataSort1);
                        screenAdapter2.notifyDataSetChanged();

                        screenAdapter3.setNewData(dataSort1);
                        screenAdapter3.notifyDataSetChanged();
                        invokeRefreshScreenList(justBeans, false);
                    }

                } else {
                    // Only the all branch clears selectedCodes; switching between negative and
                    // positive keeps the old codes until a column tap replaces them.
                    selectedCodes.clear();
                    // With an empty list, invokeRefreshScreenList puts one all entry with code
                    // "-1" into column 1 and empties columns 2 and 3.
                    if(!sortAdapter.getSelectedSortId().equals("-1")){
                        List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                        invokeRefreshScreenList(dataSort1,true);
                    }
                    moreMonitorLayout.setVisibility(View.GONE);
                }
                // Stored after the branches so the equality checks above saw the previous
                // selection.
                sortAdapter.setSelectedSortId(datas.get(position).getSortId());
            }
        });
        // Column-1 tap: single selection within the column. Columns 2 and 3 are emptied, column 2
        // then shows the tapped node's children, and selectedCodes is rebuilt from either column 1
        // or the new column 2.
        screenAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Every column-1 entry is unmarked first so the tapped one, marked below, is the
                // only highlighted row.
                List<GroupScreenBean.ChildrenBea> datas=adapter.getData();
                for (int i=0;i<datas.size();i++){
                   datas.get(i).setIsclick(false);
                }

                // Columns 2 and 3 are emptied before column 2 is refilled, so a column 3 from an
                // earlier column-2 tap does not linger.
                List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                screenAdapter2.setNewData(dataSort1);
                screenAdapter2.notifyDataSetChanged();

                screenAdapter3.setNewData(dataSort1);
                screenAdapter3.notifyDataSetChanged();
                screenAdapter1.notifyDataSetChanged();

                // Column 2 gets the node's own child list, not a copy, so marks set on it persist
                // on the tree.
                screenAdapter2.setNewData(datas.get(position).getChildren());
                screenAdapter2.notifyDataSetChanged();
                if(datas.get(position).getChildren().size()==0){
                    screenAdapter3.setNewData(datas.get(position).getChildren());
                    screenAdapter3.notifyDataSetChanged();
                }
                //全部，默认选了全部
                if(datas.get(position).getName().contains("全部")){
                  // Picking an all entry selects every code in column 1, its own included.
                  // Example: after a reset column 1 is just all with code "-1", giving
                  // selectedCodes ["-1"], which invokeLoadDynamics treats as no filter.
                  datas.get(position).setIsclick(true);
                  selectedCodes.clear();
                  for (int i=0;i<datas.size();i++){
                      selectedCodes.add(datas.get(i).getCode());
                  }
                }else{
                    // A regular node sends the codes of every entry now in column 2 and unmarks
                    // them. Example: node X whose children got a leading all entry carrying X's
                    // code gives [X, Y, Z] for children Y and Z.
                    datas.get(position).setIsclick(true);
                    selectedCodes.clear();
                    selectedCodes.clear();
                    for (int i=0;i<screenAdapter2.getData().size();i++){
                        screenAdapter2.getData().get(i).setIsclick(false);
                        selectedCodes.add(screenAdapter2.getData().get(i).getCode());
                    }
                }
                // Recorded for every column-1 tap, all included, and shown as the filter label
                // when confirm runs with a non-empty selection.
                selectedName=datas.get(position).getName();
            }
        });
        // Column-2 tap: single selection within the column, column 3 shows the tapped node's
        // children, and selectedCodes is rebuilt from column 2 or column 3.
        screenAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Marks are reset across the whole column before the tapped row is marked, and
                // selectedCodes is cleared before being rebuilt below.
                List<GroupScreenBean.ChildrenBea> datas = adapter.getData();

                for (int i=0;i<datas.size();i++){
                    datas.get(i).setIsclick(false);
                }
                datas.get(position).setIsclick(true);
                selectedCodes.clear();

                // Column 3 is refilled before the checks below because they read its new contents.
                screenAdapter3.setNewData(datas.get(position).getChildren());
                screenAdapter3.notifyDataSetChanged();

                //选了全部，取当前列表所有的code
                if(datas.get(position).getName().contains("全部")){
                    // The all entry in column 2 selects every code listed in column 2.
                    for (int i=0;i<datas.size();i++){
                        selectedCodes.add(datas.get(i).getCode());
                    }
                }else{//否则取3级的code，没有3级时取当前项
                    // A leaf node sends its own code; a node with children sends every column-3
                    // code, including that list's leading all entry when one was inserted, and
                    // unmarks them. Example: leaf L gives [L]; node M with children [all(M), m1]
                    // gives [M, m1].
                    if(screenAdapter3.getData().size()==0){
                        selectedCodes.add(datas.get(position).getCode());
                    }else{
                        for (int i=0;i<screenAdapter3.getData().size();i++){
                            screenAdapter3.getData().get(i).setIsclick(false);
                            selectedCodes.add(screenAdapter3.getData().get(i).getCode());
                        }
                    }
                }
                screenAdapter2.notifyDataSetChanged();
            }
        });
        // Column-3 tap: single selection within the column and the lowest level of the filter.
        screenAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                List<GroupScreenBean.ChildrenBea> datas = adapter.getData();
                for (int i=0;i<datas.size();i++){
                    datas.get(i).setIsclick(false);
                }
                datas.get(position).setIsclick(true);
                // The column-3 rebuild discards whatever column 1 or 2 had put into selectedCodes.
                selectedCodes.clear();
                //全部，默认选了全部
                if(datas.get(position).getName().contains("全部")){
                   // The all entry selects every code in column 3, which includes its own code,
                   // the code of the parent node it was made for.
                   for (int i=0;i<datas.size();i++){
                       selectedCodes.add(datas.get(i).getCode());
                   }
                }else{
                    // A regular entry narrows the filter to exactly that one code.
                    selectedCodes.add(datas.get(position).getCode());
                }
                screenAdapter3.notifyDataSetChanged();
            }
        });

        //重置
        filterResetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reset returns the left column to all and column 1 to a single all entry, but
                    // does not reload the list or change the label; only confirm does.
                    selectedCodes.clear();
                    List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                    sortAdapter.setSelectedSortId("-1");
                    invokeRefreshScreenList(dataSort1,true);
                }
        });
        //选中事件
        filterSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reloads from page 1 with selectedCodes. The label shows the
                // last column-1 name tapped, or 动态类型 when no type codes remain.
                pageNo = 1;
                // pageNo must be 1 before this call because the response replaces the adapter's
                // rows with the returned page.
                invokeLoadDynamics();
                dynTypeText.setText(selectedCodes.isEmpty() ? "动态类型" : selectedName);
                screenTypeLayouts.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });

        //设置对话框中各级列表的点击事件
        //一级
        monitorAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
              // Column-1 tap in the monitor dialog toggles the node's setting and pushes the new
              // value down to all its children and grandchildren, scrolling columns 2 and 3 so the
              // affected rows come into view.
              List<GroupScreenBean.ChildrenBea> monitorBeans=adapter.getData();
              //设置选中
                if(monitorAdapter1.isSettings.get(monitorBeans.get(position).getCode())!=null&&monitorAdapter1.isSettings.get(monitorBeans.get(position).getCode()).equals("1")){
                    // The toggle tests the adapter's isSettings map, not the bean's own value, so
                    // a code missing from the map counts as off and the tap turns it on.
                    monitorBeans.get(position).setSetting("0");
                }else{
                    monitorBeans.get(position).setSetting("1");
                }
                // The map entry for the tapped code is written by hand here, as this handler runs
                // syncSettings on columns 2 and 3 only.
                monitorAdapter1.isSettings.put(monitorBeans.get(position).getCode(),monitorBeans.get(position).getSetting());

                // Scrolling: the first column-1 node brings its first child into view, any other
                // node its last child. Column 3 is scrolled for every child, so it ends on the
                // last grandchild of the last child that has one.
                for (int i=0;i<monitorBeans.get(position).getChildren().size();i++){
                  if(position==0){
                      if(i==0){
                          monitorRecycler2.scrollToPosition(monitorAdapter2.getItemPosition(monitorBeans.get(position).getChildren().get(i)));
                      }
                  }else{
                      if (i==monitorBeans.get(position).getChildren().size()-1){
                          monitorRecycler2.scrollToPosition(monitorAdapter2.getItemPosition(monitorBeans.get(position).getChildren().get(i)));
                      }
                  }

                    //选中三级的所有
                    if(monitorBeans.get(position).getSetting()!=null&&monitorBeans.get(position).getSetting().equals("1")){
                        // Children and grandchildren take the parent's new value, so checking a
                        // first-level node checks its whole subtree and unchecking clears it.
                        monitorBeans.get(position).getChildren().get(i).setSetting("1");
                        for (int j=0;j<monitorBeans.get(position).getChildren().get(i).getChildren().size();j++){
                            monitorBeans.get(position).getChildren().get(i).getChildren().get(j).setSetting("1");
                            if(j==monitorBeans.get(position).getChildren().get(i).getChildren().size()-1){
                                monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(monitorBeans.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }
                    }else{
                        monitorBeans.get(position).getChildren().get(i).setSetting("0");
                        for (int j=0;j<monitorBeans.get(position).getChildren().get(i).getChildren().size();j++){
                            monitorBeans.get(position).getChildren().get(i).getChildren().get(j).setSetting("0");
                            if(j==monitorBeans.get(position).getChildren().get(i).getChildren().size()-1){
                                monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(monitorBeans.get(position).getChildren().get(i).getChildren().get(j)));
                            }
                        }
                    }
                }
                // After the beans change, each column is notified so the new values are drawn;
                // columns 2 and 3 also run syncSettings first.
                monitorAdapter1.notifyDataSetChanged();

                monitorAdapter2.syncSettings();
                monitorAdapter2.notifyDataSetChanged();

                monitorAdapter3.syncSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });
        //二级
        monitorAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
               // Column-2 tap toggles the node, keeps its first-level parent consistent, and
               // pushes the new value down to its level-3 children.
               List<GroupScreenBean.ChildrenBea> monitorBeans=adapter.getData();
                //设置选中
                if(monitorAdapter2.isSettings.get(monitorBeans.get(position).getCode())!=null&&monitorAdapter2.isSettings.get(monitorBeans.get(position).getCode()).equals("1")){
                    // Turning a child off turns its first-level parent off, found by matching the
                    // child's parentCode against column-1 codes.
                    monitorBeans.get(position).setSetting("0");
                    for(int k=0;k<monitorAdapter1.getData().size();k++){
                        if(monitorAdapter1.getData().get(k).getCode().equals(monitorBeans.get(position).getParentCode())){
                            monitorAdapter1.getData().get(k).setSetting("0");
                            break;
                        }
                    }

                }else{
                    // Turning a child on turns the parent on only when every sibling is now "1".
                    // Example: parent children [a "1", b null], tapping b makes both "1" so the
                    // parent becomes "1"; tapping a while b is null leaves the parent as it was.
                    monitorBeans.get(position).setSetting("1");
                    for(int k=0;k<monitorAdapter1.getData().size();k++){
                        if(monitorAdapter1.getData().get(k).getCode().equals(monitorBeans.get(position).getParentCode())){
                            boolean isSetting=true;
                            for(int l=0;l<monitorAdapter1.getData().get(k).getChildren().size();l++){
                                if(monitorAdapter1.getData().get(k).getChildren().get(l).getSetting()!=null&&monitorAdapter1.getData().get(k).getChildren().get(l).getSetting().equals("1")){
                                }else{
                                    isSetting=false;
                                }
                            }
                            if(isSetting){
                                monitorAdapter1.getData().get(k).setSetting("1");
                            }
                            break;
                        }
                    }
                }
                // The new value is written to the map under the tapped code, which is what the
                // next toggle on this row will read.
                monitorAdapter2.isSettings.put(monitorBeans.get(position).getCode(),monitorBeans.get(position).getSetting());
                // Each level-3 child takes the new value; in the off case the first-level parent
                // is cleared again on each pass.
                for (int i=0;i<monitorBeans.get(position).getChildren().size();i++){
                    if(monitorBeans.get(position).getSetting()!=null&&monitorBeans.get(position).getSetting().equals("1")){
                        monitorBeans.get(position).getChildren().get(i).setSetting("1");
                        if(i==monitorBeans.get(position).getChildren().size()-1){
                            monitorRecycler3.scrollToPosition(monitorAdapter3.getItemPosition(monitorBeans.get(position).getChildren().get(i)));
                        }

                    }else{
                        monitorBeans.get(position).getChildren().get(i).setSetting("0");
                        for(int k=0;k<monitorAdapter1.getData().size();k++){
                            if(monitorAdapter1.getData().get(k).getCode().equals(monitorBeans.get(position).getParentCode())){
                                monitorAdapter1.getData().get(k).setSetting("0");
                                break;
                            }
                        }
                    }
                }
                // Every column is notified because a column-2 tap can change entries in all three,
                // with syncSettings run on each just before.
                monitorAdapter1.syncSettings();
                monitorAdapter1.notifyDataSetChanged();

                monitorAdapter2.syncSettings();
                monitorAdapter2.notifyDataSetChanged();

                monitorAdapter3.syncSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });
        //三级
        monitorAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
               // Column-3 tap toggles the leaf and updates its level-2 parent and that parent's
               // first-level parent.
               List<GroupScreenBean.ChildrenBea>monitorBeans=adapter.getData();
               //设置选中
                if(monitorAdapter3.isSettings.get(monitorBeans.get(position).getCode())!=null&&monitorAdapter3.isSettings.get(monitorBeans.get(position).getCode()).equals("1")){
                    // Turning a leaf off clears its level-2 parent and that parent's first-level
                    // parent, found through the parentCode of each.
                    monitorBeans.get(position).setSetting("0");
                    for(int k=0;k<monitorAdapter2.getData().size();k++){
                        if(monitorAdapter2.getData().get(k).getCode().equals(monitorBeans.get(position).getParentCode())){
                            monitorAdapter2.getData().get(k).setSetting("0");
                            for(int k1=0;k1<monitorAdapter1.getData().size();k1++){
                                if(monitorAdapter2.getData().get(k).getParentCode().equals(monitorAdapter1.getData().get(k1).getCode())){
                                    monitorAdapter1.getData().get(k1).setSetting("0");
                                    break;
                                }
                            }
                        }
                    }
                }else{
                    // Turning a leaf on promotes upwards only where all siblings are "1". Example:
                    // G with children [P1 "1", P2], P2 with leaves [c1 "1", c2]; turning c2 on
                    // makes P2 "1", then G "1".
                    monitorBeans.get(position).setSetting("1");
                    for(int k=0;k<monitorAdapter2.getData().size();k++){
                        //遍历到2级，如果三级有一个没选中，2级就是灰色，其他就选中
                        if(monitorAdapter2.getData().get(k).getCode().equals(monitorBeans.get(position).getParentCode())){
                            boolean isSetting2=true;
                            boolean isSetting1=true;
                            for(int l=0;l<monitorAdapter2.getData().get(k).getChildren().size();l++){
                                if(monitorAdapter2.getData().get(k).getChildren().get(l).getSetting()!=null&&monitorAdapter2.getData().get(k).getChildren().get(l).getSetting().equals("1")){
                                }else{
                                    isSetting2=false;
                                }
                            }
                            if(isSetting2){
                                monitorAdapter2.getData().get(k).setSetting("1");
                            }

                            // The first-level check runs after the level-2 parent may have just
                            // become "1", so one tap can complete both levels.
                            for(int k0=0;k0<monitorAdapter1.getData().size();k0++){
                                if(monitorAdapter1.getData().get(k0).getCode().equals(monitorAdapter2.getData().get(k).getParentCode())){
                                    for(int k1=0;k1<monitorAdapter1.getData().get(k0).getChildren().size();k1++){
                                        if(monitorAdapter1.getData().get(k0).getChildren().get(k1).getSetting()!=null&&monitorAdapter1.getData().get(k0).getChildren().get(k1).getSetting().equals("1")){

                                        }else{
                                            isSetting1=false;
                                        }
                                    }
                                    if(isSetting1){
                                        monitorAdapter1.getData().get(k0).setSetting("1");
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // All three columns run syncSettings and are notified, since a leaf tap can change
                // a bean in each of them.
                monitorAdapter1.syncSettings();
                monitorAdapter1.notifyDataSetChanged();

                monitorAdapter2.syncSettings();
                monitorAdapter2.notifyDataSetChanged();

                monitorAdapter3.syncSettings();
                monitorAdapter3.notifyDataSetChanged();

            }
        });
    }
    @Override
    public void initEvents() {
        //初始化加载
        loadingView.show();
        // First load of page 1 with the loading indicator up; its callbacks hide the indicator on
        // success and on error alike.
        invokeLoadDynamics();
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1, so the rows that come back replace the
                // old ones.
                pageNo = 1;
                // Arguments in order: page number as text, a page size of "10", an empty string,
                // groupId, searchType and the current selectedCodes.
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10", "", groupId, searchType,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean beans) {
                        // The refresh animation is ended on success with a 100 ms delay, before
                        // the rows are handled.
                        CompanydynActivity.this.refreshLayout.finishRefresh(100);

                        // A non-null status means there are no rows to show: the empty layout
                        // replaces the list and the tip follows the status, with 1 for no
                        // monitored companies, 2 for monitored companies without dynamics and 3
                        // for no match under the filter. Other values keep the previous tip text.
                        if(beans.getData().getStatus()!=null){
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            groupListLayout.setVisibility(View.GONE);
                            if(beans.getData().getStatus()==1){
                                tipText.setText("未监测任何企业");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            }else if(beans.getData().getStatus()==2){
                                tipText.setText("您监测的企业暂无动态");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            }else if(beans.getData().getStatus()==3){
                                tipText.setText("根据筛选条件，未找到企业动态");
                                tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                            }
                        }else{
                            noDynamicsLayout.setVisibility(View.GONE);
                            groupListLayout.setVisibility(View.VISIBLE);
                            //向适配器中添加数据
                            groupAdapter.setNewData(beans.getData().getRecords());
                            //刷新列表
                            groupAdapter.notifyDataSetChanged();
                        }

                        // Load-more is closed once the rows on screen reach the server total.
                        // Example: page 1 brings 10 of 25, so more stays enabled; after page 3
                        // adds the last 5, 25 reaches 25 and it ends. With a non-null status the
                        // earlier rows are still in the adapter and their count is compared.
                        if (groupAdapter.getData().size() >= beans.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A failed refresh shows the message and ends the refresh as unsuccessful,
                        // leaving the old rows in place.
                        ToastUtil.toastLongMessage(error);
                        CompanydynActivity.this.refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                        CompanydynActivity.this.refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and lowered again by either failure
                // callback, so the next pull asks for the same page. Example: page 2 fails, pageNo
                // returns to 1, and the next pull asks for 2 again.
                pageNo++;
                HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10", "", groupId,searchType,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean beans) {
                        CompanydynActivity.this.refreshLayout.finishRefresh(100);
                        beans.getData().getRecords();
                        //向适配器中添加数据
                        groupAdapter.addData(beans.getData().getRecords());
                        //刷新列表
                        groupAdapter.notifyDataSetChanged();

                        // The same total check as on refresh, now over the accumulated rows after
                        // appending this page.
                        if (groupAdapter.getData().size() >= beans.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Both failure paths restore pageNo and end load-more as unsuccessful,
                        // leaving the appended rows untouched.
                        pageNo--;
                        ToastUtil.toastLongMessage(error);
                        CompanydynActivity.this.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String error) {
                        pageNo--;
                        ToastUtil.toastLongMessage(error);
                        CompanydynActivity.this.refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public final void initTypeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_monitor, null);
        monitorDialog = new Dialog(this, R.style.no_animation_dialog);
        monitorDialog.setContentView(view);
        // The dialog sits at the bottom and its width is set to the full display width.
        monitorDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = monitorDialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        monitorDialog.getWindow().setAttributes(params);

        // The tab views are kept in fields because the more-monitor handler also restyles them
        // when opening the dialog.
        navTextView = view.findViewById(R.id.tv_nav);
        justTextView = view.findViewById(R.id.tv_just);
        TextView sureTextView = view.findViewById(R.id.tv_settype_sure);
        ImageView monitorCloseImage = view.findViewById(R.id.iv_close);
        TextView selectAll = view.findViewById(R.id.tv_settype_reset);
        monitorRecycler1=view.findViewById(R.id.recyclerView_monitor1);
        monitorRecycler2=view.findViewById(R.id.recyclerView_monitor2);
        monitorRecycler3=view.findViewById(R.id.recyclerView_monitor3);
        // Columns 1 to 3 of the dialog hold first-level nodes, their children and their
        // grandchildren, filled together by invokeRefreshGroupList.
        monitorAdapter1=new GroupScreenAdapter();
        monitorRecycler1.setLayoutManager(new LinearLayoutManager(this));
        monitorRecycler1.setAdapter(monitorAdapter1);

        monitorAdapter2=new GroupScreenAdapter();
        monitorRecycler2.setLayoutManager(new LinearLayoutManager(this));
        monitorRecycler2.setAdapter(monitorAdapter2);

        monitorAdapter3=new GroupScreenAdapter();
        monitorRecycler3.setLayoutManager(new LinearLayoutManager(this));
        monitorRecycler3.setAdapter(monitorAdapter3);
        monitorCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorDialog.dismiss();
            }
        });
        // Coming from the positive tab, the codes set in the tree on screen go into allCodes
        // before the negative tree replaces the columns; they are kept there until sure is tapped.
        navTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture happens only when leaving the positive tab; tapping negative while
                // already on it just redraws the same tree.
                if (monitorMode == 1) {
                    allCodes.clear();
                    allCodes.addAll(monitorAdapter1.getSettingCodes());
                    allCodes.addAll(monitorAdapter2.getSettingCodes());
                    allCodes.addAll(monitorAdapter3.getSettingCodes());
                }
                monitorMode = 0;

                // The tree beans are shared with the lists the columns show, so settings made on a
                // tab are still there when it is shown again, until invokeLoadDictTree replaces
                // the tree.
                invokeRefreshGroupList(negativeChildren, true);
                navTextView.setTextColor(getResources().getColor(R.color.text_today_check));
                navTextView.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTextView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                justTextView.setBackground(null);
            }
        });

        // Mirror of the negative tab. Coming from the negative tab, its codes are kept in typeCodes
        // before the positive tree is shown.
        justTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative tab's codes are read from the columns before they are replaced by
                // the positive tree, since after the swap they can no longer be read.
                if (monitorMode == 0) {
                    typeCodes.clear();
                    typeCodes.addAll(monitorAdapter1.getSettingCodes());
                    typeCodes.addAll(monitorAdapter2.getSettingCodes());
                    typeCodes.addAll(monitorAdapter3.getSettingCodes());
                }
                monitorMode = 1;

                invokeRefreshGroupList(justChildren, true);
                justTextView.setTextColor(getResources().getColor(R.color.text_today_check));
                justTextView.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                navTextView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                navTextView.setBackground(null);
            }
        });

        // Clears allCodes, returns to the negative tab and refetches the tree, which replaces
        // every unsaved setting edit on both tabs with the server's values.
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allCodes.clear();
                monitorMode = 0;
                navTextView.setTextColor(getResources().getColor(R.color.text_today_check));
                navTextView.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTextView.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                justTextView.setBackground(null);
                invokeLoadDictTree();
            }
        });
        // Gathers the set codes of both tabs into typeCodes and hands them to
        // invokeSaveTypeSetting.
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the positive tab, its codes go to allCodes and typeCodes keeps the negative
                // codes taken when the user left the negative tab.
                if (monitorMode == 1) {
                    allCodes.clear();
                    allCodes.addAll(monitorAdapter1.getSettingCodes());
                    allCodes.addAll(monitorAdapter2.getSettingCodes());
                    allCodes.addAll(monitorAdapter3.getSettingCodes());
                }else{
                    // On the negative tab, its codes are read first; the positive tree is then put
                    // into the columns only so getSettingCodes can read it, and the negative tree
                    // is put back so the dialog still shows the open tab.
                    typeCodes.clear();
                    typeCodes.addAll(monitorAdapter1.getSettingCodes());
                    typeCodes.addAll(monitorAdapter2.getSettingCodes());
                    typeCodes.addAll(monitorAdapter3.getSettingCodes());
                    invokeRefreshGroupList(justChildren, true);
                    allCodes.clear();
                    allCodes.addAll(monitorAdapter1.getSettingCodes());
                    allCodes.addAll(monitorAdapter2.getSettingCodes());
                    allCodes.addAll(monitorAdapter3.getSettingCodes());
                    invokeRefreshGroupList(negativeChildren, true);
                }

                // typeCodes ends up as the union of both tabs. The open tab is captured just above;
                // the negative tab was captured by its switch button, and the positive tab is read
                // from its tree when the negative tab is open. Example: negative
                // codes [n1] and positive [p1, p2] give typeCodes [n1, p1, p2]. This is the list
                // invokeSaveTypeSetting sends.
                typeCodes.addAll(allCodes);
                // Logs how many codes will be saved along with the positive part.
                Log.d("dynamicTypeCodes2",typeCodes.size()+"---"+allCodes);
                //保存指标设置
                invokeSaveTypeSetting();

            }
        });
    }

    /**
     * Loads the current pageNo with the current filter and replaces the adapter's rows; used for
     * the first load and for filter confirm.
     */
    public final void invokeLoadDynamics() {
        Log.d("dynamicTypeCodes---",selectedCodes.toString());
        // A single "-1" is the code of the synthetic all entry in column 1, so it is removed and
        // the request goes out with an empty code list.
        if(selectedCodes.size()==1&&selectedCodes.get(0).equals("-1")){
            selectedCodes.clear();
        }
        HttpGetMessage.getInstance().getCompanySearchLisPageList(pageNo + "", "10", "", groupId, searchType,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(HomeGroupDynamicListBean beans) {

                // The indicator is hidden first because it was shown for the first load; the
                // empty-state and list branches then match the refresh handler's, without its
                // total check.
                loadingView.hide();
                if (beans.getData().getStatus() != null) {
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    groupListLayout.setVisibility(View.GONE);
                    if(beans.getData().getStatus()==1){
                        tipText.setText("未监测任何企业");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");

                    }else if(beans.getData().getStatus()==2){
                        tipText.setText("您监测的企业暂无动态");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    }else if(beans.getData().getStatus()==3){
                        tipText.setText("根据筛选条件，未找到企业动态");
                        tipDetailText.setText("监测更多企业后，可在这里及时收到动态");
                    }
                } else {
                    noDynamicsLayout.setVisibility(View.GONE);
                    groupListLayout.setVisibility(View.VISIBLE);
                    //向适配器中添加数据
                    groupAdapter.setNewData(beans.getData().getRecords());
                    //刷新列表
                    groupAdapter.notifyDataSetChanged();
                    loadingView.hide();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
                loadingView.hide();

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
                loadingView.hide();
            }
        });
    }

    //获取监测设置用的指标树
    public final void invokeLoadDictTree() {
        // Fetches the tree for the monitor dialog, distinct from the filter tree, and replaces
        // both tab lists with the new data.
        HttpGetMessage.getInstance().getDictTreeSetting(groupId, new ModelCallback<GroupScreenBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(GroupScreenBean beans) {
                // Either tree response becomes screenBean, so after this succeeds the type button
                // no longer asks for the filter tree.
                screenBean = beans;
                Log.i("devlog",beans.getData().toString());
                negativeChildren = beans.getData().getNegative();
                justChildren = beans.getData().getJust();
                // The three columns are emptied before the negative tree is laid out.
                List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                monitorAdapter1.setNewData(dataSort1);
                monitorAdapter1.notifyDataSetChanged();

                monitorAdapter2.setNewData(dataSort1);
                monitorAdapter2.notifyDataSetChanged();

                monitorAdapter3.setNewData(dataSort1);
                monitorAdapter3.notifyDataSetChanged();

                //默认显示负向列表
                invokeRefreshGroupList(negativeChildren, true);
            }

            // On error or failure only a message is shown; the dialog keeps whatever columns it
            // already had.
            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }

    //获取筛选用的指标树
    public final void invokeLoadScreenDict() {
        // Fetches the filter tree for this group and searchType, then resets the filter panel to
        // its starting state with all selected.
        HttpGetMessage.getInstance().getDictTree(groupId, searchType,new ModelCallback<GroupScreenBean>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(GroupScreenBean beans) {
                screenBean = beans;
                Log.i("devlog",beans.getData().toString());
                // These lists are what the left column hands to invokeRefreshScreenList when
                // negative or positive is tapped.
                negativeBeans = beans.getData().getNegative();
                justBeans = beans.getData().getJust();
                // With neither tree having nodes, the panel and its reset and confirm bar are
                // hidden and the no-dynamics text is shown instead; otherwise the panel is made
                // visible even if the user had closed it while the request ran.
                if(negativeBeans.size()==0&&justBeans.size()==0){
                    noDynText.setVisibility(View.VISIBLE);
                    screenTypeLayouts.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }else{
                    noDynText.setVisibility(View.GONE);
                    screenTypeLayouts.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // selectedCodes is cleared and the columns rebuilt, but the list is not reloaded,
                // so rows loaded with the old filter remain until the next confirm or refresh.
                selectedCodes.clear();
                List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
                screenAdapter1.setNewData(dataSort1);
                screenAdapter1.notifyDataSetChanged();

                screenAdapter2.setNewData(dataSort1);
                screenAdapter2.notifyDataSetChanged();

                screenAdapter3.setNewData(dataSort1);
                screenAdapter3.notifyDataSetChanged();
                sortAdapter.setSelectedSortId("-1");

                // The left column is back on all, so column 1 becomes the single all entry with
                // code "-1".
                invokeRefreshScreenList(dataSort1,true);
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }
    //负向指标或者是正向指标所有数据，然后是设置
    @SuppressLint("NotifyDataSetChanged")
    public final void invokeRefreshScreenList(List<GroupScreenBean.ChildrenBea> dataBeans,boolean isNegative) {
        //这个默认的 默认选全部
        Log.d("dataBeans",""+dataBeans.size());
        // A shallow copy: the list is new but the nodes are the tree's own, so the all entries
        // inserted below are added to the stored tree itself.
        List<GroupScreenBean.ChildrenBea>dataBeans0=new ArrayList<>();
        dataBeans0.addAll(dataBeans);
        // No nodes: column 1 gets one all entry with code "-1", marked as picked, and columns 2
        // and 3 are emptied.
        if(dataBeans0.size()==0){
            GroupScreenBean.ChildrenBea childrenBea=new GroupScreenBean.ChildrenBea();
            childrenBea.setCode("-1");
            childrenBea.setName("全部");
            dataBeans0.add(0,childrenBea);
            screenAdapter1.setNewData(dataBeans0);
            screenAdapter1.notifyDataSetChanged();
            Log.d("dataBeans--add",dataBeans0.size()+"--");
            dataBeans0.get(0).setIsclick(true);
            List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
            screenAdapter2.setNewData(dataSort1);
            screenAdapter2.notifyDataSetChanged();

            screenAdapter3.setNewData(dataSort1);
            screenAdapter3.notifyDataSetChanged();
        }else{
            // childrenBeans2 and childrenBeans3 are filled by the loop, but only childrenBeans1 is
            // handed to an adapter; columns 2 and 3 are filled later by taps.
            List<GroupScreenBean.ChildrenBea>childrenBeans1=new ArrayList<>();
            List<GroupScreenBean.ChildrenBea>childrenBeans2=new ArrayList<>();
            List<GroupScreenBean.ChildrenBea>childrenBeans3=new ArrayList<>();
            //每个还要加个全部
            if(dataBeans0.get(0).getChildren()!=null&&(dataBeans0.get(0).getChildren().size()==0||!dataBeans0.get(0).getChildren().get(0).getName().equals("全部"))){
                // Only the first top-level node gets a leading all entry in its child list,
                // carrying that node's own code. The name check stops a second insert on later
                // calls over the same tree.
                GroupScreenBean.ChildrenBea childrenBea=new GroupScreenBean.ChildrenBea();
                childrenBea.setCode(dataBeans0.get(0).getCode());
                childrenBea.setName("全部");
                dataBeans0.get(0).getChildren().add(0,childrenBea);
                //默认选中全部
                dataBeans0.get(0).getChildren().get(0).setIsclick(true);
            }
            // Walks levels 2 and 3 and adds a leading all entry to every child list that has
            // entries. Example: top node T with children [A with [a1, a2], B] ends as column 1
            // [all(T), A, B], and A's children become [all(A), a1, a2].
            for (int i=0;i<dataBeans0.size();i++){
                if(dataBeans0.get(i).getChildren()!=null&&dataBeans0.get(i).getChildren().size()>0){
                   for (int j=0;j<dataBeans0.get(i).getChildren().size();j++){
                       if(dataBeans0.get(i).getChildren().get(j).getChildren()!=null&&dataBeans0.get(i).getChildren().get(j).getChildren().size()>0){
                           // Nodes after the first that have children are unmarked, so a fresh
                           // drill-down shows no stale highlight. The first keeps its mark.
                           if(j!=0){
                               dataBeans0.get(i).getChildren().get(j).setIsclick(false);
                           }

                           //第一个子节点有“全部”并且设置默认样式
                           if(!dataBeans0.get(i).getChildren().get(j).getChildren().get(0).getName().equals("全部")){
                               // The inserted entry copies its parent's code, so picking it
                               // selects that parent in column 2.
                               GroupScreenBean.ChildrenBea childrenBea2=new GroupScreenBean.ChildrenBea();
                               childrenBea2.setCode(dataBeans0.get(i).getChildren().get(j).getCode());
                               childrenBea2.setName("全部");
                               dataBeans0.get(i).getChildren().get(j).getChildren().add(0,childrenBea2);
                               //默认选中全部
                               dataBeans0.get(i).getChildren().get(j).getChildren().get(0).setIsclick(true);
                           }
                           // The same insertion one level down, for level-3 nodes that have
                           // children, and each inserted entry is pre-marked.
                           for (int k=0;k<dataBeans0.get(i).getChildren().get(j).getChildren().size();k++){
                               if(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null&&dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren().size()>0){

                                   if(k!=0){
                                       dataBeans0.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                   }

                                   //第一个子节点有“全部”并且设置默认样式
                                   if(!dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).getName().equals("全部")){
                                       GroupScreenBean.ChildrenBea childrenBea3=new GroupScreenBean.ChildrenBea();
                                       childrenBea3.setCode(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getCode());
                                       childrenBea3.setName("全部");
                                       dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren().add(0,childrenBea3);
                                       //默认选中全部
                                       dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).setIsclick(true);
                                   }
                                   childrenBeans3.addAll(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                               }
                           }
                       }
                       //添加2级
                       childrenBeans2.addAll(dataBeans0.get(i).getChildren().get(j).getChildren());
                   }
                }
                //添加1级
                if(dataBeans0.get(i).getChildren()!=null){
                    // Column 1 is the first-level children of every top-level node, in tree order.
                    childrenBeans1.addAll(dataBeans0.get(i).getChildren());
                }
            }
            // The old list is cleared before the new one replaces it.
            screenAdapter1.getData().clear();
            screenAdapter1.setNewData(childrenBeans1);
            screenAdapter1.notifyDataSetChanged();
        }

    }
    //保存指标监测设置
    public final void invokeSaveTypeSetting() {
        // Nothing is sent when no code is set on either tab; the toast asks for at least one
        // indicator and the dialog stays open.
        if (typeCodes.size() == 0) {
            showToast("请至少设置一个指标");
            return;
        }
        // Saves the merged codes for this group; on success the dialog closes and the filter tree
        // is reloaded.
        HttpGetMessage.getInstance().typeSetting(groupId, typeCodes, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean beans) {
                showToast("设置成功");
                monitorDialog.dismiss();
                // Reloading the filter tree resets the filter panel to all and clears
                // selectedCodes.
                invokeLoadScreenDict();
            }

            @Override
            public void onError(String error) {
                // Errors whose text contains "10-2" have the whole text passed to
                // WebViewActivity.extracted. Other errors show the message and leave the dialog
                // open, and a failure shows it and closes the dialog.
                if (error.contains("10-2")){
                    WebViewActivity.extracted(CompanydynActivity.this,error);
                }else{
                    ToastUtil.toastLongMessage(error);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure shows the message and closes the dialog, and the filter tree is not
                // reloaded.
                ToastUtil.toastLongMessage(error);
                monitorDialog.dismiss();
            }
        });
    }
    //合并正向或者负向
    @SuppressLint("NotifyDataSetChanged")
    public final void invokeRefreshGroupList(List<GroupScreenBean.ChildrenBea> dataBeans,boolean isNegative) {
        // Lays out a monitor tree in the dialog. Column 1 gets every first-level node, column 2
        // the children of those that have children, and column 3 their grandchildren. Parents then
        // turn "1" when all their children are "1".
        Log.d("dataBeans",""+dataBeans.size());
        // A shallow copy, so setting changes on the shown beans stay in the stored tree.
        List<GroupScreenBean.ChildrenBea>dataBeans0=new ArrayList<>();
        dataBeans0.addAll(dataBeans);
         // An empty tree leaves all three columns empty.
         if(dataBeans0.size()==0){
            monitorAdapter1.setNewData(dataBeans0);
            monitorAdapter1.notifyDataSetChanged();
            Log.d("dataBeans--add",dataBeans0.size()+"--");
            if(dataBeans0.size()>0){
                dataBeans0.get(0).setIsclick(true);
            }
            List<GroupScreenBean.ChildrenBea> dataSort1 = new ArrayList<>();
            monitorAdapter2.setNewData(dataSort1);
            monitorAdapter2.notifyDataSetChanged();

            monitorAdapter3.setNewData(dataSort1);
            monitorAdapter3.notifyDataSetChanged();
        }else{
             List<GroupScreenBean.ChildrenBea>childrenBeans1=new ArrayList<>();
             List<GroupScreenBean.ChildrenBea>childrenBeans2=new ArrayList<>();
             List<GroupScreenBean.ChildrenBea>childrenBeans3=new ArrayList<>();
             // Top-level nodes without children add nothing to any column.
             for (int i=0;i<dataBeans0.size();i++){
                 if(dataBeans0.get(i).getChildren()!=null&&dataBeans0.get(i).getChildren().size()>0){
                     // Only the first first-level node that reaches column 1 gets marked, since
                     // the list is empty only until the first addAll.
                     if(childrenBeans1.isEmpty()){
                         dataBeans0.get(i).getChildren().get(0).setIsclick(true);
                     }
                     for (int j=0;j<dataBeans0.get(i).getChildren().size();j++){
                         if(dataBeans0.get(i).getChildren().get(j).getChildren()!=null&&dataBeans0.get(i).getChildren().get(j).getChildren().size()>0){
                             //2级是否选中
                             if(dataBeans0.get(i).getChildren().get(j).getSetting()!=null&&dataBeans0.get(i).getChildren().get(j).getSetting().equals("1")){
                             }
                             if(j!=0){
                                 dataBeans0.get(i).getChildren().get(j).setIsclick(false);
                             }
                             // isOpen3 is computed for logging only; it has no effect on the
                             // settings.
                             boolean isOpen3=true;
                             for (int k=0;k<dataBeans0.get(i).getChildren().get(j).getChildren().size();k++){
                                 //有一个3级没有选中或没有子项，则不算全部选中
                                 if(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren()!=null&&dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren().size()>0){
                                     if(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getSetting()!=null&&dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getSetting().equals("1")){
                                         Log.d("isSetting---1",dataBeans0.get(i).getChildren().get(j).getName());
                                     }else{
                                         isOpen3=false;
                                     }

                                     if(k!=0){
                                         dataBeans0.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                     }

                                     // Column 3 receives only grandchildren that sit under a
                                     // level-2 node with its own children.
                                     childrenBeans3.addAll(dataBeans0.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                                 }else{
                                     isOpen3=false;
                                 }
                             }

                             if(isOpen3){
                                 Log.d("isSetting---",dataBeans0.get(i).getChildren().get(j).getName());
                             }

                             //添加2级
                             childrenBeans2.addAll(dataBeans0.get(i).getChildren().get(j).getChildren());
                         }
                     }
                     //添加1级
                     childrenBeans1.addAll(dataBeans0.get(i).getChildren());
                 }
             }
             // Each column gets its list and runs syncSettings before the upward pass below reads
             // and edits settings.
             monitorAdapter1.setNewData(childrenBeans1);
             monitorAdapter1.syncSettings();
             monitorAdapter1.notifyDataSetChanged();

             monitorAdapter2.setNewData(childrenBeans2);
             monitorAdapter2.syncSettings();
             monitorAdapter2.notifyDataSetChanged();

             monitorAdapter3.setNewData(childrenBeans3);
             monitorAdapter3.syncSettings();
             monitorAdapter3.notifyDataSetChanged();
             //选中数据：
            for(int i=0;i<monitorAdapter3.getData().size();i++){
                //每个3级是否选中
                if(monitorAdapter3.getData().get(i).getSetting()!=null&&monitorAdapter3.getData().get(i).getSetting().equals("1")){
                    // First upward pass: for every level-3 entry set to "1", its level-2 parent
                    // becomes "1" when all its children are "1", and then that parent's
                    // first-level node becomes "1" when all its children are "1".
                    for(int j=0;j<monitorAdapter2.getData().size();j++){
                        //遍历到2级，如果三级有一个没选中，2级和1级都是灰色，其他就选中
                        if(monitorAdapter2.getData().get(j).getCode().equals(monitorAdapter3.getData().get(i).getParentCode())){
                            //三级是否全部选中
                            boolean isOpen3=true;
                            for(int k=0;k<monitorAdapter2.getData().get(j).getChildren().size();k++){
                               if(monitorAdapter2.getData().get(j).getChildren().get(k).getSetting()==null||!monitorAdapter2.getData().get(j).getChildren().get(k).getSetting().equals("1")){
                                   isOpen3=false;
                               }
                            }
                            if(isOpen3){
                                Log.d("isSettingceshiing---",monitorAdapter2.getData().get(j).getName());
                                monitorAdapter2.getData().get(j).setSetting("1");
                            }

                            //遍历所有一级
                            for(int k=0;k<monitorAdapter1.getData().size();k++){
                                // The first-level node turns "1" only when all its children are
                                // "1"; the pass never turns a node to "0", so a stored "1" on a
                                // parent stays.
                                if(monitorAdapter1.getData().get(k).getCode().equals(monitorAdapter2.getData().get(j).getParentCode())){
                                    boolean isOpen2=true;
                                    for(int l=0;l<monitorAdapter1.getData().get(k).getChildren().size();l++){
                                        if(monitorAdapter1.getData().get(k).getChildren().get(l).getSetting()==null||!monitorAdapter1.getData().get(k).getChildren().get(l).getSetting().equals("1")){
                                           isOpen2=false;
                                        }
                                    }
                                    if(isOpen2){
                                        Log.d("isSettingceshiing2---",monitorAdapter1.getData().get(k).getName());
                                        monitorAdapter1.getData().get(k).setSetting("1");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //二级
            for (int i=0;i<monitorAdapter2.getData().size();i++){
                //2级是否选中
                if(monitorAdapter2.getData().get(i).getSetting()!=null&&monitorAdapter2.getData().get(i).getSetting().equals("1")){
                    // Second upward pass from level 2, for level-2 nodes without level-3 children,
                    // which the first pass never reaches. Example: first-level F with leaf
                    // children [x "1", y "1"] becomes "1" here.
                    for (int j=0;j<monitorAdapter1.getData().size();j++){
                        if(monitorAdapter1.getData().get(j).getCode().equals(monitorAdapter2.getData().get(i).getParentCode())){
                            boolean isOpen2=true;
                            for (int k=0;k<monitorAdapter1.getData().get(j).getChildren().size();k++){
                                if(monitorAdapter1.getData().get(j).getChildren().get(k).getSetting()==null||!monitorAdapter1.getData().get(j).getChildren().get(k).getSetting().equals("1")){
                                    isOpen2=false;
                                }
                            }
                            if(isOpen2){
                                monitorAdapter1.getData().get(j).setSetting("1");
                            }
                        }
                    }
                }
            }
             // The adapters run syncSettings again and are notified so the promotions made by the
             // two passes are drawn.
             monitorAdapter1.syncSettings();
             monitorAdapter1.notifyDataSetChanged();

             monitorAdapter2.syncSettings();
             monitorAdapter2.notifyDataSetChanged();

             monitorAdapter3.syncSettings();
             monitorAdapter3.notifyDataSetChanged();
        }
    }
}
