/*
 * Runs a membership purchase screen with a personal tab and a firm tab, each showing plans, a
 * payment-method choice and pay buttons. initEvents wires the controls and chains two requests:
 * member status sets the button wording and tips, then the plan list fills both plan lists,
 * preselects recommended items and writes the prices. A pay press runs identity checks (tenant
 * type, certification, admin role) before purchase turns the selected item into an order through
 * createOrder2, which hands off to WeChat or to the Alipay SDK on a worker thread. One handler
 * receives both the debounced seat-count refresh (what 200) and the Alipay result (what 201).
 * Tenant dialogs let a user move to a firm tenant, after which switchFirm rewrites the stored
 * profile and reloads the page.
 */
package com.talrivan.chain.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.AdminByTenantidBean;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.CreateOrderBean;
import com.tencent.qcloud.tuicore.bean.IsPvipBean;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.bean.MemberTipBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PayResult;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.bean.VipIndentBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.FirmAdapter;
import app.adapter.MemberPayAdapter2;
import app.util.InputValidator;
import app.wxshare.WxShareHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 会员购买页面，包含个人会员与单位会员两部分
 */
public class MmemberActivity extends BaseActivity {
    /**
     * Suffix of the personal pay-button text. Both member-status handlers set it to one of two
     * wordings, and every personal title write joins buttonText, " ¥", the selected price and this
     * suffix, for example "支付 ¥199 续费VIP".
     */
    public String vipSuffix = " 成为VIP";
    /**
     * Leading word of the personal pay-button text, set together with vipSuffix from the member
     * status. A new value shows only when a personal title is next written, that is, after the
     * plan list loads or when an item is clicked.
     */
    public String buttonText = "支付";

    /**
     * View references bound once in initComponent. firmLeftCard and firmCardLayout are looked up
     * with the same id, so they are one card: the card whose click returns to the personal tab and
     * the card that showFirmTip re-anchors.
     */
    public ConstraintLayout rightCard, leftCard, firmLeftCard, firmCardLayout;
    public ViewGroup topTitleBar;
    public TextView privacyLink,firmPrivacyLink,titleText,firmTitle,nameText,firmNameText,peopleName,leftTitle,rightTitle,
            topTitle,firmTimeText,bottomTitle,payTitle,firmPayTitle,firmNameView,firmPeopleName,otherPrice,totalPrice,
    bottomPayTitle,firmBottomPayTitle,firmBottomTitle;
    /**
     * toBottom and firmToBottom are the controls that scroll their page down to the VIP image;
     * titleLine and firmTitleLine are only made visible by the tip methods.
     */
    public View toBottom,titleLine,firmToBottom,firmTitleLine;
    public ImageView topReturnIcon,firmLogo,menImage,vipLogo,firmVipLogo,addIcon,deleteIcon,vipImage,wxCheckIcon,alipayCheckIcon,
            firmWxCheckIcon,firmAlipayCheckIcon,firmMenImage,firmVipImage;
    /**
     * Firm seat count. Its text is the only store of the count: the add and delete icons, the
     * debounced handler, the firm item click and purchase all parse it back from the text.
     */
    public EditText numEdit;
    public RecyclerView payRecycler,firmPayRecycler;

    public ConstraintLayout  payButtonLayout,alipayLayout,wxLayout,privilegeLayout,firmAlipayLayout,firmWxLayout,firmPayButtonLayout;
    public ConstraintLayout bottomLayout,firmBottomLayout;
    public ViewFlipper marqueeFlipper,firmMarqueeFlipper;
    public ShapeableImageView logoImage;
    public NestedScrollView scrollView,firmScroll;
    /**
     * 支付方式：1 为微信，2 为支付宝
     */
    public int personalPayType = 2;
    /**
     * Firm payment method, using the same 1/2 coding as personalPayType. The two firm payment
     * layouts set it, and purchase passes it to createOrder2 for firm orders.
     */
    public int firmPayType = 2;
    /**
     * Personal plan taken from the plan-list response. The isclick flag on its goods items is the
     * selection state: the adapter draws it and purchase orders every item whose flag is set.
     */
    public MemberPayBean.DataBean personalMealData;
    /**
     * Adapter of the tenant-choice list. Each tenant-list load replaces it, and
     * confirmFirmSelection reads the selection from whichever adapter was assigned last.
     */
    public FirmAdapter firmAdapter;
    /**
     * 单位套餐单价
     */
    public String price;
    /**
     * Firm plan taken from the plan-list response. Its min and max account numbers bound the seat
     * count, and its selected goods item supplies price and the order fields.
     */
    public MemberPayBean.DataBean firmMealData;

    /**
     * Seat-count bounds, null until the plan list arrives. The handler returns early while either
     * is null; the add and delete icons compare against them directly, which unboxes them.
     */
    public Integer maxNum,minNum;
    /**
     * 个人套餐价格
     */
    public String selectedPrice;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mmember;
    }

    /**
     * Intent extras are ignored; everything the page shows comes from stored preferences and
     * network responses.
     */
    @Override
    public void handleIntent(Intent intent) {
    }


    @Override
    public void initViews() {
        initComponent();
    }


    /**
     * Binds every view reference used by the listeners and callbacks. It must run before
     * initEvents, because that method attaches listeners to these fields at once.
     */
    private void initComponent() {
        leftTitle=findViewById(R.id.left_title);
        rightTitle=findViewById(R.id.right_title);
        topTitleBar = findViewById(R.id.top_tit);
        topTitle = findViewById(R.id.top_title);
        topReturnIcon=findViewById(R.id.top_return);
        marqueeFlipper=findViewById(R.id.viewfli);
        toBottom=findViewById(R.id.to_bottom);
        vipImage = findViewById(R.id.vip_img6);
        scrollView=findViewById(R.id.people_scroll);
        logoImage=findViewById(R.id.logo);
        nameText=findViewById(R.id.name);
        peopleName = findViewById(R.id.people_name);
        payRecycler=findViewById(R.id.pay_recycler);
        payTitle=findViewById(R.id.pay_but_title);
        bottomPayTitle=findViewById(R.id.buttom_pay_but_title);
        alipayLayout=findViewById(R.id.zfb_layout);
        wxLayout=findViewById(R.id.wx_layout);
        alipayCheckIcon=findViewById(R.id.icon_payclick);
        wxCheckIcon=findViewById(R.id.icon_wxpayclick);
        payButtonLayout=findViewById(R.id.pay_button);
        bottomLayout=findViewById(R.id.buttom_layout);
        rightCard=findViewById(R.id.right_card);
        vipLogo = findViewById(R.id.viplogo);
        titleLine = findViewById(R.id.title_line);
        bottomTitle = findViewById(R.id.buttom_title);
        menImage = findViewById(R.id.men_image);
        leftCard=findViewById(R.id.left_card);
        titleText=findViewById(R.id.title);
        privacyLink=findViewById(R.id.show_private);
        firmLogo=findViewById(R.id.firm_logo);
        firmMarqueeFlipper=findViewById(R.id.firm_viewfli);
        firmPayRecycler=findViewById(R.id.firm_pay_recycler);
        firmPayTitle=findViewById(R.id.firm_pay_but_title);
        firmBottomPayTitle=findViewById(R.id.firm_pay_but_title_buttom);
        firmAlipayLayout=findViewById(R.id.firm_zfb_layout);
        firmWxLayout=findViewById(R.id.firm_wx_layout);
        firmVipImage=findViewById(R.id.firm_vip_img6);
        firmAlipayCheckIcon=findViewById(R.id.firm_icon_payclick);
        firmWxCheckIcon=findViewById(R.id.firm_icon_wxpayclick);
        firmToBottom=findViewById(R.id.firm_to_bottom);
        firmScroll=findViewById(R.id.firm_scroll);
        firmBottomLayout=findViewById(R.id.firm_buttom_layout_bottom);
        firmPayButtonLayout=findViewById(R.id.firm_pay_button);
        otherPrice=findViewById(R.id.other_price);
        numEdit=findViewById(R.id.num_edit);
        totalPrice=findViewById(R.id.total_price);
        // The DINPro font is loaded from assets only for the total-price text; createFromAsset
        // throws if the font file is absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/DINPro-Black.otf");
        totalPrice.setTypeface(typeface);
        deleteIcon=findViewById(R.id.icon_del);
        addIcon=findViewById(R.id.icon_add);
        firmNameView=findViewById(R.id.firm_name);
        firmPeopleName=findViewById(R.id.firm_people_name);
        firmNameText=findViewById(R.id.firm_name_txt);
        firmLeftCard=findViewById(R.id.firm_left_card);
        firmTimeText=findViewById(R.id.firm_time_txt);
        privilegeLayout=findViewById(R.id.privilege);
        firmVipLogo=findViewById(R.id.firm_viplogo);
        firmTitleLine=findViewById(R.id.firm_title_line);
        firmBottomTitle=findViewById(R.id.firm_buttom_title);
        firmMenImage=findViewById(R.id.firm_men_image);
        firmCardLayout=findViewById(R.id.firm_left_card);
        firmTitle=findViewById(R.id.firm_title);
        firmPrivacyLink=findViewById(R.id.firm_show_private);

        InputValidator.applyInputFilters(numEdit);
        intervalTop(topTitleBar);
    }

    /**
     * Wires the page and starts loading. The plan list is requested only after the member-status
     * response, so the titles written from it already carry the wording chosen by that status.
     */
    @Override
    public void initEvents() {
        // Tenant type "1" opens the personal tab; any other value, including the "" default when
        // nothing is stored, opens the firm tab.
        switchTab(!ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "").equals("1"));
        // refreshProfile binds the four pay buttons, so until it runs here those buttons have no
        // click handler.
        refreshProfile();

        RxViewUtil.RxViewOnclick(privilegeLayout, () -> showCustomizationDialog());
        // firmLeftCard sits on the firm page and returns to the personal tab, while rightCard
        // below opens the firm tab. Both agreement links open the same H5 page under BASE_H5.
        RxViewUtil.RxViewOnclick(firmLeftCard, () -> switchTab(false));
        RxViewUtil.RxViewOnclick(firmPrivacyLink, () -> WebViewActivity.start(this, ConstantUtil.BASE_H5 + "vipAgree"));
        RxViewUtil.RxViewOnclick(privacyLink, () -> WebViewActivity.start(this, ConstantUtil.BASE_H5 + "vipAgree"));
        RxViewUtil.RxViewOnclick(rightCard, () -> switchTab(true));

        // 滚动时根据支付按钮位置显示或隐藏底部支付栏
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom bar appears once the pay button's on-screen top y is at most the
                // title bar height minus the button height. For example, with a 150 px bar and a
                // 120 px button the bar shows at y = 30 and is hidden again at y = 31.
                int[] location = new int[2];
                payButtonLayout.getLocationOnScreen(location);
                int height = topTitleBar.getHeight();
                if (location[1] <= height - payButtonLayout.getHeight()) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
        firmScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The same rule as the personal page, using the firm pay button and the firm
                // bottom bar but the shared top title bar's height.
                int[] location = new int[2];
                firmPayButtonLayout.getLocationOnScreen(location);
                int height = topTitleBar.getHeight();
                if (location[1] <= height - firmPayButtonLayout.getHeight()) {
                    firmBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    firmBottomLayout.setVisibility(View.GONE);
                }
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0. The early return keeps the count from dropping below
                // minNum, so with minNum 5 a press at 5 changes nothing.
                int num = numEdit.getText().toString().equals("") ? 0 : Integer.parseInt(numEdit.getText().toString());
                if (num <= minNum) {
                    return;
                }
                num--;
                numEdit.setText(String.valueOf(num));
                numEdit.setSelection(numEdit.getText().length());
                // setText above already fired the text watcher, which queued a refresh 800 ms out.
                // Removing it and posting now makes the new count priced at once instead of after
                // the typing delay.
                handler.removeCallbacks(numberRunnable);
                handler.post(numberRunnable);
            }
        });
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the delete icon: an empty field counts as 0, and with maxNum 50 a
                // press at 50 returns without change. The later removeCallbacks cancels the
                // delayed refresh that setText queued, so the price updates immediately.
                int num = numEdit.getText().toString().equals("") ? 0 : Integer.parseInt(numEdit.getText().toString());
                if (num >= maxNum) {
                    return;
                }
                num++;
                numEdit.setText(String.valueOf(num));
                numEdit.setSelection(numEdit.getText().length());
                handler.removeCallbacks(numberRunnable);
                handler.post(numberRunnable);
            }
        });
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入停止 800 毫秒后再刷新价格
                handler.removeCallbacks(numberRunnable);
                handler.postDelayed(numberRunnable, 800L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RxViewUtil.RxViewOnclick(topReturnIcon, () -> {
            // USER_ISVIP is written by onResume from the member-status response. Until that
            // arrives the stored value is used, and with nothing stored the default false leads to
            // the exit dialog.
            if (ShareUtils.getBoolean(MmemberActivity.this, ConstantUtil.USER_ISVIP, false)) {
                finish();
            } else {
                showVipCloseDialog();
            }
        });
        RxViewUtil.RxViewOnclick(toBottom, () -> scrollToVip());
        RxViewUtil.RxViewOnclick(firmToBottom, () -> scrollToFirmVip());

        // Each payment-layout listener highlights its own layout and icon and resets the other
        // one, so one of the pair looks selected; the int field it sets, 2 here, is what the order
        // uses.
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alipayLayout.setBackground(getResources().getDrawable(R.drawable.click_money));
                wxLayout.setBackground(getResources().getDrawable(R.drawable.not_click_money));
                alipayCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_payclick));
                wxCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                personalPayType = 2;
            }
        });
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLayout.setBackground(getResources().getDrawable(R.drawable.click_money));
                alipayLayout.setBackground(getResources().getDrawable(R.drawable.not_click_money));
                wxCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_payclick));
                alipayCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                personalPayType = 1;
            }
        });
        // Firm counterpart of the personal payment pair; it only changes firmPayType and the firm
        // layouts, leaving personalPayType alone.
        firmAlipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firmAlipayLayout.setBackground(getResources().getDrawable(R.drawable.click_money));
                firmWxLayout.setBackground(getResources().getDrawable(R.drawable.not_click_money));
                firmAlipayCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_payclick));
                firmWxCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                firmPayType = 2;
            }
        });
        firmWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firmWxLayout.setBackground(getResources().getDrawable(R.drawable.click_money));
                firmAlipayLayout.setBackground(getResources().getDrawable(R.drawable.not_click_money));
                firmWxCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_payclick));
                firmAlipayCheckIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_choose2));
                firmPayType = 1;
            }
        });

        //滚动栏
        ArrayList<String> list = new ArrayList<>();
        list.add("130****0001 3分钟前购买了3年VIP");
        list.add("130****0002 5分钟前购买了3年VIP");
        list.add("130****0003 4分钟前购买了1年VIP");
        list.add("130****0004 3分钟前购买了2年VIP");
        list.add("130****0005 6分钟前购买了3年VIP");
        list.add("130****0006 5分钟前购买了3年VIP");
        list.add("130****0007 7分钟前购买了3年VIP");
        list.add("130****0008 8分钟前购买了1年VIP");
        list.add("130****0009 4分钟前购买了3年VIP");
        list.add("130****0010 3分钟前购买了2年VIP");
        list.add("130****0011 6分钟前购买了3年VIP");
        list.add("130****0012 4分钟前购买了1年VIP");
        list.add("130****0013 2分钟前购买了3年VIP");
        list.add("130****0014 4分钟前购买了3年VIP");
        // Each tip is inflated separately for each flipper because a view can have only one
        // parent. Both flippers get the same fourteen entries in list order.
        for (String tip : list) {
            View view = getLayoutInflater().inflate(R.layout.marquee_tet, null);
            ((TextView) view.findViewById(R.id.marquee_text)).setText(tip);
            marqueeFlipper.addView(view);
        }
        for (String tip : list) {
            View view = getLayoutInflater().inflate(R.layout.marquee_tet, null);
            ((TextView) view.findViewById(R.id.marquee_text)).setText(tip);
            firmMarqueeFlipper.addView(view);
        }

        // These preference values are read once here and captured by the callbacks, so a later
        // tenant change does not reach this request.
        String tenantId=ShareUtils.getString(this,ConstantUtil.TENANT_ID,"");
        String userId=ShareUtils.getString(this,ConstantUtil.USER_ID,"");
        String tenantType=ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE,"");
        HttpGetMessage.getInstance().memberinfo(tenantId, userId, new ModelCallback<VipBean>() {
            @Override
            public void onSuccess(VipBean obj) {
                // For tenant type "1", status 2 gives the "立即支付 … 成为VIP" wording with no tip;
                // status 3 gives renew wording with the locked-privilege tip; any other status
                // gives renew wording with the unlocked tip.
                if (tenantType.equals("1")) {
                    boolean isvip=obj.getData().getMember();
                    int memberStatus = obj.getData().getMemberStatus();
                    switch (memberStatus) {
                        case 2:
                            buttonText="立即支付";
                            vipSuffix=" 成为VIP";
                            break;
                        case 3:
                            buttonText="支付";
                            vipSuffix=" 续费VIP";
                            showPersonalTip("开通后可解锁 30+ 项特权");
                            showFirmTip("开通后可解锁 30+ 项特权");
                            break;
                        default:
                            vipSuffix=" 续费VIP";
                            buttonText="支付";
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                    }
                } else {
                    // For other tenant types, statuses 1, 4 and 5 only show the unlocked tip,
                    // status 2 changes nothing, status 3 shows the locked tip, and any other
                    // status also switches to renew wording with the unlocked tip.
                    int memberStatus = obj.getData().getMemberStatus();
                    switch (memberStatus) {
                        case 1:
                        case 4:
                        case 5:
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                        case 2:
                            break;
                        case 3:
                            showPersonalTip("开通后可解锁 30+ 项特权");
                            showFirmTip("开通后可解锁 30+ 项特权");
                            break;
                        default:
                            vipSuffix=" 续费VIP";
                            buttonText="支付";
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                    }
                }

                // Nested inside the status callback so the pay titles below use buttonText and
                // vipSuffix as just chosen. A failure in either request only shows a toast,
                // leaving both plan lists empty.
                HttpGetMessage.getInstance().mealShow(new ModelCallback<MemberPayBean>() {
                    @Override
                    public void onSuccess(MemberPayBean bean) {
                        // The response holds two plans, and the code of the first entry decides
                        // which is which: "C" means personal first, firm second; "D" means the
                        // reverse. Any other code leaves both fields as they were.
                        if (bean.getData().get(0).getCode().equals("C")) {
                            personalMealData = bean.getData().get(0);
                            firmMealData = bean.getData().get(1);
                        } else if (bean.getData().get(0).getCode().equals("D")) {
                            firmMealData = bean.getData().get(0);
                            personalMealData = bean.getData().get(1);
                        }
                        // 默认选中推荐套餐
                        int personalChosen = -1;
                        // Only items flagged recommended are preselected; as with the firm loop, a
                        // later recommended item replaces an earlier one. With none recommended,
                        // selectedPrice keeps its earlier value and no item is marked.
                        for (int i = 0; i < personalMealData.getGoodsVOList().size(); i++) {
                            if (personalMealData.getGoodsVOList().get(i).getIsRecommend() == 1) {
                                if (personalChosen >= 0) {
                                    personalMealData.getGoodsVOList().get(personalChosen).setIsclick(false);
                                }
                                personalChosen = i;
                                personalMealData.getGoodsVOList().get(i).setIsclick(true);
                                selectedPrice = personalMealData.getGoodsVOList().get(i).getPrice();
                            }
                        }
                        // The firm price used below comes only from this loop, so it depends on a
                        // firm item marked recommended. If several are recommended, only the last
                        // is marked selected and its price is kept.
                        int firmChosen = -1;
                        for (int i = 0; i < firmMealData.getGoodsVOList().size(); i++) {
                            if (firmMealData.getGoodsVOList().get(i).getIsRecommend() == 1) {
                                if (firmChosen >= 0) {
                                    firmMealData.getGoodsVOList().get(firmChosen).setIsclick(false);
                                }
                                firmChosen = i;
                                firmMealData.getGoodsVOList().get(i).setIsclick(true);
                                price = firmMealData.getGoodsVOList().get(i).getPrice();
                            }
                        }
                        // Both personal titles get the same text; for example, with buttonText
                        // "立即支付", price "199" and suffix " 成为VIP" they read "立即支付 ¥199 成为VIP".
                        payTitle.setText(buttonText + " ¥" + selectedPrice + vipSuffix);
                        bottomPayTitle.setText(buttonText + " ¥" + selectedPrice + vipSuffix);
                        // The firm plan's bounds are stored before numEdit is set. That setText
                        // fires the text watcher, and the refresh it queues returns early unless
                        // both bounds are present.
                        maxNum = firmMealData.getMaxAccountNum();
                        minNum = firmMealData.getMinAccountNum();
                        // The count starts at the minimum, for example "5". The watcher fires
                        // here, so 800 ms later the handler re-prices and sets the add and delete
                        // icon states.
                        numEdit.setText("" + minNum);
                        numEdit.setSelection(numEdit.getText().length());
                        // The firm title uses the recommended unit price times the minimum count,
                        // for example price "99.9" and minNum 5 give "立即支付 ¥499.50 元成为VIP".
                        firmPayTitle.setText("立即支付 ¥" + multiply(price, "" + minNum) + " 元成为VIP");
                        firmBottomPayTitle.setText("立即支付 ¥" + multiply(price, "" + minNum) + " 元成为VIP");
                        // The breakdown reads from numEdit, which now holds the minimum, so with
                        // the same numbers it shows "99.9*5=" and a total of "499.50".
                        otherPrice.setText(price + "*" + numEdit.getText().toString() + "=");
                        totalPrice.setText("" + multiply(price, numEdit.getText().toString()));
                        long currentTimeMillis = System.currentTimeMillis();
                        // The period runs from now to toDay of the recommended firm item's period
                        // length (the first item's when none is recommended). A click replaces it
                        // with the clicked item's period.
                        firmTimeText.setText(DateTimeUtil.ms2Date(currentTimeMillis) + " - "
                                + DateTimeUtil.toDay(firmMealData.getGoodsVOList().get(Math.max(firmChosen, 0)).getPeriodLength().intValue()));

                        // The adapter is given the plan's own list, so the isclick flags changed
                        // in the click handler are the ones it draws and the ones purchase later
                        // reads.
                        MemberPayAdapter2 personalAdapter = new MemberPayAdapter2(personalMealData.getGoodsVOList());
                        payRecycler.setLayoutManager(new LinearLayoutManager(MmemberActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        payRecycler.setAdapter(personalAdapter);
                        personalAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Single selection: every flag is cleared before the clicked item
                                // is set. The titles are rewritten with the current buttonText and
                                // vipSuffix, which picks up wording that onResume changed.
                                for (MemberPayBean.DataBean.GoodsVOListBean sku : personalMealData.getGoodsVOList()) {
                                    sku.setIsclick(false);
                                }
                                personalMealData.getGoodsVOList().get(position).setIsclick(true);
                                selectedPrice = personalMealData.getGoodsVOList().get(position).getPrice();
                                payTitle.setText(buttonText + " ¥" + selectedPrice + vipSuffix);
                                bottomPayTitle.setText(buttonText + " ¥" + selectedPrice + vipSuffix);
                                personalAdapter.notifyDataSetChanged();
                            }
                        });

                        MemberPayAdapter2 firmMealAdapter = new MemberPayAdapter2(firmMealData.getGoodsVOList());
                        firmPayRecycler.setLayoutManager(new LinearLayoutManager(MmemberActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        firmPayRecycler.setAdapter(firmMealAdapter);
                        firmMealAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Single selection as on the personal list. The firm totals are
                                // recomputed from the clicked price and the current numEdit text,
                                // which multiply must be able to parse as a number.
                                for (MemberPayBean.DataBean.GoodsVOListBean sku : firmMealData.getGoodsVOList()) {
                                    sku.setIsclick(false);
                                }
                                firmMealData.getGoodsVOList().get(position).setIsclick(true);
                                price = firmMealData.getGoodsVOList().get(position).getPrice();
                                firmPayTitle.setText("立即支付 ¥" + multiply(price, numEdit.getText().toString()) + " 元成为VIP");
                                firmBottomPayTitle.setText("立即支付 ¥" + multiply(price, numEdit.getText().toString()) + " 元成为VIP");
                                otherPrice.setText(price + "*" + numEdit.getText().toString() + "=");
                                totalPrice.setText("" + multiply(price, numEdit.getText().toString()));
                                long currentTimeMillis = System.currentTimeMillis();
                                // The period starts now and ends at the toDay value for the
                                // clicked item's period length, replacing the range set when the
                                // list loaded.
                                firmTimeText.setText(DateTimeUtil.ms2Date(currentTimeMillis) + " - "
                                        + DateTimeUtil.toDay(firmMealData.getGoodsVOList().get(position).getPeriodLength().intValue()));
                                firmMealAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onError(String code) {
                        // Errors from the plan request and the status request are shown as raw
                        // toasts; no retry happens.
                        ToastUtil.toastLongMessage(code);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }



    /**
     * Runs on every return to the page, and switchFirm also calls it directly. It refreshes the
     * stored member flags that the exit checks and purchase read, and the header text on both
     * tabs.
     */
    @Override
    public void onResume() {
        super.onResume();

        String tenantId=ShareUtils.getString(MmemberActivity.this,ConstantUtil.TENANT_ID,"");
        String userId=ShareUtils.getString(MmemberActivity.this,ConstantUtil.USER_ID,"");
        String tenantType=ShareUtils.getString(MmemberActivity.this, ConstantUtil.USER_TENANTTYPE,"");
        HttpGetMessage.getInstance().memberinfo(tenantId, userId, new ModelCallback<VipBean>() {
            @Override
            public void onSuccess(VipBean obj) {
                // The stored status is read later by purchase to choose the personal buy type, so
                // it must be current before a personal order is placed.
                ShareUtils.putInt(Application.getContext(),ConstantUtil.USER_VIP_STATUS,obj.getData().getMemberStatus());

                // Both tab headers show the same server-provided content. Failures are ignored and
                // the headers keep their previous text.
                HttpGetMessage.getInstance().appmember(tenantId, userId, new ModelCallback<MemberTipBean>() {
                    @Override
                    public void onSuccess(MemberTipBean obj) {
                        titleText.setText(obj.getData().getContent());
                        firmTitle.setText(obj.getData().getContent());
                    }

                    @Override
                    public void onError(String code) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });



                // This flag decides whether back and the return icon close the page directly or
                // first show the exit dialog.
                ShareUtils.putBoolean(Application.getContext(),ConstantUtil.USER_ISVIP,obj.getData().getMember());

                // For tenant types other than "1", statuses 1, 4 and 5 show the unlocked tip,
                // status 3 the locked tip, and any other status changes nothing. Unlike
                // initEvents, an unknown status does not switch the wording here.
                if (!tenantType.equals("1")) {
                    int memberStatus = obj.getData().getMemberStatus();
                    switch (memberStatus) {
                        case 1:
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                        case 3:
                            showPersonalTip("开通后可解锁 30+ 项特权");
                            showFirmTip("开通后可解锁 30+ 项特权");
                            break;
                        case 4:
                        case 5:
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                        default:
                            break;
                    }
                }else {
                    boolean isvip=obj.getData().getMember();
                    int memberStatus = obj.getData().getMemberStatus();
                    // The wording chosen here is only stored in the fields; the pay titles show it
                    // after the next personal item click or plan reload, since nothing here
                    // rewrites them.
                    switch (memberStatus){

                        case 1:
                        case 4:
                        case 5:
                            vipSuffix=" 续费VIP";
                            buttonText="支付";
                            showPersonalTip("已解锁  30+  项特权");
                            showFirmTip("已解锁  30+  项特权");
                            break;
                        case 2:
                            buttonText="立即支付";
                            vipSuffix=" 成为VIP";
                            break;


                        case 3:
                            buttonText="支付";
                            vipSuffix=" 续费VIP";
                            showPersonalTip("开通后可解锁 30+ 项特权");
                            showFirmTip("开通后可解锁 30+ 项特权");
                            break;

                        default:
                            break;
                    }



                }


            }

            @Override
            public void onError(String code) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Back is always consumed: a VIP user leaves, anyone else gets the exit dialog, whose close
     * button is the way out. Other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ShareUtils.getBoolean(this, ConstantUtil.USER_ISVIP, false)) {
                finish();
            } else {
                showVipCloseDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换个人会员与单位会员页面
     */
    public final void switchTab(boolean isFirm) {

        // Only one scroll view is visible at a time, and the visible one decides which plan
        // purchase orders from. The active tab title is bold and the other normal.
        if (isFirm) {
            scrollView.setVisibility(View.GONE);
            firmScroll.setVisibility(View.VISIBLE);
            rightTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            leftTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            firmScroll.setVisibility(View.GONE);
            leftTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            rightTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

    }

    /**
     * 两个数相乘，保留两位小数
     */
    public static String multiply(String first, String second) {
        // The exact product is rounded to two places away from zero, then formatted with two
        // decimals. For example, "99.9" × "5" gives "499.50", and "0.333" × "1" gives "0.34". An
        // empty or non-numeric operand makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal result = new BigDecimal(first).multiply(new BigDecimal(second)).setScale(2, BigDecimal.ROUND_UP);
        return new DecimalFormat("0.00").format(result);
    }


    /**
     * 个人会员显示提示相关布局
     */
    public final void showPersonalTip(String str) {
        // Shows the VIP logo, divider and tip text and hides menImage. Calling it again only
        // replaces the text, so repeated status responses are harmless.
        vipLogo.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
        bottomTitle.setText(str);
        bottomTitle.setVisibility(View.VISIBLE);

        menImage.setVisibility(View.GONE);

        // 修改左侧卡片的约束依赖
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) leftCard.getLayoutParams();
        // The left card is re-anchored so its top follows card_layout's bottom; the
        // setLayoutParams call is what makes the layout use the changed parameter.
        param.topToBottom = R.id.card_layout;
        leftCard.setLayoutParams(param);

    }

    /**
     * Verification dialog for switching to a chosen tenant: it shows the tenant logo and name and
     * asks for the user's real name. dialog is the earlier tenant-list dialog, which is closed
     * only when verification succeeds.
     */
    public final void showChangeFirmDialog(String imgUrl, String firmName, String phone, ChangeFirmBean data, AlertDialog dialog) {

        View view = LayoutInflater.from(MmemberActivity.this).inflate(R.layout.dialog_change, null, false);
        ImageView imageView=view.findViewById(R.id.firm_logo);
        TextView tName=view.findViewById(R.id.firm_name);
        EditText userName=view.findViewById(R.id.firm_username);
        Button confirmBtn=view.findViewById(R.id.firm_confirm);
        TextView closeBtn=view.findViewById(R.id.firm_close);
        TextView nameTip=view.findViewById(R.id.firm_errortitle);

        InputValidator.applyInputFilters(userName);

        // Glide falls back to the app icon when the logo URL is empty or fails to load.
        Glide.with(MmemberActivity.this).load(imgUrl).
                error(getResources().getDrawable(R.drawable.icon)).into(imageView);
        tName.setText(firmName);


        // Back and outside touches are both blocked, so the dialog closes only through
        // verifyFirmUser's success path or the close button.
        final AlertDialog dialog1 = new AlertDialog.Builder(MmemberActivity.this).create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setView(view);
        dialog1.show();
        // Width is 70% of the screen, for example 756 px on a 1080 px screen, with height wrapping
        // the content; the size is set after show() so it applies to the shown window.
        int width = (int) (ScreenUtils.getScreenWidth(MmemberActivity.this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog1.getWindow().setLayout(width, heigth);

        RxViewUtil.RxViewOnclick(confirmBtn, () -> verifyFirmUser(userName,phone,data,nameTip,dialog,dialog1));
        // Closing only dismisses this verification dialog; the tenant-list dialog passed in stays
        // open behind it.
        RxViewUtil.RxViewOnclick(closeBtn,()->{
            ToastUtil.toastLongMessage("以后可在<我的>右上角进行身份切换，以个人身份登录APP");
            dialog1.dismiss();
        });
    }



    /**
     * 单位会员显示提示相关布局
     */
    public final void showFirmTip(String str) {
        // Firm counterpart of showPersonalTip: it shows the firm logo, divider and tip and hides
        // the firm image. Because firmCardLayout is the same view as firmLeftCard, it is that card
        // which moves under firm_card_layout.
        firmVipLogo.setVisibility(View.VISIBLE);
        firmTitleLine.setVisibility(View.VISIBLE);
        firmBottomTitle.setText(str);
        firmBottomTitle.setVisibility(View.VISIBLE);

        firmMenImage.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) firmCardLayout.getLayoutParams();
        param.topToBottom = R.id.firm_card_layout;
        firmCardLayout.setLayoutParams(param);
    }

    /**
     * 非个人身份购买个人会员时的提示对话框
     */
    public final void showCheckPersonDialog() {
        // Shown when a non-personal tenant tries to buy the personal plan. Confirm continues to
        // switchTenant with this dialog so it can be closed first; cancel only dismisses.
        View view;
        view = LayoutInflater.from(MmemberActivity.this).inflate(R.layout.check_person, null, false);
        Button confirmBtn = view.findViewById(R.id.pri_confirm);
        Button cancelBtn = view.findViewById(R.id.pri_cancle);
        TextView textView = view.findViewById(R.id.dia_text_msg);
        String tenantType=ShareUtils.getString(MmemberActivity.this, ConstantUtil.USER_TENANTTYPE,"");

        final AlertDialog dialog = new AlertDialog.Builder(MmemberActivity.this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        int width = (int) (ScreenUtils.getScreenWidth(MmemberActivity.this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);

        RxViewUtil.RxViewOnclick(cancelBtn, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(confirmBtn, () -> switchTenant(dialog));

    }

    /**
     * Loads the user's tenants and opens a picker of the firm-type ones, preselecting the current
     * tenant. Confirm goes on to confirmFirmSelection, which changes tenant and asks for name
     * verification.
     */
    private void switchTenant(AlertDialog mmDialog) {
        mmDialog.dismiss();
        String userId=ShareUtils.getString(this,ConstantUtil.USER_ID,"");

        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean obj) {
                List<UserFirmListBean.DataBean> firmList=obj.getData();
                // Entries of type "1" are removed in place. firmList is the response's own list,
                // so obj.getData() in the click handler below sees the same filtered list and its
                // positions line up with the adapter rows.
                Iterator<UserFirmListBean.DataBean> iterator = firmList.iterator();

                // 过滤掉个人类型的租户
                while (iterator.hasNext()) {
                    UserFirmListBean.DataBean firm = iterator.next();
                    if (firm.getType().equals("1")) {
                        iterator.remove();
                    }
                }

                View view;
                view = LayoutInflater.from(MmemberActivity.this).inflate(R.layout.check_status, null, false);
                Button cancelBtn = view.findViewById(R.id.pri_cancle);
                TextView statusText = view.findViewById(R.id.cret_status);
                Button confirmBtn = view.findViewById(R.id.pri_confirm);
                final AlertDialog dialog = new AlertDialog.Builder(MmemberActivity.this).create();
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setView(view);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                int width = (int) (ScreenUtils.getScreenWidth(MmemberActivity.this) * 0.7);
                int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width, heigth);



                RecyclerView checkRecycler = view.findViewById(R.id.check_layout);


                String tenantId=ShareUtils.getString(MmemberActivity.this,ConstantUtil.TENANT_ID,"");
                // The tenant now stored in preferences starts marked; if it is a personal tenant
                // it was removed above, so nothing starts selected.
                for (UserFirmListBean.DataBean firm:firmList){
                    if (firm.getTenantId().equals(tenantId)){
                        firm.setIsclick(true);
                    }
                }

                firmAdapter=new FirmAdapter(firmList);
                checkRecycler.setLayoutManager(new LinearLayoutManager(MmemberActivity.this));
                checkRecycler.setAdapter(firmAdapter);

                firmAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Single selection: every flag is cleared, the clicked row is set, and the
                        // adapter is given the list again and redrawn.
                        for (UserFirmListBean.DataBean firm:obj.getData()){
                            firm.setIsclick(false);
                        }
                        obj.getData().get(position).setIsclick(true);
                        firmAdapter.setNewData(obj.getData());
                        firmAdapter.notifyDataSetChanged();

                    }
                });

                RxViewUtil.RxViewOnclick(cancelBtn, () -> dialog.dismiss());

                RxViewUtil.RxViewOnclick(statusText, () -> dialog.dismiss());

                // The picker dialog is handed on so it can be closed only once verification
                // succeeds inside showChangeFirmDialog.
                RxViewUtil.RxViewOnclick(confirmBtn, () -> confirmFirmSelection(userId, dialog));

            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

    }
    /**
     * 未开通会员时退出页面的确认对话框
     */
    public final void showVipCloseDialog() {
        // Exit confirmation for users who are not VIP. The close button finishes the activity and
        // dismisses the dialog, while the go button only dismisses it so the user stays on the
        // page.
        View view;
        view = LayoutInflater.from(this).inflate(R.layout.vip_close_dialog, null, false);
        Button goBtn = view.findViewById(R.id.go_button);
        Button closeBtn = view.findViewById(R.id.close_button);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);


        RxViewUtil.RxViewOnclick(closeBtn, () -> {
            finish();
            dialog.dismiss();
        });
        RxViewUtil.RxViewOnclick(goBtn, () -> dialog.dismiss());



    }

    /**
     * 创建购买订单并发起支付
     *
     * @param payType    1:微信，2:支付宝
     */
    public final void createOrder2(int tenantType, String tenantName, String buyAccount, String buyTime, int buyType, String productId, String mealId, String goodsId, int accountNum, int payType) {
        // The WeChat install check comes before the order request, so no order is created when the
        // app is missing.
        if (payType == 1) {//微信
            IWXAPI api = WXAPIFactory.createWXAPI(MmemberActivity.this, "YOUR_WECHAT_APP_ID", true);
            if (!api.isWXAppInstalled()) {
                ToastUtil.toastLongMessage("请先安装微信");
                return;
            }

        }

        // Only the tenant id comes from preferences; every other field of the purchase record is
        // taken from the arguments.
        VipIndentBean vipIndentBean=new VipIndentBean();
        vipIndentBean.getTenantBuyRecord().setTenantId(ShareUtils.getString(MmemberActivity.this,ConstantUtil.TENANT_ID,""));
        vipIndentBean.getTenantBuyRecord().setTenantType(tenantType);
        vipIndentBean.getTenantBuyRecord().setTenantName(tenantName);
        vipIndentBean.getTenantBuyRecord().setBuyType(buyType);
        vipIndentBean.getTenantBuyRecord().setBuyAccount(buyAccount);
        vipIndentBean.getTenantBuyRecord().setProductId(productId);
        vipIndentBean.getTenantBuyRecord().setMealId(mealId);
        vipIndentBean.getTenantBuyRecord().setGoodsId(goodsId);
        vipIndentBean.getTenantBuyRecord().setBuyTime(buyTime);
        vipIndentBean.getTenantBuyRecord().setAccountNum(accountNum);
        vipIndentBean.getTenantBuyRecord().setPayType(payType);



        // After the order is created the flow splits by payType: 1 passes the order data to
        // WxShareHelper, 2 asks the server for an Alipay signed parameter; any other value creates
        // the order and does nothing more.
        HttpGetMessage.getInstance().createOrder(vipIndentBean, new ModelCallback<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean obj) {
                if (payType==1){//微信
                    WxShareHelper.payWithWeChat(obj.getData());
                }else if (payType==2){//支付宝

                    AliAppPayDTO aliAppPayDTO=new AliAppPayDTO(obj.getData());
                    HttpGetMessage.getInstance().aliPay(aliAppPayDTO, new ModelCallback<AliSignBean>() {
                        @Override
                        public void onSuccess(AliSignBean obj) {
                            String param=obj.getData().getParam();
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends. The out-trade
                                    // number from the sign response is added under "lxorder" so
                                    // the handler can later ask the server for that order's state.
                                    PayTask alipay = new PayTask(MmemberActivity.this);
                                    Map<String, String> result = alipay.payV2(param, true);
                                    result.put("lxorder",obj.getData().getOutTradeNo());
                                    Message msg = new Message();
                                    // Message 201 moves the result back to the handler, which runs
                                    // it on the thread whose looper the handler was created with.
                                    msg.what = 201;
                                    msg.obj = result;
                                    handler.sendMessage(msg);
                                }
                            };

                            // 支付宝支付需在子线程中调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        }

                        @Override
                        public void onError(String code) {
                            ToastUtil.toastLongMessage(code);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });

                }
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });

    }
    /**
     * 购买会员，为用户选中的套餐创建订单
     */
    public final void purchase(String firmName ,String realName,String phone) {
        // The visible scroll view decides the plan: the firm page orders from firmMealData,
        // otherwise from personalMealData. For each goods item whose isclick flag is set, a record
        // of time, meal id, goods id, tenant type and product id is emitted and turned into an
        // order.
        if (firmScroll.getVisibility()==View.VISIBLE){
            // subscribeOn with no observeOn means both the item loop and onNext, and so
            // createOrder2, run on an io scheduler thread.
            io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<VipIndentBean>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<VipIndentBean> emitter) throws Exception {

                    for (MemberPayBean.DataBean.GoodsVOListBean sku:firmMealData.getGoodsVOList()){
                        if (sku.isIsclick()){
                            VipIndentBean vipIndentBean=new VipIndentBean();
                            vipIndentBean.getTenantBuyRecord().setBuyTime(sku.getGoodsTime());
                            vipIndentBean.getTenantBuyRecord().setMealId(""+sku.getMealId());
                            vipIndentBean.getTenantBuyRecord().setGoodsId(sku.getId());
                            vipIndentBean.getTenantBuyRecord().setSuitableTenantType(firmMealData.getSuitableTenantType());
                            vipIndentBean.getTenantBuyRecord().setProductId(firmMealData.getProductId());
                            emitter.onNext(vipIndentBean);
                        }
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.Observer<VipIndentBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onNext(VipIndentBean vipIndentBean) {
                            // The firm order uses the seat count typed in numEdit, buy type 1, the
                            // phone as buy account and the firm name as tenant name.
                            int m=Integer.parseInt(numEdit.getText().toString());
                            ShareUtils.getInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, 0);
                            createOrder2(vipIndentBean.getTenantBuyRecord().getSuitableTenantType(),
                                  firmName, phone,vipIndentBean.getTenantBuyRecord().getBuyTime(), 1,vipIndentBean.getTenantBuyRecord().getProductId(),
                                    vipIndentBean.getTenantBuyRecord().getMealId(),vipIndentBean.getTenantBuyRecord().getGoodsId(), m,firmPayType);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtil.toastLongMessage("支付失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else {
            io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<VipIndentBean>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<VipIndentBean> emitter) throws Exception {

                    for (MemberPayBean.DataBean.GoodsVOListBean sku:personalMealData.getGoodsVOList()){
                        if (sku.isIsclick()){
                            VipIndentBean vipIndentBean=new VipIndentBean();
                            vipIndentBean.getTenantBuyRecord().setBuyTime(sku.getGoodsTime());
                            vipIndentBean.getTenantBuyRecord().setMealId(""+sku.getMealId());
                            vipIndentBean.getTenantBuyRecord().setGoodsId(sku.getId());
                            vipIndentBean.getTenantBuyRecord().setSuitableTenantType(personalMealData.getSuitableTenantType());
                            vipIndentBean.getTenantBuyRecord().setProductId(personalMealData.getProductId());
                            emitter.onNext(vipIndentBean);
                        }
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.Observer<VipIndentBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onNext(VipIndentBean vipIndentBean) {
                            // 会员状态为 2 时购买类型为 1，否则为 2
                            int buyType=ShareUtils.getInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS,0)==2?1:2;
                            // A personal order uses the real name, or the phone when the real name
                            // is empty, as tenant name, and always asks for one account.
                            createOrder2(vipIndentBean.getTenantBuyRecord().getSuitableTenantType(),
                                    realName.equals("")?phone:realName, phone,vipIndentBean.getTenantBuyRecord().getBuyTime(), buyType,vipIndentBean.getTenantBuyRecord().getProductId(),
                                    vipIndentBean.getTenantBuyRecord().getMealId(),vipIndentBean.getTenantBuyRecord().getGoodsId(), 1, personalPayType);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtil.toastLongMessage("支付失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }



    }

    /**
     * 200：单位购买人数变化后刷新价格；201：支付宝支付结果
     */
    public Handler handler = new Handler() {
        // Handles two message codes: 200 re-validates the seat count and re-prices the firm plan,
        // 201 completes an Alipay payment. Any other code is ignored.
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            int i = msg.what;
            if (200 == i) {
                    // The bounds are null until the plan list loads, so a refresh queued by early
                    // typing returns here without touching the field.
                    if (maxNum == null || minNum == null) {
                        return;
                    }
                    // An empty field becomes "0" and is then clamped. For example, with min 5 and
                    // max 50 an empty field becomes "5" and "60" becomes "50". Each of these
                    // setText calls fires the watcher again, which queues another refresh that
                    // finds the value in range.
                    if (numEdit.getText().toString().equals("")) {
                        numEdit.setText("0");
                        numEdit.setSelection(numEdit.getText().length());
                    }
                    if (Integer.parseInt(numEdit.getText().toString()) > maxNum) {
                        numEdit.setText("" + maxNum);
                        numEdit.setSelection(numEdit.getText().length());
                    } else if (Integer.parseInt(numEdit.getText().toString()) < minNum) {
                        numEdit.setText("" + minNum);
                        numEdit.setSelection(numEdit.getText().length());
                    }
                    int tt = Integer.parseInt(numEdit.getText().toString());
                    if (Integer.parseInt(numEdit.getText().toString()) < maxNum) {
                        addIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    }

                // Both firm titles and the breakdown are priced from the clamped count, for
                // example price "99.9" and count 7 give "¥699.30" and "99.9*7=".
                firmPayTitle.setText("立即支付 ¥" + multiply(price,"" + tt) + " 元成为VIP");
                firmBottomPayTitle.setText("立即支付 ¥" + multiply(price,"" + tt) + " 元成为VIP");

                    otherPrice.setText(price+"*"  + numEdit.getText().toString() + "=");
                    totalPrice.setText("" + multiply(price, numEdit.getText().toString()));//总价钱
                    // Icon states: at or below min the add icon is active; at or above max the add
                    // icon turns to icon_not_add; in between both use their normal images. The
                    // delete icon image never changes here.
                    if (tt <= minNum) {
                        addIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                        deleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    } else {
                        if (tt >= maxNum) {
                            deleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                            addIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_not_add));
                        } else {
                            deleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                            addIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                        }

                    }



            } else if (201 == i) {//支付宝
                // The same result map is read two ways: PayResult for the status and memo, and
                // directly for the "lxorder" key added in createOrder2.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Map<String, String> jsonObject = (Map<String, String>) msg.obj;
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 向服务端查询订单状态
                    HttpGetMessage.getInstance().aliPayOradr(jsonObject.get("lxorder"), new ModelCallback<AliPayBean>() {
                        @Override
                        public void onSuccess(AliPayBean obj) {

                            // Only a query response code "10000" opens the success page, with the
                            // order number and pay type "2"; any other code shows a failure toast.
                            if (obj.getData().getAlipay_trade_query_response().getCode().equals("10000")) {
                                Intent intent1=new Intent(MmemberActivity.this, PaySuccessActivity.class);
                                intent1.putExtra("orderid",jsonObject.get("lxorder"));
                                intent1.putExtra("paytype", "2");
                                startActivity(intent1);
                            } else {
                                ToastUtil.toastLongMessage("支付失败");
                            }
                        }

                        @Override
                        public void onError(String code) {
                            ToastUtil.toastLongMessage(code);

                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);


                        }
                    });

                } else {
                    ToastUtil.toastLongMessage(payResult.getMemo());
                }
            }
        }
    };

    /**
     * 通知 handler 刷新单位购买人数与价格
     */
    public Runnable numberRunnable = new Runnable() {
        // Runs on the handler's thread, so posting it from the listeners only queues message 200;
        // the add and delete icons and the text watcher cancel and requeue it to control when the
        // refresh happens.
        @Override
        public void run() {
            handler.sendEmptyMessage(200);
        }
    };


    /**
     * Personal purchases need tenant type "1"; any other type gets the switch dialog instead. The
     * payment channel is whatever personalPayType holds, the same as in onAlipayClick.
     */
    private void onWechatPayClick(String tenantType, String firmName ,String realName,String phone) {
        if (!tenantType.equals("1")) {
            showCheckPersonDialog();
            return;
        }
        purchase(firmName,realName, phone);
    }
    /**
     * Same check and same purchase call as onWechatPayClick; the channel still comes from
     * personalPayType.
     */
    private void onAlipayClick(String tenantType,String firmName ,String realName,String phone) {

        if (!tenantType.equals("1")){
            showCheckPersonDialog();
            return;
        }

        purchase(firmName,realName, phone);
    }


    // 单位会员购买前的检查
    private void checkFirmPurchase(String tenantType ,String firmName ,String realName,String phone) {

        // Firm purchase gates, in order: the user must be certified; a personal tenant ("1") is
        // sent to the tenant picker; a non-admin gets the admin contact dialog; an admin is then
        // checked with isPVIP before purchase.
        if (ShareUtils.getBoolean(this, ConstantUtil.USER_ISCERT,false)==false){
            showVipCertDialog();
            return;
        }

        if (tenantType.equals("1")){
            showCheckStatusDialog();
            return;
        }


        // Non-admins never reach purchase; the request only fetches the administrator's real name
        // to place in the contact message.
        boolean isAdmin=(boolean)ShareUtils.getBoolean(MmemberActivity.this, ConstantUtil.USER_ISADMIN,false);
        if (!isAdmin){
            String tenantId = ShareUtils.getString(MmemberActivity.this, ConstantUtil.TENANT_ID, "");
            HttpGetMessage.getInstance().getUserAdminByTenantId(tenantId, new ModelCallback<AdminByTenantidBean>() {
                @Override
                public void onSuccess(AdminByTenantidBean obj) {
                    String name=obj.getData().getRealName();
                    showContactAdminDialog("请联系贵组织机构系统管理员（"+name+"）进行购买或为您分配使用账号");
                }

                @Override
                public void onError(String code) {
                    ToastUtil.toastLongMessage(code);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });

            return;
        }else {
            String tenantId = ShareUtils.getString(MmemberActivity.this, ConstantUtil.TENANT_ID, "");
            HttpGetMessage.getInstance().isPVIP(tenantId, new ModelCallback<IsPvipBean>() {
                @Override
                public void onSuccess(IsPvipBean obj) {
                    // isPVIP data "true" stops the purchase and shows the server's message; any
                    // other value goes on to purchase.
                    if (obj.getData().equals("true")) {
                        showContactAdminDialog(obj.getMsg());

                    } else {
                        purchase(firmName,realName, phone);

                    }
                }

                @Override
                public void onError(String code) {
                    ToastUtil.toastLongMessage(code);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }

    }

    /**
     * Bottom-bar version of checkFirmPurchase with the same certification, tenant-type and admin
     * gates but no isPVIP request: an admin goes straight to purchase.
     */
    private void checkFirmPurchaseOnBottom(String tenantType,String firmName ,String realName,String phone) {

        if (ShareUtils.getBoolean(this, ConstantUtil.USER_ISCERT,false)==false){
            showVipCertDialog();
            return;
        }

        if (tenantType.equals("1")){
            showCheckStatusDialog();
            return;
        }

        boolean isAdmin=(boolean)ShareUtils.getBoolean(MmemberActivity.this, ConstantUtil.USER_ISADMIN,false);
        if (!isAdmin){
            String tenantId = ShareUtils.getString(MmemberActivity.this, ConstantUtil.TENANT_ID, "");
            HttpGetMessage.getInstance().getUserAdminByTenantId(tenantId, new ModelCallback<AdminByTenantidBean>() {
                @Override
                public void onSuccess(AdminByTenantidBean obj) {
                    String name=obj.getData().getRealName();
                    showContactAdminDialog("请联系贵组织机构系统管理员（"+name+"）进行购买或为您分配使用账号");
                }

                @Override
                public void onError(String code) {
                    ToastUtil.toastLongMessage(code);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });

            return;
        }else {
            purchase(firmName,realName, phone);
        }

    }

    /**
     * Informational dialog with a single confirm button that dismisses it. Outside touches are
     * blocked, but back can still close it, since setCancelable is not called.
     */
    public final void showContactAdminDialog(String msg) {
        View view = LayoutInflater.from(MmemberActivity.this).inflate(R.layout.amdim_by_tenantid, null, false);
        TextView textView=view.findViewById(R.id.dia_text_msg);
        textView.setText(msg);
        Button btn = view.findViewById(R.id.dia_confirm);
        final AlertDialog dialog = new AlertDialog.Builder(MmemberActivity.this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);//不可取消
        dialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(MmemberActivity.this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);

        RxViewUtil.RxViewOnclick(btn, () -> dialog.dismiss());



    }
    /**
     * Shown when the user is not certified; both buttons only dismiss it.
     */
    public final void showVipCertDialog() {
        View view;
        view = LayoutInflater.from(this).inflate(R.layout.vip_cert_dialog, null, false);

        Button goButton = view.findViewById(R.id.go_button);
        Button closeButton = view.findViewById(R.id.close_button);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);



        RxViewUtil.RxViewOnclick(closeButton, () -> dialog.dismiss());
        RxViewUtil.RxViewOnclick(goButton, () -> dialog.dismiss());


    }
    /**
     * 切换租户
     */
    public final void switchFirm(ChangeFirmBean data) {

        // Ids and tokens are written first because loginIm below reads TENANT_ID and USER_ID back
        // from preferences. TALRIVAN_AUTO receives the same access token.
        ShareUtils.putString(Application.getContext(), ConstantUtil. USER_ID,data.getData().getUser_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil. TENANT_ID,data.getData().getTenant_id());
        ShareUtils.putString(Application.getContext(), ConstantUtil. ACCESS_TOKEN,data.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil. TALRIVAN_AUTO,data.getData().getAccess_token());
        ShareUtils.putString(Application.getContext(), ConstantUtil. ACCOUTN,data.getData().getAccount());

        // The tenant and user ids sent are the new ones from the change response. The profile
        // fields stored below include USER_TENANTTYPE, which refreshProfile and initEvents read to
        // choose the tab and the labels.
        HttpGetMessage.getInstance().userInfo(data.getData().getTenant_id(),data.getData().getUser_id(), new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean obj) {
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_IMG,obj.getData().getAvatar());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_ADMIN,obj.getData().getAccount());
                ShareUtils.putString(Application.getContext(),ConstantUtil.USER_REALNAME,obj.getData().getRealName());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_NAME,obj.getData().getName());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_FIRM,obj.getData().getTenantName());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_DEPT,obj.getData().getDept());
                ShareUtils.putString(Application.getContext(),  ConstantUtil.USER_POST,obj.getData().getPost());
                ShareUtils.putString(Application.getContext(),  ConstantUtil.USER_PHONE,obj.getData().getPhone());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_EMAIL,obj.getData().getEmail());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_CITY,obj.getData().getTenantAddress());
                ShareUtils.putBoolean(Application.getContext(), ConstantUtil. USER_ISADMIN,obj.getData().getIsAdmin());
                ShareUtils.putBoolean(Application.getContext(),  ConstantUtil.USER_ISCERT,obj.getData().getIsCert());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_SHORTFIRM,obj.getData().getShortFirmName());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_FIRMIMG,obj.getData().getTenantLogo());
                ShareUtils.putString(Application.getContext(), ConstantUtil.USER_COMPANYID,obj.getData().getCompany_id());
                ShareUtils.putString(Application.getContext(), ConstantUtil. USER_TENANTTYPE,obj.getData().getTenantType());

                // loginIm receives the ids just stored and the auth mode from the profile
                // response; the two null arguments are passed as they stand.
                String userid=ShareUtils.getString(MmemberActivity.this,ConstantUtil.USER_ID,"");
                MainActivity.loginIm(ShareUtils.getString(MmemberActivity.this,ConstantUtil.TENANT_ID,""),userid,
                        obj.getData().getAuthMode(),null,null);

                // refreshProfile rebinds the pay listeners with the new profile values. Calling
                // onResume directly refetches member status, and initEvents reloads the page for
                // the new tenant.
                refreshProfile();
                onResume();
                initEvents();

            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });



    }
    /**
     * 依据类型刷新页面控件
     */
    public final void refreshProfile() {

        // Both avatar views load the stored image URL and fall back to the app icon on error or an
        // empty URL.
        String imgUrl = ShareUtils.getString(this, ConstantUtil.USER_IMG, "");
        Glide.with(this).load(imgUrl)
                .error(getResources().getDrawable(R.drawable.icon)).into(logoImage);
        Glide.with(this).load(imgUrl)
                .error(getResources().getDrawable(R.drawable.icon)).into(firmLogo);

        String firmName = ShareUtils.getString(this, ConstantUtil.USER_FIRM, "");
        String realName = ShareUtils.getString(this, ConstantUtil.USER_REALNAME, "");
        String phone = ShareUtils.getString(this, ConstantUtil.USER_PHONE, "");
        String type = ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE, "");

        // The profile values are captured in these lambdas when they are bound, so after a tenant
        // change this method must run again for the pay buttons to use the new name, phone and
        // type.
        RxViewUtil.RxViewOnclick(payButtonLayout, ()->
                onAlipayClick(type, firmName, realName,phone));
        RxViewUtil.RxViewOnclick(bottomLayout, ()->
                onWechatPayClick(type, firmName, realName,phone));
        RxViewUtil.RxViewOnclick(firmPayButtonLayout, ()->
                checkFirmPurchase(type,firmName, realName,phone));
        RxViewUtil.RxViewOnclick( firmBottomLayout, ()->
                checkFirmPurchaseOnBottom(type, firmName, realName,phone));

        // Tenant type "1" shows the person's own name (or masked phone) in the name slots, "--" as
        // the firm name, and hides the people-name rows. Any other type shows the firm name and
        // fills the people-name rows instead.
        if (ShareUtils.getString(this, ConstantUtil.USER_TENANTTYPE,"").equals("1")){

            if (realName.equals("")){
                // A phone of at least 11 characters is masked. For example, "13012345678" is shown
                // as "130****5678"; a shorter one is shown as it is.
                String maskedPhone = phone.length() < 11 ? phone : phone.substring(0,3)+"****"+phone.substring(7,11);
                nameText.setText(maskedPhone);
                firmNameText.setText("--");
                firmNameView.setText(maskedPhone);
            }else {
                nameText.setText(realName);
                firmNameText.setText("--");
                firmNameView.setText(realName);

            }

            peopleName.setVisibility(View.GONE);
            firmPeopleName.setVisibility(View.GONE);
        }else {

            if (realName.equals("")){
                // peopleName uses the masked phone, while firmPeopleName shows the phone unmasked.
                peopleName.setText(phone.length() < 11 ? phone : phone.substring(0,3)+"****"+phone.substring(7,11));
                firmPeopleName.setText(phone);
            }else {
                firmPeopleName.setText(realName);
                peopleName.setText(realName);

            }

            peopleName.setVisibility(View.VISIBLE);
            firmPeopleName.setVisibility(View.VISIBLE);
            nameText.setText(firmName);
            firmNameText.setText(firmName);
            firmNameView.setText(firmName);

        }

    }
    /**
     * Checks the typed real name against the chosen tenant. A trimmed empty name only shows a
     * toast; otherwise the server reply decides the outcome.
     */
    private void verifyFirmUser(EditText userNameEdit ,String phone,ChangeFirmBean data,TextView nameTip,AlertDialog dialog,AlertDialog dialog1) {
        String username=userNameEdit.getText().toString().trim();
        if (username.equals("")){
            ToastUtil.toastLongMessage("请输入你的真实姓名");
            return;
        }
        HttpGetMessage.getInstance().checkUser(username, phone, data.getData().getTenant_id(), new ModelCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean obj) {
                // Code 400 with success false marks the field red and shows the error tip; code
                // 666666 with success true closes both dialogs, resets the field and switches
                // tenant. Any other reply leaves everything unchanged.
                if (obj.getCode().intValue() == 400 && !obj.getSuccess()) {
                    nameTip.setVisibility(View.VISIBLE);
                    userNameEdit.setBackground(getResources().getDrawable(R.drawable.corner_while_red));
                } else if (obj.getCode().intValue() == 666666 && obj.getSuccess()) {
                    dialog.dismiss();
                    dialog1.dismiss();
                    userNameEdit.setBackground(getResources().getDrawable(R.drawable.corner_while));
                    nameTip.setVisibility(View.GONE);
                    switchFirm(data);
                }
            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);

            }
        });

    }
    /**
     * Reads the choice from the current firmAdapter, asks the server to change tenant, then opens
     * the name-verification dialog with the chosen tenant's logo and name.
     */
    private void confirmFirmSelection(String userId, AlertDialog dialog) {
        // 取出列表中选中的租户，没有选中时发出错误
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<UserFirmListBean.DataBean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<UserFirmListBean.DataBean> emitter) throws Exception {
                // Only the first marked row is used; with none marked the stream ends with an
                // error, which the empty onError ignores, so the dialog stays open.
                for (UserFirmListBean.DataBean dd : firmAdapter.getData()) {
                    if (dd.isIsclick()) {
                        emitter.onNext(dd);
                        return;
                    }
                }
                emitter.onError(null);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer<UserFirmListBean.DataBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onNext(UserFirmListBean.DataBean dd) {
                HttpGetMessage.getInstance().changeFirm(userId, dd.getTenantId(), new ModelCallback<ChangeFirmBean>() {
                    @Override
                    public void onSuccess(ChangeFirmBean data) {
                            // userId fills the phone parameter of showChangeFirmDialog and so is
                            // what checkUser receives; the picker dialog is passed on so
                            // verification success can close it.
                            showChangeFirmDialog(dd.getTenantLogo(),dd.getTenantName(),userId,data,dialog);

                    }

                    @Override
                    public void onError(String code) {
                        ToastUtil.toastLongMessage(code);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Tenant picker used by the firm purchase checks. The dialog is shown at once and its list
     * fills when the tenant request returns; its confirm button reads whichever firmAdapter was
     * assigned last.
     */
    public final void showCheckStatusDialog() {
        View view;
        view = LayoutInflater.from(MmemberActivity.this).inflate(R.layout.check_status, null, false);
        Button cancelBtn = view.findViewById(R.id.pri_cancle);
        Button confirmBtn=view.findViewById(R.id.pri_confirm);
        TextView statusText=view.findViewById(R.id.cret_status);
        RecyclerView checkRecycler = view.findViewById(R.id.check_layout);
        final AlertDialog dialog = new AlertDialog.Builder(MmemberActivity.this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        int width = (int) (ScreenUtils.getScreenWidth(MmemberActivity.this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);

        String userId=ShareUtils.getString(this,ConstantUtil.USER_ID,"");

        HttpGetMessage.getInstance().currentTenantList(userId, new ModelCallback<UserFirmListBean>() {
            @Override
            public void onSuccess(UserFirmListBean obj) {//需要把类型为个人的过滤掉，只筛选单位类型的

                List<UserFirmListBean.DataBean> firmList=obj.getData();
                Iterator<UserFirmListBean.DataBean> iterator = firmList.iterator();

                while (iterator.hasNext()) {
                    UserFirmListBean.DataBean firm = iterator.next();
                    if (firm.getType().equals("1")) {
                        iterator.remove();
                    }
                }


                // The current tenant starts marked if it survived the filter above.
                String tenantId=ShareUtils.getString(MmemberActivity.this,ConstantUtil.TENANT_ID,"");
                for (UserFirmListBean.DataBean firm:firmList){
                    if (firm.getTenantId().equals(tenantId)){
                        firm.setIsclick(true);
                    }
                }

                // obj.getData() is the same filtered list as firmList, so the adapter rows and the
                // click positions match.
                firmAdapter=new FirmAdapter(obj.getData());
                checkRecycler.setLayoutManager(new LinearLayoutManager(MmemberActivity.this));
                checkRecycler.setAdapter(firmAdapter);

                firmAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        for (UserFirmListBean.DataBean firm:obj.getData()){
                            firm.setIsclick(false);
                        }
                        obj.getData().get(position).setIsclick(true);
                        firmAdapter.setNewData(obj.getData());
                        firmAdapter.notifyDataSetChanged();

                    }
                });

            }

            @Override
            public void onError(String code) {
                ToastUtil.toastLongMessage(code);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });


        RxViewUtil.RxViewOnclick(cancelBtn, () -> dialog.dismiss());

        RxViewUtil.RxViewOnclick(statusText, () -> dialog.dismiss());

        // Confirm hands this dialog on, so it stays open until tenant verification succeeds.
        RxViewUtil.RxViewOnclick(confirmBtn, () -> confirmFirmSelection(userId, dialog));


    }




    /**
     * 显示个性化定制对话框
     */
    public final void showCustomizationDialog() {

        // Information-only dialog opened from the privilege layout; its one button dismisses it
        // and outside touches are blocked.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.customization, null, false);

        Button goButton = dialogView.findViewById(R.id.dia_confirm);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        int heigth = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, heigth);

        // 关闭按钮点击事件
        RxViewUtil.RxViewOnclick(goButton, () -> dialog.dismiss());


    }


    /**
     * 滚动到个人会员套餐图片所在位置
     */
    private void scrollToVip() {
        // getTop is measured from the image's parent, so the scroll lands on the image only when
        // that parent is the scroll view's content.
        scrollView.smoothScrollTo(0, vipImage.getTop());
    }
    /**
     * 滚动到单位会员套餐图片所在位置
     */
    private void scrollToFirmVip() {

        // Same as scrollToVip for the firm page.
        firmScroll.smoothScrollTo(0, firmVipImage.getTop());
    }

    /**
     * Static entry that forwards to the instance method on the given activity, so code holding
     * only a reference to the activity can open the verification dialog.
     */
    public static void showChangeFirmDialogFrom(MmemberActivity activity, String imgUrl, String firmName, String phone, ChangeFirmBean data, AlertDialog dialog) {
        activity.showChangeFirmDialog(imgUrl, firmName, phone, data, dialog);
    }

    /**
     * Static entry that runs switchFirm on the given activity with the tenant-change response.
     */
    public static void switchFirmFrom(MmemberActivity activity, ChangeFirmBean data) {
        activity.switchFirm(data);
    }
}
