/*
 * Shows a paged, pull-to-refresh list of organization dynamics, filtered by selectedCodes, the
 * code list that every page request sends. A filter panel pairs a left column with three cascading
 * columns. The left column chooses all, the negative tree or the positive tree, and clicks in the
 * cascading columns rebuild selectedCodes. A bottom dialog edits monitored indicators in three
 * linked columns, where checking an item cascades to its descendants and rolls up to any parent
 * whose children are all checked. Its negative and positive tabs keep their picks in settingCodes
 * and tempCodes, which are saved together, and the filter tree is then fetched again.
 */
package com.talrivan.chain.ui.activity.organization;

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
import com.talrivan.chain.ui.activity.dynamics.SearchGroupDynActivity;
import com.talrivan.chain.view.BoldTextView3;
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

import app.home.adapter.GroupScreenAdapter;
import app.home.adapter.GroupScreenAdapter2;
import app.adapter.v4.SortTypeAdapter;
import app.org.adapter.OrgDynamicAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的组织
 *
 */
public class MyOrganizationActivity extends BaseActivity {

    /**
     * Label and arrow of the filter toggle. Both are recolored when the panel opens or closes, and
     * confirming the filter sets the label to currentTypeName.
     */
    TextView dynTypeText;
    ImageView dynTypeIcon;
    private ImageView backButton;
    private RelativeLayout typeLayout;
    private LinearLayout selectLayout;
    private ConstraintLayout noDynamicsLayout;
    private RecyclerView groupRecycler;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout groupListLayout;
    private AVLoadingIndicatorView loadingView;
    private TextView tipText, tipDetailText;
    private ImageView searchButton, allOrgButton;
    /**
     * Holds the dynamics list. A first-page response replaces its data, and each load-more page is
     * appended.
     */
    private OrgDynamicAdapter groupListAdapter;
    RecyclerView leftTypeRecycler;
    RecyclerView rightTypeRecycler1;
    RecyclerView rightTypeRecycler2;
    RecyclerView rightTypeRecycler3;
    SortTypeAdapter sortAdapter;
    /**
     * Three cascading filter columns. fillFirstLevelTree fills only the first one, and each lower
     * column receives the children of the item clicked in the column to its left.
     */
    GroupScreenAdapter2 firstLevelAdapter ;
    GroupScreenAdapter2 secondLevelAdapter ;
    GroupScreenAdapter2 thirdLevelAdapter ;
    LinearLayout screenTypeLayout;
    ConstraintLayout bottomTypeLayout;
    ArrayList<SearchSortBean> sortList;
    /**
     * 1-based page number sent with each list request. Load-more increments it and rolls it back
     * on error or failure, so the same page is asked for again.
     */
    int pageNo = 1;
    ArrayList<String> tagList = new ArrayList<>();
    /**
     * Last filter tree response. While it is null, opening the filter panel fetches the tree;
     * after the first success, opening only toggles the panel.
     */
    GroupScreenBean filterData;
    /**
     * Negative and positive filter trees from loadDictTree. fillFirstLevelTree inserts 全部 entries
     * into their child lists, so these beans keep those entries for later fills.
     */
    List<GroupScreenBean.ChildrenBea> negativeList = new ArrayList<>();
    List<GroupScreenBean.ChildrenBea> justList = new ArrayList<>();
    LinearLayout moreMonitorLayout;
    /**
     * Filter codes sent with every list request. Column clicks replace its contents, the all
     * choice and reset clear it, and loadGroupData clears it when it holds only the placeholder
     * code -1.
     */
    ArrayList<String> selectedCodes = new ArrayList<>();
    TextView noDynamicsText;
    TextView filterResetText;
    TextView filterSureText;
    LinearLayout bottomLayout;

    RecyclerView recyclerViewMonitor1,recyclerViewMonitor2,recyclerViewMonitor3;
    /**
     * Monitor dialog columns. The click handlers read each adapter's settings map, keyed by code
     * with "1" meaning checked, to decide whether a tap turns an item on or off. The beans' own
     * setting fields carry the state that is cascaded and rolled up.
     */
    GroupScreenAdapter monitorAdapter1,monitorAdapter2,monitorAdapter3;
    /**
     * Built once by initMonitorDialog and shown again on every tap of the more-monitor row.
     */
    Dialog monitorDialog;
    private BoldTextView3 navTabText;
    private BoldTextView3 justTabText;

    /**
     * Nothing is read from the launching intent; the screen starts from its defaults and from
     * server data.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_my_org;
    }

    /**
     * Binds the views, builds the list, sort, filter-column and monitor-dialog adapters, and
     * attaches the click handlers; no request is sent here. initMonitorDialog is called before the
     * handlers are registered because it creates monitorAdapter1 to monitorAdapter3 and the two
     * tab views that later handlers use.
     */
    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        typeLayout = findViewById(R.id.rel_type);
        selectLayout = findViewById(R.id.lin_select);
        noDynamicsLayout = findViewById(R.id.ctl_no_dynamics);
        groupRecycler = findViewById(R.id.recycler_group);
        refreshLayout = findViewById(R.id.smartlay);
        groupListLayout = findViewById(R.id.ctl_group_list);
        loadingView = findViewById(R.id.loading_view);
        tipText = findViewById(R.id.tv_tip);
        tipDetailText = findViewById(R.id.tv_tip_detail);
        searchButton = findViewById(R.id.iv_search);
        allOrgButton = findViewById(R.id.iv_all_org);
        leftTypeRecycler = findViewById(R.id.left_type_recyc);
        screenTypeLayout = findViewById(R.id.screen_type_layouts);
        bottomTypeLayout = findViewById(R.id.bottom_type_layout);
        moreMonitorLayout = findViewById(R.id.tv_more_monitor);
        noDynamicsText = findViewById(R.id.tv_no_dyc);
        filterResetText = findViewById(R.id.tv_filter_reset);
        filterSureText = findViewById(R.id.tv_filter_sure);
        bottomLayout = findViewById(R.id.lin_bottom);
        dynTypeText = findViewById(R.id.tv_dyn_type);
        dynTypeIcon = findViewById(R.id.iv_dyn_type);
        refreshLayout.setRefreshHeader(new ClassicsHeader(MyOrganizationActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(MyOrganizationActivity.this));
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupListAdapter = new OrgDynamicAdapter(new ArrayList<>());
        groupRecycler.setAdapter(groupListAdapter);
        rightTypeRecycler1 = findViewById(R.id.right_type_recyc);
        rightTypeRecycler2 = findViewById(R.id.right_type_recyc2);
        rightTypeRecycler3 = findViewById(R.id.right_type_recyc3);

        // Must run at this point: it creates monitorAdapter1 to monitorAdapter3 and navTabText and
        // justTabText, which the listeners below and the more-monitor handler dereference.
        initMonitorDialog();

        // Left column entries. Their ids are only matched in the sort click handler below: -1
        // selects all, regTime_asc selects the negative tree and regTime_desc selects the positive
        // tree.
        sortList = new ArrayList<>();
        sortList.add(new SearchSortBean("全部", "-1"));
        sortList.add(new SearchSortBean("负向指标", "regTime_asc"));
        sortList.add(new SearchSortBean("正向指标", "regTime_desc"));
        sortAdapter = new SortTypeAdapter(sortList);
        leftTypeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        leftTypeRecycler.setAdapter(sortAdapter);

        firstLevelAdapter = new GroupScreenAdapter2();
        rightTypeRecycler1.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler1.setAdapter(firstLevelAdapter);
        secondLevelAdapter = new GroupScreenAdapter2();
        rightTypeRecycler2.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler2.setAdapter(secondLevelAdapter);
        thirdLevelAdapter = new GroupScreenAdapter2();
        rightTypeRecycler3.setLayoutManager(new LinearLayoutManager(this));
        rightTypeRecycler3.setAdapter(thirdLevelAdapter);

        bottomTypeLayout = findViewById(R.id.bottom_type_layout);
        // Tapping this area closes the filter panel and restores the toggle's closed look without
        // applying the current column choices.
        bottomTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenTypeLayout.setVisibility(View.GONE);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });


        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter tree is fetched only while filterData is null.
                if(filterData!=null){
                }else {
                    loadDictTree();
                }
                // Toggles the panel. On the first open, loadDictTree answers later and sets the
                // panel's visibility again; when both trees are empty it hides the panel and shows
                // noDynamicsText.
                if(screenTypeLayout.getVisibility() == View.VISIBLE){
                    screenTypeLayout.setVisibility(View.GONE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                }else {
                    screenTypeLayout.setVisibility(View.VISIBLE);
                    dynTypeText.setTextColor(getResources().getColor(R.color.text_today_check));
                    dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_filter_top));
                }

            }
        });

        moreMonitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous. The dialog is shown at once with its previous
                // columns, and the response then refills them, ending on the negative tree.
                loadDictTreeSetting();
                navTabText.setTextColor(getResources().getColor(R.color.text_today_check));
                navTabText.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTabText.setTextColor(getResources().getColor(R.color.text_today_nocheck));
                justTabText.setBackground(null);
                // Matches the negative tree that loadDictTreeSetting leaves on screen, so the tab
                // handlers and the sure button store the picks in the right list.
                monitorSelectType = 0;
                if(monitorDialog != null)
                    monitorDialog.show();
            }
        });


        // Sort clicks switch which tree feeds the first filter column. The current selection is
        // compared before setSelectedSortId runs at the end, so tapping the entry already selected
        // leaves the columns as they are.
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<SearchSortBean> dataList = (ArrayList<SearchSortBean>) baseQuickAdapter.getData();
                moreMonitorLayout.setVisibility(View.VISIBLE);
                // Choosing the negative tree empties all three columns and refills the first from
                // negativeList. selectedCodes keeps its previous contents until a column item is
                // clicked.
                if(dataList.get(i).getSortId().contains("regTime_asc")){
                    if(!sortAdapter.getSelectedSortId().equals("regTime_asc")){
                        //置空数据
                        ArrayList<GroupScreenBean.ChildrenBea> childrens = new ArrayList<>();
                        firstLevelAdapter.setNewData(childrens);
                        firstLevelAdapter.notifyDataSetChanged();
                        secondLevelAdapter.setNewData(childrens);
                        secondLevelAdapter.notifyDataSetChanged();
                        thirdLevelAdapter.setNewData(childrens);
                        thirdLevelAdapter.notifyDataSetChanged();
                        fillFirstLevelTree(negativeList,true);
                    }
                }else if(dataList.get(i).getSortId().contains("regTime_desc")){
                    if(!sortAdapter.getSelectedSortId().equals("regTime_desc")){
                        //置空数据
                        ArrayList<GroupScreenBean.ChildrenBea> childrens = new ArrayList<>();
                        firstLevelAdapter.setNewData(childrens);
                        firstLevelAdapter.notifyDataSetChanged();
                        secondLevelAdapter.setNewData(childrens);
                        secondLevelAdapter.notifyDataSetChanged();
                        thirdLevelAdapter.setNewData(childrens);
                        thirdLevelAdapter.notifyDataSetChanged();
                        fillFirstLevelTree(justList,false);
                    }
                }else {
                    // The all entry clears the codes so the next request is unfiltered. The first
                    // column falls back to the single placeholder unless all was already selected.
                    selectedCodes.clear();
                    if(!sortAdapter.getSelectedSortId().equals("-1")) {
                        List<GroupScreenBean.ChildrenBea> dataBeanList = new ArrayList<>();
                        fillFirstLevelTree(dataBeanList, true);
                    }
                    // INVISIBLE rather than GONE keeps the row's space, so the layout does not
                    // shift when the monitor entry hides.
                    moreMonitorLayout.setVisibility(View.INVISIBLE);
                }
                // Stored last so the checks above compare against the previous choice.
                sortAdapter.setSelectedSortId(dataList.get(i).getSortId());
            }
        });


        // First column click: marks only the clicked item, empties both lower columns, shows the
        // item's children in the second column and rebuilds selectedCodes from that choice.
        firstLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                for (int k = 0; k <dataList.size() ; k++) {
                    dataList.get(k).setIsclick(false);
                }
                selectedFirstCode = "";
                ArrayList<GroupScreenBean.ChildrenBea> childrens = new ArrayList<>();
                secondLevelAdapter.setNewData(childrens);
                secondLevelAdapter.notifyDataSetChanged();
                thirdLevelAdapter.setNewData(childrens);
                thirdLevelAdapter.notifyDataSetChanged();
                firstLevelAdapter.notifyDataSetChanged();
                secondLevelAdapter.setNewData(dataList.get(i).getChildren());
                secondLevelAdapter.notifyDataSetChanged();
                if(dataList.get(i).getChildren().size() == 0){
                    thirdLevelAdapter.setNewData(dataList.get(i).getChildren());
                    thirdLevelAdapter.notifyDataSetChanged();
                }
                // A 全部 entry selects every code in this column, its own included. Example: the
                // column [全部(A), a1, a2] gives selectedCodes [A, a1, a2]. For the empty-tree
                // placeholder it gives [-1], which loadGroupData then clears.
                if(dataList.get(i).getName().contains("全部")){
                    dataList.get(i).setIsclick(true);
                    selectedCodes.clear();
                    for (int k = 0; k <dataList.size() ; k++) {
                        selectedCodes.add(dataList.get(k).getCode());
                    }
                }else {
                    dataList.get(i).setIsclick(true);
                    selectedCodes.clear();
                    selectedCodes.clear();
                    // Otherwise the codes are the item's own code when it has no children, or else
                    // all of its children's codes. fillFirstLevelTree heads each child list with a
                    // 全部 entry carrying the parent's code, so a1 with children [全部(a1), x, y]
                    // gives [a1, x, y].
                    if(secondLevelAdapter.getData().size() == 0){
                        selectedCodes.add(dataList.get(i).getCode());
                    }
                    for (int k = 0; k <secondLevelAdapter.getData().size() ; k++) {
                        secondLevelAdapter.getData().get(k).setIsclick(false);
                        selectedCodes.add(secondLevelAdapter.getData().get(k).getCode());
                    }
                }
                // Saved so the filter sure button can show the last clicked name on the toggle
                // label.
                currentTypeName = dataList.get(i).getName();
            }
        });

        // Second column click follows the same pattern one level down: it fills the third column
        // with the clicked item's children and rebuilds selectedCodes from them.
        secondLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                for (int k = 0; k <dataList.size() ; k++) {
                    dataList.get(k).setIsclick(false);
                }
                selectedFirstCode = "";
                dataList.get(i).setIsclick(true);
                selectedCodes.clear();
                thirdLevelAdapter.setNewData(dataList.get(i).getChildren());
                thirdLevelAdapter.notifyDataSetChanged();
                if(dataList.get(i).getName().contains("全部")){
                    for (int k = 0; k <dataList.size() ; k++) {
                        selectedCodes.add(dataList.get(k).getCode());
                    }
                }else {
                    // With children present, the selection is their codes, starting with the 全部
                    // entry that holds this item's code. With none, it is this item's code alone.
                    if(thirdLevelAdapter.getData().size() == 0){
                        selectedCodes.add(dataList.get(i).getCode());
                    }
                    for (int k = 0; k <thirdLevelAdapter.getData().size() ; k++) {
                        thirdLevelAdapter.getData().get(k).setIsclick(false);
                        selectedCodes.add(thirdLevelAdapter.getData().get(k).getCode());
                    }
                }
                currentTypeName = dataList.get(i).getName();
                secondLevelAdapter.notifyDataSetChanged();
            }
        });

        // Third column click: 全部 picks every code in the column, and any other item picks only its
        // own code.
        thirdLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                for (int k = 0; k <dataList.size() ; k++) {
                    dataList.get(k).setIsclick(false);
                }
                selectedFirstCode = "";
                dataList.get(i).setIsclick(true);
                selectedCodes.clear();
                if(dataList.get(i).getName().contains("全部")){
                    for (int k = 0; k <dataList.size() ; k++) {
                        selectedCodes.add(dataList.get(k).getCode());
                    }
                }else {
                    selectedCodes.add(dataList.get(i).getCode());
                    //条件选择
                }
                currentTypeName = dataList.get(i).getName();
                thirdLevelAdapter.notifyDataSetChanged();
            }
        });

        // Resets to the all choice, with no codes and the single placeholder in the first column.
        // The list is not reloaded until sure is tapped.
        filterResetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCodes.clear();
                List<GroupScreenBean.ChildrenBea> dataList = new ArrayList<>();
                sortAdapter.setSelectedSortId("-1");
                fillFirstLevelTree(dataList,true);
            }
        });
        // Applies the filter: restarts at page 1 with the current selectedCodes, closes the panel
        // and shows the chosen name.
        filterSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                loadGroupData();
                screenTypeLayout.setVisibility(View.GONE);
                dynTypeText.setText(currentTypeName);
                dynTypeText.setTextColor(getResources().getColor(R.color.home_color_not));
                dynTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
            }
        });


        // First monitor column: tapping flips the item, writes the same value to all its children
        // and grandchildren, then scrolls the lower columns toward them.
        monitorAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                // The direction comes from the adapter's settings map, not from the bean. A code
                // mapped to "1" turns off; anything else, including a missing entry, turns on.
                if(monitorAdapter1.settings.get(dataList.get(i).getCode())!=null&&monitorAdapter1.settings.get(dataList.get(i).getCode()).equals("1")){
                    dataList.get(i).setSetting("0");
                }else {
                    //先将下面的再全部选择
                    dataList.get(i).setSetting("1");
                }
                monitorAdapter1.settings.put(dataList.get(i).getCode(),dataList.get(i).getSetting());
                //将下级选中效果也进行刷新
                for (int j = 0; j <dataList.get(i).getChildren().size() ; j++) {
                    // Scroll target in column 2 is the first child when the tapped item is the top
                    // one, otherwise the last child. Example: tapping the item at index 2 with
                    // children [c1, c2, c3] scrolls to c3. Column 3 ends on the last grandchild of
                    // the last child that has any.
                    if(i==0){
                        if(j==0){
                            recyclerViewMonitor2.scrollToPosition(monitorAdapter2.getItemPosition(dataList.get(i).getChildren().get(j)));
                        }
                    }else {
                        if(j==dataList.get(i).getChildren().size()-1){
                            recyclerViewMonitor2.scrollToPosition(monitorAdapter2.getItemPosition(dataList.get(i).getChildren().get(j)));
                        }
                    }
                    if(dataList.get(i).getSetting()!=null&&dataList.get(i).getSetting().equals("1")){
                        dataList.get(i).getChildren().get(j).setSetting("1");
                        for (int k = 0; k <dataList.get(i).getChildren().get(j).getChildren().size() ; k++) {
                            dataList.get(i).getChildren().get(j).getChildren().get(k).setSetting("1");
                            if(k==dataList.get(i).getChildren().get(j).getChildren().size()-1){
                                recyclerViewMonitor3.scrollToPosition(monitorAdapter3.getItemPosition(dataList.get(i).getChildren().get(j).getChildren().get(k)));
                            }
                        }
                    }else {
                        dataList.get(i).getChildren().get(j).setSetting("0");
                        for (int k = 0; k <dataList.get(i).getChildren().get(j).getChildren().size() ; k++) {
                            dataList.get(i).getChildren().get(j).getChildren().get(k).setSetting("0");
                            if(k==dataList.get(i).getChildren().get(j).getChildren().size()-1){
                                recyclerViewMonitor3.scrollToPosition(monitorAdapter3.getItemPosition(dataList.get(i).getChildren().get(j).getChildren().get(k)));
                            }
                        }
                    }

                }
                // Column 1's map was already updated by the put above. Columns 2 and 3 have
                // initSettings called because only their beans were changed.
                monitorAdapter1.notifyDataSetChanged();
                monitorAdapter2.initSettings();
                monitorAdapter2.notifyDataSetChanged();
                monitorAdapter3.initSettings();
                monitorAdapter3.notifyDataSetChanged();
            }
        });

        // Second monitor column: toggles the item, adjusts its parent in column 1, then cascades
        // to the item's children in column 3.
        monitorAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                // Turning an item off also unchecks its parent, since a parent counts as checked
                // only when all its children are.
                if(monitorAdapter2.settings.get(dataList.get(i).getCode())!=null&&monitorAdapter2.settings.get(dataList.get(i).getCode()).equals("1")){
                    dataList.get(i).setSetting("0");
                    //先将上级取消全选
                    for (int j = 0; j <monitorAdapter1.getData().size() ; j++) {
                        if(monitorAdapter1.getData().get(j).getCode().equals(dataList.get(i).getParentCode())){
                            monitorAdapter1.getData().get(j).setSetting("0");
                            break;
                        }
                    }
                }else {
                    //先将下面的再全部选择
                    dataList.get(i).setSetting("1");

                    //判断上级是否和下级都存在被选中的效果
                    for (int j = 0; j <monitorAdapter1.getData().size() ; j++) {
                        // Turning an item on checks the parent only if every child is now "1". The
                        // check sees the new value because column 2 holds the same bean objects as
                        // the parents' child lists. Example: for parent P with children [A
                        // checked, B], checking B makes P checked, and unchecking A later unchecks
                        // P.
                        if(monitorAdapter1.getData().get(j).getCode().equals(dataList.get(i).getParentCode())){
                            boolean isSetting = true;
                            for (int k = 0; k <monitorAdapter1.getData().get(j).getChildren().size() ; k++) {
                                if(monitorAdapter1.getData().get(j).getChildren().get(k).getSetting()!= null&&monitorAdapter1.getData().get(j).getChildren().get(k).getSetting().equals("1")){

                                }else {
                                    isSetting = false;
                                }
                            }
                            if(isSetting){
                                monitorAdapter1.getData().get(j).setSetting("1");
                            }
                            break;
                        }
                    }
                }
                // Records the tapped item's new state in this column's map before the cascade.
                // initSettings is then called for every column below.
                monitorAdapter2.settings.put(dataList.get(i).getCode(),dataList.get(i).getSetting());
                //将下级选中效果也进行刷新
                for (int j = 0; j <dataList.get(i).getChildren().size() ; j++) {
                    // An item that is off clears each child and, again, its parent. An item that
                    // is on checks each child and scrolls column 3 to the last one.
                    if(dataList.get(i).getSetting()==null || !dataList.get(i).getSetting().equals("1")){
                        dataList.get(i).getChildren().get(j).setSetting("0");
                        for (int k = 0; k <monitorAdapter1.getData().size() ; k++) {
                            if(monitorAdapter1.getData().get(k).getCode().equals(dataList.get(i).getParentCode())){
                                monitorAdapter1.getData().get(k).setSetting("0");
                                break;
                            }
                        }
                    }else {
                        dataList.get(i).getChildren().get(j).setSetting("1");
                        if(j==dataList.get(i).getChildren().size()-1){
                            recyclerViewMonitor3.scrollToPosition(monitorAdapter3.getItemPosition(dataList.get(i).getChildren().get(j)));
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

        // Third monitor column: toggles a leaf and walks up two levels, to its parent in column 2
        // and to that parent's parent in column 1.
        monitorAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ArrayList<GroupScreenBean.ChildrenBea> dataList = (ArrayList<GroupScreenBean.ChildrenBea>) baseQuickAdapter.getData();
                // Unchecking clears both ancestors, so no ancestor stays checked while one of its
                // descendants is off.
                if(monitorAdapter3.settings.get(dataList.get(i).getCode())!=null&&monitorAdapter3.settings.get(dataList.get(i).getCode()).equals("1")){
                    dataList.get(i).setSetting("0");
                    //先将上级取消全选
                    for (int j = 0; j <monitorAdapter2.getData().size() ; j++) {
                        if(monitorAdapter2.getData().get(j).getCode().equals(dataList.get(i).getParentCode())){
                            monitorAdapter2.getData().get(j).setSetting("0");
                            //将上上级也取消全选
                            for (int k = 0; k <monitorAdapter1.getData().size() ; k++) {
                                if(monitorAdapter2.getData().get(j).getParentCode().equals(monitorAdapter1.getData().get(k).getCode())){
                                    monitorAdapter1.getData().get(k).setSetting("0");
                                    break;
                                }
                            }
                        }
                    }
                }else {
                    //先将下面的再全部选择
                    dataList.get(i).setSetting("1");

                    //判断上级是否和下级都存在被选中的效果
                    for (int j = 0; j <monitorAdapter2.getData().size() ; j++) {
                        // Checking marks the parent when all of its children are checked, then the
                        // grandparent when all of its children are. The grandparent's children
                        // include the parent, so a parent left unchecked keeps the grandparent
                        // unchecked too.
                        if(monitorAdapter2.getData().get(j).getCode().equals(dataList.get(i).getParentCode())){
                            boolean isSetting = true;
                            for (int k = 0; k <monitorAdapter2.getData().get(j).getChildren().size() ; k++) {
                                if(monitorAdapter2.getData().get(j).getChildren().get(k).getSetting()!= null&&monitorAdapter2.getData().get(j).getChildren().get(k).getSetting().equals("1")){

                                }else {
                                    isSetting = false;
                                }
                            }
                            if(isSetting){
                                monitorAdapter2.getData().get(j).setSetting("1");
                            }

                            //判断上上级是否都选中，选中的话将上上级全选
                            for (int k = 0; k <monitorAdapter1.getData().size() ; k++) {
                                if(monitorAdapter1.getData().get(k).getCode().equals(monitorAdapter2.getData().get(j).getParentCode())){
                                    boolean isSetting2 = true;
                                    for (int m = 0; m <monitorAdapter1.getData().get(k).getChildren().size() ; m++) {
                                        if(monitorAdapter1.getData().get(k).getChildren().get(m).getSetting()!= null&&monitorAdapter1.getData().get(k).getChildren().get(m).getSetting().equals("1")){

                                        }else {
                                            isSetting2 = false;
                                        }
                                    }
                                    if(isSetting2){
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
        backButton.setOnClickListener(v -> finish());
        searchButton.setOnClickListener(v -> {
            Intent intent = new Intent(MyOrganizationActivity.this, SearchGroupDynActivity.class);
            startActivity(intent);
        });
        //全部组织
        allOrgButton.setOnClickListener(v -> {
            Intent intent = new Intent(MyOrganizationActivity.this, AssociationOrgActivity.class);
            startActivity(intent);
        });
    }

    int monitorSelectType; //   0负向   1正向
    /**
     * Positive-tab checked codes. They are taken from the columns while the positive tree is
     * shown, or right after the setting tree loads.
     */
    ArrayList<String> tempCodes = new ArrayList<>();
    /**
     * Builds the monitor dialog once: a full-width window at the bottom with the negative and
     * positive tab labels, three linked columns, and close, reset and sure buttons. The adapters
     * created here are the ones initViews attaches toggle handlers to. Tab switching and sure read
     * the columns' checked codes into settingCodes (negative) or tempCodes (positive), according
     * to monitorSelectType.
     */
    private void initMonitorDialog(){
        View dialogView = LayoutInflater.from(MyOrganizationActivity.this).inflate(R.layout.dialog_add_monitor, null);
        monitorDialog = new Dialog(MyOrganizationActivity.this, R.style.no_animation_dialog);
        monitorDialog.setContentView(dialogView);
        monitorDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = monitorDialog.getWindow().getAttributes();
        // Sets the window width to the display width so the bottom sheet spans the screen.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        monitorDialog.getWindow().setAttributes(lp);
        navTabText = (BoldTextView3) dialogView.findViewById(R.id.tv_nav);
        justTabText = (BoldTextView3) dialogView.findViewById(R.id.tv_just);
        // The active tab gets stroke 0.9 and the other gets 0.1; every tab switch below repeats
        // this pair.
        navTabText.setStrokeWidth(0.9f);
        justTabText.setStrokeWidth(0.1f);
        navTabText.setTextColor(getResources().getColor(R.color.text_today_check));
        justTabText.setTextColor(getResources().getColor(R.color.grey));

        TextView sureBtn = dialogView.findViewById(R.id.tv_settype_sure);
        ImageView closeView = dialogView.findViewById(R.id.iv_close);
        TextView resetBtn = dialogView.findViewById(R.id.tv_settype_reset);
        recyclerViewMonitor1 = dialogView.findViewById(R.id.recyclerView_monitor1);
        recyclerViewMonitor2 = dialogView.findViewById(R.id.recyclerView_monitor2);
        recyclerViewMonitor3 = dialogView.findViewById(R.id.recyclerView_monitor3);

        monitorAdapter1 = new GroupScreenAdapter();
        recyclerViewMonitor1.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMonitor1.setAdapter(monitorAdapter1);

        monitorAdapter2 = new GroupScreenAdapter();
        recyclerViewMonitor2.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMonitor2.setAdapter(monitorAdapter2);

        monitorAdapter3 = new GroupScreenAdapter();
        recyclerViewMonitor3.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMonitor3.setAdapter(monitorAdapter3);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorDialog.dismiss();
            }
        });

        navTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The columns still show whichever tree was on screen before this click. Their
                // checked codes are kept in tempCodes when that was the positive tree, and
                // tempCodes later becomes the positive half of the saved list.
                if(monitorSelectType == 1){
                    tempCodes.clear();
                    tempCodes.addAll(monitorAdapter1.getCheckedCodes());
                    tempCodes.addAll(monitorAdapter2.getCheckedCodes());
                    tempCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                monitorSelectType = 0;
                // Refilling from negativeSettingList restores earlier negative picks, because the
                // column handlers wrote them into the setting fields of those same beans.
                fillMonitorListsTree(negativeSettingList,true);

                navTabText.setTextColor(getResources().getColor(R.color.text_today_check));
                navTabText.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                navTabText.setStrokeWidth(0.9f);
                justTabText.setTextColor(getResources().getColor(R.color.grey));
                justTabText.setBackground(null);
                justTabText.setStrokeWidth(0.1f);
            }
        });
        justTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the columns still show the negative tree, its checked codes are kept in
                // settingCodes before the positive tree replaces them.
                if(monitorSelectType == 0){
                    settingCodes.clear();
                    settingCodes.addAll(monitorAdapter1.getCheckedCodes());
                    settingCodes.addAll(monitorAdapter2.getCheckedCodes());
                    settingCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                monitorSelectType = 1;
                // Earlier positive picks come back the same way, from the beans in
                // justSettingList.
                fillMonitorListsTree(justSettingList,true);

                justTabText.setTextColor(getResources().getColor(R.color.text_today_check));
                justTabText.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                justTabText.setStrokeWidth(0.9f);
                navTabText.setTextColor(getResources().getColor(R.color.grey));
                navTabText.setBackground(null);
                navTabText.setStrokeWidth(0.1f);
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the kept positive picks and fetches both trees again, so local
                // changes are replaced by what the server returns.
                tempCodes.clear();
                //清空指标列表当前选择项
                navTabText.setTextColor(getResources().getColor(R.color.text_today_check));
                navTabText.setBackground(getResources().getDrawable(R.drawable.corner_monitor_check));
                navTabText.setStrokeWidth(0.9f);
                justTabText.setTextColor(getResources().getColor(R.color.grey));
                justTabText.setBackground(null);
                justTabText.setStrokeWidth(0.1f);
                loadDictTreeSetting();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monitorSelectType == 1){
                    tempCodes.clear();
                    tempCodes.addAll(monitorAdapter1.getCheckedCodes());
                    tempCodes.addAll(monitorAdapter2.getCheckedCodes());
                    tempCodes.addAll(monitorAdapter3.getCheckedCodes());
                }else {
                    settingCodes.clear();
                    settingCodes.addAll(monitorAdapter1.getCheckedCodes());
                    settingCodes.addAll(monitorAdapter2.getCheckedCodes());
                    settingCodes.addAll(monitorAdapter3.getCheckedCodes());
                }
                // settingCodes now holds the negative-tab picks and tempCodes the positive-tab
                // picks, so the saved list covers both tabs. The tab on screen was read from the
                // adapters just above. The other tab's picks were stored when the tree was loaded
                // or when the user last switched away from it.
                settingCodes.addAll(tempCodes);
                saveMonitorSetting();
            }
        });
    }

    private String selectedFirstCode = "";
    private String lastSelectedName = "";
    /**
     * Shows the loading indicator, requests the first page, and registers pull-to-refresh and
     * load-more. Both handlers repeat loadGroupData's request arguments, including the current
     * selectedCodes.
     */
    @Override
    public void initEvents() {
        loadingView.show();
        loadGroupData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh restarts at page 1 and replaces the list. Unlike loadGroupData, it
                // leaves selectLayout and tipDetailText as they are.
                pageNo = 1;
                HttpGetMessage.getInstance().getCompanySearchLisPageList("" + pageNo, "10", "","",3,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean obj) {
                        refreshLayout.finishRefresh(100);
                        // A non-null status means there is nothing to show. Statuses 1, 2 and 3
                        // pick the tip text, and the empty-state layout replaces the list and the
                        // search and all-organization buttons.
                        if(obj.getData().getStatus() != null){
                            if(obj.getData().getStatus() == 1){
                                tipText.setText("您的组织近期没有最新动态");
                            }else if(obj.getData().getStatus() == 2){
                                tipText.setText("您监测的企业暂无动态");
                            }else if(obj.getData().getStatus() == 3){
                                tipText.setText("根据筛选条件，未找到企业动态");
                            }
                            noDynamicsLayout.setVisibility(View.VISIBLE);
                            groupListLayout.setVisibility(View.GONE);
                            searchButton.setVisibility(View.GONE);
                            allOrgButton.setVisibility(View.GONE);
                        }else {
                            noDynamicsLayout.setVisibility(View.GONE);
                            groupListLayout.setVisibility(View.VISIBLE);
                            searchButton.setVisibility(View.VISIBLE);
                            allOrgButton.setVisibility(View.VISIBLE);
                        }
                        groupListAdapter.setNewData(obj.getData().getRecords());
                        groupListAdapter.notifyDataSetChanged();
                        // Load-more is closed once the loaded count reaches the server's total.
                        // Example: with a total of 25, holding 10 after refresh leaves load-more
                        // open; once appended pages bring the count to 25, it is closed.
                        if (groupListAdapter.getData().size() >= obj.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();//全部加载完成
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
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
            public void onLoadMore(RefreshLayout layout) {
                // Asks for the next page; the records are appended rather than replacing the list.
                pageNo++;
                HttpGetMessage.getInstance().getCompanySearchLisPageList("" + pageNo, "10", "","",3,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
                    @Override
                    public void onSuccess(HomeGroupDynamicListBean obj) {
                        refreshLayout.finishRefresh(100);
                        obj.getData().getRecords();
                        groupListAdapter.addData(obj.getData().getRecords());
                        groupListAdapter.notifyDataSetChanged();
                        if (groupListAdapter.getData().size() >= obj.getData().getTotal()) {
                            layout.finishLoadMoreWithNoMoreData();//全部加载完成
                        } else {
                            layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Rolls the page back so the next load-more retries the page that failed.
                        pageNo--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        pageNo--;
                        ToastUtil.toastLongMessage(msg);
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }
        });

    }

    /**
     * Name of the last clicked filter column item, shown on the toggle label when the filter is
     * applied; it stays null until a column item is clicked.
     */
    String currentTypeName;
    /**
     * Requests page pageNo as it currently stands. The pull-to-refresh handler and the filter sure
     * button reset it to 1.
     */
    private void loadGroupData() {
        // A lone -1 is the code of the empty-tree placeholder built by fillFirstLevelTree, and it
        // is dropped so the request goes out unfiltered. The clear acts on the shared field, so
        // later refresh and load-more requests send the empty list too.
        if(selectedCodes.size()==1&&selectedCodes.get(0).equals("-1")){
            selectedCodes.clear();
        }
        HttpGetMessage.getInstance().getCompanySearchLisPageList("" + pageNo, "10", "","",3,selectedCodes, new ModelCallback<HomeGroupDynamicListBean>() {
            @Override
            public void onSuccess(HomeGroupDynamicListBean obj) {
                // Same status mapping as the refresh handler, but status 1 also hides selectLayout
                // and tipDetailText, which statuses 2 and 3 show.
                if(obj.getData().getStatus() != null){
                    if(obj.getData().getStatus() == 1){
                        tipText.setText("您的组织近期没有最新动态");
                        selectLayout.setVisibility(View.GONE);
                        tipDetailText.setVisibility(View.GONE);
                    }else if(obj.getData().getStatus() == 2){
                        tipText.setText("您监测的企业暂无动态");
                        selectLayout.setVisibility(View.VISIBLE);
                        tipDetailText.setVisibility(View.VISIBLE);
                    }else if(obj.getData().getStatus() == 3){
                        tipText.setText("根据筛选条件，未找到企业动态");
                        selectLayout.setVisibility(View.VISIBLE);
                        tipDetailText.setVisibility(View.VISIBLE);
                    }
                    noDynamicsLayout.setVisibility(View.VISIBLE);
                    groupListLayout.setVisibility(View.GONE);
                    searchButton.setVisibility(View.GONE);
                    allOrgButton.setVisibility(View.GONE);
                }else {
                    noDynamicsLayout.setVisibility(View.GONE);
                    groupListLayout.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.VISIBLE);
                    allOrgButton.setVisibility(View.VISIBLE);
                }
                groupListAdapter.setNewData(obj.getData().getRecords());
                groupListAdapter.notifyDataSetChanged();
                // Reopens load-more, which an earlier pass may have closed, now that the list
                // holds fresh data.
                refreshLayout.setNoMoreData(false);
                // Success and both error paths hide the indicator shown by initEvents.
                loadingView.hide();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }
        });
    }

    /**
     * Negative and positive monitor trees from loadDictTreeSetting. The column handlers edit the
     * setting fields of these beans directly.
     */
    List<GroupScreenBean.ChildrenBea> negativeSettingList = new ArrayList<>();
    List<GroupScreenBean.ChildrenBea> justSettingList = new ArrayList<>();
    /**
     * Negative-tab checked codes. When saving, the positive codes from tempCodes are appended and
     * the whole list is sent.
     */
    ArrayList<String> settingCodes = new ArrayList<>();

    /**
     * Fetches the filter trees, caches the response in filterData, and resets the filter to the
     * all choice with an empty selectedCodes and the placeholder column. It runs on the first
     * panel open and after a monitor save. Each success shows the panel when either tree has
     * entries. Errors only show a toast and leave filterData as it was, so while it is still null
     * the next open tries again.
     */
    private void loadDictTree() {
        HttpGetMessage.getInstance().getDictOrgTree(new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean obj) {
                filterData = obj;
                Log.i("devtag", obj.getData().toString());
                negativeList = obj.getData().getNegative();
                justList = obj.getData().getJust();
                if(negativeList.size() == 0 && justList.size() == 0){
                    noDynamicsText.setVisibility(View.VISIBLE);
                    screenTypeLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                }else {
                    noDynamicsText.setVisibility(View.GONE);
                    screenTypeLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                selectedCodes.clear();
                List<GroupScreenBean.ChildrenBea> dataList = new ArrayList<>();
                sortAdapter.setSelectedSortId("-1");
                fillFirstLevelTree(dataList,true);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }


    /**
     * Fetches the monitor trees for the dialog. The positive tree is laid out first only so that
     * its checked codes, after roll-up, can be read into tempCodes; the negative tree is then laid
     * out and stays on screen. settingCodes is not filled here; it is read from the columns when
     * the user leaves the negative tab or taps sure.
     */
    private void loadDictTreeSetting() {
        HttpGetMessage.getInstance().getDictOrgTreeSetting( new ModelCallback<GroupScreenBean>() {
            @Override
            public void onSuccess(GroupScreenBean obj) {
                Log.i("devtag", obj.getData().toString());
                negativeSettingList = obj.getData().getNegative();
                justSettingList = obj.getData().getJust();
                fillMonitorListsTree(justSettingList,true);
                tempCodes.clear();
                tempCodes.addAll(monitorAdapter1.getCheckedCodes());
                tempCodes.addAll(monitorAdapter2.getCheckedCodes());
                tempCodes.addAll(monitorAdapter3.getCheckedCodes());
                //默认选中负向监测目录
                fillMonitorListsTree(negativeSettingList,true);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Sends settingCodes, the combined negative and positive picks, as the monitor setting. An
     * empty list shows a toast, sends nothing and leaves the dialog open. On success the dialog
     * closes and the filter tree is fetched again, which also resets the filter panel's choices.
     */
    private void saveMonitorSetting(){
        if(settingCodes.size()==0){
            showToast("请至少设置一个指标");
            return;
        }
        HttpGetMessage.getInstance().myOrgSetting( settingCodes, new ModelCallback<CardPrivacyBean>() {
            @Override
            public void onSuccess(CardPrivacyBean obj) {
                showToast("设置成功");
                monitorDialog.dismiss();
                // Reloading the filter tree resets selectedCodes and the columns to the all
                // choice.
                loadDictTree();
            }

            @Override
            public void onError(String msg) {
                // An error message containing "10-2" is handed to WebViewActivity.extracted.
                // Other errors are shown as a toast.
                if(msg.contains("10-2")){
                    WebViewActivity.extracted(MyOrganizationActivity.this, msg);
                }else {
                    ToastUtil.toastLongMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure closes the dialog and shows the message.
                monitorDialog.dismiss();
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * Lays out a monitor tree across the three dialog columns and rolls checked states upward.
     * Roots are not shown: column 1 gets every root's children, column 2 gets the children of
     * column 1 items that have any, and column 3 gets the children of column 2 items that have
     * any. Afterwards a parent is set to "1" when all its children are "1", so a fully checked
     * group from the server shows as checked.
     */
    private void fillMonitorListsTree(List<GroupScreenBean.ChildrenBea> dataBeans,boolean clear){
        Log.d("dataBeans",dataBeans.size()+"");
        List<GroupScreenBean.ChildrenBea> dataBeanList = new ArrayList<>();
        dataBeanList.addAll(dataBeans);
        // An empty tree clears all three columns.
        if(dataBeanList.size()==0){
            monitorAdapter1.setNewData(dataBeanList);
            monitorAdapter1.notifyDataSetChanged();
            Log.d("dataBeans--add",dataBeanList.size()+"--");
            ArrayList<GroupScreenBean.ChildrenBea> childrens = new ArrayList<>();
            monitorAdapter2.setNewData(childrens);
            monitorAdapter2.notifyDataSetChanged();
            monitorAdapter3.setNewData(childrens);
            monitorAdapter3.notifyDataSetChanged();
        }else {
            List<GroupScreenBean.ChildrenBea> tempList2 = new ArrayList<>();
            List<GroupScreenBean.ChildrenBea> tempList3 = new ArrayList<>();
            List<GroupScreenBean.ChildrenBea> tempList4 = new ArrayList<>();
            for (int i = 0; i <dataBeanList.size() ; i++) {
                if(dataBeanList.get(i).getChildren() != null&&dataBeanList.get(i).getChildren().size()>0){
                    // Marks the top item of column 1 as clicked. This reads the first root's first
                    // child, so the first root must have children whenever any root does.
                    dataBeanList.get(0).getChildren().get(0).setIsclick(true);
                    for (int j = 0; j <dataBeanList.get(i).getChildren().size() ; j++) {
                        if(dataBeanList.get(i).getChildren().get(j).getChildren() != null&&dataBeanList.get(i).getChildren().get(j).getChildren().size()>0){
                            if(dataBeanList.get(i).getChildren().get(j).getSetting()!=null){
                                dataBeanList.get(i).getChildren().get(j).getSetting().equals("1");
                            }
                            if(j!=0){
                                dataBeanList.get(i).getChildren().get(j).setIsclick(false);
                            }
                            boolean isSetting = true;
                            for (int k = 0; k <dataBeanList.get(i).getChildren().get(j).getChildren().size() ; k++) {
                                //第二级所有项
                                if(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren() != null&&dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren().size()>0){
                                    if(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getSetting()!=null&&dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getSetting().equals("1")){
                                        Log.d("isSetting---1",dataBeanList.get(i).getChildren().get(j).getName());
                                    }else {
                                        isSetting = false;
                                    }
                                    if(k!=0){
                                        dataBeanList.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                    }
                                    // Column 3 collects children only from column 2 items that
                                    // have children; the isSetting flag in this loop drives only
                                    // logging.
                                    tempList4.addAll(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                                }else {
                                    isSetting = false;
                                }
                            }
                            if(isSetting){
                                Log.d("isSetting---",dataBeanList.get(i).getChildren().get(j).getName());
                            }
                            //第二级所有项
                            tempList3.addAll(dataBeanList.get(i).getChildren().get(j).getChildren());
                        }
                    }
                    //第一级所有选项
                    tempList2.addAll(dataBeanList.get(i).getChildren());
                }
            }
            monitorAdapter1.setNewData(tempList2);
            monitorAdapter1.initSettings();
            monitorAdapter1.notifyDataSetChanged();
            monitorAdapter2.setNewData(tempList3);
            monitorAdapter2.initSettings();
            monitorAdapter2.notifyDataSetChanged();
            monitorAdapter3.setNewData(tempList4);
            monitorAdapter3.initSettings();
            monitorAdapter3.notifyDataSetChanged();
            // Roll-up from column 3: for each checked leaf, its parent in column 2 is set to "1"
            // when all the parent's children are "1", and then the grandparent likewise. Example:
            // X with children [x1 "1", x2 "1"] becomes "1", while X's parent P with children [X, Y
            // "0"] is not changed. Values are only raised here, never cleared.
            for (int i = 0; i < monitorAdapter3.getData().size(); i++) {
                if(monitorAdapter3.getData().get(i).getSetting()!=null&&monitorAdapter3.getData().get(i).getSetting().equals("1")){
                    for (int j = 0; j <monitorAdapter2.getData().size() ; j++) {
                        if(monitorAdapter2.getData().get(j).getCode().equals(monitorAdapter3.getData().get(i).getParentCode())){
                            //判断上级的下级是否都选中，全部选中的话也算选中
                            boolean isSetting2 = true;
                            for (int k = 0; k <monitorAdapter2.getData().get(j).getChildren().size() ; k++) {
                                if(monitorAdapter2.getData().get(j).getChildren().get(k).getSetting()!= null&&monitorAdapter2.getData().get(j).getChildren().get(k).getSetting().equals("1")){
                                }else {
                                    isSetting2 = false;
                                }
                            }
                            if(isSetting2){
                                Log.d("isSettingceshiing---",monitorAdapter2.getData().get(j).getName());
                                monitorAdapter2.getData().get(j).setSetting("1");
                            }
                            //判断上上级的下级是否都选中，选中的话也将上上级全选
                            for (int k = 0; k <monitorAdapter1.getData().size() ; k++) {
                                if(monitorAdapter1.getData().get(k).getCode().equals(monitorAdapter2.getData().get(j).getParentCode())){
                                    boolean isSetting3 = true;
                                    for (int m = 0; m <monitorAdapter1.getData().get(k).getChildren().size() ; m++) {
                                        if(monitorAdapter1.getData().get(k).getChildren().get(m).getSetting()!= null&&monitorAdapter1.getData().get(k).getChildren().get(m).getSetting().equals("1")){
                                        }else {
                                            isSetting3 = false;
                                        }
                                    }
                                    if(isSetting3){
                                        Log.d("isSettingceshiing2---",monitorAdapter1.getData().get(k).getName());
                                        monitorAdapter1.getData().get(k).setSetting("1");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Second pass over column 2 items that were checked from the start or by the pass
            // above, raising their column 1 parents the same way.
            for (int i = 0; i < monitorAdapter2.getData().size(); i++) {
                if(monitorAdapter2.getData().get(i).getSetting()!=null&&monitorAdapter2.getData().get(i).getSetting().equals("1")){
                    for (int j = 0; j <monitorAdapter1.getData().size() ; j++) {
                        if(monitorAdapter1.getData().get(j).getCode().equals(monitorAdapter2.getData().get(i).getParentCode())){
                            //判断上级的下级是否都选中，全部选中的话也将上级选中
                            boolean isSetting = true;
                            for (int k = 0; k <monitorAdapter1.getData().get(j).getChildren().size() ; k++) {
                                if(monitorAdapter1.getData().get(j).getChildren().get(k).getSetting()!= null&&monitorAdapter1.getData().get(j).getChildren().get(k).getSetting().equals("1")){
                                }else {
                                    isSetting = false;
                                }
                            }
                            if(isSetting){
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

    /**
     * Prepares a filter tree for the cascading columns and fills the first of them. It inserts a
     * 全部 entry at the head of child lists, carrying the parent's code so that choosing it selects
     * the whole group. It checks the head name first, so repeated fills of the same beans add no
     * duplicates. Roots are not shown: the first column lists every root's children, and the
     * second and third columns are filled only by clicks.
     */
    private void fillFirstLevelTree(List<GroupScreenBean.ChildrenBea> dataBeans,boolean clear){
        Log.d("dataBeans",dataBeans.size()+"");
        List<GroupScreenBean.ChildrenBea> dataBeanList = new ArrayList<>();
        dataBeanList.addAll(dataBeans);
        // An empty tree becomes a single 全部 placeholder with code -1, marked clicked, and both
        // lower columns are emptied.
        if(dataBeanList.size()==0){
            GroupScreenBean.ChildrenBea bean = new GroupScreenBean.ChildrenBea();
            bean.setCode("-1");
            bean.setName("全部");
            dataBeanList.add(0, bean);
            firstLevelAdapter.setNewData(dataBeanList);
            firstLevelAdapter.notifyDataSetChanged();
            Log.d("dataBeans--add",dataBeanList.size()+"--");
            dataBeanList.get(0).setIsclick(true);
            ArrayList<GroupScreenBean.ChildrenBea> childrens = new ArrayList<>();
            secondLevelAdapter.setNewData(childrens);
            secondLevelAdapter.notifyDataSetChanged();
            thirdLevelAdapter.setNewData(childrens);
            thirdLevelAdapter.notifyDataSetChanged();
        }else {
            List<GroupScreenBean.ChildrenBea> tempList2 = new ArrayList<>();
            List tempList3 = new ArrayList<>();
            List tempList4 = new ArrayList<>();
            //追加全部到最前
            if(!dataBeanList.get(0).getChildren().get(0).getName().equals("全部")){
                GroupScreenBean.ChildrenBea bean = new GroupScreenBean.ChildrenBea();
                bean.setCode(dataBeanList.get(0).getCode());
                bean.setName("全部");
                dataBeanList.get(0).getChildren().add(0, bean);
                dataBeanList.get(0).getChildren().get(0).setIsclick(true);
            }
            for (int i = 0; i <dataBeanList.size() ; i++) {
                if(dataBeanList.get(i).getChildren() != null&&dataBeanList.get(i).getChildren().size()>0){
                    dataBeanList.get(0).getChildren().get(0).setIsclick(true);
                    for (int j = 0; j <dataBeanList.get(i).getChildren().size() ; j++) {
                        if(dataBeanList.get(i).getChildren().get(j).getChildren() != null&&dataBeanList.get(i).getChildren().get(j).getChildren().size()>0){
                            if(dataBeanList.get(i).getChildren().get(j).getSetting()!=null){
                                dataBeanList.get(i).getChildren().get(j).getSetting().equals("1");
                            }
                            // Each first column item with children gets its own 全部 head carrying
                            // its code, and is unmarked unless it is the first.
                            if(!dataBeanList.get(i).getChildren().get(j).getChildren().get(0).getName().equals("全部")){
                                GroupScreenBean.ChildrenBea bean = new GroupScreenBean.ChildrenBea();
                                bean.setCode(dataBeanList.get(i).getChildren().get(j).getCode());
                                bean.setName("全部");
                                dataBeanList.get(i).getChildren().get(j).getChildren().add(0, bean);
                                dataBeanList.get(i).getChildren().get(j).getChildren().get(0).setIsclick(true);
                            }
                            if(j!=0){
                                dataBeanList.get(i).getChildren().get(j).setIsclick(false);
                            }
                            boolean isSetting = true;
                            for (int k = 0; k <dataBeanList.get(i).getChildren().get(j).getChildren().size() ; k++) {
                                if(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren() != null&&dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren().size()>0){
                                    if(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getSetting()!=null&&dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getSetting().equals("1")){
                                        Log.d("isSetting---1",dataBeanList.get(i).getChildren().get(j).getName());
                                    }else {
                                        isSetting = false;
                                    }
                                    if(k!=0){
                                        dataBeanList.get(i).getChildren().get(j).getChildren().get(k).setIsclick(false);
                                    }
                                    // The same step one level lower, for second column items that
                                    // have children.
                                    if(!dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).getName().equals("全部")){
                                        GroupScreenBean.ChildrenBea bean = new GroupScreenBean.ChildrenBea();
                                        bean.setCode(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getCode());
                                        bean.setName("全部");
                                        dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren().add(0, bean);
                                        dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren().get(0).setIsclick(true);
                                    }
                                    tempList4.addAll(dataBeanList.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                                }else {
                                    isSetting = false;
                                }
                            }
                            if(isSetting){
                                Log.d("isSetting---",dataBeanList.get(i).getChildren().get(j).getName());
                            }
                            tempList3.addAll(dataBeanList.get(i).getChildren().get(j).getChildren());
                        }
                    }
                    tempList2.addAll(dataBeanList.get(i).getChildren());
                }
            }
            // Only the first column is replaced here. Callers that switch trees empty the lower
            // columns themselves, and the empty-tree branch above does the same.
            firstLevelAdapter.setNewData(tempList2);
            firstLevelAdapter.notifyDataSetChanged();
        }
    }

}
