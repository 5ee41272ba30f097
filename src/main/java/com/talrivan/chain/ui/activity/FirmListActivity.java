/*
 * Lists the firms (tenants) the stored user belongs to and switches the app session to the one the
 * user taps. The list is fetched with the USER_ID from ShareUtils in both initEvents and onResume,
 * and each load builds a new firmAdapter whose child-click handler calls changeTenant. If that
 * reply asks for certification, showChangeDialog collects a real name and verifyRealName checks it
 * before switching; otherwise the switch happens at once. saveTenantAndLogin writes the new ids
 * and token to ShareUtils, then fetches the profile for the new tenant, stores it, refreshes the
 * list and logs into IM. ShareUtils preferences and the firmAdapter field are the state these
 * steps share.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.UserFirmListAdapter;
import app.util.InputValidator;

/**
 * 用户下企业列表页面
 * 选择企业切换
 */
public class FirmListActivity extends BaseActivity {

    /**
     * These view fields are null until initViews binds them, so initEvents and every network
     * callback below depend on initViews having run first.
     */
    public TextView titleView;
    public ImageView returnView;
    public ViewGroup topBar;

    public RecyclerView firmRecycler;
    public Button addFirmButton;

    /**
     * Replaced by a new instance on every successful list load; saveTenantAndLogin calls
     * notifyDataSetChanged on whichever adapter is current when its profile request returns.
     */
    public UserFirmListAdapter firmAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_firm_list;
    }

    /**
     * No extras are read; the list depends only on the USER_ID stored in preferences.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initViews() {
        topBar=findViewById(R.id.top_tit);
        titleView=findViewById(R.id.top_title);
        returnView=findViewById(R.id.top_return);
        firmRecycler=findViewById(R.id.firmListRecyc);
        addFirmButton=findViewById(R.id.firm_add);
    }

    @Override
    public void initEvents() {
        titleView.setText("切换账号");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(returnView, this::closeSelf);
        RxViewUtil.RxViewOnclick(addFirmButton,()->{


        });
        // Read once and captured by the callbacks below, so changeTenant and checkUser use the id
        // that was stored when the list loaded, even after saveTenantAndLogin writes a new
        // USER_ID.
        String userId= ShareUtils.getString(this, ConstantUtil.USER_ID,"");

        // On success a fresh adapter and layout manager are attached, so the list shows exactly
        // the tenants in this reply.
        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean bean) {
                 firmAdapter=new UserFirmListAdapter(bean.getData());
                 firmRecycler.setLayoutManager(new LinearLayoutManager(FirmListActivity.this));
                 firmRecycler.setAdapter(firmAdapter);

                 // The clicked position indexes the adapter's data list, and that item's tenantId
                 // is what changeTenant switches to.
                 firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                     @Override
                     public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                         HttpGetMessage.getInstance().changeTenant(((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getTenantId(), userId, new ModelCallback<ChangeFirmBean>() {
                             @Override
                             public void onSuccess(ChangeFirmBean bean) {
                                 // When certification is required, the dialog gets the tapped
                                 // item's logo, tenant name and short name, and the switch waits
                                 // for name verification; otherwise the session is replaced at
                                 // once.
                                 if (bean.getData().isNeedCert()){
                                     //展示弹窗 通过 弹窗接口修改 并且更改信息
                                     showChangeDialog(((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getLogo(),
                                             ((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getTenantName(),
                                             userId,bean,
                                             ((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getShortName());
                                 }else {
                                     //直接替换租户Id 和 token 更新信息
                                     saveTenantAndLogin(bean);

                                 }
                             }

                             // A failed switch request only shows its message; the stored session
                             // keys are not touched.
                             @Override
                             public void onError(String bean1) {
                                 ToastUtil.toastLongMessage(bean1);
                             }

                             @Override
                             public void onFailure(String bean1) {
                                 ToastUtil.toastLongMessage(bean1);
                             }
                         });
                     }
                 });

            }

            // If the list request fails, the previous adapter, if any, stays on screen.
            @Override
            public void onError(String bean) {
                ToastUtil.toastLongMessage(bean);
            }

            @Override
            public void onFailure(String bean) {
                ToastUtil.toastLongMessage(bean);
            }
        });
    }

    /**
     * Shows a modal that asks for the user's real name before switching to a tenant whose switch
     * reply asks for certification. Glide loads the logo, and if loading fails a text badge is
     * shown over it. The badge text comes from shortName, or from the tenant name when shortName
     * is empty. Only a confirmed name check or the close button dismisses it.
     */
    public final void showChangeDialog(String img,String tenant,String userId,ChangeFirmBean changeFirmBean,String shortName){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change, null, false);

        ImageView firmImg=dialogView.findViewById(R.id.firm_logo);
        TextView firmName=dialogView.findViewById(R.id.firm_name);
        EditText firmUserName=dialogView.findViewById(R.id.firm_username);
        Button ok=dialogView.findViewById(R.id.firm_confirm);
        TextView close=dialogView.findViewById(R.id.firm_close);
        TextView error=dialogView.findViewById(R.id.firm_errortitle);
        ConstraintLayout img_error=dialogView.findViewById(R.id.user_firmimg_error);
        TextView tv_name=dialogView.findViewById(R.id.firm_name_error);
        InputValidator.applyInputFilters(firmUserName);
        // The text badge starts hidden and is shown only from onLoadFailed.
        img_error.setVisibility(View.GONE);
        Glide.with(Application.getContext())
                .load(img).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                img_error.setVisibility(View.VISIBLE);
                // With an empty shortName the badge shows at most the first four characters of the
                // tenant name; for example "ABCDEFG" becomes "ABCD", while "ABC" stays "ABC"
                // because substring(0,4) would throw on it.
                if (shortName.equals("")){
                    if (tenant.length()<4){
                        tv_name.setText(tenant);
                    }else {
                        tv_name.setText( tenant.substring(0,4));
                    }
                }else {
                    tv_name.setText(shortName);
                }
                // Returning false lets Glide go on to put the error drawable given to error() into
                // firmImg beneath the badge.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                // Returning false lets Glide set the loaded drawable on firmImg as usual.
                return false;
            }
        })

                .error(Application.getContext().getResources().getDrawable(R.drawable.icon)).into(firmImg);

        firmName.setText(tenant);


        AlertDialog centerDialog = new AlertDialog.Builder(this).create();
        // With both the back key and outside touches disabled, the dialog ends only through the
        // close button or a successful name check.
        centerDialog.setCanceledOnTouchOutside(false);
        centerDialog.setCancelable(false);
        Window win = centerDialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        centerDialog.setView(dialogView);
        centerDialog.show();
        // The width is set after show() and truncated to an int: on a 1080-pixel-wide screen it is
        // (int)(1080 * 0.7) = 756.
        win.setLayout((int) (ScreenUtils.getScreenWidth(this) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The dialog is passed along so verifyRealName can dismiss it only after the check
        // succeeds.
        RxViewUtil.RxViewOnclick(ok,()->{
             verifyRealName(firmUserName,userId,changeFirmBean,error,centerDialog);
        });
        // Closing dismisses without switching, so the stored tenant and token stay as they were.
        RxViewUtil.RxViewOnclick(close,()->{
            ToastUtil.toastLongMessage("以后可在<我的>右上角进行身份切换，以个人身份登录APP");
            centerDialog.dismiss();

        });

    }

 /**
  * Checks the trimmed name against the tenant id carried in changeFirmBean. A blank name stops
  * with a toast and sends no request. A reply with code 400 and success false marks the field red
  * and shows the error label, leaving the dialog open for another try. A reply with code 666666
  * and success true closes the dialog, resets the field and saves the new tenant. Any other code
  * and flag combination changes nothing on screen.
  */
 private void verifyRealName(EditText textView,String userId,ChangeFirmBean changeFirmBean,TextView error,AlertDialog dialog){
        String name=textView.getText().toString().trim();
        if (name.equals("")){
            ToastUtil.toastLongMessage("请输入你的真实姓名");
            return;
        }
        HttpGetMessage.getInstance().checkUser(name, userId, changeFirmBean.getData().getTenant_id(), new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                // The error label and red border persist until a later successful check resets
                // them.
                if (bean.getCode()==400&&!bean.getSuccess()){
                error.setVisibility(View.VISIBLE);
                textView.setBackground(getResources().getDrawable(R.drawable.corner_while_red));
                }else if (bean.getCode()==666666&&bean.getSuccess()){
                    dialog.dismiss();
                    textView.setBackground(getResources().getDrawable(R.drawable.corner_while));
                    error.setVisibility(View.GONE);
                    saveTenantAndLogin(changeFirmBean);
                }
            }

            @Override
            public void onError(String bean) {
                ToastUtil.toastLongMessage(bean);
            }

            @Override
            public void onFailure(String bean) {
                ToastUtil.toastLongMessage(bean);
            }
        });
 }

    /**
     * Bound to the return arrow in initEvents.
     */
    private void closeSelf() {
        finish();
    }

    /**
     * 保存新的租户信息
     */
    public final void saveTenantAndLogin(ChangeFirmBean bean){
        // The session keys are written before the profile request, so if userInfo fails the stored
        // tenant and token already point at the new tenant while the profile keys keep their
        // earlier values.
        ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ID,bean.getData().getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.TENANT_ID,bean.getData().getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCESS_TOKEN,bean.getData().getAccess_token());
        // TALRIVAN_AUTO receives the same access token as ACCESS_TOKEN.
        ShareUtils.putString(Application.getContext(), ConstantUtil.TALRIVAN_AUTO,bean.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil.ACCOUTN,bean.getData().getAccount());
        // The profile is requested with the tenant id and user id that the switch reply returned.
        HttpGetMessage.getInstance().userInfo(bean.getData().getTenant_id(), bean.getData().getUser_id(), new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean bean1) {
                // Every profile field from the reply is copied into its own preference key,
                // including the two boolean flags.
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_IMG,bean1.getData().getAvatar());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_ADMIN,bean1.getData().getAccount());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_REALNAME,bean1.getData().getRealName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_NAME,bean1.getData().getName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRM,bean1.getData().getTenantName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_DEPT,bean1.getData().getDept());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_POST,bean1.getData().getPost());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_PHONE,bean1.getData().getPhone());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_EMAIL,bean1.getData().getEmail());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_CITY,bean1.getData().getTenantAddress());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISADMIN,bean1.getData().getIsAdmin());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISCERT,bean1.getData().getIsCert());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_SHORTFIRM,bean1.getData().getShortFirmName());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_FIRMIMG,bean1.getData().getTenantLogo());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_COMPANYID,bean1.getData().getCompany_id());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_TENANTTYPE,bean1.getData().getTenantType());

                //刷新列表
                firmAdapter.notifyDataSetChanged();
                //更新im 信息
                String user = ShareUtils.getString(FirmListActivity.this,ConstantUtil.USER_ID,"");
                // These values are read back from preferences, where this method stored them, so
                // IM logs in with the ids of the tenant just switched to.
                String tenant=ShareUtils.getString(FirmListActivity.this,ConstantUtil.TENANT_ID,"");
                MainActivity.loginIm(tenant,user,bean1.getData().getAuthMode(),FirmListActivity.this,null);
                ToastUtil.toastLongMessage("切换成功");
            }

            // Both error callbacks show the message as a toast. The IM login and list refresh are
            // skipped.
            @Override
            public void onError(String bean1) {
                ToastUtil.toastLongMessage(bean1);
            }

            @Override
            public void onFailure(String bean1) {
                ToastUtil.toastLongMessage(bean1);
            }
        });

    }




    /**
     * Reloads the tenant list every time the activity resumes, with the same handlers as
     * initEvents, so the firm shown as current reflects any switch made on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so a USER_ID written by saveTenantAndLogin is used for this
        // load.
        String userId= ShareUtils.getString(this, ConstantUtil.USER_ID,"");

        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean bean) {
                firmAdapter=new UserFirmListAdapter(bean.getData());
                firmRecycler.setLayoutManager(new LinearLayoutManager(FirmListActivity.this));
                firmRecycler.setAdapter(firmAdapter);

                firmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                        HttpGetMessage.getInstance().changeTenant(((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getTenantId(), userId, new ModelCallback<ChangeFirmBean>() {
                            @Override
                            public void onSuccess(ChangeFirmBean bean) {
                                if (bean.getData().isNeedCert()){
                                    //展示弹窗 通过 弹窗接口修改 并且更改信息
                                    showChangeDialog(((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getLogo(),
                                            ((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getTenantName(),
                                            userId,bean,
                                            ((UserFirmListBean.DataBean)baseQuickAdapter.getData().get(i)).getShortName());
                                }else {
                                    //直接替换租户Id 和 token 更新信息
                                    saveTenantAndLogin(bean);

                                }
                            }

                            @Override
                            public void onError(String bean1) {
                                ToastUtil.toastLongMessage(bean1);
                            }

                            @Override
                            public void onFailure(String bean1) {
                                ToastUtil.toastLongMessage(bean1);
                            }
                        });
                    }
                });

            }

            @Override
            public void onError(String bean) {
                ToastUtil.toastLongMessage(bean);
            }

            @Override
            public void onFailure(String bean) {
                ToastUtil.toastLongMessage(bean);
            }
        });
    }
}
