/*
 * Lists the companies of one tenant, lets the user pick the certified ones and creates an IM group
 * from that pick. initViews finds the widgets and initEvents then wires them and loads the list,
 * so initEvents needs initViews to have run first. Pressing the button calls inviteCompanies, then
 * selectGroups, then sends a custom group_create message to the new group on a pool thread, opens
 * its chat and closes the page. The static selectedIds and the instance allIds hold the selection;
 * the select-all icon, row taps and the count label all read and change them.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.CreateGroupBean;
import com.tencent.qcloud.tuicore.bean.CreateImgroupBean;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactConstants;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import app.adapter.FirmListAdapter2;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashSet;

/**
 * 创建群聊页面
 */
public class CreateGroupActivity extends BaseActivity {

    /**
     * Tenant ids currently chosen. Being static, the set is shared by every instance of this page
     * and outlives it, so it is cleared in onDestroy and after the send.
     */
    public static HashSet<String> selectedIds = new HashSet<>();

    /**
     * Ids of every listed company whose isTenant is 1. It is the denominator of the count label
     * and the pool that select-all copies from.
     */
    public HashSet<String> allIds = new HashSet<>();

    public ViewGroup topBar;

    public TextView titleText, followText, followNumText;

    public ImageView backButton, selectAllIcon;

    public RecyclerView recyclerView;

    public Button deleteButton;

    /**
     * Stays null until the company list has loaded, so the select-all handler checks it before
     * redrawing.
     */
    public FirmListAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initViews() {
        topBar = (ViewGroup) findViewById(R.id.top_tit);
        titleText = (TextView) findViewById(R.id.top_title);
        backButton = (ImageView) findViewById(R.id.top_return);
        followText = (TextView) findViewById(R.id.follow_txt);
        recyclerView = (RecyclerView) findViewById(R.id.follow_recycdel);

        followNumText = (TextView) findViewById(R.id.follor_num);
        selectAllIcon = (ImageView) findViewById(R.id.follor_all);

        deleteButton = (Button) findViewById(R.id.follow_del);
    }

    @Override
    public void initEvents() {
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(deleteButton, 20, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //发起群聊
                if(allIds.size()==0){
                    ToastUtil.toastLongMessage("抱歉该组内暂无已认证企业，无法发起群聊");
                    return;
                }
                if(selectedIds.size()==0){
                    ToastUtil.toastLongMessage("请选择企业");
                    return;
                }
                // All values come from shared preferences and fall back to an empty string when
                // missing.
                String tenantId= ShareUtils.getString(CreateGroupActivity.this, ConstantUtil.TENANT_ID,"");
                String adminId= ShareUtils.getString(CreateGroupActivity.this, ConstantUtil.USER_ID,"");
                // Stays unclickable until the requests answer; each error and failure callback,
                // and the success of selectGroups, make it clickable again.
                deleteButton.setClickable(false);
                String imAdmin=ShareUtils.getString(CreateGroupActivity.this, ConstantUtil.USER_IMADMIN,"");
                CreateGroupBean bean=new CreateGroupBean(selectedIds,tenantId,adminId);
                // The selected ids, tenant and admin go to the server, whose reply carries the new
                // group's id, name and type that every later step reuses.
                HttpGetMessage.getInstance().inviteCompanies(bean, new ModelCallback<CreateImgroupBean>() {
                    @Override
                    public void onSuccess(CreateImgroupBean data) {
                        // Records the new group id in the shared grouptype map with the value "0"
                        // before anything else runs.
                        ConstantUtil.grouptype.put(data.getData().getGroupId(),"0");
                        // The welcome message is only sent once this second request succeeds; its
                        // error and failure callbacks just make the button clickable again, with
                        // no toast.
                        HttpGetMessage.getInstance().selectGroups(imAdmin, new ModelCallback<IMGrouplistBean>() {
                            @Override
                            public void onSuccess(IMGrouplistBean groupList) {
                                deleteButton.setClickable(true);
                                /**首次创建群发送消息开始*/
                                Gson gson = new Gson();
                                MessageCustom custom = new MessageCustom();
                                custom.version = TUIContactConstants.version;
                                custom.businessID = "group_create";
                                custom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                custom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                String last = gson.toJson(custom);
                                //创建自定义消息
                                ThreadPoolUtil.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The JSON bytes are the message data, and the fixed text
                                        // is used both as the description and, as bytes, as the
                                        // extension.
                                        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(last.getBytes(), "首次创群", "首次创群".getBytes());
                                        // Sent to the group id with no single receiver, priority
                                        // 0, not online-only and no offline push info.
                                        V2TIMManager.getMessageManager().sendMessage(msg, null, data.getData().getGroupId(), 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                                            @Override
                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                try {
                                                    // Waits one second on the callback's thread before
                                                    // opening the chat; an interrupt only prints its
                                                    // trace and the chat still opens.
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                ContactUtils.startChatActivity(data.getData().getGroupId(), 2, data.getData().getGroupName(), data.getData().getGroupType());
                                                // Both sets are cleared and the page closed after
                                                // the send; on a send error the new group's chat is
                                                // still opened.
                                                allIds.clear();
                                                selectedIds.clear();
                                                finish();
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                // Shows the SDK's error text, then follows the same
                                                // steps as a successful send.
                                                ToastUtil.toastLongMessage(s);
                                                ContactUtils.startChatActivity(data.getData().getGroupId(), 2, data.getData().getGroupName(), data.getData().getGroupType());
                                                allIds.clear();
                                                selectedIds.clear();
                                                finish();
                                            }

                                            @Override
                                            public void onProgress(int i) {
                                            }
                                        });
                                    }
                                });
                                /**首次创建群发送消息结束*/
                            }

                            @Override
                            public void onError(String err) {
                                deleteButton.setClickable(true);
                            }

                            @Override
                            public void onFailure(String msg) {
                                deleteButton.setClickable(true);
                            }
                        });
                    }

                    @Override
                    public void onError(String err) {
                        deleteButton.setClickable(true);
                        ToastUtil.toastLongMessage(err);
                    }

                    @Override
                    public void onFailure(String msg) {
                        deleteButton.setClickable(true);
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }
        });
        // The button starts clickable; it is only locked while a create request is in flight.
        deleteButton.setClickable(true);
        selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle on emptiness, not on fullness: with 2 of 3 selected a tap
                // clears all, to 全选(0/3), and only a tap from zero selects all, to 3/3.
                if (selectedIds.size() == 0) {
                    for (String tes : allIds) {
                        selectedIds.add(tes);
                    }
                    followNumText.setText("全选(" + selectedIds.size() + "/" + allIds.size() + ")");
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                } else {
                    selectedIds.clear();
                    followNumText.setText("全选(0/" + allIds.size() + ")");
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                }
                // Every row is redrawn because the whole selection may have changed at once.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        RxViewUtil.RxViewOnclick(backButton, () -> closePage());
        // The tenant to list comes from the intent extra "id"; the list is fetched once, when the
        // events are set up.
        String tenantId = getIntent().getStringExtra("id");
        String adminId = ShareUtils.getString(CreateGroupActivity.this, ConstantUtil.USER_ID, "");
        HttpGetMessage.getInstance().selectentlist(tenantId, adminId, new ModelCallback<FirmListItemBean>() {
            @Override
            public void onSuccess(FirmListItemBean data) {
                // Only isTenant 1 entries enter both sets, so the page opens with every certified
                // company selected. For example, 5 companies of which 3 are certified show 全选(3/3)
                // and 5家企业.
                for (int it = 0; it < data.getData().size(); it++) {
                    if (data.getData().get(it).getIsTenant().intValue() == 1) {
                        selectedIds.add(data.getData().get(it).getTenantId());
                        allIds.add(data.getData().get(it).getTenantId());
                    }
                }
                // With no certified company the select-all icon is made unclickable and the label
                // shows 全选(0/0).
                if (selectedIds.size() == 0) {
                    selectAllIcon.setClickable(false);
                    followNumText.setText("全选(0/0)");
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                } else {
                    selectAllIcon.setClickable(true);
                    followNumText.setText("全选(" + selectedIds.size() + "/" + allIds.size() + ")");
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                }
                followText.setText(data.getData().size() + "家企业");
                // The adapter gets the full list, uncertified companies included, while the sets
                // hold only certified ids.
                adapter = new FirmListAdapter2(data.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(CreateGroupActivity.this));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                        // Taps on uncertified rows are ignored; on other rows the id is toggled in
                        // or out of the selection.
                        if (((FirmListItemBean.DataBean) baseAdapter.getData().get(position)).getIsTenant().intValue() == 0) {
                            return;
                        } else {
                            if (selectedIds.contains(((FirmListItemBean.DataBean) baseAdapter.getData().get(position)).getTenantId())) {
                                selectedIds.remove(((FirmListItemBean.DataBean) baseAdapter.getData().get(position)).getTenantId());
                            } else {
                                selectedIds.add(((FirmListItemBean.DataBean) baseAdapter.getData().get(position)).getTenantId());
                            }
                            followNumText.setText("全选(" + selectedIds.size() + "/" + allIds.size() + ")");
                            // The icon shows the full state only when the counts match. For
                            // example, unticking one of 3 gives 2/3 and the empty icon, and
                            // ticking it again gives 3/3 and the full icon.
                            if (selectedIds.size() != allIds.size()) {
                                selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                            } else {
                                selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                            }
                            // Only the tapped row is redrawn, since only its state changed.
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }

            @Override
            public void onError(String err) {
                // A failed load only shows a toast; allIds stays empty, so the create button then
                // reports that there is no certified company.
                ToastUtil.toastLongMessage(err);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }

    private void closePage() {
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because selectedIds is static: without this, ids picked here would still be
        // selected on the next visit to the page.
        selectedIds.clear();
        allIds.clear();
    }
}
