/*
 * Builds the VIP package purchase screen: it loads package groups and their pricing tiers from the
 * server, lets the user pick a group and a tier, and edit an account count and, for some tiers, a
 * duration. The two edit boxes share a Handler that debounces typing, clamps each value into its
 * range and then asks the server for a price through calculatePrice. A pair of ignore flags keeps
 * programmatic text changes from starting a price request. updatePriceDetail fetches and filters
 * the selected tier's privilege list. The selection is then sent as a cart add or an immediate
 * order. Region pickers and the value-added options screen return their choices through
 * onActivityResult.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.my.ShoppingCartActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.bean.NewVipBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PayModulBean;
import com.tencent.qcloud.tuicore.bean.PayNumBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.WebviewBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.PayModuleAdapter;
import app.adapter.PriceDetailAdapter;
import app.adapter.VipPackageAdapter;
import app.adapter.VipDayAdapter;
import app.util.InputValidator;
import app.util.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * All listeners share the public fields below: the selected tier id, its count and duration
 * limits, payMode, priceList and the ignore flags. Any handler that changes the selected tier must
 * update these fields together.
 */
public class NewSpecialActivity extends BaseActivity {
    public ViewGroup topLayout;
    public ConstraintLayout titleLayout,titleLayoutAlt;
    public View titleView;

    public RecyclerView packageRecycler;
    public RecyclerView priceRecycler;

    public ConstraintLayout numLayout,yearLayout,equityLayout,localLayout;
    public ImageView numDelIcon,numAddIcon,durationDelIcon,durationAddIcon,userImage;
    public EditText numEdit,durationEdit;
    public TextView titleText,titleNameText,localNameText,priceNumText,valuePriceText,priceText;

    /**
     * Each is set to true just before code calls setText on its edit box. That setText fires the
     * TextWatcher, which queues a delayed check. When the check runs it clamps the value, sees the
     * flag, clears it and returns before calculatePrice, so only changes made by the user or by
     * the +/- icons reach the price request.
     */
    public boolean ignoreNumEdit = false; // 是否忽略当前对 Num EditText 的改变
    public boolean ignoreDurationEdit = false; // 是否忽略当前对 duration EditText 的改变
    /**
     * areaCode holds "" when no region is chosen, one code after a single pick, or several codes
     * joined by commas after a multi-region pick. addShoppingCart reads that empty value as
     * "region not chosen yet". packageType is copied from the selected group's serviceName and
     * picks which region screen opens.
     */
    public String packageType,areaCode = "";
    public View priceClickView,priceAllView;

    // 延时广播
    public Runnable delayNumCheck = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(200);
        }
    };

    /**
     * The same debounce for durationEdit. It sends message 201, which validates the duration.
     */
    public Runnable delayDurationCheck = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(201);
        }
    };
    public VipDayAdapter vipDayAdapter;
    public VipPackageAdapter vipPackageAdapter;
    /**
     * numMin and durationMin are overwritten with the selected tier's base account count and base
     * duration each time a tier is chosen. durationMin stays 0 until the first tier is loaded. The
     * maximums never change.
     */
    public int numMax = 999, durationMax = 99, numMin = 1;
    public int durationMin;
    /**
     * Runs on the activity's thread. It handles message 200 for the count and 201 for the duration
     * in the same way. It fills an empty box with "1", clamps the number into [min, max], shows or
     * hides the -/+ icons for the clamped value, and then calls calculatePrice unless the matching
     * ignore flag was set.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (200 == msg.what) {
                // num edit 改变
                if (numEdit.getText().toString().equals("")) {
                    ignoreNumEdit = true;
                    numEdit.setText("1");
                    numEdit.setSelection(numEdit.getText().length());
                }


                // Worked trace with numMax 999: the user types 1200. The check sets the flag and
                // writes "999". That write queues a new check 800 ms later. This pass hides the +
                // icon, then sees the flag, clears it and returns. The later pass finds 999 in
                // range with the flag clear, so it calls calculatePrice once.
                if (Double.parseDouble(numEdit.getText().toString()) > numMax){
                    ignoreNumEdit = true; // 免得再次自动触发 EditText Listener
                    numEdit.setText(""+numMax);
                    numEdit.setSelection(numEdit.getText().length());
                }else {
                    if (Double.parseDouble(numEdit.getText().toString()) < numMin){
                        ignoreNumEdit = true; // 免得再次自动触发 EditText Listener
                        numEdit.setText(""+numMin);
                        numEdit.setSelection(numEdit.getText().length());
                    }
                }


                // The value is parsed again after clamping, so the icon choice below always sees
                // the corrected number.
                double num = Double.parseDouble(numEdit.getText().toString());
                double absNum = Double.parseDouble(numEdit.getText().toString());
                if(absNum < numMax){
                    numAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
                // At the minimum only + is shown, and at the maximum only - is shown. Between them
                // both are shown with their normal drawables, so the icons can never step the
                // value out of range.
                if(num <= numMin ){
                    //切换图标
                    //禁用减号
                    numAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    numDelIcon.setVisibility(View.INVISIBLE);
                    numAddIcon.setVisibility(View.VISIBLE);
                }else if (num >= numMax){
                    //切换图标
                    //禁用增号
                    numDelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    numAddIcon.setVisibility(View.INVISIBLE);
                    numDelIcon.setVisibility(View.VISIBLE);
                }else {
                    numDelIcon.setVisibility(View.VISIBLE);
                    numAddIcon.setVisibility(View.VISIBLE);
                    numDelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    numAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            } else if (201 == msg.what) {
                // duration edit 改变
                if (durationEdit.getText().toString().equals("")) {
                    ignoreDurationEdit = true;
                    durationEdit.setText("1");
                    durationEdit.setSelection(durationEdit.getText().length());
                }

                // The duration uses the same clamp as the count. Example: with durationMin 2, an
                // entry of 1 is rewritten to "2", and that rewrite does not start a price request.
                if (Double.parseDouble(durationEdit.getText().toString()) > durationMax){
                    ignoreDurationEdit = true; // 免得再次自动触发 EditText Listener
                    durationEdit.setText(""+durationMax);
                    durationEdit.setSelection(durationEdit.getText().length());
                }else {
                    if (Double.parseDouble(durationEdit.getText().toString()) < durationMin){
                        ignoreDurationEdit = true; // 免得再次自动触发 EditText Listener
                        durationEdit.setText(""+durationMin);
                        durationEdit.setSelection(durationEdit.getText().length());
                    }
                }

                double duration = Double.parseDouble(durationEdit.getText().toString());
                double absDuration = Double.parseDouble(durationEdit.getText().toString());
                if(absDuration < durationMax){
                    durationAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }

                // The icons follow the same rule as for the count: the - icon is hidden at
                // durationMin and the + icon is hidden at durationMax.
                if(duration <= durationMin){
                    //切换图标
                    durationAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    //禁用减号
                    durationDelIcon.setVisibility(View.INVISIBLE);
                    durationAddIcon.setVisibility(View.VISIBLE);
                }else if (duration >= durationMax){
                    //有 max 为 99 的限制
                    //切换图标
                    //禁用增号
                    durationDelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    durationAddIcon.setVisibility(View.INVISIBLE);
                    durationDelIcon.setVisibility(View.VISIBLE);
                }else {
                    //重置图标
                    durationAddIcon.setVisibility(View.VISIBLE);
                    durationDelIcon.setVisibility(View.VISIBLE);
                    durationDelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    durationAddIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            }

            // Logs the flag values before the skip decision below. This helps trace why a
            // particular change did or did not start a price request.
            DebugLog.info("handleMessage -> ignoreNumEdit: " + ignoreNumEdit +
                    " -> ignoreDurationEdit: " + ignoreDurationEdit);

            // 是否忽略当前广播
            if (200 == msg.what && ignoreNumEdit) {
                //忽略广播后，立马设置状态为非忽略，便于接收下一个广播
                ignoreNumEdit = false;
                return;
            }

            if (201 == msg.what && ignoreDurationEdit) {
                ignoreDurationEdit = false;
                return;
            }

            // 执行实际计算逻辑
            calculatePrice();
        }
    };

    /**
     * Sent unchanged as part of the cart request in addShoppingCart.
     */
    public ArrayList<SelectPayBean.PackageListBean> packageList = new ArrayList<>();
    /**
     * selectedPackageId is the key for every server call on this screen and the guard against
     * handling the same tier twice. durationUnit is the base duration followed by a unit
     * character, and it is shown next to the service name.
     */
    public String selectedPackageId = "",serviceName = "",durationUnit = "";
    /**
     * The versionDurationType of the selected tier. It is sent with both the price request and the
     * order request.
     */
    public int payMode = 0;
    /**
     * Returns true as soon as any tier in any group has functionDisplay equal to 1. It returns
     * false for an empty list or when no entry matches.
     */
    public static boolean checkForAgeOne(List<NewPriceBean.DataBean> dataList) {
        for (NewPriceBean.DataBean data : dataList) {
            List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> packageInfoList = data.getVipPrincingPackageInfoList();
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).getFunctionDisplay() == 1) {
                    return true; // 找到符合条件的数据，返回 true
                }
            }
        }
        return false; // 没有符合条件的数据，返回 false
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_new;
    }

    /**
     * Value-added option lines chosen on the options screen. They are cleared whenever the tier
     * changes and replaced by a deep copy when request 205 returns. calculatePrice and the buy
     * button turn its non-empty entries into order items.
     */
    public List<NewPriceBean.DataBean> priceList = new ArrayList<>();
    @Override
    public void initEvents() {
        ConstantUtil.PAY_STAFF = "";
        // These views, together with the title views, are hidden or shown as one set depending on
        // whether the group's service name is in ConstantUtil.PAY_GONE.
        View inflate1 = findViewById(R.id.num_layout);
        View inflate2 = findViewById(R.id.pay_way);
        View inflate3 = findViewById(R.id.viphuiyuan);
        View inflate4 = findViewById(R.id.vipmore);
        View lxx = findViewById(R.id.lxx);
        View numLayout = findViewById(R.id.price_num_layout);
        View bottom_layout = findViewById(R.id.bottom_layout);


        View lxx_button = findViewById(R.id.lxx_button);
        // Opens the web page used by groups whose name is in PAY_GONE. The user id, mobile and
        // access token from shared preferences are put into a WebviewBean and serialised to JSON
        // with Gson.
        RxViewUtil.RxViewOnclick(lxx_button, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                WebviewBean webviewModel = new WebviewBean(
                        ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,""),
                        ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE,""),
                        "",
                        ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN,""),
                        "",
                        ""
                );
                String jsonWebviewModel = new Gson().toJson(webviewModel);
                // Base64 output can contain '+', '/' and '=', so it is also URI-encoded before it
                // goes into the query string. NO_WRAP keeps line breaks out of the value.
                String webCode = Base64.encodeToString(jsonWebviewModel.getBytes(), Base64.NO_WRAP);
                Bundle bundle = new Bundle();
                bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&" + "webCode=" + Uri.encode(webCode) + "&sourceType=1");
                TUICore.startActivity("WebViewActivity", bundle);
            }
        });


        RecyclerView rv_list = findViewById(R.id.day_list);
        // Horizontal list of the tiers within the selected group. Its data is replaced whenever a
        // group is picked or the first load finishes.
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipDayAdapter = new VipDayAdapter();
        rv_list.setAdapter(vipDayAdapter);
        // Tier click. Choosing the current tier again does nothing. Otherwise it resets the extra
        // options, sets the limits, edit texts and unit label from the tier, and refreshes the
        // privilege detail.
        vipDayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                NewVipBean.DataBean.VipPrincingPackageInfoListBean model = (NewVipBean.DataBean.VipPrincingPackageInfoListBean) vipDayAdapter.getData().get(position);
                // Returns before any state changes, so clicking the tier that is already selected
                // keeps the typed count, the duration and priceList.
                if(selectedPackageId.equals(model.getId())) return;
                selectedPackageId = model.getId();
                payMode = model.getVersionDurationType();
                priceList.clear();
                vipDayAdapter.setSelectedIndex(position);
                vipDayAdapter.notifyDataSetChanged();

                // The tier's base account count becomes both the new minimum and the displayed
                // value. For that reason the - icon is hidden straight away instead of waiting for
                // the delayed check.
                numMin = model.getBaseAcctCnt();
                valuePriceText.setText("");
                ignoreNumEdit = true; // 免得再次自动触发 EditText Listener
                numEdit.setText(""+model.getBaseAcctCnt());
                numDelIcon.setVisibility(View.INVISIBLE);
                numEdit.setSelection(numEdit.getText().length());
                durationMin = model.getVersionDuration();
                ignoreDurationEdit = true; // 免得再次自动触发 EditText Listener
                durationEdit.setText(""+model.getVersionDuration());
                durationDelIcon.setVisibility(View.INVISIBLE);
                durationEdit.setSelection(durationEdit.getText().length());

                // Builds the label from the base duration and a unit character chosen by the
                // duration type (1 to 7). For any other type, durationUnit keeps its previous
                // value.
                switch (model.getVersionDurationType()) {
                    case 1:
                        durationUnit = model.getVersionDuration() + "秒";
                        break;
                    case 2:
                        durationUnit = model.getVersionDuration() + "分";
                        break;
                    case 3:
                        durationUnit = model.getVersionDuration() + "时";

                        break;
                    case 4:
                        durationUnit = model.getVersionDuration() + "天";

                        break;
                    case 5:
                        durationUnit = model.getVersionDuration() + "周";

                        break;
                    case 6:
                        durationUnit = model.getVersionDuration() + "月";

                        break;
                    case 7:
                        durationUnit = model.getVersionDuration() + "年";

                        break;
                }

                // Only type 7 shows the duration editor. When it is hidden, calculatePrice and the
                // buy button send durationMin instead of the edit box text.
                if(model.getVersionDurationType() == 7){
                    yearLayout.setVisibility(View.VISIBLE);
                }else {
                    // 按年计费时才显示时长输入
                    yearLayout.setVisibility(View.GONE);
                }

                // Shows the tier's base price until the server price arrives. For example,
                // "12345.6" is shown as "12,345.60"; Locale.US fixes the comma and dot separators.
                priceNumText.setText(String.format(Locale.US, "%,.2f", Double.parseDouble(model.getBasePrice())));
                // Needed because the two ignore flags swallow the price request that the setText
                // calls above would otherwise start.
                updatePriceDetail();
            }
        });


        // Horizontal list of package groups. A click switches the screen's layout mode and selects
        // that group's first tier.
        vipPackageAdapter = new VipPackageAdapter();
        packageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        packageRecycler.setAdapter(vipPackageAdapter);
        OnItemChildClickListener onItemChildClickListener;
        vipPackageAdapter.setOnItemChildClickListener(onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                NewVipBean.DataBean model = vipPackageAdapter.getData().get(position);
                List<NewVipBean.DataBean.VipPrincingPackageInfoListBean> list = model.getVipPrincingPackageInfoList();
                String name = model.getServiceName();
                // Groups whose name is in PAY_GONE show the alternate title and the web-chat entry
                // and hide all purchase controls. Other groups restore them, and the duration row
                // is shown only when their first tier has type 7.
                if (ConstantUtil.PAY_GONE.contains(name)) {
                    //隐藏图标
                    inflate1.setVisibility(View.GONE);
                    inflate2.setVisibility(View.GONE);
                    inflate3.setVisibility(View.GONE);
                    inflate4.setVisibility(View.GONE);
                    priceClickView.setVisibility(View.GONE);
                    yearLayout.setVisibility(View.GONE);
                    lxx.setVisibility(View.VISIBLE);
                    numLayout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);

                    titleView.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                    titleLayoutAlt.setVisibility(View.VISIBLE);
                    priceAllView.setVisibility(View.GONE);
                    priceClickView.setVisibility(View.GONE);
                } else {
                    //显示图标
                    titleLayoutAlt.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    inflate1.setVisibility(View.VISIBLE);
                    inflate2.setVisibility(View.VISIBLE);
                    inflate3.setVisibility(View.VISIBLE);
                    inflate4.setVisibility(View.VISIBLE);
                    priceClickView.setVisibility(View.VISIBLE);
                    yearLayout.setVisibility(View.VISIBLE);
                    lxx.setVisibility(View.GONE);
                    numLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    priceClickView.setVisibility(View.VISIBLE);
                    //显示隐藏
                    if (priceText.getText().toString().trim().equals("详细特权")){
                        priceAllView.setVisibility(View.GONE);
                    }
                    else {
                        priceAllView.setVisibility(View.VISIBLE);
                    }

                    if (list.get((0)).getVersionDurationType() != 7) {
                        yearLayout.setVisibility(View.GONE);
                    }
                    else {
                        yearLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The layout switch above runs even when this group's first tier is already
                // selected. The state reset below runs only for a different tier. The group must
                // have at least one tier, because get(0) is read here.
                if(list.get(0).getId().equals(selectedPackageId)) return;
                selectedPackageId = list.get(0).getId();
                payMode = list.get(0).getVersionDurationType();
                priceList.clear();
                vipPackageAdapter.setSelectedIndex(position);
                valuePriceText.setText("");
                vipPackageAdapter.notifyDataSetChanged();

                // The same reset as a tier click, but taken from the group's first tier. The -
                // icons are hidden because each value now equals its minimum.
                numMin = list.get(0).getBaseAcctCnt();
                ignoreNumEdit = true; // 免得再次自动触发 EditText Listener
                numEdit.setText(""+list.get(0).getBaseAcctCnt());
                numDelIcon.setVisibility(View.INVISIBLE);
                numEdit.setSelection(numEdit.getText().length());
                durationMin = list.get(0).getVersionDuration();
                ignoreDurationEdit = true; // 免得再次自动触发 EditText Listener
                durationEdit.setText(""+ list.get(0).getVersionDuration());
                durationDelIcon.setVisibility(View.INVISIBLE);
                durationEdit.setSelection(durationEdit.getText().length());

                // Replaces the tier list with this group's tiers and marks the first one. The unit
                // label below reads that first entry back from the adapter, so this must come
                // first.
                vipDayAdapter.setNewData(list);
                vipDayAdapter.setSelectedIndex(0);
                vipDayAdapter.notifyDataSetChanged();


                serviceName = model.getServiceName();
                packageType = serviceName;
                switch (vipDayAdapter.getData().get(0).getVersionDurationType()) {
                    case 1:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "秒";
                        break;
                    case 2:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "分";
                        break;
                    case 3:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "时";

                        break;
                    case 4:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "天";

                        break;
                    case 5:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "周";

                        break;
                    case 6:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "月";

                        break;
                    case 7:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "年";

                        break;
                }

                // Keeps the previous price text when the group lists no tiers.
                if (model.getVipPrincingPackageInfoList().isEmpty()) {
                } else {
                    priceNumText.setText(String.format(Locale.US, "%,.2f", Double.parseDouble(model.getVipPrincingPackageInfoList().get(0).getBasePrice())));
                }
                updatePriceDetail();
            }
        });


        // First load. The first group and its first tier become the default selection. The group
        // list, the tier list, the limits and the layout mode are all set from that response.
        HttpGetMessage.getInstance().NewVipBean(new ModelCallback<NewVipBean>() {
            @Override
            public void onSuccess(NewVipBean msg) {
                priceList.clear();
                // The tier adapter gets its data before the unit switch further down, because that
                // switch reads vipDayAdapter.getData().get(0).
                vipDayAdapter.setNewData(msg.getData().get(0).getVipPrincingPackageInfoList());
                payMode = msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDurationType();

                numMin = msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getBaseAcctCnt();
                ignoreNumEdit = true; // 免得再次自动触发 EditText Listener
                numEdit.setText(""+msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getBaseAcctCnt());
                numEdit.setSelection(numEdit.getText().length());
                selectedPackageId = msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getId();
                durationMin = msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDuration();
                ignoreDurationEdit = true; // 免得再次自动触发 EditText Listener
                durationEdit.setText(""+msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDuration());
                durationDelIcon.setVisibility(View.INVISIBLE);
                numDelIcon.setVisibility(View.INVISIBLE);
                durationEdit.setSelection(durationEdit.getText().length());
                vipDayAdapter.notifyDataSetChanged();
                // The same PAY_GONE layout switch as in the group click handler, applied to the
                // first group.
                if (ConstantUtil.PAY_GONE.contains(msg.getData().get(0).getServiceName())) {
                    //隐藏图标
                    inflate1.setVisibility(View.GONE);
                    inflate2.setVisibility(View.GONE);
                    inflate3.setVisibility(View.GONE);
                    inflate4.setVisibility(View.GONE);
                    yearLayout.setVisibility(View.GONE);
                    lxx.setVisibility(View.VISIBLE);
                    numLayout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);

                    titleView.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                    titleLayoutAlt.setVisibility(View.VISIBLE);
                    priceAllView.setVisibility(View.GONE);
                    priceClickView.setVisibility(View.GONE);
                } else {
                    //显示图标
                    titleLayoutAlt.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    inflate1.setVisibility(View.VISIBLE);
                    inflate2.setVisibility(View.VISIBLE);
                    inflate3.setVisibility(View.VISIBLE);
                    inflate4.setVisibility(View.VISIBLE);
                    yearLayout.setVisibility(View.VISIBLE);
                    lxx.setVisibility(View.GONE);
                    numLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    priceClickView.setVisibility(View.VISIBLE);
                    //显示隐藏
                    if (priceText.getText().toString().trim().equals("详细特权")){
                        priceAllView.setVisibility(View.GONE);
                    }
                    else {
                        priceAllView.setVisibility(View.VISIBLE);
                    }

                    if (msg.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDurationType() != 7) {
                        yearLayout.setVisibility(View.GONE);
                    }
                    else {
                        yearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter gets the groups through both setDataList and setNewData. Only the
                // data from setNewData is read back here, to take the default service name.
                vipPackageAdapter.setDataList(msg.getData());
                vipPackageAdapter.setNewData(msg.getData());
                vipPackageAdapter.notifyDataSetChanged();
                serviceName = vipPackageAdapter.getData().get(0).getServiceName();
                packageType = serviceName;
                switch (vipDayAdapter.getData().get(0).getVersionDurationType()) {
                    case 1:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "秒";
                        break;
                    case 2:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "分";
                        break;
                    case 3:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "时";

                        break;
                    case 4:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "天";

                        break;
                    case 5:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "周";

                        break;
                    case 6:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "月";

                        break;
                    case 7:
                        durationUnit = vipDayAdapter.getData().get(0).getVersionDuration() + "年";

                        break;
                }
                // Called directly because the ignore flags set above make the delayed checks skip
                // the price request.
                calculatePrice();
                updatePriceDetail();
            }

            // Failure and error do nothing, so the lists stay empty and no default tier is
            // selected.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void initViews() {
        // Binds the top bar and the group list, then everything else through bindViews. initEvents
        // reads packageRecycler, yearLayout and the edit boxes, so this must have run before it.
        topLayout = findViewById(R.id.top_layout);
        titleLayout = findViewById(R.id.title_layout);
        titleLayoutAlt = findViewById(R.id.title_layoutj);
        titleView = findViewById(R.id.title_view);
        packageRecycler = findViewById(R.id.scrollwidget);
        bindViews();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public void addShoppingCart(View view){
        // When the region row is visible, a region must be chosen before adding to the cart. The
        // empty areaCode is the "not chosen" marker.
        if (localLayout.getVisibility() == View.VISIBLE && areaCode.equals("")){
            ToastUtil.toastLongMessage("请选择地区");
            return;
        }
        //点击加入购物车 携带包的数据
        String id = selectedPackageId;
        String num = numEdit.getText().toString();
        String durationNum = durationEdit.getText().toString();
        // The renewal checkbox state becomes 1 or 0 for the cart request.
        int isjnsb = (selected) ? 1 : 0;

        // The edit box texts are sent as typed. Unlike calculatePrice, the duration box text is
        // sent even when the duration row is hidden.
        SelectPayBean selectPayBean = new SelectPayBean(id,areaCode,num,durationNum,isjnsb,packageList,"1");
        HttpGetMessage.getInstance().addShoppingCart(selectPayBean, new ModelCallback<PubBean<String>>() {
            @Override
            public void onSuccess(PubBean<String> msg) {
                ToastUtil.toastLongMessage(msg.getData());
                refreshData();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });
    }
    /**
     * Opens the cart with request code 1001. Its OK result is handled in onActivityResult.
     */
    public void goToShoppingCart(View view){
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivityForResult(intent,1001);
    }

    public final void refreshData() {
    }
    /**
     * 202 returns a single region, 203 returns lists of region codes and names, 204 only
     * re-prices, 205 returns the edited option list and 1001 comes back from the cart. Only
     * RESULT_OK is acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && resultCode == RESULT_OK) {
            if (data != null) {
                areaCode = data.getStringExtra("code");
                String name = data.getStringExtra("name");
                localNameText.setText(name);
            }
        }else if (requestCode == 203 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> codes = data.getStringArrayListExtra("code");
                ArrayList<String> names = data.getStringArrayListExtra("name");
                // The label depends on how many names came back: the single name, the placeholder
                // for none, or a count for several. If names is null, areaCode is left unchanged,
                // but the price is still recalculated.
                if (names != null && names.size() == 1) {
                    areaCode = codes.get(0);
                    localNameText.setText(names.get(0));
                } else if (names != null && names.size() == 0){
                    areaCode = "";
                    localNameText.setText("请选择地区");
                } else if (names != null && names.size() > 1){
                    // For example, codes ["11", "12"] become areaCode "11,12" and the label shows
                    // a count of 2.
                    areaCode = String.join(",", codes);
                    localNameText.setText("已选了" + names.size() + "个地区");
                }
            }

            // 计算价格
            calculatePrice();
        }else if (requestCode == 204 && resultCode == RESULT_OK) {
            // 计算价格
            calculatePrice();
        }else if (requestCode == 205 && resultCode == RESULT_OK){
            // Deep copies the returned list so that priceList holds its own objects before it is
            // priced. Serialization failures are rethrown unchecked.
            ArrayList<NewPriceBean.DataBean> price = (ArrayList<NewPriceBean.DataBean>) data.getSerializableExtra("price");
            try {
                priceList = deepCopyList(price);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            calculatePrice();
        }else if (requestCode == 1001 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as OK and removes the "topJson" shared-preference entry before the
        // normal back handling.
        setResult(RESULT_OK);
        ShareUtils.deleShare(this, "topJson");
        super.onBackPressed();
    }

    /**
     * Used by the top-left return button. It also returns RESULT_OK, but it leaves the "topJson"
     * entry in place.
     */
    private void closeWithResult(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Copies the list by writing it to a byte array with Java serialization and reading it back,
     * so nested beans are copied too. The list and every element must be Serializable, or
     * writeObject throws an IOException. The cast back to List<T> is unchecked.
     */
    public static <T> List<T> deepCopyList(List<T> inputList) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(inputList);
        oos.close();

        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        List<T> copiedList = (List<T>) ois.readObject();
        ois.close();

        return copiedList;
    }

    /**
     * Finds the remaining views and wires every listener on the purchase form. The handler, the
     * ignore flags and the min/max fields link these listeners to the price request.
     */
    public final void bindViews() {
        numLayout = findViewById(R.id.num_layout);
        numDelIcon = findViewById(R.id.icon_del);
        numEdit = findViewById(R.id.num_edit_price);
        numAddIcon = findViewById(R.id.icon_add);
        yearLayout = findViewById(R.id.year_layout);
        durationDelIcon = findViewById(R.id.year_del);
        durationEdit = findViewById(R.id.year_edit_price);
        durationAddIcon = findViewById(R.id.year_add);
        userImage = findViewById(R.id.user_img);
        titleText = findViewById(R.id.title);
        // Input filters from InputValidator are attached before the TextWatchers below, so the
        // watchers see only text the filters have accepted.
        InputValidator.applyInputFilters(numEdit);
        InputValidator.applyInputFilters(durationEdit);
        numEdit.setSelection(1);
        durationEdit.setSelection(1);
        equityLayout = findViewById(R.id.equity);
        titleNameText = findViewById(R.id.title_name);
        localLayout = findViewById(R.id.local_layout);
        localNameText = findViewById(R.id.local_name);
        priceNumText = findViewById(R.id.price_num);
        valuePriceText = findViewById(R.id.value_price);

        Button buyNowButton = findViewById(R.id.buy);
        TextView topTitle = findViewById(R.id.top_title);
        topTitle.setText("VIP套餐");
        intervalTop(topLayout);
        findViewById(R.id.top_return).setOnClickListener(this::closeWithResult);

        priceText = findViewById(R.id.price_text);
        ImageView priceIcon = findViewById(R.id.price_icon);
        priceClickView = findViewById(R.id.price_click);
        priceAllView = findViewById(R.id.price_all);
        // Toggles the privilege panel. The label text itself is the expand state that is read back
        // in the group click handler, initEvents and updatePriceDetail.
        priceClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceText.getText().toString().equals("收起")){
                    priceText.setText("详细特权");
                    priceIcon.setImageDrawable(getResources().getDrawable(R.drawable.price_down));
                    priceAllView.setVisibility(View.GONE);
                }
                else {
                    priceAllView.setVisibility(View.VISIBLE);
                    priceText.setText("收起");
                    priceIcon.setImageDrawable(getResources().getDrawable(R.drawable.price_up));
                }
            }
        });



        // Payment method list. It starts with two options and the first one preselected. The third
        // option, d, is added only when the user expands the list.
        PayModuleAdapter payModuleAdapter = new PayModuleAdapter();
        RecyclerView rv_module = findViewById(R.id.recycler_bottom);
        rv_module.setLayoutManager(new LinearLayoutManager(this));
        rv_module.setAdapter(payModuleAdapter);
        // 集合
        PayModulBean z = new PayModulBean("支付宝支付", true, R.drawable.icon_zfb);
        PayModulBean w = new PayModulBean("微信支付", false, R.drawable.icon_wxi);
        PayModulBean d = new PayModulBean("对公支付", false, R.drawable.dgzf);
        ArrayList<PayModulBean> list = new ArrayList<>();
        list.add(z);
        list.add(w);

        TextView more = findViewById(R.id.more);
        ImageView more_icon = findViewById(R.id.more_icon);
        ConstraintLayout more_click = findViewById(R.id.more_click);
        // Expanding appends d and hides the toggle. Collapsing first moves a selection on d back
        // to the first option, then removes d, so some option always stays selected.
        more_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list.size()==2){
                    list.add(d);
                    more.setText("收起");
                    more_icon.setImageDrawable(getResources().getDrawable(R.drawable.up_icon));
                    // 刷一下
                    payModuleAdapter.setNewData(list);
                    payModuleAdapter.notifyDataSetChanged();
                    more_click.setVisibility(View.GONE);
                }else {
                    more.setText("更多支付方式");
                    more_icon.setImageDrawable(getResources().getDrawable(R.drawable.down_icon));
                    payModuleAdapter.setNewData(list);
                    if (payModuleAdapter.getData().get(2).isClick()){
                        payModuleAdapter.getData().get(2).setClick(false);
                        payModuleAdapter.getData().get(0).setClick(true);
                    }
                    list.remove(d);

                    payModuleAdapter.notifyDataSetChanged();
                }
            }
        });


        payModuleAdapter.setNewData(list);
        payModuleAdapter.notifyDataSetChanged();
        // Single selection: every option is cleared and then the clicked one is marked. The buy
        // button reads the marked option's title.
        payModuleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PayModulBean bean = (PayModulBean) adapter.getData().get(position);
                for (PayModulBean vipEqBean : list) {
                    vipEqBean.setClick(false);
                }
                bean.setClick(true);
                payModuleAdapter.notifyDataSetChanged();
            }
        });

        // Immediate purchase. It builds the items the same way as calculatePrice, sends them to
        // buynow and opens OrderActivity with the order id and the chosen payment title.
        RxViewUtil.RxViewOnclick(buyNowButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                int is_renewal_service = (selected) ? 1 : 0;
                ArrayList<PayNumBean.ItemsBean> itemsBeanList = new ArrayList<>();
                // In each group, the scan stops at the first entry with an empty num, so later
                // entries in that group are not sent. Entries with num "0" are kept.
                if (priceList.size() == 0) {
                } else {
                    for (int i = 0; i < priceList.size(); i++) {
                        for (int j = 0; j < priceList.get(i).getVipPrincingPackageInfoList().size(); j++) {
                            if(!priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("")){
                                PayNumBean.ItemsBean itemsBean = new PayNumBean.ItemsBean(priceList.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(),
                                        priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(),
                                        priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(),
                                        priceList.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(),
                                        priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum());
                                itemsBeanList.add(itemsBean);
                            }else {
                                break;
                            }
                        }
                    }
                }
                PayNumBean payNumBean;
                // The duration is sent from the edit box only when the duration row is visible.
                // Otherwise the tier's base duration is sent.
                int gone = yearLayout.getVisibility();
                if (gone == View.VISIBLE) {
                    payNumBean = new PayNumBean(selectedPackageId, numEdit.getText().toString(), durationEdit.getText().toString(), is_renewal_service, itemsBeanList,payMode);
                } else {
                    payNumBean = new PayNumBean(selectedPackageId, numEdit.getText().toString(), durationMin + "", is_renewal_service, itemsBeanList,payMode);
                }
                HttpGetMessage.getInstance().buynow(payNumBean, new ModelCallback<PayBean>() {
                    @Override
                    public void onSuccess(PayBean msg) {
                        // The title of the last marked payment option becomes the order type. It
                        // is "" if none is marked.
                        List<PayModulBean> payModulBeans = payModuleAdapter.getData();
                        String type = "";
                        for (int i = 0; i < payModulBeans.size(); i++) {
                            if (payModulBeans.get(i).isClick()){
                                type = payModulBeans.get(i).getTitle();
                            }

                        }
                        Intent intent1 = new Intent(NewSpecialActivity.this, OrderActivity.class);
                        intent1.putExtra("orderid", msg.getData().getOrderId());
                        //订单类型
                        intent1.putExtra("type", type);
                        startActivity(intent1);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }

                });
            }
        });


        // One specific service name opens the single-region picker (request 202). Every other type
        // opens the multi-region picker (request 203) with the current areaCode preselected.
        RxViewUtil.RxViewOnclick(localLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                if (packageType.equals("政企互通")) {
                    startActivityForResult(new Intent(NewSpecialActivity.this, AllAreaActivity.class), 202);
                } else {
                    Intent intent = new Intent(NewSpecialActivity.this, MoreAreaActivity.class);
                    intent.putExtra("click",areaCode);
                    startActivityForResult(intent, 203);
                }
            }
        });

        // Increments the count without setting an ignore flag, so the TextWatcher's delayed check
        // then re-prices. Stops at numMax and ignores an empty box.
        numAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numEdit.getText().toString().equals("")) {
                    return;
                }
                int input = Integer.parseInt(numEdit.getText().toString());
                if(input >= numMax){
                    return;
                }
                numEdit.setText(String.valueOf(++input));
                numEdit.setSelection(numEdit.getText().length());
            }
        });

        // Debounce: each change cancels the pending check and schedules a new one. Typing "1",
        // "12" and "123" quickly produces a single check of 123, 800 ms after the last key.
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                handler.removeCallbacks(delayNumCheck);
                handler.postDelayed(delayNumCheck, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Decrements the count down to numMin. Like the + icon, it re-prices through the delayed
        // check.
        numDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numEdit.getText().toString().equals("")) {
                    return;
                }
                int input = Integer.parseInt(numEdit.getText().toString());
                if(input <= numMin){
                    return;
                }
                numEdit.setText(String.valueOf(--input));
                numEdit.setSelection(numEdit.getText().length());
            }
        });

        // The same increment for the duration, bounded by durationMax.
        durationAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (durationEdit.getText().toString().equals("")) {
                    return;
                }
                int input = Integer.parseInt(durationEdit.getText().toString());
                if(input >= durationMax){
                    return;
                }
                durationEdit.setText(String.valueOf(++input));
                durationEdit.setSelection(durationEdit.getText().length());
            }
        });

        // The same 800 ms debounce for the duration box, which sends message 201.
        durationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                handler.removeCallbacks(delayDurationCheck);
                handler.postDelayed(delayDurationCheck, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Decrements the duration down to durationMin, which is the tier's base duration.
        durationDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (durationEdit.getText().toString().equals("")) {
                    return;
                }
                int input = Integer.parseInt(durationEdit.getText().toString());
                if(input <= durationMin){
                    return;
                }
                durationEdit.setText(String.valueOf(--input));
                durationEdit.setSelection(durationEdit.getText().length());
            }
        });

        // Toggles the renewal choice and its icon. The cart and buy requests read this value, but
        // calculatePrice always passes true.
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected) {
                    selected = false;
                    userImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                } else {
                    selected = true;
                    userImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose1));
                }
            }
        });

        // Opens the option editor with the current priceList and tier id. Its request 205 result
        // replaces priceList and re-prices.
        RxViewUtil.RxViewOnclick(equityLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent1 = new Intent(NewSpecialActivity.this, NewSpecialValueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("price", (Serializable) priceList);
                bundle.putString("id", selectedPackageId);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 205);
            }
        });
    }

    /**
     * Defaults to checked. It is turned into 1 or 0 for the cart and buy requests.
     */
    public boolean selected = true; // 是否续费最新的服务
    /**
     * Builds a price request from the tier id, the count text, the duration, payMode and the
     * chosen extra options. It shows the server's answer in priceNumText and toasts the message on
     * failure.
     */
    public void calculatePrice(){
        ArrayList<PayNumBean.ItemsBean> itemsBeanList = new ArrayList<>();
        if (priceList.size() == 0) {
        } else {
            for (int i = 0; i < priceList.size(); i++) {
                for (int j = 0; j < priceList.get(i).getVipPrincingPackageInfoList().size(); j++) {
                    // Unlike the buy button, this skips entries whose num is empty or "0" and
                    // keeps scanning the rest of the group.
                    if(!priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("") && !priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("0")){
                        PayNumBean.ItemsBean itemsBean = new PayNumBean.ItemsBean(priceList.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(),
                                priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(),
                                priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(),
                                priceList.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(),
                                priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum());
                        itemsBeanList.add(itemsBean);
                    }
                }
            }
        }

        PayNumBean payNumBean;
        // The same duration rule as the buy button: the edit box text only while the duration row
        // is visible, otherwise durationMin.
        int gone = yearLayout.getVisibility();
        if (gone == View.VISIBLE) {
            payNumBean = new PayNumBean(selectedPackageId, numEdit.getText().toString(), durationEdit.getText().toString(), true, itemsBeanList,payMode);
        } else {
            payNumBean = new PayNumBean(selectedPackageId, numEdit.getText().toString(), durationMin + "", true, itemsBeanList,payMode);
        }

        HttpGetMessage.getInstance().pricecalc(payNumBean, new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msg) {
                double d_num = 0.00;
                d_num = Double.parseDouble(msg.getData().getPrice());
                // The server returns the price as a string. For example, "1234.5" is shown as
                // "1,234.50".
                priceNumText.setText(String.format(Locale.US, "%,.2f", d_num));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * Updates the name-and-duration label, then loads the selected tier's privilege groups. It
     * filters them and binds them to the detail list, which also decides whether the privilege
     * panel and title are shown.
     */
    public void updatePriceDetail(){
        TextView price_name = findViewById(R.id.price_name);
        // This shortens the serviceName field itself. For example, "ABCDEFGH" becomes "ABCDE..."
        // (8 characters), and a second call leaves it as it is.
        if (serviceName.length()>5){
            serviceName = serviceName.substring(0,5);
            serviceName = serviceName + "...";
        }
        price_name.setText(serviceName +" "+durationUnit);
        HttpGetMessage.getInstance().getdetailconfig(selectedPackageId, new ModelCallback<NewPriceBean>() {
            @Override
            public void onSuccess(NewPriceBean msg) {
                // 创建一个迭代器，用于遍历 dataList
                Iterator<NewPriceBean.DataBean> dataIterator = msg.getData().iterator();
                // 外层循环：遍历 dataList
                while (dataIterator.hasNext()) {
                    NewPriceBean.DataBean data = dataIterator.next();
                    // 获取当前 DataBean 下的 vipPrincingPackageInfoList
                    List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> packageInfoList = data.getVipPrincingPackageInfoList();
                    // 创建一个迭代器，用于遍历 packageInfoList
                    Iterator<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> iterator = packageInfoList.iterator();

                    // 内层循环：遍历 packageInfoList
                    while (iterator.hasNext()) {
                        // Entries with both indicatorDisplay and functionDisplay equal to 0 are
                        // removed in place through the iterator.
                        NewPriceBean.DataBean.VipPrincingPackageInfoListBean packageInfo = iterator.next();
                        // 如果满足同时等于0的条件，移除当前元素
                        if (packageInfo.getIndicatorDisplay() == 0 && packageInfo.getFunctionDisplay() == 0) {
                            iterator.remove();
                        }
                    }
                    // A group is dropped when none of its remaining entries has either display
                    // flag equal to 1, including when every entry was removed above.
                    List<Integer> functionDisplay = packageInfoList.stream()
                            .map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getIndicatorDisplay)
                            .collect(Collectors.toList());

                    List<Integer> indicatorDisplay = packageInfoList.stream()
                            .map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getFunctionDisplay)
                            .collect(Collectors.toList());

                    // 两个列表都不包含 1 时移除当前 DataBean
                    if (!functionDisplay.contains(1) && !indicatorDisplay.contains(1)) {
                        dataIterator.remove();
                    }
                }


                // When no groups remain, the panel and its title are hidden. Otherwise the title
                // is shown and the panel follows the label's expand state.
                if (msg.getData() == null || msg.getData().size() == 0){
                    priceAllView.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                }else {
                    titleView.setVisibility(View.VISIBLE);
                    if (priceText.getText().toString().trim().equals("详细特权")){
                        priceAllView.setVisibility(View.GONE);
                    }
                    else {
                        priceAllView.setVisibility(View.VISIBLE);
                    }
                }

                // A new adapter is built on each call, holding the filtered list.
                priceRecycler = findViewById(R.id.price_recyc);
                PriceDetailAdapter priceDetailAdapter = new PriceDetailAdapter(msg.getData());
                priceRecycler.setLayoutManager(new LinearLayoutManager(NewSpecialActivity.this));
                priceRecycler.setAdapter(priceDetailAdapter);
                // Each entry is given its group's functionCode after the list is bound.
                for (int i = 0; i < msg.getData().size(); i++) {
                    for (int j = 0; j < msg.getData().get(i).getVipPrincingPackageInfoList().size(); j++) {
                        msg.getData().get(i).getVipPrincingPackageInfoList().get(j).setFunctionCode(msg.getData().get(i).getFunctionCode());
                    }
                }
            }
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
