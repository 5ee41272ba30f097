/*
 * Screen that shows the user's follow groups and followed companies, switching between a per-group
 * view and a per-company view, and lets the user create, rename and delete groups, follow,
 * unfollow or move a company, and start group chats. onResume reads the user and tenant ids from
 * preferences, asks the server for the follow-count tip, then calls loadGroupList. loadGroupList
 * fetches the groups and then the companies, and rebuilds the group list, the delete list and the
 * company list, along with the empty, recommendation and member-mask views. The labels on the view
 * toggle and on the right-hand button act as UI state, and the click handlers compare against
 * them. Three id sets carry selections: followIDSet for batch deletion, clickIDSet for choosing
 * groups when following, and clickGroupIDSet for moving a company. Most dialogs call loadGroupList
 * again on success so the screen matches the server.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.FollowTipBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.AddFirmAdapter;
import app.adapter.FollowDelAdapter;
import app.adapter.FollowGroupAdapter3;
import app.adapter.FollowGroupAdapter2;
import app.adapter.FollowListAdapter;
import app.adapter.SelectGroupAdapter;
import app.util.InputValidator;
import app.util.VipPurchaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 我的关注
 */
public class FollowActivity extends BaseActivity {
    /**
     * Title bar container, passed to intervalTop in initEvents.
     */
    public ViewGroup mTitle;
    public ImageView mImgReturn;
    public TextView mTvTitle;
    public RecyclerView mRvFollow, mRvDel;//关注分组列表,删除分组列表
    public RecyclerView mRvFirm;//按企业查看的列表
    /**
     * mClService hosts sts_servertxt; loadGroupList sets its visibility from the number of groups
     * returned.
     */
    public ConstraintLayout mClService, mClList, mClDel, tip_layout;//右侧服务按钮，我的分组列表,删除分组列表	layout
    /**
     * Its text is the right-hand button's state: "编辑" in group view outside edit mode, "退出编辑"
     * while editing, and "发起群聊" in company view. The mClService click handler branches on these
     * exact strings.
     */
    public TextView sts_servertxt;//编辑分组，退出编辑
    /**
     * Select-all icon of the delete list; it shows icon_choose1 when every deletable group is
     * selected and icon_choose2 otherwise.
     */
    public ImageView follor_all;
    /**
     * Created once in initViews and refilled by loadGroupList through setNewData, unlike the group
     * adapters, which are rebuilt on every load.
     */
    public SelectGroupAdapter firmAdapter;
    /**
     * follow_txt is the count line ("共N个分组" or "共N家企业"). The text of follow_txt_check is the
     * view-mode state: "按关注分组查看" means the company view is showing, and "按企业查看" means the group
     * view is showing.
     */
    public TextView follor_num, follow_txt, follow_txt_check;
    /**
     * pageoneput is the bottom button, whose action depends on the view mode; posturl is the
     * delete button of edit mode; forget_msg_btn hides the member mask for good.
     */
    public Button pageoneput, posturl, forget_msg_btn;
    public RecyclerView show_recyc;
    public ImageView follow_img;
    public TextView dong_not_title;
    /**
     * Last group list returned by selectList; it stays null until the first response, so every
     * reader checks for null first.
     */
    public FollowListBean followListBean;
    /**
     * Last company list returned by selectgroup; it stays null until loadGroupList's second
     * request succeeds.
     */
    public SelectGroupBean selectGroupBean;
    public NestedScrollView follow_scroll, not_fir;
    public ImageView dong_not;
    /**
     * Reread from preferences on every onResume, with an empty string when the key is missing;
     * they are null before the first onResume.
     */
    public String userId, tenantId;
    public TextView tip_text;
    //分组多选删除集合
    public static HashSet<String> followIDSet = new HashSet<>();
    //关注企业时选择的分组集合
    public HashSet<String> clickIDSet = new HashSet<>();
    //企业选择分组集合
    public HashSet<String> clickGroupIDSet = new HashSet<>();
    //会员专属分组蒙层
    public ConstraintLayout mask_layout;
    /**
     * Shown and hidden together with mask_layout and forget_msg_btn in every branch that touches
     * the mask.
     */
    public ImageView mask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    /**
     * Binds the views, installs the company-list adapter and wires the view toggle, the mask and
     * the buttons that are not wired in initEvents. follow_scroll_firm and to_follow stay local
     * because only the listeners created here use them.
     */
    @Override
    public void initViews() {
        mTitle = findViewById(R.id.top_tit);
        mTvTitle = findViewById(R.id.top_title);
        mImgReturn = findViewById(R.id.top_return);
        mRvFollow = findViewById(R.id.follow_recyc);
        mRvDel = findViewById(R.id.follow_recycdel);
        mClService = findViewById(R.id.sgs_service);
        sts_servertxt = findViewById(R.id.sgs_servertxt);
        mClList = findViewById(R.id.follow_list);
        mClDel = findViewById(R.id.follow_dellay);
        follor_all = findViewById(R.id.follor_all);
        follor_num = findViewById(R.id.follor_num);
        pageoneput = findViewById(R.id.pageoneput);
        posturl = findViewById(R.id.follow_del);
        follow_txt = findViewById(R.id.follow_txt);
        show_recyc = findViewById(R.id.show_recyc);
        not_fir = findViewById(R.id.not_firm);
        tip_text = findViewById(R.id.tip_text);
        tip_layout = findViewById(R.id.tip_layout);
        Button to_follow = findViewById(R.id.to_follow);
        //会员专属分组
        mask_layout = findViewById(R.id.mantla_layout);
        mask = findViewById(R.id.mantle);
        forget_msg_btn = findViewById(R.id.forget_msg_btn);
        follow_txt_check = findViewById(R.id.follow_txt_check);
        follow_img = findViewById(R.id.follow_img);
        follow_scroll = findViewById(R.id.follow_scroll);
        NestedScrollView follow_scroll_firm = findViewById(R.id.follow_scroll_firm);
        mRvFirm = findViewById(R.id.follow_recyc_firm);
        dong_not = findViewById(R.id.dong_not);
        dong_not_title = findViewById(R.id.dong_not_title);
        // The company list gets its layout manager and adapter once; later loads only swap its
        // data.
        mRvFirm.setLayoutManager(new LinearLayoutManager(this));
        firmAdapter = new SelectGroupAdapter();
        mRvFirm.setAdapter(firmAdapter);

        /**
         * 按企业查看列表的条目点击
         */
        firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The "more" button on a company row opens a bottom sheet. It reuses the
                // group-menu layout, with the rows relabelled for company actions.
                if (view.getId() == R.id.follow_more) {
                    //二级页面
                    View viewDlg = getLayoutInflater().inflate(R.layout.follow_more, null, false);
                    BottomSheetDialog dialog = new BottomSheetDialog(FollowActivity.this, R.style.BottomSheetDialog);
                    dialog.setContentView(viewDlg);
                    // With setCancelable(false), back and outside taps do not close the sheet;
                    // only its three buttons dismiss it.
                    dialog.setCancelable(false);
                    dialog.show();
                    ConstraintLayout follo_close = viewDlg.findViewById(R.id.close);
                    ConstraintLayout follow_group_name = viewDlg.findViewById(R.id.group_name);
                    ConstraintLayout follow_group_del = viewDlg.findViewById(R.id.del_group);
                    ConstraintLayout follow_user_check = viewDlg.findViewById(R.id.user_check);
                    TextView follow_user_check_txt = viewDlg.findViewById(R.id.user_check_txt);
                    TextView follow_group_name_txt = viewDlg.findViewById(R.id.group_name_txt);
                    //改变二级页面点击名称
                    follow_user_check_txt.setText("移动分组");
                    follow_group_name_txt.setText("取消关注");
                    follow_group_del.setVisibility(View.GONE);
                    //逗号拼接的分组id转集合
                    String[] split = ((SelectGroupBean.DataBean) adapter.getData().get(position)).getGroupId().split(",");
                    List<String> valueList = Arrays.asList(split);
                    HashSet<String> strings = new HashSet<>(valueList);
                    //取消关注
                    RxViewUtil.RxViewOnclick(follow_group_name, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            dialog.dismiss();
                            // The sheet is dismissed before the confirm dialog opens, so only one
                            // dialog is on screen. The unfollow request names every group in the
                            // set.
                            openCancelFollowDialog(((SelectGroupBean.DataBean) adapter.getData().get(position)).getCompanyId(), userId, strings);
                        }
                    });
                    //移动分组
                    RxViewUtil.RxViewOnclick(follow_user_check, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            dialog.dismiss();
                            // Opens the move dialog with the company's current groups preselected
                            // through clickGroupIDSet.
                            openChangeGroupDialog(((SelectGroupBean.DataBean) adapter.getData().get(position)).getCompanyId(), strings);
                        }
                    });
                    //关闭按钮
                    RxViewUtil.RxViewOnclick(follo_close, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            dialog.dismiss();
                        }
                    });
                } else if (view.getId() == R.id.layout) {
                    // A tap on the row body opens the company detail page. The company id is
                    // wrapped in TypegdBean, serialised with Gson and Base64-encoded with NO_WRAP,
                    // so no line break ends up inside the webCode query value appended to BASE_H5
                    // + "comInfo".
                    TypegdBean de = new TypegdBean(((SelectGroupBean.DataBean) adapter.getData().get(position)).getCompanyId());
                    String data = new Gson().toJson(de);
                    String webCode = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
                    //跳转H5企业详情页
                    Intent view_web = new Intent(FollowActivity.this, WebViewActivity.class);
                    String WEB_NEWS_DETAIL = ConstantUtil.BASE_H5 + "comInfo";
                    view_web.putExtra("url", WEB_NEWS_DETAIL + "?webCode=" + webCode);
                    startActivity(view_web);

                }
            }
        });
        // The current toggle label decides which way the view switches. Each branch flips the
        // label, so the next tap goes back.
        follow_txt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company view is showing, so this switches to the group view: the bottom
                // button reads "新建分组", the right button reads "编辑", the group scroll is shown and
                // the company scroll hidden. The count uses followListBean only once it has
                // loaded, and the empty-company placeholder is hidden because it belongs to the
                // company view.
                if (getCheckText(FollowActivity.this).getText().toString().equals("按关注分组查看")) {
                    getConfirmButton(FollowActivity.this).setText("新建分组");
                    getServiceText(FollowActivity.this).setText("编辑");
                    getFollowScroll(FollowActivity.this).setVisibility(View.VISIBLE);
                    follow_scroll_firm.setVisibility(View.GONE);
                    getCheckText(FollowActivity.this).setText("按企业查看");
                    getFollowImage(FollowActivity.this).setImageDrawable(getResources().getDrawable(R.drawable.follow_img_firm));
                    if (getFollowListBean(FollowActivity.this) != null) {
                        getCountText(FollowActivity.this).setText("共" + getFollowListBean(FollowActivity.this).getData().size() + "个分组");
                    }
                    getDongNotImage(FollowActivity.this).setVisibility(View.GONE);
                    getDongNotTitle(FollowActivity.this).setVisibility(View.GONE);
                } else {
                    getConfirmButton(FollowActivity.this).setText("添加关注企业");
                    getServiceText(FollowActivity.this).setText("发起群聊");
                    if (getSelectGroupBean(FollowActivity.this) != null) {
                        getCountText(FollowActivity.this).setText("共" + getSelectGroupBean(FollowActivity.this).getData().size() + "家企业");
                        if (getSelectGroupBean(FollowActivity.this).getData().size() == 0) {
                            getDongNotImage(FollowActivity.this).setVisibility(View.VISIBLE);
                            getDongNotTitle(FollowActivity.this).setVisibility(View.VISIBLE);
                        }
                    } else {
                        getCountText(FollowActivity.this).setText("共0家企业");
                        getDongNotImage(FollowActivity.this).setVisibility(View.VISIBLE);
                        getDongNotTitle(FollowActivity.this).setVisibility(View.VISIBLE);
                    }
                    getFollowScroll(FollowActivity.this).setVisibility(View.GONE);

                    follow_scroll_firm.setVisibility(View.VISIBLE);
                    getCheckText(FollowActivity.this).setText("按关注分组查看");
                    getFollowImage(FollowActivity.this).setImageDrawable(getResources().getDrawable(R.drawable.follow_img));
                }
            }
        });
        //蒙层拦截点击
        mask_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Hides all three mask views and stores USER_MANTLA as true. loadGroupList reads that
        // flag, so the mask stays hidden on later loads and later openings.
        RxViewUtil.RxViewOnclick(forget_msg_btn, () -> {
            mask_layout.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            forget_msg_btn.setVisibility(View.GONE);
            ShareUtils.putBoolean(FollowActivity.this, ConstantUtil.USER_MANTLA, true);
        });


        // Button in the no-company state that opens AddFirmActivity.
        RxViewUtil.RxViewOnclick(to_follow, () -> {
            Intent intent = new Intent(FollowActivity.this, AddFirmActivity.class);
            startActivity(intent);
        });
        // Opens the VIP purchase dialog for the follow product type.
        RxViewUtil.RxViewOnclick(findViewById(R.id.to_vip), () -> {
            VipPurchaseManager.getInstance().showVipDialogByProduct(FollowActivity.this, VipPurchaseManager.tenantTypeFollow);
        });

    }

    /**
     * No intent extras are read; the screen depends only on stored preferences and server data.
     */
    @Override
    public void handleIntent(final Intent intent) {

    }

    /**
     * Sets the title and wires the back, delete, bottom and right-hand buttons.
     */
    @Override
    public void initEvents() {
        mTvTitle.setText("我的关注");
        intervalTop(mTitle);
        /**
         * 返回按钮
         */
        RxViewUtil.RxViewOnclick(mImgReturn, () -> {
            onBackClick();
        });
        /**
         * 删除按钮
         */
        RxViewUtil.RxViewOnclick(posturl, () -> {
            onDeleteClick();
        });
        /**
         * 底部按钮
         */
        RxViewUtil.RxViewOnclick(pageoneput, () -> {
            // Passes the userId and tenantId cached at the last onResume, read through the static
            // accessors.
            onBottomButtonClick(getUserId(FollowActivity.this), getTenantId(FollowActivity.this));
        });
        /**
         * 编辑
         */
        mClService.setOnClickListener(new View.OnClickListener() {
            // Handles the right-hand button, with one branch per label.
            @Override
            public void onClick(View v) {
                // Enters edit mode: the view toggle and its icon are hidden, and the group list is
                // swapped for the delete list. The count drops by one because the default group
                // cannot be deleted and is left out of the delete list; for example, 5 groups
                // shows "共4个分组".
                if (sts_servertxt.getText().equals("编辑")) {
                    follow_txt_check.setVisibility(View.GONE);
                    follow_img.setVisibility(View.GONE);
                    sts_servertxt.setText("退出编辑");
                    mClList.setVisibility(View.GONE);
                    mClDel.setVisibility(View.VISIBLE);
                    if (getFollowListBean(FollowActivity.this) != null) {
                        follow_txt.setText("共" + (getFollowListBean(FollowActivity.this).getData().size() - 1) + "个分组");
                    }
                } else if (sts_servertxt.getText().equals("退出编辑")) {
                    follow_txt_check.setVisibility(View.VISIBLE);
                    follow_img.setVisibility(View.VISIBLE);
                    sts_servertxt.setText("编辑");
                    mClList.setVisibility(View.VISIBLE);
                    mClDel.setVisibility(View.GONE);
                    if (getFollowListBean(FollowActivity.this) != null) {
                        follow_txt.setText("共" + getFollowListBean(FollowActivity.this).getData().size() + "个分组");
                    }
                } else if (sts_servertxt.getText().equals("发起群聊")) {
                    Intent intent = new Intent(FollowActivity.this, CreateFirmGroupActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // followIDSet is static and shared by every instance of this screen. Clearing it on
        // destroy stops deletion selections from carrying over into the next opening.
        followIDSet.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = ShareUtils.getString(FollowActivity.this, ConstantUtil.USER_ID, "");
        tenantId = ShareUtils.getString(FollowActivity.this, ConstantUtil.TENANT_ID, "");
        //关注数量提示
        HttpGetMessage.getInstance().enterprise(tenantId, userId, new ModelCallback<FollowTipBean>() {
            @Override
            public void onSuccess(FollowTipBean returnBean) {
                if (returnBean.getData().isPop()) {
                    getTipLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                    // The tip reads "followed X companies, can follow Y more", and only the number
                    // Y is coloured red.
                    String staring = "当前已关注" + returnBean.getData().getAlready() + "家企业，还可以关注" + returnBean.getData().getSurplus() + "家企业";
                    SpannableString msp = new SpannableString(staring);
                    // The span starts at the length of the text before Y and ends after Y's
                    // digits. With already = 3 and surplus = 7, the prefix "当前已关注3家企业，还可以关注" is 15
                    // characters long, so the span covers index 15 to 16, which is "7".
                    msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B60")), new String("当前已关注" + returnBean.getData().getAlready() + "家企业，还可以关注").length(), new String("当前已关注" + returnBean.getData().getAlready() + "家企业，还可以关注").length() + new String(returnBean.getData().getSurplus().toString()).length(), 0);
                    getTipText(FollowActivity.this).setText(msp);
                } else {
                    getTipLayout(FollowActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
        new UpdateUserDTOBean(userId, tenantId, "");
        // Rebuilds both lists from the ids just read.
        loadGroupList(userId, tenantId);
    }

    /*
     * 新建分组后进入该分组
     */
    public final void openAddGroupDialog(String userId, String TenantId) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_add_group, null, false);
        TextView tit = view.findViewById(R.id.dia_text_msg);
        EditText dia_edit = view.findViewById(R.id.add_edit);
        // The shared input filters are applied to the group-name field; the same call appears in
        // every name dialog.
        InputValidator.applyInputFilters(dia_edit);
        tit.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        // Outside taps do not close the dialog; only the cancel button, or a successful save,
        // dismisses it.
        dialogs.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background show as the
        // dialog.
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        // The size is set after show(): the width is 70% of the screen and the height wraps
        // content; for example, a 1080 px screen gives 756 px.
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            String newName = dia_edit.getText().toString().trim();
            // A name that is empty after trimming only raises a toast, and the dialog stays open
            // for another try.
            if (newName.equals("")) {
                ToastUtil.toastLongMessage("请输入分组名称");
            } else {
                HttpGetMessage.getInstance().saveGroup(userId, TenantId, newName, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        dialogs.dismiss();
                        // A second request reloads the groups so the new group's id can be found;
                        // its result also replaces followListBean.
                        HttpGetMessage.getInstance().selectList(userId, TenantId, new ModelCallback<FollowListBean>() {
                            @Override
                            public void onSuccess(FollowListBean listBean) {
                                setFollowListBean(FollowActivity.this, listBean);
                                Intent intent = new Intent(FollowActivity.this, FollowListActivity.class);
                                //进入新建的分组
                                for (FollowListBean.DataBean dataBean : listBean.getData()) {
                                    if (dataBean.getGroupName().equals(newName)) {
                                        intent.putExtra("id", dataBean.getId());
                                        intent.putExtra("groupname", dataBean.getGroupName());
                                        startActivity(intent);
                                    }
                                }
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
                        // This is called right after selectList is issued, not inside its
                        // callback, so the screen refresh and the lookup run as independent
                        // requests.
                        loadGroupList(userId, TenantId);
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
        });
    }

    /*
     * 新建分组后刷新企业所在分组的选择列表
     */
    public final void openAddGroupDialog1(String userId, String TenantId, RecyclerView mRv, String companyId) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_add_group, null, false);
        TextView tit = view.findViewById(R.id.dia_text_msg);
        EditText dia_edit = view.findViewById(R.id.add_edit);
        InputValidator.applyInputFilters(dia_edit);
        tit.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            String newName = dia_edit.getText().toString().trim();
            if (newName.equals("")) {
                ToastUtil.toastLongMessage("请输入分组名称");
            } else {
                HttpGetMessage.getInstance().saveGroup(userId, TenantId, newName, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        dialogs.dismiss();
                        //选择企业
                        selectFirm(userId, mRv, TenantId, companyId, newName);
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
        });
    }

    /*
     * 新建分组后刷新关注分组的选择列表
     */
    public final void openAddGroupDialog2(String userId, String TenantId, RecyclerView mRv) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_add_group, null, false);
        TextView tit = view.findViewById(R.id.dia_text_msg);
        EditText dia_edit = view.findViewById(R.id.add_edit);
        InputValidator.applyInputFilters(dia_edit);
        tit.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            String newName = dia_edit.getText().toString().trim();
            if (newName.equals("")) {
                ToastUtil.toastLongMessage("请输入分组名称");
            } else {
                HttpGetMessage.getInstance().saveGroup(userId, TenantId, newName, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        dialogs.dismiss();
                        // Calls onResume directly to rerun the tip and group-list refresh, so the
                        // screen behind the bottom sheet shows the new group.
                        onResume();
                        //选择分组
                        selectable(userId, mRv, TenantId, newName);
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
        });
    }

    /**
     * 修改分组名称
     */
    public final void reviseGroup(String userId, String TenantId, String GroupId, String GroupName) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_add_group, null, false);
        TextView tit = view.findViewById(R.id.dia_text_msg);
        EditText dia_edit = view.findViewById(R.id.add_edit);
        dia_edit.setText(GroupName);
        //将光标移动至文字末尾
        dia_edit.setSelection(GroupName.length());
        InputValidator.applyInputFilters(dia_edit);
        tit.setText("编辑分组名");
        tit.setTextColor(getResources().getColor(R.color.dialog_msg));
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(FollowActivity.this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            String newName = dia_edit.getText().toString().trim();
            if (newName.equals("")) {
                ToastUtil.toastLongMessage("请输入分组名称");
            } else {
                // update sends only the group id and the new name. Success closes the dialog and
                // reloads; failure toasts and keeps the dialog open.
                HttpGetMessage.getInstance().update(GroupId, newName, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        dialog.dismiss();
                        loadGroupList(userId, TenantId);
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
        });
    }


    /**
     * 提示框
     */
    public final void openTipDialog(String tip) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_show, null, false);
        TextView tit = view.findViewById(R.id.dia_text_msg);
        tit.setTextColor(getResources().getColor(R.color.dialog_msg));
        tit.setText(tip);
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        // Only these two tip strings change the confirm label; any other tip keeps the label from
        // the layout.
        if (tip.equals("认证企业/组织身份可发起群聊")) {
            dia_confirm.setText("去认证");
        } else if (tip.equals("切换为企业身份可发起群聊")) {
            dia_confirm.setText("去切换账号");
        }
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        // Unlike the other dialogs here, this one never calls setCanceledOnTouchOutside(false).
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            // Only the "switch identity" tip navigates, to FirmListActivity. The certify tip and
            // any other tip just close the dialog.
            if (tip.equals("切换为企业身份可发起群聊")) {
                Intent intent = new Intent(FollowActivity.this, FirmListActivity.class);
                startActivity(intent);
            }
            dialogs.dismiss();
        });
    }

    /*
     * @note 删除分组提示框
     */
    public final void reviseDialog(String userId, String TenantId, String GroupId) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_remove, null, false);
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            // On failure, removeFollow toasts and the dialog stays open.
            removeFollow(GroupId, dialogs, userId, TenantId);
        });
    }

    /**
     * @note 关注企业时选择分组
     */
    public final void openToElsewhereDialog(String companyId, String userId) {
        clickIDSet.clear();
        Dialog dialog = new BottomSheetDialog(FollowActivity.this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        TextView M_tit = dialog.findViewById(R.id.move_tit);
        M_tit.setText("选择关注分组");
        RecyclerView mRv = dialog.findViewById(R.id.recycler);
        Button pageonesend = dialog.findViewById(R.id.pageoneput);
        TextView new_group = dialog.findViewById(R.id.new_group);
        // The tenant id is read fresh from preferences under the same key as the tenantId field,
        // and is passed as the tenant argument to the list and save calls.
        String token = ShareUtils.getString(FollowActivity.this, ConstantUtil.TENANT_ID, "");
        //新建分组
        RxViewUtil.RxViewOnclick(new_group, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                openAddGroupDialog2(userId, token, mRv);

            }
        });
        //确定按钮选择分组
        RxViewUtil.RxViewOnclick(pageonesend, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // An empty selection blocks the request; the toast asks the user to pick a group
                // and the sheet stays open.
                if (clickIDSet.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                dialog.dismiss();
                //关注
                HttpGetMessage.getInstance().saveOrcancel(FollowActivity.this, companyId, 0, clickIDSet, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        // When the response code equals 111111, the VIP dialog opens with the
                        // server message and the method returns before clickIDSet is cleared or
                        // the toast is shown.
                        if (returnBean.getCode() == 111111) {
                            VipPurchaseManager.getInstance().openVipDialog(FollowActivity.this, VipPurchaseManager.tenantTypeFollow, returnBean.getMsg());
                            return;
                        }
                        clickIDSet.clear();
                        ToastUtil.toastLongMessage(returnBean.getMsg());
                        // The server message is shown whether or not the request succeeded. Only
                        // on success are the service button shown, the recommendation scroll
                        // hidden and the lists reloaded.
                        if (returnBean.getSuccess()) {
                            mClService.setVisibility(View.VISIBLE);
                            not_fir.setVisibility(View.GONE);
                            loadGroupList(getUserId(FollowActivity.this), token);
                            not_fir.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        clickIDSet.clear();
                        ToastUtil.toastLongMessage(error);
                    }

                    @Override
                    public void onFailure(String error) {
                        clickIDSet.clear();
                        ToastUtil.toastLongMessage(error);
                    }
                });
            }
        });
        //我的关注列表
        selectable(userId, mRv, token, null);
        dialog.show();
    }


    /*
     *修改企业所在分组
     */
    public final void openChangeGroupDialog(String companyId, HashSet<String> strings) {
        // The caller's set seeds the selection, so the company's current groups start out checked.
        clickGroupIDSet.clear();
        clickGroupIDSet.addAll(strings);
        Dialog dialog = new BottomSheetDialog(FollowActivity.this, R.style.BottomDialog);
        dialog.setContentView(R.layout.move_group);
        RecyclerView mRv = dialog.findViewById(R.id.recycler);
        Button pageonesend = dialog.findViewById(R.id.pageoneput);
        TextView new_group = dialog.findViewById(R.id.new_group);
        String token = ShareUtils.getString(FollowActivity.this, ConstantUtil.TENANT_ID, "");
        //新建分组
        RxViewUtil.RxViewOnclick(new_group, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Passes the userId field, while the list calls use the tenant id just read from
                // preferences.
                openAddGroupDialog1(userId, token, mRv, companyId);
            }
        });
        //确定按钮修改分组
        RxViewUtil.RxViewOnclick(pageonesend, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (clickGroupIDSet.size() == 0) {
                    ToastUtil.toastLongMessage("请选择分组");
                    return;
                }
                //确定选择分组
                HttpGetMessage.getInstance().changeGroup(companyId, clickGroupIDSet, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean returnBean) {
                        ToastUtil.toastLongMessage(returnBean.getMsg());
                        if (returnBean.getSuccess()) {
                            dialog.dismiss();
                            loadGroupList(userId, tenantId);
                        }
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
        });
        //企业所在分组列表
        selectFirm(userId, mRv, token, companyId, null);
        dialog.show();
    }

    /**
     * @note 取消关注
     */
    public final void openCancelFollowDialog(String companyId, String userId, HashSet<String> strings) {
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_remove, null, false);
        TextView dia_text_tit = view.findViewById(R.id.dia_text_tit);
        TextView dia_text_msg = view.findViewById(R.id.dia_text_msg);
        dia_text_tit.setText("确定取消关注吗?");
        dia_text_msg.setText("取消后,将无法收到该企业的动态提醒。");
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialogs = new AlertDialog.Builder(FollowActivity.this).create();
        dialogs.setCanceledOnTouchOutside(false);
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogs.setView(view);
        dialogs.show();
        dialogs.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialogs.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            //取消关注
            HttpGetMessage.getInstance().saveOrcancel(this, companyId, 1, strings, new ModelCallback<MsgBean>() {
                @Override
                public void onSuccess(MsgBean returnBean) {
                    // On code 111111 the VIP dialog opens and this confirm dialog stays open
                    // underneath.
                    if (returnBean.getCode() == 111111) {
                        VipPurchaseManager.getInstance().openVipDialog(FollowActivity.this, VipPurchaseManager.tenantTypeFollow, returnBean.getMsg());
                        return;
                    }
                    // Any other response dismisses the dialog, shows the server message and
                    // reloads, whatever getSuccess says.
                    dialogs.dismiss();
                    ToastUtil.toastLongMessage(returnBean.getMsg());
                    loadGroupList(userId, tenantId);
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
        });
    }

    /**
     * Deletes a single group by id. On success the id is also dropped from followIDSet, so a
     * pending batch selection does not keep a deleted group, and then the lists reload.
     */
    private void removeFollow(String fromID, AlertDialog dialogs, String userId, String tenantId) {
        /**
         * 确定删除
         */
        HttpGetMessage.getInstance().remove(fromID, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean returnBean) {
                dialogs.dismiss();
                followIDSet.remove(fromID);
                loadGroupList(userId, tenantId);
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

    /**
     * 确认批量删除分组
     */
    private void removeFollowGroups(AlertDialog dialog) {
        // The selected ids are joined, each followed by a comma, in HashSet iteration order; for
        // example, {"7","9"} becomes "7,9," and a single id "7" becomes "7,".
        String followRemove = "";
        for (String i : followIDSet) {
            followRemove += i + ",";
        }
        String finalFollowRemove1 = followRemove;
        // One remove call carries every selected id as that comma-joined string.
        HttpGetMessage.getInstance().remove(finalFollowRemove1, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean body) {
                dialog.dismiss();
                ToastUtil.toastLongMessage(body.getMsg());
                // split drops the trailing empty piece, so "7,9," gives ["7","9"] and each sent id
                // is removed from followIDSet.
                String[] foll = finalFollowRemove1.split(",");
                for (int i = 0; i < foll.length; i++) {
                    followIDSet.remove(foll[i]);
                }
                // Resets the select-all icon after the delete.
                follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                new UpdateUserDTOBean(getUserId(FollowActivity.this), getTenantId(FollowActivity.this), "");
                // Calls onResume rather than loadGroupList, so the follow-count tip is refreshed
                // along with the lists.
                onResume();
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


    /**
     * 删除按钮
     */
    private void onDeleteClick() {
        // The dialog itself returns at once when nothing is selected.
        openRemoveBottomDialog();
    }

    /**
     * 返回按钮
     */
    private void onBackClick() {
        finish();
    }

    /**
     * 底部按钮
     */
    private void onBottomButtonClick(String userId, String token) {
        if (follow_txt_check.getText().toString().equals("按关注分组查看")) {
            Intent intent = new Intent(FollowActivity.this, AddFirmActivity.class);
            startActivity(intent);
        } else {
            openAddGroupDialog(userId, token);
        }
    }

    /**
     * 加载关注分组选择列表
     */
    public final void selectable(String userId, RecyclerView mRv, String token, String newName) {
        // Builds the selectable group list for the follow dialog. It also stores the result as
        // followListBean, so the main screen's counts use the newest list.
        HttpGetMessage.getInstance().selectList(userId, token, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean returnBean) {
                setFollowListBean(FollowActivity.this, returnBean);
                //没有新建分组时默认选中默认分组
                for (FollowListBean.DataBean dataBean : returnBean.getData()) {
                    // With no new group, every group named "默认分组" is preselected: its id goes into
                    // clickIDSet and its click flag is set so the adapter draws it checked.
                    if (dataBean.getGroupName().equals("默认分组") && newName == null) {
                        clickIDSet.add(dataBean.getId());
                        dataBean.setClick(true);
                    }
                }
                for (FollowListBean.DataBean dataBean : returnBean.getData()) {
                    // A separate pass selects the newly created group by name. Ids already in
                    // clickIDSet from earlier picks stay there.
                    if (newName != null && newName.equals(dataBean.getGroupName())) {
                        clickIDSet.add(dataBean.getId());
                        dataBean.setClick(true);
                    }
                }
                // A new adapter is built on every load. A row tap toggles the id in clickIDSet and
                // the item's click flag together, then redraws only that row.
                FollowGroupAdapter2 mFollowLisstAdapter = new FollowGroupAdapter2(returnBean.getData());
                mRv.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
                mRv.setAdapter(mFollowLisstAdapter);
                mFollowLisstAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        //选择分组操作
                        if (clickIDSet.contains(((FollowListBean.DataBean) adapter.getData().get(position)).getId())) {
                            ((FollowListBean.DataBean) adapter.getData().get(position)).setClick(false);
                            clickIDSet.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else {
                            ((FollowListBean.DataBean) adapter.getData().get(position)).setClick(true);
                            clickIDSet.add(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        }
                        mFollowLisstAdapter.notifyItemChanged(position);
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

    /**
     * 加载企业所在分组的选择列表
     */
    public final void selectFirm(String userId, RecyclerView mRv, String token, String companyId, String newName) {
        // Builds the group list for the move dialog. FollowGroupAdapter3 learns the selection
        // through setSelectedIds instead of a flag on each item.
        HttpGetMessage.getInstance().selectList(userId, token, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean returnBean) {
                FollowGroupAdapter3 mFollowLisstAdapter = new FollowGroupAdapter3(returnBean.getData());
                mRv.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
                mRv.setAdapter(mFollowLisstAdapter);
                mFollowLisstAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        //选择分组操作
                        if (clickGroupIDSet.contains(((FollowListBean.DataBean) adapter.getData().get(position)).getId())) {
                            clickGroupIDSet.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else {
                            clickGroupIDSet.add(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        }
                        // After every toggle the live clickGroupIDSet is handed to the adapter
                        // before the row redraws.
                        mFollowLisstAdapter.setSelectedIds(clickGroupIDSet);
                        mFollowLisstAdapter.notifyItemChanged(position);
                    }
                });
                //将企业已关注的分组id放入集合
                for (FollowListBean.DataBean dataBean : returnBean.getData()) {
                    for (FollowListBean.DataBean.EntFollowVoBean entFollowVoBean : dataBean.getEntFollowVo()) {
                        if (entFollowVoBean.getCompanyId().equals(companyId)) {
                            clickGroupIDSet.add(dataBean.getId());
                        }
                    }
                }
                for (FollowListBean.DataBean dataBean : returnBean.getData()) {
                    if (newName != null && newName.equals(dataBean.getGroupName())) {
                        clickGroupIDSet.add(dataBean.getId());
                    }
                }
                // After seeding, the whole list is redrawn so every preselected row shows as
                // checked.
                mFollowLisstAdapter.setSelectedIds(clickGroupIDSet);
                mFollowLisstAdapter.notifyDataSetChanged();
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


    // 加载关注分组列表并刷新界面
    public final void loadGroupList(String userId, String tenantId) {
        // Runs two chained requests: selectList for the groups, then selectgroup for the companies
        // inside its success callback. The visibility and adapter work below runs right after the
        // second request starts, without waiting for it.
        HttpGetMessage.getInstance().selectList(userId, tenantId, new ModelCallback<FollowListBean>() {
            @Override
            public void onSuccess(FollowListBean returnBean) {
                setFollowListBean(FollowActivity.this, returnBean);
                HttpGetMessage.getInstance().selectgroup(userId, tenantId, new ModelCallback<SelectGroupBean>() {
                    @Override
                    public void onSuccess(SelectGroupBean returnBean) {
                        setSelectGroupBean(FollowActivity.this, returnBean);
                        // The empty placeholder is hidden when companies exist. It is shown only
                        // when the list is empty and the company view is active; in group view its
                        // visibility is left unchanged.
                        if (returnBean.getData().size() > 0) {
                            getDongNotImage(FollowActivity.this).setVisibility(View.GONE);
                            getDongNotTitle(FollowActivity.this).setVisibility(View.GONE);
                        } else if (getCheckText(FollowActivity.this).getText().toString().equals("按关注分组查看")) {
                            getDongNotImage(FollowActivity.this).setVisibility(View.VISIBLE);
                            getDongNotTitle(FollowActivity.this).setVisibility(View.VISIBLE);
                        }
                        getFirmAdapter(FollowActivity.this).setNewData(returnBean.getData());
                        getFirmAdapter(FollowActivity.this).notifyDataSetChanged();
                        // The count line follows whichever view is visible: the group count if the
                        // group scroll is visible, otherwise the company count.
                        if (getFollowScroll(FollowActivity.this).getVisibility() == View.VISIBLE) {
                            getCountText(FollowActivity.this).setText("共" + getFollowListBean(FollowActivity.this).getData().size() + "个分组");
                        } else {
                            getCountText(FollowActivity.this).setText("共" + getSelectGroupBean(FollowActivity.this).getData().size() + "家企业");
                        }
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
                //会员专属分组展示
                if (returnBean.getData().size() > 1) {
                    getServiceLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                    getNotFirmScroll(FollowActivity.this).setVisibility(View.GONE);
                    if (!ShareUtils.getBoolean(FollowActivity.this, ConstantUtil.USER_MANTLA, false)) {
                        getMantleLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                        getMantleImage(FollowActivity.this).setVisibility(View.VISIBLE);
                        getForgetMsgButton(FollowActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getMantleLayout(FollowActivity.this).setVisibility(View.GONE);
                        getMantleImage(FollowActivity.this).setVisibility(View.GONE);
                        getForgetMsgButton(FollowActivity.this).setVisibility(View.GONE);
                    }
                } else if (returnBean.getData().size() == 1) {
                    //只有一个分组时，判断其中是否有关注的企业
                    if (returnBean.getData().get(0).getEntFollowVo().size() == 0) {
                        // With no company, INVISIBLE keeps the service button's space in the
                        // layout; the recommendation scroll is shown, reset to the top, and filled
                        // by showRecommendedFirms.
                        getServiceLayout(FollowActivity.this).setVisibility(View.INVISIBLE);
                        getNotFirmScroll(FollowActivity.this).setVisibility(View.VISIBLE);
                        getNotFirmScroll(FollowActivity.this).scrollTo(0, 0);
                        showRecommendedFirms();
                    } else {
                        // With companies, the service button is GONE instead, and the mask follows
                        // the same flag as the other branches.
                        getServiceLayout(FollowActivity.this).setVisibility(View.GONE);
                        getNotFirmScroll(FollowActivity.this).setVisibility(View.GONE);
                        if (!ShareUtils.getBoolean(FollowActivity.this, ConstantUtil.USER_MANTLA, false)) {
                            getMantleLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                            getMantleImage(FollowActivity.this).setVisibility(View.VISIBLE);
                            getForgetMsgButton(FollowActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getMantleLayout(FollowActivity.this).setVisibility(View.GONE);
                            getMantleImage(FollowActivity.this).setVisibility(View.GONE);
                            getForgetMsgButton(FollowActivity.this).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With zero groups, the code follows the same path as the more-than-one
                    // branch.
                    getServiceLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                    getNotFirmScroll(FollowActivity.this).setVisibility(View.GONE);
                    if (!ShareUtils.getBoolean(FollowActivity.this, ConstantUtil.USER_MANTLA, false)) {
                        getMantleLayout(FollowActivity.this).setVisibility(View.VISIBLE);
                        getMantleImage(FollowActivity.this).setVisibility(View.VISIBLE);
                        getForgetMsgButton(FollowActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        getMantleLayout(FollowActivity.this).setVisibility(View.GONE);
                        getMantleImage(FollowActivity.this).setVisibility(View.GONE);
                        getForgetMsgButton(FollowActivity.this).setVisibility(View.GONE);
                    }
                }
                //将集合中的id取出组成一个新集合
                HashSet<String> set = new HashSet<>();
                for (int i = 0; i < returnBean.getData().size(); i++) {
                    set.add(returnBean.getData().get(i).getId());
                }
                // The group list adapter is rebuilt on each load. Child clicks are routed by the
                // clicked view's id.
                FollowListAdapter mFollowLisstAdapter = new FollowListAdapter(returnBean.getData());
                getGroupRecycler(FollowActivity.this).setLayoutManager(new LinearLayoutManager(FollowActivity.this));
                getGroupRecycler(FollowActivity.this).setAdapter(mFollowLisstAdapter);
                mFollowLisstAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        //分组删除
                        if (view.getId() == R.id.del_but) {
                            // The delete button on a row opens the single-group delete
                            // confirmation.
                            showRemoveFollow(FollowActivity.this, userId, tenantId, ((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else if (view.getId() == R.id.follow_more) {
                            //二级页面
                            View view_more = getLayoutInflater().inflate(R.layout.follow_more, null, false);
                            BottomSheetDialog dialog = new BottomSheetDialog(FollowActivity.this, R.style.BottomSheetDialog);
                            dialog.setContentView(view_more);
                            dialog.setCancelable(false);
                            dialog.show();
                            ConstraintLayout follo_close = view_more.findViewById(R.id.close);
                            ConstraintLayout follow_group_name = view_more.findViewById(R.id.group_name);
                            ConstraintLayout follow_group_del = view_more.findViewById(R.id.del_group);
                            ConstraintLayout follow_user_check = view_more.findViewById(R.id.user_check);
                            // Collects the tenant ids of the group's entries whose isTenant is 1.
                            // An empty set blocks the chat option in the non-"1" branch below.
                            HashSet<String> strings = new HashSet<>();
                            //判断分组里是否有认证的公司
                            for (int i = 0; i < ((FollowListBean.DataBean) adapter.getData().get(position)).getEntFollowVo().size(); i++) {
                                if (((FollowListBean.DataBean) adapter.getData().get(position)).getEntFollowVo().get(i).getIsTenant() == 1) {
                                    strings.add(((FollowListBean.DataBean) adapter.getData().get(position)).getEntFollowVo().get(i).getTenantId());
                                }
                            }
                            //编辑分组名称
                            RxViewUtil.RxViewOnclick(follow_group_name, new RxViewUtil.RxViewInterface() {
                                @Override
                                public void onNext() {
                                    dialog.dismiss();
                                    reviseGroup(userId, tenantId, ((FollowListBean.DataBean) adapter.getData().get(position)).getId(), ((FollowListBean.DataBean) adapter.getData().get(position)).getGroupName());
                                }
                            });
                            //删除分组
                            RxViewUtil.RxViewOnclick(follow_group_del, new RxViewUtil.RxViewInterface() {
                                @Override
                                public void onNext() {
                                    dialog.dismiss();
                                    showRemoveFollow(FollowActivity.this, userId, tenantId, ((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                                }
                            });
                            //创建群聊
                            RxViewUtil.RxViewOnclick(follow_user_check, new RxViewUtil.RxViewInterface() {
                                @Override
                                public void onNext() {
                                    // When the stored USER_TENANTTYPE is "1", the chat option asks
                                    // currentTenantList and shows a tip instead of opening a chat.
                                    if (ShareUtils.getString(FollowActivity.this, ConstantUtil.USER_TENANTTYPE, "").equals("1")) {
                                        //判断有没有认证企业
                                        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
                                            @Override
                                            public void onSuccess(UserFirmListBean returnBean) {
                                                // For example, 0 or 1 entries give the certify tip
                                                // and 2 or more give the switch tip. The sheet
                                                // closes only after the answer arrives.
                                                if (returnBean.getData().size() <= 1) {
                                                    openTipDialog("认证企业/组织身份可发起群聊");
                                                } else {
                                                    openTipDialog("切换为企业身份可发起群聊");
                                                }
                                                dialog.dismiss();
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
                                    } else {
                                        // Otherwise a group with no entry whose isTenant is 1 gets
                                        // a toast and no chat.
                                        if (strings.size() == 0) {
                                            dialog.dismiss();
                                            ToastUtil.toastLongMessage("抱歉该组内暂无认证企业,无法发起群聊");
                                            return;
                                        }
                                        // CreateGroupActivity receives the group id under "id".
                                        Intent intent = new Intent(FollowActivity.this, CreateGroupActivity.class);
                                        intent.putExtra("id", ((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }
                            });
                            //关闭按钮
                            follo_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            //分组名为默认分组时,隐藏编辑和删除
                            if (((FollowListBean.DataBean) adapter.getData().get(position)).getGroupName().equals("默认分组")) {
                                follow_group_name.setVisibility(View.GONE);
                                follow_group_del.setVisibility(View.GONE);
                            } else {
                                follow_group_name.setVisibility(View.VISIBLE);
                                follow_group_del.setVisibility(View.VISIBLE);
                            }
                        } else if (view.getId() == R.id.write_but) {
                            //编辑分组
                            reviseGroup(userId, tenantId, ((FollowListBean.DataBean) adapter.getData().get(position)).getId(), ((FollowListBean.DataBean) adapter.getData().get(position)).getGroupName());
                        } else if (view.getId() == R.id.follow_item_layout || view.getId() == R.id.follow_recyc) {
                            Intent intent = new Intent(FollowActivity.this, FollowListActivity.class);
                            intent.putExtra("id", ((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                            intent.putExtra("groupname", ((FollowListBean.DataBean) adapter.getData().get(position)).getGroupName());
                            startActivity(intent);
                        } else if (view.getId() == R.id.notvalue_but) {
                            Intent intent = new Intent(FollowActivity.this, AddFirmActivity.class);
                            intent.putExtra("id", ((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                            startActivity(intent);

                        }
                    }
                });
                //取数据
                List<FollowListBean.DataBean> value = new ArrayList<>();
                value.addAll(returnBean.getData());
                //取值遍历，删除默认分组
                Iterator<FollowListBean.DataBean> iterator = value.iterator();
                while (iterator.hasNext()) {
                    FollowListBean.DataBean dataBean = iterator.next();
                    if (dataBean.getGroupName().equals("默认分组")) {
                        iterator.remove();
                    }
                }
                // This first label is overwritten a few steps later by one that counts the ids
                // already in followIDSet, which can persist across reloads.
                getAllCheckText(FollowActivity.this).setText("全选(" + "0" + "/" + value.size() + ")");
                //二级页面删除分组
                if (set.size() - 1 == followIDSet.size()) {
                    follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                } else {
                    follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                }
                getAllCheckText(FollowActivity.this).setText("全选(" + followIDSet.size() + "/" + value.size() + ")");
                FollowDelAdapter mFollowDelAdapter = new FollowDelAdapter(value);
                getDeleteRecycler(FollowActivity.this).setLayoutManager(new LinearLayoutManager(FollowActivity.this));
                getDeleteRecycler(FollowActivity.this).setAdapter(mFollowDelAdapter);
                mFollowDelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The default group is ignored here as well, although value already
                        // excludes it.
                        if (((FollowListBean.DataBean) adapter.getData().get(position)).getGroupName().equals("默认分组")) {
                            return;
                        }
                        //选择分组操作
                        if (followIDSet.contains(((FollowListBean.DataBean) adapter.getData().get(position)).getId())) {
                            // A tap toggles the row's id in the static followIDSet; the icon and
                            // the n/m label are then recomputed.
                            followIDSet.remove(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        } else {
                            followIDSet.add(((FollowListBean.DataBean) adapter.getData().get(position)).getId());
                        }
                        if (set.size() - 1 == followIDSet.size()) {
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        } else {
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                        }
                        getAllCheckText(FollowActivity.this).setText("全选(" + followIDSet.size() + "/" + value.size() + ")");
                        mFollowDelAdapter.notifyItemChanged(position);
                    }
                });
                follor_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If everything is already selected, the selection is cleared; otherwise
                        // every deletable id is added. For example, with 1 of 3 selected, one tap
                        // selects all 3.
                        if (followIDSet.size() == value.size()) {
                            followIDSet.clear();
                            getAllCheckText(FollowActivity.this).setText("全选(" + "0" + "/" + value.size() + ")");
                            mFollowDelAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < value.size(); i++) {
                                followIDSet.add(value.get(i).getId());
                            }
                            mFollowDelAdapter.notifyDataSetChanged();
                            getAllCheckText(FollowActivity.this).setText("全选(" + followIDSet.size() + "/" + value.size() + ")");
                        }
                        // The icon is rechecked the same way as after a single-row tap.
                        if (set.size() - 1 == followIDSet.size()) {
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                        } else {
                            follor_all.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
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

    //删除二级页面多选
    public final void openRemoveBottomDialog() {
        // With nothing selected, the delete button does nothing at all.
        if (followIDSet.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(FollowActivity.this).inflate(R.layout.dia_remove, null, false);
        Button dia_cancle = view.findViewById(R.id.dia_cancle);
        Button dia_confirm = view.findViewById(R.id.dia_confirm);
        AlertDialog dialog = new AlertDialog.Builder(FollowActivity.this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(FollowActivity.this) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(dia_cancle, () -> {
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(dia_confirm, () -> {
            // removeFollowGroups dismisses this dialog only after the server accepts the delete.
            removeFollowGroups(dialog);
        });
    }

    /**
     * 关注列表
     */
    public static SelectGroupBean getSelectGroupBean(FollowActivity instance) {
        // Static accessors take the instance explicitly and return its fields directly, so callers
        // get the same objects the screen uses.
        return instance.selectGroupBean;
    }

    public static SelectGroupBean setSelectGroupBean(FollowActivity instance, SelectGroupBean mSelectGroupBean) {
        // The setter returns the value it assigns.
        return instance.selectGroupBean = mSelectGroupBean;
    }

    //分组active
    public static FollowListBean getFollowListBean(FollowActivity instance) {
        return instance.followListBean;
    }

    public static FollowListBean setFollowListBean(FollowActivity instance, FollowListBean mfollowListBean) {
        return instance.followListBean = mfollowListBean;
    }

    //企业active
    public static SelectGroupAdapter getFirmAdapter(FollowActivity instance) {
        return instance.firmAdapter;
    }

    //提示文字
    public static TextView getCountText(FollowActivity instance) {
        return instance.follow_txt;
    }

    //底部按钮
    public static Button getConfirmButton(FollowActivity instance) {
        return instance.pageoneput;
    }

    //分组列表的滚动layout
    public static NestedScrollView getFollowScroll(FollowActivity instance) {
        return instance.follow_scroll;
    }

    //暂无数据提示文字
    public static TextView getDongNotTitle(FollowActivity instance) {
        return instance.dong_not_title;
    }

    public static ImageView getDongNotImage(FollowActivity instance) {
        return instance.dong_not;
    }

    //切换图片controller
    public static ImageView getFollowImage(FollowActivity instance) {
        return instance.follow_img;
    }

    //切换查看方式文字
    public static TextView getCheckText(FollowActivity instance) {
        return instance.follow_txt_check;
    }

    //右侧编辑按钮
    public static TextView getServiceText(FollowActivity instance) {
        return instance.sts_servertxt;
    }

    public static ConstraintLayout getServiceLayout(FollowActivity instance) {
        // Container of the right-hand button, shown, hidden or made invisible by loadGroupList.
        return instance.mClService;
    }

    //二级页面多选全选按钮
    public static ImageView getAllCheckImage(FollowActivity instance) {
        return instance.follor_all;
    }

    public static TextView getAllCheckText(FollowActivity instance) {
        return instance.follor_num;
    }

    //关注分组列表
    public static RecyclerView getGroupRecycler(FollowActivity instance) {
        return instance.mRvFollow;
    }

    //删除分组列表
    public static RecyclerView getDeleteRecycler(FollowActivity instance) {
        return instance.mRvDel;
    }

    //关注列表layout
    public static ConstraintLayout getFollowListLayout(FollowActivity instance) {
        return instance.mClList;
    }

    //删除分组layout
    public static ConstraintLayout getDeleteLayout(FollowActivity instance) {
        return instance.mClDel;
    }

    //关注数量提示layout
    public static ConstraintLayout getTipLayout(FollowActivity instance) {
        return instance.tip_layout;
    }

    //关注数量提示文字
    public static TextView getTipText(FollowActivity instance) {
        return instance.tip_text;
    }

    //默认推荐企业列表的layout
    public static NestedScrollView getNotFirmScroll(FollowActivity instance) {
        return instance.not_fir;
    }

    //了解会员专属分组蒙层
    public static ConstraintLayout getMantleLayout(FollowActivity instance) {
        return instance.mask_layout;
    }

    //了解会员专属分组蒙层
    public static ImageView getMantleImage(FollowActivity instance) {
        return instance.mask;
    }

    //关闭蒙层按钮
    public static Button getForgetMsgButton(FollowActivity instance) {
        return instance.forget_msg_btn;
    }

    //刷新
    public static void refreshList(FollowActivity instance, String id, String token) {
        // Reloads both lists for the given user and tenant ids.
        instance.loadGroupList(id, token);
    }

    //编辑分组名称
    public static void editDialog(FollowActivity instance, String userId, String token, String id, String name) {
        // Opens the rename dialog for the given group.
        instance.reviseGroup(userId, token, id, name);
    }

    //提示弹窗
    public static void tipDialog(FollowActivity instance, String tip) {
        instance.openTipDialog(tip);
    }

    //改变分组提示弹窗
    public static void changeDialog(FollowActivity instance, String companyId, HashSet<String> string) {
        // Opens the move dialog with the given groups preselected.
        instance.openChangeGroupDialog(companyId, string);
    }

    //关注企业时选择分组
    public static void openMoveGroupDialog(FollowActivity instance, String companyId, String userId) {
        // Opens the choose-group dialog used when following a company.
        instance.openToElsewhereDialog(companyId, userId);
    }

    //取消关注
    public static void cancelFollowDialog(FollowActivity instance, String companyId, String userId, HashSet<String> string) {
        instance.openCancelFollowDialog(companyId, userId, string);
    }

    /**
     * 移除分组
     */
    public static void showRemoveFollow(FollowActivity instance, String userId, String tenantId, String fromID) {
        // Despite the name, this shows the single-group delete confirmation, which deletes only
        // after the user confirms.
        instance.reviseDialog(userId, tenantId, fromID);
    }

    /**
     * 企业选择的分组
     */
    public static HashSet getSelectedGroupIds(FollowActivity instance) {
        // Returns the live clickGroupIDSet with a raw type; changes made through it alter the move
        // dialog's selection.
        return instance.clickGroupIDSet;
    }

    public static String getUserId(FollowActivity instance) {
        // Returns the value cached at the last onResume, which is null before the first one.
        return instance.userId;
    }

    public static String getTenantId(FollowActivity instance) {
        return instance.tenantId;
    }

    //推荐企业列表
    public final void showRecommendedFirms() {
        AddFirmAdapter mAddFirmAdapter = new AddFirmAdapter();
        show_recyc.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
        show_recyc.setAdapter(mAddFirmAdapter);
        mAddFirmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.firm_follow) {
                    openMoveGroupDialog(FollowActivity.this, ((AddFirmClickBean.DataBean.DocsBean) adapter.getData().get(position)).getCompanyId(), getUserId(FollowActivity.this));
                } else if (view.getId() == R.id.layout) {
                    TypegdBean de = new TypegdBean(((AddFirmClickBean.DataBean.DocsBean) adapter.getData().get(position)).getCompanyId());
                    String data = new Gson().toJson(de);
                    String webCode = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
                    //跳转H5企业详情页
                    Intent view_web = new Intent(FollowActivity.this, WebViewActivity.class);
                    String WEB_NEWS_DETAIL = ConstantUtil.BASE_H5 + "comInfo";
                    view_web.putExtra("url", WEB_NEWS_DETAIL + "?webCode=" + webCode);
                    startActivity(view_web);
                }
            }
        });
        // The adapter is filled from getData().getDocs() when the response arrives; errors only
        // raise a toast and leave the list empty.
        HttpGetMessage.getInstance().recommendedEntList(1, 10, new ModelCallback<AddFirmClickBean>() {
            @Override
            public void onSuccess(AddFirmClickBean returnBean) {
                mAddFirmAdapter.setNewData(returnBean.getData().getDocs());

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

}
