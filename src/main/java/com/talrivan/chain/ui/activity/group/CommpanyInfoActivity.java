/*
 * Shows one company's profile and its member list, and lets the user add the company to or remove
 * it from a group's monitoring list. handleIntent stores the extras, initViews binds views and
 * click handlers and sets the title from companyName, and initData fetches the profile into those
 * views. So handleIntent must run before initViews, and initViews before initData. The monitor
 * row's label text is the only record of whether the company is monitored. A failed save goes
 * through requestMaxMonitorNumber to showMonitorLimitDialog, and both save and cancel outcomes are
 * posted on the default EventBus.
 */
package com.talrivan.chain.ui.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.UserOrgIdActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.OrgInfoAndPersonListBean;
import com.tencent.qcloud.tuicore.bean.TypegdBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter.v4.CompanyInfoAdapter;
import app.event.ClickEvent;
import app.util.UiUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 企业信息页面
 */
public class CommpanyInfoActivity extends BaseActivity {

    public ImageView ivBack;
    public String companyName;
    public TextView tvCompanyName;
    public ImageView ivLogo;
    public TextView tvInfoCompanyName;
    public TextView tvRegStatusName;
    public TextView tvCompanyScaleTag;
    public TextView tvCompanyTypeTag;
    public TextView tvLegalEntityName;
    public TextView tvRegCapital;
    public TextView tvEsDt;
    /**
     * Key for every request and every child screen opened here; getStringExtra leaves it null when
     * the extra is absent.
     */
    public String companyId;
    public RecyclerView recyclerView;
    public TextView tvMore;
    public RelativeLayout relCt;
    public AVLoadingIndicatorView loadingView;
    public CompanyInfoAdapter adapter;
    public String entPersonNum;
    public RelativeLayout relMore;
    public RelativeLayout relMonitor;
    public RelativeLayout relNoPerson;
    public LinearLayout linHasPerson;
    /**
     * Group that monitoring is saved to and removed from.
     */
    public String groupId;
    public TextView tvMonitorCompany;
    public RelativeLayout relDyn;
    public TextView tvHasDyn;
    /**
     * Error code taken from a failed save message and possibly remapped before the limit lookup.
     */
    public String monitorCode;
    public RelativeLayout relLogo;
    public TextView tvLogo;
    /**
     * Built on the first cancel tap and reused afterwards.
     */
    public Dialog cancelMonitorDialog;
    public String maxMonitorNumber;
    /**
     * Label text read on each monitor tap to choose between save and cancel.
     */
    public String monitorText;
    /**
     * Replaced by a new dialog every time the limit is hit.
     */
    public Dialog monitorLimitDialog;



    @Override
    public void handleIntent(Intent intent) {
        companyName = intent.getStringExtra("companyName");
        companyId = intent.getStringExtra("companyId");
        groupId = intent.getStringExtra("groupId");
    }

    @Override
    public void initData() {
        // Each of the three callbacks below hides this again, so the indicator never outlives the
        // request.
        loadingView.show();
        HttpGetMessage.getInstance().getOrgInfoAndPersonList(companyId, new ModelCallback<OrgInfoAndPersonListBean>() {
            @Override
            public void onSuccess(@NonNull OrgInfoAndPersonListBean data) {
                // Glide is bound to the application context, so the request follows the app's
                // lifecycle rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(data.getData().getLogoPath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ivLogo.setVisibility(View.GONE);
                                tvLogo.setVisibility(View.VISIBLE);
                                relLogo.setBackground(getResources().getDrawable(R.drawable.corner_blue_error_center));
                                // This local shadows the field and uses the server's name, not the
                                // one from the intent.
                                String companyName = data.getData().getCompanyName();
                                // Names shorter than four characters are shown whole; a
                                // six-character name shows only its first four.
                                if (companyName.length() < 4) {
                                    tvLogo.setText(companyName);
                                } else {
                                    tvLogo.setText(companyName.substring(0, 4));
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the drawable into ivLogo as
                                // usual.
                                return false;
                            }
                        })
                        .error(getResources().getDrawable(R.drawable.icon))
                        .into(ivLogo);
                tvInfoCompanyName.setText(data.getData().getCompanyName());
                tvCompanyScaleTag.setText(data.getData().getCompanyScaleTag());
                tvLegalEntityName.setText(data.getData().getLegalEntityName());
                tvRegCapital.setText(data.getData().getRegCapital());
                tvEsDt.setText(data.getData().getEsDt());
                // A null or empty status hides the tag instead of showing a blank one.
                if(!TextUtils.isEmpty(data.getData().getRegStatusName())){
                    tvRegStatusName.setText(data.getData().getRegStatusName());
                }else{
                    tvRegStatusName.setVisibility(View.GONE);
                }
                // Only the exact value "0" hides the unread badge; any other value shows it.
                if(data.getData().getHasUnreadDynamics().equals("0")){
                    tvHasDyn.setVisibility(View.GONE);
                }else{
                    tvHasDyn.setVisibility(View.VISIBLE);
                }
                entPersonNum = data.getData().getEntPersonNum();
                // Shows the server's count with a suffix, so "12" becomes "12人". This count is
                // separate from the size of the member list below.
                tvMore.setText(entPersonNum + "人");
                Log.i("dong", "entPersonNum--" + entPersonNum);
                Log.i("dong", "getImUsers--" + data.getData().getImUsers().size());
                // The empty-state placeholder is chosen by the returned member list, not by
                // entPersonNum.
                if (data.getData().getImUsers().size() == 0) {
                    relNoPerson.setVisibility(View.VISIBLE);
                    linHasPerson.setVisibility(View.GONE);
                } else {
                    relNoPerson.setVisibility(View.GONE);
                    linHasPerson.setVisibility(View.VISIBLE);
                }
                // setNewData is followed by a full refresh, so the whole list redraws.
                adapter.setNewData(data.getData().getImUsers());
                adapter.notifyDataSetChanged();
                loadingView.hide();
            }

            @Override
            public void onError(String msg) {
                // On error or failure the fields keep their layout defaults, and only a toast
                // reports the problem.
                ToastUtil.toastLongMessage(msg);
                loadingView.hide();
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.toastLongMessage(failureMsg);
                loadingView.hide();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commpany_info;
    }

    @Override
    public void initViews() {
        ivBack = findViewById(R.id.iv_back);
        relNoPerson = findViewById(R.id.rel_no_person);
        tvCompanyName = findViewById(R.id.tv_companyName);
        // Uses the companyName set in handleIntent, which is null if that extra was missing.
        tvCompanyName.setText(companyName);
        ivLogo = findViewById(R.id.iv_logo);
        relLogo = findViewById(R.id.rel_view);
        tvLogo = findViewById(R.id.tv_logo);
        tvHasDyn = findViewById(R.id.tv_has_dyn);
        tvInfoCompanyName = findViewById(R.id.tv_info_companyName);
        tvRegStatusName = findViewById(R.id.tv_regStatusName);
        tvCompanyScaleTag = findViewById(R.id.tv_companyScaleTag);
        tvCompanyTypeTag = findViewById(R.id.tv_companyTypeTag);
        tvLegalEntityName = findViewById(R.id.tv_legalEntityName);
        loadingView = findViewById(R.id.loading_view);
        tvRegCapital = findViewById(R.id.tv_regCapital);
        tvEsDt = findViewById(R.id.tv_esDt);
        recyclerView = findViewById(R.id.recyclerView);
        tvMore = findViewById(R.id.tv_more);
        relCt = findViewById(R.id.rel_ct);
        relMore = findViewById(R.id.rel_more);
        relMonitor = findViewById(R.id.rel_monitor);
        linHasPerson = findViewById(R.id.lin_has_person);
        tvMonitorCompany = findViewById(R.id.tv_monitor_company);
        relDyn = findViewById(R.id.rel_dyn);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by initData, which relies on this adapter already
        // existing.
        adapter = new CompanyInfoAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        relCt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company id is wrapped as JSON and Base64-encoded with NO_WRAP so that it has
                // no line breaks. It is then appended as the webCode query parameter to BASE_H5 +
                // "comInfo".
                TypegdBean webviewBean = new TypegdBean(companyId
                );
                String webviewBeanjson = new Gson().toJson(webviewBean);
                Log.i("dong", "webviewBeanjson---" + webviewBeanjson);
                String webviewCode = Base64.encodeToString(webviewBeanjson.getBytes(), Base64.NO_WRAP);
                Intent intent = new Intent(CommpanyInfoActivity.this, WebViewActivity.class);
                String url = ConstantUtil.BASE_H5 + "comInfo";
                intent.putExtra("url", url + "?webCode=" + webviewCode);
                startActivity(intent);
            }
        });
        relDyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommpanyInfoActivity.this, CompanyDynamicsActivity.class);
                intent.putExtra("companyId",companyId);
                intent.putExtra("companyName",companyName);
                startActivity(intent);
                // The unread badge is hidden locally as soon as the dynamics screen opens; no
                // request is made here.
                tvHasDyn.setVisibility(View.GONE);
            }
        });
        relMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommpanyInfoActivity.this, UserOrgIdActivity.class);
                // UserOrgIdActivity reads the id under the key "orgid", not "companyId".
                intent.putExtra("orgid",companyId);
                intent.putExtra("companyName",companyName);
                startActivity(intent);
            }
        });
        relMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorText = tvMonitorCompany.getText().toString();
                // Only this exact label means the company is monitored; any other text, including
                // the layout's initial text, starts a save.
                if(monitorText.equals("取消监测")){
                    if (cancelMonitorDialog == null) {
                       initCancelMonitorDialog();
                    }
                    cancelMonitorDialog.show();
                }else{
                    // The save API takes lists, so each id is sent as a one-element list.
                    ArrayList<String> groupIds = new ArrayList<>();
                    groupIds.add(groupId);
                    ArrayList<String> orgIds = new ArrayList<>();
                    orgIds.add(companyId);
                    HttpGetMessage.getInstance().saveGroupOrganization(groupIds, orgIds, new ModelCallback<CardPrivacyBean>() {
                        @Override
                        public void onSuccess(CardPrivacyBean data) {
                            UiUtil.showToast(CommpanyInfoActivity.this, "监测成功,可在【我的群组】中查看");
                            // Switching the label makes the next tap take the cancel branch.
                            tvMonitorCompany.setText("取消监测");
                            tvMonitorCompany.setTextColor(getResources().getColor(R.color.text_bg));
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.MONITOR_ONE_COMPANY_SUCCESS, null, ""));
                        }

                        @Override
                        public void onError(String msg) {
                            // Uses the text before the first "-" as the code, or the whole message
                            // if there is no "-". For example, "13-…" gives "13", which is sent as
                            // "10", and "24" is sent as "5"; other codes pass through unchanged.
                            // The full message is carried along for the dialog's buy button.
                            if(msg.contains("-")) {
                                monitorCode = msg.substring(0, msg.indexOf("-"));
                            } else{
                                monitorCode = msg;
                            }
                            if (monitorCode.equals("13")){
                                monitorCode = "10";
                            } else if (monitorCode.equals("24")){
                                monitorCode = "5";
                            }
                            requestMaxMonitorNumber(msg, monitorCode);
                        }

                        @Override
                        public void onFailure(String failureMsg) {
                            showToast(failureMsg);
                        }
                    });
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Asks the server for the limit that matches errorCode and, on success, opens the limit
     * dialog. Error and failure only show a toast, so no dialog appears.
     */
    public final void requestMaxMonitorNumber(String msg, String errorCode) {
        HttpGetMessage.getInstance().getMaxMonitorNumber(errorCode, new ModelCallback<LikeNumBean>() {
            @Override
            public void onSuccess(@NonNull LikeNumBean bean) {
                // Concatenating with an empty string turns the returned data into text for the
                // dialog.
                maxMonitorNumber = bean.getData()+"";
                showMonitorLimitDialog(msg, maxMonitorNumber);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String failureMsg) {
                showToast(failureMsg);
            }
        });
    }

    /**
     * Builds the confirm dialog once. Confirming sends the removal request and closes the dialog
     * at once, without waiting for the result.
     */
    public final void initCancelMonitorDialog() {
        // Reuses the clear-history layout and replaces its prompt text.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null);
        cancelMonitorDialog = new Dialog(this, R.style.no_animation_dialog);
        cancelMonitorDialog.setContentView(viewDialog); //设置layout文件
        cancelMonitorDialog.getWindow().setGravity(Gravity.CENTER); //设置对话框居中显示
        WindowManager.LayoutParams params = cancelMonitorDialog.getWindow().getAttributes(); //获取窗体的属性
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic gives three quarters of the screen width, so 1080 px becomes 810 px.
        params.width = width * 3 / 4; //修改宽度
        cancelMonitorDialog.getWindow().setAttributes(params);
        TextView name = viewDialog.findViewById(R.id.tv_delete_record);
        name.setText("确认取消监测当前企业？");
        Button btnCancel = viewDialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = viewDialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> orgIds = new ArrayList<>();
                orgIds.add(companyId);
                HttpGetMessage.getInstance().removeGroupOrganization(groupId, orgIds, new ModelCallback<CardPrivacyBean>() {
                    @Override
                    public void onSuccess(CardPrivacyBean data) {
                        showToast("已取消监测");
                        // Restoring this label makes the next tap save again.
                        tvMonitorCompany.setText("监测该企业");
                        tvMonitorCompany.setTextColor(getResources().getColor(R.color.text_today_check));
                        // Posts the cancel outcome on the default EventBus for any subscriber.
                        EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.CANCEL_MONITOR_ORG, null, ""));
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        showToast(failureMsg);
                    }
                });
                cancelMonitorDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMonitorDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new dialog on every call, unlike the cancel dialog, and shows it at once. Here the
     * errorCode parameter receives the limit from requestMaxMonitorNumber, so a limit of 10 reads
     * "…最多10家".
     */
    public final void showMonitorLimitDialog(String msg, String errorCode) {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_monitor, null);
        monitorLimitDialog = new Dialog(this, R.style.no_animation_dialog);
        monitorLimitDialog.setContentView(viewDialog); //设置layout文件
        monitorLimitDialog.getWindow().setGravity(Gravity.CENTER); //设置对话框居中显示
        WindowManager.LayoutParams params = monitorLimitDialog.getWindow().getAttributes(); //获取窗体的属性
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = width * 3 / 4; //修改宽度
        monitorLimitDialog.getWindow().setAttributes(params);
        TextView tv_tip = viewDialog.findViewById(R.id.tv_tip);
        tv_tip.setText("超过监测上限值，目前用户权益中监测\n企业数量最多" + errorCode + "家");
        Button btnCancel = viewDialog.findViewById(R.id.btn_cancel);
        Button btnConfirm = viewDialog.findViewById(R.id.btn_buy);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the original save-error message, not the parsed code, to
                // WebViewActivity.extracted.
                WebViewActivity.extracted(CommpanyInfoActivity.this, msg);
                monitorLimitDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorLimitDialog.dismiss();
            }

        });
        monitorLimitDialog.show();
    }
}
