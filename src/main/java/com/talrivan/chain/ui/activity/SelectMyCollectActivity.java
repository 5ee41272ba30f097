/*
 * Lets the user pick colleagues, grouped by organization, and then add them to a group or start a
 * chat. The picks live in the selectedPeople list of a PeopleGroupActivity that ActivityCollector
 * finds by name. onResume reloads the organization list from the server and checks each
 * organization whose members are all already picked. Tapping an organization's select control adds
 * or removes all of its members, and tapping a person in the horizontal strip removes just that
 * person. Confirm then invites the picks into peopleGroupActivity.groupId, opens a one-to-one chat
 * for a single pick, or creates a group, sends it a creation message and opens it.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreatePeopleBean;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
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
import app.adapter.PeopleGroupAdapter;
import app.adapter.AddFirmBottomAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 选择我的同事
 **/
public class SelectMyCollectActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView groupRecycler;
    public TextView groupNumView;
    public RecyclerView clickRecycler;
    public Button addButton;
    public ConstraintLayout emptyLayout;

    /**
     * clickAdapter shows the picked people as a horizontal strip, and groupAdapter shows one row
     * per organization whose click flag drives its check state.
     */
    public AddFirmBottomAdapter clickAdapter;
    public PeopleGroupAdapter groupAdapter;

    /**
     * Looked up again in every onResume. The selection is read and written only through its
     * selectedPeople list, so picks outlive this page and are shared with that activity.
     */
    public PeopleGroupActivity peopleGroupActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_my_collect;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);

        groupRecycler = findViewById(R.id.group_recyc);
        groupNumView = findViewById(R.id.group_num);
        clickRecycler = findViewById(R.id.click_recyc);
        addButton = findViewById(R.id.add_colleague);
        emptyLayout = findViewById(R.id.not_search);
        // This button only closes the page, just as the back arrow does.
        Button codeLogin = findViewById(R.id.code_login);
        codeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initEvents() {
        titleView.setText("选择我的同事");
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(backButton, this::exitPage);

        groupAdapter = new PeopleGroupAdapter();
        groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        groupRecycler.setAdapter(groupAdapter);
        clickAdapter = new AddFirmBottomAdapter();
        // Horizontal layout for the strip of picked people.
        clickRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        clickRecycler.setAdapter(clickAdapter);
        // Removing a picked person also recomputes every organization's check. A row stays checked
        // only while all of its member ids are still picked. Example: organization A has u1 and
        // u2, and both are picked, so A is checked; removing u2 leaves A unchecked.
        clickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                peopleGroupActivity.selectedPeople.remove((CreatePeopleBean) adapter.getData().get(position));
                for (Iterator<MyOrgListAndCollByUserIdBean.DataBean> iterator = groupAdapter.getData().iterator(); iterator.hasNext(); ) {
                    MyOrgListAndCollByUserIdBean.DataBean dataBean = iterator.next();
                    // Rows with null children are dropped from the adapter's own list, matching
                    // what onResume does when loading.
                    if (dataBean.getChildren() == null) {
                        iterator.remove();
                        continue;
                    }
                    // Member userIds are compared with the picked imUserIds as one id space. An
                    // organization with an empty children list counts as fully picked, because
                    // containsAll of an empty list is true.
                    List<String> orgpeopleIds = dataBean.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
                    List<String> imUserId = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                    if (imUserId.containsAll(orgpeopleIds)) {
                        dataBean.setClick(true);
                    } else {
                        dataBean.setClick(false);
                    }
                }
                groupAdapter.notifyDataSetChanged();
                clickAdapter.setNewData(peopleGroupActivity.selectedPeople);
                clickAdapter.notifyDataSetChanged();
                // The button is blue and shows the count while anything is picked, e.g. 3 picks
                // gives "确定·3", and is grey with plain "确定" when nothing is picked.
                if (peopleGroupActivity.selectedPeople.size() > 0) {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
                } else {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addButton.setText("确定");
                }
            }
        });

        // The select control toggles the whole organization, and a tap elsewhere on the row opens
        // that organization's member page.
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.member_select) {
                    MyOrgListAndCollByUserIdBean.DataBean dataBean = (MyOrgListAndCollByUserIdBean.DataBean) adapter.getData().get(position);
                    // Rows whose isHave flag is set ignore the select tap.
                    if (dataBean.isHave()) {
                        return;
                    }
                    List<MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean> orgpeople = dataBean.getChildren();
                    // Unchecking removes every picked entry whose id matches any member of this
                    // organization, including people first picked through another organization.
                    if (dataBean.isClick()) {
                        dataBean.setClick(false);
                        for (MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean childrenBean : orgpeople) {
                            // The picked-id list is rebuilt for each member, so the work grows
                            // with members times picks.
                            if (peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList()).contains(childrenBean.getUserId())) {
                                for (Iterator<CreatePeopleBean> iterator = peopleGroupActivity.selectedPeople.iterator(); iterator.hasNext(); ) {
                                    CreatePeopleBean auser = iterator.next();
                                    if (auser.getImUserId().equals(childrenBean.getUserId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Removing people can break another organization's full selection, so any
                        // such row is unchecked too. Rows are never newly checked here. Example:
                        // u1 is in A and B, and B has only u1; unchecking A removes u1, so B
                        // becomes unchecked.
                        List<String> selectedIds = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                        for (MyOrgListAndCollByUserIdBean.DataBean otherBean : groupAdapter.getData()) {
                            if (otherBean.getChildren() != null && !selectedIds.containsAll(otherBean.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList()))) {
                                otherBean.setClick(false);
                            }
                        }
                    } else {
                        // Checking adds each member as a new CreatePeopleBean built from nickname
                        // and userId. Any existing entry with the same id is removed first, so the
                        // selection holds no duplicate ids. Other organizations that become fully
                        // covered stay as they were until the next chip removal or onResume.
                        dataBean.setClick(true);
                        for (MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean childrenBean : orgpeople) {
                            CreatePeopleBean user = new CreatePeopleBean(childrenBean.getNickName(), childrenBean.getUserId());
                            for (Iterator<CreatePeopleBean> iterator = peopleGroupActivity.selectedPeople.iterator(); iterator.hasNext(); ) {
                                CreatePeopleBean auser = iterator.next();
                                if (auser.getImUserId().equals(childrenBean.getUserId())) {
                                    iterator.remove();
                                }
                            }
                            peopleGroupActivity.selectedPeople.add(user);
                        }
                    }
                    clickAdapter.setNewData(peopleGroupActivity.selectedPeople);
                    clickAdapter.notifyDataSetChanged();
                    groupAdapter.notifyDataSetChanged();
                    if (peopleGroupActivity.selectedPeople.size() > 0) {
                        addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                        addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
                    } else {
                        addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                        addButton.setText("确定");
                    }
                } else if (view.getId() == R.id.group_item_layout) {
                    MyOrgListAndCollByUserIdBean.DataBean dataBean = (MyOrgListAndCollByUserIdBean.DataBean) adapter.getData().get(position);
                    String orgId = dataBean.getCompanyId();
                    // The name is read from the tapped row's TextView, not from the bean.
                    TextView grouptext = view.findViewById(R.id.group_name);
                    Intent intent = new Intent(SelectMyCollectActivity.this, SelectUserOrgActivity.class);
                    intent.putExtra("orgid", orgId);
                    intent.putExtra("companyName", grouptext.getText().toString());
                    startActivity(intent);
                }
            }
        });
        // Confirm does nothing while the selection is empty.
        RxViewUtil.RxViewOnclick(addButton, 4, () -> {
            if (peopleGroupActivity.selectedPeople.size() == 0) {
                return;
            }
            // The button stays unclickable until a network call ends. Every error and failure
            // callback below re-enables it.
            addButton.setClickable(false);
            // The set drops repeated ids, so the server never gets the same person twice.
            HashSet<String> userIds = new HashSet<>();
            for (int i = 0; i < peopleGroupActivity.selectedPeople.size(); i++) {
                userIds.add(peopleGroupActivity.selectedPeople.get(i).getImUserId());
            }
            // When a group id is present, the picks are invited into that group. On success the
            // shared selection is cleared and PeopleGroupActivity, any activity registered as
            // SelectMyCollectActivity, and this page are all closed.
            if (peopleGroupActivity.groupId != null) {
                HttpGetMessage.getInstance().inviteFriendsAndColleague(peopleGroupActivity.groupId, userIds, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msgBean) {
                        peopleGroupActivity.selectedPeople.clear();
                        ActivityCollector.finish("PeopleGroupActivity");
                        ActivityCollector.finish("SelectMyCollectActivity");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        addButton.setClickable(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                        addButton.setClickable(true);
                    }
                });
            } else {
                // A single pick with no group opens a one-to-one chat directly, with no server
                // call, and then closes the same pages.
                if (peopleGroupActivity.selectedPeople.size() == 1) {
                    TUIUtils.startChat(peopleGroupActivity.selectedPeople.get(0).getImUserId(), peopleGroupActivity.selectedPeople.get(0).getName(), 1);
                    ActivityCollector.finish("PeopleGroupActivity");
                    ActivityCollector.finish("SelectMyCollectActivity");
                    finish();
                } else {
                    // Two or more picks create a group named with peopleGroupActivity.groupName.
                    // The group list is then fetched for the user id stored in preferences, or ""
                    // if none is stored, and only after that succeeds is the first message sent.
                    HttpGetMessage.getInstance().creategeneralgroupChat(userIds, peopleGroupActivity.groupName, new ModelCallback<CreatePeoplesBean>() {
                        @Override
                        public void onSuccess(CreatePeoplesBean createPeoplesBean) {
                            String userid = ShareUtils.getString(SelectMyCollectActivity.this, ConstantUtil.USER_ID, "");
                            HttpGetMessage.getInstance().selectGroups(userid, new ModelCallback<IMGrouplistBean>() {
                                @Override
                                public void onSuccess(IMGrouplistBean imGrouplistBean) {
                                    addButton.setClickable(true);
                                    Gson gson = new Gson();
                                    MessageCustom custom = new MessageCustom();
                                    // The payload is JSON with version, businessID "group_create",
                                    // the stored real name as opUser, and the create_group string
                                    // as content.
                                    custom.version = TUIContactConstants.version;
                                    custom.businessID = "group_create";
                                    custom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                    custom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                    String signalingInfo = gson.toJson(custom);
                                    // Builds a "group_create" custom message and sends it as the
                                    // new group's first message. The chat opens when that send
                                    // ends; a send error is shown first, as the group exists.
                                    ThreadPoolUtil.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // createCustomMessage takes the JSON bytes as data,
                                            // the description text, and the same text's bytes as
                                            // the extension.
                                            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(signalingInfo.getBytes(), "首次创群", "首次创群".getBytes());
                                            String groupId = createPeoplesBean.getData().getGroupId();
                                            // The message goes to the new group id, not to a user:
                                            // receiver is null, priority 0, not online-only, and
                                            // no offline push info.
                                            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupId, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                                @Override
                                                public void onProgress(int progress) {
                                                }

                                                @Override
                                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                    // The callback waits one second before opening the
                                                    // chat. It reads the group id, name and type from
                                                    // createPeoplesBean rather than from its argument,
                                                    // which is why onError can call it with null.
                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    String groupId = createPeoplesBean.getData().getGroupId();
                                                    ContactUtils.startChatActivity(groupId, 2, createPeoplesBean.getData().getGroupName(), createPeoplesBean.getData().getGroupType());
                                                    // The selection is cleared only after the chat is
                                                    // opened, and the same three pages are then closed
                                                    // as in the invite path.
                                                    peopleGroupActivity.selectedPeople.clear();
                                                    ActivityCollector.finish("PeopleGroupActivity");
                                                    ActivityCollector.finish("SelectMyCollectActivity");
                                                    finish();
                                                }

                                                @Override
                                                public void onError(int code, String desc) {
                                                    ToastUtil.toastLongMessage(desc);
                                                    onSuccess(null);
                                                }
                                            });
                                        }
                                    });
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    addButton.setClickable(true);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    addButton.setClickable(true);
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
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
        });
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    /**
     * Back only closes this page and leaves the shared selection as it is.
     */
    private void exitPage() {
        finish();
    }

    /**
     * Runs every time the page comes to the front, so the strip, the checks and the count are
     * rebuilt from the shared selection and a fresh server load.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The strip and button are filled from the shared list before the network result arrives,
        // so they show current picks at once.
        peopleGroupActivity = (PeopleGroupActivity) ActivityCollector.getActivity("PeopleGroupActivity");
        if (peopleGroupActivity != null) {
            clickAdapter.setNewData(peopleGroupActivity.selectedPeople);
            clickAdapter.notifyDataSetChanged();
            if (peopleGroupActivity.selectedPeople.size() > 0) {
                addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
            } else {
                addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
            }
        }
        HttpGetMessage.getInstance().getMyOrgListAndCollByUserId(new ModelCallback<MyOrgListAndCollByUserIdBean>() {
            @Override
            public void onSuccess(MyOrgListAndCollByUserIdBean myOrgListAndCollByUserIdBean) {
                // The empty view is chosen from the count before rows without children are removed
                // below.
                int size = myOrgListAndCollByUserIdBean.getData().size();
                if (size > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // The total adds up each organization's member count, so a person in two
                // organizations counts twice. Example: A has 3 members and B has 2, giving "5个同事".
                int numGroup = 0;
                for (Iterator<MyOrgListAndCollByUserIdBean.DataBean> iterator = myOrgListAndCollByUserIdBean.getData().iterator(); iterator.hasNext(); ) {
                    MyOrgListAndCollByUserIdBean.DataBean dataBean = iterator.next();
                    if (dataBean.getChildren() != null) {
                        List<String> orgpeopleIds = dataBean.getChildren().stream().map(MyOrgListAndCollByUserIdBean.DataBean.ChildrenBean::getUserId).collect(Collectors.toList());
                        List<String> imUserId = peopleGroupActivity.selectedPeople.stream().map(CreatePeopleBean::getImUserId).collect(Collectors.toList());
                        // This only ever sets the flag to true; otherwise the row keeps whatever
                        // click value the loaded bean has.
                        if (imUserId.containsAll(orgpeopleIds)) {
                            dataBean.setClick(true);
                        }
                        numGroup = numGroup + dataBean.getChildren().size();
                    } else {
                        iterator.remove();
                    }
                }
                groupNumView.setText(numGroup + "个同事");
                clickAdapter.setNewData(peopleGroupActivity.selectedPeople);
                clickAdapter.notifyDataSetChanged();
                // The adapter gets the filtered list, with rows that have null children already
                // removed by the iterator.
                groupAdapter.setNewData(myOrgListAndCollByUserIdBean.getData());
                groupAdapter.notifyDataSetChanged();
                if (peopleGroupActivity.selectedPeople.size() > 0) {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_blues));
                    addButton.setText("确定·" + peopleGroupActivity.selectedPeople.size());
                } else {
                    addButton.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.corner_notblue));
                    addButton.setText("确定");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }
}
