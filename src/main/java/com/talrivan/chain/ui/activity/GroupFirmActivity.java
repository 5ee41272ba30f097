/*
 * Screen for searching an organisation's members by keyword and choosing some of them to bring
 * into a group. Typing in the box, or tapping a suggestion, calls searchFirms. That method
 * requests the first page and installs the pull-to-refresh and load-more handlers that page
 * through the same results. Tapping a member toggles it in selectedFirms, and updateSelection then
 * redraws the bottom strip and the count on the confirm button. The confirm button hands
 * selectedFirms to AddColleagueClick, and selectedCardIds is the shared set that the card dialog
 * helpers fill and clear.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import app.adapter.BottomFirmAdapter;
import app.adapter.GroupMemberSelectAdapter;
import app.adapter.SearchFirmAdapter;
import app.adapter.SearchFirmAdapter2;
import com.talrivan.chain.base.BaseActivity;
import app.util.InputValidator;
import app.util.KeyboardUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.EntAssoListByKeywordBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.stream.Collectors;

public class GroupFirmActivity extends BaseActivity {
    public TextView topTitle;
    public ImageView backButton;
    public ViewGroup titleBar;
    public ImageView clearSearchButton;

    public RecyclerView memberRecycler;
    public RecyclerView searchRecycler;
    public RecyclerView selectedRecycler;

    public SearchFirmAdapter searchAdapter;
    public SearchFirmAdapter2 memberAdapter;
    public BottomFirmAdapter selectedAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Page last requested, counted from 1. searchFirms and refresh set it to 1; load more adds one
     * before its request and takes it back on error or failure.
     */
    public int pageIndex = 1;

    public ArrayList<String> memberIds;
    public String imAdmin;
    public String userId;
    /**
     * Organisation id sent with every search request. It and the two values above are read from
     * stored preferences, with an empty string as the default.
     */
    public String orgId;

    public EditText searchEdit;
    public ConstraintLayout myGroupLayout;
    public ConstraintLayout searchLayout;
    public ConstraintLayout emptyLayout;
    public Button addButton;
    public NestedScrollView searchScrollView;
    public boolean fromSuggestion;

    /**
     * The chosen members, read by AddColleagueClick and SendCardClick. updateSelection replaces
     * this field with a new list, so other code must read the field again instead of keeping an
     * earlier reference.
     */
    public ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> selectedFirms
            = new ArrayList<>();

    /**
     * Card ids chosen in the card sheet, held as a set so a card cannot count twice.
     * CardDialogClick clears it when the sheet opens, and both send callbacks clear it after
     * success.
     */
    public HashSet<String> selectedCardIds = new HashSet<>();


    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_firm;
    }

    @Override
    public void initViews() {
        // The group id from the starting intent is fixed into the confirm handler here.
        String groupId = getIntent().getStringExtra("groupid");
        memberIds = getIntent().getStringArrayListExtra("member");

        memberRecycler = findViewById(R.id.list_recyc);
        selectedRecycler = findViewById(R.id.click_recyc);

        addButton = findViewById(R.id.add_colleague);
        RxViewUtil.RxViewOnclick(addButton, new AddColleagueClick(this, groupId));

        refreshLayout = findViewById(R.id.bottom);
        emptyLayout = findViewById(R.id.not_search);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        titleBar = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        myGroupLayout = findViewById(R.id.my_group_layout);
        clearSearchButton = findViewById(R.id.group_name_close);

        searchEdit = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchEdit);

        searchLayout = findViewById(R.id.search_layout);
        searchScrollView = findViewById(R.id.searchscrollview);

        searchRecycler = findViewById(R.id.search_recycler);
        searchAdapter = new SearchFirmAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchRecycler.setLayoutManager(manager);
        searchRecycler.setAdapter(searchAdapter);
        // Tapping a suggestion row copies its label into the box and shows the result list in
        // place of the suggestions.
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                fromSuggestion = true;
                String recommondKeyword = ((EntAssoListByKeywordBean.DataBean.DocsBean) baseQuickAdapter.getData().get(i)).getLabel();
                searchEdit.setText(recommondKeyword);
                // Puts the caret after the last character of the inserted label.
                searchEdit.setSelection(recommondKeyword.length());
                refreshLayout.setVisibility(View.VISIBLE);
                searchScrollView.setVisibility(View.GONE);
                // The setText above already fires the text watcher, which calls searchFirms with
                // the trimmed text. This call sends one more request for the same keyword, and the
                // reply check in searchFirms accepts both replies while the box is unchanged.
                searchFirms(recommondKeyword);
            }
        });

        imAdmin = ShareUtils.getString(this, ConstantUtil.USER_IMADMIN, "");
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        orgId = ShareUtils.getString(this, ConstantUtil.ID, "");
        // The member list adapter gets the group id and group name from the intent.
        memberAdapter = new SearchFirmAdapter2(
                groupId,
                getIntent().getStringExtra("groupname")
        );
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.setAdapter(memberAdapter);

        memberAdapter.setListener(new SearchFirmAdapter2.ImUserClickListener() {
            @Override
            public void onImUserClick(SearchFirmBean.DataBean.RecordsBean.ImUsersBean imUserBean, GroupMemberSelectAdapter adapter) {
                // Membership is decided by account id, so a different bean object with the same
                // account id as a chosen user toggles that user off.
                if (selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList()).
                        contains(imUserBean.getUserAccountId())) {
                    // Removing through the iterator avoids a concurrent modification error and
                    // drops every entry with that id, not only the first. For example, [A, B] and
                    // a tap on B give [A]; a second tap gives [A, B].
                    Iterator<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> iterator = selectedFirms.iterator();
                    while (iterator.hasNext()) {
                        SearchFirmBean.DataBean.RecordsBean.ImUsersBean user = iterator.next();
                        if (user.getUserAccountId().equals(imUserBean.getUserAccountId())) {
                            iterator.remove();
                        }
                    }
                } else {
                    selectedFirms.add(imUserBean);
                }
                // The adapter passed in is the one that drew the tapped row, so that row is
                // redrawn before the strip and button update.
                adapter.notifyDataSetChanged();
                updateSelection();
            }
        });
    }

    @Override
    public void initEvents() {
        // Uses the views found in initViews, so initViews must have run first.
        topTitle.setText("添加并搜索企业成员");
        intervalTop(titleBar);

        RxViewUtil.RxViewOnclick(backButton, () -> closePage());

        RxViewUtil.RxViewOnclick(clearSearchButton, () -> clearSearch());

        selectedAdapter = new BottomFirmAdapter();

        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);
        // Runs once here, after selectedAdapter exists, to set the button's starting background
        // and label.
        updateSelection();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, whether a keystroke or a programmatic setText, starts a new search
                // with the trimmed text. Replies can come back out of order, and the check in
                // searchFirms handles that.
                String keyword = searchEdit.getText().toString().trim();
                searchFirms(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // Only the search action hides the keyboard and the suggestion panel.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的事情
                    //隐藏软件盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS
                            );
                    searchScrollView.setVisibility(View.GONE);
                }
                // Returning false leaves the event unconsumed, so the default handling still runs.
                return false;
            }
        });

        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Removes the tapped bean from the selection by equals, then refreshes the strip,
                // the button and the member rows so their marks match.
                selectedFirms.remove(baseQuickAdapter.getData().get(i));
                updateSelection();
                memberAdapter.notifyDataSetChanged();
            }
        });
    }

    private void closePage() {
        KeyboardUtil.hideKeyboard(this);
        finish();
    }

    private void clearSearch() {
        // Setting empty text fires the text watcher, and the search reply for the empty box clears
        // the member list.
        searchEdit.setText("");
    }

    public final void updateSelection() {
        // Duplicates are dropped by the beans' equals, and the field is pointed at the new list,
        // which the bottom adapter then shows.
        selectedFirms = (ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean>) selectedFirms.stream().distinct().collect(Collectors.toList());
        selectedAdapter.setNewData(selectedFirms);
        selectedAdapter.notifyDataSetChanged();
        // For example, three chosen members give the blue background and the base label followed
        // by "·3"; no chosen members give the other background and the base label alone.
        if (selectedFirms.size() > 0) {
            addButton.setBackground(getApplicationContext().getResources()
                    .getDrawable(R.drawable.corner_blues));
            addButton.setText("确定·" + selectedFirms.size());
        } else {
            addButton.setBackground(getApplicationContext().getResources()
                    .getDrawable(R.drawable.corner_notblue));
            addButton.setText("确定");
        }
    }

    /**
     * Each call starts a new search. The first request always asks for page 1 with 10 rows, and
     * each call replaces the refresh and load-more handlers so they capture this keyword.
     */
    public void searchFirms(String keyword) {
        fromSuggestion = false;
        pageIndex = 1;
        HttpGetMessage.getInstance().searchent("1", "10", orgId,
                keyword, new ModelCallback<SearchFirmBean>() {
                    @Override
                    public void onSuccess(SearchFirmBean searchFirmBean) {
                        // A reply for a keyword that is no longer in the box is dropped. A reply for
                        // the cleared box empties the list.
                        if (!keyword.equals(searchEdit.getText().toString().trim())) {
                            return;
                        }
                        if (searchEdit.getText().toString().trim().equals("")) {
                            memberAdapter.setNewData(null);
                        } else {
                            memberAdapter.setKeyword(keyword);
                            memberAdapter.setNewData(searchFirmBean.getData().getRecords());
                            memberAdapter.notifyDataSetChanged();
                            searchFirmBean.getData().getRecords().iterator();
                            // An empty result swaps the list for the empty view.
                            if (searchFirmBean.getData().getRecords().size() > 0) {
                                showResultList(true);
                            } else {
                                showResultList(false);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // An error or failure also shows the empty view, with no message shown,
                        // unlike in the refresh and load-more handlers.
                        showResultList(false);
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        showResultList(false);
                    }
                });

        // Pull-to-refresh reloads page 1 with the box's current text, while the highlight keyword
        // is the one captured when this listener was installed.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新下拉
            @Override
            public void onRefresh(
                    RefreshLayout layout
            ) {
                pageIndex = 1;
                HttpGetMessage.getInstance()
                        .searchent(pageIndex + "", "10", orgId,
                                searchEdit.getText().toString(),
                                new ModelCallback<SearchFirmBean>() {
                                    @Override
                                    public void onSuccess(SearchFirmBean searchFirmBean) {
                                        // Ends the refresh animation after a 100 ms delay.
                                        refreshLayout.finishRefresh(100);
                                        memberAdapter.setKeyword(keyword);
                                        memberAdapter.setNewData(searchFirmBean.getData().getRecords());
                                        memberAdapter.notifyDataSetChanged();
                                        if (searchFirmBean.getData().getRecords().size() > 0) {
                                            showResultList(true);
                                        } else {
                                            showResultList(false);
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        ToastUtil.toastLongMessage(errorMessage);
                                        showResultList(false);
                                        // Passing false marks the refresh as failed.
                                        refreshLayout.finishRefresh(false);
                                    }

                                    @Override
                                    public void onFailure(String failureMessage) {
                                        ToastUtil.toastLongMessage(failureMessage);
                                        showResultList(false);
                                        refreshLayout.finishRefresh(false);
                                    }
                                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //刷新加载
            @Override
            public void onLoadMore(
                    RefreshLayout refreshLayout
            ) {
                // The page number goes up before the request. After page 1, the first load more
                // asks for page 2; an error sets the index back to 1, so a retry asks for page 2
                // again.
                pageIndex++;
                HttpGetMessage.getInstance()
                        .searchent(pageIndex + "", "10", orgId, searchEdit.getText().toString(),
                                new ModelCallback<SearchFirmBean>() {

                                    @Override
                                    public void onSuccess(SearchFirmBean searchFirmBean) {
                                        // A null or empty page reports that there is no more data.
                                        // Rows from a non-empty page are appended after the
                                        // current rows.
                                        if (searchFirmBean.getData().getRecords() != null && searchFirmBean.getData().getRecords().size() > 0) {
                                            refreshLayout.finishLoadMore();
                                            memberAdapter.setKeyword(keyword);
                                            memberAdapter.addData(searchFirmBean.getData().getRecords());
                                            memberAdapter.notifyDataSetChanged();
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        pageIndex--;
                                        ToastUtil.toastLongMessage(errorMessage);
                                        refreshLayout.finishLoadMore();
                                    }

                                    @Override
                                    public void onFailure(String failureMessage) {
                                        pageIndex--;
                                        ToastUtil.toastLongMessage(failureMessage);
                                        refreshLayout.finishLoadMore();
                                    }
                                });
            }
        });

    }

    /**
     * true shows the result list and hides the empty view; false does the reverse.
     */
    public void showResultList(boolean b) {
        if (b) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen redraws both lists and runs updateSelection again, so selection
        // changes made in the meantime are shown.
        memberAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
        updateSelection();
    }
}
