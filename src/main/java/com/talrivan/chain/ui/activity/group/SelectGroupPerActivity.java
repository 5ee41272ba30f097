/*
 * Lets the user pick people from a group's organisation list and start a new group chat with them,
 * first offering business cards to picks who are neither friends nor colleagues. loadMembers
 * fetches the organisation entries and marks each one whose members are all picked. A tap on an
 * entry's selector adds or removes all of its members in selectedPeople, which feeds the bottom
 * avatar strip and the create button's label. The create button either sends the sync request at
 * once or first opens a sheet listing the strangers and then a card-choosing sheet. Once the
 * server accepts, it fetches groups, posts a custom group-create message to the returned group id
 * on a pool thread, opens that chat and finishes; initViews reads orgName, which handleIntent
 * sets.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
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
import app.adapter.v4.GroupSelectAdapter;
import app.adapter.v4.OrgMemberAdapter;
import app.adapter.v4.SendCardAdapter;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds all selection state in its own fields, so the picks survive reloads from search, cancel
 * and onResume. They are lost only when the activity finishes.
 */
public class SelectGroupPerActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backView;
    public RelativeLayout groupNameLayout;
    public LinearLayout listLayout;
    public RecyclerView groupRecycler;
    public GroupSelectAdapter groupAdapter;
    public TextView groupNumView;
    public RecyclerView clickRecycler;
    public AddFirmBottomAdapter clickAdapter;
    public Button addColleagueButton;
    public EditText queryEdit;
    public TextView groupNameView;
    public ImageView clearSearchIcon;
    public LinearLayout emptyLayout;
    /**
     * People picked for the new group, keyed by IM user id; every selection handler mutates this
     * list and then passes it back to clickAdapter. It is created in initEvents, so onResume and
     * loadMembers rely on initEvents having run first.
     */
    public ArrayList<CreatePeopleBean> selectedPeople;
    public ConstraintLayout bottomLayout;
    public LinearLayout searchContentLayout;
    public TextView queryView;
    public LinearLayout searchLayout;
    public TextView cancelSearchView;
    /**
     * Group whose organisation and member list is requested in loadMembers, read from the
     * launching intent.
     */
    public String groupId;
    public String groupName;
    /**
     * Display name shown in the header and sent as the new group's name in SendCardBean; it starts
     * as groupName cut before any "(" and is replaced by the edited name from the name editor.
     */
    public String orgName;
    /**
     * Picked people with isFriend and isColleague both 0, rebuilt on every create tap; their ids
     * become the card recipients, while every other pick goes into the leave list.
     */
    public ArrayList<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean> selectedMembers = new ArrayList<>();
    /**
     * Card ids toggled in the card sheet; it is emptied when that sheet opens and again once the
     * sync request succeeds.
     */
    public HashSet<String> selectedCardIds = new HashSet<>();
    /**
     * Only ever appended to here, during each create attempt, and never cleared, so it grows
     * across repeated attempts.
     */
    public List<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean> collectedMembers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group_per;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both extras are read with no default, and the contains call below expects groupName to
        // be present.
        groupId = intent.getStringExtra("groupId");
        groupName = intent.getStringExtra("groupName");
        // Keeps the text before the first "(", so "Sales(12)" gives orgName "Sales"; a name with
        // no bracket is used whole.
        if (groupName.contains("(")) {
            orgName = groupName.substring(0, groupName.indexOf("("));
        } else {
            orgName = groupName;
        }
    }

    /**
     * Binds views and wires the search, clear and name-editing listeners; the header label takes
     * orgName here, so handleIntent's values must already be set.
     */
    @Override
    public void initViews() {
        titleBar = (ViewGroup) findViewById(R.id.top_tit);
        titleView = (TextView) findViewById(R.id.top_title);
        backView = (ImageView) findViewById(R.id.top_return);
        groupNameLayout = (RelativeLayout) findViewById(R.id.rel_qun_name);
        listLayout = (LinearLayout) findViewById(R.id.lin_list);
        groupRecycler = (RecyclerView) findViewById(R.id.group_recyc);
        groupNumView = (TextView) findViewById(R.id.group_num);
        clickRecycler = (RecyclerView) findViewById(R.id.click_recyc);
        addColleagueButton = (Button) findViewById(R.id.add_colleague);
        queryEdit = (EditText) findViewById(R.id.edit_query);
        groupNameView = (TextView) findViewById(R.id.tv_group_name);
        groupNameView.setText(orgName);
        clearSearchIcon = (ImageView) findViewById(R.id.iv_clear_search);
        emptyLayout = (LinearLayout) findViewById(R.id.lin_not_val);
        bottomLayout = (ConstraintLayout) findViewById(R.id.sgs_bottom);
        searchContentLayout = (LinearLayout) findViewById(R.id.lin_search_content);
        queryView = (TextView) findViewById(R.id.tv_query);
        searchLayout = (LinearLayout) findViewById(R.id.lin_search);
        cancelSearchView = (TextView) findViewById(R.id.tv_search_cancel);
        //设置搜索视图和搜索内容视图的切换
        queryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters search mode by hiding the title bar, search entry bar, group name row and
                // list and showing only the search content panel.
                titleBar.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                groupNameLayout.setVisibility(View.GONE);
                searchContentLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        });
        cancelSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves search mode by restoring the header views; the list layout itself is made
                // visible again by loadMembers when results arrive.
                titleBar.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                groupNameLayout.setVisibility(View.VISIBLE);
                searchContentLayout.setVisibility(View.GONE);
                // Clearing the keyword first makes the reload below fetch the full, unfiltered
                // member list.
                queryEdit.setText("");
                loadMembers();
            }
        });
        // Puts focus in the query field and asks for the keyboard as soon as the views are bound.
        UiUtil.focusAndShowKeyboard(this, queryEdit);
        //群名字编辑页跳转
        groupNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 201 is what onActivityResult checks before taking the edited name
                // back; a null orgName is sent as an empty string.
                Intent intentName = new Intent(SelectGroupPerActivity.this, CreateGroupNameActivity.class);
                intentName.putExtra("groupname", orgName == null ? "" : orgName);
                startActivityForResult(intentName, 201);
            }
        });
        // 监听搜索框文本变化，控制删除按钮的显示
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field holds text, so deleting the last
                // character hides it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    clearSearchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听点击键盘上的搜索按钮
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; other editor actions fall
                // through untouched.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            SelectGroupPerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(SelectGroupPerActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A keyword of only spaces counts as empty and shows a toast instead of
                    // querying; otherwise loadMembers sends the untrimmed text.
                    if (TextUtils.isEmpty(queryEdit.getText().toString().trim())) {
                        showToast("搜索内容不能为空");
                    } else {
                        loadMembers();
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the search.
                return false;
            }
        });
        queryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field shows the clear icon even when it is empty; the text watcher
                // hides it again on the next edit.
                clearSearchIcon.setVisibility(View.VISIBLE);
            }
        });
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text here does not reload the list; only the search action or
                // cancel does.
                queryEdit.setText("");
                clearSearchIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initEvents() {
        // intervalTop is given the title bar, presumably to pad it from the top edge; its effect
        // comes from BaseActivity.
        titleView.setText("选择群组成员");
        intervalTop(titleBar);
        //返回
        RxViewUtil.RxViewOnclick(backView, () -> {
            closePage();
        });
        // Created here rather than at its declaration, so handlers and onResume depend on
        // initEvents having run before them.
        selectedPeople = new ArrayList<>();
        //组织架构适配器
        groupAdapter = new GroupSelectAdapter();
        groupRecycler.setLayoutManager(new LinearLayoutManager(SelectGroupPerActivity.this));
        groupRecycler.setAdapter(groupAdapter);
        //底部头像适配器
        clickAdapter = new AddFirmBottomAdapter();
        clickRecycler.setLayoutManager(new LinearLayoutManager(SelectGroupPerActivity.this, RecyclerView.HORIZONTAL, false));
        clickRecycler.setAdapter(clickAdapter);
        //头像移除监听
        clickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Removes the tapped avatar's bean from the picks by object equality; other
                // entries sharing the same IM id are not touched.
                selectedPeople.remove((CreatePeopleBean) baseQuickAdapter.getData().get(i));
                // After a removal, every organisation entry's tick is recomputed so entries that
                // lost a member show as unticked.
                Iterator<MyOrgListAndCollByUserIdBean.DataBean> iterator1 = groupAdapter.getData().iterator();
                while (iterator1.hasNext()) {
                    MyOrgListAndCollByUserIdBean.DataBean dataBean = iterator1.next();
                    if (dataBean.getChildren() != null) {
                        List<String> userIdList = dataBean.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
                        // A group counts as clicked only when all of its members' user ids appear
                        // among the selected IM user ids. A group with an empty, non-null child
                        // list always passes containsAll. Entries with null children are marked
                        // unclicked during this pass.
                        if (selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).containsAll(userIdList)) {
                            dataBean.setClick(true);
                        } else {
                            dataBean.setClick(false);
                        }
                    } else {
                        dataBean.setClick(false);
                    }
                }
                // Both adapters are refreshed, and the button is then restyled from the new count,
                // for example two picks give the label "创建群聊·2".
                groupAdapter.notifyDataSetChanged();
                clickAdapter.setNewData(selectedPeople);
                clickAdapter.notifyDataSetChanged();
                if (selectedPeople.size() > 0) {
                    addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addColleagueButton.setText("创建群聊·" + selectedPeople.size());
                } else {
                    addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addColleagueButton.setText("创建群聊");
                }
            }
        });
        // Handles two child views per organisation entry: the selector toggles the whole entry,
        // and the row body opens that entry's member picker.
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.member_select) {
                    MyOrgListAndCollByUserIdBean.DataBean bean = (MyOrgListAndCollByUserIdBean.DataBean) baseQuickAdapter.getData().get(i);
                    // Entries flagged isHave ignore the selector tap, leaving their tick and the
                    // picks unchanged.
                    if (bean.isHave()) {
                        return;
                    }
                    List<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean> members =
                            bean.getChildren();
                    // A ticked entry is unticked and every pick whose IM id matches any of its
                    // members is removed. If members were null here, the loop would throw.
                    if (bean.isClick()) {
                        bean.setClick(false);
                        for (MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean member : members) {
                            // The id list is rebuilt for each member; the iterator then removes
                            // every matching pick, so duplicates are removed too.
                            if (selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).contains(member.getUserId())) {
                                Iterator<CreatePeopleBean> iterator = selectedPeople.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getImUserId().equals(member.getUserId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    } else {
                        // Selecting an entry with no member list shows a toast and leaves the tick
                        // and the picks unchanged.
                        if (members == null) {
                            SelectGroupPerActivity.this.showToast("企业下无成员");
                            return;
                        }
                        bean.setClick(true);
                        // The signed-in user's id, stored under USER_ID, is compared against the
                        // IM ids of the picks and the members.
                        String userId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_ID, "");
                        for (MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean member : members) {
                            CreatePeopleBean createPeopleBean = new CreatePeopleBean(member.getNickName(), member.getUserId(), member.getPost(), member.getCompanyName());
                            // Before adding each member, any pick with the same id or with the
                            // signed-in user's id is dropped, so a re-added member moves to the
                            // end. For example, picks [A, B] with members [B, C] give [A, B, C].
                            Iterator<CreatePeopleBean> iterator = selectedPeople.iterator();
                            while (iterator.hasNext()) {
                                CreatePeopleBean next = iterator.next();
                                if (next.getImUserId().equals(member.getUserId()) || next.getImUserId().equals(userId)) {
                                    iterator.remove();
                                }
                            }
                            // The signed-in user is never added as a pick even when listed as a
                            // member of the entry.
                            if (!userId.equals(createPeopleBean.getImUserId())) {
                                selectedPeople.add(createPeopleBean);
                            }
                        }
                    }
                    // Passes the changed picks to the avatar strip and refreshes both lists so the
                    // entry's tick matches the new selection.
                    clickAdapter.setNewData(selectedPeople);
                    clickAdapter.notifyDataSetChanged();
                    groupAdapter.notifyDataSetChanged();
                    if (selectedPeople.size() > 0) {
                        addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                        addColleagueButton.setText("创建群聊·" + selectedPeople.size());
                    } else {
                        addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                        addColleagueButton.setText("创建群聊");
                    }
                } else if (view.getId() == R.id.group_item_layout) {
                    MyOrgListAndCollByUserIdBean.DataBean bean = (MyOrgListAndCollByUserIdBean.DataBean) baseQuickAdapter.getData().get(i);
                    String companyId = bean.getCompanyId();
                    TextView nameView = (TextView) view.findViewById(R.id.group_name);
                    // Entries with a null member list get a toast instead of opening the picker.
                    if (bean.getChildren() != null) {
                        Intent intent = new Intent(SelectGroupPerActivity.this, SelectOrgUserActivity.class);
                        intent.putExtra("orgid", companyId);
                        intent.putExtra("companyName", nameView.getText().toString());
                        intent.putExtra("groupName", orgName);
                        startActivity(intent);
                    } else {
                        showToast("企业下无成员");
                    }
                }
            }
        });
        //下方创建群聊按钮,发送完名片，同步组织
        RxViewUtil.RxViewOnclick(addColleagueButton, 4, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // With no picks the tap does nothing, so no sheet or request is started.
                if (selectedPeople.size() == 0) {//无人选中
                    return;
                }
                addColleagueButton.setClickable(true);
                // Set of the picked IM ids, used below to test each organisation member by user id
                // in constant time.
                HashSet<String> hashSet = new HashSet<>();
                for (int i = 0; i < selectedPeople.size(); i++) {
                    hashSet.add(selectedPeople.get(i).getImUserId());
                }
                // The stranger list is rebuilt from scratch against the current adapter data each
                // time the button is tapped.
                selectedMembers.clear();
                ArrayList<MyOrgListAndCollByUserIdBean.DataBean> dataBeans =
                        (ArrayList<MyOrgListAndCollByUserIdBean.DataBean>) groupAdapter.getData();

                //判断是否有需要向个人发送名片的情况
                for (MyOrgListAndCollByUserIdBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getChildren() == null) {
                        continue;
                        //筛选出非好友非同事需要发送名片的成员
                    } else {
                        for (int i = 0; i < dataBean.getChildren().size(); i++) {
                            // A member counts only when both flags are 0 and it is also picked;
                            // for example a picked member with isFriend 1 is left out and will get
                            // no card.
                            if (dataBean.getChildren().get(i).getIsFriend() == 0 && dataBean.getChildren().get(i).getIsColleague() == 0) {
                                if (hashSet.contains(dataBean.getChildren().get(i).getUserId())) {
                                    selectedMembers.add(dataBean.getChildren().get(i));
                                }
                            }
                        }
                    }
                }
                // When any picked stranger exists, the request waits for the two-sheet card flow;
                // otherwise the else branch sends it at once with no cards.
                if (selectedMembers.size() > 0) {
                    // The first sheet lists the strangers through OrgMemberAdapter; its close
                    // button just dismisses it, and its button moves on to card selection.
                    Dialog sheet = new BottomSheetDialog(SelectGroupPerActivity.this, R.style.BottomDialog);
                    sheet.setContentView(R.layout.group);
                    ImageView close = (ImageView) sheet.findViewById(R.id.close);
                    RecyclerView recycler = (RecyclerView) sheet.findViewById(R.id.recycler);
                    Button button = (Button) sheet.findViewById(R.id.add_colleague);
                    RxViewUtil.RxViewOnclick(close, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            sheet.dismiss();
                        }
                    });
                    RxViewUtil.RxViewOnclick(button, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            // Clears earlier card choices before the card sheet opens, so each
                            // visit starts with none chosen.
                            selectedCardIds.clear();
                            sheet.dismiss();
                            Dialog cardSheet = new BottomSheetDialog(SelectGroupPerActivity.this, R.style.BottomDialog);
                            cardSheet.setContentView(R.layout.card);
                            ImageView close = (ImageView) cardSheet.findViewById(R.id.close);
                            // Closing the card sheet goes back to the stranger sheet rather than
                            // to the page.
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    sheet.show();
                                    cardSheet.dismiss();
                                }

                            });
                            RecyclerView recycler = (RecyclerView) cardSheet.findViewById(R.id.recycler);
                            Button button = (Button) cardSheet.findViewById(R.id.add_colleague);
                            // The card sheet shows the signed-in user's visible cards in a
                            // horizontal list, filled once the card request below returns.
                            SendCardAdapter adapter = new SendCardAdapter(SelectGroupPerActivity.this);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(SelectGroupPerActivity.this);
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            recycler.setLayoutManager(layoutManager);
                            recycler.setAdapter(adapter);
                            String userId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_ID, "");
                            // An error or failure from the card request is shown as a toast, and
                            // the list stays empty.
                            HttpGetMessage.getInstance().getVisibleCardBasicInfoList(userId, new ModelCallback<UserCardBean>() {
                                @Override
                                public void onSuccess(UserCardBean value) {
                                    adapter.setNewData(value.getData());
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                }

                                @Override
                                public void onFailure(String tag) {
                                    ToastUtil.toastLongMessage(tag);
                                }
                            });
                            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                    UserCardBean.DataBean dataBean = (UserCardBean.DataBean) baseQuickAdapter.getData().get(i);
                                    String id = dataBean.getId();
                                    // Each tap toggles the card's id in selectedCardIds, and the
                                    // whole list is redrawn so the adapter can reflect the change.
                                    if (selectedCardIds.contains(id)) {
                                        selectedCardIds.remove(id);
                                    } else {
                                        selectedCardIds.add(id);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            RxViewUtil.RxViewOnclick(button, new RxViewUtil.RxViewInterface() {
                                @Override
                                public void onNext() {
                                    // Sending is refused until at least one card is chosen.
                                    if (selectedCardIds.size() == 0) {
                                        ToastUtil.toastLongMessage("至少选择一张名片");
                                    } else {
                                        // The sender is identified by the IM id stored under
                                        // USER_IMID, unlike the USER_ID used elsewhere.
                                        String imUserId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_IMID, "");
                                        // userIdList holds the strangers who get cards;
                                        // leaveUserIds holds every other pick. For example, picks
                                        // [A, B, C] with stranger B give userIdList [B] and
                                        // leaveUserIds [A, C].
                                        List<String> userIdList = selectedMembers.stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
                                        ArrayList<String> leaveUserIds = new ArrayList<>();
                                        for (CreatePeopleBean selectedPerson : selectedPeople) {
                                            if (!userIdList.contains(selectedPerson.getImUserId())) {
                                                leaveUserIds.add(selectedPerson.getImUserId());
                                            }
                                        }
                                        // Appends every member of every listed entry to
                                        // collectedMembers on each send, with no filter.
                                        for (MyOrgListAndCollByUserIdBean.DataBean dataBean : dataBeans) {
                                            if (dataBean.getChildren() != null) {
                                                for (int i = 0; i < dataBean.getChildren().size(); i++) {
                                                collectedMembers.add(dataBean.getChildren().get(i));}
                                            }
                                        }
                                        // One card entry is built per pick, strangers included,
                                        // from the name, post and company captured when that
                                        // person was picked.
                                        ArrayList<SendCardBean.BusinessCardDTOListBean> list = new ArrayList<>();
                                        for (CreatePeopleBean person : selectedPeople) {
                                            list.add(new SendCardBean.BusinessCardDTOListBean(person.getImUserId(), person.getName(), person.getPost(), person.getCompany()));
                                        }
                                        // The request carries the group name, the sender, both id
                                        // lists, the chosen card ids and the card entries.
                                        SendCardBean sendCardBean = new SendCardBean(orgName, imUserId, leaveUserIds, userIdList, selectedCardIds, list);
                                        HttpGetMessage.getInstance().sendSyncGroupBuilding(sendCardBean, new ModelCallback<SyncGroupBuilingBean>() {
                                            @Override
                                            public void onSuccess(SyncGroupBuilingBean bean) {
                                                ToastUtil.toastLongMessage("申请已发出");
                                                // The button is disabled while the group list is
                                                // fetched and the creation message is sent; it is
                                                // re-enabled on the error paths and just before the
                                                // chat opens.
                                                addColleagueButton.setClickable(false);
                                                String userId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_ID, "");
                                                // Group lookup for the signed-in user; its result is
                                                // not read, and its success only triggers the
                                                // creation message below.
                                                HttpGetMessage.getInstance().selectGroups(userId, new ModelCallback<IMGrouplistBean>() {
                                                    @Override
                                                    public void onSuccess(IMGrouplistBean value) {
                                                        Gson gson = new Gson();
                                                        MessageCustom messageCustom = new MessageCustom();
                                                        messageCustom.version = TUIContactConstants.version;
                                                        messageCustom.businessID = "group_create";
                                                        messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                                        messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                                        String data = gson.toJson(messageCustom);
                                                        // The message is built and sent on a pool thread,
                                                        // and all its callbacks run from the IM SDK.
                                                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                V2TIMMessage message =
                                                                        V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "首次创群", "首次创群".getBytes());
                                                                // Targets the group id returned by the sync request
                                                                // as a group message, with no receiver, priority 0
                                                                // and online-only off.
                                                                V2TIMManager.getMessageManager().sendMessage(message, null, bean.getData().getGroupId(), 0,
                                                                        false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                                                            @Override
                                                                            public void onError(int code, String desc) {
                                                                                ToastUtil.toastLongMessage(desc);
                                                                                // A send error shows its description and then takes
                                                                                // the success path, so the chat still opens and the
                                                                                // page still finishes.
                                                                                onSuccess(null);
                                                                            }

                                                                            @Override
                                                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                                                // Waits one second on the callback thread before
                                                                                // opening the chat.
                                                                                try {
                                                                                    Thread.sleep(1000);
                                                                                } catch (InterruptedException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                addColleagueButton.setClickable(true);
                                                                                ContactUtils.startChatActivity(bean.getData().getGroupId(), 2, bean.getData().getGroupName(), bean.getData().getGroupType());
                                                                                // Picks are cleared before the page closes, so
                                                                                // nothing stale survives; ActivityCollector is also
                                                                                // asked to finish activities registered under this
                                                                                // name.
                                                                                selectedPeople.clear();
                                                                                ActivityCollector.finish("SelectGroupPerActivity");
                                                                                finish();
                                                                            }

                                                                            @Override
                                                                            public void onProgress(int progress) {

                                                                            }
                                                                        });
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError(String errorMsg) {
                                                        // When the group lookup fails, only the button is
                                                        // re-enabled, with no toast, and the page stays
                                                        // open.
                                                        addColleagueButton.setClickable(true);
                                                    }

                                                    @Override
                                                    public void onFailure(String failMsg) {
                                                        addColleagueButton.setClickable(true);
                                                    }
                                                });
                                                // Runs right after the group request is issued, not
                                                // after it returns, so a later attempt starts with
                                                // no cards chosen.
                                                selectedCardIds.clear();
                                            }

                                            @Override
                                            public void onError(String errorMsg) {
                                                // On a rejected sync request the cards and the picks
                                                // stay, so the user can retry from the card sheet.
                                                ToastUtil.toastLongMessage(errorMsg);
                                            }

                                            @Override
                                            public void onFailure(String failMsg) {
                                                ToastUtil.toastLongMessage(failMsg);
                                            }
                                        });
                                    }
                                }
                            });
                            cardSheet.show();
                        }
                    });
                    OrgMemberAdapter adapter = new OrgMemberAdapter(selectedMembers);
                    recycler.setLayoutManager(new LinearLayoutManager(SelectGroupPerActivity.this));
                    recycler.setAdapter(adapter);
                    sheet.show();
                } else {
                    // Direct path with no strangers: no sheet is shown and no card ids are
                    // expected.
                    String imUserId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_IMID, "");
                    // This list stays empty, so the loop below puts every pick into leaveUserIds;
                    // for example picks [A, B] give leaveUserIds [A, B] and no card recipients.
                    List<String> userIdList = new ArrayList<>();
                    addColleagueButton.setClickable(false);
                    ArrayList<String> leaveUserIds = new ArrayList<>();
                    // Kept in the same form as the card path so both send SendCardBean with the
                    // same field meanings.
                    for (CreatePeopleBean selectedPerson : selectedPeople) {
                        if (!userIdList.contains(selectedPerson.getImUserId())) {
                            leaveUserIds.add(selectedPerson.getImUserId());
                        }
                    }
                    // Appends only members who are friends or colleagues, unlike the card path,
                    // which appends every member.
                    for (MyOrgListAndCollByUserIdBean.DataBean dataBean : dataBeans) {
                        if (dataBean.getChildren() != null) {
                            for (int i = 0; i < dataBean.getChildren().size(); i++) {
                                if (dataBean.getChildren().get(i).getIsFriend() == 1 || dataBean.getChildren().get(i).getIsColleague() == 1) {
                                collectedMembers.add(dataBean.getChildren().get(i));
                                }
                            }
                        }
                    }
                    ArrayList<SendCardBean.BusinessCardDTOListBean> list = new ArrayList<>();
                    for (CreatePeopleBean person : selectedPeople) {
                        list.add(new SendCardBean.BusinessCardDTOListBean(person.getImUserId(), person.getName(), person.getPost(), person.getCompany()));
                    }
                    // selectedCardIds is normally empty here, since it is emptied when the card
                    // sheet opens and after each successful send.
                    SendCardBean sendCardBean = new SendCardBean(orgName, imUserId, leaveUserIds, userIdList, selectedCardIds, list);
                    HttpGetMessage.getInstance().sendSyncGroupBuilding(sendCardBean, new ModelCallback<SyncGroupBuilingBean>() {
                        @Override
                        public void onSuccess(SyncGroupBuilingBean bean) {
                            ToastUtil.toastLongMessage("申请已发出");
                            addColleagueButton.setClickable(false);
                            String userId = ShareUtils.getString(SelectGroupPerActivity.this, ConstantUtil.USER_ID, "");

                            HttpGetMessage.getInstance().selectGroups(userId, new ModelCallback<IMGrouplistBean>() {
                                @Override
                                public void onSuccess(IMGrouplistBean value) {
                                    // On this path the button is re-enabled as soon as the group
                                    // lookup returns, before the message is sent.
                                    addColleagueButton.setClickable(true);
                                    Gson gson = new Gson();
                                    MessageCustom messageCustom = new MessageCustom();
                                    messageCustom.version = TUIContactConstants.version;
                                    messageCustom.businessID = "group_create";
                                    messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                    messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                    String data = gson.toJson(messageCustom);

                                    ThreadPoolUtil.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            V2TIMMessage message =
                                                    V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), "首次创群", "首次创群".getBytes());
                                            V2TIMManager.getMessageManager().sendMessage(message, null, bean.getData().getGroupId(), 0,
                                                    false, null, new V2TIMSendCallback<V2TIMMessage>() {

                                                        @Override
                                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                            try {
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                            Log.i("SelectGroupPer", "创建群聊");

                                                            addColleagueButton.setClickable(true);
                                                            ContactUtils.startChatActivity(bean.getData().getGroupId(), 2, bean.getData().getGroupName(), bean.getData().getGroupType());
                                                            selectedPeople.clear();
                                                            ActivityCollector.finish("SelectGroupPerActivity");
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onError(int code, String desc) {
                                                            ToastUtil.toastLongMessage(desc);
                                                            // Same fallback as the card path: the error text is
                                                            // toasted, and the chat is then opened through the
                                                            // success handler.
                                                            onSuccess(null);
                                                        }

                                                        @Override
                                                        public void onProgress(int progress) {

                                                        }
                                                    });
                                        }
                                    });
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    addColleagueButton.setClickable(true);


                                }

                                @Override
                                public void onFailure(String failMsg) {
                                    addColleagueButton.setClickable(true);

                                }
                            });


                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                            // Errors and failures of the sync request both toast the message and
                            // re-enable the button for another try.
                            addColleagueButton.setClickable(true);

                        }

                        @Override
                        public void onFailure(String failMsg) {
                            ToastUtil.toastLongMessage(failMsg);
                            addColleagueButton.setClickable(true);

                        }
                    });
                }
            }
        });
    }

    /**
     * The back arrow just finishes; the selection is not kept anywhere else.
     */
    private void closePage() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the name editor with data is taken; a cancel leaves the
        // old name.
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            groupName = data.getStringExtra("groupname");
            // groupName and orgName both become the edited name with no bracket trimming, so the
            // edited text is sent as entered.
            orgName = groupName;
            groupNameView.setText(groupName);
        }
    }

    //列表展示
    public final void loadMembers() {
        // The current query text goes out as typed; an empty field requests the full list.
        String keyword = queryEdit.getText().toString();
        HttpGetMessage.getInstance().getOrgAndPersonListByGroupId(groupId, keyword, new ModelCallback<MyOrgListAndCollByUserIdBean>() {

            @Override
            public void onSuccess(MyOrgListAndCollByUserIdBean value) {
                // With no entries the list, member count, name row and bottom bar are hidden and
                // the empty view is shown; with entries the reverse.
                if (value.getData().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                    groupNumView.setVisibility(View.GONE);
                    groupNameLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    groupNumView.setVisibility(View.VISIBLE);
                    groupNameLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // Counts members across all entries, skipping null member lists; for example
                // entries with 3 and 5 members give "8个成员".
                int totalCount = 0;
                for (MyOrgListAndCollByUserIdBean.DataBean dataBean : value.getData()) {
                    if (dataBean.getChildren() != null) {
                        totalCount += dataBean.getChildren().size();
                        List<String> userIdList = dataBean.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
                        // Only ever sets the tick, never clears it, so entries start from whatever
                        // tick the server sent. An empty, non-null member list also passes
                        // containsAll.
                        if (selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).containsAll(userIdList)) {
                            dataBean.setClick(true);
                        }
                    }
                }
                groupNumView.setText(totalCount + "个成员");
                clickAdapter.setNewData(selectedPeople);
                clickAdapter.notifyDataSetChanged();
                // The fetched entries replace the adapter data, so the next create tap scans this
                // latest, possibly keyword-filtered, list.
                groupAdapter.setNewData(value.getData());
                groupAdapter.notifyDataSetChanged();
                // Button styling follows the pick count, active with the count in its label when
                // at least one person is picked.
                if (selectedPeople.size() > 0) {
                    addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addColleagueButton.setText("创建群聊·" + selectedPeople.size());
                } else {
                    addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addColleagueButton.setText("创建群聊");
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }

            @Override
            public void onFailure(String failMsg) {
                ToastUtil.toastLongMessage(failMsg);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar strip and button from selectedPeople before reloading the list.
        clickAdapter.setNewData(selectedPeople);
        clickAdapter.notifyDataSetChanged();
        if (selectedPeople.size() > 0) {
            addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
            addColleagueButton.setText("创建群聊·" + selectedPeople.size());
        } else {
            addColleagueButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
        }
        // Reloads with whatever keyword is still in the search field, so a filtered list stays
        // filtered after returning.
        loadMembers();
    }
}
