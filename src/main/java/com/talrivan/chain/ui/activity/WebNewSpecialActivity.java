/*
 * Drives a package purchase screen. initViews binds the widgets and wires every listener through
 * bindViews. initEvents then shapes the header from the launching "type" extra and loads the
 * service list, and it relies on bindViews having run first because it uses topTitle, priceNumEdit
 * and the other bound fields. Picking a service or package resets the shared selection fields
 * (packageId, durationType, bounds, priceList) and both quantity fields, then loadDetailConfig
 * refreshes the privilege list. Quantity edits go through the debounced checkHandler to
 * calculatePrice, and pickers started for a result report back through onActivityResult.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import com.tencent.qcloud.tuikit.tuichat.util.Utils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.PayModuleAdapter;
import app.adapter.ContactsPhoneAdapter;
import app.adapter.PriceDetailAdapter;
import app.adapter.VipPackageAdapter;
import app.adapter.VipDayAdapter;
import app.util.InputValidator;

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

public class WebNewSpecialActivity extends BaseActivity {
    /**
     * Lower bound for the duration field, copied from the selected package's versionDuration. The
     * minus button stops at it and the 201 check in checkHandler raises smaller values to it.
     */
    public int minDuration;
    public ConstraintLayout equityLayout;
    public TextView titleName;
    public ConstraintLayout localLayout;
    public TextView localName;
    /**
     * Name of the selected service, copied from getServiceName on load and on service click. The
     * area picker compares it with 政企互通 to choose between the single-area and the multi-area
     * screen.
     */
    public String serviceType;
    /**
     * Shows the total. It is written with Locale.US and "%,.2f", so 12345.6 reads "12,345.60".
     * Selections fill it from the package base price and calculatePrice fills it from the server
     * reply.
     */
    public TextView priceNum;
    public TextView valuePrice;
    /**
     * scrollAdapter lists the services, and dayAdapter lists the packages of whichever service is
     * selected. A service click replaces dayAdapter's data.
     */
    public VipPackageAdapter scrollAdapter;
    public VipDayAdapter dayAdapter;
    public RecyclerView scrollRecycler;
    public RecyclerView priceRecycler;
    /**
     * priceClick toggles priceAll, the expanded privilege list. Both are hidden when
     * loadDetailConfig finds nothing to show or the service is in ConstantUtil.PAY_GONE.
     */
    public View priceClick;
    public View priceAll;
    public TextView topTitle;
    /**
     * titleLayout and titleLayoutJ are shown alternately: titleLayoutJ for services in
     * ConstantUtil.PAY_GONE and titleLayout for all other services.
     */
    public ConstraintLayout titleLayout;
    public ConstraintLayout titleLayoutJ;
    public View titleView;
    /**
     * The label text doubles as the expand state. When it reads 详细特权 the list is treated as
     * collapsed and priceAll stays hidden, and several handlers check it before showing priceAll.
     */
    public TextView priceText;
    public ViewGroup topLayout;
    public ImageView priceDelIcon;
    public EditText priceNumEdit;
    public ImageView priceAddIcon;
    public ImageView yearDelIcon;
    public EditText yearEdit;
    public ImageView yearAddIcon;
    public TextView titleText;

    private void onReturnClick(View view) {
        // The return button reports RESULT_OK before finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    /**
     * Reads the launch extras, configures the header for the screen type and wires the service and
     * package lists. It then requests the service list, whose first service and first package
     * become the starting selection.
     */
    @Override
    public void initEvents() {
        ImageView topIma = (ImageView) findViewById(com.talrivan.chain.R.id.top_ima);
        ImageView rightImgs = (ImageView) findViewById(com.talrivan.chain.R.id.right_imgs);
        TextView subtitleText = (TextView) findViewById(com.talrivan.chain.R.id.title);
        TextView morePhoneText = (TextView) findViewById(com.talrivan.chain.R.id.more_phone);
        ConstraintLayout phoneLayout = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.phone_layout);
        ConstraintLayout topList = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.top_list);
        TextView peopleText = (TextView) findViewById(com.talrivan.chain.R.id.people);
        RecyclerView peopleRecycler = (RecyclerView) findViewById(com.talrivan.chain.R.id.people_recyc);
        // Stores the launching type in a static field of ConstantUtil, so code outside this
        // activity can read it after launch.
        ConstantUtil.PAY_STAFF = getIntent().getStringExtra("type");
        ConstraintLayout leftLayout = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.left_layout);
        TextView leftText = (TextView) findViewById(com.talrivan.chain.R.id.left_text);
        TextView centerText = (TextView) findViewById(com.talrivan.chain.R.id.center_text);
        TextView rightText = (TextView) findViewById(com.talrivan.chain.R.id.right_text);
        String stringExtra = getIntent().getStringExtra("type");
        // A switch on a String throws NullPointerException for null, so the launching intent must
        // carry a "type" extra. Types not listed fall to default and keep the inflated layout.
        switch (stringExtra) {
            case "entRisk": {
                morePhoneText.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                // topToTop = 0 is ConstraintLayout's PARENT_ID, so the list is pinned to the
                // parent's top with a 95 dp margin converted to pixels by Utils.dip2px.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topList.getLayoutParams();
                layoutParams.topToTop = 0;
                layoutParams.topMargin = Utils.dip2px(this, 95.0f);
                topList.setLayoutParams(layoutParams);
                topIma.setVisibility(View.VISIBLE);
                rightImgs.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText("一键查询企业信息、企业风险、超链图谱");
                leftLayout.setVisibility(View.VISIBLE);
                // The "number" extra must hold at least three comma-separated values. For example,
                // "3,5,7" gives the three risk labels the counts 3, 5 and 7, while fewer parts
                // make the array index fail.
                String[] strArrSplit = getIntent().getStringExtra("number").split(",");
                leftText.setText("司法风险 " + strArrSplit[0]);
                centerText.setText("经营风险 " + strArrSplit[1]);
                rightText.setText("关联风险 " + strArrSplit[2]);
                this.topTitle.setText("企业风险");
                break;
            }
            case "aICard": {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topList.getLayoutParams();
                layoutParams.topToTop = 0;
                layoutParams.topMargin = Utils.dip2px(this, 95.0f);
                topList.setLayoutParams(layoutParams);
                morePhoneText.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                topIma.setVisibility(View.VISIBLE);
                rightImgs.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                this.topTitle.setText("AI名片");
                subtitleText.setText("创建AI名片, 智能生成AI形象");
                break;
            }
            // Both types share one layout, and their header title comes from the "title" extra
            // instead of a fixed string.
            case "relation":
            case "currency": {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topList.getLayoutParams();
                layoutParams.topToTop = 0;
                layoutParams.topMargin = Utils.dip2px(this, 95.0f);
                topList.setLayoutParams(layoutParams);
                morePhoneText.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                topIma.setVisibility(View.VISIBLE);
                rightImgs.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText("一键查询企业信息、企业风险、超链图谱");
                this.topTitle.setText(getIntent().getStringExtra("title"));
                break;
            }
            case "toker": {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topList.getLayoutParams();
                layoutParams.topToTop = 0;
                layoutParams.topMargin = Utils.dip2px(this, 95.0f);
                topList.setLayoutParams(layoutParams);
                morePhoneText.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                topIma.setVisibility(View.VISIBLE);
                rightImgs.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText("一键智能匹配&下载客户清单");
                this.topTitle.setText("智能拓客");
                break;
            }
            // Builds a contact list from the serializable "contactsList" extra and keeps the phone
            // section visible, unlike the other cases.
            case "morePhone": {
                String contactsNum = getIntent().getStringExtra("contactsNum");
                String company = getIntent().getStringExtra("company");
                ArrayList contactsList = (ArrayList) getIntent().getSerializableExtra("contactsList");
                ContactsPhoneAdapter contactsPhoneAdapter = new ContactsPhoneAdapter(contactsList);
                peopleRecycler.setLayoutManager(new LinearLayoutManager(this));
                peopleRecycler.setAdapter(contactsPhoneAdapter);
                morePhoneText.setText(company + "-更多电话");
                // Html.fromHtml renders the font tag, so only the contact count is drawn in the
                // given red.
                peopleText.setText(Html.fromHtml("为您做到<font color='#EB5E5E'>" + contactsNum + "</font>位联系人"));
                this.topTitle.setText("更多电话");
                break;
            }
            default:
                break;
        }
        // Captured as final locals so that both the service click handler and the load callback
        // can switch between the payment views and the lxx layout.
        final View payWay = findViewById(com.talrivan.chain.R.id.pay_way);
        final View vipHuiyuan = findViewById(com.talrivan.chain.R.id.viphuiyuan);
        final View vipMore = findViewById(com.talrivan.chain.R.id.vipmore);
        final View lxxLayout = findViewById(com.talrivan.chain.R.id.lxx);
        final View priceNumLayout = findViewById(com.talrivan.chain.R.id.price_num_layout);
        // RxViewUtil wraps the click, and its handler opens a web page for chat.
        RxViewUtil.RxViewOnclick(findViewById(com.talrivan.chain.R.id.lxx_button), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Bundles user id, mobile and access token from shared preferences; a missing key
                // gives "". The other fields are empty strings.
                WebviewBean webviewBean = new WebviewBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""), ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.MOBILE, ""), "", ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ACCESS_TOKEN, ""), "", "");
                // The bean is turned into JSON with Gson, then into Base64 with NO_WRAP so no line
                // breaks enter the value.
                String webCode = Base64.encodeToString(new Gson().toJson(webviewBean).getBytes(), Base64.NO_WRAP);
                Bundle bundle = new Bundle();
                // Uri.encode escapes the Base64 characters +, / and =, so webCode survives as a
                // single query parameter.
                bundle.putString("url", ConstantUtil.LINGXIAOXI_H5 + "?chatId=" + ConstantUtil.customer + "&webCode=" + Uri.encode(webCode) + "&sourceType=1");
                // The page is opened through TUICore by the registered name WebViewActivity with
                // the URL in the bundle, not by an explicit Intent.
                TUICore.startActivity("WebViewActivity", bundle);
            }
        });
        this.scrollRecycler = (RecyclerView) findViewById(com.talrivan.chain.R.id.scrollwidget);
        RecyclerView dayList = (RecyclerView) findViewById(com.talrivan.chain.R.id.day_list);
        // The package list scrolls horizontally. The adapter is assigned to the field in the same
        // expression so the click handler below can read it.
        dayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dayList.setAdapter(this.dayAdapter = new VipDayAdapter());
        this.dayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Handles a tap on a package inside the current service.
                NewVipBean.DataBean.VipPrincingPackageInfoListBean bean = (NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(position);
                // Tapping the package that is already selected returns at once, so it causes
                // neither a reset nor a request.
                if (WebNewSpecialActivity.this.packageId.equals(bean.getId())) {
                    return;
                }
                WebNewSpecialActivity.this.packageId = bean.getId();
                WebNewSpecialActivity.this.durationType = bean.getVersionDurationType();
                // Clearing priceList drops add-on items chosen for the previous package, so
                // calculatePrice and the buy button send none for the new one.
                WebNewSpecialActivity.this.priceList.clear();
                WebNewSpecialActivity.this.dayAdapter.setSelectedIndex(position);
                WebNewSpecialActivity.this.dayAdapter.notifyDataSetChanged();
                WebNewSpecialActivity.this.minAcctCnt = bean.getBaseAcctCnt();
                WebNewSpecialActivity.this.valuePrice.setText("");
                // The ignore flags make the next debounced check skip its price request. The price
                // field below is filled from the package's base price instead.
                WebNewSpecialActivity.this.ignoreTextChange = true;
                WebNewSpecialActivity.this.priceNumEdit.setText("" + bean.getBaseAcctCnt());
                WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                WebNewSpecialActivity.this.minDuration = bean.getVersionDuration();
                WebNewSpecialActivity.this.ignoreYearChange = true;
                WebNewSpecialActivity.this.yearEdit.setText("" + bean.getVersionDuration());
                WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                // durationUnit becomes the duration followed by a unit character picked by
                // versionDurationType 1 to 7. For example, duration 12 with type 6 gives "12月".
                // Any other type leaves the previous durationUnit unchanged.
                int versionDurationType = bean.getVersionDurationType();
                if (versionDurationType == 1) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "秒";
                } else if (versionDurationType == 2) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "分";
                } else if (versionDurationType == 3) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "时";
                } else if (versionDurationType == 4) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "天";
                } else if (versionDurationType == 5) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "周";
                } else if (versionDurationType == 6) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "月";
                } else if (versionDurationType == 7) {
                    WebNewSpecialActivity.this.durationUnit = bean.getVersionDuration() + "年";
                }
                // basePrice is parsed as a double, so a non-numeric value throws
                // NumberFormatException.
                WebNewSpecialActivity.this.priceNum.setText(String.format(Locale.US, "%,.2f", Double.valueOf(Double.parseDouble(bean.getBasePrice()))));
                // Refreshes the header label and the privilege list for the new packageId.
                WebNewSpecialActivity.this.loadDetailConfig();
            }
        });
        this.scrollAdapter = new VipPackageAdapter();
        this.scrollRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.scrollRecycler.setAdapter(this.scrollAdapter);
        this.scrollAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Handles a tap on a service. The service's first package becomes the selection,
                // so the service needs at least one package.
                NewVipBean.DataBean dataBean = (NewVipBean.DataBean) WebNewSpecialActivity.this.scrollAdapter.getData().get(position);
                List<NewVipBean.DataBean.VipPrincingPackageInfoListBean> vipPrincingPackageInfoList = dataBean.getVipPrincingPackageInfoList();
                String serviceName = dataBean.getServiceName();
                // Selecting the service whose first package is already active returns early. This
                // compares package ids, not service positions.
                if (vipPrincingPackageInfoList.get(0).getId().equals(WebNewSpecialActivity.this.packageId)) {
                    return;
                }
                WebNewSpecialActivity.this.packageId = vipPrincingPackageInfoList.get(0).getId();
                WebNewSpecialActivity.this.durationType = vipPrincingPackageInfoList.get(0).getVersionDurationType();
                WebNewSpecialActivity.this.priceList.clear();
                WebNewSpecialActivity.this.scrollAdapter.setSelectedIndex(position);
                WebNewSpecialActivity.this.valuePrice.setText("");
                WebNewSpecialActivity.this.scrollAdapter.notifyDataSetChanged();
                WebNewSpecialActivity.this.minAcctCnt = vipPrincingPackageInfoList.get(0).getBaseAcctCnt();
                WebNewSpecialActivity.this.ignoreTextChange = true;
                WebNewSpecialActivity.this.priceNumEdit.setText("" + vipPrincingPackageInfoList.get(0).getBaseAcctCnt());
                WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                WebNewSpecialActivity.this.minDuration = vipPrincingPackageInfoList.get(0).getVersionDuration();
                WebNewSpecialActivity.this.ignoreYearChange = true;
                WebNewSpecialActivity.this.yearEdit.setText("" + vipPrincingPackageInfoList.get(0).getVersionDuration());
                WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                // The package row is refilled with this service's packages and its highlight is
                // reset to index 0, which matches the packageId chosen above.
                WebNewSpecialActivity.this.dayAdapter.setNewData(vipPrincingPackageInfoList);
                WebNewSpecialActivity.this.dayAdapter.setSelectedIndex(0);
                WebNewSpecialActivity.this.dayAdapter.notifyDataSetChanged();
                // packageName and serviceType both take the service name. loadDetailConfig may
                // shorten packageName later, but serviceType keeps the full name for the area
                // check.
                WebNewSpecialActivity.this.packageName = dataBean.getServiceName();
                WebNewSpecialActivity.this.serviceType = dataBean.getServiceName();
                int versionDurationType = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDurationType();
                if (versionDurationType == 1) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "秒";
                } else if (versionDurationType == 2) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "分";
                } else if (versionDurationType == 3) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "时";
                } else if (versionDurationType == 4) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "天";
                } else if (versionDurationType == 5) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "周";
                } else if (versionDurationType == 6) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "月";
                } else if (versionDurationType == 7) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "年";
                }
                // Shows the first package's base price without a server request, so the fields set
                // above do not trigger calculatePrice.
                if (!dataBean.getVipPrincingPackageInfoList().isEmpty()) {
                    WebNewSpecialActivity.this.priceNum.setText(String.format(Locale.US, "%,.2f", Double.valueOf(Double.parseDouble(dataBean.getVipPrincingPackageInfoList().get(0).getBasePrice()))));
                }
                WebNewSpecialActivity.this.loadDetailConfig();
                // Services named in ConstantUtil.PAY_GONE hide the payment, quantity and privilege
                // views and show the lxx layout with its chat button instead.
                if (ConstantUtil.PAY_GONE.contains(serviceName)) {
                    payWay.setVisibility(View.GONE);
                    vipHuiyuan.setVisibility(View.GONE);
                    vipMore.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceClick.setVisibility(View.GONE);
                    lxxLayout.setVisibility(View.VISIBLE);
                    priceNumLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleLayoutJ.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.titleLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleView.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceClick.setVisibility(View.GONE);
                    return;
                }
                // All other services restore the payment views. priceAll is shown again only when
                // the privilege label is not in its collapsed 详细特权 state.
                WebNewSpecialActivity.this.titleLayoutJ.setVisibility(View.GONE);
                WebNewSpecialActivity.this.titleLayout.setVisibility(View.VISIBLE);
                WebNewSpecialActivity.this.titleLayout.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                vipHuiyuan.setVisibility(View.VISIBLE);
                vipMore.setVisibility(View.VISIBLE);
                lxxLayout.setVisibility(View.GONE);
                priceNumLayout.setVisibility(View.VISIBLE);
                WebNewSpecialActivity.this.priceClick.setVisibility(View.VISIBLE);
                if (WebNewSpecialActivity.this.priceText.getText().toString().trim().equals("详细特权")) {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                } else {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.VISIBLE);
                }
            }
        });
        // Initial load of services and packages. The reply must hold at least one service with at
        // least one package, because index 0 is read at each level.
        HttpGetMessage.getInstance().NewVipBean(new ModelCallback<NewVipBean>() {
            @Override
            public void onSuccess(NewVipBean newVipBean) {
                // The first service and first package become the selection, the same way a service
                // click sets them.
                WebNewSpecialActivity.this.priceList.clear();
                WebNewSpecialActivity.this.dayAdapter.setNewData(newVipBean.getData().get(0).getVipPrincingPackageInfoList());
                WebNewSpecialActivity.this.durationType = newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDurationType();
                WebNewSpecialActivity.this.minAcctCnt = newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getBaseAcctCnt();
                WebNewSpecialActivity.this.ignoreTextChange = true;
                WebNewSpecialActivity.this.priceNumEdit.setText("" + newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getBaseAcctCnt());
                WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                WebNewSpecialActivity.this.packageId = newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getId();
                WebNewSpecialActivity.this.minDuration = newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDuration();
                WebNewSpecialActivity.this.ignoreYearChange = true;
                WebNewSpecialActivity.this.yearEdit.setText("" + newVipBean.getData().get(0).getVipPrincingPackageInfoList().get(0).getVersionDuration());
                WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.INVISIBLE);
                WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                WebNewSpecialActivity.this.dayAdapter.notifyDataSetChanged();
                // setDataList and setNewData both receive the service list. scrollAdapter's
                // selected index is not changed here, so its initial highlight is the adapter's
                // own default.
                WebNewSpecialActivity.this.scrollAdapter.setDataList(newVipBean.getData());
                WebNewSpecialActivity.this.scrollAdapter.setNewData(newVipBean.getData());
                WebNewSpecialActivity.this.scrollAdapter.notifyDataSetChanged();
                WebNewSpecialActivity webNewSpecialActivity = WebNewSpecialActivity.this;
                // packageName is read back from the adapter's first item, which is the first
                // service just set, and serviceType copies it.
                webNewSpecialActivity.packageName = ((NewVipBean.DataBean) webNewSpecialActivity.scrollAdapter.getData().get(0)).getServiceName();
                webNewSpecialActivity.serviceType = webNewSpecialActivity.packageName;
                int versionDurationType = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDurationType();
                if (versionDurationType == 1) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "秒";
                } else if (versionDurationType == 2) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "分";
                } else if (versionDurationType == 3) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "时";
                } else if (versionDurationType == 4) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "天";
                } else if (versionDurationType == 5) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "周";
                } else if (versionDurationType == 6) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "月";
                } else if (versionDurationType == 7) {
                    WebNewSpecialActivity.this.durationUnit = ((NewVipBean.DataBean.VipPrincingPackageInfoListBean) WebNewSpecialActivity.this.dayAdapter.getData().get(0)).getVersionDuration() + "年";
                }
                // Unlike the click handlers, the initial load requests a server price right away
                // instead of showing the base price.
                WebNewSpecialActivity.this.calculatePrice();
                WebNewSpecialActivity.this.loadDetailConfig();
                if (ConstantUtil.PAY_GONE.contains(newVipBean.getData().get(0).getServiceName())) {
                    payWay.setVisibility(View.GONE);
                    vipHuiyuan.setVisibility(View.GONE);
                    vipMore.setVisibility(View.GONE);
                    lxxLayout.setVisibility(View.VISIBLE);
                    priceNumLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleLayoutJ.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.titleLayout.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.titleView.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceClick.setVisibility(View.GONE);
                    return;
                }
                WebNewSpecialActivity.this.titleLayoutJ.setVisibility(View.GONE);
                WebNewSpecialActivity.this.titleLayout.setVisibility(View.VISIBLE);
                WebNewSpecialActivity.this.titleLayout.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.VISIBLE);
                vipHuiyuan.setVisibility(View.VISIBLE);
                vipMore.setVisibility(View.VISIBLE);
                lxxLayout.setVisibility(View.GONE);
                priceNumLayout.setVisibility(View.VISIBLE);
                WebNewSpecialActivity.this.priceClick.setVisibility(View.VISIBLE);
                if (WebNewSpecialActivity.this.priceText.getText().toString().trim().equals("详细特权")) {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                } else {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.VISIBLE);
                }
            }

            // Load errors and failures are ignored, so the lists stay empty and the default fields
            // stay in place.
            @Override
            public void onError(String str) {
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    @Override
    public void initViews() {
        // These views are bound before bindViews because bindViews passes topLayout to
        // intervalTop, and the later handlers toggle the title views.
        this.topLayout = (ViewGroup) findViewById(com.talrivan.chain.R.id.top_layout);
        this.titleLayout = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.title_layout);
        this.titleLayoutJ = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.title_layoutj);
        this.titleView = findViewById(com.talrivan.chain.R.id.title_view);
        this.priceRecycler = (RecyclerView) findViewById(com.talrivan.chain.R.id.price_recyc);
        bindViews();
    }

    /**
     * Click handler, by its View parameter, for adding the current selection to the shopping cart.
     */
    public void addShoppingCart(View view) {
        // An area is required only while the area row is visible. For example, with the row
        // visible and areaCode "" the request is not sent and a hint toast is shown.
        if (this.localLayout.getVisibility() != View.VISIBLE || !this.areaCode.equals("")) {
            // Sends packageId, areaCode, both quantity field texts as typed, the auto-renew flag
            // as 1 or 0, packageList and "1".
            HttpGetMessage.getInstance().addShoppingCart(new SelectPayBean(this.packageId, this.areaCode, this.priceNumEdit.getText().toString(), this.yearEdit.getText().toString(), this.autoRenew ? 1 : 0, this.packageList, "1"), new ModelCallback<PubBean<String>>() {
                @Override
                public void onError(String str) {
                    ToastUtil.toastLongMessage(str);
                }

                @Override
                public void onFailure(String str) {
                    ToastUtil.toastLongMessage(str);
                }

                @Override
                public void onSuccess(PubBean<String> pubBean) {
                    // The server's data string is shown as the toast text, then reloadData runs.
                    ToastUtil.toastLongMessage(pubBean.getData());
                    WebNewSpecialActivity.this.reloadData();
                }
            });
        } else {
            ToastUtil.toastLongMessage("请选择地区");
        }
    }

    /**
     * Request code 1001 makes onActivityResult call reloadData when the cart screen returns
     * RESULT_OK.
     */
    public void goToShoppingCart(View view) {
        startActivityForResult(new Intent(this, ShoppingCartActivity.class), 1001);
    }

    /**
     * Requests a server-computed total for the current package, both quantity fields and the
     * counted add-on items in priceList, then writes it to priceNum.
     */
    public void calculatePrice() {
        ArrayList arrayList = new ArrayList();
        // Only priceList entries whose number is neither "" nor "0" are sent. The buy button
        // applies the same rule.
        if (this.priceList.size() != 0) {
            for (int i = 0; i < this.priceList.size(); i++) {
                for (int j = 0; j < this.priceList.get(i).getVipPrincingPackageInfoList().size(); j++) {
                    if (!this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("") && !this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("0")) {
                        arrayList.add(new PayNumBean.ItemsBean(this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(), this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(), this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(), this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(), this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum()));
                    }
                }
            }
        }
        // Quantities go as the raw field texts, so the debounced check should have clamped them
        // first. The fourth argument is true here, while the buy button passes autoRenewFlag.
        PayNumBean payNumBean = new PayNumBean(this.packageId, this.priceNumEdit.getText().toString(), this.yearEdit.getText().toString(), true, arrayList, this.durationType);
        new PayNumBean(this.packageId, this.priceNumEdit.getText().toString(), this.yearEdit.getText().toString(), false, arrayList, this.durationType);
        // Errors and failures are toasted, and priceNum keeps its previous value.
        HttpGetMessage.getInstance().pricecalc(payNumBean, new ModelCallback<MsgBean>() {
            @Override
            public void onError(String str) {
                ToastUtil.toastShortMessage(str);
            }

            @Override
            public void onFailure(String str) {
                ToastUtil.toastShortMessage(str);
            }

            @Override
            public void onSuccess(MsgBean msgBean) {
                // Double.parseDouble throws on a missing or non-numeric price string. A valid
                // reply such as 1999 is shown as "1,999.00".
                double price = Double.parseDouble(msgBean.getData().getPrice());
                WebNewSpecialActivity.this.priceNum.setText(String.format(Locale.US, "%,.2f", Double.valueOf(price)));
            }
        });
    }

    /**
     * Updates the package label at once, then asynchronously fetches the privilege details for
     * packageId and rebuilds priceRecycler from them.
     */
    public void loadDetailConfig() {
        TextView textView = (TextView) findViewById(com.talrivan.chain.R.id.price_name);
        // Names longer than five characters are cut to five plus "...". For example, "ABCDEFG"
        // becomes "ABCDE...", and since the field itself is overwritten, a later call leaves
        // "ABCDE..." unchanged.
        if (this.packageName.length() > 5) {
            this.packageName = this.packageName.substring(0, 5) + "...";
        }
        // The label reads the shortened name, a space and durationUnit, for example "ABCDE...
        // 12月".
        textView.setText(this.packageName + " " + this.durationUnit);
        HttpGetMessage.getInstance().getdetailconfig(this.packageId, new ModelCallback<NewPriceBean>() {
            @Override
            public void onSuccess(NewPriceBean newPriceBean) {
                // Filters the reply in place. Entries flagged 0 for both indicator and function
                // display are removed first.
                Iterator<NewPriceBean.DataBean> it = newPriceBean.getData().iterator();
                while (it.hasNext()) {
                    List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> vipPrincingPackageInfoList = it.next().getVipPrincingPackageInfoList();
                    Iterator<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> it2 = vipPrincingPackageInfoList.iterator();
                    // Drop entries that show neither an indicator nor a function
                    while (it2.hasNext()) {
                        NewPriceBean.DataBean.VipPrincingPackageInfoListBean vipPrincingPackageInfoListBean = it2.next();
                        if (vipPrincingPackageInfoListBean.getIndicatorDisplay() == 0 && vipPrincingPackageInfoListBean.getFunctionDisplay() == 0) {
                            it2.remove();
                        }
                    }
                    // Collects the remaining entries' display flags.
                    List<Integer> list = vipPrincingPackageInfoList.stream().map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getIndicatorDisplay).collect(Collectors.toList());
                    List<Integer> list2 = vipPrincingPackageInfoList.stream().map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getFunctionDisplay).collect(Collectors.toList());
                    // A group is dropped unless at least one entry has indicatorDisplay or
                    // functionDisplay equal to 1. For example, a group whose entries carry only
                    // flags of 2 is removed, and so is a group left empty.
                    if (!list.contains(1) && !list2.contains(1)) {
                        it.remove();
                    }
                }
                // When no group survives, the expand toggle and the list are both hidden.
                // Otherwise the toggle shows and the list follows the label's collapsed or
                // expanded state.
                if (newPriceBean.getData().size() != 0) {
                    WebNewSpecialActivity.this.priceClick.setVisibility(View.VISIBLE);
                    if (WebNewSpecialActivity.this.priceText.getText().toString().trim().equals("详细特权")) {
                        WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                    } else {
                        WebNewSpecialActivity.this.priceAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                    WebNewSpecialActivity.this.priceClick.setVisibility(View.GONE);
                }
                PriceDetailAdapter priceDetailAdapter = new PriceDetailAdapter(newPriceBean.getData());
                WebNewSpecialActivity.this.priceRecycler.setLayoutManager(new LinearLayoutManager(WebNewSpecialActivity.this));
                WebNewSpecialActivity.this.priceRecycler.setAdapter(priceDetailAdapter);
                // Each entry takes its group's functionCode. calculatePrice and the buy button
                // send that per-entry code when the list comes back through priceList.
                for (int i = 0; i < newPriceBean.getData().size(); i++) {
                    for (int j = 0; j < newPriceBean.getData().get(i).getVipPrincingPackageInfoList().size(); j++) {
                        newPriceBean.getData().get(i).getVipPrincingPackageInfoList().get(j).setFunctionCode(newPriceBean.getData().get(i).getFunctionCode());
                    }
                }
            }

            // Detail errors leave the previous list and visibility unchanged.
            @Override
            public void onError(String str) {
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    /**
     * Handles results from the area pickers (202, 203), request 204, the privilege editor (205)
     * and the cart (1001). Only RESULT_OK results are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Single-area picker: code and name come back as plain strings, and a null intent leaves
        // the area unchanged.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            if (intent != null) {
                this.areaCode = intent.getStringExtra("code");
                String stringExtra = intent.getStringExtra("name");
                this.localName.setText(stringExtra);
            }
        } else if (requestCode == 203 && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("code");
                ArrayList<String> stringArrayListExtra2 = intent.getStringArrayListExtra("name");
                // Multi-area picker: the size of the name list decides the case. One name sets
                // that code, none clears areaCode and restores the prompt text, and more than one
                // joins all codes.
                if (stringArrayListExtra2 != null && stringArrayListExtra2.size() == 1) {
                    this.areaCode = stringArrayListExtra.get(0);
                    this.localName.setText(stringArrayListExtra2.get(0));
                } else if (stringArrayListExtra2 != null && stringArrayListExtra2.size() == 0) {
                    this.areaCode = "";
                    this.localName.setText("请选择地区");
                } else if (stringArrayListExtra2 != null && stringArrayListExtra2.size() > 1) {
                    // For example, codes ["11","12"] become areaCode "11,12" and the label counts
                    // 2 areas.
                    this.areaCode = String.join(",", stringArrayListExtra);
                    this.localName.setText("已选了" + stringArrayListExtra2.size() + "个地区");
                }
            }
            // Runs for every RESULT_OK from 203, including a null intent, so the price is always
            // requested again.
            calculatePrice();
        } else if (requestCode == 204 && resultCode == RESULT_OK) {
            calculatePrice();
        } else if (requestCode == 205 && resultCode == RESULT_OK) {
            // The editor returns the whole priceList as a serializable "price" extra.
            ArrayList arrayList = (ArrayList) intent.getSerializableExtra("price");
            try {
                // Serializing and reading back builds a new object graph, so priceList shares no
                // objects with the returned extra. Either checked exception is rethrown unchecked.
                this.priceList = deepCopyList(arrayList);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            calculatePrice();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            reloadData();
        }
    }

    /**
     * Back reports RESULT_OK like the return button, and also deletes the "topJson" shared
     * preference before the default back handling.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        ShareUtils.deleShare(this, "topJson");
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return com.talrivan.chain.R.layout.activity_web_special_new;
    }

    /**
     * Returns true as soon as any entry in any group has functionDisplay equal to 1. An empty
     * list, or one with no such entry, returns false.
     */
    public static boolean checkForAgeOne(List<NewPriceBean.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getVipPrincingPackageInfoList().size(); j++) {
                if (list.get(i).getVipPrincingPackageInfoList().get(j).getFunctionDisplay() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deep-copies a list by Java serialization: it writes the list to a byte array and reads a new
     * list back from it.
     */
    public static <T> List<T> deepCopyList(List<T> list) throws ClassNotFoundException, IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // The list and every object it reaches must be Serializable, or writeObject throws
        // NotSerializableException, which is an IOException.
        objectOutputStream.writeObject(list);
        objectOutputStream.close();
        // Reading back from the same bytes gives new element objects, so changes to the copy do
        // not reach the original.
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        List<T> list2 = (List) objectInputStream.readObject();
        objectInputStream.close();
        return list2;
    }

    /**
     * Binds the quantity, price, payment and picker widgets, then attaches every click and text
     * listener. initViews calls it after binding topLayout and the title views.
     */
    public final void bindViews() {
        this.priceDelIcon = (ImageView) findViewById(com.talrivan.chain.R.id.icon_del);
        this.priceNumEdit = (EditText) findViewById(com.talrivan.chain.R.id.num_edit_price);
        this.priceAddIcon = (ImageView) findViewById(com.talrivan.chain.R.id.icon_add);
        this.yearDelIcon = (ImageView) findViewById(com.talrivan.chain.R.id.year_del);
        this.yearEdit = (EditText) findViewById(com.talrivan.chain.R.id.year_edit_price);
        this.yearAddIcon = (ImageView) findViewById(com.talrivan.chain.R.id.year_add);
        this.titleText = (TextView) findViewById(com.talrivan.chain.R.id.title);
        // InputValidator restricts what the user can type into both quantity fields.
        InputValidator.applyInputFilters(this.priceNumEdit);
        InputValidator.applyInputFilters(this.yearEdit);
        // Offset 1 assumes the layout gives each field at least one character of starting text.
        this.priceNumEdit.setSelection(1);
        this.yearEdit.setSelection(1);
        this.equityLayout = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.equity);
        this.titleName = (TextView) findViewById(com.talrivan.chain.R.id.title_name);
        this.localLayout = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.local_layout);
        this.localName = (TextView) findViewById(com.talrivan.chain.R.id.local_name);
        this.priceNum = (TextView) findViewById(com.talrivan.chain.R.id.price_num);
        this.valuePrice = (TextView) findViewById(com.talrivan.chain.R.id.value_price);
        Button button = (Button) findViewById(com.talrivan.chain.R.id.buy);
        this.topTitle = (TextView) findViewById(com.talrivan.chain.R.id.top_title);
        // intervalTop is applied to topLayout, which must already be bound by initViews.
        intervalTop(this.topLayout);
        findViewById(com.talrivan.chain.R.id.top_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebNewSpecialActivity.this.onReturnClick(view);
            }
        });
        this.priceText = (TextView) findViewById(com.talrivan.chain.R.id.price_text);
        final ImageView priceIcon = (ImageView) findViewById(com.talrivan.chain.R.id.price_icon);
        this.priceClick = findViewById(com.talrivan.chain.R.id.price_click);
        this.priceAll = findViewById(com.talrivan.chain.R.id.price_all);
        this.priceClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles by the label text. 收起 collapses, showing 详细特权 and the down arrow, and
                // any other text expands and switches to 收起.
                if (WebNewSpecialActivity.this.priceText.getText().toString().equals("收起")) {
                    WebNewSpecialActivity.this.priceText.setText("详细特权");
                    priceIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.price_down));
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.GONE);
                } else {
                    WebNewSpecialActivity.this.priceAll.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.priceText.setText("收起");
                    priceIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.price_up));
                }
            }
        });
        // Payment choices start as two modules, the first one selected. The corporate module is
        // held aside and added only when more options are shown.
        final PayModuleAdapter payModuleAdapter = new PayModuleAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(com.talrivan.chain.R.id.recycler_bottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(payModuleAdapter);
        PayModulBean alipayModule = new PayModulBean("支付宝支付", true, com.talrivan.chain.R.drawable.icon_zfb);
        PayModulBean wechatModule = new PayModulBean("微信支付", false, com.talrivan.chain.R.drawable.icon_wxi);
        final PayModulBean corporateModule = new PayModulBean("对公支付", false, com.talrivan.chain.R.drawable.dgzf);
        final ArrayList<PayModulBean> payModules = new ArrayList<>();
        payModules.add(alipayModule);
        payModules.add(wechatModule);
        final TextView moreText = (TextView) findViewById(com.talrivan.chain.R.id.more);
        final ImageView moreIcon = (ImageView) findViewById(com.talrivan.chain.R.id.more_icon);
        final ConstraintLayout moreClick = (ConstraintLayout) findViewById(com.talrivan.chain.R.id.more_click);
        // With two modules, the corporate one is appended and the toggle itself is hidden. With
        // three, the list is cut back to two.
        moreClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payModules.size() == 2) {
                    payModules.add(corporateModule);
                    moreText.setText("收起");
                    moreIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.up_icon));
                    payModuleAdapter.setNewData(payModules);
                    payModuleAdapter.notifyDataSetChanged();
                    moreClick.setVisibility(View.GONE);
                    return;
                }
                moreText.setText("更多支付方式");
                moreIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.down_icon));
                payModuleAdapter.setNewData(payModules);
                // If the corporate module was the selected one, the selection moves to the first
                // module before removal, so one module stays selected.
                if (((PayModulBean) payModuleAdapter.getData().get(2)).isClick()) {
                    ((PayModulBean) payModuleAdapter.getData().get(2)).setClick(false);
                    ((PayModulBean) payModuleAdapter.getData().get(0)).setClick(true);
                }
                payModules.remove(corporateModule);
                payModuleAdapter.notifyDataSetChanged();
            }
        });
        payModuleAdapter.setNewData(payModules);
        payModuleAdapter.notifyDataSetChanged();
        // Single-choice selection: every module in payModules is cleared, then the tapped one is
        // set.
        payModuleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PayModulBean payModulBean = (PayModulBean) adapter.getData().get(position);
                // Clearing runs over payModules, which holds the same module objects the adapter
                // shows after setNewData.
                for (PayModulBean module : payModules) {
                    module.setClick(false);
                }
                payModulBean.setClick(true);
                payModuleAdapter.notifyDataSetChanged();
            }
        });
        // Buy button. It sends the same package, quantity and item data as calculatePrice and
        // opens the order screen with the returned order id.
        RxViewUtil.RxViewOnclick(button, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // autoRenew is converted to 1 or 0, the same flag addShoppingCart sends.
                int autoRenewFlag = WebNewSpecialActivity.this.autoRenew ? 1 : 0;
                ArrayList arrayList = new ArrayList();
                if (WebNewSpecialActivity.this.priceList.size() != 0) {
                    for (int i = 0; i < WebNewSpecialActivity.this.priceList.size(); i++) {
                        // Items without a number or with "0" are skipped
                        for (int j = 0; j < WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().size(); j++) {
                            if (!WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("") && !WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("0")) {
                                arrayList.add(new PayNumBean.ItemsBean(WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(), WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(), WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(), WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(), WebNewSpecialActivity.this.priceList.get(i).getVipPrincingPackageInfoList().get(j).getNum()));
                            }
                        }
                    }
                }
                PayNumBean payNumBean = new PayNumBean(WebNewSpecialActivity.this.packageId, WebNewSpecialActivity.this.priceNumEdit.getText().toString(), WebNewSpecialActivity.this.yearEdit.getText().toString(), autoRenewFlag, arrayList, WebNewSpecialActivity.this.durationType);
                HttpGetMessage.getInstance().buynow(payNumBean, new ModelCallback<PayBean>() {
                    @Override
                    public void onSuccess(PayBean payBean) {
                        // The title of the selected module is passed as "type". If none is
                        // selected the type is "", and if several were, the last one wins.
                        List payModuleList = payModuleAdapter.getData();
                        String payTitle = "";
                        for (int i = 0; i < payModuleList.size(); i++) {
                            if (((PayModulBean) payModuleList.get(i)).isClick()) {
                                payTitle = ((PayModulBean) payModuleList.get(i)).getTitle();
                            }
                        }
                        Intent intent = new Intent(WebNewSpecialActivity.this, OrderActivity.class);
                        intent.putExtra("orderid", payBean.getData().getOrderId());
                        intent.putExtra("type", payTitle);
                        WebNewSpecialActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onError(String str) {
                        ToastUtil.toastShortMessage(str);
                    }

                    @Override
                    public void onFailure(String str) {
                        ToastUtil.toastShortMessage(str);
                    }
                });
            }
        });
        // The area row opens a picker for a result. Its reply fills areaCode and localName in
        // onActivityResult.
        RxViewUtil.RxViewOnclick(this.localLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // serviceType must be set before this row is tapped. The 政企互通 service uses the
                // single-area picker (202).
                if (WebNewSpecialActivity.this.serviceType.equals("政企互通")) {
                    WebNewSpecialActivity.this.startActivityForResult(new Intent(WebNewSpecialActivity.this, AllAreaActivity.class), 202);
                } else {
                    // Other services use the multi-area picker (203), which gets the current
                    // comma-joined codes as "click" so it can preselect them.
                    Intent intent = new Intent(WebNewSpecialActivity.this, MoreAreaActivity.class);
                    intent.putExtra("click", WebNewSpecialActivity.this.areaCode);
                    WebNewSpecialActivity.this.startActivityForResult(intent, 203);
                }
            }
        });
        this.priceAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plus button stops at maxAcctCnt. Its setText triggers the debounced check,
                // which requests the new price.
                if (WebNewSpecialActivity.this.priceNumEdit.getText().toString().equals("")) {
                    return;
                }
                // Integer.parseInt reads the field text. The InputValidator filters are relied on
                // to keep it a valid integer.
                int count = Integer.parseInt(WebNewSpecialActivity.this.priceNumEdit.getText().toString());
                WebNewSpecialActivity webNewSpecialActivity = WebNewSpecialActivity.this;
                if (count >= webNewSpecialActivity.maxAcctCnt) {
                    return;
                }
                webNewSpecialActivity.priceNumEdit.setText(String.valueOf(count + 1));
                WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
            }
        });
        // Each change restarts an 800 ms delay, so a burst of keystrokes leads to one check. For
        // example, typing "1", "2", "0" within 800 ms runs a single check on "120".
        this.priceNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // removeCallbacks drops a pending check before postDelayed queues a new one, so
                // only one priceCheckTask is ever waiting.
                WebNewSpecialActivity.this.checkHandler.removeCallbacks(WebNewSpecialActivity.this.priceCheckTask);
                WebNewSpecialActivity.this.checkHandler.postDelayed(WebNewSpecialActivity.this.priceCheckTask, 800L);
            }
        });
        // The minus button stops at minAcctCnt. Like the plus button, its setText goes through the
        // debounced check.
        this.priceDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WebNewSpecialActivity.this.priceNumEdit.getText().toString().equals("")) {
                    return;
                }
                int count = Integer.parseInt(WebNewSpecialActivity.this.priceNumEdit.getText().toString());
                WebNewSpecialActivity webNewSpecialActivity = WebNewSpecialActivity.this;
                if (count <= webNewSpecialActivity.minAcctCnt) {
                    return;
                }
                webNewSpecialActivity.priceNumEdit.setText(String.valueOf(count - 1));
                WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
            }
        });
        // The plus button for the duration stops at maxDuration, and its setText triggers the
        // debounced year check.
        this.yearAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WebNewSpecialActivity.this.yearEdit.getText().toString().equals("")) {
                    return;
                }
                int count = Integer.parseInt(WebNewSpecialActivity.this.yearEdit.getText().toString());
                WebNewSpecialActivity webNewSpecialActivity = WebNewSpecialActivity.this;
                if (count >= webNewSpecialActivity.maxDuration) {
                    return;
                }
                webNewSpecialActivity.yearEdit.setText(String.valueOf(count + 1));
                WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
            }
        });
        // Same 800 ms debounce as the account field, but with yearCheckTask, so the two fields
        // never cancel each other's pending check.
        this.yearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                WebNewSpecialActivity.this.checkHandler.removeCallbacks(WebNewSpecialActivity.this.yearCheckTask);
                WebNewSpecialActivity.this.checkHandler.postDelayed(WebNewSpecialActivity.this.yearCheckTask, 800L);
            }
        });
        // The minus button for the duration stops at minDuration.
        this.yearDelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WebNewSpecialActivity.this.yearEdit.getText().toString().equals("")) {
                    return;
                }
                int count = Integer.parseInt(WebNewSpecialActivity.this.yearEdit.getText().toString());
                WebNewSpecialActivity webNewSpecialActivity = WebNewSpecialActivity.this;
                if (count <= webNewSpecialActivity.minDuration) {
                    return;
                }
                webNewSpecialActivity.yearEdit.setText(String.valueOf(count - 1));
                WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
            }
        });
        // Opens the privilege editor with the current priceList and packageId. Its result replaces
        // priceList in onActivityResult (205).
        RxViewUtil.RxViewOnclick(this.equityLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(WebNewSpecialActivity.this, NewSpecialValueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("price", (Serializable) WebNewSpecialActivity.this.priceList);
                bundle.putString("id", WebNewSpecialActivity.this.packageId);
                intent.putExtras(bundle);
                WebNewSpecialActivity.this.startActivityForResult(intent, 205);
            }
        });
    }

    public final void reloadData() {
    }

    /**
     * Set right before the code itself rewrites priceNumEdit. The next message-200 check then
     * clears it and skips calculatePrice instead of requesting a price.
     */
    public boolean ignoreTextChange = false;
    /**
     * Counterpart of ignoreTextChange for yearEdit and message 201.
     */
    public boolean ignoreYearChange = false;
    /**
     * Add-on privilege items chosen in the editor. Only entries whose num is neither "" nor "0"
     * are sent to the server, and each selection change clears the list.
     */
    public List<NewPriceBean.DataBean> priceList = new ArrayList<>();
    /**
     * Area code or comma-joined codes, "" when none is chosen. addShoppingCart refuses an empty
     * value while the area row is visible.
     */
    public String areaCode = "";
    /**
     * Runs on the main looper after the debounce delay and hands the account check to checkHandler
     * as message 200.
     */
    public Runnable priceCheckTask = new Runnable() {
        @Override
        public void run() {
            WebNewSpecialActivity.this.checkHandler.sendEmptyMessage(200);
        }
    };
    /**
     * Same for the duration field, as message 201.
     */
    public Runnable yearCheckTask = new Runnable() {
        @Override
        public void run() {
            WebNewSpecialActivity.this.checkHandler.sendEmptyMessage(201);
        }
    };
    // Clamps the edited account count (200) or duration (201) to its bounds, updates the +/- icons and recalculates the price
    public Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Account path. An empty field becomes "1", then the value is clamped to the range
            // minAcctCnt to maxAcctCnt.
            if (200 == message.what) {
                // An empty field is filled before the parse below, so Double.parseDouble never
                // sees "".
                if (WebNewSpecialActivity.this.priceNumEdit.getText().toString().equals("")) {
                    WebNewSpecialActivity.this.ignoreTextChange = true;
                    WebNewSpecialActivity.this.priceNumEdit.setText("1");
                    WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                }
                // For example, with bounds 5 and 99, "150" becomes "99" and "1" becomes "5". Each
                // rewrite sets the ignore flag and, through the watcher, queues one more check.
                if (Double.parseDouble(WebNewSpecialActivity.this.priceNumEdit.getText().toString()) > WebNewSpecialActivity.this.maxAcctCnt) {
                    WebNewSpecialActivity.this.ignoreTextChange = true;
                    WebNewSpecialActivity.this.priceNumEdit.setText("" + WebNewSpecialActivity.this.maxAcctCnt);
                    WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                } else if (Double.parseDouble(WebNewSpecialActivity.this.priceNumEdit.getText().toString()) < WebNewSpecialActivity.this.minAcctCnt) {
                    WebNewSpecialActivity.this.ignoreTextChange = true;
                    WebNewSpecialActivity.this.priceNumEdit.setText("" + WebNewSpecialActivity.this.minAcctCnt);
                    WebNewSpecialActivity.this.priceNumEdit.setSelection(WebNewSpecialActivity.this.priceNumEdit.getText().length());
                }
                double count = Double.parseDouble(WebNewSpecialActivity.this.priceNumEdit.getText().toString());
                if (Double.parseDouble(WebNewSpecialActivity.this.priceNumEdit.getText().toString()) < WebNewSpecialActivity.this.maxAcctCnt) {
                    WebNewSpecialActivity.this.priceAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                }
                // Icons follow the clamped value. At or below the minimum the minus button is
                // hidden; otherwise, at or above the maximum the plus button is hidden; otherwise
                // both show. If the bounds are equal, only the minimum rule applies.
                if (count <= WebNewSpecialActivity.this.minAcctCnt) {
                    WebNewSpecialActivity.this.priceAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                    WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.INVISIBLE);
                    WebNewSpecialActivity.this.priceAddIcon.setVisibility(View.VISIBLE);
                } else if (count >= WebNewSpecialActivity.this.maxAcctCnt) {
                    WebNewSpecialActivity.this.priceDelIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_del));
                    WebNewSpecialActivity.this.priceAddIcon.setVisibility(View.INVISIBLE);
                    WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.VISIBLE);
                } else {
                    WebNewSpecialActivity.this.priceDelIcon.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.priceAddIcon.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.priceDelIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_del));
                    WebNewSpecialActivity.this.priceAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                }
            } else if (201 == message.what) {
                // Duration path, same steps as the account path with minDuration and maxDuration.
                if (WebNewSpecialActivity.this.yearEdit.getText().toString().equals("")) {
                    WebNewSpecialActivity.this.ignoreYearChange = true;
                    WebNewSpecialActivity.this.yearEdit.setText("1");
                    WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                }
                // For example, with minDuration 12 and maxDuration 99, "3" becomes "12" and the
                // check queued by that rewrite then requests the price.
                if (Double.parseDouble(WebNewSpecialActivity.this.yearEdit.getText().toString()) > WebNewSpecialActivity.this.maxDuration) {
                    WebNewSpecialActivity.this.ignoreYearChange = true;
                    WebNewSpecialActivity.this.yearEdit.setText("" + WebNewSpecialActivity.this.maxDuration);
                    WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                } else if (Double.parseDouble(WebNewSpecialActivity.this.yearEdit.getText().toString()) < WebNewSpecialActivity.this.minDuration) {
                    WebNewSpecialActivity.this.ignoreYearChange = true;
                    WebNewSpecialActivity.this.yearEdit.setText("" + WebNewSpecialActivity.this.minDuration);
                    WebNewSpecialActivity.this.yearEdit.setSelection(WebNewSpecialActivity.this.yearEdit.getText().length());
                }
                double duration = Double.parseDouble(WebNewSpecialActivity.this.yearEdit.getText().toString());
                if (Double.parseDouble(WebNewSpecialActivity.this.yearEdit.getText().toString()) < WebNewSpecialActivity.this.maxDuration) {
                    WebNewSpecialActivity.this.yearAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                }
                if (duration <= WebNewSpecialActivity.this.minDuration) {
                    WebNewSpecialActivity.this.yearAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                    WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.INVISIBLE);
                    WebNewSpecialActivity.this.yearAddIcon.setVisibility(View.VISIBLE);
                } else if (duration >= WebNewSpecialActivity.this.maxDuration) {
                    WebNewSpecialActivity.this.yearDelIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_del));
                    WebNewSpecialActivity.this.yearAddIcon.setVisibility(View.INVISIBLE);
                    WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.VISIBLE);
                } else {
                    WebNewSpecialActivity.this.yearAddIcon.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.yearDelIcon.setVisibility(View.VISIBLE);
                    WebNewSpecialActivity.this.yearDelIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_del));
                    WebNewSpecialActivity.this.yearAddIcon.setImageDrawable(WebNewSpecialActivity.this.getResources().getDrawable(com.talrivan.chain.R.drawable.icon_adds));
                }
            }
            // Decides whether to request a price. A check whose flag is set clears it and returns
            // without calculatePrice; the check queued by that rewrite finds the flag cleared and
            // requests the price. For example, "150" makes the first check write "99" quietly, and
            // the follow-up check sends the price request.
            if (200 == message.what && WebNewSpecialActivity.this.ignoreTextChange) {
                WebNewSpecialActivity.this.ignoreTextChange = false;
            } else {
                if (201 == message.what && WebNewSpecialActivity.this.ignoreYearChange) {
                    WebNewSpecialActivity.this.ignoreYearChange = false;
                    return;
                }
                WebNewSpecialActivity.this.calculatePrice();
            }
        }
    };
    /**
     * Upper bound for the account field, used by the plus button and the 200 check.
     */
    public int maxAcctCnt = 99;
    /**
     * Upper bound for the duration field, used by the plus button and the 201 check.
     */
    public int maxDuration = 99;
    /**
     * Lower bound for the account field, replaced by the selected package's baseAcctCnt.
     */
    public int minAcctCnt = 1;
    /**
     * Sent as 1 or 0 by the cart and buy requests.
     */
    public boolean autoRenew = true;
    /**
     * Passed unchanged into the cart request.
     */
    public ArrayList<SelectPayBean.PackageListBean> packageList = new ArrayList<>();
    /**
     * Id of the selected package. "" until the first load, and the click handlers compare against
     * it to skip re-selecting the same package.
     */
    public String packageId = "";
    public String packageName = "";
    /**
     * Duration text with its unit character, for example "12月", shown after packageName in the
     * header label.
     */
    public String durationUnit = "";
    /**
     * versionDurationType of the selected package, sent with every price and buy request.
     */
    public int durationType = 0;
}
