/*
 * Screen for one follow group. It lists the firms followed in that group and shows recommended
 * firms when the group is empty. Its dialogs move firms between groups, unfollow, rename or delete
 * the group, and start a group chat. onResume reloads the followed firms whenever the screen comes
 * back, and FirmListCallback and the listener classes read its public view fields and call its
 * dialog methods. The static selectList holds the group ids ticked in the open move sheet: each
 * sheet resets it to the current group, the group-list rows toggle it, and the confirm handlers
 * send it to the server.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FirmListAdapter;
import app.adapter.FollowListAdapter2;
import app.adapter.FollowListAdapter3;
import app.util.InputValidator;
import app.util.VipPurchaseManager;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.HashSet;

public class FollowListActivity extends BaseActivity {

    /**
     * Static, so one set is shared by every instance and by ChangeGroupClickListener and
     * ChangeGroupCallback. onDestroy does not clear it; the move sheets reset it when they open.
     */
    public static HashSet<String> selectList = new HashSet<>();

    /**
     * 分组id
     */
    public String groupId;
    /**
     * Read from shared preferences in initEvents, with an empty string as the default, and reused
     * by onResume.
     */
    public String userId;
    /**
     * The view fields are public so FirmListCallback can switch notvalue_layout, sgs_service and
     * get_group and fill follow_txt and follow_recyc.
     */
    public ViewGroup top_tit;
    public NestedScrollView notvalue_layout;
    public Button firm_follow, get_group;
    public RecyclerView firm_recyclerview;
    public FirmListAdapter firmListAdapter;
    public TextView top_title, follow_txt;
    public ImageView top_return, sgs_service;
    public Button pageoneput;
    public RecyclerView follow_recyc;
    /**
     * Tenant ids of the tenant firms in the loaded list. FirmListCallback fills it,
     * loadFollowedFirms and onDestroy clear it, and the group-chat button checks it for users
     * whose tenant type is not "1".
     */
    public HashSet<String> selectentlist = new HashSet<>();
    /**
     * Holds only the current group id; cancelFollow sends this set as the groups to unfollow from.
     */
    public HashSet<String> groupIdSelList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initViews() {
        top_tit = findViewById(R.id.top_tit);
        top_title = findViewById(R.id.top_title);
        top_return = (ImageView) findViewById(R.id.top_return);
        follow_txt = findViewById(R.id.follow_txt);
        follow_recyc = findViewById(R.id.follow_recyc);
        sgs_service = findViewById(R.id.sgs_service);
        pageoneput = findViewById(R.id.pageoneput);
        notvalue_layout = findViewById(R.id.notvalue_layout);
        firm_follow = findViewById(R.id.firm_follow);
        firm_recyclerview = findViewById(R.id.firm_recyclerview);
        get_group = findViewById(R.id.get_group);
        // The recommended list keeps this one adapter, and loadRecommendedList swaps its data. The
        // followed list instead gets a new adapter on every reload in FirmListCallback.
        firmListAdapter = new FirmListAdapter();
        firm_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        firm_recyclerview.setAdapter(firmListAdapter);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        intervalTop(top_tit);
        // Both ids default to empty strings when the preference is missing; tenantId is captured
        // by the settings-sheet actions.
        userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        String groupName = getIntent().getStringExtra("groupname");
        // Name and id come from the intent extras "groupname" and "id". The id also becomes the
        // only member of groupIdSelList.
        groupId = getIntent().getStringExtra("id");
        groupIdSelList = new HashSet<>();
        groupIdSelList.add(groupId);
        top_title.setText(groupName);
        RxViewUtil.RxViewOnclick(top_return, () -> {
            finish();
        });
        RxViewUtil.RxViewOnclick(get_group, () -> {
            // Users whose stored tenant type equals "1" cannot open the chat screen from here.
            // Their tenant list is fetched and a tip chosen by its size: 0 or 1 entries show the
            // verify prompt, 2 or more show the switch-account prompt.
            if (ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "").equals("1")) {
                HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
                    @Override
                    public void onSuccess(UserFirmListBean data) {
                        if (data.getData().size() <= 1) {
                            showTipMessageDialog("认证企业/组织身份可发起群聊");
                        } else {
                            showTipMessageDialog("切换为企业身份可发起群聊");
                        }
                    }

                    @Override
                    public void onError(String errMessage) {
                        ToastUtil.toastLongMessage(errMessage);
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        ToastUtil.toastLongMessage(errMessage);
                    }
                });
            } else {
                // Other users need at least one tenant firm in the loaded group. selectentlist
                // stays empty until FirmListCallback has run, so a tap before the list arrives
                // also gets this toast.
                if (selectentlist.size() == 0) {
                    ToastUtil.toastLongMessage("抱歉该组内暂无认证企业,无法发起群聊");
                    return;
                }
                Intent intent = new Intent(this, CreateGroupActivity.class);
                intent.putExtra("id", groupId);
                this.startActivity(intent);
            }
        });
        // firm_follow and pageoneput do the same thing: open AddFirmActivity with this group's id.
        RxViewUtil.RxViewOnclick(firm_follow, () -> {
            Intent intent = new Intent(this, AddFirmActivity.class);
            intent.putExtra("id", groupId);
            this.startActivity(intent);
        });
        RxViewUtil.RxViewOnclick(pageoneput, () -> {
            Intent intent = new Intent(this, AddFirmActivity.class);
            intent.putExtra("id", groupId);
            this.startActivity(intent);
        });
        // The settings button opens a bottom sheet with rename, delete and close actions. Each
        // action dismisses the sheet before doing anything else.
        RxViewUtil.RxViewOnclick(sgs_service, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                View view = getLayoutInflater().inflate(R.layout.set_group_dialog, null, false);
                BottomSheetDialog dialog = new BottomSheetDialog(FollowListActivity.this, R.style.BottomSheetDialog);
                dialog.setContentView(view);
                dialog.show();
                Button photo_take = view.findViewById(R.id.photo_take);
                Button photo_book = view.findViewById(R.id.photo_book);
                Button photo_close = view.findViewById(R.id.photo_close);
                RxViewUtil.RxViewOnclick(photo_take, () -> {
                    dialog.dismiss();
                    // Compared with the title taken from the intent, so a group named with the
                    // default-group literal can be neither renamed nor deleted, and no dialog
                    // opens.
                    if (groupName.equals("默认分组")) {
                        ToastUtil.toastLongMessage("默认分组的分组名称不可修改");
                        return;
                    }
                    showRenameGroupDialog(userId, tenantId, groupId, groupName);
                });
                RxViewUtil.RxViewOnclick(photo_book, () -> {
                    dialog.dismiss();
                    if (groupName.equals("默认分组")) {
                        ToastUtil.toastLongMessage("默认分组不可删除");
                        return;
                    }
                    showRemoveGroupDialog(userId, tenantId, groupId);
                });
                RxViewUtil.RxViewOnclick(photo_close, () -> {
                    dialog.dismiss();
                });
            }
        });
        // Child clicks in the recommended list: firm_follow opens the choose-group sheet for that
        // company, and the layout opens its H5 page with the same Base64 webCode scheme as
        // FirmItemClickListener.
        firmListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.firm_follow) {
                    showMoveFirmGroupDialog(((AddFirmClickBean.DataBean.DocsBean) adapter.getData().get(position)).getCompanyId(), userId);
                } else if (view.getId() == R.id.layout) {
                    TypegdBean typegdBean = new TypegdBean(((AddFirmClickBean.DataBean.DocsBean) adapter.getData().get(position)).getCompanyId());
                    String base64 = Base64.encodeToString(new Gson().toJson(typegdBean).getBytes(), Base64.NO_WRAP);
                    Intent intent = new Intent(FollowListActivity.this, WebViewActivity.class);
                    String url = ConstantUtil.BASE_H5 + "comInfo";
                    intent.putExtra("url", url + "?webCode=" + base64);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the tenant set is cleared here; the static selectList keeps its contents until the
        // next move sheet resets it.
        selectentlist.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list when the user comes back from AddFirmActivity or
        // CreateGroupActivity. showMoveFirmGroupDialog also calls onResume directly after a save.
        loadFollowedFirms(userId, groupId);
    }

    /**
     * 推荐企业
     */
    public final void loadRecommendedList() {
        // Always requests page 1 with 10 items. The docs list from the reply becomes the data of
        // the shared firmListAdapter.
        HttpGetMessage.getInstance().recommendedEntList(1, 10, new ModelCallback<AddFirmClickBean>() {
            @Override
            public void onSuccess(AddFirmClickBean data) {
                firmListAdapter.setNewData(data.getData().getDocs());
                firmListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    /**
     * Move sheet for a firm already followed. The selection starts with the screen's group, and
     * the loaded list also ticks every group that already follows companyId. new_group creates a
     * group and reloads the list with it ticked, and pageoneput sends the selection through
     * ChangeGroupClickListener.
     */
    public final void showMoveGroupDialog(String companyId, String userId, String groupId) {
        selectList.clear();
        // Seeding the set with the current group keeps it ticked unless the user unticks it;
        // ChangeGroupCallback empties the set again after a successful move.
        selectList.add(this.groupId);
        Dialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        Button pageoneput = dialog.findViewById(R.id.pageoneput);
        TextView new_group = dialog.findViewById(R.id.new_group);
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        RxViewUtil.RxViewOnclick(new_group, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showCreateGroupDialog(userId, tenantId, recyclerView, companyId);
            }
        });
        RxViewUtil.RxViewOnclick(pageoneput, new ChangeGroupClickListener(this, companyId, dialog, userId, groupId));
        // A null name means only the groups whose follow entries contain companyId get pre-ticked.
        loadFirmList(userId, recyclerView, tenantId, companyId, null);
        dialog.show();
    }

    /**
     * Clearing the tenant set first lets FirmListCallback rebuild it from this reply alone.
     */
    public final void loadFollowedFirms(String userId, String groupId) {
        selectentlist.clear();
        HttpGetMessage.getInstance().selectentlist(groupId, userId, new FirmListCallback(this, userId, groupId));
    }

    /**
     * Confirmation for deleting the current group. Touching outside does not close it, so only
     * cancel or confirm does, and confirm hands the group id to removeGroup.
     */
    public final void showRemoveGroupDialog(String userId, String tenantId, String groupId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_remove, null, false);
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        // The width is 70% of the screen width cast to int; on a 1080-pixel-wide screen that is
        // (int) 756.0 = 756 pixels, and the height wraps the content.
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            removeGroup(groupId, dialog);
        });
    }

    /**
     * Reuses the delete layout with the unfollow title and message text; confirm passes the
     * company, the group set and both ids to cancelFollow.
     */
    public final void showCancelFollowDialog(String companyId, HashSet<String> groupIdSelList, String userId, String groupId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_remove, null, false);
        TextView dia_text_tit = view.findViewById(R.id.dia_text_tit);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        dia_text_tit.setText("确定取消关注吗?");
        dia_text_msg.setText("取消后,将无法收到该企业的动态提醒。");
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            cancelFollow(companyId, groupIdSelList, dialog, userId, groupId);
        });
    }

    /**
     * Choose-group sheet for following a recommended firm. It replaces the title and starts the
     * selection with the current group. loadGroupList pre-ticks nothing else, and confirm sends
     * the selection through saveOrcancel with mode 0.
     */
    public final void showMoveFirmGroupDialog(String companyId, String userId) {
        selectList.clear();
        selectList.add(groupId);
        Dialog dialog = new BottomSheetDialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        TextView move_tit = dialog.findViewById(R.id.move_tit);
        move_tit.setText("选择关注分组");
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        Button pageoneput = dialog.findViewById(R.id.pageoneput);
        TextView new_group = dialog.findViewById(R.id.new_group);
        String tenantId = ShareUtils.getString(this, ConstantUtil.TENANT_ID, "");
        RxViewUtil.RxViewOnclick(new_group, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                showNewGroupDialog(userId, tenantId, recyclerView);
            }
        });
        RxViewUtil.RxViewOnclick(pageoneput, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Unticking every group empties the set, which blocks the request with a toast.
                if (selectList.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                HttpGetMessage.getInstance().saveOrcancel(FollowListActivity.this, companyId, 0, selectList, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean data) {
                        // A reply code of 111111 opens the VIP purchase dialog with the server
                        // message and leaves the sheet open. Any other reply closes the sheet and
                        // reloads the followed list by calling onResume.
                        if (data.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(FollowListActivity.this, VipPurchaseManager.tenantTypeFollow, data.getMsg());
                            return;
                        }
                        dialog.dismiss();
                        onResume();
                    }

                    @Override
                    public void onError(String errMessage) {
                        ToastUtil.toastLongMessage(errMessage);
                    }

                    @Override
                    public void onFailure(String errMessage) {
                        ToastUtil.toastLongMessage(errMessage);
                    }
                });
            }
        });
        loadGroupList(userId, recyclerView, tenantId, null);
        dialog.show();
    }

    /**
     * Fills the edit box with the current name and applies the InputValidator filters; confirm
     * passes the box to renameGroup, which trims and checks the text.
     */
    public final void showRenameGroupDialog(String userId, String tenantId, String groupId, String groupName) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_add_group, null, false);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        EditText add_edit = view.findViewById(R.id.add_edit);
        add_edit.setText(groupName);
        InputValidator.applyInputFilters(add_edit);
        dia_text_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            renameGroup(add_edit, groupId, dialog);
        });
    }

    /**
     * Create-group dialog for the follow sheet. On confirm, createGroupAndRefresh saves the group
     * and reloads that sheet's list with the new group ticked.
     */
    public final void showNewGroupDialog(String userId, String tenantId, RecyclerView recyclerView) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_add_group, null, false);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        EditText add_edit = view.findViewById(R.id.add_edit);
        InputValidator.applyInputFilters(add_edit);
        dia_text_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            createGroupAndRefresh(add_edit, userId, tenantId, recyclerView, dialog);
        });
    }

    /**
     * Same layout as showNewGroupDialog but used by the move sheet. Confirm goes to
     * saveNewGroupAndMove, whose reload also keeps the groups that hold companyId ticked.
     */
    public final void showCreateGroupDialog(String userId, String tenantId, RecyclerView recyclerView, String companyId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_add_group, null, false);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        EditText add_edit = view.findViewById(R.id.add_edit);
        InputValidator.applyInputFilters(add_edit);
        dia_text_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            saveNewGroupAndMove(add_edit, userId, tenantId, dialog, recyclerView, companyId);
        });
    }

    /**
     * The confirm label is picked by comparing msg with the two texts the group-chat button passes
     * in; any other text keeps the label from the layout.
     */
    public final void showTipMessageDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dia_show, null, false);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        dia_text_msg.setTextColor(getResources().getColor(R.color.dialog_msg));
        dia_text_msg.setText(msg);
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        if (msg.equals("认证企业/组织身份可发起群聊")) {
            dia_confirm.setText("去认证");
        } else if (msg.equals("切换为企业身份可发起群聊")) {
            dia_confirm.setText("去切换账号");
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            onTipConfirm(msg, dialog);
        });
    }

    /**
     * The verify text only finishes this screen, and the switch text opens FirmListActivity and
     * then finishes. The dialog is dismissed in every case, including any other text.
     */
    private void onTipConfirm(String msg, AlertDialog dialog) {
        if (msg.equals("认证企业/组织身份可发起群聊")) {
            // 关闭当前页面
            finish();
        } else if (msg.equals("切换为企业身份可发起群聊")) {
            Intent intent = new Intent(this, FirmListActivity.class);
            this.startActivity(intent);
            finish();
        }
        dialog.dismiss();
    }

    /**
     * Trimming comes first, so input "  Sales " is saved as "Sales" and whitespace-only input is
     * refused with a toast. On success the list reloads with that name, so loadGroupList ticks the
     * new group, and then the dialog closes.
     */
    private void createGroupAndRefresh(EditText add_edit, String userId, String tenantId, RecyclerView recyclerView, AlertDialog dialog) {
        String name = add_edit.getText().toString().trim();
        if (name.equals("")) {
            ToastUtil.toastLongMessage("请输入分组名称");
            return;
        }
        HttpGetMessage.getInstance().saveGroup(userId, tenantId, name, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                loadGroupList(userId, recyclerView, tenantId, name);
                dialog.dismiss();
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    /**
     * Same blank-name check as createGroupAndRefresh. Here the dialog closes first, and
     * loadFirmList reloads with both companyId and the new name, so the groups holding the firm
     * and the new group end up ticked.
     */
    private void saveNewGroupAndMove(EditText add_edit, String userId, String tenantId, AlertDialog dialog, RecyclerView recyclerView, String companyId) {
        String name = add_edit.getText().toString().trim();
        if (name.equals("")) {
            ToastUtil.toastLongMessage("请输入分组名称");
            return;
        }
        HttpGetMessage.getInstance().saveGroup(userId, tenantId, name, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                dialog.dismiss();
                loadFirmList(userId, recyclerView, tenantId, companyId, name);
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    /**
     * The dialog closes on any successful reply, but the title changes only when the reply's
     * success flag is true. The groupName captured by the settings sheet keeps the old value.
     */
    private void renameGroup(EditText add_edit, String groupId, AlertDialog dialog) {
        String name = add_edit.getText().toString().trim();
        if (name.equals("")) {
            ToastUtil.toastLongMessage("请输入分组名称");
            return;
        }
        HttpGetMessage.getInstance().update(groupId, name, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                dialog.dismiss();
                if (data.getSuccess()) {
                    top_title.setText(name);
                }
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    /**
     * The server message is toasted after the dialog closes; a reply with the success flag true
     * also finishes the screen.
     */
    private void removeGroup(String groupId, AlertDialog dialog) {
        HttpGetMessage.getInstance().remove(groupId, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                dialog.dismiss();
                ToastUtil.toastLongMessage(data.getMsg());
                if (data.getSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    /**
     * Calls saveOrcancel with mode 1 and the set holding only this screen's group. Code 111111
     * opens the VIP dialog and keeps the confirmation open; any other reply closes it, toasts the
     * message and reloads the followed list.
     */
    private void cancelFollow(String companyId, HashSet<String> groupIdSelList, AlertDialog dialog, String userId, String groupId) {
        HttpGetMessage.getInstance().saveOrcancel(this, companyId, 1, groupIdSelList, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data) {
                if (data.getCode() == 111111) {
                    VipPurchaseManager.getInstance().openVipDialog(FollowListActivity.this, VipPurchaseManager.tenantTypeFollow, data.getMsg());
                    return;
                }
                dialog.dismiss();
                ToastUtil.toastLongMessage(data.getMsg());
                loadFollowedFirms(userId, groupId);
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    // 加载分组列表，选中与名称相同的分组
    public final void loadGroupList(String userId, RecyclerView recyclerView, String tenantId, String name) {
        // Each reply builds a new FollowListAdapter3 and layout manager for the given recycler,
        // replacing whatever adapter it showed before.
        HttpGetMessage.getInstance().selectList(userId, tenantId, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean data) {
                FollowListAdapter3 followListAdapter3 = new FollowListAdapter3(data.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(FollowListActivity.this));
                recyclerView.setAdapter(followListAdapter3);
                followListAdapter3.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Tapping a row toggles its group id in the static selectList and redraws
                        // only that row.
                        if (selectList.contains(((FollowListBean.DataBean) adapter.getData().get(position)).getId())) {
                            selectList.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else {
                            selectList.add(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        }
                        followListAdapter3.notifyItemChanged(position);
                    }
                });
                for (FollowListBean.DataBean dataBeanX : data.getData()) {
                    // Ticks every group whose name equals name, so duplicate names tick all of
                    // them, and a null name ticks none. Ids already in the set, such as the seeded
                    // current group, stay ticked.
                    if (name != null && name.equals(dataBeanX.getGroupName())) {
                        selectList.add(dataBeanX.getId());
                    }
                }
                followListAdapter3.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }

    // 加载分组列表，默认选中关注企业的分组
    public final void loadFirmList(String userId, RecyclerView recyclerView, String tenantId, String selectId, String name) {
        HttpGetMessage.getInstance().selectList(userId, tenantId, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean data) {
                FollowListAdapter2 followListAdapter2 = new FollowListAdapter2(data.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(FollowListActivity.this));
                recyclerView.setAdapter(followListAdapter2);
                // item点击事件
                followListAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (selectList.contains(((FollowListBean.DataBean) adapter.getData().
                                get(position)).getId())) {
                            selectList.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else {
                            selectList.add(((FollowListBean.DataBean) adapter.getData().
                                    get(position)).getId());
                        }
                        followListAdapter2.notifyItemChanged(position);
                    }
                });
                for (FollowListBean.DataBean dataBeanX : data.getData()) {
                    // A group is ticked when any of its follow entries has companyId equal to
                    // selectId. For example, if group A follows the firm and group B does not, the
                    // set ends up with A plus the current group the caller seeded.
                    for (FollowListBean.DataBean.EntFollowVoBean entFollowVoBean : dataBeanX.getEntFollowVo()) {
                        if (entFollowVoBean.getCompanyId().equals(selectId)) {
                            selectList.add(dataBeanX.getId());
                        }
                    }
                    // A non-null name also ticks the newly created group; saveNewGroupAndMove
                    // relies on this.
                    if (name != null && name.equals(dataBeanX.getGroupName())) {
                        selectList.add(dataBeanX.getId());
                    }
                }
                // One full refresh after all ids are added, so the pre-ticked rows are drawn
                // ticked.
                followListAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }

            @Override
            public void onFailure(String errMessage) {
                ToastUtil.toastLongMessage(errMessage);
            }
        });
    }
}
