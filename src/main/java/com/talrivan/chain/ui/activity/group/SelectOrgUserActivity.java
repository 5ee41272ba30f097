/*
 * Lets the user pick people from one organization into a group-chat selection and then asks the
 * server to build the group. That selection is the selectedPeople list of the
 * SelectGroupPerActivity found through ActivityCollector. The screen reads the org id and names
 * from its intent and loads the org's members, grouped by acronym, into a sectioned list with a
 * letter index. A keyword search swaps that list for server results. Each tap on a member, a
 * search hit, the select-all toggle or a chip in the bottom bar edits selectedPeople directly,
 * then redraws rows, chips and the create button from it. The create button sends the build
 * request, first asking for business cards when some chosen people are neither friends nor
 * colleagues, and on success posts a group-create message, opens the chat and closes both screens.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.view.LetterSideBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.AddFirmBottomAdapter;
import app.adapter.v4.MemberSearchAdapter;
import app.adapter.v4.OrgMemberAdapter2;
import app.adapter.v4.SelectPeopleAdapter;
import app.adapter.v4.SendCardAdapter2;
import app.util.InputValidator;
import app.util.UiUtil;
import app.contact.ContactSectionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handlers wired in initViews read the activity and bottomAdapter fields. Both are filled only in
 * initEvents: bottomAdapter directly, and activity through refreshSelectionState. Those handlers
 * therefore work only once initEvents has run.
 */
public class SelectOrgUserActivity extends BaseActivity {

    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout emptyLayout;
    /**
     * Ids of the business cards ticked in the card sheet. It is emptied each time that sheet opens
     * and after a successful build request, and it is passed in the request as the chosen cards.
     */
    public HashSet<String> strings = new HashSet<>();
    public LetterSideBar letterSideBar;
    /**
     * Maps each acronym to the pixel top of its group's first row. It is rebuilt after each member
     * load, once the list has laid out, and stays null until then.
     */
    public HashMap<String, Integer> letterPositionMap;
    /**
     * Search results; its rows are UserListByOrgIdBean.DataBean, a different type from the org
     * list's UserListByOrgBean rows.
     */
    public MemberSearchAdapter adapter;
    /**
     * Read from the "orgid" extra in initEvents and used for the full member load and for every
     * search.
     */
    public String orgId;
    /**
     * Reset to 1 on pull to refresh.
     */
    public int pageNum;
    public TextView mTextViewFragmentTitle;
    public ViewGroup mLayoutTopBar;
    public ImageView mImageViewFragmentReturn;
    public EditText searchEdit;
    public RecyclerView clickRecycler;
    public AddFirmBottomAdapter bottomAdapter;
    public RecyclerView pRecycler;
    /**
     * Full org member list, flattened from the acronym groups; each row carries its group's
     * acronym for the section headers.
     */
    public SelectPeopleAdapter adapter1;
    public NestedScrollView groupscroll;
    public TextView groupnum;
    public TextView followname;
    public ImageView followimg;
    public Button add_colleague;
    /**
     * The SelectGroupPerActivity whose selectedPeople list is the one shared selection. It is set
     * only by refreshSelectionState and is null if ActivityCollector returns no such activity.
     */
    public SelectGroupPerActivity activity;
    /**
     * From the intent; sent as the group name in the build request.
     */
    public String groupName;
    /**
     * From the intent; shown as the title and handed to the member adapters and the stranger
     * dialog.
     */
    public String companyName;
    public List<UserListByOrgBean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_org_user;
    }

    /**
     * Binds the views and wires the select-all, search-result, refresh, search-text and keyboard
     * handlers. The selection handlers among them depend on fields set later in initEvents.
     */
    @Override
    public void initViews() {
        followimg = findViewById(R.id.follor_img);
        followname = findViewById(R.id.follor_name);
        emptyLayout = findViewById(R.id.not_search);
        refreshLayout = findViewById(R.id.bottom);
        emptyLayout = findViewById(R.id.not_search);
        // Header and footer give the pull-to-refresh result list its indicator views.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        searchEdit = findViewById(R.id.group_search);
        InputValidator.applyInputFilters(searchEdit);
        mLayoutTopBar = findViewById(R.id.top_tit);
        mTextViewFragmentTitle = findViewById(R.id.top_title);
        mImageViewFragmentReturn = findViewById(R.id.top_return);
        pRecycler = findViewById(R.id.group_recyc);
        groupnum = findViewById(R.id.group_num);
        groupscroll = findViewById(R.id.groupscroll);
        adapter1 = new SelectPeopleAdapter();
        pRecycler.setLayoutManager(new LinearLayoutManager(this));
        pRecycler.setAdapter(adapter1);
        // Uses companyName as it stands when initViews runs.
        adapter1.setDepartment(companyName);
        clickRecycler = findViewById(R.id.click_recyc);
        add_colleague = findViewById(R.id.add_colleague);
        RecyclerView rv = findViewById(R.id.list_recyc);
        adapter = new MemberSearchAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Puts focus in the search box and raises the keyboard as the screen opens.
        UiUtil.focusAndShowKeyboard(SelectOrgUserActivity.this, searchEdit);
        // Toggles select-all over the full org list. The label text doubles as the state: while it
        // reads 全选 (select all) a tap selects, otherwise a tap deselects. This handler looks the
        // picker up itself instead of using the activity field.
        followimg.setOnClickListener(v -> {
            SelectGroupPerActivity activity = (SelectGroupPerActivity) ActivityCollector.getActivity("SelectGroupPerActivity");
            List<UserListByOrgBean.DataBeanX.DataBean> data1 = adapter1.getData();
            // Snapshot of the selected IM ids, taken once before either loop; the loops compare
            // against this snapshot, not the live list.
            List<String> list1 = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
            if (followname.getText().toString().equals("全选")) {
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                // Adds every member who is not already selected and is not the current user.
                // Example: with rows A, B and self, and A already chosen, only B is added; A is
                // skipped by the snapshot check and self by the id check.
                for (UserListByOrgBean.DataBeanX.DataBean dataBean : data1) {
                    // Own user id, used to keep the current user out of the selection.
                    String uid = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
                    if (!list1.contains(dataBean.getUserId())) {
                        if (!dataBean.getUserId().equals(uid)) {
                            dataBean.setClick(true);
                            CreatePeopleBean p = new CreatePeopleBean(dataBean.getNickName(), dataBean.getUserId());
                            activity.selectedPeople.add(p);
                        }
                    }
                }
                // The label flips to 取消全选 so the next tap takes the deselect branch.
                followname.setText("取消全选");
            } else {
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                // For each selected row, clears its mark and removes every entry whose
                // getImaccount equals the row's user id, so duplicates go as well. The iterator
                // lets entries be removed while walking the list without a
                // ConcurrentModificationException.
                for (UserListByOrgBean.DataBeanX.DataBean dataBean : data1) {
                    if (list1.contains(dataBean.getUserId())) {
                        dataBean.setClick(false);
                        Iterator<CreatePeopleBean> iterator = activity.selectedPeople.iterator();
                        while (iterator.hasNext()) {
                            CreatePeopleBean selectedPerson = iterator.next();
                            // 判断要删除的元素
                            if (selectedPerson.getImaccount().equals(dataBean.getUserId())) {
                                iterator.remove();
                            }
                        }
                    }
                }
                followname.setText("全选");
            }
            // Both lists are redrawn, and refreshSelectionState rebuilds the chips and the button
            // from the changed selection.
            adapter.notifyDataSetChanged();
            adapter1.notifyDataSetChanged();
            refreshSelectionState();
        });
        // Tap on a search result toggles that person. Inside this lambda adapter1 is the
        // parameter, which is the search adapter, not the field of the same name. Its rows are
        // UserListByOrgIdBean.DataBean and are matched by getImAccount.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // 本次已选人员
            List<String> selectedId = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
            // 如果已经被选中,就移除掉
            if (selectedId.contains(((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).getImAccount())) {
                // Removes every entry with this row's IM account and unmarks the row. The label
                // then returns to select-all, because the results are no longer all chosen.
                Iterator<CreatePeopleBean> iterator = activity.selectedPeople.iterator();
                while (iterator.hasNext()) {
                    CreatePeopleBean selectedPerson = iterator.next();
                    // 判断要删除的元素
                    if (selectedPerson.getImUserId().equals(((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).getImAccount())) {
                        iterator.remove();
                        ((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).setClick(false);
                    }
                }
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                followname.setText("全选");
            } else {
                ((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).setClick(true);
                // Adds the person by nickname and IM account; this branch runs only when that
                // account is absent from the selection.
                CreatePeopleBean p = new CreatePeopleBean(((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).getNickName(), ((UserListByOrgIdBean.DataBean) adapter1.getData().get(position)).getImAccount());
                activity.selectedPeople.add(p);
                List<String> list1 = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                // Switches to deselect-all when the selected ids cover every result's user id.
                // Example: with results U1 and U2 and U1 already chosen, tapping U2 flips the
                // label.
                if (list1.containsAll(adapter.getData().stream().map(UserListByOrgIdBean.DataBean::getUserId).collect(Collectors.toList()))) {
                    followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    followname.setText("取消全选");
                }
            }
            adapter.notifyDataSetChanged();
            // The chip bar and the create button are updated inline here rather than through
            // refreshSelectionState.
            bottomAdapter.setNewData(activity.selectedPeople);
            bottomAdapter.notifyDataSetChanged();
            // The button shows the count; three chosen gives 创建群聊·3. At zero it goes back to the
            // plain label and the corner_notblue background, and select-all resets.
            if (activity.selectedPeople.size() > 0) {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                add_colleague.setText("创建群聊·" + activity.selectedPeople.size());
            } else {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                add_colleague.setText("创建群聊");
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                followname.setText("全选");
            }
        });
        // Pull to refresh repeats the search for the current trimmed keyword, even an empty one,
        // and replaces the result list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                String keyword = searchEdit.getText().toString().trim();
                pageNum = 1;
                HttpGetMessage.getInstance().getUserListInContactByOrgId(keyword, orgId, new ModelCallback<UserListByOrgIdBean>() {
                    @Override
                    public void onSuccess(UserListByOrgIdBean data) {
                        // finishRefresh(100) ends the refresh animation after a 100 ms delay; the
                        // error paths pass false to mark the refresh as failed.
                        refreshLayout.finishRefresh(100);
                        // An empty result hides the list and shows the not-found layout instead.
                        if (data.getData().size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            adapter.setNewData(data.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        // Each change that leaves a non-empty trimmed keyword fires a search. Clearing the box
        // hides both the result list and the not-found layout and brings back the select-all
        // controls for the org list.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String keyword = searchEdit.getText().toString().trim();
                if (!keyword.equals("")) {
                    // The search adapter gets the keyword before the request is sent.
                    adapter.setKeyword(keyword);
                    HttpGetMessage.getInstance().getUserListInContactByOrgId(keyword, orgId, new ModelCallback<UserListByOrgIdBean>() {
                        @Override
                        public void onSuccess(UserListByOrgIdBean data) {
                            // Drops responses for a keyword the user has since changed. If the
                            // user types ab and then abc, and ab's answer arrives last, that
                            // answer is ignored here.
                            if (!keyword.equals(searchEdit.getText().toString().trim())) {
                                return;
                            }
                            if (data.getData().size() > 0) {
                                data.getData().iterator();
                                ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_ID, "");
                                // 结果返回时输入框可能已被清空
                                if (!searchEdit.getText().toString().trim().equals("")) {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    adapter.setNewData(data.getData());
                                    adapter.setCompanyName(companyName);
                                    adapter.notifyDataSetChanged();
                                }
                                // Select-all works only on the org list, so it is hidden while
                                // search results are shown.
                                followimg.setVisibility(View.GONE);
                                followname.setVisibility(View.GONE);
                            } else {
                                // No hits: the result list is hidden and the not-found layout
                                // shown.
                                refreshLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // On error the result list is hidden and the message shown; the
                            // not-found layout keeps its previous visibility.
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtil.toastLongMessage(message);
                        }
                    });
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    followimg.setVisibility(View.VISIBLE);
                    followname.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        // The keyboard's search action only hides the keyboard, since the text watcher has already
        // run the search. Returning false leaves the event to default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * Sets up the letter index, the chip bar, member-row taps, the initial member load and the
     * create button. It must follow initViews because it uses views and adapters made there.
     */
    @Override
    public void initEvents() {
        letterSideBar = this.findViewById(R.id.contact_indexBar);
        // The position map is filled only after the member list lays out, so letters respond once
        // that load has finished.
        letterSideBar.setLetterTouchListener(new LetterSideBar.LetterTouchListener() {
            @Override
            public void onLetterSelected(CharSequence charSequence, boolean selected) {
                if (letterPositionMap.containsKey(charSequence)) {
                    Integer integer = letterPositionMap.get(charSequence);
                    // Scrolls the NestedScrollView holding the list to the recorded decorated top,
                    // in pixels.
                    groupscroll.scrollTo(0, integer);
                }
                // The extra leading index entry, inserted before the acronyms in the load below,
                // jumps back to the very top.
                if (charSequence.equals("\uD83D\uDD0D")) {
                    groupscroll.scrollTo(0, 0);
                }
            }
        });
        // bottomAdapter must exist before refreshSelectionState, which fills it.
        bottomAdapter = new AddFirmBottomAdapter();
        clickRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clickRecycler.setAdapter(bottomAdapter);
        // First point where the activity field is set; the selection handlers read it from here
        // on.
        refreshSelectionState();
        mTextViewFragmentTitle.setText(companyName);
        intervalTop(mLayoutTopBar);
        RxViewUtil.RxViewOnclick(mImageViewFragmentReturn, () -> finishActivity());
        // Tapping a chip deselects that person. Here adapter is the chip adapter passed in, and
        // adapter1 is the org list. Matching org rows are found by comparing their IM account with
        // the chip's IM user id.
        bottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<UserListByOrgBean.DataBeanX.DataBean> data = adapter1.getData();
            for (UserListByOrgBean.DataBeanX.DataBean dataBeanX : data) {
                if (dataBeanX.getImAccount().equals(((CreatePeopleBean) adapter.getData().get(position)).getImUserId())) {
                    dataBeanX.setClick(false);
                }
            }
            adapter1.notifyDataSetChanged();
            // List.remove(Object) drops the first element equal to the tapped chip's entry. The
            // label then resets to select-all, since someone is now out.
            activity.selectedPeople.remove(((CreatePeopleBean) adapter.getData().get(position)));
            followname.setText("全选");
            followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
            bottomAdapter.setNewData(activity.selectedPeople);
            bottomAdapter.notifyDataSetChanged();
            // Same count-and-background rule for the create button as in the other selection
            // handlers.
            if (activity.selectedPeople.size() > 0) {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                add_colleague.setText("创建群聊·" + activity.selectedPeople.size());
            } else {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                add_colleague.setText("创建群聊");
            }
        });
        // Tap on an org member row. The current user and rows flagged isHave are ignored; any
        // other row toggles that person in the shared selection. Here adapter is the parameter,
        // which is the same org list as the field adapter1.
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            String uid = ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_ID, "");
            List<String> useId = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
            if (adapter1.getItem(position).getImAccount().equals(uid)) {
                return;
            }
            if (((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).isHave()) {
                return;
            }
            // 如果已经被选中,就移除掉
            if (useId.contains(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount())) {
                Iterator<CreatePeopleBean> iterator = activity.selectedPeople.iterator();
                while (iterator.hasNext()) {
                    CreatePeopleBean selectedPerson = iterator.next();
                    // 判断要删除的元素
                    if (selectedPerson.getImUserId().equals(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount())) {
                        iterator.remove();
                        ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).setClick(false);
                    }
                }
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                followname.setText("全选");
            } else {
                ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).setClick(true);
                // Adds the person by nickname and IM account and marks the row.
                CreatePeopleBean p = new CreatePeopleBean(((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getNickName(), ((UserListByOrgBean.DataBeanX.DataBean) adapter.getData().get(position)).getImAccount());
                activity.selectedPeople.add(p);
                List<String> list1 = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                // Compares against every row's user id except the current user's; list.remove(uid)
                // removes only its first occurrence. Example: with rows self, A and B, choosing
                // both A and B leaves A and B to compare, so the label flips to deselect-all.
                List<String> list = adapter1.getData().stream().map(UserListByOrgBean.DataBeanX.DataBean::getUserId).collect(Collectors.toList());
                list.remove(uid);
                if (list1.containsAll(list)) {
                    followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    followname.setText("取消全选");
                }
            }
            // Redraws rows, chips and button from the shared list, as the search handler does.
            adapter1.notifyDataSetChanged();
            bottomAdapter.setNewData(activity.selectedPeople);
            bottomAdapter.notifyDataSetChanged();
            if (activity.selectedPeople.size() > 0) {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                add_colleague.setText("创建群聊·" + activity.selectedPeople.size());
            } else {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                add_colleague.setText("创建群聊");
                followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                followname.setText("全选");
            }
        });
        // The org id is read here rather than in handleIntent, so it is set only once initEvents
        // runs.
        Intent intent = getIntent();
        orgId = intent.getStringExtra("orgid");
        // 获取自己的id
        String id = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        // Loads the org's members as acronym groups and flattens them for adapter1. Each row is
        // marked clicked when its IM account is already in the shared selection, so earlier
        // choices still show.
        HttpGetMessage.getInstance().getUserListByOrg(orgId, new ModelCallback<UserListByOrgBean>() {
            @Override
            public void onSuccess(UserListByOrgBean data) {
                List<UserListByOrgBean.DataBeanX.DataBean> usersone = new ArrayList<>();
                for (UserListByOrgBean.DataBeanX dataBeanX : data.getData()) {
                    for (int i = 0; i < dataBeanX.getData().size(); i++) {
                        // Selected ids are rebuilt for each member; this loop does not change the
                        // selection, so every build gives the same list.
                        List<String> list = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                        if (list.contains(dataBeanX.getData().get(i).getImAccount())) {
                            dataBeanX.getData().get(i).setClick(true);
                        } else {
                            dataBeanX.getData().get(i).setClick(false);
                        }
                        // Each member gets its group's acronym, which the section decoration and
                        // the index use.
                        dataBeanX.getData().get(i).setAcronym(dataBeanX.getAcronym());
                        usersone.add(dataBeanX.getData().get(i));
                    }
                }
                // Index entries follow the server's group order, with the leading marker entry
                // inserted at index 0 so touching it scrolls to the top.
                List<String> acronymList = data.getData().stream().map(UserListByOrgBean.DataBeanX::getAcronym).collect(Collectors.toList());
                acronymList.add(0, "\uD83D\uDD0D");
                String[] array = acronymList.toArray(new String[acronymList.size()]);
                letterSideBar.setLetters(array);
                // The index is shown only for more than 3 groups and more than 20 members. Four
                // groups with 21 people show it; three groups with 100 people do not.
                if (data.getData().size() > 3 && usersone.size() > 20) {
                    letterSideBar.setVisibility(View.VISIBLE);
                } else {
                    letterSideBar.setVisibility(View.GONE);
                }
                // Shows deselect-all when every member but the current user is already chosen.
                // With no members list1 is empty, containsAll returns true, and the label flips as
                // well.
                List<String> list = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                List<String> list1 = usersone.stream().map(UserListByOrgBean.DataBeanX.DataBean::getUserId).collect(Collectors.toList());
                list1.remove(id);
                if (list.containsAll(list1)) {
                    followimg.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                    followname.setText("取消全选");
                }
                if (null != pRecycler) {
                    // Replaces the list data, then sets the member count label.
                    adapter1.setNewData(usersone);
                    adapter1.notifyDataSetChanged();
                    if (usersone.size() > 0) {
                        ContactSectionDecoration headerContactDecoration = new ContactSectionDecoration(usersone, SelectOrgUserActivity.this);
                        // Removes the decoration at index 0 before adding the new one, so a reload
                        // does not stack section headers.
                        if (pRecycler.getItemDecorationCount() > 0) {
                            pRecycler.removeItemDecorationAt(0);
                        }
                        pRecycler.addItemDecoration(headerContactDecoration);
                    }
                    //显示人数
                    groupnum.setText(usersone.size() + "个成员");
                }
                // Posted so it runs after the list has laid out the new data; before that,
                // findViewByPosition has no views to measure.
                pRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        letterPositionMap = new HashMap<>();
                        letterPositionMap.clear();
                        // position is the flat index of each group's first member; groups of 3 and
                        // 5 people start at 0 and 3.
                        int position = 0; // 每个字母分组的起始位置
                        for (UserListByOrgBean.DataBeanX dataBeanX : data.getData()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) (pRecycler.getLayoutManager());
                            View view = layoutManager.findViewByPosition(position);
                            // A group whose first row has no laid-out view gets no entry, so its
                            // letter does nothing.
                            if (view != null) {
                                // 绑定项目的位置
                                int top = layoutManager.getDecoratedTop(view);
                                letterPositionMap.put(dataBeanX.getAcronym(), top);
                            }
                            position += dataBeanX.getData().size(); // 更新位置
                        }
                    }
                });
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
        // Create button. With nothing selected it does nothing. Otherwise selected org members who
        // are neither friends nor colleagues are collected. If there are any, a two-step sheet
        // asks for business cards before sending; if not, the build request goes out directly.
        RxViewUtil.RxViewOnclick(add_colleague, 4, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (activity.selectedPeople.size() == 0) {
                    return;
                }
                HashSet<String> ids = new HashSet<>();
                for (int i = 0; i < activity.selectedPeople.size(); i++) {
                    ids.add(activity.selectedPeople.get(i).getImUserId());
                }
                // 已选中但既不是好友也不是同事的成员
                List<UserListByOrgBean.DataBeanX.DataBean> strangerList = new ArrayList<>();
                List<UserListByOrgBean.DataBeanX.DataBean> data = adapter1.getData();
                for (int i = 0; i < data.size(); i++) {
                    List<String> list = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                    // Only rows of the full org list are checked, by user id against the selected
                    // IM ids. isFriend 0 together with an isColleague of null or "0" marks a
                    // stranger.
                    if (list.contains(data.get(i).getUserId()) && data.get(i).getIsFriend() == 0) {
                        if (data.get(i).getIsColleague() == null || data.get(i).getIsColleague().equals("0")) {
                            strangerList.add(data.get(i));
                        }
                    }
                }
                if (strangerList.size() > 0) {
                        // First sheet lists the strangers; its button moves on to card selection
                        // and its close button just dismisses it.
                        Dialog dialog = new BottomSheetDialog(SelectOrgUserActivity.this, R.style.BottomDialog);
                        dialog.setContentView(R.layout.group);
                        ImageView close = dialog.findViewById(R.id.close);
                        RecyclerView recycler = dialog.findViewById(R.id.recycler);
                        Button menuBtn = dialog.findViewById(R.id.add_colleague);
                        RxViewUtil.RxViewOnclick(close, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                dialog.dismiss();
                            }
                        });
                        RxViewUtil.RxViewOnclick(menuBtn, new RxViewUtil.RxViewInterface() {
                            @Override
                            public void onNext() {
                                // Card choices start empty each time the card sheet opens.
                                strings.clear();
                                dialog.dismiss();
                                Dialog cardDialog = new BottomSheetDialog(SelectOrgUserActivity.this, R.style.BottomDialog);
                                cardDialog.setContentView(R.layout.card);
                                ImageView close = cardDialog.findViewById(R.id.close);
                                // Closing the card sheet reopens the stranger sheet instead of
                                // leaving the flow.
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.show();
                                        cardDialog.dismiss();
                                    }
                                });
                                RecyclerView recycler = cardDialog.findViewById(R.id.recycler);
                                Button menuBtn = cardDialog.findViewById(R.id.add_colleague);
                                SendCardAdapter2 cardAdapter2 = new SendCardAdapter2(SelectOrgUserActivity.this);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(SelectOrgUserActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(cardAdapter2);
                                // Loads the cards the current user can send, shown in a horizontal
                                // list.
                                HttpGetMessage.getInstance().getVisibleCardBasicInfoList(ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_ID, ""), new ModelCallback<UserCardBean>() {
                                    @Override
                                    public void onSuccess(UserCardBean bean) {
                                        cardAdapter2.setNewData(bean.getData());
                                        cardAdapter2.notifyDataSetChanged();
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
                                cardAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // Tapping a card toggles its id in strings, then redraws
                                        // the cards.
                                        String id = ((UserCardBean.DataBean) adapter.getData().get(position)).getId();
                                        if (strings.contains(id)) {
                                            strings.remove(id);
                                        } else {
                                            strings.add(id);
                                        }
                                        cardAdapter2.notifyDataSetChanged();
                                    }

                                });
                                RxViewUtil.RxViewOnclick(menuBtn, new RxViewUtil.RxViewInterface() {
                                    @Override
                                    public void onNext() {
                                        // At least one card is required; the toast asks for one.
                                        if (strings.size() == 0) {
                                            ToastUtil.toastLongMessage("至少选择一张名片");
                                            return;
                                        }
                                        String fromUserId = ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_IMID, "");
                                        // list2 holds the strangers' user ids, and otherList holds
                                        // every other selected IM id. Example: with A (a
                                        // stranger), B and C selected, list2 is A and otherList is
                                        // B and C.
                                        List<String> list2 = strangerList.stream().map(UserListByOrgBean.DataBeanX.DataBean::getUserId).collect(Collectors.toList());
                                        ArrayList<String> otherList = new ArrayList<>();
                                        for (CreatePeopleBean people : activity.selectedPeople) {
                                            if (!list2.contains(people.getImUserId())) {
                                                otherList.add(people.getImUserId());
                                            }
                                        }
                                        for (UserListByOrgBean.DataBeanX.DataBean dataBean1 : strangerList) {
                                            list.add(dataBean1);
                                        }
                                        // Card details are built for every selected person,
                                        // strangers included.
                                        ArrayList<SendCardBean.BusinessCardDTOListBean> businessCardDTOList = new ArrayList<>();
                                        for (CreatePeopleBean p : activity.selectedPeople) {
                                            businessCardDTOList.add(new SendCardBean.BusinessCardDTOListBean(p.getImUserId(), p.getName(), p.getPost(), p.getCompany()));
                                        }
                                        // The request carries the group name, the sender's IM id,
                                        // both id lists, the chosen card ids and the per-person
                                        // card details.
                                        SendCardBean bean = new SendCardBean(groupName, fromUserId, otherList, list2, strings, businessCardDTOList);
                                        HttpGetMessage.getInstance().sendSyncGroupBuilding(bean, new ModelCallback<SyncGroupBuilingBean>() {
                                            @Override
                                            public void onSuccess(SyncGroupBuilingBean data) {
                                                ToastUtil.toastLongMessage("申请已发出");
                                                // The create button stays disabled until the group
                                                // lookup fails or the message send reports back.
                                                add_colleague.setClickable(false);
                                                String userId = ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_ID, "");
                                                // The lookup's result is not read; the new group's
                                                // id, name and type come from the build response.
                                                HttpGetMessage.getInstance().selectGroups(userId, new ModelCallback<IMGrouplistBean>() {
                                                    @Override
                                                    public void onSuccess(IMGrouplistBean imGrouplistBean) {
                                                        Gson gson = new Gson();
                                                        // Builds the group_create custom message from the
                                                        // SDK version constant, the current user's real name
                                                        // and the create_group string, then serializes it to
                                                        // JSON.
                                                        MessageCustom messageCustom = new MessageCustom();
                                                        messageCustom.version = TUIContactConstants.version;
                                                        messageCustom.businessID = "group_create";
                                                        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                                        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                                        String json = gson.toJson(messageCustom);
                                                        // The send runs on the shared thread pool, off the
                                                        // calling thread.
                                                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The JSON bytes are the message data; the same
                                                                // label serves as the description and, as bytes, as
                                                                // the extension.
                                                                V2TIMMessage createCustomMessage = V2TIMManager.getMessageManager()
                                                                        .createCustomMessage(json.getBytes(), "首次创群", "首次创群".getBytes());
                                                                // A null receiver with the new group id sends to the
                                                                // group at default priority, not limited to online
                                                                // users and without push info.
                                                                V2TIMManager.getMessageManager().sendMessage(createCustomMessage,
                                                                        null,
                                                                        data.getData().getGroupId(),
                                                                        V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                                                                        false,
                                                                        null,
                                                                        new V2TIMSendCallback<V2TIMMessage>() {
                                                                            @Override
                                                                            public void onProgress(int i) {

                                                                            }

                                                                            @Override
                                                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                                                try {
                                                                                    // Waits one second on the callback thread before
                                                                                    // opening the chat.
                                                                                    Thread.sleep(1000);
                                                                                } catch (InterruptedException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                Log.i("mira", "创建群聊");
                                                                                add_colleague.setClickable(true);
                                                                                // Opens the new group's chat, clears the shared
                                                                                // selection, finishes the picker and this screen,
                                                                                // and closes the card sheet.
                                                                                ContactUtils.startChatActivity(data.getData().getGroupId(), 2, data.getData().getGroupName(), data.getData().getGroupType());
                                                                                activity.selectedPeople.clear();
                                                                                ActivityCollector.finish("SelectGroupPerActivity");
                                                                                SelectOrgUserActivity.this.finish();
                                                                                cardDialog.dismiss();

                                                                            }

                                                                            @Override
                                                                            public void onError(int i, String s) {
                                                                                ToastUtil.toastLongMessage(s);
                                                                                // A send error shows its message and then runs the
                                                                                // success path with a null message, so the user
                                                                                // still reaches the chat.
                                                                                onSuccess(null);
                                                                            }
                                                                        });

                                                            }
                                                        });

                                                    }

                                                    @Override
                                                    public void onError(String message) {
                                                        add_colleague.setClickable(true);
                                                    }

                                                    @Override
                                                    public void onFailure(String message) {
                                                        add_colleague.setClickable(true);
                                                    }
                                                });
                                                // Runs as soon as selectGroups has been started, not
                                                // after it returns, emptying the card choices once
                                                // the build request has succeeded.
                                                strings.clear();
                                            }

                                            @Override
                                            public void onError(String message) {
                                                // A failed build request only shows the message; the
                                                // button was never disabled on this path.
                                                ToastUtil.toastLongMessage(message);
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                ToastUtil.toastLongMessage(message);
                                            }
                                        });
                                    }
                                });

                                cardDialog.show();
                            }
                        });
                        OrgMemberAdapter2 adapter2 = new OrgMemberAdapter2(strangerList);
                        recycler.setLayoutManager(new LinearLayoutManager(SelectOrgUserActivity.this));
                        recycler.setAdapter(adapter2);
                        adapter2.setOrgName(companyName);
                        dialog.show();
                } else {
                    // No strangers: list2 stays empty, so every selected IM id goes into
                    // otherList. strings holds whatever card ids it has at this moment.
                    String fromUserId = ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_IMID, "");
                    List<String> list2 = new ArrayList<String>();
                    ArrayList<String> otherList = new ArrayList<>();
                    for (CreatePeopleBean people : activity.selectedPeople) {
                        if (!list2.contains(people.getImUserId())) {
                            otherList.add(people.getImUserId());
                        }
                    }
                    for (UserListByOrgBean.DataBeanX.DataBean dataBean1 : data) {
                        list.add(dataBean1);
                    }
                    // Card details are still built for every selected person.
                    ArrayList<SendCardBean.BusinessCardDTOListBean> businessCardDTOList = new ArrayList<>();
                    for (CreatePeopleBean p : activity.selectedPeople) {
                        businessCardDTOList.add(new SendCardBean.BusinessCardDTOListBean(p.getImUserId(), p.getName(), p.getPost(), p.getCompany()));
                    }
                    SendCardBean bean = new SendCardBean(groupName, fromUserId, otherList, list2, strings, businessCardDTOList);
                    HttpGetMessage.getInstance().sendSyncGroupBuilding(bean, new ModelCallback<SyncGroupBuilingBean>() {
                        @Override
                        public void onSuccess(SyncGroupBuilingBean data) {
                            ToastUtil.toastLongMessage("申请已发出");
                            add_colleague.setClickable(false);
                            String userId = ShareUtils.getString(SelectOrgUserActivity.this, ConstantUtil.USER_ID, "");
                            HttpGetMessage.getInstance().selectGroups(userId, new ModelCallback<IMGrouplistBean>() {
                                @Override
                                public void onSuccess(IMGrouplistBean imGrouplistBean) {
                                    // Unlike the card path, the button is re-enabled as soon as
                                    // the group lookup succeeds.
                                    add_colleague.setClickable(true);
                                    Gson gson = new Gson();
                                    MessageCustom messageCustom = new MessageCustom();
                                    messageCustom.version = TUIContactConstants.version;
                                    messageCustom.businessID = "group_create";
                                    messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                    messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                    String json = gson.toJson(messageCustom);
                                    // Same message build and group send as in the card path.
                                    ThreadPoolUtil.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            V2TIMMessage createCustomMessage = V2TIMManager.getMessageManager()
                                                    .createCustomMessage(json.getBytes(), "首次创群", "首次创群".getBytes());
                                            V2TIMManager.getMessageManager().sendMessage(createCustomMessage,
                                                    null,
                                                    data.getData().getGroupId(),
                                                    V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                                                    false,
                                                    null,
                                                    new V2TIMSendCallback<V2TIMMessage>() {
                                                        @Override
                                                        public void onProgress(int i) {

                                                        }

                                                        @Override
                                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                            try {
                                                                // Same one-second wait and hand-off to the chat as
                                                                // the card path, with no card sheet to dismiss.
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                            Log.i("mira", "创建群聊");
                                                            add_colleague.setClickable(true);
                                                            ContactUtils.startChatActivity(data.getData().getGroupId(), 2, data.getData().getGroupName(), data.getData().getGroupType());
                                                            activity.selectedPeople.clear();
                                                            ActivityCollector.finish("SelectGroupPerActivity");
                                                            SelectOrgUserActivity.this.finish();

                                                        }

                                                        @Override
                                                        public void onError(int i, String s) {
                                                            ToastUtil.toastLongMessage(s);
                                                            // An error falls through to the success path after
                                                            // the toast, as in the card path.
                                                            onSuccess(null);
                                                        }
                                                    });

                                        }
                                    });

                                }

                                @Override
                                public void onError(String message) {
                                    add_colleague.setClickable(true);
                                }

                                @Override
                                public void onFailure(String message) {
                                    add_colleague.setClickable(true);
                                }
                            });
                        }

                        @Override
                        public void onError(String message) {
                            // Build request failures only show the message.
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
    }

    /**
     * Target of the debounced back button.
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Reads the company and group names from the launching intent; orgId is read separately in
     * initEvents.
     */
    @Override
    public void handleIntent(Intent intent) {
        companyName = intent.getStringExtra("companyName");
        groupName = intent.getStringExtra("groupName");
    }

    /**
     * Looks the picker up again through ActivityCollector and stores it in the activity field,
     * then mirrors its selectedPeople into the chip bar and the create button. If no picker is
     * found, nothing is updated and the field is set to null.
     */
    public final void refreshSelectionState() {
        activity = (SelectGroupPerActivity) ActivityCollector.getActivity("SelectGroupPerActivity");
        if (activity != null) {
            bottomAdapter.setNewData(activity.selectedPeople);
            bottomAdapter.notifyDataSetChanged();
            // The label carries the count, so two chosen gives 创建群聊·2; an empty selection shows
            // the plain label and the corner_notblue background.
            if (activity.selectedPeople.size() > 0) {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                add_colleague.setText("创建群聊·" + activity.selectedPeople.size());
            } else {
                add_colleague.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                add_colleague.setText("创建群聊");
            }
        }
    }
}
