/*
 * Lets the user pick verified companies from a list and start a group chat with them. On startup
 * selectgroup loads the companies. Every entry with isTenant equal to 1 is added to beanHashSet,
 * the selectable ids, and also to the static tenantIds, the current selection, so all of them
 * start selected. Row taps and the select-all icon toggle tenantIds and update the
 * "(selected/total)" counter and icon. The confirm button sends tenantIds to inviteCompanies and
 * then calls selectGroups. After that, a worker thread sends a custom "group_create" message into
 * the new group and opens its chat. tenantIds is static, so it is cleared when the activity
 * finishes or is destroyed.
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
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;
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

import app.adapter.FirmSelectAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashSet;

/**
 * 创建新群聊界面，选择企业创建新群聊
 */
public class CreateFirmGroupActivity extends BaseActivity {

    public ViewGroup topTit;
    public TextView t;
    public ImageView r;
    public TextView follow_txt;
    public RecyclerView follow_recycdel;
    public TextView follor_num;
    public ImageView follor_all;
    public Button follow_del;
    /**
     * Static, so one set is shared by every instance. It holds the tenant ids currently selected
     * and is cleared after the group message callback and in onDestroy.
     */
    public static HashSet<String> tenantIds = new HashSet<>();
    /**
     * Every verified tenant id in the loaded list. It is the denominator of the counter and the
     * source for select-all.
     */
    public HashSet<String> beanHashSet = new HashSet<>();
    /**
     * Null until selectgroup succeeds, which is why the select-all handler checks for null.
     */
    public FirmSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initViews() {
        topTit = (ViewGroup) findViewById(R.id.top_tit);
        t = (TextView) findViewById(R.id.top_title);
        r = (ImageView) findViewById(R.id.top_return);

        follow_txt = (TextView) findViewById(R.id.follow_txt);
        follow_recycdel = (RecyclerView) findViewById(R.id.follow_recycdel);
        follor_num = (TextView) findViewById(R.id.follor_num);
        follor_all = (ImageView) findViewById(R.id.follor_all);
        follow_del = (Button) findViewById(R.id.follow_del);
    }

    @Override
    public void initEvents() {
        intervalTop(topTit);


        RxViewUtil.RxViewOnclick(follow_del, 20, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The checks run in this order. If the list has no verified companies the first
                // message is shown, even when nothing is selected. If there are verified companies
                // but the user deselected all of them, the second message is shown instead.
                if (beanHashSet.size() == 0) {
                    ToastUtil.toastLongMessage("抱歉该组内暂无已认证企业，无法发起群聊");
                } else if (tenantIds.size() == 0) {
                    ToastUtil.toastLongMessage("请选择企业");
                } else {
                    String tenantid = ShareUtils.getString(CreateFirmGroupActivity.this, ConstantUtil.TENANT_ID, "");
                    String userId = ShareUtils.getString(CreateFirmGroupActivity.this, ConstantUtil.USER_ID, "");
                    // Disabled while the requests run so repeat taps do not start more group
                    // creations. It is re-enabled once selectGroups answers or inviteCompanies fails.
                    follow_del.setClickable(false);
                    String imAdmin = ShareUtils.getString(CreateFirmGroupActivity.this, ConstantUtil.USER_IMADMIN, "");
                    // Built from the current selection plus the user's own tenant and user ids.
                    CreateGroupBean createGroupBean = new CreateGroupBean(tenantIds, tenantid, userId);

                    HttpGetMessage.getInstance().inviteCompanies(createGroupBean, new ModelCallback<CreateImgroupBean>() {
                        //创建群聊
                        @Override
                        public void onSuccess(CreateImgroupBean createImgroupBean) {
                            // Records the new group's id in the shared grouptype map with value
                            // "0" before the chat is opened.
                            ConstantUtil.grouptype.put(createImgroupBean.getData().getGroupId(), "0");
                            // The returned group list is not read here. Only a successful answer
                            // leads on to sending the creation message.
                            HttpGetMessage.getInstance().selectGroups(imAdmin, new ModelCallback<IMGrouplistBean>() {
                                @Override
                                public void onSuccess(IMGrouplistBean bean) {
                                    follow_del.setClickable(true);
                                    //自定义的同步数据，发消息
                                    Gson gson = new Gson();
                                    MessageCustom messageCustom = new MessageCustom();
                                    messageCustom.version = TUIContactConstants.version;
                                    // The payload carries the business id, the sender's real name
                                    // from preferences and the localized create_group text. It is
                                    // serialized to JSON as the custom message data.
                                    messageCustom.businessID = "group_create";
                                    messageCustom.opUser = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_REALNAME, "");
                                    messageCustom.content = TUIContactService.getAppContext().getString(R.string.create_group);
                                    String customInfo = gson.toJson(messageCustom);
                                    // The message is created and sent on a pool thread, not on the
                                    // click handler's thread.
                                    ThreadPoolUtil.getInstance().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(customInfo.getBytes(), "首次创群", "首次创群".getBytes());
                                            // Sent as a group message: there is no single
                                            // receiver, the group id is the one just created,
                                            // priority is 0, it is not limited to online users and
                                            // it carries no offline push info.
                                            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, createImgroupBean.getData().getGroupId(), 0, false, null,
                                                    new V2TIMSendCallback<V2TIMMessage>() {
                                                        @Override
                                                        public void onProgress(int progress) {

                                                        }

                                                        @Override
                                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                            // The success path pauses one second before opening
                                                            // the chat, while the error path opens it at once.
                                                            try {
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }

                                                            ContactUtils.startChatActivity(createImgroupBean.getData().getGroupId(), 2, createImgroupBean.getData().getGroupName(),createImgroupBean.getData().getGroupType());
                                                            // The static set is cleared before finishing so the
                                                            // next instance starts empty. If the send fails,
                                                            // onError shows the error and opens the created
                                                            // group's chat the same way.
                                                            beanHashSet.clear();
                                                            tenantIds.clear();
                                                            CreateFirmGroupActivity.this.finish();
                                                        }

                                                        @Override
                                                        public void onError(int i, String s) {
                                                            ToastUtil.toastLongMessage(s);
                                                            ContactUtils.startChatActivity(createImgroupBean.getData().getGroupId(), 2, createImgroupBean.getData().getGroupName(),createImgroupBean.getData().getGroupType());
                                                            beanHashSet.clear();
                                                            tenantIds.clear();
                                                            CreateFirmGroupActivity.this.finish();
                                                        }
                                                    });
                                        }
                                    });


                                }

                                @Override
                                public void onError(String error) {
                                    // If selectGroups fails, only the button is re-enabled. No
                                    // message is sent and no chat is opened, although
                                    // inviteCompanies has already returned the new group.
                                    follow_del.setClickable(true);
                                }

                                @Override
                                public void onFailure(String error) {
                                    follow_del.setClickable(true);
                                }
                            });
                        }

                        @Override
                        public void onError(String error) {
                            follow_del.setClickable(true);
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String error) {
                            follow_del.setClickable(true);
                            ToastUtil.toastLongMessage(error);
                        }
                    });


                }
            }
        });

        // Makes the confirm button tappable from the start. The send handler turns it off while
        // requests are running.
        follow_del.setClickable(true);
        follor_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all clears any selection, even a partial one, and selects everything only
                // when nothing is selected. With 2 of 5 selected, a tap gives 0/5 and a second tap
                // gives 5/5.
                if (tenantIds.size() == 0) {
                    for (String i : beanHashSet) {
                        tenantIds.add(i);
                    }
                    follor_num.setText("全选(" + tenantIds.size() + "/" + beanHashSet.size() + ")");
                    follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                } else {
                    tenantIds.clear();
                    follor_num.setText("全选(" + 0 + "/" + beanHashSet.size() + ")");
                    follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                }

                // Select-all can be tapped before the list has loaded, when no adapter exists yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        RxViewUtil.RxViewOnclick(r, this::goBack);


        String userId = ShareUtils.getString(CreateFirmGroupActivity.this, ConstantUtil.USER_ID, "");
        String tenantid = ShareUtils.getString(CreateFirmGroupActivity.this, ConstantUtil.TENANT_ID, "");
        // Loads the companies once per initEvents. The list, the two sets and the row-tap handler
        // are all set up only in this success callback.
        HttpGetMessage.getInstance().selectgroup(
                userId, tenantid, new ModelCallback<SelectGroupBean>() {
                    @Override
                    public void onSuccess(SelectGroupBean bean) {

                        //已认证的企业集合
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Only verified entries go into the sets. Because they are sets,
                            // repeated tenant ids count once. With 4 rows of which 3 are verified
                            // with distinct ids, the counter reads 3/3 while follow_txt reports 4
                            // companies.
                            if (bean.getData().get(i).getIsTenant() == 1) {
                                tenantIds.add(bean.getData().get(i).getTenantId());
                                beanHashSet.add(bean.getData().get(i).getTenantId());
                            }
                        }

                        // With no verified companies, select-all is disabled and the counter shows
                        // 0/0.
                        if (tenantIds.size() == 0) {
                            follor_all.setClickable(false);
                            follor_num.setText("全选(" + 0 + "/" + 0 + ")");
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                        } else {
                            follor_all.setClickable(true);
                            follor_num.setText("全选(" + tenantIds.size() + "/" + beanHashSet.size() + ")");
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        }


                        // Counts every row, including unverified ones that cannot be selected.
                        follow_txt.setText(bean.getData().size() + "家企业");
                        adapter = new FirmSelectAdapter(bean.getData());
                        follow_recycdel.setLayoutManager(new LinearLayoutManager(CreateFirmGroupActivity.this));
                        follow_recycdel.setAdapter(adapter);

                        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                                // Taps on unverified rows change nothing.
                                if (((SelectGroupBean.DataBean) baseQuickAdapter.getData().get(i)).getIsTenant() == 0) {
                                    return;
                                } else {
                                    if (tenantIds.contains(((SelectGroupBean.DataBean) baseQuickAdapter.getData().get(i)).getTenantId())) {
                                        tenantIds.remove(((SelectGroupBean.DataBean) baseQuickAdapter.getData().get(i)).getTenantId());
                                    } else {
                                        tenantIds.add(((SelectGroupBean.DataBean) baseQuickAdapter.getData().get(i)).getTenantId());
                                    }
                                    follor_num.setText("全选(" + tenantIds.size() + "/" + beanHashSet.size() + ")");
                                    // The full-selection icon is shown only when every verified id
                                    // is selected. Deselecting one of 3 shows 2/3 with the empty
                                    // icon.
                                    if (tenantIds.size() != beanHashSet.size()) {
                                        follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                                    } else {
                                        follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                                    }

                                    // Only the tapped row is redrawn. Select-all redraws the whole
                                    // list.
                                    adapter.notifyItemChanged(i);
                                }


                            }
                        });


                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);

                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);

                    }
                });





    }


    private void goBack() {
        finish();
    }

    /**
     * Reads nothing from the incoming intent.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selection so the next time this screen opens it does not start with
        // ids left from this one.
        tenantIds.clear();
        beanHashSet.clear();

    }
}
