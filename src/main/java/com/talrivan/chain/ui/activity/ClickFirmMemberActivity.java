/*
 * Lets the user pick colleagues from their own tenant and invite them into a group chat. The full
 * colleague list is loaded with the tenant id stored in ShareUtils. Typing in the search box
 * replaces it with search results, and emptying the box reloads the full list. Picks are not
 * stored here but in the selectedPeople list of the PeopleGroupActivity found through
 * ActivityCollector, so both screens share one selection, shown here in a horizontal strip.
 * Confirming sends the deduplicated ids with the group id from the intent, then closes both
 * screens.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.ColleagueListAdapter;
import app.adapter.ColleagueSearchAdapter;
import app.adapter.AddFirmBottomAdapter;
import app.util.InputValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 选择同事
 */
public class ClickFirmMemberActivity extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public ViewGroup titleBar;
    public RecyclerView memberRecycler;
    public EditText searchEdit;
    public Button addColleagueButton;
    public ImageView clearSearchButton;
    /**
     * 同事搜索列表
     */
    public ColleagueSearchAdapter searchAdapter;

    /**
     * 同事列表
     */
    public ColleagueListAdapter colleagueAdapter;
    /**
     * Shown when a list reply has no entries and hidden otherwise; for the full list the count is
     * of departments, not users, so departments with no users still hide it.
     */
    public ConstraintLayout emptyView;

    /**
     * 点击的同事列表
     */
    public RecyclerView clickRecycler;
    /**
     * Always fed the PeopleGroupActivity's own selectedPeople list, and re-fed after every change
     * so the strip matches the shared selection.
     */
    public AddFirmBottomAdapter selectedAdapter;
    /**
     * Its look follows the selection size: with n people picked it gets the blue background and
     * the label "确定·n", and at zero the non-blue background and plain "确定".
     */
    public Button confirmButton;

    /**
     * 已选择的成员
     */
    public ArrayList<String> memberIds;

    /**
     * 群聊的id
     */
    public String groupId;

    /**
     * Left empty; the group id and the member list are read from getIntent() inside initEvents
     * instead.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_member_click;
    }

    @Override
    public void initViews() {
        titleBar = (ViewGroup) findViewById(R.id.top_tit);
        titleView = (TextView) findViewById(R.id.top_title);
        backButton = (ImageView) findViewById(R.id.top_return);
        memberRecycler = (RecyclerView) findViewById(R.id.group_member_recyc);
        searchEdit = (EditText) findViewById(R.id.group_search);
        addColleagueButton = (Button) findViewById(R.id.add_colleague);
        clearSearchButton = (ImageView) findViewById(R.id.group_name_close);
        emptyView = (ConstraintLayout) findViewById(R.id.not_search);
        clickRecycler = (RecyclerView) findViewById(R.id.click_recyc);
        // Uses the same view id as addColleagueButton, so both fields refer to one button.
        confirmButton = (Button) findViewById(R.id.add_colleague);


        // Filters are put on the search box before the text watcher is attached in initEvents.
        InputValidator.applyInputFilters(searchEdit);
    }

    @Override
    public void initEvents() {
        titleView.setText("我的企业成员");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, this::goBack);
        // Null when the intent carries no group id; confirm then sends no request.
        groupId = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        // Ids of people already in the group; rows whose IM id is in it are marked clicked in both
        // lists and their clicks are ignored. Every use checks it for null.
        memberIds = getIntent().getStringArrayListExtra("member");
        RxViewUtil.RxViewOnclick(clearSearchButton, this::clearSearch);
        String groupid = getIntent().getStringExtra(ImGroupInfoActivity.GROUP_ID_KEY);
        //获取自己的租户id
        String tenantId = ShareUtils.getString(ClickFirmMemberActivity.this, ConstantUtil.TENANT_ID, "");

        // Each edit picks the list to show: empty text brings back the full list, any other text
        // starts a search request.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole trimmed box rather than s, so text of only spaces counts as
                // empty and restores the full list.
                String edittext = searchEdit.getText().toString().trim();
                if (edittext.equals("")) {
                    clearSearchButton.setVisibility(View.GONE);
                    // The full list's reply is dropped if text has been typed by the time it
                    // arrives, so it cannot overwrite search results.
                    loadColleagues(tenantId);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);

                    // Every text change sends its own request, and each success that still matches
                    // the current text replaces the adapter shown in memberRecycler.
                    HttpGetMessage.getInstance().selectColleagues(tenantId, edittext, new ModelCallback<ImGroupAddCollageueBean>() {
                        @Override
                        public void onSuccess(ImGroupAddCollageueBean data) {
                            // edittext is the query this request was sent for; if the box has
                            // changed since, e.g. the reply for "li" arrives after "lin" was
                            // typed, the reply is dropped so only the latest query is shown.
                            if (!edittext.equals(searchEdit.getText().toString().trim())) {
                                return;
                            }
                            if (data.getData().size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }

                            for (ImGroupAddCollageueBean.DataBean datum : data.getData()) {
                                // Marks results that are already group members so they show as
                                // picked and are locked.
                                if (memberIds != null && memberIds.contains(datum.getImUserId())) {
                                    datum.setIsclick(true);
                                }
                            }
                            // Each accepted reply builds a new adapter and layout manager,
                            // replacing whatever list memberRecycler showed.
                            searchAdapter = new ColleagueSearchAdapter(data.getData());
                            memberRecycler.setLayoutManager(new LinearLayoutManager(ClickFirmMemberActivity.this));
                            memberRecycler.setAdapter(searchAdapter);
                            searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                // Clicks on existing group members do nothing.
                                if (((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).isIsclick()) {
                                    return;
                                }
                                // selectedPeople is read straight off the returned activity, so a
                                // PeopleGroupActivity must be registered with ActivityCollector
                                // while this screen is open.
                                PeopleGroupActivity activity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
                                //判断点击的id是否在已经选择的数组中
                                List<String> collect = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                                // A click toggles: if the id is already selected, every entry with
                                // that id is removed; otherwise a new CreatePeopleBean of real
                                // name and IM id is appended.
                                if (collect.contains(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getImUserId())) {
                                    //删除
                                    Iterator<CreatePeopleBean> iterator = activity.selectedPeople.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().getImUserId().equals(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getImUserId())) {
                                            iterator.remove();
                                        }
                                    }
                                } else {
                                    CreatePeopleBean createPeopleBean = new CreatePeopleBean(((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getRealName(), ((ImGroupAddCollageueBean.DataBean) adapter.getData().get(position)).getImUserId());
                                    //添加
                                    activity.selectedPeople.add(createPeopleBean);
                                }
                                // The result list, the selected strip and the confirm button are
                                // all refreshed from the shared list after each toggle.
                                searchAdapter.notifyDataSetChanged();
                                selectedAdapter.setNewData(activity.selectedPeople);
                                selectedAdapter.notifyDataSetChanged();
                                if (activity.selectedPeople.size() > 0) {
                                    confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                                    confirmButton.setText("确定·" + activity.selectedPeople.size());
                                } else {
                                    confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                                    confirmButton.setText("确定");
                                }

                            });

                        }

                        @Override
                        public void onError(String err) {

                            // Errors and failures only show a toast; the list shown before stays
                            // in place.
                            ToastUtil.toastLongMessage(err);

                        }

                        @Override
                        public void onFailure(String err) {

                            ToastUtil.toastLongMessage(err);

                        }
                    });

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key hides the keyboard, since the search already runs from the
                // text watcher. Returning false leaves the action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // The box is empty at this point, so the full list is loaded first.
        loadColleagues(tenantId);


        selectedAdapter = new AddFirmBottomAdapter();
        // Horizontal strip of the people picked so far.
        clickRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clickRecycler.setAdapter(selectedAdapter);
        //已选择的成员列表
        PeopleGroupActivity activity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
        // Shows picks already made before this screen opened, e.g. earlier on PeopleGroupActivity.
        if (activity.selectedPeople != null && activity.selectedPeople.size() != 0) {
            selectedAdapter.setNewData(activity.selectedPeople);
            selectedAdapter.notifyDataSetChanged();
        }
        // Same size rule as after every change: a blue "确定·n" for n > 0, otherwise a plain "确定".
        if (activity.selectedPeople.size() > 0) {
            confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
            confirmButton.setText("确定·" + activity.selectedPeople.size());
        } else {
            confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
            confirmButton.setText("确定");
        }

        //删除选择的成员
        selectedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the bean at that strip position from selectedPeople.
            activity.selectedPeople.remove((CreatePeopleBean) adapter.getData().get(position));
            // Both lists are refreshed if they have been built, since either may be showing the
            // removed person.
            if (colleagueAdapter != null) {
                colleagueAdapter.notifyDataSetChanged();
            }
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }

            selectedAdapter.setNewData(activity.selectedPeople);
            selectedAdapter.notifyDataSetChanged();
            if (activity.selectedPeople.size() > 0) {
                confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                confirmButton.setText("确定·" + activity.selectedPeople.size());
            } else {
                confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                confirmButton.setText("确定");
            }

        });

        // Sends the invitation for the current shared selection.
        RxViewUtil.RxViewOnclick(confirmButton, 4, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                PeopleGroupActivity activity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
                // With nothing picked the click does nothing.
                if (activity.selectedPeople.size() == 0) {
                    return;
                }
                // Blocks repeat clicks while the request runs; error and failure turn clicking
                // back on.
                confirmButton.setClickable(false);
                // Collecting into a HashSet drops repeated ids, e.g. picks a, b, a send {a, b};
                // their order is not kept.
                HashSet<String> set = new HashSet<String>();
                for (int i = 0; i < activity.selectedPeople.size(); i++) {
                    set.add(activity.selectedPeople.get(i).getImUserId());
                }
                if (groupId != null) {
                    //邀请好友以及同事
                    HttpGetMessage.getInstance().inviteFriendsAndColleague(groupId, set, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            // On success the shared selection is cleared, then PeopleGroupActivity
                            // and this screen are both finished.
                            activity.selectedPeople.clear();
                            ActivityCollector.finish("PeopleGroupActivity");
                            ClickFirmMemberActivity.this.finish();
                        }

                        @Override
                        public void onError(String err) {

                            ToastUtil.toastLongMessage(err);
                            confirmButton.setClickable(true);

                        }

                        @Override
                        public void onFailure(String err) {

                            ToastUtil.toastLongMessage(err);
                            confirmButton.setClickable(true);

                        }
                    });
                }

            }
        });
        // Clicking is enabled once setup ends; only a confirm in progress disables it.
        confirmButton.setClickable(true);

    }

    /**
     * 获取同事列表
     *
     * @param tenantId 租户id
     */
    public final void loadColleagues(String tenantId) {
        // Requests the tenant's colleagues grouped by department, with null as the second
        // argument, and flattens them into one list for ColleagueListAdapter.
        HttpGetMessage.getInstance().Colleagues(tenantId, null, new ModelCallback<ImGroupColleagueBean>() {
            @Override
            public void onSuccess(ImGroupColleagueBean data) {
                // Dropped if search text was typed while the request ran, so search results stay
                // on screen.
                if (!searchEdit.getText().toString().trim().equals("")) {
                    return;
                }
                if (data.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                ArrayList<ImGroupColleagueBean.DataBean.UsersBean> mUsers = new ArrayList<>();
                for (ImGroupColleagueBean.DataBean datum : data.getData()) {

                    // Departments A with [u1, u2] and B with [u3] flatten to [u1, u2, u3]; u1 and
                    // u3 are flagged first and given their department's name and tenant id, the
                    // rest are not. A department with no users adds nothing.
                    for (int i = 0; i < datum.getUsers().size(); i++) {
                        if (i == 0) {
                            datum.getUsers().get(i).setFirst(true);
                            datum.getUsers().get(i).setDeptName(datum.getDeptName());
                            datum.getUsers().get(i).setTenantId(datum.getTenantId());
                        }
                        mUsers.add(datum.getUsers().get(i));
                        // Existing group members are marked clicked, which both locks their rows
                        // and shows them as picked.
                        if (memberIds != null && memberIds.contains(datum.getUsers().get(i).getImUserId())) {
                            datum.getUsers().get(i).setIsclick(true);
                        }
                    }

                }
                // Every accepted reply replaces the shown adapter, including a search adapter
                // shown earlier.
                colleagueAdapter = new ColleagueListAdapter(mUsers);
                memberRecycler.setLayoutManager(new LinearLayoutManager(ClickFirmMemberActivity.this));
                memberRecycler.setAdapter(colleagueAdapter);
                colleagueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Locked rows of existing group members ignore clicks.
                    if (((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).isIsclick()) {
                        return;
                    }
                    PeopleGroupActivity activity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
                    //判断点击的id是否在已经选择的数组中
                    List<String> collect = activity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                    // Same toggle as for search results: remove every entry with the clicked id if
                    // present, otherwise append a new CreatePeopleBean.
                    if (collect.contains(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getImUserId())) {
                        //删除
                        Iterator<CreatePeopleBean> iterator = activity.selectedPeople.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getImUserId().equals(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getImUserId())) {
                                iterator.remove();
                            }
                        }

                    } else {

                        CreatePeopleBean createPeopleBean = new CreatePeopleBean(((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getRealName(), ((ImGroupColleagueBean.DataBean.UsersBean) adapter.getData().get(position)).getImUserId());
                        //添加
                        activity.selectedPeople.add(createPeopleBean);


                    }
                    // After each toggle the list, the strip and the confirm button are refreshed
                    // to match the shared selection.
                    colleagueAdapter.notifyDataSetChanged();
                    selectedAdapter.setNewData(activity.selectedPeople);
                    selectedAdapter.notifyDataSetChanged();
                    if (activity.selectedPeople.size() > 0) {
                        confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                        confirmButton.setText("确定·" + activity.selectedPeople.size());
                    } else {
                        confirmButton.setBackground(ClickFirmMemberActivity.this.getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                        confirmButton.setText("确定");
                    }
                });
            }

            @Override
            public void onError(String err) {

                // Errors and failures only show a toast; the list shown before stays in place.
                ToastUtil.toastLongMessage(err);

            }

            @Override
            public void onFailure(String err) {

                ToastUtil.toastLongMessage(err);

            }
        });
    }

    private void goBack() {
        // Closes only this screen; picks already made stay in the shared selection.
        finish();
    }

    /**
     * 清空输入
     */
    private void clearSearch() {
        // Setting empty text fires the text watcher, which hides the clear icon and reloads the
        // full colleague list.
        searchEdit.setText("");
    }
}
