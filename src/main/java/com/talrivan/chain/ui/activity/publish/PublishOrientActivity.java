/*
 * Lets the user narrow a paged company search by keyword, an organization tree, a three-level
 * region picker, a sort order and ten tag groups, pick whole companies or single persons, and
 * return the picks as the activity result. Filter state lives in fields (sortId, regionCodeList,
 * the ten code lists, the tree rows' isclick flags) that each request reads when sent, so changes
 * apply on the next reload, refresh or load-more. initData uses views that initViews assigns.
 * loadOrganizationTree starts the first company request once the tree call returns, and person
 * picks come back from SelectUserActivity through onActivityResult.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.talrivan.chain.view.SuperExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.SortAdapter;
import app.adapter.IndustryAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.ScreenExpandableAdapter;
import app.adapter.ScreenLeftAdapter;
import app.home.adapter.CompanySearchAdapter;
import app.databinding.ActivityPublishOrientBinding;
import app.util.LoginHelper;
import app.util.UiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PublishOrientActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate. Some views are reached through it, the rest through
     * findViewById in initViews.
     */
    private ActivityPublishOrientBinding binding;
    private EditText searchEdit;
    private RecyclerView companyRecycler;
    private CompanySearchAdapter companyAdapter;
    /**
     * Shown in place of companyLayout when a request returns no rows; the two are always toggled
     * as a pair.
     */
    ConstraintLayout emptyLayout;
    private ConstraintLayout companyLayout;
    private ConstraintLayout bottomLayout;
    private ConstraintLayout moreLayoutGray;
    private RelativeLayout moreLayout;
    private TextView moreText;
    private ImageView moreImg;
    /**
     * Ten tag groups, one per condition type from the codetype call in loadConditionFilters. Each
     * group is paired below with one code list and one flag, and every group puts a synthetic
     * no-limit tag at position 0.
     */
    private TagFlowLayout zcFlowLayout;
    private TagFlowLayout zbFlowLayout;
    private TagFlowLayout gmFlowLayout;
    private TagFlowLayout lxFlowLayout;
    private TagFlowLayout ssFlowLayout;
    private TagFlowLayout rzFlowLayout;
    private TagFlowLayout qiangFlowLayout;
    private TagFlowLayout gxFlowLayout;
    private TagFlowLayout kjFlowLayout;
    private TagFlowLayout hjFlowLayout;
    private RelativeLayout sortLayout;
    private TextView sortText;
    private ImageView sortImg;
    private ConstraintLayout sortLayoutGray;
    private RecyclerView sortRecycler;
    private SortAdapter sortAdapter;
    private LinearLayout selectLayout;
    /**
     * Menu entries for the sort panel; a clicked row's position indexes straight into this list to
     * read its sortId and label.
     */
    private ArrayList<SearchSortBean> searchSortBeans;
    private RelativeLayout cityLayout;
    private TextView cityText;
    private ImageView cityImg;
    private ConstraintLayout cityLayoutGray;
    private RecyclerView cityRecycler;
    private RecyclerView cityRecyclerTwo;
    private RecyclerView cityRecyclerThree;
    /**
     * Second column of the region picker. initViews seeds it with a single 全国 entry whose code is
     * "", and province clicks replace its rows.
     */
    private CategoryAdapter cityAdapter;
    /**
     * Third column of the region picker, filled only after a second-column entry without 全 in its
     * name is clicked, and emptied on every first- or second-column click.
     */
    private IndustryAdapter cityThreeAdapter;
    /**
     * Code of the last applied region; "" (the initial value and the 全国 entry's code) keeps the
     * city label grey in the panel toggles.
     */
    private String regionCode = "";
    /**
     * Sort key sent with every request; "" is the 综合排序 entry and the initial value.
     */
    private String sortId = "";
    /**
     * Holds the applied region code; each region pick clears it and adds exactly one code, so
     * after the first pick it has one element.
     */
    private ArrayList<String> regionCodeList = new ArrayList<>();
    /**
     * Codes picked in the registration-time group. The flag after it records whether the no-limit
     * tag at position 0 is the current choice, and each of the other nine groups repeats this
     * list-plus-flag pair.
     */
    private ArrayList<String> regTimeCodeList = new ArrayList<>();
    boolean regTimeFlag;
    private ArrayList<String> regCapitalCodeList = new ArrayList<>();
    boolean regCapitalFlag;
    private ArrayList<String> entScaleCodeList = new ArrayList<>();
    boolean entScaleFlag;
    private ArrayList<String> entTypeCodeList = new ArrayList<>();
    boolean entTypeFlag;
    private ArrayList<String> listedTypeList = new ArrayList<>();
    boolean listedTypeFlag;
    private ArrayList<String> financingStageList = new ArrayList<>();
    boolean financingFlag;
    private ArrayList<String> leadCodesList = new ArrayList<>();
    boolean leadFlag;
    private ArrayList<String> qualityCodesList = new ArrayList<>();
    boolean qualityFlag;
    private ArrayList<String> qualificationList = new ArrayList<>();
    boolean qualificationFlag;
    private ArrayList<String> keyAwardCodesList = new ArrayList<>();
    boolean keyAwardFlag;
    /**
     * Holds only position 0 once initData runs; passed to setSelectedList to make a group show
     * just its no-limit tag.
     */
    private Set<Integer> mSelectCheck = new HashSet<>();
    Set<Integer> mSelectedPosistion = new HashSet<>();
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView loadingView;
    /**
     * Page of the last loaded batch. Fresh requests and pull-to-refresh reset it to 1, load-more
     * raises it before sending and lowers it again if that request fails, so a retry asks for the
     * same page.
     */
    private int pageIndex = 1;
    private HashMap<String, String> areaEdit = new HashMap<>();
    private String sortName = "";
    private Integer cur_size = 0;
    private String oldSort = "";
    private RecyclerView leftRecycler;
    private ScreenLeftAdapter leftAdapter;
    private SuperExpandableListView rightList;
    /**
     * Stays null until loadOrganizationTree receives at least one top-level node; it is created on
     * the first node and then pointed at the 全部 row's children.
     */
    private ScreenExpandableAdapter rightAdapter;
    private ConstraintLayout screenLayout;
    /**
     * Id of the chosen left-column row, or "" when the 全部 row is chosen. It starts null; the
     * group-click handler tests it with TextUtils.isEmpty, which treats null and "" alike.
     */
    private String selectItem;
    /**
     * Left-column rows, handed to leftAdapter in initViews. loadOrganizationTree clears and
     * refills this same list instead of assigning a new one, and the reset button and the
     * whole-tree toggle walk it to set isclick.
     */
    private List<ScreenBean.DataBean.ChildrenBean> leftDatas = new ArrayList<>();
    /**
     * Whole-tree selection state used when the 全部 row is chosen on the left: it seeds the
     * synthetic right-side row's check and flips when that row is toggled.
     */
    boolean isSelectAllChild = false;
    /**
     * Companies picked on an earlier visit, read from the "data" extra. requestCompanies pins them
     * to the top of the first page, and refreshSelectedSummary counts them.
     */
    private ArrayList<CompanyPublishSearchBean.DataBean> selectCompanyList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding's root becomes the content view before super.onCreate runs, which is why
        // getLayoutId can return 0.
        binding = ActivityPublishOrientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id; the layout comes from the binding set in onCreate.
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Unchecked cast of the caller's earlier picks. A missing extra leaves the field null,
        // which requestCompanies and refreshSelectedSummary both test before use.
        selectCompanyList = (ArrayList<CompanyPublishSearchBean.DataBean>) intent.getSerializableExtra("data");
    }

    @Override
    public void initData() {
        // Puts position 0, the no-limit tag, into the shared set before any tag group can use it.
        mSelectCheck.add(0);
        // Fetches the organization tree. Its callback also fires the first company request,
        // whether the tree call succeeds, errors or fails.
        loadOrganizationTree();
        loadConditionFilters();
        initSortMenu();
        // Select-all toggle. It flips isSelectAllCompany, marks every loaded row as whole-selected
        // or not, and sums getUserNumber over the rows when selecting. Example: rows with 4, 0 and
        // 6 users give selectNum 10 and a label of 3 companies, 10 people. On deselect, selectNum
        // stays 0 and the label reads 0 and 0. This handler enables the confirm button when
        // selectNum is above 0 and leaves it unchanged otherwise.
        binding.followImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectAllCompany = !isSelectAllCompany;
                int selectNum = 0;
                for (CompanyPublishSearchBean.DataBean dataBean : companyAdapter.getData()) {
                    if (isSelectAllCompany) {
                        selectNum += dataBean.getUserNumber();
                        dataBean.selectCompanyAll = true;
                    } else {
                        dataBean.selectCompanyAll = false;
                    }
                    Log.d("===", "===bean.selectCompanyAll==" + dataBean.selectCompanyAll);
                }
                companyAdapter.notifyDataSetChanged();
                if (isSelectAllCompany) {
                    binding.followImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
                    // The company count is the number of loaded rows, including rows whose user
                    // number is 0.
                    binding.followName.setText("已选企业" + companyAdapter.getData().size() + "家，共计" + selectNum + "人");
                } else {
                    binding.followImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
                    binding.followName.setText("已选企业0家，共计" + selectNum + "人");
                }
                if (selectNum > 0) {
                    binding.confirmButton.setBackgroundResource(R.drawable.shape_rect_home_topic_6dp_fg);
                    binding.confirmButton.setEnabled(true);
                }
            }
        });

        // Opens the person picker only for companies with at least one user. The row's position
        // and current picks go along so onActivityResult can write the answer back to the same
        // index under request code 1005.
        companyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (((CompanyPublishSearchBean.DataBean) adapter.getData().get(position)).getUserNumber() > 0) {
                    CompanyPublishSearchBean.DataBean curCompanyItem = (CompanyPublishSearchBean.DataBean) adapter.getData().get(position);
                    Intent userIntent = new Intent(getBaseContext(), SelectUserActivity.class);
                    userIntent.putExtra("CompanyId", curCompanyItem.getCompanyId());
                    userIntent.putExtra("companyName", curCompanyItem.getCompanyName()); //公司名称
                    userIntent.putExtra("postion", position);
                    userIntent.putExtra("selectAll", curCompanyItem.selectCompanyAll);
                    userIntent.putExtra("idList", curCompanyItem.getPersonList());
                    startActivityForResult(userIntent, 1005);
                }
            }
        });
        // Load-more uses the same organization scope as reloadCompanies: checked tree ids, or
        // every id when none is checked. Page size 20 and the filter fields match
        // requestCompanies, so appended pages continue the same query.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                List<String> selecT = collectSelectedChildIds();
                if (selecT.size() == 0) {
                    selecT = collectAllChildIds();
                }
                pageIndex++;
                PublishModle.getInstance().getCompanyPublishLisPageList(searchEdit.getText().toString(), pageIndex, 20, "APP", "Android", sortId, regionCodeList, regTimeCodeList, regCapitalCodeList, entScaleCodeList, entTypeCodeList, listedTypeList, financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList,
                        selecT, new ModelCallback<CompanyPublishSearchBean>() {
                            @Override
                            public void onSuccess(CompanyPublishSearchBean object) {
                                // Appends the next page to the rows already shown. Unlike
                                // requestCompanies, it does not re-pin selectCompanyList.
                                refreshLayout.finishRefresh(100);
                                object.getData();
                                companyAdapter.addData(object.getData());
                                companyAdapter.notifyDataSetChanged();
                                loadingView.hide();
                                layout.finishLoadMore();

                            }

                            @Override
                            public void onError(String msg) {
                                // Undoes the page increment made before sending, so the next
                                // load-more asks for the same page again.
                                pageIndex--;
                                ToastUtil.toastLongMessage(msg);
                                refreshLayout.finishLoadMore(false);
                                loadingView.hide();
                            }

                            @Override
                            public void onFailure(String msg) {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                                // A "0" failure with no stored user id opens the login sheet and
                                // returns before the loading view is hidden. A "0" with a user id
                                // present shows nothing, "10-2" is passed to
                                // WebViewActivity.extracted, and any other message is toasted.
                                if (msg.equals("0")) {
                                    if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                        LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                        return;
                                    }
                                } else if (msg.equals("10-2")) {
                                    WebViewActivity.extracted(PublishOrientActivity.this, "10-2");
                                } else
                                    ToastUtil.toastLongMessage(msg);
                                loadingView.hide();
                            }
                        });
            }
        });
        // Pull-to-refresh reloads page 1 with the current filters and replaces the rows. It clears
        // the summary and disables confirm because the new rows replace the objects that carried
        // the picks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                List<String> selecT = collectSelectedChildIds();
                if (selecT.size() == 0) {
                    selecT = collectAllChildIds();
                }
                pageIndex = 1;
                PublishModle.getInstance().getCompanyPublishLisPageList(searchEdit.getText().toString(), pageIndex, 20, "APP", "Android", sortId, regionCodeList, regTimeCodeList, regCapitalCodeList, entScaleCodeList, entTypeCodeList, listedTypeList, financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList,
                        selecT, new ModelCallback<CompanyPublishSearchBean>() {
                            @Override
                            public void onSuccess(CompanyPublishSearchBean object) {
                                refreshLayout.finishRefresh(100);
                                loadingView.hide();
                                // Rows are replaced only when the result is non-empty. An empty or
                                // null result swaps to the empty layout and leaves the old rows in
                                // the hidden adapter.
                                if (object.getData() != null && object.getData().size() != 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                    companyLayout.setVisibility(View.VISIBLE);
                                    companyAdapter.setNewData(object.getData());
                                    companyAdapter.notifyDataSetChanged();
                                    binding.followName.setText("已选企业0家，共计0人");
                                    binding.confirmButton.setBackgroundResource(R.drawable.createcare_grey_btn);
                                    binding.confirmButton.setEnabled(false);

                                    refreshLayout.finishRefresh(false);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    companyLayout.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // Errors only toast and stop the refresh animation, and pageIndex
                                // stays at 1.
                                ToastUtil.toastLongMessage(msg);
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String msg) {

                                if (msg.equals("10-2")) {
                                    WebViewActivity.extracted(PublishOrientActivity.this, "10-2");
                                } else
                                    ToastUtil.toastLongMessage(msg);
                                refreshLayout.finishRefresh(false);
                            }
                        });
            }
        });
        // Returns every row that is whole-selected or has at least one picked person. Example:
        // rows A (whole), B (2 persons) and C (none) yield [A, B]. The intent names
        // PublishContentActivity, but setResult only carries it back to the caller as result data.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<CompanyPublishSearchBean.DataBean> dataBeans = new ArrayList<>();
                List<CompanyPublishSearchBean.DataBean> data = companyAdapter.getData();
                for (CompanyPublishSearchBean.DataBean dataBean : data) {
                    if (dataBean.selectCompanyAll) {
                        dataBeans.add(dataBean);
                    } else {
                        // getPersonList is dereferenced for every row not whole-selected, so each
                        // such row needs a non-null person list here.
                        if (dataBean.getPersonList().size() > 0) {
                            dataBeans.add(dataBean);
                        }
                    }
                }
                Intent intent = new Intent(PublishOrientActivity.this, PublishContentActivity.class);
                intent.putExtra("data", dataBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        searchEdit = findViewById(R.id.edit_query);
        // Focuses the search box and raises the keyboard as soon as views are bound.
        UiUtil.focusAndShowKeyboard(this, searchEdit);
        moreLayout = findViewById(R.id.more_layout);
        moreText = findViewById(R.id.more_txt);
        moreImg = findViewById(R.id.more_img);
        moreLayoutGray = findViewById(R.id.morelayout_gary);
        zcFlowLayout = findViewById(R.id.zc_flowlayout);
        zbFlowLayout = findViewById(R.id.zb_flowlayout);
        gmFlowLayout = findViewById(R.id.gm_flowlayout);
        lxFlowLayout = findViewById(R.id.lx_flowlayout);
        ssFlowLayout = findViewById(R.id.ss_flowlayout);
        rzFlowLayout = findViewById(R.id.rz_flowlayout);
        qiangFlowLayout = findViewById(R.id.qiang_flowlayout);
        gxFlowLayout = findViewById(R.id.gx_flowlayout);
        kjFlowLayout = findViewById(R.id.kj_flowlayout);
        hjFlowLayout = findViewById(R.id.hj_flowlayout);
        sortLayout = findViewById(R.id.sort_layout);
        sortText = findViewById(R.id.sort_txt);
        sortImg = findViewById(R.id.sort_img);
        sortLayoutGray = findViewById(R.id.sort_layout_gary);
        sortRecycler = findViewById(R.id.sort_reyc);
        selectLayout = findViewById(R.id.lin_select);
        emptyLayout = findViewById(R.id.ctl_not_val);
        cityLayout = findViewById(R.id.city_layout);
        cityText = findViewById(R.id.city_txt);
        cityImg = findViewById(R.id.city_img);
        cityLayoutGray = findViewById(R.id.city_layout_gary);
        cityRecycler = findViewById(R.id.city_reycone);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerTwo = findViewById(R.id.city_reyctwo);
        cityRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CategoryAdapter();
        cityRecyclerTwo.setAdapter(cityAdapter);
        // Placeholder second column so the region panel is not blank before any province is
        // chosen. Its code "" is also what regionCode starts as.
        GetInduClassBean.DataBean dataBean = new GetInduClassBean.DataBean("", 0, "全国", "地区");
        ArrayList<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        cityAdapter.setNewData(dataBeans);
        cityAdapter.notifyDataSetChanged();
        cityRecyclerThree = findViewById(R.id.city_reycthree);
        cityThreeAdapter = new IndustryAdapter();
        cityRecyclerThree.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerThree.setAdapter(cityThreeAdapter);
        companyRecycler = findViewById(R.id.recycler_view);
        companyRecycler.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new CompanySearchAdapter(new ArrayList<>());
        companyRecycler.setAdapter(companyAdapter);
        companyAdapter.setMode(1);
        loadingView = findViewById(R.id.loading_view);
        companyLayout = findViewById(R.id.constraintLayout_company_search);
        // Pull-to-refresh and load-more container; its listeners are attached in initData.
        refreshLayout = findViewById(R.id.bottom);

        leftRecycler = findViewById(R.id.left_recyc);
        rightList = findViewById(R.id.right_recyc);
        rightList.setGroupIndicator(null);
        rightList.setDivider(null);
        // Expands whatever groups exist at this point. The adapter is attached later in
        // loadOrganizationTree, and ScreenExpandableAdapter is what renders the right-column rows.
        int groupCount = rightList.getCount();
        for (int i = 0; i < groupCount; i++) {
            rightList.expandGroup(i);
        }
        screenLayout = findViewById(R.id.screen_layouts);
        bottomLayout = findViewById(R.id.bottom_layout);
        // Tapping below the organization panel closes it without applying anything; checked rows
        // keep their state for the next request.
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenLayout.setVisibility(View.GONE);
            }
        });

//////左侧菜单数据
        leftAdapter = new ScreenLeftAdapter(leftDatas);
        leftRecycler.setLayoutManager(new LinearLayoutManager(this));
        leftRecycler.setAdapter(leftAdapter);

        // Opens or closes the condition panel. It first closes the sort and organization panels
        // and recolors the region and sort labels from regionCode and sortId. Opening always
        // paints the label blue; closing paints it grey only when all ten code lists are empty.
        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortLayoutGray.setVisibility(View.GONE);
                screenLayout.setVisibility(View.GONE);
                if (regionCode.equals("")) {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")) {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                // Closing this way does not reload, but the code lists already hold the taps, so
                // the next request of any kind sends them.
                if (moreLayoutGray.getVisibility() == View.VISIBLE) {
                    if (regTimeCodeList.size() == 0 && regCapitalCodeList.size() == 0 && entScaleCodeList.size() == 0 && entTypeCodeList.size() == 0 &&
                            listedTypeList.size() == 0 && financingStageList.size() == 0 && leadCodesList.size() == 0 && qualityCodesList.size() == 0 && qualificationList.size() == 0 && keyAwardCodesList.size() == 0) {
                        moreText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                        moreImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        moreText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                        moreImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    moreLayoutGray.setVisibility(View.GONE);
                } else {
                    moreText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    moreLayoutGray.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the dim area closes the condition panel with the same grey-or-blue rule and no
        // request.
        moreLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (regTimeCodeList.size() == 0 && regCapitalCodeList.size() == 0 && entScaleCodeList.size() == 0 && entTypeCodeList.size() == 0 &&
                        listedTypeList.size() == 0 && financingStageList.size() == 0 && leadCodesList.size() == 0 && qualityCodesList.size() == 0 && qualificationList.size() == 0 && keyAwardCodesList.size() == 0) {
                    moreText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                moreLayoutGray.setVisibility(View.GONE);
            }
        });
        // Opens the sort panel after closing the other two and recoloring the region and sort
        // labels from their current state.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (regionCode.equals("")) {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")) {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                screenLayout.setVisibility(View.GONE);
                moreLayoutGray.setVisibility(View.GONE);
                sortLayoutGray.setVisibility(View.VISIBLE);
            }
        });
        // Dismisses the sort panel without changing sortId and recolors its label: grey for the
        // default "" key, blue otherwise.
        sortLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortLayoutGray.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requests only when the box becomes empty, so clearing it restores the unfiltered
                // list. Non-empty text is sent only by the keyboard's search action.
                if (searchEdit.getText().toString().length() == 0) {
                    reloadCompanies();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search action hides the keyboard, passes the term to the adapter for
                // highlighting and reloads page 1. Returning false lets the default editor-action
                // handling run.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    companyAdapter.setHighlight(searchEdit.getText().toString());
                    reloadCompanies();
                }
                return false;
            }
        });
        // Despite its name, this toggles screenLayout, the organization panel; cityLayoutGray is
        // hidden only by region picks. A null rightAdapter means the tree never arrived, so the
        // tree is fetched again, and that fetch ends with another company request.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortLayoutGray.setVisibility(View.GONE);
                moreLayoutGray.setVisibility(View.GONE);
                if (regionCode.equals("")) {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    cityText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")) {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));

                }
                if (rightAdapter == null) {
                    loadOrganizationTree();
                }
                if (screenLayout.getVisibility() == View.GONE) {
                    screenLayout.setVisibility(View.VISIBLE);
                } else {
                    screenLayout.setVisibility(View.GONE);
                }
            }

        });

        // Left-column tap: clears every left row's isclick, marks the tapped row and fills the
        // right column. Rows other than 全部 show their own children, so the checks made there land
        // on the same child objects that collectSelectedChildIds reads.
        leftAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter b_, View view, int i) {
                List<ScreenBean.DataBean.ChildrenBean> dataBean = b_.getData();
//              选中数据后 置空数据，重新给当前的选中项设置
                for (int j = 0; j < dataBean.size(); j++) {
                    dataBean.get(j).setIsclick(false);
                }
                // The 全部 row gets one synthetic child with id "-1" that mirrors isSelectAllChild.
                // It is built fresh on each tap, so its check lives only in isSelectAllChild and
                // is never gathered by the id collectors.
                if (dataBean.get(i).getName().contains("全部")) {
                    selectItem = "";
                    dataBean.get(i).setIsclick(true);
                    ScreenBean.DataBean.ChildrenBean.ChildrenBea tempChildrenBea = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                    tempChildrenBea.setCode(dataBean.get(i).getCode());
                    tempChildrenBea.setId("-1");
                    tempChildrenBea.setIsclick(isSelectAllChild);
                    tempChildrenBea.setName(dataBean.get(i).getName());
                    tempChildrenBea.setParentName(dataBean.get(i).getParentName());
                    tempChildrenBea.setParentCode(dataBean.get(i).getParentCode());
                    ArrayList<ScreenBean.DataBean.ChildrenBean.ChildrenBea> listChiten = new ArrayList<>();
                    listChiten.add(tempChildrenBea);
                    rightAdapter.setGroups(listChiten);
                } else {
                    dataBean.get(i).setIsclick(true);
                    selectItem = leftAdapter.getData().get(i).getId();
                    if (dataBean.get(i).getChildren() != null)
                        rightAdapter.setGroups(dataBean.get(i).getChildren());
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

        // Right-column tap. Rows with nested children or a disable mark of 1 are left to default
        // handling. Otherwise a real row toggles itself, and the "-1" row toggles every row.
        // Returning false lets the list expand or collapse as usual.
        rightList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int pos, long l) {

                if (rightAdapter.getGroups().get(pos).getChildren() != null) {
                    return false;
                }
                if (rightAdapter.getGroups().get(pos).isIsdisable() == 1) {
                    //提醒用户即将上线敬请期待~~
                    ToastUtil.toastLongMessage("您筛选的动态类型即将上线敬请期待~");
                    return false;
                }

                String childrenId = rightAdapter.getGroups().get(pos).getId();
                boolean isChe = rightAdapter.getGroups().get(pos).isIsclick();
                // Unchecking any row clears the whole-tree flag, so the 全部 row on the left no
                // longer shows as checked after that.
                if (isChe) {
                    isSelectAllChild = false;
                }
                if (childrenId != null && !childrenId.equals("-1")) {
                    rightAdapter.getGroups().get(pos).setIsclick(!isChe);
                } else {
                    for (int i = 0; i < rightAdapter.getGroups().size(); i++) {
                        rightAdapter.getGroups().get(i).setIsclick(!isChe);
                    }
                }
                // Rebuilds the header check from the real rows, with index 0 taken as the 全部 row.
                // Example: rows [全部, A, B, C] with A, B, C checked give curSize 3 and allSize 3,
                // so 全部 is checked. Unchecking C gives 2 against 3, which clears it.
                List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> collect = rightAdapter.getGroups().stream().filter(data -> data.isIsclick() && !TextUtils.equals("-1", data.getId())).collect(Collectors.toList());
                int curSize = collect.size();
                int allSize = rightAdapter.getGroups().size() - 1;
                if (curSize == allSize) {
                    rightAdapter.getGroups().get(0).setIsclick(true);
                } else {
                    rightAdapter.getGroups().get(0).setIsclick(false);
                }
                //说明右侧没有过滤项
                if (TextUtils.isEmpty(selectItem) && allSize == 0 && curSize == 0) {
                    isSelectAllChild = !isChe;
                    rightAdapter.getGroups().get(pos).setIsclick(!isChe);
                    leftDatas.stream().forEach(leftSource -> {
                        leftSource.setIsclick(!isChe);
                        leftSource.getChildren().forEach(rightSource -> rightSource.setIsclick(!isChe));
                    });
                    rightAdapter.getGroups().stream().forEach(rightSource -> rightSource.setIsclick(!isChe));
                    leftAdapter.notifyDataSetChanged();
                }
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();

                return false;
            }
        });
    }

    /**
     * Sends the current filters with the checked tree ids, or with every id when none is checked.
     * Example: children a, b, c with only b checked sends [b]; with none checked it sends [a, b,
     * c]. An empty or unloaded tree sends [].
     */
    private void reloadCompanies() {
        List<String> selecT = collectSelectedChildIds();
        if (selecT.size() == 0) {
            selecT = collectAllChildIds();
        }
        requestCompanies(selecT);
    }

    /**
     * Fresh page-1 request that reads the search text, sortId, region and the ten code lists at
     * call time. The loading view shows until a callback hides it.
     */
    private void requestCompanies(List<String> items) {
        loadingView.show();
        pageIndex = 1;
        PublishModle.getInstance().getCompanyPublishLisPageList(searchEdit.getText().toString(), pageIndex, 20, "APP", "Android", sortId, regionCodeList, regTimeCodeList, regCapitalCodeList, entScaleCodeList, entTypeCodeList, listedTypeList, financingStageList, leadCodesList, qualityCodesList, qualificationList, keyAwardCodesList,
                items, new ModelCallback<CompanyPublishSearchBean>() {
                    @Override
                    public void onSuccess(CompanyPublishSearchBean object) {
                        loadingView.hide();
                        if (object.getData() != null && object.getData().size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            companyLayout.setVisibility(View.VISIBLE);
                            selectLayout.setVisibility(View.VISIBLE);
                            List<CompanyPublishSearchBean.DataBean> resultData = object.getData();
                            //如果之前选择过，在这里进行checkbox选中
                            if (selectCompanyList != null && selectCompanyList.size() > 0) {
                                for (CompanyPublishSearchBean.DataBean item : selectCompanyList) {
                                    resultData.removeIf(temp -> item.getCompanyId().equals(temp.getCompanyId()));
                                }
                                resultData.addAll(0, selectCompanyList);
                            }
                            companyAdapter.setList(resultData);
                            companyAdapter.notifyDataSetChanged();

                            /**
                             * 进行获取已选择企业的数量，并显示到当前的选择区域
                             */
                            refreshSelectedSummary();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            companyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        loadingView.hide();
                        Log.i("dong", "msg--" + msg);
                        // Only messages containing "-" are forwarded to WebViewActivity.extracted;
                        // any other error is just logged.
                        if (msg.contains("-")) WebViewActivity.extracted(PublishOrientActivity.this, msg);
                    }

                    @Override
                    public void onFailure(String msg) {

                        // Unlike load-more, this path has no login branch: "10-2" goes to the web
                        // view and every other message is toasted.
                        if (msg.equals("10-2")) {
                            WebViewActivity.extracted(PublishOrientActivity.this, "10-2");
                        } else
                            ToastUtil.toastLongMessage(msg);
                        loadingView.hide();
                    }
                });
    }

    /**
     * @desc 收集全部节点ID
     */
    private List<String> collectAllChildIds() {
        // Walks every left row's children and skips the "-1" entries. The 全部 row contributes
        // nothing because its only child is "-1", and each row's child list must be non-null.
        List<String> ids = new ArrayList<>();
        leftAdapter.getData().stream().forEach(data -> {
            data.getChildren().forEach(item -> {
                if (!TextUtils.equals(item.getId(), "-1"))
                    ids.add(item.getId());
            });
        });
        Log.d("====list=", "===" + ids);
        return ids;
    }


    /**
     * @desc 收集已选节点ID
     */
    private List<String> collectSelectedChildIds() {
        // Same walk as collectAllChildIds, restricted to children whose isclick is set.
        List<String> ids = new ArrayList<>();
        leftAdapter.getData().stream().forEach(data -> {
            data.getChildren().forEach(item -> {
                if (item.isIsclick() && !TextUtils.equals(item.getId(), "-1"))
                    ids.add(item.getId());
            });
        });
        Log.d("====list=", "===" + ids);
        return ids;
    }

    /**
     * Builds the left column: a synthetic 全部 row with a single "-1" child, then one row per
     * top-level node. Each of those rows gets a "-1" 全部 child first, but only when the node has
     * children, followed by the node's direct children; deeper levels are not copied.
     */
    private void loadOrganizationTree() {
        PublishModle.getInstance().getOrganizationTree("", new ModelCallback<MyGroupListBean>() {
            @Override
            public void onSuccess(MyGroupListBean object) {
                // An empty response skips the rebuild, leaving leftDatas and rightAdapter as they
                // were; the company request below still runs.
                if (object.getData().size() > 0) {
                    leftDatas.clear();
                    ScreenBean.DataBean.ChildrenBean temLeftData = new ScreenBean.DataBean.ChildrenBean();
                    temLeftData.setId("-1");
                    temLeftData.setIsclick(false);
                    temLeftData.setName("全部");
                    List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> temRightList = new ArrayList<>();
                    ScreenBean.DataBean.ChildrenBean.ChildrenBea temRightData = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                    temRightData.setId("-1");
                    temRightData.setIsclick(false);
                    temRightData.setName("全部");
                    temRightList.add(temRightData);
                    temLeftData.setChildren(temRightList);
                    leftDatas.add(temLeftData);
                    for (int i = 0; i < object.getData().size(); i++) {
                        MyGroupListBean.DataBean itemData = object.getData().get(i);
                        ScreenBean.DataBean.ChildrenBean tempLeftData = new ScreenBean.DataBean.ChildrenBean();
                        tempLeftData.setId(itemData.getId() + "");
                        tempLeftData.setIsclick(false);
                        tempLeftData.setName(itemData.getTitle());
                        List<ScreenBean.DataBean.ChildrenBean.ChildrenBea> tempRightData2 = new ArrayList<>();
                        if (itemData.getChildren().size() > 0) {
                            ScreenBean.DataBean.ChildrenBean.ChildrenBea temRightChildData = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                            temRightChildData.setId("-1");
                            temRightChildData.setIsclick(false);
                            temRightChildData.setName("全部");
                            tempRightData2.add(temRightChildData);
                        }
                        // The right adapter is created from the first node's child list, and on
                        // every pass the right column is then pointed at the left 全部 row's
                        // children. The right panel therefore opens on the 全部 row.
                        if (i == 0) {
                            rightAdapter = new ScreenExpandableAdapter(tempRightData2, PublishOrientActivity.this);
                            rightList.setAdapter(rightAdapter);
                        }
                        for (int j = 0; j < itemData.getChildren().size(); j++) {
                            MyGroupListBean.DataBean temrightData = itemData.getChildren().get(j);
                            ScreenBean.DataBean.ChildrenBean.ChildrenBea temarightSecondData = new ScreenBean.DataBean.ChildrenBean.ChildrenBea();
                            temarightSecondData.setId(temrightData.getId() + "");
                            temarightSecondData.setName(temrightData.getTitle());
                            tempRightData2.add(temarightSecondData);
                        }
                        tempLeftData.setChildren(tempRightData2);
                        leftDatas.add(tempLeftData);
                        rightAdapter.setGroups(leftDatas.get(0).getChildren());
                    }
                }

                leftAdapter.notifyDataSetChanged();

                if (rightAdapter != null)
                    rightAdapter.notifyDataSetChanged();
                //这里进行第一次联系请求
                requestCompanies(collectAllChildIds());

            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
                requestCompanies(collectAllChildIds());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                requestCompanies(collectAllChildIds());
            }
        });

        //关闭弹框事件监听
        binding.groupConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadCompanies();
                screenLayout.setVisibility(View.GONE);

            }
        });
        //重置事件
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            // Unchecks every left row, every child and every right-column row without sending a
            // request. isSelectAllChild and selectItem are left unchanged.
            @Override
            public void onClick(View view) {
                leftDatas.stream().forEach(leftSource -> {
                    leftSource.setIsclick(false);
                    leftSource.getChildren().forEach(rightSource -> rightSource.setIsclick(false));
                });
                rightAdapter.getGroups().stream().forEach(rightSource -> rightSource.setIsclick(false));

                Log.d("====", "====" + leftAdapter.getData());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set only by the select-all toggle. onActivityResult clears it as soon as it meets a row that
     * is not whole-selected and never sets it back.
     */
    private boolean isSelectAllCompany = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data comes back. The person list and
        // whole-company flag are written to the row at the returned position, which defaults to 0
        // when absent.
        if (requestCode == 1005 && data != null) {
            int index = data.getIntExtra("postion", 0);
            ArrayList personListBeans = (ArrayList) data.getSerializableExtra("data");
            companyAdapter.getData().get(index).setPersonList(personListBeans);
            boolean selectCompanyAll = data.getBooleanExtra("selectAll", false);
            companyAdapter.getData().get(index).selectCompanyAll = selectCompanyAll;
            int companyNum = 0;
            int totalUserNum = 0;
            // Counts each whole-selected row by getUserNumber and other rows by their picked
            // persons. Example: A whole with 12 users, B with 2 picks and C with none gives
            // companyNum 2 and totalUserNum 14, and confirm is enabled.
            for (CompanyPublishSearchBean.DataBean dataBean : companyAdapter.getData()) {

                if (dataBean.selectCompanyAll) {
                    companyNum++;
                    totalUserNum += dataBean.getUserNumber();
                    continue;
                } else {
                    isSelectAllCompany = false;
                }
                if (dataBean.getPersonList().size() > 0) {
                    totalUserNum += dataBean.getPersonList().size();
                    companyNum++;
                }
            }
            if (isSelectAllCompany) {
                binding.followImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
                // When select-all is still on, the company count shows every loaded row instead of
                // companyNum.
                binding.followName.setText("已选企业" + companyAdapter.getData().size() + "家，共计" + totalUserNum + "人");
            } else {
                binding.followImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
                binding.followName.setText("已选企业" + companyNum + "家，共计" + totalUserNum + "人");

            }

            if (totalUserNum > 0) {
                binding.confirmButton.setBackgroundResource(R.drawable.shape_rect_home_topic_6dp_fg);
                binding.confirmButton.setEnabled(true);
            } else {
                binding.confirmButton.setBackgroundResource(R.drawable.createcare_grey_btn);
                binding.confirmButton.setEnabled(false);
            }
            // Sorts rows by picked people, most first, since o2's count is taken before o1's.
            // Example: counts 12, 2 and 0 give A, B, C. Row positions change here, so positions
            // captured before this sort no longer match.
            Collections.sort(companyAdapter.getData(), new Comparator<CompanyPublishSearchBean.DataBean>() {
                @Override
                public int compare(CompanyPublishSearchBean.DataBean o1, CompanyPublishSearchBean.DataBean o2) {
                    int user1 = o2.selectCompanyAll ? o2.getUserNumber() : o2.getPersonList().size();
                    int user2 = o1.selectCompanyAll ? o1.getUserNumber() : o1.getPersonList().size();
                    return user1 - user2;
                }
            });
            companyAdapter.notifyDataSetChanged();
            Log.d("====", "====list==" + personListBeans);
            Log.d("====", "====postion==" + index);
        }
    }

    /**
     * Five fixed sort entries; "" is the default order and the other keys are sent verbatim as
     * sortId.
     */
    private void initSortMenu() {
        searchSortBeans = new ArrayList<>();
        searchSortBeans.add(new SearchSortBean("综合排序", ""));
        searchSortBeans.add(new SearchSortBean("成立日期从早到晚", "regTime_asc"));
        searchSortBeans.add(new SearchSortBean("成立日期从晚到早", "regTime_desc"));
        searchSortBeans.add(new SearchSortBean("注册资本从大到小", "regCapital_desc"));
        searchSortBeans.add(new SearchSortBean("注册资本从小到大", "regCapital_asc"));
        sortAdapter = new SortAdapter(searchSortBeans);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sortRecycler.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A tap with no stored user id only opens the login sheet; sortId, the label and
                // the list stay unchanged.
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                } else {
                    sortText.setTextColor(getResources().getColor(R.color.sort_color));
                    sortId = searchSortBeans.get(position).getSortId();
                    sortText.setText(searchSortBeans.get(position).getSortName());
                    sortAdapter.setSelectedSortId(searchSortBeans.get(position).getSortId());
                    sortAdapter.notifyDataSetChanged();
                    // Reloads with the new key before closing the panel; the label color is then
                    // set from the key, grey for "".
                    reloadCompanies();
                    sortLayoutGray.setVisibility(View.GONE);
                    if (sortId.equals("")) {
                        sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                        sortImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        sortText.setTextColor(getResources().getColor(R.color.sort_color));
                        sortImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                }
            }
        });

    }

    private void loadConditionFilters() {
        // One call returns every condition type, matched by its name. The region type wires the
        // picker columns, and each of the ten other names builds one tag group. Types with other
        // names are ignored, and the region and button listeners below are reassigned on every
        // pass of the loop.
        HttpGetMessage.getInstance().codetype(new ModelCallback<CityCodeBean>() {
            @Override
            public void onSuccess(CityCodeBean object) {
                for (CityCodeBean.DataBean item : object.getData()) {
                    if (item.getCodeTypeName().equals("地区编码")) {
                        List<GetInduClassBean.DataBean> temData = item.getConditions();
                        GetInduClassBean.DataBean temAllModelData = new GetInduClassBean.DataBean("", 0, "全国", "地区");
                        // Prepends a 全国 entry with code "" to the first column, inserted directly
                        // into the list taken from the response.
                        temData.add(0, temAllModelData);
                        IndustryAdapter temAdapter = new IndustryAdapter(temData);
                        cityRecycler.setAdapter(temAdapter);
                        temAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // First column needs a stored user id. Without one it only opens
                                // the login sheet.
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                } else {
                                    GetInduClassBean.DataBean data = (GetInduClassBean.DataBean) adapter.getData().get(position);
                                    temAdapter.setSelectedCode(data.getCode());
                                    temAdapter.notifyDataSetChanged();
                                    // Any province click empties the third column so it never
                                    // shows another province's cities.
                                    cityThreeAdapter.setNewData(null);
                                    cityThreeAdapter.notifyDataSetChanged();
                                    // 全国 resets the second column to its single placeholder. Every
                                    // other province fetches its level "2" children, and errors
                                    // leave the columns as they were.
                                    if (data.getName().equals("全国")) {
                                        cityAdapter.setNewData(null);
                                        cityAdapter.notifyDataSetChanged();
                                        GetInduClassBean.DataBean cityData = new GetInduClassBean.DataBean("", 0, "全国", "地区");
                                        ArrayList<GetInduClassBean.DataBean> dataBeans = new ArrayList<>();
                                        dataBeans.add(cityData);
                                        cityAdapter.setSelectedCode(regionCode);
                                        cityAdapter.setNewData(dataBeans);
                                        cityAdapter.notifyDataSetChanged();
                                    } else {
                                        HttpGetMessage.getInstance().codetype(data.getCode(), "2", new ModelCallback<GetInduClassBean>() {
                                            @Override
                                            public void onSuccess(GetInduClassBean object) {
                                                // Names without 市 get a 全<name> entry carrying the
                                                // province's own code, so the whole province can be
                                                // picked. Example: picking province P with code c
                                                // adds 全P (code c) above P's cities.
                                                if (!data.getName().contains("市")) {
                                                    GetInduClassBean.DataBean cityData = new GetInduClassBean.DataBean(data.getCode(), 0, "全" + data.getName(), data.getParentName());
                                                    object.getData().add(0, cityData);
                                                }
                                                for (GetInduClassBean.DataBean child : object.getData()) {
                                                    child.setParentName(data.getName());
                                                }
                                                cityAdapter.setNewData(object.getData());
                                                cityAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(String msg) {

                                            }

                                            @Override
                                            public void onFailure(String msg) {

                                            }
                                        });
                                    }
                                }
                            }
                        });

                    } else if (item.getCodeTypeName().equals("注册时间")) {
                        // Registration-time group. In every group the selection listener rebuilds
                        // the code list from the selected positions and skips position 0, so the
                        // "-1" no-limit code is never sent. A missing user id opens login, but the
                        // selection still applies.
                        List<GetInduClassBean.DataBean> zcDatas = new ArrayList<>();
                        zcDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        zcDatas.addAll(item.getConditions());
                        zcFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(zcDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, zcFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        zcFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(PublishOrientActivity.this, ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                regTimeCodeList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = zcDatas.get(item).getCode();
                                        regTimeCodeList.add(id);
                                        continue;
                                    }
                                    // Choosing no-limit first, selection {0} with the flag off,
                                    // sets the flag, shows only that tag and stops. Example: the
                                    // list stays empty.
                                    if (!regTimeFlag) {
                                        regTimeFlag = true;
                                        zcFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (regTimeFlag) {
                                        tempChoice.remove(0);
                                    }
                                    regTimeFlag = false;
                                    zcFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "regCapitalSectionList choose---" + regTimeCodeList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("注册资本")) {
                        // Registered-capital group, following the same selection rules as the
                        // registration-time group; codes go to regCapitalCodeList.
                        List<GetInduClassBean.DataBean> zbDatas = new ArrayList<>();
                        zbDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        zbDatas.addAll(item.getConditions());
                        zbFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(zbDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, zbFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        zbFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                regCapitalCodeList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = zbDatas.get(item).getCode();
                                        regCapitalCodeList.add(id);
                                        continue;
                                    }
                                    if (!regCapitalFlag) {
                                        regCapitalFlag = true;
                                        zbFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (regCapitalFlag) {
                                        tempChoice.remove(0);
                                    }
                                    regCapitalFlag = false;
                                    zbFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "regCapitalSectionList choose---" + regCapitalCodeList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("企业规模")) {
                        // Enterprise-scale group with the same rules; codes go to
                        // entScaleCodeList.
                        List<GetInduClassBean.DataBean> gmDatas = new ArrayList<>();
                        gmDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        gmDatas.addAll(item.getConditions());
                        gmFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(gmDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, gmFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        gmFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                entScaleCodeList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = gmDatas.get(item).getCode();
                                        entScaleCodeList.add(id);
                                        continue;
                                    }
                                    if (!entScaleFlag) {
                                        entScaleFlag = true;
                                        gmFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (entScaleFlag) {
                                        tempChoice.remove(0);
                                    }
                                    entScaleFlag = false;
                                    gmFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "entScaleCodeList choose---" + entScaleCodeList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("企业类型")) {
                        // Enterprise-type group with the same rules. It reuses the local name
                        // gmDatas, and its codes go to entTypeCodeList.
                        List<GetInduClassBean.DataBean> gmDatas = new ArrayList<>();
                        gmDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        gmDatas.addAll(item.getConditions());
                        lxFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(gmDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, lxFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        lxFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                entTypeCodeList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = gmDatas.get(item).getCode();
                                        entTypeCodeList.add(id);
                                        continue;
                                    }
                                    if (!entTypeFlag) {
                                        entTypeFlag = true;
                                        lxFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (entTypeFlag) {
                                        tempChoice.remove(0);
                                    }
                                    entTypeFlag = false;
                                    lxFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "entTypeCodeList choose---" + entTypeCodeList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("上市状态")) {
                        // Listing-status group with the same rules; codes go to listedTypeList.
                        List<GetInduClassBean.DataBean> ssDatas = new ArrayList<>();
                        ssDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        ssDatas.addAll(item.getConditions());
                        ssFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(ssDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, ssFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        ssFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                listedTypeList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = ssDatas.get(item).getCode();
                                        listedTypeList.add(id);
                                        continue;
                                    }
                                    if (!listedTypeFlag) {
                                        listedTypeFlag = true;
                                        ssFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (listedTypeFlag) {
                                        tempChoice.remove(0);
                                    }
                                    listedTypeFlag = false;
                                    ssFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "listedTypeList choose---" + listedTypeList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("融资信息")) {
                        // Financing group with the same rules; codes go to financingStageList.
                        List<GetInduClassBean.DataBean> rzDatas = new ArrayList<>();
                        rzDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        rzDatas.addAll(item.getConditions());
                        rzFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(rzDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, rzFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        rzFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                financingStageList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = rzDatas.get(item).getCode();
                                        financingStageList.add(id);
                                        continue;
                                    }
                                    if (!financingFlag) {
                                        financingFlag = true;
                                        rzFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (financingFlag) {
                                        tempChoice.remove(0);
                                    }
                                    financingFlag = false;
                                    rzFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "financingStageList choose---" + financingStageList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("龙头企业")) {
                        // Leading-enterprise group, shown in qiangFlowLayout; codes go to
                        // leadCodesList.
                        List<GetInduClassBean.DataBean> longtouDatas = new ArrayList<>();
                        longtouDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        longtouDatas.addAll(item.getConditions());
                        qiangFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(longtouDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, qiangFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        qiangFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                leadCodesList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = longtouDatas.get(item).getCode();
                                        leadCodesList.add(id);
                                        continue;
                                    }
                                    if (!leadFlag) {
                                        leadFlag = true;
                                        qiangFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (leadFlag) {
                                        tempChoice.remove(0);
                                    }
                                    leadFlag = false;
                                    qiangFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "leadCodesList choose---" + leadCodesList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("优质企业")) {
                        // Quality-enterprise group, shown in gxFlowLayout; codes go to
                        // qualityCodesList.
                        List<GetInduClassBean.DataBean> youzhiDatas = new ArrayList<>();
                        youzhiDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        youzhiDatas.addAll(item.getConditions());
                        gxFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(youzhiDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, gxFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        gxFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                qualityCodesList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = youzhiDatas.get(item).getCode();
                                        qualityCodesList.add(id);
                                        continue;
                                    }
                                    if (!qualityFlag) {
                                        qualityFlag = true;
                                        gxFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (qualityFlag) {
                                        tempChoice.remove(0);
                                    }
                                    qualityFlag = false;
                                    gxFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "qualityCodesList choose---" + qualityCodesList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("重点资质")) {
                        // Key-qualification group, shown in kjFlowLayout; codes go to
                        // qualificationList.
                        List<GetInduClassBean.DataBean> zhongdianDatas = new ArrayList<>();
                        zhongdianDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        zhongdianDatas.addAll(item.getConditions());
                        kjFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(zhongdianDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, kjFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        kjFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                qualificationList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = zhongdianDatas.get(item).getCode();
                                        qualificationList.add(id);
                                        continue;
                                    }
                                    if (!qualificationFlag) {
                                        qualificationFlag = true;
                                        kjFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (qualificationFlag) {
                                        tempChoice.remove(0);
                                    }
                                    qualificationFlag = false;
                                    kjFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "qualificationList choose---" + qualificationList);
                            }
                        });
                    } else if (item.getCodeTypeName().equals("重点奖项")) {
                        // Key-award group, shown in hjFlowLayout; codes go to keyAwardCodesList.
                        List<GetInduClassBean.DataBean> zhongdianjiangDatas = new ArrayList<>();
                        zhongdianjiangDatas.add(0, new GetInduClassBean.DataBean("-1", 0, "无限制"));
                        zhongdianjiangDatas.addAll(item.getConditions());
                        hjFlowLayout.setAdapter(new TagAdapter<GetInduClassBean.DataBean>(zhongdianjiangDatas) {
                            @Override
                            public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean s) {
                                TextView tv = (TextView) LayoutInflater.from(PublishOrientActivity.this)
                                        .inflate(R.layout.tv_card_tag, hjFlowLayout, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        hjFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                    LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                                }
                                keyAwardCodesList.clear();
                                Set<Integer> tempChoice = new HashSet<>();
                                tempChoice.addAll(selectPosSet);
                                for (Integer item : selectPosSet) {
                                    if (item != 0) {
                                        String id = zhongdianjiangDatas.get(item).getCode();
                                        keyAwardCodesList.add(id);
                                        continue;
                                    }
                                    if (!keyAwardFlag) {
                                        keyAwardFlag = true;
                                        hjFlowLayout.getAdapter().setSelectedList(mSelectCheck);
                                        break;
                                    }
                                    //说明在之前就选中了全部（公共的flag） 选择其他类型的时候要把全部的删除
                                    if (keyAwardFlag) {
                                        tempChoice.remove(0);
                                    }
                                    keyAwardFlag = false;
                                    hjFlowLayout.getAdapter().setSelectedList(tempChoice);
                                }
                                Log.i("dong", "keyAwardCodesList choose---" + keyAwardCodesList);
                            }
                        });
                    }
                    cityAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            GetInduClassBean.DataBean data = (GetInduClassBean.DataBean) adapter.getData().get(position);
                            cityAdapter.setSelectedCode(data.getCode());
                            cityAdapter.notifyDataSetChanged();
                            cityThreeAdapter.setNewData(null);
                            cityThreeAdapter.notifyDataSetChanged();
                            // Entries containing 全 apply straight away: the 全国 placeholder (code
                            // "") or a 全<province> entry. Picking 全国 leaves regionCodeList as
                            // [""], one element, and the label shows 全国 in blue.
                            if (data.getName().contains("全")) {
                                regionCode = data.getCode();
                                regionCodeList.clear();
                                regionCodeList.add(regionCode);
                                reloadCompanies();
                                if (regionCode.equals("")) {
                                    cityText.setText("全国");
                                    cityText.setTextColor(getResources().getColor(R.color.sort_color));
                                    cityImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                                } else {
                                    cityText.setText(data.getName());
                                    cityText.setTextColor(getResources().getColor(R.color.sort_color));
                                    cityImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                                }
                                cityLayoutGray.setVisibility(View.GONE);
                            } else {
                                // Other cities fetch their level "3" children. The list always
                                // starts with a 全<city> entry carrying the city's code, and errors
                                // leave the third column empty.
                                HttpGetMessage.getInstance().codetype(data.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                                    @Override
                                    public void onSuccess(GetInduClassBean object) {
                                        GetInduClassBean.DataBean cityData = new GetInduClassBean.DataBean(data.getCode(), 0, "全" + data.getName(), data.getParentName());
                                        object.getData().add(0, cityData);
                                        for (GetInduClassBean.DataBean child : object.getData()) {
                                            child.setParentName(data.getName());
                                        }
                                        cityThreeAdapter.setNewData(object.getData());
                                        cityThreeAdapter.notifyDataSetChanged();

                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }

                                    @Override
                                    public void onFailure(String msg) {

                                    }
                                });
                            }

                        }
                    });
                    cityThreeAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            GetInduClassBean.DataBean data = (GetInduClassBean.DataBean) adapter.getData().get(position);
                            cityThreeAdapter.setSelectedCode(data.getCode());
                            cityThreeAdapter.notifyDataSetChanged();
                            // A third-column pick always applies the region, reloads, sets the
                            // label to the entry's name and closes the region panel; the label
                            // stays grey only for code "".
                            regionCode = data.getCode();
                            regionCodeList.clear();
                            regionCodeList.add(regionCode);
                            reloadCompanies();
                            cityText.setText(data.getName());
                            if (regionCode.equals("")) {
                                cityText.setTextColor(getResources().getColor(R.color.home_color_not));
                                cityImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                            } else {
                                cityText.setTextColor(getResources().getColor(R.color.sort_color));
                                cityImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                            }
                            cityLayoutGray.setVisibility(View.GONE);
                        }
                    });
                    // Clears every tag group and all ten code lists but does not reload. The list
                    // changes only when confirm_but is pressed. Both are the condition panel's own
                    // buttons; the bottom bar's confirm_but returns the selection.
                    Button reset_but = binding.moreButtonLayout.findViewById(R.id.reset_but);
                    // The bottom bar's confirm button is binding.confirmButton. This lookup
                    // reaches the condition panel's own buttons inside moreButtonLayout.
                    Button confirm_but = binding.moreButtonLayout.findViewById(R.id.confirm_but);
                    reset_but.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Groups with nothing selected are skipped.
                            if (rzFlowLayout.getSelectedList().size() != 0)
                                rzFlowLayout.a();
                            if (zcFlowLayout.getSelectedList().size() != 0)
                                zcFlowLayout.a();
                            if (zbFlowLayout.getSelectedList().size() != 0)
                                zbFlowLayout.a();
                            if (gmFlowLayout.getSelectedList().size() != 0)
                                gmFlowLayout.a();
                            if (lxFlowLayout.getSelectedList().size() != 0)
                                lxFlowLayout.a();
                            if (ssFlowLayout.getSelectedList().size() != 0)
                                ssFlowLayout.a();
                            if (qiangFlowLayout.getSelectedList().size() != 0)
                                qiangFlowLayout.a();
                            if (gxFlowLayout.getSelectedList().size() != 0)
                                gxFlowLayout.a();
                            if (kjFlowLayout.getSelectedList().size() != 0)
                                kjFlowLayout.a();
                            if (hjFlowLayout.getSelectedList().size() != 0)
                                hjFlowLayout.a();
                            regTimeCodeList.clear();
                            regCapitalCodeList.clear();
                            entScaleCodeList.clear();
                            entTypeCodeList.clear();
                            listedTypeList.clear();
                            financingStageList.clear();
                            leadCodesList.clear();
                            qualityCodesList.clear();
                            qualificationList.clear();
                            keyAwardCodesList.clear();
                            // Clearing the flags means the next no-limit tap in any group takes
                            // the first-choice branch again.
                            regTimeFlag = regCapitalFlag = entScaleFlag = entTypeFlag = listedTypeFlag = financingFlag = leadFlag = qualityFlag = qualificationFlag = keyAwardFlag = false;
                        }
                    });
                    confirm_but.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Applying needs a stored user id. Without one it opens login and
                            // neither closes the panel nor reloads.
                            if (ShareUtils.getString(PublishOrientActivity.this.getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                                LoginHelper.showOneKeyLogin(PublishOrientActivity.this, true);
                            } else {
                                if (regTimeCodeList.size() == 0 && regCapitalCodeList.size() == 0 && entScaleCodeList.size() == 0 && entTypeCodeList.size() == 0 &&
                                        listedTypeList.size() == 0 && financingStageList.size() == 0 && leadCodesList.size() == 0 && qualityCodesList.size() == 0 && qualificationList.size() == 0 && keyAwardCodesList.size() == 0) {
                                    moreText.setTextColor(getResources().getColor(R.color.home_color_not));
                                    moreImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                                } else {
                                    moreText.setTextColor(getResources().getColor(R.color.sort_color));
                                    moreImg.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                                }
                                moreLayoutGray.setVisibility(View.GONE);
                                reloadCompanies();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // On error or failure no tag groups or region lists are built, so those panels
                // stay empty.
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    /**
     * 刷新已选企业和人员摘要
     */
    private void refreshSelectedSummary() {
        // Counts only the picks passed in at launch, with the same rule as onActivityResult.
        // Example: [A whole with 5 users, B with 3 picks] gives 2 companies and 8 people, and
        // confirm is enabled. With no incoming picks nothing changes.
        if (selectCompanyList != null && selectCompanyList.size() > 0) {
            int companyNum = 0;
            int totalUserNum = 0;
            for (CompanyPublishSearchBean.DataBean dataBean : selectCompanyList) {

                if (dataBean.selectCompanyAll) {
                    companyNum++;
                    totalUserNum += dataBean.getUserNumber();
                    continue;
                }
                if (dataBean.getPersonList().size() > 0) {
                    totalUserNum += dataBean.getPersonList().size();
                    companyNum++;
                }
            }
            binding.followName.setText("已选企业" + companyNum + "家，共计" + totalUserNum + "人");
            if (totalUserNum > 0) {
                binding.confirmButton.setBackgroundResource(R.drawable.shape_rect_home_topic_6dp_fg);
                binding.confirmButton.setEnabled(true);
            } else {
                binding.confirmButton.setBackgroundResource(R.drawable.createcare_grey_btn);
                binding.confirmButton.setEnabled(false);
            }
        }
    }

}
