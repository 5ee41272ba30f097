/*
 * Runs a company search screen: a paged list filled by getEntPageLists, with four dropdown filter
 * panels for sort, industry chain, region and more filters. Each panel keeps its choice in a
 * field, and every list request sends all of those fields. Choosing a filter writes its field and
 * calls search_result, which goes back to page 1 and replaces the list; the refresh and load-more
 * listeners set up in setDate send the same fields with the current pageIndex. The more-filters
 * panel keeps choices in pending fields until its confirm button copies them into the live fields.
 * An empty USER_ID and the VIP flag block most filter changes, the follow dialogs change one row's
 * isFollow in place, and the static needReload flag makes onResume load page 1 again.
 */
package app.forward;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.HotFirmBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.FollowGroupAdapter;
import app.adapter.SortAdapter;
import app.adapter.IndustryAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.FirmListAdapter3;
import app.base.BaseFragment;
import app.util.InputValidator;
import app.util.LoginHelper;
import app.util.FirmDialogs;
import app.util.VipPurchaseManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchFirmFragment extends BaseFragment {

    /**
     * Holds the hot-search tags that search_result shows when a search returns no rows; tapping a
     * tag opens that company's detail page.
     */
    public TagFlowLayout searchTagLayout;
    /**
     * search_result scrolls notValueLayout back to the top when rows arrive; emptyStateLayout is
     * shown only when a search_result page is empty and hidden when one has rows.
     */
    public NestedScrollView notValueLayout,emptyStateLayout;
    /**
     * Every list response writes these two texts from its response code, whether or not it carries
     * rows, so they already hold the matching wording when the empty view appears.
     */
    public TextView bottomTitle,notSearchText;
    /**
     * Visible only in the guest branches of onResume and setDate. search_result also treats a null
     * value as a sign that setView has not run yet and returns before it touches any view.
     */
    public ImageView loginIcon;
    /**
     * Written only by search_result: a fixed all-companies title when the keyword is empty,
     * otherwise a title that includes the server's total count.
     */
    public TextView titleView;
    public RecyclerView firmRecycler;
    /**
     * Rows are ShowFirmBean.DataBean.Datalist items. Page-1 responses replace them, load-more
     * responses append to them, and the follow dialogs change one row by its adapter position.
     */
    public FirmListAdapter3 firmAdapter;
    /**
     * Guests get refresh and load-more turned off, so they only ever see the first 20 rows. The
     * logged-in paths and search_result turn both back on.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * 1-based number of the last requested page. Load-more raises it before sending and lowers it
     * again on error, failure or code 111111, so the same page is asked for on the next try.
     */
    public int pageIndex = 1;
    /**
     * All four go out with every list request. An empty string counts as unset for the header
     * colours: grey when empty, blue otherwise. sortId and the two codes change only through panel
     * clicks; keyword changes only through search_result.
     */
    public String keyword="", regionCode = "", sortId="",industryCode="";//搜索词，地区，排序，产业链Id
    /**
     * Static, so every instance shares it. openLoginPage sets it and onResume resets it before
     * reloading, which gives exactly one reload per trip to the login page.
     */
    public static boolean needReload = false;
    /**
     * sortLayout is the sort header that opens and closes sortLayoutGray, the dropdown panel
     * behind it. A tap on the panel itself closes it.
     */
    public ConstraintLayout sortLayout, sortLayoutGray;
    /**
     * Third column of the industry panel. It stays empty until a non-"全部" second-column row is
     * picked, and it is cleared whenever a first-column row is picked.
     */
    public IndustryAdapter chainDetailAdapter;
    /**
     * Second column of the industry panel. It starts with a single "全部" row with an empty code, so
     * "no industry filter" can be chosen before the first column has loaded.
     */
    public CategoryAdapter chainAdapter;
    
    //选中的关注分组id
    public HashSet<String> selectedGroupIds = new HashSet<>();

    //更多筛选条件（确认前暂存）
    public String pendingCapital = "", pendingEstablish = "", pendingCompanyType = "", pendingStaffScale = "", pendingQualification ="", pendingInsurance = "";
    /**
     * Multi-select choices waiting for confirm. Reset empties it, and confirm copies its contents
     * into tagFilters.
     */
    public HashSet<String> pendingTags = new HashSet<>();

    /**
     * The live more-filters sent with every request; only confirm changes them. The panel counts
     * as active when any of these strings is non-empty or tagFilters has entries, and that test
     * sets the more-header colour wherever it appears.
     */
    public String capitalFilter = "", establishFilter = "", companyTypeFilter = "", staffScaleFilter = "", qualificationFilter ="", insuranceFilter = "";
    /**
     * A set kept apart from pendingTags: confirm clears it and copies in the pending entries, so
     * later changes to pendingTags don't reach the live request until the next confirm.
     */
    public HashSet<String> tagFilters = new HashSet<>();


    /**
     * Does nothing unless needReload is set. It resets the flag first, so a second resume before
     * the next login trip does not request again. Then it asks for page 1 with the current keyword
     * and all live filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SearchFirmFragment.needReload){
            SearchFirmFragment.needReload = false;
            pageIndex = 1;
            // An empty USER_ID means nobody is logged in. Guests see the login icon, and both
            // branches request page 1 with the current keyword.
            if (ShareUtils.getString(getContext(),ConstantUtil.USER_ID,"").equals("")){//未登录
                // With refresh and load-more off, a guest's list stays at the 20 rows returned
                // here.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                HttpGetMessage.getInstance().getEntPageLists("YQYL0037",keyword,1,20,sortId,industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter,tagFilters,new ModelCallback<ShowFirmBean>(){
                    @Override
                    public void onSuccess(ShowFirmBean bean) {
                        // Codes 204 and 205 each get their own empty-state wording and any other
                        // code gets the default wording. The same three-way choice is repeated in
                        // every list callback in this class.
                        if (bean.getCode() == 204){
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if(bean.getCode() == 205){
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        }else {
                            notSearchText.setText("抱歉，没有找到相关企业");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        loginIcon.setVisibility(View.VISIBLE);
                        // This is page 1, so setNewData replaces the old rows instead of
                        // appending.
                        firmAdapter.setNewData(bean.getData().getDataList());
                        firmAdapter.notifyDataSetChanged();
                        // A short page means nothing follows. For example, 13 rows turn load-more
                        // into its no-more-data state, while exactly 20 rows leave it open even
                        // when nothing is left.
                        if (bean.getData().getDataList().size() < 20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.toastLongMessage(failureMsg);
                    }
                });
            }
            else {
                // A logged-in user gets the login icon hidden and paging turned on before page 1
                // is requested.
                loginIcon.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                HttpGetMessage.getInstance().getEntPageLists("YQYL0037",keyword,1,20,sortId,industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter,tagFilters,new ModelCallback<ShowFirmBean>(){
                    @Override
                    public void onSuccess(ShowFirmBean bean) {
                        if (bean.getCode() == 204){
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if(bean.getCode() == 205){
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        }else {
                            notSearchText.setText("抱歉，没有找到相关企业");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        // Same handling as the guest branch, except the login icon is not touched
                        // here.
                        firmAdapter.setNewData(bean.getData().getDataList());
                        firmAdapter.notifyDataSetChanged();
                        if (bean.getData().getDataList().size() < 20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.toastLongMessage(failureMsg);
                    }
                });
            }

        }
    }

    /**
     * Supplies the layout resource that holds every view looked up in setView.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_search_firm;
    }

    /**
     * Looks up the views, builds the list and filter adapters, wires every click listener and
     * starts the industry and region lookups. All panel state lives in fields or in captured local
     * views, so the listeners below share it.
     */
    @Override
    public void setView(View v) {
        searchTagLayout = v.findViewById(R.id.id_flowlayout);
        notValueLayout = v.findViewById(R.id.notvalue_layout);
        emptyStateLayout = v.findViewById(R.id.not_value);
        notSearchText = v.findViewById(R.id.not_search_txt);
        bottomTitle = v.findViewById(R.id.bottom_title);
        refreshLayout = (SmartRefreshLayout) v.findViewById(com.minminaya.R.id.bottom);
        // Gives the refresh layout the classic pull header and load footer used by the onRefresh
        // and onLoadMore listeners installed in setDate.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        firmRecycler = v.findViewById(R.id.list_recyc);
        firmRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list adapter gets this fragment, and the follow dialogs below index into its data by
        // position.
        firmAdapter = new FirmListAdapter3(this);
        firmRecycler.setAdapter(firmAdapter);
        loginIcon = v.findViewById(R.id.to_login);
        // A tap on the login icon goes through openLoginPage, which sets both reload flags before
        // starting the login, so the list reloads after the user comes back.
        RxViewUtil.RxViewOnclick(loginIcon, () -> openLoginPage());
        titleView = v.findViewById(butterknife.R.id.title);
        //列表子项点击事件
        firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Every child click on a row needs a logged-in user. An empty USER_ID opens the
                // one-key login and handles no action.
                String id = ShareUtils.getString(getActivity(), ConstantUtil.USER_ID, "");
                if (id.equals("")) {
                    LoginHelper.showOneKeyLogin(getActivity(), true);
                    return;
                }
                // The clicked child's view id picks the action: call the company, follow or
                // unfollow, or open the whole row as a detail page.
                switch (view.getId()) {
                    case R.id.lianxi_lay:
                        FirmDialogs.showFirmCall(getActivity(), ((ShowFirmBean.DataBean.Datalist)adapter.getData().get(position)).getCompanyId());
                        break;
                    case R.id.guanzhu_lay:
                        // An isFollow of 1 asks for confirmation before unfollowing. Any other
                        // value opens group selection, which sets isFollow to 1 only after the
                        // server reports success.
                        if (((ShowFirmBean.DataBean.Datalist)adapter.getData().get(position)).getIsFollow() == 1) {//取消关注
                            SearchFirmFragment.this.showUnfollowDialog(((ShowFirmBean.DataBean.Datalist)adapter.getData().get(position)).getCompanyId(), position);
                        } else {//选择分组再确认
                            // The logged-in user id read above is passed on as followOwner, and
                            // the group list and new groups are requested for that owner.
                            SearchFirmFragment.this.showMoveGroupDialog(((ShowFirmBean.DataBean.Datalist)adapter.getData().get(position)).getCompanyId(), id, position);
                        }
                        break;
                    case R.id.layout:
                        //webView跳转公司详情
                        TypegdBean webCode = new TypegdBean(((ShowFirmBean.DataBean.Datalist) adapter.getData().get(position)).getCompanyId());
                        // The company id is wrapped in TypegdBean, turned into JSON with Gson,
                        // then Base64-encoded with NO_WRAP so the value has no line breaks, and
                        // added to the comInfo page URL as the webCode parameter.
                        String json = new Gson().toJson(webCode);
                        String screen = Base64.encodeToString(json.getBytes(),Base64.NO_WRAP);
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        String url = ConstantUtil.BASE_H5 + "comInfo";
                        intent.putExtra("url",  url+"?webCode="+screen);
                        startActivity(intent);
                        break;
                }
            }
        });
        // The four filter headers share one pattern: the header view opens and closes a panel
        // view, a tap on the panel closes it, and the header colour shows whether that filter is
        // set.
        sortLayout = (ConstraintLayout) v.findViewById(R.id.sort_layout);
        sortLayoutGray = (ConstraintLayout) v.findViewById(R.id.sort_layout_gary);
        RecyclerView sortReyc = (RecyclerView) v.findViewById(R.id.sort_reyc);
        TextView sortTxt = (TextView) v.findViewById(R.id.sort_txt);
        ImageView sortImg = (ImageView) v.findViewById(R.id.sort_img);
        TextView chainTxt = (TextView) v.findViewById(R.id.chain_txt);
        ImageView chainImg = (ImageView) v.findViewById(R.id.chain_img);
        ConstraintLayout chainLayout = (ConstraintLayout) v.findViewById(R.id.chain_layout);
        ConstraintLayout chain_layout_gary = (ConstraintLayout) v.findViewById(R.id.chain_layout_gary);
        RecyclerView chainReyc1 = (RecyclerView) v.findViewById(R.id.chain_reycone);
        chainReyc1.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView chainReyc2 = (RecyclerView) v.findViewById(R.id.chain_reyctwo);
        chainReyc2.setLayoutManager(new LinearLayoutManager(getContext()));
        chainAdapter = new CategoryAdapter();
        chainReyc2.setAdapter(chainAdapter);
        // The second column can already offer "no industry filter" because the "全部" row has an
        // empty code. Picking it sets industryCode to "" and greys the header.
        List<GetInduClassBean.DataBean> totalChain = new ArrayList<>();
        GetInduClassBean.DataBean todo = new GetInduClassBean.DataBean("", 0, "全部", "产业领域");
        totalChain.add(todo);
        chainAdapter.setNewData(totalChain);
        chainAdapter.notifyDataSetChanged();

        // The third column starts with no data and no click action until the second-column
        // listener below fetches its rows.
        RecyclerView chainReyc3 = (RecyclerView) v.findViewById(R.id.chain_reycthree);
        chainReyc3.setLayoutManager(new LinearLayoutManager(getContext()));
        chainDetailAdapter = new IndustryAdapter();
        chainReyc3.setAdapter(chainDetailAdapter);
        // The region panel mirrors the industry panel. cityReyc1 gets no adapter here and is
        // handed to ConditionCallback below, the second column starts with a "全国" row with an
        // empty code, and the third column starts empty.
        ConstraintLayout cityLayout = (ConstraintLayout) v.findViewById(R.id.city_layout);
        TextView cityTxt = (TextView) v.findViewById(R.id.city_txt);
        ImageView cityImg = (ImageView) v.findViewById(R.id.city_img);
        ConstraintLayout city_layout_gary = (ConstraintLayout) v.findViewById(R.id.city_layout_gary);
        RecyclerView cityReyc1 = (RecyclerView) v.findViewById(R.id.city_reycone);
        cityReyc1.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView cityReyc2 = (RecyclerView) v.findViewById(R.id.city_reyctwo);
        cityReyc2.setLayoutManager(new LinearLayoutManager(getContext()));
        CategoryAdapter cityCategoryAdapter = new CategoryAdapter();
        cityReyc2.setAdapter(cityCategoryAdapter);
        GetInduClassBean.DataBean cityTodoB = new GetInduClassBean.DataBean("", 0, "全国", "地区");
        List<GetInduClassBean.DataBean> cityTotal = new ArrayList<>();
        cityTotal.add(cityTodoB);
        cityCategoryAdapter.setNewData(cityTotal);
        cityCategoryAdapter.notifyDataSetChanged();
        RecyclerView cityReyc3 = (RecyclerView) v.findViewById(R.id.city_reycthree);
        IndustryAdapter cityDetailAdapter = new IndustryAdapter();
        cityReyc3.setLayoutManager(new LinearLayoutManager(getContext()));
        cityReyc3.setAdapter(cityDetailAdapter);

        // The ten tag flow layouts of the more-filters panel. They go to ConditionCallback below,
        // and the reset button reads their selections.
        ConstraintLayout moreLayout = (ConstraintLayout) v.findViewById(R.id.more_layout);
        TextView moreTxt = (TextView) v.findViewById(R.id.more_txt);
        ImageView moreImg = (ImageView) v.findViewById(R.id.more_img);
        ConstraintLayout more_layout_gary = (ConstraintLayout) v.findViewById(R.id.morelayout_gary);
        TagFlowLayout zc_flowlayout = (TagFlowLayout) v.findViewById(R.id.zc_flowlayout);
        TagFlowLayout zb_flowlayout = (TagFlowLayout) v.findViewById(R.id.zb_flowlayout);
        TagFlowLayout gm_flowlayout = (TagFlowLayout) v.findViewById(R.id.gm_flowlayout);
        TagFlowLayout lx_flowlayout = (TagFlowLayout) v.findViewById(R.id.lx_flowlayout);
        TagFlowLayout ss_flowlayout = (TagFlowLayout) v.findViewById(R.id.ss_flowlayout);
        TagFlowLayout rz_flowlayout = (TagFlowLayout) v.findViewById(R.id.rz_flowlayout);
        TagFlowLayout qiang_flowlayout = (TagFlowLayout) v.findViewById(R.id.qiang_flowlayout);
        TagFlowLayout gx_flowlayout = (TagFlowLayout) v.findViewById(R.id.gx_flowlayout);
        TagFlowLayout kj_flowlayout = (TagFlowLayout) v.findViewById(R.id.kj_flowlayout);
        TagFlowLayout hj_flowlayout = (TagFlowLayout) v.findViewById(R.id.hj_flowlayout);
        // Loads the first industry column with the arguments "1", "1". The column's adapter is
        // built inside the callback, so the column stays empty until the response arrives, and a
        // "全部" row with an empty code is put at position 0 of the returned list.
        HttpGetMessage.getInstance().getInduClass("1", "1", new ModelCallback<GetInduClassBean>() {
            @Override
            public void onSuccess(GetInduClassBean bean) {
                GetInduClassBean.DataBean dataBean = new GetInduClassBean.DataBean("", 0, "全部", "产业领域");

                bean.getData().add(0, dataBean);
                IndustryAdapter chainAdapterOne = new IndustryAdapter(bean.getData());
                chainReyc1.setAdapter(chainAdapterOne);
                chainAdapterOne.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // A first-column pick needs a logged-in user and the VIP flag. Without
                        // them the login or VIP purchase dialog opens and the selection is left as
                        // it was.
                        if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                            LoginHelper.showOneKeyLogin(getActivity(),true);
                            return;
                        }

                        if(!ShareUtils.getBoolean(getContext(), ConstantUtil.USER_ISVIP,false)){
                            VipPurchaseManager.getInstance().showVipDialogByProduct(getActivity(), VipPurchaseManager.tenantTypeScreen);
                            return;
                        }
                        // A first-column pick changes neither industryCode nor the result list; it
                        // only fills the second column. The search runs only when a second- or
                        // third-column row is chosen.
                        final GetInduClassBean.DataBean bean = ((GetInduClassBean.DataBean) adapter.getData().get(position));
                        chainAdapterOne.setSelectedCode(bean.getCode());
                        chainAdapterOne.notifyDataSetChanged();
                        // The third column is emptied before branching, so old third-level rows
                        // never stay next to a newly loaded second column.
                        chainDetailAdapter.setNewData(null);
                        chainDetailAdapter.notifyDataSetChanged();
                        // Picking "全部" in the first column puts the second column back to its
                        // single empty-code row instead of fetching anything.
                        if (bean.getName().equals("全部")) {
                            chainDetailAdapter.setNewData(null);
                            chainDetailAdapter.notifyDataSetChanged();
                            GetInduClassBean.DataBean todocBean = new GetInduClassBean.DataBean("", 0, "全部", "产业领域");
                            List<GetInduClassBean.DataBean> todoList = new ArrayList<>();
                            todoList.add(todocBean);
                            chainAdapter.setNewData(todoList);
                            chainAdapter.notifyDataSetChanged();
                        } else {
                            // Fetches the children of the picked code with the "2" argument.
                            // Errors and failures leave the second column as it was, with no
                            // message.
                            HttpGetMessage.getInstance().getInduClass(bean.getCode(), "2", new ModelCallback<GetInduClassBean>() {
                                @Override
                                public void onSuccess(GetInduClassBean beanc) {
                                    // A "全部" row carrying the parent's code goes first. The loop
                                    // then sets every row's parentName, the new row's included, to
                                    // the first-column name, which the second-column click uses as
                                    // header text.
                                    GetInduClassBean.DataBean beanTwo = new GetInduClassBean.DataBean(bean.getCode(), 0, "全部", bean.getName());

                                    beanc.getData().add(0, beanTwo);
                                    for (GetInduClassBean.DataBean databean: beanc.getData()){
                                        databean.setParentName(bean.getName());
                                    }
                                    chainAdapter.setNewData(beanc.getData());
                                    chainAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }

                                @Override
                                public void onFailure(String failureMsg) {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
            }
        });

        // Second-column pick, blocked by login and VIP like the first column. A "全部" row ends the
        // choice at this level and searches; any other row loads the third column and does not
        // search yet.
        chainAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(getActivity(),true);
                    return;
                }
                if(!ShareUtils.getBoolean(getContext(), ConstantUtil.USER_ISVIP,false)){
                    VipPurchaseManager.getInstance().showVipDialogByProduct(getActivity(), VipPurchaseManager.tenantTypeScreen);
                    return;
                }
                final GetInduClassBean.DataBean beanD = ((GetInduClassBean.DataBean) adapter.getData().get(position));
                chainAdapter.setSelectedCode(beanD.getCode());
                chainAdapter.notifyDataSetChanged();
                if (beanD.getName().equals("全部")){
                    // The code of a "全部" row becomes the filter: "" for the starting row, or the
                    // parent's code for a row put first after a fetch. So "全部" under a parent
                    // filters by that parent.
                    industryCode = beanD.getCode();
                    chain_layout_gary.setVisibility(View.GONE);
                    // A parentName of "全部" shows the default "产业领域" label; any other parentName
                    // becomes the header text.
                    if (beanD.getParentName().equals("全部")){
                        chainTxt.setText("产业领域");
                    }else {
                        chainTxt.setText(beanD.getParentName());
                    }

                    // Blue is set first and then changed to grey only when the code is empty, so
                    // this order decides the final colour. For example, code "" ends grey and a
                    // parent code ends blue.
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    if (beanD.getCode().equals("")){
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    }
                    search_result(keyword);
                }
                else {
                    // Loads the third column with the "3" argument. The "全部" row put first carries
                    // this row's code, and the loop sets every row's parentName to this row's
                    // name.
                    HttpGetMessage.getInstance().getInduClass(beanD.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                        @Override
                        public void onSuccess(GetInduClassBean bean) {
                            GetInduClassBean.DataBean beanTwo = new GetInduClassBean.DataBean(beanD.getCode(), 0, "全部", beanD.getName());

                            bean.getData().add(0, beanTwo);
                            for (GetInduClassBean.DataBean databean: bean.getData()){
                                databean.setParentName(beanD.getName());
                            }
                            chainDetailAdapter.setNewData(bean.getData());
                            chainDetailAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onFailure(String failureMsg) {

                        }
                    });
                }

            }
        });

        // Third-column pick. It has no login or VIP check of its own; the column only gets rows
        // after a second-column pick, which has both checks.
        chainDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final GetInduClassBean.DataBean bean = ((GetInduClassBean.DataBean) adapter.getData().get(position));
                chainDetailAdapter.setSelectedCode(bean.getCode());
                chainDetailAdapter.notifyDataSetChanged();
                // Any third-column row sets industryCode. The first row carries the second-column
                // parent's code, so picking it filters by that parent and shows the parent's name
                // in the header.
                industryCode = bean.getCode();
                if (bean.getName().equals("全部")){
                    chainTxt.setText(bean.getParentName());
                }
                else {
                    chainTxt.setText(bean.getName());
                }
                chain_layout_gary.setVisibility(View.GONE);
                // The header always turns blue here, because every third-column row carries a
                // non-empty code taken from the server list or from its parent.
                chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                search_result(keyword);

            }
        });

        // Five fixed sort options, each a display name with a sort id. The first has an empty id,
        // which sends no sort value and leaves the header grey; the others send their id string as
        // is.
        List<SearchSortBean> sortData = new ArrayList<>();
        SearchSortBean sort1 = new SearchSortBean("综合排序", "");
        SearchSortBean sort2 = new SearchSortBean("成立日期从早到晚", "regTime_asc");
        SearchSortBean sort3 = new SearchSortBean("成立日期从晚到早", "regTime_desc");
        SearchSortBean sort4 = new SearchSortBean("注册资本从高到低", "regCapital_desc");
        SearchSortBean sort5 = new SearchSortBean("注册资本从低到高", "regCapital_asc");
        sortData.add(sort1);
        sortData.add(sort2);
        sortData.add(sort3);
        sortData.add(sort4);
        sortData.add(sort5);

        // Industry header tap. It closes the other three panels and recolours their headers from
        // their live values, then opens or closes its own panel.
        chainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_layout_gary.setVisibility(View.GONE);
                sortLayoutGray.setVisibility(View.GONE);
                more_layout_gary.setVisibility(View.GONE);
                if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                        && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (regionCode.equals("")){
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")){
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                // When closing, the colour follows industryCode. When opening, the header turns
                // blue while the panel is shown, whatever the current value.
                if (chain_layout_gary.getVisibility() == View.VISIBLE) {
                    if (industryCode.equals("")){
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    }
                    else {
                        chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    chain_layout_gary.setVisibility(View.GONE);
                }
                else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    chain_layout_gary.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on the industry panel itself closes it and sets the header colour from
        // industryCode, since the open panel had forced it blue.
        chain_layout_gary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chain_layout_gary.setVisibility(View.GONE);
                if (industryCode.equals("")){
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });
        // The sort list is built from sortData, so an adapter position is also an index into
        // sortData.
        SortAdapter sortAdapter = new SortAdapter(sortData);
        sortReyc.setLayoutManager(new LinearLayoutManager(getContext()));
        sortReyc.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A sort change needs a logged-in user and the VIP flag, like the industry
                // columns.
                if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(getActivity(),true);
                    return;
                }
                if(!ShareUtils.getBoolean(getContext(), ConstantUtil.USER_ISVIP,false)){
                    VipPurchaseManager.getInstance().showVipDialogByProduct(getActivity(), VipPurchaseManager.tenantTypeScreen);
                    return;
                }
                sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                // Stores the picked sort id and updates the header text and highlight, then runs
                // search_result, which starts again from page 1 with the new sort.
                sortId = sortData.get(position).getSortId();
                sortTxt.setText(sortData.get(position).getSortName());
                sortAdapter.setSelectedSortId(sortData.get(position).getSortId());
                sortAdapter.notifyDataSetChanged();
                search_result(keyword);
                sortLayoutGray.setVisibility(View.GONE);
                // After the panel closes, the header colour follows the chosen id: the default
                // option's empty id turns it grey.
                if (sortId.equals("")) {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });

        // A tap on the sort panel itself closes it and restores the grey or blue colour that
        // matches sortId.
        sortLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGray.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });

        // Sort header tap: the same pattern as the industry header, with the sort panel as the one
        // opened or closed.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_layout_gary.setVisibility(View.GONE);
                chain_layout_gary.setVisibility(View.GONE);
                more_layout_gary.setVisibility(View.GONE);
                if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                        && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (regionCode.equals("")){
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (industryCode.equals("")){
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                // Only one panel is open at a time, because each header hides the other three
                // before toggling its own.
                if (sortLayoutGray.getVisibility() == View.VISIBLE){
                    if (sortId.equals("")) {
                        sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    sortLayoutGray.setVisibility(View.GONE);
                }
                else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    sortLayoutGray.setVisibility(View.VISIBLE);
                }
            }
        });

        // Region header tap: the same pattern, with the region panel as the one opened or closed.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGray.setVisibility(View.GONE);
                chain_layout_gary.setVisibility(View.GONE);
                more_layout_gary.setVisibility(View.GONE);
                if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                        && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")){
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (industryCode.equals("")){
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (city_layout_gary.getVisibility() == View.VISIBLE){
                    if (regionCode.equals("")){
                        cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    }
                    else {
                        cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    city_layout_gary.setVisibility(View.GONE);
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    city_layout_gary.setVisibility(View.VISIBLE);
                }
            }
        });

        // A tap on the region panel itself closes it and sets the header colour from regionCode.
        city_layout_gary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_layout_gary.setVisibility(View.GONE);
                if (regionCode.equals("")){
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });

        // Starts the region and condition lookup with a ConditionCallback that gets this fragment,
        // the region first-column list, both region adapters and the ten flow layouts.
        HttpGetMessage.getInstance().codetype(new ConditionCallback(SearchFirmFragment.this,cityReyc1, cityDetailAdapter, cityCategoryAdapter,
                zc_flowlayout,zb_flowlayout,gm_flowlayout,lx_flowlayout,ss_flowlayout,
                rz_flowlayout,qiang_flowlayout,gx_flowlayout,kj_flowlayout,
                hj_flowlayout));
        // Region second-column pick, with no login or VIP check. Any row whose name contains "全"
        // is treated as a whole-area choice and searches right away; other rows load their
        // children into the third column.
        cityCategoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final GetInduClassBean.DataBean beanD = ((GetInduClassBean.DataBean) adapter.getData().get(position));
                cityCategoryAdapter.setSelectedCode(beanD.getCode());
                cityCategoryAdapter.notifyDataSetChanged();
                // The third column is cleared first, so rows from an earlier region never stay
                // visible next to a new pick.
                cityDetailAdapter.setNewData(null);
                cityDetailAdapter.notifyDataSetChanged();
                if (beanD.getName().contains("全")){
                    // The search starts before the header is updated. The starting "全国" row has an
                    // empty code, so it clears the region filter and resets the header to "地区" in
                    // grey.
                    regionCode = beanD.getCode();
                    search_result(keyword);
                    if (regionCode.equals("")){
                        cityTxt.setText("地区");
                        cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    }
                    else {
                        cityTxt.setText(beanD.getName());
                        cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }

                    city_layout_gary.setVisibility(View.GONE);

                }
                else {
                    // Any other row's children are loaded with the "3" argument. The row put first
                    // is named "全" plus the parent name and carries the parent's code, so picking
                    // it filters by the whole parent area.
                    HttpGetMessage.getInstance().codetype(beanD.getCode(), "3", new ModelCallback<GetInduClassBean>() {
                        @Override
                        public void onSuccess(GetInduClassBean bean) {
                            GetInduClassBean.DataBean beanTwo = new GetInduClassBean.DataBean(beanD.getCode(), 0, "全"+beanD.getName(), beanD.getParentName());

                            bean.getData().add(0, beanTwo);
                            for (GetInduClassBean.DataBean databean: bean.getData()){
                                // Every row's parentName becomes the picked second-column name,
                                // the row put first included.
                                databean.setParentName(beanD.getName());
                            }
                            cityDetailAdapter.setNewData(bean.getData());
                            cityDetailAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onFailure(String failureMsg) {

                        }
                    });
                }

            }
        });

        // Third-column region pick. Its code becomes regionCode, the search runs, and the header
        // shows the row name; for example, the first row shows "全" plus the parent name.
        cityDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final GetInduClassBean.DataBean beanD = ((GetInduClassBean.DataBean) adapter.getData().get(position));
                cityDetailAdapter.setSelectedCode(beanD.getCode());
                cityDetailAdapter.notifyDataSetChanged();
                regionCode = beanD.getCode();
                search_result(keyword);
                cityTxt.setText(beanD.getName());
                // Rows come with codes from the server or from their parent, so this grey branch
                // applies only if a row's code is empty.
                if (regionCode.equals("")){
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                city_layout_gary.setVisibility(View.GONE);
            }
        });

        // Reset and confirm act only on the more-filters panel. Reset leaves the live filters and
        // the list alone, and confirm applies the pending choices.
        Button reset = (Button) v.findViewById(R.id.reset_but);
        Button confirm = (Button) v.findViewById(R.id.confirm_but);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flow layout is passed to a() only when its selected list is non-empty.
                if (rz_flowlayout.getSelectedList().size() != 0) {
                    rz_flowlayout.a();
                }
                if (zc_flowlayout.getSelectedList().size() != 0) {
                    zc_flowlayout.a();
                }
                if (zb_flowlayout.getSelectedList().size() != 0) {
                    zb_flowlayout.a();
                }
                if (gm_flowlayout.getSelectedList().size() != 0) {
                    gm_flowlayout.a();
                }
                if (lx_flowlayout.getSelectedList().size() != 0) {
                    lx_flowlayout.a();
                }
                if (ss_flowlayout.getSelectedList().size() != 0) {
                    ss_flowlayout.a();
                }
                if (qiang_flowlayout.getSelectedList().size() != 0) {
                    qiang_flowlayout.a();
                }
                if (gx_flowlayout.getSelectedList().size() != 0) {
                    gx_flowlayout.a();
                }
                if (kj_flowlayout.getSelectedList().size() != 0) {
                    kj_flowlayout.a();
                }
                if (hj_flowlayout.getSelectedList().size() != 0) {
                    hj_flowlayout.a();
                }

                // Emptying every pending value means a confirm right after reset sends no
                // more-filters at all and turns the more header grey.
                pendingCapital = "";
                pendingEstablish = "";
                pendingCompanyType = "";
                pendingStaffScale = "";
                pendingQualification = "";
                pendingInsurance = "";
                pendingTags.clear();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming more-filters needs a logged-in user and the VIP flag. Without them,
                // the pending choices stay staged and are not applied.
                if (ShareUtils.getString(getActivity(),ConstantUtil.USER_ID,"").equals("")){
                    LoginHelper.showOneKeyLogin(getActivity(),true);
                    return;
                }

                if(!ShareUtils.getBoolean(getContext(), ConstantUtil.USER_ISVIP,false)){
                    VipPurchaseManager.getInstance().showVipDialogByProduct(getActivity(), VipPurchaseManager.tenantTypeScreen);
                    return;
                }

                // The pending strings are copied into the live fields that every later request
                // sends, including refresh and load-more.
                capitalFilter = pendingCapital;
                establishFilter = pendingEstablish;
                companyTypeFilter = pendingCompanyType;
                staffScaleFilter = pendingStaffScale;
                qualificationFilter = pendingQualification;
                insuranceFilter = pendingInsurance;
                // The tag set is cleared and refilled rather than assigned, so tagFilters stays a
                // separate set from pendingTags.
                tagFilters.clear();
                tagFilters.addAll(pendingTags);

                // The search starts before the header colour and panel close are updated. The
                // colour then shows whether any more-filter is now active.
                search_result(keyword);
                if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                        && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                more_layout_gary.setVisibility(View.GONE);
            }
        });

        // More-filters header tap: the same pattern, with the more panel as the one opened or
        // closed; its colour when closing comes from the live fields, not the pending ones.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortLayoutGray.setVisibility(View.GONE);
                chain_layout_gary.setVisibility(View.GONE);
                city_layout_gary.setVisibility(View.GONE);
                if (regionCode.equals("")){
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    cityTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    cityImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (sortId.equals("")){
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    sortTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    sortImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (industryCode.equals("")){
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                }
                else {
                    chainTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    chainImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                if (more_layout_gary.getVisibility() == View.VISIBLE){
                    if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                            && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                        moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                        moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                        moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                    more_layout_gary.setVisibility(View.GONE);
                }
                else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    more_layout_gary.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on the more panel itself closes it and sets the header colour from the live filter
        // fields. Pending choices not yet confirmed stay staged.
        more_layout_gary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (capitalFilter.equals("") && establishFilter.equals("") && companyTypeFilter.equals("")
                        && staffScaleFilter.equals("") && qualificationFilter.equals("") && insuranceFilter.equals("") && tagFilters.size() == 0) {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    moreTxt.setTextColor(getContext().getResources().getColor(R.color.sort_color));
                    moreImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.condition_down_blue));
                }
                more_layout_gary.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the first page and then installs the refresh and load-more listeners. Both load
     * branches send an empty keyword, whatever the keyword field holds.
     */
    @Override
    public void setDate() {
        if (ShareUtils.getString(getContext(),ConstantUtil.USER_ID,"").equals("")){
            // Guests get one page of 20 with paging turned off and the login icon shown, as in
            // onResume.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            HttpGetMessage.getInstance().getEntPageLists("YQYL0037","",1,20,sortId,industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter,tagFilters,new ModelCallback<ShowFirmBean>(){
                @Override
                public void onSuccess(ShowFirmBean bean) {
                    if (bean.getCode() == 204){
                        notSearchText.setText("您的搜索词太宽泛");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else if(bean.getCode() == 205){
                        notSearchText.setText("您的搜索词已被屏蔽");
                        bottomTitle.setText("建议更新一下搜索词~");
                    }else {
                        notSearchText.setText("抱歉，没有找到相关企业");
                        bottomTitle.setText("请尝试搜索其他关键词~");
                    }
                    loginIcon.setVisibility(View.VISIBLE);
                    firmAdapter.setNewData(bean.getData().getDataList());
                    firmAdapter.notifyDataSetChanged();
                    if (bean.getData().getDataList().size() < 20){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ToastUtil.toastLongMessage(errorMsg);
                }

                @Override
                public void onFailure(String failureMsg) {
                    ToastUtil.toastLongMessage(failureMsg);
                }
            });
        }
        else {
            // Logged-in users get paging turned on and the login icon hidden before the same
            // first-page request.
            loginIcon.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            HttpGetMessage.getInstance().getEntPageLists("YQYL0037","",1,20,sortId,industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter,tagFilters,new ModelCallback<ShowFirmBean>(){

                @Override
                public void onSuccess(ShowFirmBean bean) {
                    if (bean.getCode() == 204){
                        notSearchText.setText("您的搜索词太宽泛");
                        bottomTitle.setText("建议更新一下搜索词~");
                    } else if(bean.getCode() == 205){
                        notSearchText.setText("您的搜索词已被屏蔽");
                        bottomTitle.setText("建议更新一下搜索词~");
                    }else {
                        notSearchText.setText("抱歉，没有找到相关企业");
                        bottomTitle.setText("请尝试搜索其他关键词~");
                    }
                    firmAdapter.setNewData(bean.getData().getDataList());
                    firmAdapter.notifyDataSetChanged();
                    if (bean.getData().getDataList().size() < 20){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                @Override
                public void onError(String errorMsg) {
                    ToastUtil.toastLongMessage(errorMsg);
                }

                @Override
                public void onFailure(String failureMsg) {
                    ToastUtil.toastLongMessage(failureMsg);
                }
            });
        }


        // Pull-to-refresh goes back to page 1 and replaces the rows, using the current keyword
        // field and all live filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageIndex = 1;//更改页面页数
                HttpGetMessage.getInstance().getEntPageLists("YQYL0037", keyword, pageIndex, 20, sortId, industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter, tagFilters,new ModelCallback<ShowFirmBean>() {
                    @Override
                    public void onSuccess(ShowFirmBean bean) {
                        if (bean.getCode() == 204){
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if(bean.getCode() == 205){
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        }else {
                            notSearchText.setText("抱歉，没有找到相关企业");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }
                        firmAdapter.setNewData(bean.getData().getDataList());
                        firmAdapter.notifyDataSetChanged();
                        // finishRefresh(100) ends the refresh animation after a 100 ms delay.
                        // Errors call finishRefresh(false) so the header shows a failed refresh.
                        refreshLayout.finishRefresh(100);
                        if (bean.getData().getDataList().size() < 20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.toastLongMessage(failureMsg);
                        refreshLayout.finishRefresh(false);
                    }
                });

            }
        });
        // Load-more raises pageIndex before sending. For example, after page 2 the request asks
        // for page 3; any error, failure or code 111111 puts it back to 2.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;//更改页面页数
                HttpGetMessage.getInstance().getEntPageLists("YQYL0037", keyword, pageIndex, 20, sortId, industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter, tagFilters,new ModelCallback<ShowFirmBean>() {
                    @Override
                    public void onSuccess(ShowFirmBean bean) {
                        if (bean.getCode() == 204){
                            notSearchText.setText("您的搜索词太宽泛");
                            bottomTitle.setText("建议更新一下搜索词~");
                        } else if(bean.getCode() == 205){
                            notSearchText.setText("您的搜索词已被屏蔽");
                            bottomTitle.setText("建议更新一下搜索词~");
                        }else {
                            notSearchText.setText("抱歉，没有找到相关企业");
                            bottomTitle.setText("请尝试搜索其他关键词~");
                        }

                        // Code 111111 is checked after the texts are set but before any rows are
                        // added. It opens the VIP dialog with the server message, closes the
                        // footer and returns the page number, so nothing is appended.
                        if(bean.getCode() == 111111){
                            VipPurchaseManager.getInstance().openVipDialog(getActivity(),VipPurchaseManager.tenantTypeDefault,bean.getMsg());
                            refreshLayout.finishLoadMore();
                            pageIndex--;
                            return;
                        }

                        // addData appends this page to the rows already shown instead of replacing
                        // them.
                        firmAdapter.addData(bean.getData().getDataList());
                        firmAdapter.notifyDataSetChanged();
                        // After a page is added, the next branch depends on the size from
                        // firmAdapter.getData(), which already includes that page, compared with
                        // getMaxPageSize(). For example, size 60 with a maximum of 60 takes the
                        // first branch, while size 40 with a maximum of 60 takes the second.
                        if (firmAdapter.getData().size() >= bean.getData().getMaxPageSize()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.toastLongMessage(failureMsg);
                        pageIndex--;
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        });
    }

    /**
     * 查询记录（产业链、关键词、排序条件、筛选条件全部在此处理）
     */
    public void search_result(String keyword) {
        // The keyword and page are stored before the loginIcon check, so even when setView has not
        // run, a later onResume reload uses this keyword.
        this.keyword = keyword;
        pageIndex = 1;
        if (loginIcon == null){
            return;
        }
        // Hides the login icon and turns on paging whatever the login state.
        loginIcon.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        HttpGetMessage.getInstance().getEntPageLists("YQYL0037", keyword, 1, 20, sortId, industryCode,regionCode,capitalFilter,establishFilter,companyTypeFilter,staffScaleFilter,qualificationFilter,insuranceFilter, tagFilters,new ModelCallback<ShowFirmBean>() {


            @Override
            public void onSuccess(ShowFirmBean bean) {
                if (bean.getCode() == 204){
                    notSearchText.setText("您的搜索词太宽泛");
                    bottomTitle.setText("建议更新一下搜索词~");
                } else if(bean.getCode() == 205){
                    notSearchText.setText("您的搜索词已被屏蔽");
                    bottomTitle.setText("建议更新一下搜索词~");
                }else {
                    notSearchText.setText("抱歉，没有找到相关企业");
                    bottomTitle.setText("请尝试搜索其他关键词~");
                }
                // A non-empty first page hides the empty view, scrolls its container to the top
                // and replaces the list.
                if (bean.getData().getDataList().size() != 0) {   //有结果
                    notValueLayout.scrollTo(0,0);
                    emptyStateLayout.setVisibility(View.GONE);
                    firmAdapter.setNewData(bean.getData().getDataList());
                    firmAdapter.notifyDataSetChanged();
                    if (keyword.equals("")) {
                        titleView.setText("全部企业");
                    } else {
                        // An empty keyword shows the fixed title; otherwise the server's total
                        // goes into the title, for example a total of 128 puts 128 into the count
                        // text.
                        titleView.setText("为你找到" + bean.getData().getTotal() + "家相关企业");
                    }
                    // A first page shorter than 20 rows closes load-more, as on the other
                    // first-page paths.
                    if (bean.getData().getDataList().size() < 20){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {    //没有结果，先显示热门搜索
                    // An empty first page shows the empty view and then loads hot-search companies
                    // into the tag layout. firmAdapter is not changed on this path.
                    emptyStateLayout.setVisibility(View.VISIBLE);
                    HttpGetMessage.getInstance().getEntForHotSearch(new ModelCallback<HotFirmBean>() {
                        @Override
                        public void onSuccess(HotFirmBean bean) {
                            // Each hot company becomes a TextView inflated from hot_firm_item,
                            // showing its alias name.
                            TagAdapter<HotFirmBean.DataBean> adapter = new TagAdapter<HotFirmBean.DataBean>(bean.getData()) {
                                @Override
                                public View getView(FlowLayout parent, int position, HotFirmBean.DataBean data) {
                                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.hot_firm_item, searchTagLayout, false);
                                    tv.setText(data.getAliasname());
                                    return tv;
                                }
                            };
                            searchTagLayout.setAdapter(adapter);
                            // A tap on tag i opens the company at index i of the same hot list,
                            // with the same Base64 webCode encoding used for list rows.
                            searchTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
                                @Override
                                public void onTagClick(View v, int i, FlowLayout flowLayout) {
                                    //webView跳转公司详情
                                    TypegdBean webCode = new TypegdBean(((HotFirmBean.DataBean) bean.getData().get(i)).getCompanyId());
                                    String json = new Gson().toJson(webCode);
                                    String screen = Base64.encodeToString(json.getBytes(),Base64.NO_WRAP);
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    String url = ConstantUtil.BASE_H5 + "comInfo";
                                    intent.putExtra("url",  url+"?webCode="+screen);
                                    startActivity(intent);
                                }
                            });
                        }
                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String failureMsg) {
                            ToastUtil.toastLongMessage(failureMsg);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
            }
        });
    }

    /**
     * Gives other code the keyword last stored by search_result.
     */
    public String getSearchKeyword() {
        return keyword;
    }

    /**
     * 移动关注分组dialog
     *
     * @param company_id
     */
    public final void showMoveGroupDialog(String company_id, String followOwner, final int position) {
        // selectedGroupIds is a field shared by every group dialog. It is cleared when a dialog
        // opens and when the save request returns, except for code 111111, which returns before
        // clearing.
        selectedGroupIds.clear();
        // Bottom sheet for choosing groups before a follow. Confirm needs at least one chosen
        // group, closes the sheet before the request, and marks the row at position as followed
        // only when the server reports success.
        Dialog followDia = new BottomSheetDialog(getContext(), R.style.BottomDialog);
        followDia.setContentView(R.layout.move_group);
        TextView moveTit = followDia.findViewById(R.id.move_tit);
        moveTit.setText("选择关注分组");
        RecyclerView recycler = followDia.findViewById(R.id.recycler);
        Button confrim = followDia.findViewById(R.id.pageoneput);
        RxViewUtil.RxViewOnclick(confrim, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (selectedGroupIds.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                followDia.dismiss();
                // saveOrcancel is called with 0 and the chosen group ids. unfollowCompany uses the
                // two-argument call with 1.
                HttpGetMessage.getInstance().saveOrcancel(getActivity(), company_id, 0, selectedGroupIds, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        if (bean.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(getActivity(), VipPurchaseManager.tenantTypeFollow, bean.getMsg());
                            return;
                        }
                        selectedGroupIds.clear();
                        ToastUtil.toastLongMessage(bean.getMsg());
                        if (bean.getSuccess()) {
                            firmAdapter.getData().get(position).setIsFollow(1);
                            firmAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        selectedGroupIds.clear();
                        ToastUtil.toastLongMessage(errorMsg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        selectedGroupIds.clear();
                        ToastUtil.toastLongMessage(failureMsg);
                    }
                });
            }
        });
        // The tenant id stored in preferences goes to selectList and to saveGroup, where
        // showAddGroupDialog passes it under the name token.
        String tenantId = ShareUtils.getString(getContext(), ConstantUtil.TENANT_ID, "");
        TextView newGroup = followDia.findViewById(R.id.new_group);
        RxViewUtil.RxViewOnclick(newGroup, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Creating a group reloads the same recycler through createGroup, with the new
                // group's name chosen.
                showAddGroupDialog(followOwner, tenantId, recycler);
            }
        });
        // scheme_name is null here, so only the group named "默认分组" starts selected.
        loadFollowList(followOwner, recycler, tenantId, null);
        followDia.show();
    }

    /**
     * Fetches the owner's groups and fills recycler with a new FollowGroupAdapter on every call.
     * Selection is kept both in the shared selectedGroupIds set and in each row's click flag.
     */
    public final void loadFollowList(String followOwner, RecyclerView recycler, String tenantId, String scheme_name) {
        HttpGetMessage.getInstance().selectList(followOwner, tenantId, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean bean) {
                FollowGroupAdapter adapter = new FollowGroupAdapter();
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // A tap on a row flips its membership: an id already in the set is removed
                        // and its flag cleared; otherwise it is added and flagged. Only that row
                        // is redrawn.
                        if (selectedGroupIds.contains(((FollowListBean.DataBean) adapter.getData().get(position)).getId())) {
                            selectedGroupIds.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                            ((FollowListBean.DataBean) adapter.getData().get(position)).setClick(false);
                        } else {
                            selectedGroupIds.add(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                            ((FollowListBean.DataBean) adapter.getData().get(position)).setClick(true);
                        }
                        adapter.notifyItemChanged(position);
                    }
                });
                // Before showing the rows, the group whose name equals scheme_name and the "默认分组"
                // group are added to the set and flagged. For example, after creating group "A",
                // both "A" and the default group start selected.
                for (FollowListBean.DataBean databean : bean.getData()) {
                    if (scheme_name != null) {
                        if (scheme_name.equals(databean.getGroupName())) {
                            selectedGroupIds.add(databean.getId());
                            databean.setClick(true);
                        }
                    }
                    if (databean.getGroupName().equals("默认分组")) {
                        selectedGroupIds.add(databean.getId());
                        databean.setClick(true);
                    }

                }
                // Rows are handed over after the loop, so the first draw already shows the
                // selected flags.
                adapter.setNewData(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
            }
        });
    }

    /**
     * 取消关注二次确认弹框
     *
     * @param company_id
     */
    public final void showUnfollowDialog(String company_id, final int position) {
        // Asks for confirmation before unfollowing. Tapping outside does not close the dialog, and
        // only confirm sends the request.
        View vv = LayoutInflater.from(getContext()).inflate(R.layout.dia_remove, null, false);
        TextView title = vv.findViewById(R.id.dia_text_tit);
        TextView input = vv.findViewById(R.id.dia_text_msg);
        title.setText("确定取消关注吗?");
        input.setText("取消后,将无法收到该企业的动态提醒。");
        Button cancel = vv.findViewById(R.id.dia_cancle);
        Button confirm = vv.findViewById(R.id.dia_confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(vv);
        // The window layout is set after show(). The width is 70% of the screen, for example 756
        // px on a 1080 px wide screen, and the height wraps the content.
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(cancel, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(confirm, () -> unfollowCompany(company_id, dialog, position));
    }

    /**
     * saveOrcancel with 1 unfollows. The dialog closes only when a response arrives; on error or
     * failure it stays open with a toast.
     */
    private void unfollowCompany(String company_id, AlertDialog dialog, final int position) {
        HttpGetMessage.getInstance().saveOrcancel(company_id, 1, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                dialog.dismiss();
                ToastUtil.toastLongMessage(bean.getMsg());
                if (bean.getSuccess()) {
                    // isFollow goes to 0 only when the server reports success, which switches the
                    // row back to offering a follow.
                    firmAdapter.getData().get(position).setIsFollow(0);
                    firmAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
            }
        });
    }

    /**
     * Trims the entered name and refuses an empty one with a toast and no request.
     */
    private void createGroup(EditText addEdit, String followOwner, String token, AlertDialog dialog, RecyclerView recycler) {
        String input = addEdit.getText().toString().trim();
        if (input.equals("")) {
            ToastUtil.toastLongMessage("请输入分组名称");
            return;
        }
        HttpGetMessage.getInstance().saveGroup(followOwner, token, input, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                // On any response the dialog closes and the group list reloads with the new name
                // chosen, even when the returned MsgBean is not a success.
                dialog.dismiss();
                loadFollowList(followOwner, recycler, token, input);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
            }
        });
    }

    /**
     * Dialog for naming a new follow group. InputValidator's filters limit what can be typed; it
     * uses the same transparent, outside-tap-proof, 70%-width window as the unfollow dialog.
     */
    public final void showAddGroupDialog(String followOwner, String token, RecyclerView recycler) {
        View vv = LayoutInflater.from(getContext()).inflate(R.layout.dia_add_group, null, false);
        TextView title = vv.findViewById(R.id.dia_text_msg);
        EditText addEdit = vv.findViewById(R.id.add_edit);
        InputValidator.applyInputFilters(addEdit);
        title.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button cancel = vv.findViewById(R.id.dia_cancle);
        Button confirm = vv.findViewById(R.id.dia_confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(vv);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(cancel, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(confirm, () -> createGroup(addEdit, followOwner, token, dialog, recycler));
    }

    /**
     * Sets the static refresh flag of SearchChainFragment and this class's needReload before
     * opening the login, so both reload on their next onResume.
     */
    private void openLoginPage() {
        SearchChainFragment.needRefresh = true;
        SearchFirmFragment.needReload = true;
        LoginHelper.showOneKeyLogin(getActivity(), true);
    }

    /**
     * Package-level static accessors that read or write one fragment's pending more-filter fields,
     * pendingTags and regionCode.
     */
    static HashSet<String> getPendingTags(SearchFirmFragment f) { return f.pendingTags; }
    static String getRegionCode(SearchFirmFragment f) { return f.regionCode; }
    static String getPendingCapital(SearchFirmFragment f) { return f.pendingCapital; }
    static void setPendingCapital(SearchFirmFragment f, String v) { f.pendingCapital = v; }
    static String getPendingEstablish(SearchFirmFragment f) { return f.pendingEstablish; }
    static void setPendingEstablish(SearchFirmFragment f, String v) { f.pendingEstablish = v; }
    static String getPendingCompanyType(SearchFirmFragment f) { return f.pendingCompanyType; }
    static void setPendingCompanyType(SearchFirmFragment f, String v) { f.pendingCompanyType = v; }
    static String getPendingStaffScale(SearchFirmFragment f) { return f.pendingStaffScale; }
    static void setPendingStaffScale(SearchFirmFragment f, String v) { f.pendingStaffScale = v; }
    static String getPendingQualification(SearchFirmFragment f) { return f.pendingQualification; }
    static void setPendingQualification(SearchFirmFragment f, String v) { f.pendingQualification = v; }
    static String getPendingInsurance(SearchFirmFragment f) { return f.pendingInsurance; }
    static void setPendingInsurance(SearchFirmFragment f, String v) { f.pendingInsurance = v; }
}
