/*
 * Builds an enterprise filter screen with three parts: a tab bar that scrolls to each section, ten
 * grid sections of selectable conditions, and a three-column region picker. initViews binds the
 * views, creates empty adapters and wires the buttons. initEvents restores earlier choices from
 * the "searchCity" preference and the "curSearchMoreStr" extra, then requests the condition
 * catalogue; its callback fills every section and replaces the first-level region adapter.
 * selectedRegions is the shared working set that every region listener edits and that the chip row
 * displays. The main confirm button turns all selections into a JSON map, posts it on EventBus as
 * a ClickEvent and closes the screen.
 */
package com.talrivan.chain.ui.activity.search;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AdvancedSearchBean;
import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;
import app.home.adapter.AdvancedSearchAdapter;
import app.home.adapter.CityAdapter;
import app.home.adapter.IndustryCheckAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高级搜索界面，提供多维度的企业筛选功能（地区、注册时间、注册资本等）
 */
public class AdvancedSearchActivity extends BaseActivity {

    /**
     * Region conditions from the catalogue, with the nationwide item added at the front; this list
     * becomes the data of the replacement first-level adapter.
     */
    private List<GetInduClassBean.DataBean> cityList;
    private RecyclerView addrRecycler;//已选地区recycleView
    /**
     * Code of the last second-level row whose name contains "全" and that was opened by a tap. When
     * the nationwide first-level row is tapped, the second column's highlighted code is set back
     * to this value. It starts empty.
     */
    private String lastRegionCode = "";
    private RecyclerView regTimeRecycler;//注册时间recycleView
    private RecyclerView regCapitalRecycler;//注册资本recycleView
    private RecyclerView entScaleRecycler;//企业规模recycleView
    private RecyclerView entTypeRecycler;//企业类型recycleView
    private RecyclerView listedTypeRecycler;//上市状态recycleView
    private RecyclerView financingStageRecycler;//融资情况recycleView
    private RecyclerView leadEnterpriseRecycler;//龙头企业recycleView
    private RecyclerView qualityEnterpriseRecycler;//优质企业recycleView
    private RecyclerView keyQualificationRecycler;//重点资质recycleView
    private RecyclerView keyAwardRecycler;//重点奖项recycleView
    private RelativeLayout selectAddrLayout;//已选地区选择按钮
    private RelativeLayout selectCityLayout;//选择地区区域
    private RelativeLayout searchAdvanceLayout;//高级搜索界面
    private RecyclerView firstLevelRecycler;//城市选择
    private RecyclerView secondLevelRecycler;//城市选择
    private RecyclerView thirdLevelRecycler;//城市选择
    /**
     * Chip row of chosen regions. It is refreshed from selectedRegions after every change, and a
     * chip tap removes the entry at the same position in selectedRegions.
     */
    private CityAdapter selectedRegionAdapter;//用于显示已选地区的列表适配器
    private IndustryCheckAdapter firstLevelAdapter;//第一级地区
    private IndustryCheckAdapter secondLevelAdapter;//第二级地区
    private AdvancedSearchAdapter regTimeAdapter;
    private AdvancedSearchAdapter regCapitalAdapter;
    private AdvancedSearchAdapter entScaleAdapter;
    private AdvancedSearchAdapter entTypeAdapter;
    private AdvancedSearchAdapter listedTypeAdapter;
    private AdvancedSearchAdapter financingStageAdapter;
    private AdvancedSearchAdapter leadEnterpriseAdapter;
    private AdvancedSearchAdapter qualityEnterpriseAdapter;
    private AdvancedSearchAdapter keyQualificationAdapter;
    private AdvancedSearchAdapter keyAwardAdapter;
    private IndustryCheckAdapter thirdLevelAdapter;
    /**
     * Regions currently chosen across all three columns. The catalogue callback, reset and cancel
     * leave it holding only the nationwide item when nothing specific is chosen, and every column
     * listener removes that item once a specific region is picked. Entries are removed either by
     * object or by matching code.
     */
    private List<GetInduClassBean.DataBean> selectedRegions = new ArrayList<>();
    /**
     * Earlier filter parsed from the "curSearchMoreStr" extra. It stays null when the extra is
     * empty, and then no section restores earlier choices after the catalogue loads.
     */
    private AdvancedSearchBean advancedSearchBean;
    /**
     * Codes of selectedRegions, rebuilt in order on both confirm buttons. A tap on a second-level
     * "全" row instead refills it from the selected codes of all three column adapters.
     */
    private ArrayList<String> regionCodeList = new ArrayList<>();//    已选地区
    /**
     * This list and the nine below it are replaced with each section adapter's getSelectedCodes()
     * when the main confirm is pressed. Their initial empty values are never sent.
     */
    private ArrayList<String> regTimeSectionList = new ArrayList<>();//    注册时间
    private ArrayList<String> regCapitalSectionList = new ArrayList<>();//    注册资本
    private ArrayList<String> entScaleCodeList = new ArrayList<>();//    企业规模
    private ArrayList<String> entTypeCodeList = new ArrayList<>();//    企业类型
    private ArrayList<String> listedTypeList = new ArrayList<>();//    上市状态
    private ArrayList<String> financingStageList = new ArrayList<>();//    融资情况
    private ArrayList<String> leadCodesList = new ArrayList<>();//    龙头企业
    private ArrayList<String> qualityCodesList = new ArrayList<>();//    优质企业
    private ArrayList<String> qualificationList = new ArrayList<>();//    重点资质
    private ArrayList<String> keyAwardCodesList = new ArrayList<>();//    重点奖项

    private NestedScrollView scrollView;//nestedScrollView
    /**
     * The section header TextViews below act only as scroll targets: each tab case scrolls the
     * NestedScrollView to its header's getTop().
     */
    private TextView areaText;// tv_area
    private TextView regTimeText;  //tv_zc
    private TextView regCapitalText;  //tv_zb
    private TextView entScaleText;  //tv_gm
    private TextView entTypeText;  //tv_lx
    private TextView listedTypeText;  //tv_sz
    private TextView financingText;  //tv_rz
    private TextView leadEnterpriseText;  //tv_lt
    private TextView qualityEnterpriseText;  //tv_yz
    private TextView qualificationText;  //tv_zd
    private TextView keyAwardText;  //tv_zj
    /**
     * Summary of the region choice. It shows "全国", "已选N个地区", or nothing when a restored filter has
     * an empty region list.
     */
    private TextView selectCityText; // 已选地区文本
    private ImageView backButton; // 返回按钮
    private TabLayout tabLayout; // 高级搜索顶部Tab选项卡布局

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_search;
    }

    /**
     * Left empty; initEvents reads the extras through getIntent() instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Binds every view and creates every adapter with no data. It also wires the back, tab, picker
     * toggle, reset, confirm, cancel and chip listeners. Section data is filled in later by the
     * catalogue callback in initEvents, which relies on the fields assigned here.
     */
    @Override
    public void initViews() {
        // 绑定控件
        backButton = findViewById(R.id.iv_back); // 返回按钮

        selectCityText = findViewById(R.id.tv_select_city); // 已选地区文本

        scrollView = findViewById(R.id.nestedScrollView);
        areaText = findViewById(R.id.tv_area);
        regTimeText = findViewById(R.id.tv_zc);
        regCapitalText = findViewById(R.id.tv_zb);
        entScaleText = findViewById(R.id.tv_gm);
        entTypeText = findViewById(R.id.tv_lx);
        listedTypeText = findViewById(R.id.tv_sz);
        financingText = findViewById(R.id.tv_rz);
        leadEnterpriseText = findViewById(R.id.tv_lt);
        qualityEnterpriseText = findViewById(R.id.tv_yz);
        qualificationText = findViewById(R.id.tv_zd);
        keyAwardText = findViewById(R.id.tv_zj);

        addrRecycler = findViewById(R.id.recy_check_addr);
        // Horizontal row so the chosen regions appear as a single scrolling strip of chips.
        addrRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRegionAdapter = new CityAdapter(null);
        addrRecycler.setAdapter(selectedRegionAdapter);

        regTimeRecycler = findViewById(R.id.zc_flowlayout);
        // Span counts differ per section (4, 3 or 2 columns), so each grid can be tuned on its own
        // without touching the others.
        regTimeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        regTimeAdapter = new AdvancedSearchAdapter(null);
        regTimeRecycler.setAdapter(regTimeAdapter);

        regCapitalRecycler = findViewById(R.id.zb_flowlayout);
        regCapitalRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        regCapitalAdapter = new AdvancedSearchAdapter(null);
        regCapitalRecycler.setAdapter(regCapitalAdapter);

        entScaleRecycler = findViewById(R.id.gm_flowlayout);
        entScaleRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        entScaleAdapter = new AdvancedSearchAdapter(null);
        entScaleRecycler.setAdapter(entScaleAdapter);

        entTypeRecycler = findViewById(R.id.lx_flowlayout);
        entTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        entTypeAdapter = new AdvancedSearchAdapter(null);
        entTypeRecycler.setAdapter(entTypeAdapter);

        listedTypeRecycler = findViewById(R.id.ss_flowlayout);
        listedTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        listedTypeAdapter = new AdvancedSearchAdapter(null);
        listedTypeRecycler.setAdapter(listedTypeAdapter);

        financingStageRecycler = findViewById(R.id.rz_flowlayout);
        financingStageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        financingStageAdapter = new AdvancedSearchAdapter(null);
        financingStageRecycler.setAdapter(financingStageAdapter);

        leadEnterpriseRecycler = findViewById(R.id.qiang_flowlayout);
        leadEnterpriseRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        leadEnterpriseAdapter = new AdvancedSearchAdapter(null);
        leadEnterpriseRecycler.setAdapter(leadEnterpriseAdapter);

        qualityEnterpriseRecycler = findViewById(R.id.gx_flowlayout);
        qualityEnterpriseRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        qualityEnterpriseAdapter = new AdvancedSearchAdapter(null);
        qualityEnterpriseRecycler.setAdapter(qualityEnterpriseAdapter);

        keyQualificationRecycler = findViewById(R.id.kj_flowlayout);
        keyQualificationRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        keyQualificationAdapter = new AdvancedSearchAdapter(null);
        keyQualificationRecycler.setAdapter(keyQualificationAdapter);

        keyAwardRecycler = findViewById(R.id.hj_flowlayout);
        keyAwardRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        keyAwardAdapter = new AdvancedSearchAdapter(null);
        keyAwardRecycler.setAdapter(keyAwardAdapter);

        selectAddrLayout = findViewById(R.id.rel_select_addr);
        selectCityLayout = findViewById(R.id.rel_select_city);
        searchAdvanceLayout = findViewById(R.id.rel_search_advance);
        // Placeholder first-level adapter. The catalogue callback replaces it with one backed by
        // cityList and attaches the first-level listeners there. The second- and third-level
        // adapters created below are kept, so the listeners that initEvents sets on them stay in
        // place.
        firstLevelRecycler = findViewById(R.id.city_reycone);
        firstLevelRecycler.setLayoutManager(new LinearLayoutManager(this));
        firstLevelAdapter = new IndustryCheckAdapter();
        firstLevelRecycler.setAdapter(firstLevelAdapter);
        secondLevelRecycler = findViewById(R.id.city_reyctwo);
        secondLevelRecycler.setLayoutManager(new LinearLayoutManager(this));
        secondLevelAdapter = new IndustryCheckAdapter();
        secondLevelRecycler.setAdapter(secondLevelAdapter);
        thirdLevelRecycler = findViewById(R.id.city_reycthree);
        thirdLevelAdapter = new IndustryCheckAdapter();
        thirdLevelRecycler.setLayoutManager(new LinearLayoutManager(this));
        thirdLevelRecycler.setAdapter(thirdLevelAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without posting anything, so the calling screen keeps its
                // previous filter.
                finish();
            }
        });

        tabLayout = findViewById(R.id.tablayout_search);
        // The tab order must match the switch positions below and the order of the header
        // TextViews. Inserting a tab here needs a matching case, or selecting it will neither
        // scroll nor hide the picker.
        String[] titles = {"企业地区", "注册时间", "注册资本", "企业规模", "企业类型", "上市状态", "融资信息", "龙头企业", "优质企业", "重点资质", "重点奖项"};
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[3]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[4]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[5]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[6]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[7]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[8]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[9]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[10]));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case scrolls to its header and hides the region picker so the scrolled
                // section can be seen. For example, tab 2 scrolls to regCapitalText.getTop().
                // Positions outside 0–10 fall through without any effect.
                switch (tab.getPosition()) {
                    case 0:
                        // 选中第一个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, areaText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // 选中第2个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, regTimeText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // 选中第3个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, regCapitalText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // 选中第4个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, entScaleText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        // 选中第5个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, entTypeText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        // 选中第6个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, listedTypeText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        // 选中第7个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, financingText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        // 选中第8个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, leadEnterpriseText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        // 选中第9个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, qualityEnterpriseText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        // 选中第10个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, qualificationText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        // 选中第11个tab时的处理逻辑
                        scrollView.smoothScrollTo(0, keyAwardText.getTop());
                        selectCityLayout.setVisibility(View.GONE);
                        searchAdvanceLayout.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 当一个tab从选中状态变为未选中状态时会调用该方法
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 当一个tab没有发生任何改变，再次选中该tab会调用该方法
            }
        });

        selectAddrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens and closes the region picker overlay; it does not touch the selection
                // itself.
                if (selectCityLayout.getVisibility() == View.VISIBLE) {
                    selectCityLayout.setVisibility(View.GONE);
                } else {
                    selectCityLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registering a listener makes the overlay clickable, so taps on it are consumed instead
        // of falling through to the views beneath it.
        selectCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.reset_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置高级筛选
                regTimeAdapter.selectDefault();
                regCapitalAdapter.selectDefault();
                entScaleAdapter.selectDefault();
                entTypeAdapter.selectDefault();
                listedTypeAdapter.selectDefault();
                financingStageAdapter.selectDefault();
                leadEnterpriseAdapter.selectDefault();
                qualityEnterpriseAdapter.selectDefault();
                keyQualificationAdapter.selectDefault();
                keyAwardAdapter.selectDefault();
                //重置地区
                if (firstLevelAdapter.getData().size() > 0) {
                    for (int i = 0; i < firstLevelAdapter.getData().size(); i++) {
                        firstLevelAdapter.getData().get(i).setSelected(false);
                    }
                    // 设置item选中
                    firstLevelAdapter.setSelectedCode(firstLevelAdapter.getData().get(0).getCode());
                    firstLevelAdapter.getData().get(0).setSelected(true);
                    firstLevelAdapter.notifyDataSetChanged();

                    List<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();

                    secondLevelAdapter.setNewData(dataBeans);
                    secondLevelAdapter.markSelected(selectedRegions);
                    secondLevelAdapter.notifyDataSetChanged();
                    thirdLevelAdapter.setNewData(null);
                    thirdLevelAdapter.notifyDataSetChanged();
                    // selectedRegions is cleared only after markSelected has used it. It then
                    // holds only the nationwide item, so a following confirm sends a regionCode
                    // list with one empty code.
                    selectedRegions.clear();
                    selectedRegions.add(firstLevelAdapter.getData().get(0));
                    selectedRegionAdapter.setNewData(selectedRegions);
                    selectedRegionAdapter.notifyDataSetChanged();
                }
                // Clears the stored regions so the next opening starts at nationwide, and updates
                // the summary to match.
                ShareUtils.putString(AdvancedSearchActivity.this, "searchCity", "");
                selectCityText.setText("全国");
            }
        });


        findViewById(R.id.confirm_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each section adapter reports its chosen codes, and these replace the field lists
                // that are then put into the outgoing map.
                regTimeSectionList = regTimeAdapter.getSelectedCodes();
                regCapitalSectionList = regCapitalAdapter.getSelectedCodes();
                entScaleCodeList = entScaleAdapter.getSelectedCodes();
                entTypeCodeList = entTypeAdapter.getSelectedCodes();
                listedTypeList = listedTypeAdapter.getSelectedCodes();
                financingStageList = financingStageAdapter.getSelectedCodes();
                leadCodesList = leadEnterpriseAdapter.getSelectedCodes();
                qualityCodesList = qualityEnterpriseAdapter.getSelectedCodes();
                qualificationList = keyQualificationAdapter.getSelectedCodes();
                keyAwardCodesList = keyAwardAdapter.getSelectedCodes();

                // Region codes are rebuilt from selectedRegions in order. For example, two chosen
                // regions with codes a and b give [a, b].
                regionCodeList.clear();
                for (int i = 0; i < selectedRegions.size(); i++) {
                    regionCodeList.add(selectedRegions.get(i).getCode());
                }
                // Nationwide is detected as exactly one chip whose code is empty. In that case the
                // preference is cleared instead of storing the nationwide bean.
                if (selectedRegionAdapter.getData().size() == 1 && selectedRegionAdapter.getData().get(0).getCode().equals("")) {
                    //全国
                    ShareUtils.putString(AdvancedSearchActivity.this, "searchCity", "");

                } else {
                    // Otherwise the full region beans are stored as JSON. initEvents reads them
                    // back into selectedRegions the next time the screen opens.
                    ShareUtils.putString(AdvancedSearchActivity.this, "searchCity", new Gson().toJson(selectedRegionAdapter.getData()));
                }

                Log.i("dong", "11==" + regionCodeList.toString());
                //传值
                Map<String, Object> map = new HashMap<>();
                // The map keys are the field names the receiver reads. regionCode takes the codes
                // built just above.
                map.put("regionCode", regionCodeList);
                map.put("regTimeSectionList", regTimeSectionList);
                map.put("regCapitalSectionList", regCapitalSectionList);
                map.put("entScaleCodeList", entScaleCodeList);
                map.put("entTypeCodeList", entTypeCodeList);
                map.put("listedTypeList", listedTypeList);
                map.put("financingStageList", financingStageList);
                map.put("leadCodesList", leadCodesList);
                map.put("qualityCodesList", qualityCodesList);
                map.put("qualificationList", qualificationList);
                map.put("keyAwardCodesList", keyAwardCodesList);
                // Sends the serialized map as the third argument of an ADVANCED_SEARCH_CONFIRM
                // event, then finishes the screen.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ADVANCED_SEARCH_CONFIRM, null, new Gson().toJson(map)));
                finish();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the regions exactly as the reset button does. It leaves the grid sections
                // and the summary text alone, and the picker stays open.
                if (firstLevelAdapter.getData().size() > 0) {
                    for (int i = 0; i < firstLevelAdapter.getData().size(); i++) {
                        firstLevelAdapter.getData().get(i).setSelected(false);
                    }
                    // 设置item选中
                    firstLevelAdapter.setSelectedCode(firstLevelAdapter.getData().get(0).getCode());
                    firstLevelAdapter.getData().get(0).setSelected(true);
                    firstLevelAdapter.notifyDataSetChanged();

                    List<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();

                    secondLevelAdapter.setNewData(dataBeans);
                    secondLevelAdapter.markSelected(selectedRegions);
                    secondLevelAdapter.notifyDataSetChanged();
                    thirdLevelAdapter.setNewData(null);
                    thirdLevelAdapter.notifyDataSetChanged();
                    selectedRegions.clear();
                    selectedRegions.add(firstLevelAdapter.getData().get(0));
                    selectedRegionAdapter.setNewData(selectedRegions);
                    selectedRegionAdapter.notifyDataSetChanged();
                }
                // Clears the stored regions even though the summary text keeps showing the
                // previous choice until the picker is confirmed.
                ShareUtils.putString(AdvancedSearchActivity.this, "searchCity", "");
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the picker and returns to the filter list, keeping the current region
                // choice.
                selectCityLayout.setVisibility(View.GONE);
                searchAdvanceLayout.setVisibility(View.VISIBLE);
                // Nationwide is recognised here by name instead of by code. For example, three
                // chosen regions give the text "已选3个地区".
                if (selectedRegions.size() == 1 && selectedRegions.get(0).getName().equals("全国")) {
                    selectCityText.setText("全国");
                } else {
                    selectCityText.setText("已选" + selectedRegions.size() + "个地区");
                }
                regionCodeList.clear();
                for (int i = 0; i < selectedRegions.size(); i++) {
                    regionCodeList.add(selectedRegions.get(i).getCode());
                }
                // For nationwide the stored value is left as it was. Any other choice is written
                // as JSON, so it survives even if the main confirm is never pressed.
                if (selectedRegionAdapter.getData().size() == 1 && selectedRegionAdapter.getData().get(0).getCode().equals("")) {
                    //全国
                } else {
                    ShareUtils.putString(AdvancedSearchActivity.this, "searchCity", new Gson().toJson(selectedRegionAdapter.getData()));
                }
            }
        });
        // Removing a chip first clears the selected flag on any matching-code row in each of the
        // three columns, then drops the entry from selectedRegions. The position must index
        // selectedRegions, which holds as long as the chip row shows that list in the same order.
        // Removing the last chip leaves selectedRegions empty; the nationwide item is not added
        // back here.
        selectedRegionAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < firstLevelAdapter.getData().size(); i++) {
                    if (firstLevelAdapter.getData().get(i).getCode().equals(selectedRegions.get(position).getCode())) {
                        if (firstLevelAdapter.getData().get(i).isSelected()) {
                            firstLevelAdapter.getData().get(i).setSelected(false);
                        }
                    }
                }
                for (int i = 0; i < secondLevelAdapter.getData().size(); i++) {
                    if (secondLevelAdapter.getData().get(i).getCode().equals(selectedRegions.get(position).getCode())) {
                        if (secondLevelAdapter.getData().get(i).isSelected()) {
                            secondLevelAdapter.getData().get(i).setSelected(false);
                        }
                    }
                }
                for (int i = 0; i < thirdLevelAdapter.getData().size(); i++) {
                    if (thirdLevelAdapter.getData().get(i).getCode().equals(selectedRegions.get(position).getCode())) {
                        if (thirdLevelAdapter.getData().get(i).isSelected()) {
                            thirdLevelAdapter.getData().get(i).setSelected(false);
                        }
                    }
                }
                firstLevelAdapter.notifyDataSetChanged();
                secondLevelAdapter.notifyDataSetChanged();
                thirdLevelAdapter.notifyDataSetChanged();
                selectedRegions.remove(position);
                selectedRegionAdapter.setNewData(selectedRegions);
                selectedRegionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initEvents() {
        // Callers pass this extra; an empty string means there is no earlier filter to restore.
        String curSearchMoreStr = getIntent().getStringExtra("curSearchMoreStr");

        //获取地区信息
        Gson gson = new Gson();
        // Earlier region choices come back from the preference written by the confirm buttons. An
        // empty value leaves selectedRegions empty, and the catalogue callback then selects
        // nationwide.
        String regionData = ShareUtils.getString(AdvancedSearchActivity.this, "searchCity", "");
        if (!regionData.equals("")) {
            List<GetInduClassBean.DataBean> dataBeans = gson.fromJson(regionData, new TypeToken<List<GetInduClassBean.DataBean>>() {
            }.getType());
            Log.d("dataBeans-", dataBeans.toString());
            selectedRegions.addAll(dataBeans);
        }
        Log.d("curSearchMoreStr--", curSearchMoreStr);
        if (!curSearchMoreStr.equals("")) {
            advancedSearchBean = gson.fromJson(curSearchMoreStr, AdvancedSearchBean.class);
            // The summary follows the restored regionCode list. A single empty code shows "全国", an
            // empty list shows nothing, and n codes show "已选n个地区".
            if (advancedSearchBean.getRegionCode().size() == 1 && advancedSearchBean.getRegionCode().get(0).equals("")) {
                selectCityText.setText("全国");
            } else {
                if (advancedSearchBean.getRegionCode().size() == 0) {
                    selectCityText.setText("");
                } else {
                    selectCityText.setText("已选" + advancedSearchBean.getRegionCode().size() + "个地区");
                }

            }
        }

        //高级搜索code请求
        HttpGetMessage.getInstance().codetype(new ModelCallback<CityCodeBean>() {
            // Walks each code type in the catalogue and dispatches on its codeTypeName. Type names
            // that match no branch are ignored, and their sections keep no data.
            @Override
            public void onSuccess(CityCodeBean bean) {
                for (CityCodeBean.DataBean dataBean : bean.getData()) {


                    if (dataBean.getCodeTypeName().equals("地区编码")) {
                        //地区编码
                        cityList = dataBean.getConditions();
                        // Nationwide entry with an empty code. It starts selected only when no
                        // regions were restored, so it never appears checked next to specific
                        // restored regions.
                        GetInduClassBean.DataBean addItem1 = new GetInduClassBean.DataBean("", 0, "全国", "地区");
                        if (selectedRegions.size() > 0) {
                            addItem1.setSelected(false);
                        } else {
                            addItem1.setSelected(true);
                        }

                        // The nationwide item goes in at index 0. Reset, cancel and all three
                        // select listeners rely on index 0 of firstLevelAdapter.getData() being this
                        // item, so nothing may be inserted ahead of it.
                        cityList.add(0, addItem1);

                        // Replaces the placeholder adapter. The listeners are attached to this new
                        // instance here because those set in initViews would be lost with the old
                        // one. The second- and third-level listeners read the firstLevelAdapter
                        // field each time they run, so they see this instance.
                        firstLevelAdapter = new IndustryCheckAdapter(cityList);
                        firstLevelRecycler.setAdapter(firstLevelAdapter);
                        // Checks the rows whose codes appear among the restored regions.
                        firstLevelAdapter.markSelected(selectedRegions);
                        // Keeps selectedRegions non-empty: with nothing restored it starts as the
                        // nationwide item alone.
                        if (selectedRegions.size() == 0) {
                            selectedRegions.add(addItem1);
                        }
                        selectedRegionAdapter.setNewData(selectedRegions);
                        selectedRegionAdapter.notifyDataSetChanged();
                        firstLevelAdapter.setListener(new IndustryCheckAdapter.IndustrySelectListener() {
                            @Override
                            public void onSelect(GetInduClassBean.DataBean item) {


                                // Choosing nationwide makes it the only selection: it empties the
                                // second and third columns and returns before the add/remove logic
                                // below.
                                if (item.getName().equals("全国")) {
                                    firstLevelAdapter.setSelectedCode(item.getCode());
                                    List<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();

                                    secondLevelAdapter.setNewData(dataBeans);
                                    secondLevelAdapter.markSelected(selectedRegions);
                                    secondLevelAdapter.notifyDataSetChanged();
                                    thirdLevelAdapter.setNewData(null);
                                    thirdLevelAdapter.notifyDataSetChanged();
                                    selectedRegions.clear();
                                    selectedRegions.add(item);
                                    selectedRegionAdapter.setNewData(selectedRegions);
                                    selectedRegionAdapter.notifyDataSetChanged();
                                    return;
                                }

                                if (item.isSelected()) {
                                    //添加
                                    selectedRegions.add(item);

                                } else {
                                    // Removes by matching code, because the bean in
                                    // selectedRegions may have been restored from JSON and not be
                                    // the same object as the row.
                                    for (int i = 0; i < selectedRegions.size(); i++) {
                                        if (selectedRegions.get(i).getCode().equals(item.getCode())) {
                                            selectedRegions.remove(item);
                                        }
                                    }


                                }
                                // A specific first-level choice always drops nationwide, so the
                                // two are exclusive. For example, [全国] followed by checking
                                // province A becomes [全国, A] and then [A].
                                if (selectedRegions.contains(firstLevelAdapter.getData().get(0))) {
                                    selectedRegions.remove(firstLevelAdapter.getData().get(0));
                                    firstLevelAdapter.getData().get(0).setSelected(false);
                                    firstLevelAdapter.notifyDataSetChanged();
                                }
                                selectedRegionAdapter.setNewData(selectedRegions);
                                selectedRegionAdapter.notifyDataSetChanged();
                            }
                        });
                        firstLevelAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                GetInduClassBean.DataBean item = (GetInduClassBean.DataBean) adapter.getData().get(position);
                                firstLevelAdapter.setSelectedCode(item.getCode());
                                firstLevelAdapter.notifyDataSetChanged();
                                thirdLevelAdapter.setNewData(null);
                                thirdLevelAdapter.notifyDataSetChanged();
                                if (item.getName().equals("全国")) {
                                    //全国
                                    List<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();
                                    // For nationwide, the second column's highlight goes back to
                                    // lastRegionCode and the column is emptied.
                                    secondLevelAdapter.setSelectedCode(lastRegionCode);
                                    secondLevelAdapter.setNewData(dataBeans);
                                    secondLevelAdapter.markSelected(selectedRegions);
                                    secondLevelAdapter.notifyDataSetChanged();
                                    return;
                                }
                                //请求地区数据
                                HttpGetMessage.getInstance().codetype(item.getCode(), "2", new ModelCallback<GetInduClassBean>() {
                                    @Override
                                    public void onSuccess(GetInduClassBean bean) {
                                        if (bean.getData().size() == 0) {
                                            return;
                                        }
                                        //记录默认选中item
                                        GetInduClassBean.DataBean select = bean.getData().get(0);
                                        // This nested request is sent before the second column is
                                        // filled. Its result only touches the third column, so the
                                        // two updates can land in either order.
                                        HttpGetMessage.getInstance().codetype(select.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                                            @Override
                                            public void onSuccess(GetInduClassBean bean) {
                                                for (GetInduClassBean.DataBean dataBean : bean.getData()) {
                                                    // Each third-level row records its parent's name,
                                                    // which here is the preselected second-level child.
                                                    dataBean.setParentName(select.getName());
                                                }

                                                thirdLevelAdapter.setNewData(bean.getData());
                                                // Checks the fetched rows whose codes are already
                                                // chosen, so switching between parents keeps their
                                                // checked state.
                                                thirdLevelAdapter.markSelected(selectedRegions);
                                                thirdLevelAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(String error) {

                                            }

                                            @Override
                                            public void onFailure(String error) {

                                            }
                                        });
                                        // Second-level rows record the opened first-level row's
                                        // name as their parent.
                                        for (GetInduClassBean.DataBean dataBean : bean.getData()) {
                                            dataBean.setParentName(item.getName());
                                        }

                                        // The highlight matches the child whose children were
                                        // requested above.
                                        secondLevelAdapter.setSelectedCode(bean.getData().get(0).getCode());
                                        secondLevelAdapter.setNewData(bean.getData());
                                        secondLevelAdapter.markSelected(selectedRegions);
                                        secondLevelAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(String error) {

                                    }

                                    @Override
                                    public void onFailure(String error) {

                                    }
                                });

                            }
                        });
                    } else if (dataBean.getCodeTypeName().equals("注册时间")) {
                        // Every condition section follows the same pattern: a "不限制" entry is put
                        // at index 0 already selected, the list is handed to the section adapter,
                        // and choices from advancedSearchBean are reapplied by code when an
                        // earlier filter exists. The reset button returns each section to its
                        // default through selectDefault.
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean reg_time_item = new GetInduClassBean.DataBean("不限制");
                        reg_time_item.setSelected(true);
                        dataBeans.add(0, reg_time_item);

                        // This section loads through setNewInstance, while the other sections use
                        // setNewData.
                        regTimeAdapter.setNewInstance(dataBeans);
                        regTimeAdapter.notifyDataSetChanged();
                        // Restoring happens only after the list is loaded, because selectByCodes
                        // marks rows of the data already in the adapter.
                        if (advancedSearchBean != null) {
                            Log.d("getRegTimeSectionList", advancedSearchBean.getRegTimeSectionList().toString());
                            regTimeAdapter.selectByCodes(advancedSearchBean.getRegTimeSectionList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("注册资本")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean reg_capital_item = new GetInduClassBean.DataBean("不限制");
                        reg_capital_item.setSelected(true);
                        dataBeans.add(0, reg_capital_item);

                        // Same pattern; earlier choices come from getRegCapitalSectionList().
                        regCapitalAdapter.setNewData(dataBeans);
                        regCapitalAdapter.notifyDataSetChanged();
                        if (advancedSearchBean != null) {
                            regCapitalAdapter.selectByCodes(advancedSearchBean.getRegCapitalSectionList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("企业规模")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean org_scale_item = new GetInduClassBean.DataBean("不限制");
                        org_scale_item.setSelected(true);
                        dataBeans.add(0, org_scale_item);

                        // Same pattern; earlier choices come from getEntScaleCodeList().
                        entScaleAdapter.setNewData(dataBeans);
                        entScaleAdapter.notifyDataSetChanged();
                        if (advancedSearchBean != null) {
                            entScaleAdapter.selectByCodes(advancedSearchBean.getEntScaleCodeList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("企业类型")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean org_type_item = new GetInduClassBean.DataBean("不限制");
                        org_type_item.setSelected(true);
                        dataBeans.add(0, org_type_item);

                        // Same pattern; earlier choices come from getEntTypeCodeList().
                        entTypeAdapter.setNewData(dataBeans);
                        entTypeAdapter.notifyDataSetChanged();
                        if (advancedSearchBean != null) {
                            entTypeAdapter.selectByCodes(advancedSearchBean.getEntTypeCodeList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("上市状态")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean isPubList_item = new GetInduClassBean.DataBean("不限制");
                        isPubList_item.setSelected(true);
                        dataBeans.add(0, isPubList_item);

                        // Same pattern; earlier choices come from getListedTypeList().
                        listedTypeAdapter.setNewData(dataBeans);
                        listedTypeAdapter.notifyDataSetChanged();
                        if (advancedSearchBean != null) {
                            Log.d("getListedTypeList", advancedSearchBean.getListedTypeList().toString());
                            listedTypeAdapter.selectByCodes(advancedSearchBean.getListedTypeList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("融资信息")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean associatedFinanceItem_item = new GetInduClassBean.DataBean("不限制");
                        associatedFinanceItem_item.setSelected(true);
                        dataBeans.add(0, associatedFinanceItem_item);

                        // Same pattern; earlier choices come from getFinancingStageList().
                        financingStageAdapter.setNewData(dataBeans);
                        financingStageAdapter.notifyDataSetChanged();

                        if (advancedSearchBean != null) {
                            Log.d("getFinancingStageList", advancedSearchBean.getFinancingStageList().toString());
                            financingStageAdapter.selectByCodes(advancedSearchBean.getFinancingStageList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("龙头企业")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean leadCodes_item = new GetInduClassBean.DataBean("不限制");
                        leadCodes_item.setSelected(true);
                        dataBeans.add(0, leadCodes_item);

                        // Same pattern; earlier choices come from getLeadCodesList().
                        leadEnterpriseAdapter.setNewData(dataBeans);
                        leadEnterpriseAdapter.notifyDataSetChanged();
                        if (advancedSearchBean != null) {
                            leadEnterpriseAdapter.selectByCodes(advancedSearchBean.getLeadCodesList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("优质企业")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean quality_codes_item = new GetInduClassBean.DataBean("不限制");
                        quality_codes_item.setSelected(true);
                        dataBeans.add(0, quality_codes_item);

                        // Same pattern; earlier choices come from getQualityCodesList().
                        qualityEnterpriseAdapter.setNewData(dataBeans);
                        qualityEnterpriseAdapter.notifyDataSetChanged();

                        if (advancedSearchBean != null) {
                            qualityEnterpriseAdapter.selectByCodes(advancedSearchBean.getQualityCodesList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("重点资质")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean qualification_item = new GetInduClassBean.DataBean("不限制");
                        qualification_item.setSelected(true);
                        dataBeans.add(0, qualification_item);

                        // Same pattern; earlier choices come from getQualificationList().
                        keyQualificationAdapter.setNewData(dataBeans);
                        keyQualificationAdapter.notifyDataSetChanged();

                        if (advancedSearchBean != null) {
                            keyQualificationAdapter.selectByCodes(advancedSearchBean.getQualificationList());
                        }
                    } else if (dataBean.getCodeTypeName().equals("重点奖项")) {
                        List<GetInduClassBean.DataBean> dataBeans = dataBean.getConditions();
                        GetInduClassBean.DataBean importantAwardItem_item = new GetInduClassBean.DataBean("不限制");
                        importantAwardItem_item.setSelected(true);
                        dataBeans.add(0, importantAwardItem_item);

                        // Same pattern; earlier choices come from getKeyAwardCodesList().
                        keyAwardAdapter.setNewData(dataBeans);
                        keyAwardAdapter.notifyDataSetChanged();

                        if (advancedSearchBean != null) {
                            keyAwardAdapter.selectByCodes(advancedSearchBean.getKeyAwardCodesList());
                        }
                    }
                }

            }

            @Override
            public void onError(String error) {
                // Shows the error to the user; every section and the region picker stay empty.
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });

        //二级事件

        secondLevelAdapter.setListener(new IndustryCheckAdapter.IndustrySelectListener() {
            @Override
            public void onSelect(GetInduClassBean.DataBean item) {

                // Picking any row whose name does not start with "全" removes the column's index-0
                // entry from selectedRegions. Its checkbox state is left unchanged.
                if (!item.getName().startsWith("全")) {
                    selectedRegions.remove(secondLevelAdapter.getData().get(0));
                }

                // Any second-level change drops nationwide, as at the first level. This reads
                // index 0 of whichever first-level adapter is current.
                firstLevelAdapter.getData().get(0).setSelected(false);
                selectedRegions.remove(firstLevelAdapter.getData().get(0));
                firstLevelAdapter.notifyDataSetChanged();

                if (item.isSelected()) {
                    //添加
                    selectedRegions.add(item);

                } else {
                    // Removal goes by code so that restored beans that are not the same objects
                    // still match.
                    for (int i = 0; i < selectedRegions.size(); i++) {
                        if (selectedRegions.get(i).getCode().equals(item.getCode())) {
                            selectedRegions.remove(selectedRegions.get(i));
                        }
                    }
                }

                // The chip row is refreshed only after both removals and the add, so it shows the
                // final set in one pass.
                selectedRegionAdapter.setNewData(selectedRegions);
                selectedRegionAdapter.notifyDataSetChanged();
            }
        });


        secondLevelAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GetInduClassBean.DataBean item = (GetInduClassBean.DataBean) adapter.getData().get(position);

                secondLevelAdapter.setSelectedCode(item.getCode());
                secondLevelAdapter.notifyDataSetChanged();

                thirdLevelAdapter.setNewData(null);
                thirdLevelAdapter.notifyDataSetChanged();

                // A name containing "全" records lastRegionCode and recomputes regionCodeList from
                // the three column adapters. It returns without fetching, so the third column
                // stays empty.
                if (item.getName().contains("全")) {
                    //全国
                    lastRegionCode = item.getCode();
                    regionCodeList.clear();
                    regionCodeList.addAll(firstLevelAdapter.getSelectedCodes());
                    regionCodeList.addAll(secondLevelAdapter.getSelectedCodes());
                    regionCodeList.addAll(thirdLevelAdapter.getSelectedCodes());
                    return;
                }
                //请求地区数据
                HttpGetMessage.getInstance().codetype(item.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                    @Override
                    public void onSuccess(GetInduClassBean bean) {

                        for (GetInduClassBean.DataBean dataBean : bean.getData()) {
                            // Third-level rows record the tapped second-level row's name as their
                            // parent.
                            dataBean.setParentName(item.getName());
                        }
                        thirdLevelAdapter.setNewData(bean.getData());
                        // Rows already chosen show as checked when the column is refilled.
                        thirdLevelAdapter.markSelected(selectedRegions);
                        thirdLevelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
            }
        });
        thirdLevelAdapter.setListener(new IndustryCheckAdapter.IndustrySelectListener() {
            @Override
            public void onSelect(GetInduClassBean.DataBean item) {
                firstLevelAdapter.getData().get(0).setSelected(false);
                selectedRegions.remove(firstLevelAdapter.getData().get(0));

                firstLevelAdapter.notifyDataSetChanged();

                if (item.isSelected()) {
                    //添加
                    selectedRegions.add(item);

                } else {
                    // Removal goes by code, the same as in the other two columns.
                    for (int i = 0; i < selectedRegions.size(); i++) {
                        if (selectedRegions.get(i).getCode().equals(item.getCode())) {
                            selectedRegions.remove(selectedRegions.get(i));
                        }
                    }
                }
                selectedRegionAdapter.setNewData(selectedRegions);
                selectedRegionAdapter.notifyDataSetChanged();
            }
        });
        thirdLevelAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                GetInduClassBean.DataBean item = (GetInduClassBean.DataBean) adapter.getData().get(position);

                thirdLevelAdapter.notifyDataSetChanged();
            }
        });
    }
}
