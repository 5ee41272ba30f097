/*
 * Lets the user build a list of companies, and of chosen people within each company, and hands
 * that selection back to the activity that opened this screen. The shared state is the
 * companyAdapter's data list. It is seeded from the incoming "data" extra. It grows when the
 * search screen returns a company under request 1000. It is updated per row when the user picker
 * returns under request 1005. After each change the footer summary of selected companies and
 * people is recomputed by walking that list. The sort panel reorders the current list through a
 * server call that returns company ids in the wanted order.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.BaseListBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.SearchSortBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.SortAdapter;
import app.home.adapter.CompanySearchAdapter;
import app.databinding.PublishSmartBinding;
import app.util.LoginHelper;
import app.util.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PublishSmartActivity extends BaseActivity {

    public EditText queryEdit;
    public RelativeLayout sortLayout;
    public TextView sortText;
    public ImageView sortImage;
    public ConstraintLayout sortLayoutGray;
    public RecyclerView sortRecycler;
    public ArrayList<SearchSortBean> sortList;
    public SortAdapter sortAdapter;
    public SmartRefreshLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    public ConstraintLayout companySearchLayout;
    /**
     * Sort key of the chosen option; the empty string is the default combined sort and keeps the
     * sort header grey, any other key turns it blue.
     */
    public String sortId = "";
    public ConstraintLayout emptyLayout;
    public CompanySearchAdapter companyAdapter;
    public RecyclerView recyclerView;
    public ArrayList<String> selectedIds = new ArrayList<>();
    public PublishSmartBinding binding;
    public int pageNum = 1;
    /**
     * State of the footer check-all toggle: flipped by follorImg clicks, reset to false when a new
     * company is added, and cleared by a user-picker result if any company is not wholly selected.
     */
    public boolean allSelected = false;
    /**
     * Companies passed in by the caller; initEvents shows them only if the list is non-null and
     * non-empty.
     */
    public ArrayList<CompanyPublishSearchBean.DataBean> selectedCompanies = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = PublishSmartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is supplied here; the content view comes from the view binding set
        // in onCreate.
        return 0;
    }

    @Override
    public void handleIntent(Intent i) {
        // Unchecked cast of the serialized extra; if the extra is absent this becomes null, which
        // initEvents checks before use.
        selectedCompanies = (ArrayList<CompanyPublishSearchBean.DataBean>) i.getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        queryEdit = findViewById(R.id.edit_query);
        UiUtil.focusAndShowKeyboard(this, queryEdit);
        sortLayout = findViewById(R.id.sort_layout);
        sortText = findViewById(R.id.sort_txt);
        sortImage = findViewById(R.id.sort_img);
        sortLayoutGray = findViewById(R.id.sort_layout_gary);
        sortRecycler = findViewById(R.id.sort_reyc);
        //加载空布局
        emptyLayout = findViewById(R.id.ctl_not_val);
        recyclerView = findViewById(R.id.recycler_view);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new CompanySearchAdapter(new ArrayList<>());
        recyclerView.setAdapter(companyAdapter);
        companyAdapter.setPosition(1);
        refreshLayout = findViewById(R.id.bottom);
        loadingView = findViewById(R.id.loading_view);

        companySearchLayout = findViewById(R.id.constraintLayout_company_search);
        // Pull-to-refresh and load-more are both off, so the list changes only through the
        // handlers in this class.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Toggles the sort panel: opening always greys the header, while closing picks grey or
        // blue depending on whether a non-default sortId is active.
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortLayoutGray.getVisibility() == View.GONE) {
                    sortLayoutGray.setVisibility(View.VISIBLE);
                    sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                    sortImage.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortLayoutGray.setVisibility(View.GONE);
                    if (sortId.equals("")) {
                        sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.home_color_not));
                        sortImage.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_grey));
                    } else {
                        sortText.setTextColor(getApplicationContext().getResources().getColor(R.color.sort_color));
                        sortImage.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.condition_down_blue));
                    }
                }
            }
        });

        // Tapping the grey overlay outside the options closes the panel with the same colour rule
        // as the header toggle.
        sortLayoutGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortLayoutGray.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getResources().getColor(R.color.sort_color));
                    sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                }


            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search icon and the bottom title both open the search screen under request code
        // 1000; the picked company arrives in onActivityResult.
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishSmartActivity.this, PublishSmartSearchActivity.class);
                startActivityForResult(intent, 1000);
            }
        });
        binding.bottomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishSmartActivity.this, PublishSmartSearchActivity.class);
                startActivityForResult(intent, 1000);
            }
        });


        // On the keyboard's search action the keyboard is hidden and the typed text is only
        // highlighted in the rows already listed; no new query is made. Returning false lets the
        // default editor action still run.
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    companyAdapter.setHighlight(queryEdit.getText().toString());
                }
                return false;
            }
        });
    }

    @Override
    public void initEvents() {
        initSortOptions();
        //判断是否有已经选择的企业
        if (selectedCompanies != null && selectedCompanies.size() > 0) {
            companyAdapter.setNewData(selectedCompanies);
            companyAdapter.notifyDataSetChanged();
            if (companyAdapter.getData().size() > 0) {
                emptyLayout.setVisibility(View.GONE);
            }
            // Counting rule: a wholly selected company adds its getUserNumber, otherwise a company
            // with at least one picked person adds its person-list size, and a company with
            // neither is not counted. Example: A wholly selected with 12 users, B with 3 picked
            // people, C with none gives 2 companies and 15 people.
            int selectCompanyNum = 0;
            int personNum = 0;
            for (CompanyPublishSearchBean.DataBean dataBean : companyAdapter.getData()) {
                if (dataBean.selectCompanyAll) {
                    selectCompanyNum++;
                    personNum = personNum + dataBean.getUserNumber();
                } else {
                    if (dataBean.getPersonList().size() > 0) {
                        personNum = personNum + dataBean.getPersonList().size();
                        selectCompanyNum++;
                    }
                }
            }
            binding.linSelect.setVisibility(View.VISIBLE);
            binding.follorName.setText("已选企业" + selectCompanyNum + "家，共计" + personNum + "人");
        }


        // Check-all sets or clears selectCompanyAll on every company but leaves each person list
        // untouched. When turned on, the label counts every company and sums their user numbers.
        // When turned off, the loop adds nothing, so the label reads zero companies and zero
        // people.
        binding.follorImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allSelected = !allSelected;
                int personNum = 0;
                for (CompanyPublishSearchBean.DataBean dataBean : companyAdapter.getData()) {
                    if (allSelected) {
                        personNum = personNum + dataBean.getUserNumber();
                        dataBean.selectCompanyAll = true;
                    } else {
                        dataBean.selectCompanyAll = false;
                    }
                    Log.d("===", "===bean.selectCompanyAll==" + dataBean.selectCompanyAll);
                }
                companyAdapter.notifyDataSetChanged();
                if (allSelected) {
                    binding.follorImg.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
                    binding.follorName.setText("已选企业" + companyAdapter.getData().size() + "家，共计" + personNum + "人");
                } else {
                    binding.follorImg.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
                    binding.follorName.setText("已选企业0家，共计" + personNum + "人");
                }

            }
        });
        // Only companies with at least one user open the picker. The row position goes along as
        // "postion", and the result handler uses it to write the picked people back to the same
        // row, so the key name must match on both sides.
        companyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                CompanyPublishSearchBean.DataBean dataBean = (CompanyPublishSearchBean.DataBean) adapter.getData().get(i);
                if (dataBean.getUserNumber() > 0) {
                    CompanyPublishSearchBean.DataBean clickDataBean = (CompanyPublishSearchBean.DataBean) adapter.getData().get(i);
                    Intent intent = new Intent(PublishSmartActivity.this.getBaseContext(), SelectUserActivity.class);
                    intent.putExtra("CompanyId", clickDataBean.getCompanyId());
                    intent.putExtra("companyName", clickDataBean.getCompanyName());
                    intent.putExtra("postion", i);
                    intent.putExtra("selectAll", clickDataBean.selectCompanyAll);
                    intent.putExtra("idList", clickDataBean.getPersonList());
                    startActivityForResult(intent, 1005);

                }

            }

        });

        // Builds the result with the same inclusion rule as the summary: a company is included if
        // it is wholly selected or has at least one picked person. It returns that list as
        // RESULT_OK under "data" and closes. The target class only names the intent; the result
        // goes to whichever activity started this one.
        binding.addColleague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CompanyPublishSearchBean.DataBean> dataBeans = new ArrayList<>();
                for (CompanyPublishSearchBean.DataBean dataBean : companyAdapter.getData()) {
                    if (dataBean.selectCompanyAll) {
                        dataBeans.add(dataBean);
                    } else {
                        if (dataBean.getPersonList().size() > 0) {
                            dataBeans.add(dataBean);

                        }
                    }
                }

                Intent intent = new Intent(PublishSmartActivity.this, PublishContentActivity.class);
                intent.putExtra("data", dataBeans);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Sends the ids of all listed companies, page 1 with size 100, and the sort key. Error and
     * failure callbacks are empty, so on failure the list stays as it was.
     */
    public final void requestCompanySort(String sort) {
        List<String> companyIds = companyAdapter.getData().stream().map(CompanyPublishSearchBean.DataBean::getCompanyId).collect(Collectors.toList());
        PublishModle.getInstance().getCompanyListSort(companyIds, 1, 100, sort, new ModelCallback<BaseListBean>() {
            @Override
            public void onSuccess(BaseListBean data) {
                // Rebuilds the list in server order by pairing each returned item with the local
                // bean whose company id equals it, so each bean keeps its selection state.
                // Example: local A, B, C with a reply of C, A gives C, A. B is dropped because no
                // returned item matches it.
                List<CompanyPublishSearchBean.DataBean> newCompanyList = new ArrayList<>();

                data.getData().forEach(companyId -> companyAdapter.getData().forEach(company -> {
                    if (companyId.equals(company.getCompanyId())) {
                        newCompanyList.add(company);
                    }
                }));

                companyAdapter.setNewData(newCompanyList);
                companyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * 排序列表
     */
    public final void initSortOptions() {
        sortList = new ArrayList<>();
        sortList.add(new SearchSortBean("综合排序", ""));
        sortList.add(new SearchSortBean("成立日期从早到晚", "regTime_asc"));
        sortList.add(new SearchSortBean("成立日期从晚到早", "regTime_desc"));
        sortList.add(new SearchSortBean("注册资本从大到小", "regCapital_desc"));
        sortList.add(new SearchSortBean("注册资本从小到大", "regCapital_asc"));
        sortAdapter = new SortAdapter(sortList);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        sortRecycler.setAdapter(sortAdapter);
        sortAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sorting needs a logged-in user: with no stored user id, the login prompt is
                // shown and nothing else changes.
                if (ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "").equals("")) {
                    LoginHelper.showOneKeyLogin(PublishSmartActivity.this, true);
                    return;
                }
                // This colour is final only for non-default keys; the branch after the request
                // sets grey again when the default option was picked.
                sortText.setTextColor(getResources().getColor(R.color.sort_color));
                sortId = sortList.get(position).getSortId();
                sortText.setText(sortList.get(position).getSortName());
                sortAdapter.setSelectedSortId(sortList.get(position).getSortId());
                sortAdapter.notifyDataSetChanged();

                // The request goes out even for the empty default key. The panel closes right away
                // without waiting for the reply.
                requestCompanySort(sortId);
                sortLayoutGray.setVisibility(View.GONE);
                if (sortId.equals("")) {
                    sortText.setTextColor(getResources().getColor(R.color.home_color_not));
                    sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_grey));
                } else {
                    sortText.setTextColor(getResources().getColor(R.color.sort_color));
                    sortImage.setImageDrawable(getResources().getDrawable(R.drawable.condition_down_blue));
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither branch checks resultCode; each depends only on the request code and a non-null
        // data intent.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 brings back one company from search. It is added only if no listed company
        // has the same id; TextUtils.equals also treats two null ids as equal.
        if (requestCode == 1000 && data != null) {
            CompanyPublishSearchBean.DataBean dataBean = (CompanyPublishSearchBean.DataBean) data.getSerializableExtra("data");
            boolean isAlreadyExist = false;
            for (int i = 0; i < companyAdapter.getData().size(); i++) {
                if (TextUtils.equals(companyAdapter.getData().get(i).getCompanyId(), dataBean.getCompanyId())) {
                    isAlreadyExist = true;
                    break;
                }
            }
            //没有的话
            if (!isAlreadyExist) {
                // The bean is appended straight to the adapter's backing list, so
                // notifyDataSetChanged is needed to show the new row.
                companyAdapter.getData().add(dataBean);
                companyAdapter.notifyDataSetChanged();
                //数据不为空时，显示，为空时隐藏
                if (companyAdapter.getData().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    binding.linSelect.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // Summary is recounted with the same rule as in initEvents. The check-all toggle
                // is then reset to off, since the list now holds a company the toggle did not
                // cover.
                int selectCompanyNum = 0;
                int personNum = 0;
                for (CompanyPublishSearchBean.DataBean bean : companyAdapter.getData()) {
                    if (bean.selectCompanyAll) {
                        selectCompanyNum++;
                        personNum = personNum + bean.getUserNumber();
                    } else {
                        if (bean.getPersonList().size() > 0) {
                            personNum = personNum + bean.getPersonList().size();
                            selectCompanyNum++;
                        }
                    }
                }

                binding.follorName.setText("已选企业" + selectCompanyNum + "家，共计" + personNum + "人");
                allSelected = false;
                binding.follorImg.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
            }
        }

        // Request 1005 carries the picked people and the whole-company flag for one row. The
        // position defaults to 0 when the extra is missing.
        if (requestCode == 1005 && data != null) {
            int postion = data.getIntExtra("postion", 0);
            ArrayList list = (ArrayList) data.getSerializableExtra("data");
            companyAdapter.getData().get(postion).setPersonList(list);
            boolean selectAll = data.getBooleanExtra("selectAll", false);
            companyAdapter.getData().get(postion).selectCompanyAll = selectAll;

            int selectCompanyNum = 0;
            int personNum = 0;
            // In this loop allSelected can only be cleared, never set. It stays true only if
            // check-all was on and every company is still wholly selected. Example: check-all on
            // with 3 companies, then unticking the whole-company flag for one in the picker turns
            // the toggle off and shows counts from the per-company rule.
            for (CompanyPublishSearchBean.DataBean bean : companyAdapter.getData()) {
                if (bean.selectCompanyAll) {
                    selectCompanyNum++;
                    personNum = personNum + bean.getUserNumber();
                } else {
                    allSelected = false;
                    if (bean.getPersonList().size() > 0) {
                        personNum = personNum + bean.getPersonList().size();
                        selectCompanyNum++;
                    }
                }
            }
            // With check-all still on, every company counts, so the adapter size is shown instead
            // of the counted number.
            if (allSelected) {
                binding.follorImg.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
                binding.follorName.setText("已选企业" + companyAdapter.getData().size() + "家，共计" + personNum + "人");
            } else {
                binding.follorImg.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
                binding.follorName.setText("已选企业" + selectCompanyNum + "家，共计" + personNum + "人");
            }

            // The adapter is refreshed after the row's person list and flag change so that row
            // redraws with its new selection.
            companyAdapter.notifyDataSetChanged();
            Log.d("====", "====list==" + list);
            Log.d("====", "====postion==" + postion);
        }
    }
}
