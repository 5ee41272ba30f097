/*
 * Shows one company's page: a header built from the company record passed in the "firm" extra, its
 * full member list, and a paged search over its members that calls searchEntMembers with a page
 * size of 10. initViews must run before initEvents, because initEvents reads the views and the
 * search adapter that initViews assigns. Either list can start a friend request. The applyAdapter
 * field remembers which list started it, so the click event that comes back marks the row in that
 * same list.
 */
package com.talrivan.chain.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;

import app.adapter.FirmSearchAdapter2;
import app.event.ClickEvent;
import app.util.InputValidator;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The public view fields are assigned once in initViews or initEvents and are then shared by every
 * listener below.
 */
public class AddFriendAllActivity extends BaseActivity {
    /**
     * One-based page number of the member search. A new search and a pull-to-refresh both reset it
     * to 1, and load-more advances it.
     */
    public int page;

    public ViewGroup topBar;

    public TextView topTitle;

    public ImageView topReturn;

    public TextView peopleNum;

    public EditText searchEdit;

    public RecyclerView searchRecycler;

    public ConstraintLayout notSearchLayout;

    public SmartRefreshLayout refreshLayout;

    /**
     * Company record read from the intent in initEvents. Every request uses its company id, and
     * its member list fills friendAdapter.
     */
    public SearchFirmBean.DataBean.RecordsBean firm;

    public ImageView clearButton;

    /**
     * Holds search results, which a new search or a refresh replaces and load-more extends.
     */
    public FirmSearchAdapter2 searchAdapter;

    /**
     * Holds the full member list from firm, which is set once and is not paged.
     */
    public FirmSearchAdapter2 friendAdapter;

    /**
     * Stays null until a send_card tap on a row with status 0 sets it to the adapter that row
     * belongs to. onClickEvent then updates that adapter.
     */
    private FirmSearchAdapter2 applyAdapter;

    @Override
    public int getLayoutId() {
        // Layout that must contain every id looked up in initViews and initEvents.
        return R.layout.activity_add_friend_all;
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        // Only APPLY_ADD_FRIENF is handled here, and all other event types go to the base class
        // alone.
        if (event.type == ClickEvent.EventType.APPLY_ADD_FRIENF){
            // The event data must be the Integer row index that was put in the "position" extra,
            // or the cast throws.
            int position = (Integer) event.data;
            // If no request was started from this page, applyAdapter is still null and the index
            // is applied to friendAdapter.
            FirmSearchAdapter2 target = applyAdapter != null ? applyAdapter : friendAdapter;
            ((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) target.getData().get(position)).setStatus(2);
            target.notifyDataSetChanged();
        }
    }


    @Override
    public void initViews() {
        topBar =  findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        peopleNum = findViewById(R.id.people_num);
        searchEdit = findViewById(R.id.group_search);
        // Adds the input filters from InputValidator to the search box before any listener is
        // attached.
        InputValidator.applyInputFilters(searchEdit);
        searchRecycler = findViewById(R.id.list_recyc);
        notSearchLayout = findViewById(R.id.not_search);
        refreshLayout = findViewById(R.id.bottom);
        // The header and footer enable the pull-to-refresh and load-more gestures handled in
        // initEvents.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        searchAdapter = new FirmSearchAdapter2();
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        clearButton = findViewById(R.id.group_name_close);

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        // Every later use of firm dereferences it without a check, so the extra must be present
        // and must be a RecordsBean.
        firm = (SearchFirmBean.DataBean.RecordsBean) getIntent().getSerializableExtra("firm");
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed text from the field instead of s, so text made only of spaces
                // counts as empty.
                String content = searchEdit.getText().toString().trim();
                if (!content.equals("")){
                    clearButton.setVisibility(View.VISIBLE);
                    searchAdapter.setKeyword(content);
                    // Restarts paging so that a later load-more asks for page 2 of the new
                    // keyword.
                    page = 1;
                    // Captures the keyword this request was sent for, so the reply can be checked
                    // against the text current when it arrives.
                    final String query = content;
                    HttpGetMessage.getInstance().searchEntMembers("1","10",content,firm.getCompanyId(),
                            new ModelCallback<SearchGroupListBean>() {
                        @Override
                        public void onSuccess(SearchGroupListBean data) {
                            // Re-reads the box because the text may have changed while the request
                            // was in flight.
                            String content = searchEdit.getText().toString().trim();
                            // If the user has cleared the box, the reply is dropped and the
                            // results area stays hidden.
                            if (content.equals("")){
                                searchAdapter.setKeyword("");
                                refreshLayout.setVisibility(View.GONE);
                            }else if (content.equals(query)) {
                                // With at least one hit the result list is shown. With none, the
                                // not-found layout is shown in its place.
                                if (data.getData().getRecords().size() >0){
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    notSearchLayout.setVisibility(View.GONE);
                                    searchAdapter.setNewData(data.getData().getRecords());
                                    searchAdapter.notifyDataSetChanged();
                                }else {
                                    refreshLayout.setVisibility(View.GONE);
                                    notSearchLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                }else {
                    // An empty box hides the clear button and both the result list and the
                    // not-found layout, and no request is sent.
                    clearButton.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    notSearchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty content, which hides the
                // results.
                searchEdit.setText("");
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key hides the keyboard, because typing already runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(AddFriendAllActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action to the default editor handling.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout layout) {
                // Refresh repeats the current keyword from page 1 and replaces the list rather
                // than appending.
                String content = searchEdit.getText().toString().trim();
                page = 1;
                HttpGetMessage.getInstance().searchEntMembers(page+"","10",content,firm.getCompanyId(),
                        new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean data) {
                        // Ends the refresh animation after 100 ms before showing the results.
                        refreshLayout.finishRefresh(100);
                        if (data.getData().getRecords().size() >0){
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                            searchAdapter.setNewData(data.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.setVisibility(View.GONE);
                            notSearchLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors and failures end the refresh as unsuccessful and leave the
                        // current list untouched.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshlayout) {

                // The page number is raised before the request. With page at 1, the request asks
                // for page 2.
                page++;
                String content = searchEdit.getText().toString().trim();
                HttpGetMessage.getInstance().searchEntMembers(page+"","10",content,firm.getCompanyId(),
                        new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean data) {
                        if (data.getData().getRecords().size() >0){
                            // Appends to the existing rows instead of replacing them.
                            searchAdapter.addData(data.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                            refreshlayout.finishLoadMore();
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                        }else {
                            // An empty page tells the layout that no more data is left, and page
                            // keeps its raised value.
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Undoes the increment so that the next load-more asks for the same page
                        // again. For example, if loading page 2 fails, page drops back to 1 and
                        // the next attempt asks for 2 again.
                        page--;
                        refreshlayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        page--;
                        refreshlayout.finishLoadMore();
                    }
                });


            }
        });

        topTitle.setText(firm.getCompanyName());
        // The member count is the size of the member list in the firm record, followed by a fixed
        // text suffix.
        peopleNum.setText(firm.getImUsers().size()+"个成员");
        intervalTop(topBar);

        // The back button closes the page through exitPage.
        RxViewUtil.RxViewOnclick(topReturn,() ->{
            exitPage();
        });

        TextView firm_name = findViewById(R.id.firm_name);
        firm_name.setText(firm.getCompanyName());
        ImageView firm_logo = findViewById(R.id.firm_logo);
        Glide.with(this)
                .load(firm.getLogoPath())
                .error(getResources().getDrawable(R.drawable.icon))
                .into(firm_logo);

        TextView regStatusName = findViewById(R.id.regStatusName);
        // Each tag view is shown only when its value is non-null and non-empty, and otherwise it
        // is hidden so it takes no space.
        if (firm.getRegStatusName() != null&& !firm.getRegStatusName().equals("")){
            regStatusName.setText(firm.getRegStatusName());
            regStatusName.setVisibility(View.VISIBLE);
        }else {
            regStatusName.setVisibility(View.GONE);
        }

        TextView scale = findViewById(R.id.scale);
        if (firm.getCompanyScaleTag() != null && !firm.getCompanyScaleTag().equals("")){
            scale.setText(firm.getCompanyScaleTag());
            scale.setVisibility(View.VISIBLE);
        }else {
            scale.setVisibility(View.GONE);
        }

        TextView type = findViewById(R.id.type);
        if (firm.getCompanyTypeTag() != null && !firm.getCompanyTypeTag().equals("")){
            type.setText(firm.getCompanyTypeTag());
            type.setVisibility(View.VISIBLE);
        }else {
            type.setVisibility(View.GONE);
        }

        TextView financing = findViewById(R.id.financing);
        if (firm.getFinancingStageTag() != null && !firm.getFinancingStageTag().equals("")){
            financing.setText(firm.getFinancingStageTag());
            financing.setVisibility(View.VISIBLE);
        }else {
            financing.setVisibility(View.GONE);
        }

        TextView industry = findViewById(R.id.industry);
        if (firm.getIndustryStatusTags() != null && !firm.getIndustryStatusTags().equals("")){
            industry.setText(firm.getIndustryStatusTags());
            industry.setVisibility(View.VISIBLE);
        }else {
            industry.setVisibility(View.GONE);
        }

        // Only an empty string is replaced with "-", and the replacement is written back into the
        // firm object itself.
        if (firm.getRegionFullName()!= null && firm.getRegionFullName().equals("")){
            firm.setRegionFullName("-");
        }

        if (firm.getEsDt() != null && firm.getEsDt().equals("")){
            firm.setEsDt("-");
        }

        if (firm.getLegalEntityName() != null && firm.getLegalEntityName().equals("")){
            firm.setLegalEntityName("-");
        }
        TextView time = findViewById(R.id.time);
        // Joins three fields with " | ". For example, an empty region gives "Name | - | Date".
        time.setText(firm.getLegalEntityName()+" | "+firm.getRegionFullName()+" | "+firm.getEsDt());

        RecyclerView recyclerView = findViewById(R.id.list_recyclerview);
        friendAdapter = new FirmSearchAdapter2();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendAdapter);
        // Fills the full member list straight from the firm record, with no network request.
        friendAdapter.setNewData(firm.getImUsers());
        friendAdapter.notifyDataSetChanged();

        //给适配器添加子控件的点击事件
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // send_card acts on the row's status: 0 opens the friend-request screen, 1 opens a
                // chat, and any other value does nothing.
                if (view.getId() == R.id.send_card){
                    if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getStatus() == 0){
                        Intent intent = new Intent(AddFriendAllActivity.this, AddFridenActivity.class);
                        intent.putExtra("applyAddSource","通过搜索企业添加");
                        // Sends the member's id and the fixed source text as extras to the request
                        // screen.
                        intent.putExtra("applyImUserId",((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getId());
                        // The row index is passed on so that the returned click event can mark
                        // this row. onClickEvent applies it to the adapter that started the request.
                        intent.putExtra("position",position);
                        // Records this list as the one to update when the request's click event
                        // comes back.
                        applyAdapter = friendAdapter;
                        startActivity(intent);
                    }else if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getStatus() == 1){
                        // Opens a chat using the member's IM account and nickname, with 1 passed
                        // as the chat type.
                        TUIUtils.startChat(((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getImAccount(),((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getNickName(), 1);
                    }
                }else if (view.getId() == R.id.group_click){
                    // A tap on the row itself opens that member's card screen, keyed by the member
                    // id.
                    SearchFirmBean.DataBean.RecordsBean.ImUsersBean detail =
                            (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                    Intent intent = new Intent(AddFriendAllActivity.this, SCardActivity.class);
                    intent.putExtra("userid",detail.getId());
                    startActivity(intent);
                }
            }
        });

        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick( com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Follows the same status rules as the member list, but a request started here
                // marks the search results.
                if (view.getId() == R.id.send_card){
                    if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getStatus() == 0){
                        Intent intent = new Intent(AddFriendAllActivity.this, AddFridenActivity.class);
                        intent.putExtra("applyAddSource","通过搜索企业添加");
                        intent.putExtra("applyImUserId",((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getId());
                        intent.putExtra("position",position);
                        // Points onClickEvent at the search results, so the returned position
                        // indexes searchAdapter.
                        applyAdapter = searchAdapter;
                        startActivity(intent);
                    }else if (((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getStatus() == 1){
                        TUIUtils.startChat(((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getImAccount(),((SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position)).getNickName(), 1);
                    }
                }else if (view.getId() == R.id.group_click){
                    SearchFirmBean.DataBean.RecordsBean.ImUsersBean detail =
                            (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                    Intent intent = new Intent(AddFriendAllActivity.this, SCardActivity.class);
                    intent.putExtra("userid",detail.getId());
                    startActivity(intent);
                }
            }
        });
    }


    private void exitPage() {
        // Closes the page and returns to the screen that opened it.
        finish();
    }
}
