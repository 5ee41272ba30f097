/*
 * Builds the app's firm dialogs: a bottom sheet with a firm's members and phone numbers, a picker
 * for switching firms, a real-name check and a VIP notice. The sheet loads in a chain of firm
 * detail, then members, then phones, and the phone step runs with a flag saying whether members
 * were found. A switch runs from the picker's confirm button through ChatSubscriber and
 * ChangeFirmCallback into either the real-name dialog or saveFirmSession, which writes the new
 * tenant's keys through ShareUtils. The picker's list callback and its confirm handler share the
 * static firmAdapter.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.CardActivity;
import com.talrivan.chain.ui.activity.MainActivity;
import com.talrivan.chain.ui.activity.OtherCardActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.FirmImuserBean;
import com.tencent.qcloud.tuicore.bean.FirmValueBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.CompanyCallAdapter;
import app.adapter.FirmAdapter;
import app.adapter.FirmImuserAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

/**
 * Holds only static members. Its one piece of state, firmAdapter, is replaced by
 * showFirmSwitchDialog each time its list loads.
 */
public class FirmDialogs {


    /**
     * Opens the sheet at once and fills it as responses arrive. Member rows react to two child
     * views: send_card chats, sends a card or leads to firm switching, and layout opens a card
     * page. Phone rows open the dialer.
     */
    public static void showFirmCall(Activity activity,String firmId){
        // 企业电话列表的展开状态
        boolean[] left = {false};

        // The expand flag above is a one-element array so that the CompanyCallCallback and
        // CallClickListener built later can change it in place after this method returns.
        Dialog  dialog = new BottomSheetDialog(activity,R.style.BottomDialog);
        dialog.setContentView(R.layout.firm_call);
        ConstraintLayout call_layout = dialog.findViewById(R.id.call_layout);
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        ConstraintLayout vip_layout = dialog.findViewById(R.id.vip_layout);


        CompanyCallAdapter companyCallAdapter = new CompanyCallAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(companyCallAdapter);

        RecyclerView member_recycler = dialog.findViewById(R.id.member_recycler);
        FirmImuserAdapter adapter = new FirmImuserAdapter(firmId);
        member_recycler.setLayoutManager(new LinearLayoutManager(activity));
        member_recycler.setAdapter(adapter);
        // This is the divider. It is made INVISIBLE rather than GONE when no members load, so it
        // still keeps its space in the layout.
        View view = dialog.findViewById(R.id.view);

        ConstraintLayout member_layout = dialog.findViewById(R.id.member_layout);
        ImageView down_more = dialog.findViewById(R.id.down_more);
        ConstraintLayout not_value = dialog.findViewById(R.id.not_value);



        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> helper, View view, int position) {
                // The result depends first on the stored tenant type of the current user. After
                // that it depends on whether the tapped member is in the user's own company and is
                // already a friend.
                if (view.getId() == R.id.send_card) {


                // USER_TENANTTYPE is the value saveFirmSession stores from the profile. Type "1"
                // users get no chat: the sheet closes, and then the firm picker opens if the user
                // belongs to two or more tenants, else the VIP notice. Example: a list of 2
                // tenants opens the picker and a list of 1 opens the notice.
                if(ShareUtils.getString(activity, ConstantUtil.USER_TENANTTYPE,"").equals("1")){
                    String userId = ShareUtils.getString(activity, ConstantUtil.USER_ID,"");
                    HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
                        @Override
                        public void onSuccess(UserFirmListBean bean) {
                            dialog.dismiss();
                            if (bean.getData().size()>=2){
                                openFirmSwitch(activity);
                            }else {
                                openVipCert(activity);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.toastLongMessage(error);
                        }
                    });
                }else {

                    String mCompanyId = ShareUtils.getString(activity, ConstantUtil.USER_COMPANYID, "");


                    // A member of the user's own company, matched against the stored
                    // USER_COMPANYID, opens a chat straight away whatever the friend status.
                    if (firmId.equals(mCompanyId)) {
                        TUIUtils.startChat(((FirmImuserBean.DataBean) helper.getData().get(position)).getImAccount(), ((FirmImuserBean.DataBean) helper.getData().get(position)).getEmployeeName(), 1);
                    } else {
                        // For another company, isFriend "1" opens a chat and "0" sends a business
                        // card. Any other value, such as the "2" set after a card is sent, does
                        // nothing.
                        if (((FirmImuserBean.DataBean) helper.getData().get(position)).getIsFriend().equals("1")) {
                            TUIUtils.startChat(((FirmImuserBean.DataBean) helper.getData().get(position)).getImAccount(), ((FirmImuserBean.DataBean) helper.getData().get(position)).getEmployeeName(), 1);
                        } else if (((FirmImuserBean.DataBean) helper.getData().get(position)).getIsFriend().equals("0")) {
                            // The sender id is ConstantUtil.ID, read through the application
                            // context. The target is the member's id and IM account.
                            HttpGetMessage.getInstance().sendbusinesscard(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""), ((FirmImuserBean.DataBean) helper.getData().get(position)).getId(), ((FirmImuserBean.DataBean) helper.getData().get(position)).getImAccount(), new ModelCallback<CardPrivacyBean>() {
                                @Override
                                public void onSuccess(CardPrivacyBean bean) {
                                    ((FirmImuserBean.DataBean) adapter.getData().get(position)).setIsFriend("2");
                                    // The row was marked "2" above, so a second tap skips both
                                    // branches and the card is not sent twice from this sheet.
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                }

                                @Override
                                public void onFailure(String error) {
                                    ToastUtil.toastLongMessage(error);
                                }
                            });
                        }
                    }

                }

            }else if (view.getId()==R.id.layout){

            // Tapping the row body opens the user's own card page when the member id equals the
            // stored ID. Otherwise it opens the other-person card page, with the member's account
            // id, tenant id, id and IM account as extras.
            String mId = ShareUtils.getString(activity, ConstantUtil.ID, "");
            if (mId.equals(((FirmImuserBean.DataBean)helper.getData().get(position)).getId())){
            Intent intent = new Intent(activity, CardActivity.class);
            activity.startActivity(intent);
            }else {
            Intent intent = new Intent(activity, OtherCardActivity.class);
            intent.putExtra("userId", ((FirmImuserBean.DataBean)helper.getData().get(position)).getUserAccountId());
            intent.putExtra("tenantId", ((FirmImuserBean.DataBean)helper.getData().get(position)).getTenantId());
            intent.putExtra("ImUserId", ((FirmImuserBean.DataBean)helper.getData().get(position)).getId());
            intent.putExtra("imAccount", ((FirmImuserBean.DataBean)helper.getData().get(position)).getImAccount());
            activity.startActivity(intent);
            }
            }

            }
        });

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed. Example: the phone 12345 becomes the URI tel:12345.
        companyCallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> helper, View view, int position) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + ((CompanyCallBean.DataBean) helper.getData().get(position)).getCompanyPhone());
                intent.setData(data);
                activity.startActivity(intent);
            }
        });

        // Start of the load chain. When the firm detail has no tenant id, the member request is
        // skipped and the sheet goes straight to phones with no members.
        HttpGetMessage.getInstance().getEntDetail(firmId, new ModelCallback<FirmValueBean>() {
            @Override
            public void onSuccess(FirmValueBean bean) {
                if(bean.getData()!=null&&bean.getData().getTenantId()!=null){
                    // ConstantUtil.ID, the same user id as the USER_ID of the tenant list request.
                    String userId = ShareUtils.getString(activity, ConstantUtil.ID,"");
                    // Members are fetched for the tenant id from the detail reply, not for the
                    // firmId passed in.
                    HttpGetMessage.getInstance().selecttenantuserinfo(userId, bean.getData().getTenantId(), new ModelCallback<FirmImuserBean>() {
                        @Override
                        public void onSuccess(FirmImuserBean bean) {
                            // A null or empty member list is handled the same as having no
                            // members.
                            if(bean.getData()!=null&&bean.getData().size()!=0){
                                member_layout.setVisibility(View.VISIBLE);
                                adapter.setNewData(bean.getData());
                                adapter.notifyDataSetChanged();
                                // A member value of true tells CompanyCallCallback to keep the
                                // empty placeholder hidden even when the firm has no phones.
                                updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,true,not_value);
                            }else {
                                view.setVisibility(View.INVISIBLE);
                                member_layout.setVisibility(View.GONE);
                                updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
                            }
                        }

                        // As on every path of this chain, phones are still requested exactly once.
                        // Errors hide the member block and leave the divider as it was.
                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);
                            member_layout.setVisibility(View.GONE);
                            updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.toastLongMessage(error);
                            member_layout.setVisibility(View.GONE);
                            updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
                        }
                    });

                }else {
                    view.setVisibility(View.INVISIBLE);
                    member_layout.setVisibility(View.GONE);
                    updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
                member_layout.setVisibility(View.GONE);
                updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
                member_layout.setVisibility(View.GONE);
                updateCallLayout(activity,firmId,left,call_layout,vip_layout,companyCallAdapter, down_more,false,not_value);
            }
        });
        // The sheet is shown before any response arrives. The callbacks above then update the
        // views of the sheet that is already visible.
        dialog.show();
    }

    /**
     * A plain wrapper that showFirmCall's send_card branch calls when the user has two or more
     * tenants.
     */
    public static void openFirmSwitch(Activity activity) {
        showFirmSwitchDialog(activity);

    }

    /**
     * A plain wrapper that showFirmCall's send_card branch calls when the user has fewer than two
     * tenants.
     */
    public static void openVipCert(Activity activity) {

        showVipCertDialog(activity);
    }

    /**
     * Passes everything on to loadCompanyPhones unchanged. The member argument reports whether
     * member rows were shown.
     */
    public static void updateCallLayout(Activity activity,String firmId,boolean [] left,ConstraintLayout call_layout,ConstraintLayout vip_layout,CompanyCallAdapter companyCallAdapter,ImageView down_more,boolean member,ConstraintLayout not_value) {
        loadCompanyPhones(activity, firmId, left, call_layout, vip_layout, companyCallAdapter, down_more,member,not_value);
    }



    /**
     * The picker adapter, shared between the list callback that creates it and the confirm button
     * that reads the selection. It is null until a picker's list has loaded, and a later picker
     * replaces it.
     */
    public static FirmAdapter firmAdapter;

    public static FirmAdapter getFirmAdapter() {
        return firmAdapter;
    }

    /**
     * Stores the adapter and returns it, so the caller can use the result directly.
     */
    public static FirmAdapter setFirmAdapter(FirmAdapter mfirmAdapter) {

        firmAdapter = mfirmAdapter;
        return firmAdapter;
    }

    /**
     * Saves the session of the firm in bean. It is called directly when no certification is
     * needed, or after a passed real-name check.
     */
    public static void switchFirm(ChangeFirmBean bean, Activity activity) {

            saveFirmSession(bean,activity);
    }


    /**
     * Delegates to showCertDialog. dialog is the firm picker, which is closed only when the check
     * succeeds.
     */
    public static void openCertDialog(String logo, String tenantName, String userId, ChangeFirmBean bean, AlertDialog dialog, Activity activity) {
        showCertDialog(logo,tenantName,userId,bean,dialog,activity);
    }
    /**
     * Shows the picker empty and fills it with the user's tenants when the list arrives. On
     * confirm it emits the selected firm to ChatSubscriber, while cancel and the status text both
     * just close it.
     */
    public static void showFirmSwitchDialog(Activity activity) {
        // 加载弹窗布局
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.check_status, null, false);
        // 初始化控件
        Button priCancel = dialogView.findViewById(R.id.pri_cancle);
        Button priConfirm = dialogView.findViewById(R.id.pri_confirm);
        TextView cretStatus = dialogView.findViewById(R.id.cret_status);
        RecyclerView checkLayout = dialogView.findViewById(R.id.check_layout);

        // 创建弹窗
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        // The width is set after show() as 70% of the screen width, with the height wrapping the
        // content. Example: a 1080 px wide screen gives 756 px.
        dialog.show();
        // 设置弹窗宽度
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 调用接口加载企业列表
        String userId = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");
        // This USER_ID is also the id handed to ChatSubscriber when the user confirms.
        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean bean) {
                // 过滤企业列表
                Iterator<UserFirmListBean.DataBean> iterator = bean.getData().iterator();
                while (iterator.hasNext()) {
                    UserFirmListBean.DataBean dataBean = iterator.next();
                    // Entries of type "1" are dropped from the picker; for example, types 1, 2, 2
                    // leave two rows. Removal goes through the iterator because removing from the
                    // list inside a for-each loop would throw ConcurrentModificationException.
                    if (dataBean.getType().equals("1")) {
                        iterator.remove();
                    }
                }
                // 匹配当前企业并初始化列表
                String tenantId = ShareUtils.getString(activity, ConstantUtil.TENANT_ID, "");
                // The stored TENANT_ID marks the current firm as preselected, so confirming
                // without tapping a row selects it again.
                for (UserFirmListBean.DataBean dataBean : bean.getData()) {
                    if (dataBean.getTenantId().equals(tenantId)) {
                        dataBean.setIsclick(true);
                    }
                }

                // The static adapter is replaced here because the confirm handler reads the
                // selection through getFirmAdapter(), not through bean.
                setFirmAdapter(new FirmAdapter(bean.getData()));
                checkLayout.setLayoutManager(new LinearLayoutManager(activity));
                checkLayout.setAdapter(getFirmAdapter());
                // 列表点击事件
                getFirmAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> helper, View view, int position) {
                        // Single selection: every flag is cleared, then the tapped row's flag is
                        // set. position indexes the filtered list, which is the adapter's data.
                        for (UserFirmListBean.DataBean dataBean1 : bean.getData()) {
                            dataBean1.setIsclick(false);
                        }
                        bean.getData().get(position).setIsclick(true);
                        getFirmAdapter().setNewData(bean.getData());
                        getFirmAdapter().notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });

        // 按钮事件
        RxViewUtil.RxViewOnclick(priCancel, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(cretStatus, () -> dialog.dismiss());
        // The Observable scans the adapter for the first selected firm and emits it. If none is
        // selected it signals an error, which ChatSubscriber turns into a toast.
        RxViewUtil.RxViewOnclick(priConfirm, () -> {
            Observable<UserFirmListBean.DataBean> o = Observable.create(new ObservableOnSubscribe<UserFirmListBean.DataBean>() {
                @Override
                public void subscribe(ObservableEmitter<UserFirmListBean.DataBean> emitter) throws Exception {
                    for (UserFirmListBean.DataBean dataBean : getFirmAdapter().getData()) {
                        if (dataBean.isIsclick()) {
                            emitter.onNext(dataBean);
                            return;
                        }
                    }
                    emitter.onError(null);
                }
            });

            // Subscribing on Schedulers.io() with no observeOn makes the scan and ChatSubscriber's
            // callbacks run on an I/O thread.
            o.subscribeOn(Schedulers.io()).subscribe(new ChatSubscriber(userId, dialog, activity));
        });
    }


    //弹窗函数
    public static void showVipCertDialog(Activity activity) {
        // 加载弹窗布局
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.vip_cert_dialog, null, false);
        // 初始化控件
        Button goBtn = dialogView.findViewById(R.id.go_button);
        // Both buttons of this notice only close it; go_button starts nothing else.
        Button closeBtn = dialogView.findViewById(R.id.close_button);

        // 创建弹窗
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        // Uses the same sizing as the picker: 70% of the screen width, applied after show().
        dialog.show();
        // 设置弹窗宽度
        dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 按钮事件
        RxViewUtil.RxViewOnclick(closeBtn, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(goBtn, () -> {
            dialog.dismiss();
        });
    }

    //输入真实姓名验证企业身份的弹窗
    public static void showCertDialog(String logo, String tenantName, String userId, ChangeFirmBean bean, AlertDialog dialog, Activity activity) {
        // Shows a dialog that asks for the user's real name for the firm in bean. Only a passed
        // check or the close text dismisses it. A passed check also closes the picker passed as
        // dialog and switches the session.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_change, null, false);
        ImageView firmLogo = dialogView.findViewById(R.id.firm_logo);
        TextView firmName = dialogView.findViewById(R.id.firm_name);
        EditText firmUsername = dialogView.findViewById(R.id.firm_username);
        Button firmConfirm = dialogView.findViewById(R.id.firm_confirm);
        TextView firmClose = dialogView.findViewById(R.id.firm_close);
        TextView firmErrortitle = dialogView.findViewById(R.id.firm_errortitle);

        InputValidator.applyInputFilters(firmUsername);
        // If the logo cannot be loaded, Glide shows the app icon instead.
        Glide.with(activity).load(logo).error(activity.getResources().getDrawable(R.drawable.icon)).into(firmLogo);
        firmName.setText(tenantName);

        AlertDialog firmDialog = new AlertDialog.Builder(activity).create();
        // Neither a touch outside nor the back key closes this dialog, so the user must confirm or
        // use firm_close.
        firmDialog.setCanceledOnTouchOutside(false);
        firmDialog.setCancelable(false);
        firmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        firmDialog.setView(dialogView);
        firmDialog.show();
        firmDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(firmConfirm, () -> {
            // The name is trimmed, so input made only of spaces counts as empty and gets the
            // prompt without any request.
            String firmUsernameStr = firmUsername.getText().toString().trim();
            if (firmUsernameStr.equals("")) {
                ToastUtil.toastLongMessage("请输入你的真实姓名");
            } else {
                // The tenant id comes from the change-tenant reply, while userId is the one
                // ChatSubscriber was built with.
                HttpGetMessage.getInstance().checkUser(firmUsernameStr, userId, bean.getData().getTenant_id(), new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msgBean) {
                        // Only two replies change the dialog. Code 400 with success false shows
                        // the error text and the red field; code 666666 with success true finishes
                        // the check. Any other pair of code and success leaves everything as it
                        // is.
                        if (msgBean.getCode() == 400 && !msgBean.getSuccess()) {
                            firmErrortitle.setVisibility(View.VISIBLE);
                            firmUsername.setBackground(activity.getResources().getDrawable(R.drawable.corner_while_red));
                        } else if (msgBean.getCode() == 666666 && msgBean.getSuccess()) {
                            // dialog is the firm picker; both dialogs close before the session
                            // switch.
                            dialog.dismiss();
                            firmDialog.dismiss();
                            firmUsername.setBackground(activity.getResources().getDrawable(R.drawable.corner_while));
                            firmErrortitle.setVisibility(View.GONE);
                            switchFirm(bean,activity);
                        }
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.toastLongMessage(error);
                    }
                });
            }
        });

        // Closing skips the switch: the picker stays open and the stored session is unchanged.
        RxViewUtil.RxViewOnclick(firmClose, () -> {
            ToastUtil.toastLongMessage("以后可在<我的>右上角进行身份切换，以个人身份登录APP");
            firmDialog.dismiss();
        });
    }

    /**
     * Maps the sheet's views onto CompanyCallCallback. member becomes hasMembers, not_value the
     * empty layout, vip_layout the more layout and down_more the toggle icon.
     */
    public static void loadCompanyPhones(Activity activity,String firmId,boolean [] left,ConstraintLayout call_layout,ConstraintLayout vip_layout,CompanyCallAdapter companyCallAdapter,ImageView down_more,boolean member,ConstraintLayout not_value) {
        HttpGetMessage.getInstance().companytelmore(firmId, new CompanyCallCallback(call_layout, member, not_value, vip_layout, companyCallAdapter, activity, left, down_more));
    }



    /**
     * Writes the new tenant's session keys first, then fetches the profile and logs in to IM.
     * ACCESS_TOKEN and TALRIVAN_AUTO both get the same token.
     */
    public static void saveFirmSession(ChangeFirmBean commonBean, Activity activity) {
        // Every write goes through the application context. If userInfo then fails, the tenant,
        // token and account keys already belong to the new firm, while the profile keys below
        // still hold the previous values.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID, commonBean.getData().getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TENANT_ID, commonBean.getData().getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN, commonBean.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO, commonBean.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCOUTN, commonBean.getData().getAccount());

        //请求用户信息并重新登录IM
        HttpGetMessage.getInstance().userInfo(commonBean.getData().getTenant_id(), commonBean.getData().getUser_id(), new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean bean) {
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG, bean.getData().getAvatar());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN, bean.getData().getAccount());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME, bean.getData().getRealName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME, bean.getData().getName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM, bean.getData().getTenantName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT, bean.getData().getDept());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST, bean.getData().getPost());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE, bean.getData().getPhone());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL, bean.getData().getEmail());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY, bean.getData().getTenantAddress());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN, bean.getData().getIsAdmin());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT, bean.getData().getIsCert());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM, bean.getData().getShortFirmName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG, bean.getData().getTenantLogo());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID, bean.getData().getCompany_id());
                // USER_TENANTTYPE is the value showFirmCall checks before it handles send_card.
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE, bean.getData().getTenantType());
                // USER_ID is read back after the write above, so it is the new firm's user id. The
                // IM login also uses the new TENANT_ID and the profile's auth mode.
                String user_id = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");
                MainActivity.loginIm(ShareUtils.getString(activity, ConstantUtil.TENANT_ID, ""), user_id, bean.getData().getAuthMode(), null,null);

            }
            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toastLongMessage(error);
            }
        });
    }
}
