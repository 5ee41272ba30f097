/*
 * Lets the user pick people from one company, passed in as the "firm" extra, and from a paged
 * keyword search, then asks the server to bring them into a group. All picks live in the
 * selectedFirms list of the running GroupFirmActivity, which every handler fetches by name through
 * ActivityCollector; this screen only edits that list, and refreshSelected rebuilds the bottom
 * strip and the confirm button from it. initEvents uses views and adapters created in initViews,
 * so initViews has to run first. On confirm, picked people who are neither friends nor colleagues
 * lead through two bottom sheets where the user chooses business cards to send; otherwise
 * syncGroupBuilding is called at once.
 */
package com.talrivan.chain.ui.activity;

import android.app.Dialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BottomFirmAdapter;
import app.adapter.GroupAddFriendAdapter;
import app.adapter.GroupFirmSearchAdapter;
import app.adapter.GroupMemberSelectAdapter;
import app.adapter.SearchMemberAdapter2;
import app.util.InputValidator;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class GroupAddFriendActivity extends BaseActivity {

    public ViewGroup topTitleLayout;
    public TextView topTitle;
    public ImageView topReturn;
    public Button addColleagueButton;
    public ImageView followImage;
    public TextView followName;
    /**
     * Horizontal strip of everyone currently picked; its data is replaced in full by
     * refreshSelected on each change.
     */
    public BottomFirmAdapter selectedAdapter;
    /**
     * Member list of the company passed in the "firm" extra. It is created in initEvents, so
     * handlers set up in initViews can only reach it once initEvents has run.
     */
    public GroupMemberSelectAdapter firmMemberAdapter;
    /**
     * Keyword search results. A pull-to-refresh or a text change replaces its data, and load-more
     * appends to it.
     */
    public GroupFirmSearchAdapter memberAdapter;
    public RecyclerView selectedRecycler;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout notSearchLayout;
    public RecyclerView listRecycler;
    public EditText searchEdit;
    public TextView peopleNumText;
    /**
     * Group id from the "id" extra, used only as the group filter in searchEntMembers; the submit
     * requests read the separate "groupid" and "groupname" extras instead.
     */
    public String groupId;
    /**
     * One-based page of the search results. Refresh and text changes reset it to 1, load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    public int pageIndex;
    /**
     * Ids of the business cards toggled in the card sheet. It is emptied each time that sheet
     * opens and after a successful card submit, and is sent inside SendCardBean.
     */
    public HashSet<String> selectedCardIds = new HashSet<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend_al_groupl;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        groupId = getIntent().getStringExtra("id");
        searchEdit = findViewById(R.id.group_search);
        // The input filters go on before the text watcher in initEvents is attached, so the
        // watcher only ever sees filtered text.
        InputValidator.applyInputFilters(searchEdit);
        topTitleLayout = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        selectedRecycler = findViewById(R.id.click_recyc);
        listRecycler = findViewById(R.id.list_recyc);
        refreshLayout = findViewById(R.id.bottom);
        notSearchLayout = findViewById(R.id.not_search);
        peopleNumText=findViewById(R.id.people_num);
        // The header and footer enable pull-to-refresh and load-more; the two listeners below use
        // them to page through search results.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        memberAdapter = new GroupFirmSearchAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listRecycler.setAdapter(memberAdapter);
        // Tapping a search result adds or removes that person in the shared selection and keeps
        // the select-all toggle in step.
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchFirmBean.DataBean.RecordsBean.ImUsersBean item = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                // The selection belongs to GroupFirmActivity, so this handler assumes that screen
                // is still registered in ActivityCollector under this exact name while this one is
                // open.
                GroupFirmActivity activity =
                        (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
                // Membership is tested by userAccountId, not by object, so a person picked from
                // the company list is still found when tapped again in the search results.
                List<String> collect = activity.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                if (collect.contains(item.getUserAccountId())) {
                    // Every entry with the tapped account id is removed, so duplicates added
                    // earlier go in the same step.
                    Iterator<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> iterator = activity.selectedFirms.iterator();
                    while (iterator.hasNext()) {
                        SearchFirmBean.DataBean.RecordsBean.ImUsersBean data = iterator.next();
                        if (data.getUserAccountId().equals(item.getUserAccountId())) {
                            iterator.remove();
                        }
                    }
                    // After any removal not everyone can be selected, so the toggle goes back to
                    // its select-all image and label.
                    followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    followName.setText("全选");
                } else {
                    activity.selectedFirms.add(item);
                    // The toggle flips only when every search result is now selected. For example,
                    // with results A and B and A already picked, tapping B gives a selected id
                    // list of A and B, which contains all result ids, so the label changes to
                    // cancel-all.
                    List<String> collect1 = activity.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                    List<String> collect2 = memberAdapter.getData().stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                    if (collect1.containsAll(collect2)) {
                        followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        followName.setText("取消全选");
                    }
                }
                // Both lists are redrawn because one person can appear in each, then
                // refreshSelected rebuilds the strip and the button count.
                memberAdapter.notifyDataSetChanged();
                firmMemberAdapter.notifyDataSetChanged();
                refreshSelected();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout layout) {
                // A pull-to-refresh always starts over at page 1 with the current trimmed keyword.
                String trim = searchEdit.getText().toString().trim();
                pageIndex = 1;
                // Page number and page size are sent as strings; each page holds up to "10"
                // records.
                HttpGetMessage.getInstance().searchEntMembers(pageIndex + "", "10", trim, groupId, new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean bean) {
                        // The spinner is finished after a 100 ms delay. An empty first page hides
                        // the list and shows the not-found layout; otherwise the records replace
                        // the old results.
                        refreshLayout.finishRefresh(100);
                        int countsNum = bean.getData().getRecords().size();
                        if (countsNum > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                            memberAdapter.setNewData(bean.getData().getRecords());
                            memberAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            notSearchLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On error or failure the spinner is stopped as failed, and the results
                        // already shown stay.
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {
                // The counter is raised before the request so it asks for the next page. On error
                // it is lowered again, so a page-1 list that fails to load page 2 goes back to 1
                // and the next pull retries page 2.
                pageIndex++;
                String trim = searchEdit.getText().toString().trim();
                HttpGetMessage.getInstance().searchEntMembers(pageIndex + "", "10", trim, groupId, new ModelCallback<SearchGroupListBean>() {
                    @Override
                    public void onSuccess(SearchGroupListBean bean) {
                        int countsNum = bean.getData().getRecords().size();
                        if (countsNum > 0) {
                            // Records are appended with addData, unlike refresh and text change,
                            // which replace them with setNewData.
                            memberAdapter.addData(bean.getData().getRecords());
                            memberAdapter.notifyDataSetChanged();
                            layout.finishLoadMore();
                            refreshLayout.setVisibility(View.VISIBLE);
                            notSearchLayout.setVisibility(View.GONE);
                        } else {
                            // An empty page marks the footer as having no more data, so load-more
                            // stops firing.
                            layout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        pageIndex--;
                        layout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String message) {
                        pageIndex--;
                        layout.finishLoadMore();
                    }
                });
            }
        });
        // The confirm button is looked up here, before refreshSelected is first called from
        // initEvents, which sets its text and background.
        addColleagueButton = findViewById(R.id.add_colleague);
        selectedAdapter = new BottomFirmAdapter();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setAdapter(selectedAdapter);
        followImage = findViewById(R.id.follor_img);
        followName = findViewById(R.id.follor_name);
        // Confirm handler: it splits the picks by friend status and either opens the card sheets
        // or submits at once.
        RxViewUtil.RxViewOnclick(addColleagueButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                GroupFirmActivity activity =
                        (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
                // This is the shared list itself, not a copy, so the filtering and the id lists
                // below read the picks as they stand when each step runs.
                ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> selectedFirms1 = activity.selectedFirms;
                // With nothing selected the click does nothing.
                if (selectedFirms1.size() > 0) {

                    ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> notFriends =
                            new ArrayList<>();
                    for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean item : selectedFirms1) {
                        // Both flags are compared with the string "1"; a person with neither flag
                        // set goes into notFriends and must receive a card before joining.
                        if (!item.getIsFriend().equals("1") && !item.getIsColleague().equals("1")) {
                            notFriends.add(item);
                        }
                    }
                    if (notFriends.size() > 0) {
                        // The first sheet lists the people in notFriends and offers close or
                        // continue.
                        Dialog bottomDialog = new BottomSheetDialog(GroupAddFriendActivity.this, R.style.BottomDialog);
                        bottomDialog.setContentView(R.layout.group);
                        ImageView close = bottomDialog.findViewById(R.id.close);
                        RecyclerView recyclerView = bottomDialog.findViewById(R.id.recycler);
                        Button addColleague = bottomDialog.findViewById(R.id.add_colleague);
                        RxViewUtil.RxViewOnclick(close, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                bottomDialog.dismiss();
                            }
                        });
                        RxViewUtil.RxViewOnclick(addColleague, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                // Card picks from an earlier pass are dropped each time the card
                                // sheet is opened.
                                selectedCardIds.clear();
                                bottomDialog.dismiss();
                                Dialog cardDialog = new BottomSheetDialog(GroupAddFriendActivity.this, R.style.BottomDialog);
                                cardDialog.setContentView(R.layout.card);
                                ImageView close = cardDialog.findViewById(R.id.close);
                                // Closing the card sheet shows the first sheet again, so the user
                                // steps back instead of leaving the flow.
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomDialog.show();
                                        cardDialog.dismiss();
                                    }
                                });
                                RecyclerView recyclerView = cardDialog.findViewById(R.id.recycler);
                                Button addColleague = cardDialog.findViewById(R.id.add_colleague);
                                // Cards are shown in a horizontal row.
                                GroupAddFriendAdapter cardAdapter = new GroupAddFriendAdapter(GroupAddFriendActivity.this);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GroupAddFriendActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(cardAdapter);
                                // Loads the cards visible for the current user, whose id is read
                                // from ShareUtils under USER_ID; errors and failures are shown as
                                // toasts.
                                HttpGetMessage.getInstance().getVisibleCardBasicInfoList(
                                        ShareUtils.getString(GroupAddFriendActivity.this, ConstantUtil.USER_ID, ""), new ModelCallback<UserCardBean>() {
                                            @Override
                                            public void onSuccess(UserCardBean bean) {
                                                cardAdapter.setNewData(bean.getData());
                                                cardAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(String message) {
                                                ToastUtil.toastLongMessage(message);
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                ToastUtil.toastLongMessage(message);
                                            }
                                        });
                                cardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // A tap toggles the card's id in selectedCardIds; the
                                        // adapter is then redrawn in full.
                                        String id = ((UserCardBean.DataBean) adapter.getData().get(position)).getId();
                                        if (selectedCardIds.contains(id)) {
                                            selectedCardIds.remove(id);
                                        } else {
                                            selectedCardIds.add(id);
                                        }
                                        cardAdapter.notifyDataSetChanged();
                                    }
                                });
                                RxViewUtil.RxViewOnclick(addColleague, new RxViewUtil.RxViewInterface() {
                                    @Override
                                    public void onNext() {
                                        // Submitting needs at least one chosen card; with none,
                                        // only a toast is shown.
                                        if (selectedCardIds.size() == 0) {
                                            ToastUtil.toastLongMessage("至少选择一张名片");
                                        } else {
                                            String userIMId = ShareUtils.getString(GroupAddFriendActivity.this, ConstantUtil.USER_IMID, "");
                                            // The picks are split by account id: collect2 holds
                                            // the notFriends, who get the cards, and collect holds
                                            // everyone else. For example, picks A (friend) and B
                                            // (neither flag) give collect [A] and collect2 [B].
                                            List<String> collect2 = notFriends.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                                            List<String> collect = new ArrayList<>();
                                            for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean item : selectedFirms1) {
                                                if (!collect2.contains(item.getUserAccountId())) {
                                                    collect.add(item.getUserAccountId());
                                                }
                                            }
                                            // The request carries the group name and id extras,
                                            // the user's IM id from ShareUtils, both id lists and
                                            // the chosen card ids.
                                            SendCardBean sendCardBean = new SendCardBean(getIntent().getStringExtra("groupname"), userIMId, collect, collect2, selectedCardIds, getIntent().getStringExtra("groupid"));
                                            HttpGetMessage.getInstance().syncGroupBuilding(sendCardBean, new ModelCallback<SyncGroupBuilingBean>() {
                                                @Override
                                                public void onSuccess(SyncGroupBuilingBean bean1) {
                                                    ToastUtil.toastLongMessage("申请已发出");
                                                    // On success both GroupFirmActivity and this screen
                                                    // are closed, and the card set is emptied.
                                                    ActivityCollector.finish("GroupFirmActivity");
                                                    GroupAddFriendActivity.this.finish();
                                                    selectedCardIds.clear();
                                                }

                                                @Override
                                                public void onError(String message) {
                                                    ToastUtil.toastLongMessage(message);

                                                }

                                                @Override
                                                public void onFailure(String message) {
                                                    ToastUtil.toastLongMessage(message);
                                                }
                                            });
                                        }

                                    }
                                });
                                cardDialog.show();
                            }
                        });
                        // The first sheet's list is filled with notFriends and shown only after
                        // all its buttons are wired.
                        SearchMemberAdapter2 memberAdapter2 = new SearchMemberAdapter2(notFriends);
                        recyclerView.setLayoutManager(new LinearLayoutManager(GroupAddFriendActivity.this));
                        recyclerView.setAdapter(memberAdapter2);
                        bottomDialog.show();
                    } else {
                        //直接拉入群聊
                        String userIMId = ShareUtils.getString(GroupAddFriendActivity.this, ConstantUtil.USER_IMID, "");
                        // Direct path: every picked id goes in the first list, the second list is
                        // null, and selectedCardIds is passed as it stands.
                        List<String> collect = selectedFirms1.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                        SendCardBean sendCardBean = new SendCardBean(getIntent().getStringExtra("groupname"), userIMId, collect, null, selectedCardIds, getIntent().getStringExtra("groupid"));
                        HttpGetMessage.getInstance().syncGroupBuilding(sendCardBean, new ModelCallback<SyncGroupBuilingBean>() {
                            @Override
                            public void onSuccess(SyncGroupBuilingBean bean1) {
                                // On success both screens close without the toast that the card
                                // path shows.
                                ActivityCollector.finish("GroupFirmActivity");
                                GroupAddFriendActivity.this.finish();
                                selectedCardIds.clear();
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);

                            }

                            @Override
                            public void onFailure(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                        });
                    }
                }

            }
        });


    }

    @Override
    public void initEvents() {
        // The strip and button are drawn first from whatever GroupFirmActivity already holds, so
        // picks made before this screen opened are visible at once.
        refreshSelected();
        //传递过来的需要展示的公司
        SearchFirmBean.DataBean.RecordsBean item = (SearchFirmBean.DataBean.RecordsBean) getIntent().getSerializableExtra("firm");
        firmMemberAdapter = new GroupMemberSelectAdapter(item.getImUsers());
        // The member count is the size of imUsers as passed in, including people who cannot be
        // picked.
        peopleNumText.setText(item.getImUsers().size()+"个成员");
        topTitle.setText("选择成员");
        intervalTop(topTitleLayout);
        //返回关闭界面
        RxViewUtil.RxViewOnclick(topReturn, ()->closeActivity());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change with a non-empty trimmed keyword resets paging and requests
                // page 1; an empty keyword hides both the results and the not-found layout.
                String trim = searchEdit.getText().toString().trim();
                if (!trim.equals("")) {
                    pageIndex = 1;
                    // The adapter receives the keyword before the request goes out.
                    memberAdapter.setKeyword(trim);
                    // The literal "1" matches the pageIndex reset just above, so a later load-more
                    // asks for page 2.
                    HttpGetMessage.getInstance().searchEntMembers("1", "10", trim, groupId, new ModelCallback<SearchGroupListBean>() {
                        @Override
                        public void onSuccess(SearchGroupListBean bean) {
                            int countsNum = bean.getData().getRecords().size();
                            if (countsNum > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                notSearchLayout.setVisibility(View.GONE);
                                memberAdapter.setNewData(bean.getData().getRecords());
                                memberAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                notSearchLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Errors and failures are ignored here, so the previous results stay on
                        // screen.
                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    notSearchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because the text watcher has already run
                // the search; returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // The select-all toggle reads its state from the label text, not from a flag, so the label
        // and the selection have to be kept in step wherever either changes.
        followImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupFirmActivity activity =
                        (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
                List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> data = firmMemberAdapter.getData();
                // The ids already picked are gathered once before the loop, so select-all does not
                // add a second copy of anyone picked earlier.
                List<String> collect1 = activity.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                if (followName.getText().toString().equals("全选")) {


                    followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    followName.setText("取消全选");
                    for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean item : data) {
                        // Ids in activity.memberIds are skipped, so select-all never adds those
                        // people, and cancel-all never touches them.
                        if (!activity.memberIds.contains(item.getUserAccountId()) && !collect1.contains(item.getUserAccountId())) {
                            activity.selectedFirms.add(item);
                        }
                    }
                } else {
                    followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    followName.setText("全选");
                    for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean item : data) {
                        if (!activity.memberIds.contains(item.getUserAccountId())) {
                            // For each member, every selected entry with the same account id is
                            // removed, including entries added from the search list.
                            Iterator<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> iterator = activity.selectedFirms.iterator();
                            while (iterator.hasNext()) {
                                SearchFirmBean.DataBean.RecordsBean.ImUsersBean data2 = iterator.next();
                                if (data2.getUserAccountId().equals(item.getUserAccountId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                // The adapter is handed the same list again and redrawn so every row reflects the
                // new selection.
                firmMemberAdapter.setNewData(data);
                firmMemberAdapter.notifyDataSetChanged();
                refreshSelected();
            }
        });
        TextView firmName = findViewById(R.id.firm_name);
        firmName.setText(item.getCompanyName());
        ImageView firmLogo = findViewById(R.id.firm_logo);
        // Glide loads the company logo and shows R.drawable.icon if loading fails.
        Glide.with(this).load(item.getLogoPath()).error(getResources().getDrawable(R.drawable.icon)).into(firmLogo);
        TextView regStatusName = findViewById(R.id.regStatusName);
        // Each tag view is shown only when its value is non-null and non-empty, and hidden
        // otherwise.
        if (item.getRegStatusName() != null && !item.getRegStatusName().equals("")) {
            regStatusName.setText(item.getRegStatusName());
            regStatusName.setVisibility(View.VISIBLE);
        } else {
            regStatusName.setVisibility(View.GONE);
        }
        TextView scale = findViewById(R.id.scale);
        if (item.getCompanyScaleTag() != null && !item.getCompanyScaleTag().equals("")) {
            scale.setText(item.getCompanyScaleTag());
            scale.setVisibility(View.VISIBLE);
        } else {
            scale.setVisibility(View.GONE);
        }
        TextView type = findViewById(R.id.type);
        if (item.getCompanyTypeTag() != null && !item.getCompanyTypeTag().equals("")) {
            type.setText(item.getCompanyTypeTag());
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }
        TextView finance = findViewById(R.id.financing);
        if (item.getFinancingStageTag() != null && !item.getFinancingStageTag().equals("")) {
            finance.setText(item.getFinancingStageTag());
            finance.setVisibility(View.VISIBLE);
        } else {
            finance.setVisibility(View.GONE);
        }
        TextView industry = findViewById(R.id.industry);
        if (item.getIndustryStatusTags() != null && !item.getIndustryStatusTags().equals("")) {
            industry.setText(item.getIndustryStatusTags());
            industry.setVisibility(View.VISIBLE);
        } else {
            industry.setVisibility(View.GONE);
        }
        // Only empty strings are replaced with "-"; for example, an empty legal name with region R
        // and date D shows "- | R | D".
        if (item.getRegionFullName() != null && item.getRegionFullName().equals("")) {
            item.setRegionFullName("-");
        }
        if (item.getEsDt() != null && item.getEsDt().equals("")) {
            item.setEsDt("-");
        }
        if (item.getLegalEntityName() != null && item.getLegalEntityName().equals("")) {
            item.setLegalEntityName("-");
        }
        TextView legalPerson = findViewById(R.id.time);
        legalPerson.setText(item.getLegalEntityName() + " | " + item.getRegionFullName() + " | " + item.getEsDt());
        // This local shadows the listRecycler field; it holds the company member list, while the
        // field holds the search results.
        RecyclerView listRecycler = findViewById(R.id.list_recyclerview);
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listRecycler.setAdapter(firmMemberAdapter);
        // A tap on a company member toggles them in the shared selection, the same way the search
        // list does.
        firmMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SearchFirmBean.DataBean.RecordsBean.ImUsersBean item = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) adapter.getData().get(position);
                GroupFirmActivity activity =
                        (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
                List<String> collect = activity.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                if (collect.contains(item.getUserAccountId())) {
                    Iterator<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> iterator = activity.selectedFirms.iterator();
                    while (iterator.hasNext()) {
                        SearchFirmBean.DataBean.RecordsBean.ImUsersBean data = iterator.next();
                        if (data.getUserAccountId().equals(item.getUserAccountId())) {
                            iterator.remove();
                        }
                    }
                    followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    followName.setText("全选");
                } else {
                    activity.selectedFirms.add(item);
                    List<String> collect1 = activity.selectedFirms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                    List<String> collect2 = firmMemberAdapter.getData().stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                    // Ids listed in memberIds are dropped from the comparison, since those people
                    // can never be picked. For example, with members A, B and C, C in memberIds
                    // and A already picked, tapping B gives selected A and B, which covers A and
                    // B, so the toggle flips to cancel-all.
                    Iterator<String> iterator = collect2.iterator();
                    while (iterator.hasNext()) {
                        String data = iterator.next();
                        if (activity.memberIds.contains(data)) {
                            iterator.remove();
                        }
                    }
                    if (collect1.containsAll(collect2)) {
                        followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        followName.setText("取消全选");
                    }
                }
                // Only the company list is redrawn here, not the search results.
                firmMemberAdapter.notifyDataSetChanged();
                refreshSelected();
            }
        });
        selectedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap in the strip removes that person. The toggle is reset only when the person
                // belongs to this company.
                SearchFirmBean.DataBean.RecordsBean.ImUsersBean item = (SearchFirmBean.DataBean.RecordsBean.ImUsersBean) selectedAdapter.getData().get(position);
                // The firm extra is read again to get this company's member ids.
                SearchFirmBean.DataBean.RecordsBean firm = (SearchFirmBean.DataBean.RecordsBean) getIntent().getSerializableExtra("firm");
                List<String> members = firm.getImUsers().stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
                // The selected strip can hold people from other companies. The toggle is only
                // reset when the removed person belongs to this company, compared through
                // userAccountId against this company's account ids.
                if (members.contains(item.getUserAccountId())) {
                    followImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                    followName.setText("全选");
                }
                GroupFirmActivity activity =
                        (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
                // remove(Object) drops only the first element equal to the tapped object.
                activity.selectedFirms.remove(adapter.getData().get(position));
                refreshSelected();
                firmMemberAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Rebuilds the strip and the confirm button from GroupFirmActivity's selection. distinct()
     * drops entries that are equal by equals, so the count shown is of distinct entries; for
     * example three distinct picks give the blue background and the label "确定·3", and none gives
     * the plain label and the grey style.
     */
    public final void refreshSelected() {
        GroupFirmActivity activity =
                (GroupFirmActivity) ActivityCollector.getActivity("GroupFirmActivity");
        ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> collect =
                (ArrayList<SearchFirmBean.DataBean.RecordsBean.ImUsersBean>) activity.selectedFirms.stream().distinct().collect(Collectors.toList());
        selectedAdapter.setNewData(collect);
        selectedAdapter.notifyDataSetChanged();
        if (collect.size() > 0) {
            addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
            addColleagueButton.setText("确定·" + collect.size() + "");
        } else {
            addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
            addColleagueButton.setText("确定");
        }
    }

    /**
     * 关闭界面
     *
     */
    private void closeActivity() {
        // Only finishes this screen; the shared selection is left as it is, so GroupFirmActivity
        // keeps every pick made here.
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
