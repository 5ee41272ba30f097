/*
 * Lists the colleagues of one organization, taken from the "orgid" intent extra, and lets the user
 * pick people into the selectedPeople list of a PeopleGroupActivity found through
 * ActivityCollector. Row taps, the select-all toggle, search-result taps and taps on the bottom
 * strip all edit that one shared list. Each edit then refreshes the lists and the confirm button.
 * A non-empty search key replaces the view with a paged server search in a pull-to-refresh list.
 * Confirming invites the picks into an existing group when a groupId is set, opens a one-to-one
 * chat for a single pick, or otherwise creates a group, posts a custom first message and opens
 * that group chat. initEvents uses views and adapters that initViews assigns.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.view.LetterSideBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.PeopleSelectAdapter;
import app.adapter.AddFirmBottomAdapter;
import app.adapter.PeopleGroupSearchAdapter;
import app.util.InputValidator;
import app.contact.ContactSectionDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 选择用户/组织页面（新建群聊/邀请成员）
 */
public class SelectUserOrgActivity extends BaseActivity{

    private ViewGroup topTitleBar;
    private TextView topTitle;
    private ImageView topReturn;
    private RecyclerView groupRecycler;
    private TextView groupNum;
    /**
     * Rows of the organization list. Each row's click flag mirrors whether its account is in the
     * shared selection.
     */
    private PeopleSelectAdapter groupAdapter;

    private Button addButton;
    /**
     * Horizontal strip of chosen people. It is always given the shared selectedPeople list itself,
     * so it shows every edit after a notify.
     */
    private AddFirmBottomAdapter selectedAdapter;
    private RecyclerView selectedRecycler;

    private LetterSideBar indexBar;
    /**
     * Maps a group acronym to the pixel offset of that group's first row inside groupScroll. It is
     * built only after the member list has loaded and rows have been laid out.
     */
    private HashMap<String, Integer> letterPositions;
    private NestedScrollView groupScroll;

    private ImageView selectAllImage;
    private TextView selectAllText;

    /**
     * Cached owner of the shared selection list, assigned in refreshSelectedCount. Most handlers
     * below read selectedPeople, groupId and groupName through this field.
     */
    private PeopleGroupActivity peopleGroupActivity;
    /**
     * One-based page index for the search. A new key or a pull-to-refresh resets it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page;
    /**
     * Assigned in initEvents from the intent. The search listeners read it each time they run, so
     * they always use the current value.
     */
    private String orgId;
    private SmartRefreshLayout refreshLayout;
    private EditText searchEdit;
    private ConstraintLayout notSearchLayout;

    private void closePage() {
        finish();
    }

    /**
     * Left empty: the organization id is read from getIntent() in initEvents.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectuser_org_id;
    }

    /**
     * Finds the views, sets up the organization list and the search-result list, and wires
     * select-all, search-result taps, pull-to-refresh, load-more, live search and the keyboard
     * search action.
     */
    @Override
    public void initViews() {
        selectAllImage = findViewById(R.id.follor_img);
        selectAllText = findViewById(R.id.follor_name);
        notSearchLayout = findViewById(R.id.not_search);
        refreshLayout = findViewById(R.id.bottom);
        notSearchLayout = findViewById(R.id.not_search);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        searchEdit = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchEdit);
        topTitleBar = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        groupRecycler = findViewById(R.id.group_recyc);
        groupNum = findViewById(R.id.group_num);
        groupScroll = findViewById(R.id.groupscroll);
        groupAdapter = new PeopleSelectAdapter();
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupRecycler.setAdapter(groupAdapter);

        selectedRecycler = findViewById(R.id.click_recyc);
        addButton = findViewById(R.id.add_colleague);


        // The search adapter is a local variable, so only the listeners created in this method can
        // reach it.
        RecyclerView list_recycle = findViewById(R.id.list_recyc);
        PeopleGroupSearchAdapter searchAdapter = new PeopleGroupSearchAdapter();
        list_recycle.setLayoutManager(new LinearLayoutManager(this));
        list_recycle.setAdapter(searchAdapter);
        selectAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the selection owner again on each click. The member check further down
                // reads the memberIds of the cached field.
                PeopleGroupActivity peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");

                List<UserListByOrgBean.DataBeanX.DataBean> list = groupAdapter.getData();
                // The selected ids are copied once before the loops, so entries added or removed
                // inside the loops do not change this check.
                List<String> containsCamte = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                // The label text alone picks the mode: 全选 adds every listed person, and any other
                // text removes them.
                if (selectAllText.getText().toString().equals("全选")) {
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    for (UserListByOrgBean.DataBeanX.DataBean bean : list) {
                        // A person is added only if not already selected and not already in
                        // memberIds. Example: rows A, B and C, with A selected and B a member, add
                        // only C.
                        if (!containsCamte.contains(bean.getUserId())) {
                            if (!SelectUserOrgActivity.this.peopleGroupActivity.memberIds.contains(bean.getUserId())) {
                                peopleGroupActivity.selectedPeople.add(new CreatePeopleBean(bean.getNickName(), bean.getUserId()));
                            }

                        }
                    }
                    selectAllText.setText("取消全选");
                } else {//全不选中
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    for (UserListByOrgBean.DataBeanX.DataBean bean : list) {
                        // For each listed person who was selected, the iterator removes every
                        // selection entry with that account, including duplicates.
                        if (containsCamte.contains(bean.getUserId())) {
                            Iterator<CreatePeopleBean> iterator = peopleGroupActivity.selectedPeople.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getImaccount().equals(bean.getUserId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    selectAllText.setText("全选");
                }
                // Both adapters are refreshed because the same person can appear in both lists.
                // refreshSelectedCount then updates the strip and the button.
                searchAdapter.notifyDataSetChanged();
                groupAdapter.notifyDataSetChanged();
                refreshSelectedCount();

            }

        });

        // Toggles one search result in or out of the shared selection. Matching is by
        // getImAccount.
        searchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                SearchFirmBean.DataBean.RecordsBean.ImUsersBean bean = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                PeopleGroupActivity peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
                if (peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).contains(bean.getImAccount())) {
                    Iterator<CreatePeopleBean> iterator = peopleGroupActivity.selectedPeople.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getImaccount().equals(bean.getImAccount())) {
                            iterator.remove();
                        }
                    }

                    // Removing anyone means the list is no longer fully selected, so the toggle
                    // goes back to its unchecked state.
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    selectAllText.setText("全选");
                } else {
                    // Search results carry a full profile, so the entry gets avatar, sex, real
                    // name, position and organization as well as the name and account.
                    peopleGroupActivity.selectedPeople.add(new CreatePeopleBean(bean.getNickName(), bean.getImAccount(), bean.getAvatar(), bean.getSex() + "", bean.getRealName(), bean.getPositionName(), bean.getOrganizationName()));
                    // The toggle shows 取消全选 only when every search result's user account id is
                    // among the selected ids. Example: results X and Y with only X selected leave
                    // it unchanged.
                    if (peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).containsAll(searchAdapter.getData().stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList()))) {
                        selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        selectAllText.setText("取消全选");
                    }
                }
                searchAdapter.notifyDataSetChanged();
                groupAdapter.notifyDataSetChanged();
                refreshSelectedCount();
            }
        });
        // Pull-to-refresh runs the current trimmed key again from page 1, with a page size of
        // "10".
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout layout) {
                String key = searchEdit.getText().toString().trim();
                page = 1;
                HttpGetMessage.getInstance().searchEntMembers(page + "", "10", key, orgId, new ModelCallback<SearchGroupListBean>() {

                    @Override
                    public void onSuccess(SearchGroupListBean model) {
                        // Ends the refresh animation after a 100 ms delay, whatever the result
                        // holds.
                        refreshLayout.finishRefresh(100);
                        // An empty first page hides the result list and shows the not-found
                        // layout.
                        if (model.getData().getRecords().size() > 0) {
                            // The signed-in user is removed before the records reach the adapter.
                            removeSignedInUser(model.getData().getRecords());
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                            searchAdapter.setNewData(model.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            notSearchLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Marks the refresh as failed and leaves the shown results as they were.
                        refreshLayout.finishRefresh(false);

                    }

                    @Override
                    public void onFailure(String msg) {
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is raised before the request. Both failure paths lower it again, so the
                // next pull asks for the same page. Example: loading page 2 fails, page goes back
                // to 1, and the next pull requests 2 again.
                page++;
                String key = searchEdit.getText().toString().trim();
                HttpGetMessage.getInstance().searchEntMembers(page + "", "10", key, orgId, new ModelCallback<SearchGroupListBean>() {


                    @Override
                    public void onSuccess(SearchGroupListBean model) {
                        // An empty page is treated as the end of the results, so further load-more
                        // is switched off.
                        if (model.getData().getRecords().size() > 0) {
                            removeSignedInUser(model.getData().getRecords());
                            // addData appends to the results already shown rather than replacing
                            // them.
                            searchAdapter.addData(model.getData().getRecords());
                            searchAdapter.notifyDataSetChanged();
                            layout.finishLoadMore();
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                        } else {

                            layout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        page--;
                        layout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String msg) {
                        page--;
                        layout.finishLoadMore();
                    }
                });

            }
        });
        // Each text change with a non-empty key sends a new page-1 search. Responses can arrive
        // out of order.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String key = searchEdit.getText().toString().trim();
                if (!key.equals("")) {
                    searchAdapter.setSearchKey(key);
                    page = 1;
                    // "1" is passed directly because page was just reset to 1.
                    HttpGetMessage.getInstance().searchEntMembers("1", "10", key, orgId, new ModelCallback<SearchGroupListBean>() {
                        @Override
                        public void onSuccess(SearchGroupListBean model) {
                            // Drops any reply whose key no longer matches the field. Example:
                            // typing "ab" then "abc" sends two requests, and a reply for "ab" that
                            // arrives later is ignored.
                            if (!searchEdit.getText().toString().trim().equals(key)) {
                                return;
                            }
                            if (model.getData().getRecords().size() > 0) {
                                // Removes the signed-in user from the records in place, as
                                // removeSignedInUser does.
                                Iterator<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> iterator = model.getData().getRecords().iterator();
                                String userId = ShareUtils.getString(SelectUserOrgActivity.this, ConstantUtil.USER_ID, "");
                                while (iterator.hasNext()) {
                                    if (iterator.next().getUserAccountId().equals(userId)) {
                                        iterator.remove();
                                    }
                                }
                                // Checks the field again so that results are not shown once the
                                // user has cleared it.
                                if (!searchEdit.getText().toString().trim().equals("")) {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    notSearchLayout.setVisibility(View.GONE);
                                    searchAdapter.setNewData(model.getData().getRecords());
                                    searchAdapter.notifyDataSetChanged();
                                }
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                notSearchLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Search errors are ignored here, and the current results stay on screen.
                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                } else {
                    // An empty key hides both the result list and the not-found layout.
                    refreshLayout.setVisibility(View.GONE);
                    notSearchLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the keyboard on the search action. Returning false leaves the action unconsumed,
        // so default handling still runs.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            SelectUserOrgActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * Sets up the index bar, the bottom strip, the title and back button, and the tap handlers. It
     * then loads the organization's members and wires the confirm button.
     */
    @Override
    public void initEvents() {
        indexBar = findViewById(R.id.contact_indexBar);

        indexBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
            @Override
            public void onLetterSelected(CharSequence s, boolean visible) {
                // Scrolls groupScroll to the offset stored for the touched letter. Letters with no
                // stored offset do nothing.
                if (letterPositions.containsKey(s)) {
                    int position = letterPositions.get(s);
                    groupScroll.scrollTo(0, position);
                }
                // This is the extra first entry that is put in front of the acronyms when the
                // index bar is filled. Selecting it scrolls back to the top.
                if (s.equals("\uD83D\uDD0D")) {
                    groupScroll.scrollTo(0, 0);
                }
            }
        });

        selectedAdapter = new AddFirmBottomAdapter();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);

        // Besides drawing the strip and button, this call assigns the peopleGroupActivity field
        // that the handlers registered below read.
        refreshSelectedCount();

        topTitle.setText("选择我的同事");
        intervalTop(topTitleBar);//设置顶部留白

        RxViewUtil.RxViewOnclick(topReturn, () -> {
            closePage();
        });

        // Taps on a chosen person in the strip remove them and clear the click flag on every
        // organization row with the same account.
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                for (UserListByOrgBean.DataBeanX.DataBean contactBean : groupAdapter.getData()) {
                    if (contactBean.getImAccount().equals(((CreatePeopleBean) adapter.getData().get(position)).getImUserId())
                    ) {
                        contactBean.setClick(false);
                    }
                }
                groupAdapter.notifyDataSetChanged();
                // Removes the tapped entry object itself, not every entry with the same id.
                peopleGroupActivity.selectedPeople.remove((CreatePeopleBean) adapter.getData().get(position));
                selectedAdapter.setNewData(peopleGroupActivity.selectedPeople);
                selectedAdapter.notifyDataSetChanged();
                // The button label carries the count, so three picks read "确定·3". With no picks it
                // falls back to the plain label and inactive background.
                if (peopleGroupActivity.selectedPeople.size() > 0) {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
                } else {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addButton.setText("确定");
                }
            }
        });

        // Toggles an organization row in or out of the shared selection by its IM account.
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {

                List<String> containsCamte = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());

                // Rows whose isHave() is true ignore taps completely.
                if (((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).isHave()) {
                    return;
                }
                if (containsCamte.contains(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount())) {
                    Iterator<CreatePeopleBean> iterator = peopleGroupActivity.selectedPeople.iterator();
                    while (iterator.hasNext()) {
                        // Every entry with this account is removed, and the row's click flag is
                        // cleared each time one matches.
                        if (iterator.next().getImUserId().equals(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount())) {
                            iterator.remove();
                            ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).setClick(false);
                        }
                    }
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    selectAllText.setText("全选");
                } else {
                    ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).setClick(true);
                    CreatePeopleBean bean = new CreatePeopleBean(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getNickName(), ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount());
                    peopleGroupActivity.selectedPeople.add(bean);
                    // The toggle shows 取消全选 once the selected ids contain every listed row's
                    // userId.
                    List<String> list = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                    List<String> list1 = groupAdapter.getData().stream().map(UserListByOrgBean.DataBeanX.DataBean::getUserId).collect(Collectors.toList());
                    if (list.containsAll(list1)) {
                        selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        selectAllText.setText("取消全选");
                    }
                }
                groupAdapter.notifyDataSetChanged();
                selectedAdapter.setNewData(peopleGroupActivity.selectedPeople);
                selectedAdapter.notifyDataSetChanged();
                if (peopleGroupActivity.selectedPeople.size() > 0) {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
                } else {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addButton.setText("确定");
                }
            }
        });
		// The organization id comes from the "orgid" extra and scopes both the member list and the
		// search.
		orgId = getIntent().getStringExtra("orgid");
		// Id of the signed-in user from preferences. It decides who is left out of the list.
		String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // The reply groups members by acronym. Each group is flattened into one row list in group
        // order.
        HttpGetMessage.getInstance().getUserListByOrg(orgId, new ModelCallback<UserListByOrgBean>() {
            @Override
            public void onSuccess(UserListByOrgBean model) {

                List<UserListByOrgBean.DataBeanX.DataBean> contactBeanList = new ArrayList<>();
                Iterator<UserListByOrgBean.DataBeanX> iterator = model.getData().iterator();
                while (iterator.hasNext()) {
                    UserListByOrgBean.DataBeanX bean = iterator.next();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // The signed-in user's row gets show() and is not added, so it never
                        // appears among the listed rows.
                        if (userId.equals(bean.getData().get(i).getImAccount())) {
                            bean.getData().get(i).show();
                            if (bean.getData().size() == 0) {
                                iterator.remove();
                            }
                        } else {
                            // Click flags are set from the shared selection, so people picked on
                            // an earlier screen appear ticked.
                            if (peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).contains(bean.getData().get(i).getImAccount())) {
                                bean.getData().get(i).setClick(true);
                            } else {
                                bean.getData().get(i).setClick(false);
                            }
                            // Each row gets its group's acronym copied onto it before being added.
                            bean.getData().get(i).setAcronym(bean.getAcronym());
                            contactBeanList.add(bean.getData().get(i));
                        }
                    }
                }
                List<String> acronyms = model.getData().stream().map(UserListByOrgBean.DataBeanX::getAcronym).collect(Collectors.toList());

                // A search symbol goes in front of the acronyms as the first index entry. Touching
                // it scrolls to the top.
                acronyms.add(0, "\uD83D\uDD0D");
                String[] indexLetters = acronyms.toArray(new String[acronyms.size()]);
                indexBar.setLetters(indexLetters);
                // The index bar shows only with more than 3 groups and more than 20 listed people.
                // Example: 4 groups with 21 people show it, and 3 groups with 50 people hide it.
                if (model.getData().size() > 3 && contactBeanList.size() > 20) {
                    indexBar.setVisibility(View.VISIBLE);
                } else {
                    indexBar.setVisibility(View.GONE);
                }

                List<String> list = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                List<String> list1 = contactBeanList.stream().map(UserListByOrgBean.DataBeanX.DataBean::getUserId).collect(Collectors.toList());
                // If every listed userId is already selected, the toggle starts as 取消全选. An empty
                // member list passes this check too.
                if (list.containsAll(list1)) {
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    selectAllText.setText("取消全选");
                }

                if (groupRecycler != null) {
                    groupAdapter.setNewData(contactBeanList);
                    groupAdapter.notifyDataSetChanged();
                    if (contactBeanList.size() > 0) {
                        ContactSectionDecoration decoration = new ContactSectionDecoration(contactBeanList, SelectUserOrgActivity.this);
                        // Any existing decoration at index 0 is removed first, so repeated loads
                        // keep a single section decoration.
                        if (groupRecycler.getItemDecorationCount() > 0) {
                            groupRecycler.removeItemDecorationAt(0);
                        }
                        groupRecycler.addItemDecoration(decoration);
                    }

                    // The count excludes the signed-in user because that row was never added.
                    groupNum.setText(contactBeanList.size() + "个同事");
                }
                // 记录每个首字母分组在列表中的位置，供侧边索引栏跳转
                groupRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs from a post so that row views exist to be measured. Each
                        // group's first row is at the count of listed rows in the groups before it.
                        // For example, groups of 3 and 2 people start at rows 0 and 3. A group
                        // whose first row has no view yet gets no entry.
                        letterPositions = new HashMap<>();
                        letterPositions.clear();
                        int currentPosition = 0;
                        for (UserListByOrgBean.DataBeanX san : model.getData()) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) groupRecycler.getLayoutManager();
                            View firstVisibleView = linearLayoutManager.findViewByPosition(currentPosition);
                            if (firstVisibleView != null) {
                                // getDecoratedTop includes the space the item decoration adds
                                // above the row, so the stored offset covers any section header
                                // drawn there.
                                int top = linearLayoutManager.getDecoratedTop(firstVisibleView);
                                letterPositions.put(san.getAcronym(), top);
                            }
                            // Uses the same signed-in-user filter as the flattening loop, so the
                            // running count matches the rows the adapter holds.
                            currentPosition += (int) san.getData().stream().filter(d -> !userId.equals(d.getImAccount())).count();

                        }
                    }
                });
            }

            // Both error paths only show the message, and the list stays empty.
            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
        RxViewUtil.RxViewOnclick(addButton, 4, new RxViewUtil.RxViewInterface() {

            @Override
            public void onNext() {
                // With nothing selected, the click does nothing.
                if (peopleGroupActivity.selectedPeople.size() == 0) {
                    return;
                }
                // The button stays unclickable while requests run. The failure paths turn it back
                // on.
                addButton.setClickable(false);
                // The ids go into a set, so two entries with the same account send that account
                // once.
                HashSet<String> imaccounts = new HashSet<>();
                for (int i = 0; i < peopleGroupActivity.selectedPeople.size(); i++) {
                    imaccounts.add(peopleGroupActivity.selectedPeople.get(i).getImUserId());
                }
                // A non-null groupId means members are being added to an existing group, so the
                // selection is sent as an invitation.
                if (peopleGroupActivity.groupId != null) {
                    HttpGetMessage.getInstance().inviteFriendsAndColleague(peopleGroupActivity.groupId, imaccounts, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean model) {
                            // On success the selection is cleared, and both picker screens and
                            // this one are closed.
                            peopleGroupActivity.selectedPeople.clear();
                            ActivityCollector.finish("PeopleGroupActivity");
                            ActivityCollector.finish("SelectMyCollectActivity");
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                            addButton.setClickable(true);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                            addButton.setClickable(true);
                        }
                    });
                } else {


                    // With exactly one pick no request is made. A chat with that account and name
                    // opens directly, and the screens close.
                    if( peopleGroupActivity.selectedPeople.size() == 1){//创建单聊
                        TUIUtils.startChat(
                                peopleGroupActivity.selectedPeople.get(0).getImUserId(),
                                peopleGroupActivity.selectedPeople.get(0).getName(),
                                1);

                        ActivityCollector.finish("PeopleGroupActivity");
                        ActivityCollector.finish("SelectMyCollectActivity");
                        finish();
                    }else {
                        // Two or more picks create a group named groupName from the id set.
                        HttpGetMessage.getInstance().creategeneralgroupChat(imaccounts, peopleGroupActivity.groupName, new ModelCallback<CreatePeoplesBean>() {
                            @Override
                            public void onSuccess(CreatePeoplesBean model) {
                                // After creation a group list request is sent for the signed-in
                                // user, and the first message goes out only when it succeeds.
                                String firmUserChatId = ShareUtils.getString(SelectUserOrgActivity.this, ConstantUtil.USER_ID, "");
                                HttpGetMessage.getInstance().selectGroups(firmUserChatId, new ModelCallback<IMGrouplistBean>() {
                                    @Override
                                    public void onSuccess(IMGrouplistBean model1) {
                                        addButton.setClickable(true);
                                        Gson gson = new Gson();
                                        // The first group message is a custom message with
                                        // businessID "group_create", the signed-in user's real
                                        // name as opUser and the create_group string as content,
                                        // serialized to JSON with Gson.
                                        MessageCustom custom = new MessageCustom();
                                        custom.version = TUIContactConstants.version;
                                        custom.businessID = "group_create";
                                        custom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                        custom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                        final String data = gson.toJson(custom);
                                        // The message is built and sent on a pool thread, not in
                                        // the network callback.
                                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {

                                                V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "首次创群", "首次创群".getBytes());
                                                // Sent to the id of the newly created group, with no
                                                // single receiver and priority 0.
                                                V2TIMManager.getMessageManager().sendMessage(message, null, model.getData().getGroupId(), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                                    @Override
                                                    public void onError(int code, String desc) {
                                                        ToastUtil.toastLongMessage(desc);
                                                        // After showing the error it runs the success path
                                                        // with null, so the user still ends up in the new
                                                        // group chat.
                                                        onSuccess(null);
                                                    }

                                                    @Override
                                                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                                                        // Waits one second, then opens the new group chat
                                                        // using the id, name and type returned by creation.
                                                        // It then clears the selection and closes the picker
                                                        // screens and this one.
                                                        try {
                                                            Thread.sleep(1000);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                        ContactUtils.startChatActivity(model.getData().getGroupId(), 2, model.getData().getGroupName(), model.getData().getGroupType());

                                                        peopleGroupActivity.selectedPeople.clear();
                                                        ActivityCollector.finish("PeopleGroupActivity");
                                                        ActivityCollector.finish("SelectMyCollectActivity");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onProgress(int i) {

                                                    }
                                                });

                                            }
                                        });


                                    }

                                    @Override
                                    public void onError(String error) {
                                        // Both failures of the group list request re-enable the
                                        // button without a message, and the group already created
                                        // stays.
                                        addButton.setClickable(true);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        addButton.setClickable(true);
                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                                addButton.setClickable(true);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                addButton.setClickable(true);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Removes in place every record whose user account id equals the stored signed-in user id,
     * changing the list that the reply object holds.
     */
    private void removeSignedInUser(List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> records) {
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        records.removeIf(bean -> bean.getUserAccountId().equals(userId));
    }

    /**
     * Looks up the selection owner again and caches it in the field. It then refills the strip and
     * sets the button's background and label from the selection size. If no such activity is
     * registered, the field becomes null and nothing is redrawn.
     */
    private void refreshSelectedCount() {
        peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
        if (peopleGroupActivity != null) {
            selectedAdapter.setNewData(peopleGroupActivity.selectedPeople);
            selectedAdapter.notifyDataSetChanged();
            if (peopleGroupActivity.selectedPeople.size() > 0) {
                addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
            } else {
                addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                addButton.setText("确定");
            }
        }
    }

}
