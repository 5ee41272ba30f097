/*
 * Shows the members of one organization and lets the user check any of them, then returns the
 * checked people to the calling screen. handleIntent reads the caller's prior selection, initViews
 * binds the views and their listeners, and initEvents sets the title and runs the first load.
 * initEvents uses views bound in initViews, so initViews must run first. Selection lives as a flag
 * on each adapter item, and the listeners share pageNumber, relationFilter, totalCount and the
 * search text. Every list request uses the same model call with page size 1000.
 */
package com.talrivan.chain.ui.activity.publish;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.bean.SearchPersonBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter2.SearchPersonAdapter;
import app.util.InputValidator;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class SelectUserActivity extends BaseActivity {
    public SmartRefreshLayout refreshLayout;
    public Button addColleagueButton;
    public ConstraintLayout notSearchLayout;
    public SearchPersonAdapter adapter;
    public EditText searchEdit;
    public TextView searchButton, selectAllText, selectedCountText;
    /**
     * One-based page of the last request. Search, tag taps, the close icon and pull-to-refresh
     * reset it to 1; load-more raises it by one.
     */
    public int pageNumber = 1;
    public String companyName, companyId;
    public ViewGroup topTitleBar;
    public ImageView selectAllImage, topReturnView, groupNameCloseView;
    public TextView titleView, friendTagView, watchedTagView;
    public HashSet<String> selectedIds = new HashSet<>();
    /**
     * Read from the incoming intent and sent back unchanged with the result.
     */
    public int position;
    /**
     * Server total from the last non-empty first-page load or refresh. An empty result leaves the
     * old value, and the select-all state and the confirm extra compare against it.
     */
    public int totalCount = 0;
    /**
     * Set by the caller's extra, by toggleSelectAll and cleared by refresh. It checks every record
     * only on the first non-empty load.
     */
    public boolean selectAll;
    /**
     * People checked on an earlier visit. They are matched by userId only during the first
     * non-empty load, and later reloads do not use them again.
     */
    public ArrayList<SearchPersonBean.DataBean.RecordsBean> selectedUsers =
            new ArrayList<>();
    /**
     * Starts null and takes "", "isFriend", "isBeingAttentioned" or both joined with a comma. It
     * is sent with every request.
     */
    public String relationFilter;
    /**
     * Cleared only after a non-empty first load, so if that load is empty the prior selection is
     * restored on the next non-empty one.
     */
    public boolean firstLoad = true;
    public AVLoadingIndicatorView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_user;
    }

    @Override
    public void handleIntent(Intent intent) {
        companyName = intent.getStringExtra("companyName");
        companyId = intent.getStringExtra("CompanyId");
        // The key "postion" must match the key the confirm handler writes back.
        position = intent.getIntExtra("postion", 0);
        selectAll = intent.getBooleanExtra("selectAll", false);
        // The cast requires the caller to put an ArrayList of RecordsBean under "idList".
        this.selectedUsers =
                (ArrayList<SearchPersonBean.DataBean.RecordsBean>) intent.getSerializableExtra("idList");
    }

    @Override
    public void initEvents() {
        titleView.setText(companyName);
        intervalTop(topTitleBar);
        RxViewUtil.RxViewOnclick(topReturnView, this::onBackClicked);
        // The first load runs here, after initViews has bound searchEdit, loadingView and the
        // adapter that loadUsers touches.
        this.loadUsers();

        // Confirm sends only the checked items that are loaded in the adapter, along with the
        // original position, then closes with RESULT_OK.
        RxViewUtil.RxViewOnclick(addColleagueButton, 4, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                ArrayList<SearchPersonBean.DataBean.RecordsBean> arrayList =
                        collectSelectedUsers();
                Intent intent = new Intent(SelectUserActivity.this,
                        PublishOrientActivity.class);
                intent.putExtra("postion", position);
                intent.putExtra("data", arrayList);
                // The selectAll extra is added only on an exact match. For example, with a total
                // of 12 and 12 checked it is added; with 11 checked it is left out.
                if (totalCount == arrayList.size()) {
                    intent.putExtra("selectAll", true);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The select-all image works as the toggle button. The text beside it only changes its
        // label.
        RxViewUtil.RxViewOnclick(selectAllImage, this::toggleSelectAll);
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        selectAllImage = findViewById(R.id.follor_img);
        selectAllText = findViewById(R.id.follor_name);
        notSearchLayout = findViewById(R.id.not_search);
        refreshLayout = findViewById(R.id.bottom);
        notSearchLayout = findViewById(R.id.not_search);
        // The header and footer let pull-to-refresh and load-more work. Their listeners are set
        // further down in this method.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        groupNameCloseView = findViewById(R.id.group_name_close);
        searchEdit = findViewById(R.id.group_search);
        searchButton = findViewById(R.id.tv_search);
        InputValidator.applyInputFilters(searchEdit);
        topTitleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        topReturnView = findViewById(R.id.top_return);
        friendTagView = findViewById(R.id.tag_friend);
        watchedTagView = findViewById(R.id.tag_watched);
        addColleagueButton = findViewById(R.id.add_colleague);
        selectedCountText = findViewById(R.id.tv_text);
        RecyclerView recyclerView = findViewById(R.id.list_recyc);
        adapter = new SearchPersonAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Clearing the search keeps the current relation filter and reloads page 1 with an empty
        // keyword.
        groupNameCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                pageNumber = 1;
                loadUsers();
            }
        });
        // The friend tag adds or removes only its own part of the filter and keeps the watched
        // part. For example, "isBeingAttentioned" becomes "isFriend,isBeingAttentioned" and turns
        // the tag blue.
        friendTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals is false for the initial null filter, so a first tap falls
                // through to the last branch and sets "isFriend".
                if (TextUtils.equals(relationFilter, "isFriend")) {
                    friendTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                    friendTagView.setBackgroundResource(R.drawable.firm_corner_while);
                    relationFilter = "";
                } else if (TextUtils.equals(relationFilter, "isFriend,isBeingAttentioned")) {
                    friendTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                    friendTagView.setBackgroundResource(R.drawable.firm_corner_while);
                    relationFilter = "isBeingAttentioned";
                } else if (TextUtils.equals(relationFilter, "isBeingAttentioned")) {
                    relationFilter = "isFriend,isBeingAttentioned";
                    friendTagView.setTextColor(getBaseContext().getColor(R.color.color_0659E6));
                    friendTagView.setBackgroundResource(R.drawable.firm_corner_while_select);
                } else {
                    relationFilter = "isFriend";
                    friendTagView.setTextColor(getBaseContext().getColor(R.color.color_0659E6));
                    friendTagView.setBackgroundResource(R.drawable.firm_corner_while_select);
                }
                pageNumber = 1;
                loadUsers();
            }
        });
        // This mirrors the friend tag: "isFriend" plus a tap gives "isFriend,isBeingAttentioned",
        // and tapping again gives "isFriend" back.
        watchedTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(relationFilter, "isBeingAttentioned")) {
                    watchedTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                    watchedTagView.setBackgroundResource(R.drawable.firm_corner_while);
                    relationFilter = "";
                } else if (TextUtils.equals(relationFilter, "isFriend,isBeingAttentioned")) {
                    watchedTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                    watchedTagView.setBackgroundResource(R.drawable.firm_corner_while);
                    relationFilter = "isFriend";
                } else if (TextUtils.equals(relationFilter, "isFriend")) {
                    relationFilter = "isFriend,isBeingAttentioned";
                    watchedTagView.setTextColor(getBaseContext().getColor(R.color.color_0659E6));
                    watchedTagView.setBackgroundResource(R.drawable.firm_corner_while_select);
                } else {
                    relationFilter = "isBeingAttentioned";
                    watchedTagView.setTextColor(getBaseContext().getColor(R.color.color_0659E6));
                    watchedTagView.setBackgroundResource(R.drawable.firm_corner_while_select);
                }
                pageNumber = 1;
                loadUsers();
            }
        });
        UiUtil.focusAndShowKeyboard(this, searchEdit);
        // A child click flips that row's checked flag, then redraws the list and recomputes the
        // count, the select-all state and the confirm button.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                SearchPersonBean.DataBean.RecordsBean item =
                        (SearchPersonBean.DataBean.RecordsBean) baseQuickAdapter.getData().get(i);
                item.setIsclick(!item.isIsclick());
                adapter.notifyDataSetChanged();
                refreshSelectionUi();
            }
        });
        // Pull-to-refresh keeps the keyword but clears both tags and selectAll. It does not
        // restore an earlier selection, because the new records replace the checked ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                String key = searchEdit.getText().toString().trim();
                pageNumber = 1;
                relationFilter = "";
                selectAll = false;
                friendTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                friendTagView.setBackgroundResource(R.drawable.firm_corner_while);
                watchedTagView.setTextColor(getBaseContext().getColor(R.color.color_1f2329));
                watchedTagView.setBackgroundResource(R.drawable.firm_corner_while);
                // The same model call is made from loadUsers and load-more. Here the page number
                // is always "1".
                PublishModle.getInstance().getUserListByOrgIdExcludeMyselfForApp("" + pageNumber, "1000",
                        key, companyId, relationFilter, new ModelCallback<SearchPersonBean>() {
                            @Override
                            public void onSuccess(SearchPersonBean searchGroupCompanyAndPersonData) {
                                refreshLayout.finishRefresh(100);
                                // An empty result hides the list, shows the empty layout, and
                                // leaves totalCount and the adapter data as they were.
                                if (searchGroupCompanyAndPersonData.getData().getRecords().size() > 0) {
                                    totalCount = searchGroupCompanyAndPersonData.getData().getTotal();
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    notSearchLayout.setVisibility(View.GONE);
                                    adapter.setNewData(searchGroupCompanyAndPersonData.getData().getRecords());
                                    adapter.notifyDataSetChanged();
                                    refreshSelectionUi();
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                    notSearchLayout.setVisibility(View.VISIBLE);

                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                refreshLayout.finishRefresh(false);
                            }

                            @Override
                            public void onFailure(String failMsg) {
                                refreshLayout.finishRefresh(false);
                            }
                        });

            }
        });
        // Load-more appends the next page under the current keyword and filter, without resetting
        // selection flags on rows already shown.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is raised before the request, and both error callbacks undo it.
                pageNumber = pageNumber + 1;
                String key = searchEdit.getText().toString().trim();
                PublishModle.getInstance().getUserListByOrgIdExcludeMyselfForApp("" + pageNumber, "1000",
                        key, companyId, relationFilter, new ModelCallback<SearchPersonBean>() {
                            @Override
                            public void onSuccess(SearchPersonBean searchGroupCompanyAndPersonData) {
                                // An empty page is passed to the layout through c(). A non-empty
                                // page is appended to the adapter through addData().
                                if (searchGroupCompanyAndPersonData.getData().getRecords().size() > 0) {
                                    adapter.addData(searchGroupCompanyAndPersonData.getData().getRecords());
                                    adapter.notifyDataSetChanged();
                                    layout.finishLoadMore();
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    notSearchLayout.setVisibility(View.GONE);
                                } else {
                                    // This stops further load-more until loadUsers calls
                                    // setNoMoreData(false).
                                    layout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Rolling back means a retry asks for the same page. For example,
                                // if page 2 fails, the page returns to 1 and the next pull asks
                                // for 2 again.
                                pageNumber--;
                                layout.finishLoadMore();
                            }

                            @Override
                            public void onFailure(String failMsg) {
                                pageNumber--;
                                layout.finishLoadMore();
                            }
                        });

            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber = 1;
                loadUsers();
            }
        });
        // Only the keyboard search action triggers a load. Other actions are ignored.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    pageNumber = 1;
                    loadUsers();//搜索逻辑
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void onBackClicked() {
        finish();
    }

    /**
     * If every loaded item is checked, all are unchecked; otherwise all are checked. An empty list
     * counts as all checked under allMatch, so it takes the uncheck branch.
     */
    private void toggleSelectAll() {
        if (adapter.getItems().stream().allMatch(item -> item.isIsclick())) {
            adapter.getItems().forEach(item -> item.setIsclick(false));
            selectAllImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
            selectAll = false;
        } else {
            adapter.getItems().forEach(item -> item.setIsclick(true));
            selectAll = true;
            selectAllImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
        }
        adapter.notifyDataSetChanged();
        refreshSelectionUi();
    }

    /**
     * The result holds the checked items in adapter order, covering only the pages loaded so far.
     */
    public final ArrayList collectSelectedUsers() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(adapter.getItems().stream().filter(item -> item.isIsclick()).collect(Collectors.toList()));
        return arrayList;
    }

    /**
     * This replaces the adapter data with the page for pageNumber, using the trimmed search text
     * and relationFilter. The loading indicator shows until any callback fires.
     */
    public final void loadUsers() {
        String key = searchEdit.getText().toString().trim();
        Log.i("alex", "trim--" + key);
        loadingView.show();
        // The trimmed keyword goes to the adapter before the request, so rows from this load are
        // bound with it.
        adapter.setKeyword(key);
        PublishModle.getInstance().getUserListByOrgIdExcludeMyselfForApp("" + pageNumber, "1000",
                key, companyId, relationFilter, new ModelCallback<SearchPersonBean>() {
                    @Override
                    public void onSuccess(SearchPersonBean searchGroupCompanyAndPersonData) {
                        loadingView.hide();
                        if (searchGroupCompanyAndPersonData.getData().getRecords().size() > 0) {
                            totalCount = searchGroupCompanyAndPersonData.getData().getTotal();
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                            // This re-enables load-more after an earlier empty page ended it.
                            refreshLayout.setNoMoreData(false);
                            adapter.setNewData(searchGroupCompanyAndPersonData.getData().getRecords());
                            adapter.notifyDataSetChanged();
                            // The prior selection is applied only once. After that, reloads show
                            // the server records with the checked flags they arrive with.
                            if (firstLoad) {
                                firstLoad = false;
                                if (selectAll) {
                                    searchGroupCompanyAndPersonData.getData().getRecords().forEach(bean -> bean.setIsclick(true));
                                    adapter.notifyDataSetChanged();
                                    refreshSelectionUi();
                                } else if (selectedUsers.size() > 0) {
                                    // Each record is checked if its userId equals one in
                                    // selectedUsers. For example, with 50 records and 3 prior
                                    // picks this runs 150 comparisons.
                                    searchGroupCompanyAndPersonData.getData().getRecords().forEach(bean -> markIfSelected(bean));
                                    adapter.notifyDataSetChanged();
                                    refreshSelectionUi();
                                }
                            }
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            notSearchLayout.setVisibility(View.VISIBLE);

                        }
                    }

                    // This only sets flags to true and never clears one, so a record already
                    // checked stays checked.
                    private void markIfSelected(SearchPersonBean.DataBean.RecordsBean bean) {
                        selectedUsers.forEach(item -> {
                            if (TextUtils.equals(bean.getUserId(), item.getUserId())) {
                                bean.setIsclick(true);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMsg) {

                        loadingView.hide();

                    }

                    @Override
                    public void onFailure(String failMsg) {

                        loadingView.hide();

                    }
                });
    }

    /**
     * The select-all label and image show their selected form only when the checked count equals
     * totalCount. For example, with 30 loaded, 30 checked and a total of 30, they switch; with 29
     * checked, they do not.
     */
    public final void refreshSelectionUi() {
        List<SearchPersonBean.DataBean.RecordsBean> selectedList =
                collectSelectedUsers();
        selectAllText.setText("全选");
        // totalCount is the server total, so when not every page is loaded the selected form
        // cannot appear even if all loaded rows are checked.
        if (selectedList.size() == totalCount) {
            selectAllText.setText("取消全选");
            selectAllImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_selected));
        } else {
            selectAllText.setText("全选");
            selectAllImage.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.check_box_unselected));
        }
        // Confirm is enabled and blue only while at least one person is checked. The count text
        // updates the same way in both branches.
        if (selectedList.size() > 0) {
            selectedCountText.setText("已选" + selectedList.size() + "人");
            addColleagueButton.setBackgroundResource(R.drawable.corner_blue);
            addColleagueButton.setTextColor(Color.parseColor("#ffffff"));
            addColleagueButton.setEnabled(true);
        } else {
            selectedCountText.setText("已选" + selectedList.size() + "人");
            addColleagueButton.setBackgroundResource(R.drawable.shape_fff5f7fa_8dp);
            addColleagueButton.setEnabled(false);
            addColleagueButton.setTextColor(Color.parseColor("#FF1D2129"));
        }
    }
}
