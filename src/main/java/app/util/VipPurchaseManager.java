/*
 * Runs the VIP purchase dialogs and the payment flow behind them from one shared instance.
 * openVipDialog and showVipDialogByProduct pick a service-phone dialog, the personal dialog or the
 * enterprise dialog by product and stored tenant type; each dialog creates its own payType array
 * and starts a request chain whose callbacks read and write this object's fields (unit price,
 * account limits, count field, price texts, pay label and suffix). Orders go through
 * createMemberOrder or createRenewalOrder to createOrder3, which creates the server order and then
 * starts WeChat or Alipay payment. The Alipay result returns through the handler, which verifies
 * it, refreshes stored VIP state and opens the success screen; the same handler clamps and
 * reprices the enterprise account count.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.ui.activity.PaySuccessActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.CreateOrderBean;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.bean.PayResult;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.bean.VipIndentBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.wxshare.WxShareHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * 负责商品价格展示及VIP开通和续费相关弹窗展示和业务处理 包括（VIP开通展示，VIP续费展示，个人VIP续费，企业VIP开通，企业VIP续费，VIP产品展示）
 */
public class VipPurchaseManager {

    /**
     * Holds the instance getInstance returns; being public and non-final, it can also be read or
     * assigned directly.
     */
    public static VipPurchaseManager instance;

    /**
     * Product-type codes compared with productType to pick the banner image and tip text in both
     * dialogs; "101" also makes showVipDialogByProduct show the service-phone dialog to existing
     * VIPs.
     */
    public static String tenantTypeFollow = "101";
    public static String tenantTypePhone = "102";
    public static String tenantTypeCt = "103";
    public static String tenantTypeDefault = "100";
    public static String tenantTypeScreen = "105";
    public static String tenantTypeChain = "104";
    /**
     * Kept in fields so the Alipay success path can dismiss whichever dialog is open; each is null
     * until its dialog is first built.
     */
    public AlertDialog firmDialog;
    public AlertDialog vipDialog;
    /**
     * Re-bound each time showFirmVipDialog inflates a new layout, so the handler and callbacks
     * always work on the most recent enterprise dialog's views.
     */
    public TextView payButtonText;
    public EditText numEdit;
    public TextView otherPriceText;
    public TextView totalPriceText;
    public ImageView addIcon;
    public ImageView delIcon;
    /**
     * Set by openVipDialog or showVipDialogByProduct before a dialog is built and read only to
     * choose the banner; null or unknown values keep the layout's defaults.
     */
    public String productType;
    /**
     * Bounds for the account count, copied from the chosen goods group by VipGoodsCallback; the
     * handler keeps numEdit within minAccount..maxAccount.
     */
    public int maxAccount;
    public int minAccount;
    /**
     * Decimal string of the selected item's price, fed to calcTotal; it stays null until a goods
     * reply or tap sets it.
     */
    public String unitPrice;

    /**
     * The check is posted rather than called so the text watcher can delay it and the +/- buttons
     * can cancel a pending copy; removeCallbacks only works because the same Runnable object is
     * posted each time.
     */
    public Runnable checkInputRunnable = new Runnable() {
        @Override
        public void run() {
            // Message code 200 selects the count check in handleMessage.
            handler.sendEmptyMessage(200);
        }
    };
    /**
     * Message code for Alipay results, checked in handleMessage alongside code 200.
     */
    public int payResultWhat = 201;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the manager; the
     * Alipay thread sends its result here so the follow-up runs on that looper instead of the pay
     * thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (200 == msg.what) {

                // An empty field becomes "0" first so the parseInt calls below have a number; "0"
                // then falls under the minimum check and is raised to minAccount whenever that is
                // above zero.
                if (numEdit.getText().toString().equals("")) {
                    numEdit.setText(0 + "");
                    numEdit.setSelection(numEdit.getText().length());
                }

                // Example with min 5 and max 50: "80" becomes "50", "3" becomes "5", "20" stays;
                // each setText fires the watcher again, which schedules one more check that finds
                // the value already in range.
                if (Integer.parseInt(numEdit.getText().toString()) > maxAccount) {

                    numEdit.setText(maxAccount + "");
                    numEdit.setSelection(numEdit.getText().length());

                } else if (Integer.parseInt(numEdit.getText().toString()) < minAccount) {

                    numEdit.setText(minAccount + "");
                    numEdit.setSelection(numEdit.getText().length());

                }

                // e1 is read after clamping, so the totals below always use a count within the
                // bounds.
                int e1 = Integer.parseInt(numEdit.getText().toString());

                // Re-activates the add icon whenever the count is below the max; the three-way
                // branch below then sets the final icon pair.
                if (Integer.parseInt(numEdit.getText().toString()) < maxAccount) {
                    addIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_adds));
                }

                // Uses the clamped count, e.g. unit price "19.90" and count 5 show "立即支付 ¥99.50
                // 元成为VIP", "19.90*5=" and "99.50".
                payButtonText.setText("立即支付 ¥" + calcTotal(unitPrice, e1 + "") + " 元成为VIP");
                otherPriceText.setText(unitPrice + "*" + numEdit.getText().toString() + "=");
                totalPriceText.setText(calcTotal(unitPrice, numEdit.getText().toString()) + "");

                // At or below the minimum both icons get their active images; at or above the
                // maximum the add icon becomes icon_not_add; in between both are active. The click
                // listeners separately stop the count from passing either bound.
                if (e1 <= minAccount) {

                    addIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_adds));
                    delIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_del));

                } else if (e1 >= maxAccount) {

                    delIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_del));
                    addIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_not_add));

                } else {

                    delIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_del));
                    addIcon.setImageDrawable(Application.getContext().getResources().getDrawable(R.drawable.icon_adds));

                }

            } else if (payResultWhat == msg.what) {

                // msg.obj is the map from PayTask.payV2 plus the "lxorder" entry createOrder3
                // adds, holding the order's out-trade number used in the queries below.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Map<String, String> map = (Map<String, String>) msg.obj;
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only result status "9000" leads to the server-side order query; any other status
                // shows the memo from the pay result as a toast and stops.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The query result is checked only after memberinfo returns, so the stored VIP
                    // flag and status are refreshed before the outcome is judged.
                    HttpGetMessage.getInstance().aliPayOradr(map.get("lxorder"), new ModelCallback<AliPayBean>() {
                        @Override
                        public void onSuccess(AliPayBean data) {
                            String tenantId = ShareUtils.getString(Application.getContext(), ConstantUtil.TENANT_ID, "");
                            String userId = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_ID, "");
                            HttpGetMessage.getInstance().memberinfo(tenantId, userId, new ModelCallback<VipBean>() {
                                @Override
                                public void onSuccess(VipBean VipBean) {
                                    // Written to shared preferences so later dialogs and
                                    // createRenewalOrder's buy-type choice see the new membership
                                    // state.
                                    ShareUtils.putBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, VipBean.getData().getMember());
                                    ShareUtils.putInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, VipBean.getData().getMemberStatus());

                                    // Only query code "10000" counts as opened: both dialogs are
                                    // closed if they exist and the success screen starts with the
                                    // order id and paytype "2"; any other code shows "支付失败".
                                    if (data.getData().getAlipay_trade_query_response().getCode().equals("10000")) {
                                        ToastUtil.toastLongMessage("已开通VIP");
                                        if (firmDialog != null) {
                                            firmDialog.dismiss();
                                        }

                                        if (vipDialog != null) {
                                            vipDialog.dismiss();
                                        }

                                        // Started from the application context, not an activity,
                                        // because this code runs inside the shared handler with no
                                        // activity at hand.
                                        Intent intent = new Intent(Application.getContext(), PaySuccessActivity.class);
                                        intent.putExtra("orderid", map.get("lxorder"));
                                        intent.putExtra("paytype", "2");
                                        Application.getContext().startActivity(intent);

                                    } else {
                                        ToastUtil.toastLongMessage("支付失败");
                                    }

                                }

                                @Override
                                public void onError(String msg) {

                                }

                                @Override
                                public void onFailure(String msg) {

                                }
                            });

                        }

                        @Override
                        public void onError(String msg) {
                            // Query errors surface as toasts; the memberinfo call above has empty
                            // error handlers, so its failures show nothing.
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });

                } else {
                    ToastUtil.toastLongMessage(payResult.getMemo());
                }

            }

        }

    };

    public String vipSuffix = " 成为VIP";
    public String payLabel = "支付";

    /**
     * 双重检查保证单例
     */
    public static final VipPurchaseManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (VipPurchaseManager.class) {
                if (instance == null) {
                    instance = new VipPurchaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps showCustomDialog for the enterprise dialog's privilege area.
     */
    private void openCustomization(Activity activity) {
        showCustomDialog(activity);
    }

    /**
     * 计算商品价格
     */
    public static String calcTotal(String price, String number) {
        // Multiplies as BigDecimal so decimal prices stay exact, then rounds up to two places:
        // "19.9" × "3" is 59.7 and formats as "59.70"; "0.333" × "1" rounds up to "0.34". A
        // non-numeric or null argument throws instead of returning a value.
        BigDecimal priceD = new BigDecimal(price);
        BigDecimal numberD = new BigDecimal(number);
        BigDecimal multiply = priceD.multiply(numberD);
        BigDecimal scale = multiply.setScale(2, BigDecimal.ROUND_UP);
        // The pattern always prints two decimals and at least one integer digit, e.g. 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(scale);
    }

    /**
     * Shows a fixed information dialog at 70% of screen width; outside taps are disabled, so only
     * its confirm button closes it.
     */
    public final void showCustomDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.customization, null, false);
        Button confirmButton = view.findViewById(R.id.dia_confirm);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The width is applied after show because the dialog's window layout is set when it is
        // shown; setting it earlier would be overwritten.
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(confirmButton, () -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Shows the customer service dialog with the phone number highlighted; the message text,
     * confirm button and cancel button are its only actions.
     */
    public final void showServicePhoneDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.vip_phone, null, false);

        Button cancleButton = view.findViewById(R.id.dia_cancle);
        Button confirmButton = view.findViewById(R.id.dia_confirm);
        String text = "请拨打客服电话400-000-0000扩展关注数量";

        SpannableString spannableString = new SpannableString(text); //将需要变色的文字转为Spannable对象

        // 电话号码在文字中的起止位置
        int start = 7;
        // The prefix before the number is 7 characters and the number is 12, so indexes 7 to 19
        // cover exactly the number; editing the text means recomputing both.
        int end = 19;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), start, end, 0);

        TextView diaTextMsg = view.findViewById(R.id.dia_text_msg); //将需要变换颜色的文字设置给TextView
        diaTextMsg.setText(spannableString);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.show();
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Tapping the message does the same as confirm: close the dialog and open the dialer with
        // the number filled in; ACTION_DIAL only prefills, the user still places the call.
        diaTextMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                activity.startActivity(intent);
            }
        });

        RxViewUtil.RxViewOnclick(cancleButton, () -> {
            alertDialog.dismiss();
        });

        RxViewUtil.RxViewOnclick(confirmButton, () -> {
            alertDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "400-000-0000");
            intent.setData(data);
            activity.startActivity(intent);
        });

    }

    /**
     * Builds the enterprise VIP dialog: banner and firm name, the count field and +/- buttons tied
     * to the shared handler, the WeChat/Alipay choice and the agreement link, then requests the
     * goods list. VipGoodsCallback fills the prices and binds the pay button when that reply
     * arrives, so the dialog is interactive for counts before prices exist.
     */
    public void showFirmVipDialog(Activity activity) {

        // A one-element array so the listeners below and the callbacks created later share one
        // mutable choice; it starts at 2.
        final int[] payType = {2};
        View view = LayoutInflater.from(activity).inflate(R.layout.firm_open_vip_dialog_layout, null, false);

        ImageView imageV = view.findViewById(R.id.firm_vip_tip);
        TextView date = view.findViewById(R.id.vip_tip_txt);

        // A null or unrecognised productType matches no branch and keeps the layout's default
        // image and text.
        if (productType != null && productType.equals(tenantTypeFollow)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.follow_num_firm)));
            date.setText("关注后实时监控企业动态变更，关注数由10→100");
        } else if (productType != null && productType.equals(tenantTypePhone)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.phone_firm)));
            date.setText("更多企业联系方式精准触达");
        } else if (productType != null && productType.equals(tenantTypeCt)) {
            date.setText("通过企业战略，定位，实力，现状，业务，人脉，技术壁垒，合作潜力，发展进行诊断");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.firm_ct)));
        } else if (productType != null && productType.equals(tenantTypeDefault)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.firm_vip_default)));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageV.getLayoutParams();
            // Products 100 and 105 push the image down by 20 px on the margin; the layout is
            // freshly inflated each call, so the offset never accumulates.
            params.topMargin = params.topMargin + 20;
            imageV.setLayoutParams(params);
        } else if (productType != null && productType.equals(tenantTypeScreen)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.firm_screen)));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageV.getLayoutParams();
            params.topMargin = params.topMargin + 20;
            imageV.setLayoutParams(params);
        } else if (productType != null && productType.equals(tenantTypeChain)) {
            date.setText("权威的产业图谱，链上企业，技术等全要素匹配");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.firm_chain)));
        }

        ConstraintLayout payButton = view.findViewById(R.id.firm_pay_button);
        TextView userName = view.findViewById(R.id.firm_name_txt);
        String firm = ShareUtils.getString(Application.getContext(), ConstantUtil.USER_FIRM, "");
        userName.setText(firm);
        ImageView close = view.findViewById(R.id.close);
        // These views are stored in fields, not locals, because the handler and the goods
        // callbacks reach them through the manager.
        payButtonText = view.findViewById(R.id.firm_pay_but_title);
        ConstraintLayout zfb = view.findViewById(R.id.firm_zfb_layout);
        ConstraintLayout wx = view.findViewById(R.id.firm_wx_layout);
        ImageView icon_payclick = view.findViewById(R.id.firm_icon_payclick);
        ImageView icon_wxpayclick = view.findViewById(R.id.firm_icon_wxpayclick);
        RecyclerView payList = view.findViewById(R.id.firm_pay_recycler);
        TextView showPrivate = view.findViewById(R.id.firm_show_private);
        numEdit = view.findViewById(R.id.num_edit);
        otherPriceText = view.findViewById(R.id.other_price);
        totalPriceText = view.findViewById(R.id.total_price);
        addIcon = view.findViewById(R.id.icon_add);
        delIcon = view.findViewById(R.id.icon_del);
        TextView dateView = view.findViewById(R.id.firm_time_txt);
        ConstraintLayout privilege = view.findViewById(R.id.privilege);


        InputValidator.applyInputFilters(numEdit);

        ConstraintLayout imgLayout = view.findViewById(R.id.img_layout);
        ConstraintLayout vipLayout = view.findViewById(R.id.vip_layout);
        ConstraintLayout bottoLayout = view.findViewById(R.id.buttom_layout);

        // Opens the VIP agreement page in the in-app web view.
        RxViewUtil.RxViewOnclick(showPrivate, () -> {
            WebViewActivity.start(activity, ConstantUtil.BASE_H5 + "vipAgree");
        });

        // For a user stored as VIP the image and bottom layouts are hidden and the VIP layout is
        // shown; the rest of the setup still runs.
        if (ShareUtils.getBoolean(Application.getContext(), ConstantUtil.USER_ISVIP, false)) {

            imgLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.VISIBLE);
            bottoLayout.setVisibility(View.GONE);

        }


        firmDialog = new AlertDialog.Builder(activity).create();
        firmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        firmDialog.setView(view);
        firmDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped for a finishing activity; the window size below is still applied.
        if (!activity.isFinishing())
            firmDialog.show();

        // Both width and height are fixed at 70% of the screen here, unlike the wrap-content
        // height of the small dialogs.
        firmDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), (int) (ScreenUtils.getScreenHeight(activity) * 0.7));
        RxViewUtil.RxViewOnclick(privilege, () -> {
            openCustomization(activity);
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firmDialog.dismiss();
            }
        });

        delIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the minimum: with min 5, a tap at 5 does nothing and a tap at 6 sets 5.
                int e1 = Integer.parseInt(numEdit.getText().toString());

                if (e1 <= minAccount) {
                    return;
                }

                numEdit.setText((e1 - 1) + "");
                numEdit.setSelection(numEdit.getText().length());

                // The setText above already fired the watcher, which scheduled a check 800 ms out;
                // removing it and posting now reprices at once and avoids a second run.
                handler.removeCallbacks(checkInputRunnable);
                handler.post(checkInputRunnable);

            }

        });

        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int e1 = Integer.parseInt(numEdit.getText().toString());

                // Stops at the maximum: with max 50, a tap at 50 does nothing and a tap at 49 sets
                // 50.
                if (e1 >= maxAccount) {
                    return;
                }

                numEdit.setText((e1 + 1) + "");
                numEdit.setSelection(numEdit.getText().length());

                handler.removeCallbacks(checkInputRunnable);
                handler.post(checkInputRunnable);

            }

        });

        // Selecting Alipay highlights its layout and icon, dims the WeChat ones, and writes 2 into
        // the shared array read when the order is placed.
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                zfb.setBackground(activity.getResources().getDrawable(R.drawable.click_money));
                wx.setBackground(activity.getResources().getDrawable(R.drawable.not_click_money));
                icon_payclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_payclick));
                icon_wxpayclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_choose2));
                payType[0] = 2;

            }
        });

        // Selecting WeChat mirrors the Alipay handler and writes 1 into the shared array.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wx.setBackground(activity.getResources().getDrawable(R.drawable.click_money));
                zfb.setBackground(activity.getResources().getDrawable(R.drawable.not_click_money));
                icon_wxpayclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_payclick));
                icon_payclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_choose2));
                payType[0] = 1;

            }
        });

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each keystroke cancels the pending check and schedules a new one 800 ms later,
                // so clamping waits for a pause in typing; typing "1" then "2" quickly gives one
                // check on "12".
                handler.removeCallbacks(checkInputRunnable);
                handler.postDelayed(checkInputRunnable, 800);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Requested last, once the count field, texts and handler bindings exist, because the
        // callback writes into them as soon as it runs.
        HttpGetMessage.getInstance().mealShow(new VipGoodsCallback(this, payButton, activity, payType, dateView, payList));

    }

    /**
     * 企业VIP：按选中的商品和输入的账号数下单
     */
    public final void createMemberOrder(String tenantName, String buyAccount, MemberPayBean.DataBean goods, int payType, EditText countEdit, Activity activity) {
        // Builds one order record per flagged goods item on an io thread; with the
        // single-selection tap listeners that is one record. onNext runs on the same io thread
        // since no observeOn is set, reads the account count from countEdit, and hands each record
        // to createOrder3 with buy type 1.
        Observable.create(new ObservableOnSubscribe<VipIndentBean>() {
            @Override
            public void subscribe(ObservableEmitter<VipIndentBean> emitter) throws Exception {
                for (MemberPayBean.DataBean.GoodsVOListBean bean : goods.getGoodsVOList()) {
                    if (bean.isIsclick()) {
                        VipIndentBean indentBean = new VipIndentBean();
                        // Buy time, meal, goods, tenant type and product come from the item and
                        // its group; placeOrder reads them back from this record.
                        indentBean.getTenantBuyRecord().setBuyTime(bean.getGoodsTime());
                        indentBean.getTenantBuyRecord().setMealId("" + bean.getMealId());
                        indentBean.getTenantBuyRecord().setGoodsId(bean.getId());
                        indentBean.getTenantBuyRecord().setSuitableTenantType(goods.getSuitableTenantType());
                        indentBean.getTenantBuyRecord().setProductId(goods.getProductId());
                        emitter.onNext(indentBean);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<VipIndentBean>() {
            @Override
            public void onNext(VipIndentBean bean) {
                // The count field's text sets the account number, e.g. "5" orders 5 accounts.
                int accountNum = Integer.parseInt(countEdit.getText().toString());
                ShareUtils.getInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, 0);
                placeOrder(VipPurchaseManager.this, bean.getTenantBuyRecord().getSuitableTenantType(), tenantName, buyAccount,
                        bean.getTenantBuyRecord().getBuyTime(), 1, bean.getTenantBuyRecord().getProductId(),
                        bean.getTenantBuyRecord().getMealId(), bean.getTenantBuyRecord().getGoodsId(), accountNum, payType, activity);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * 创建订单并发起支付
     * payType 1 微信，2 支付宝
     */

    public final void createOrder3(int tenantType, String tenantName, String buyAccount, String buyTime, int buyType, String productId, String mealId, String goodsId, int accountNum, int payType, Activity activity) {

        // For WeChat the app must be installed; otherwise a toast is shown and no server order is
        // created.
        if (payType == 1) {
            IWXAPI api = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true);
            boolean isInstalled = api.isWXAppInstalled();

            if (!isInstalled) {
                ToastUtil.toastLongMessage("请先安装微信");
                return;
            }
        }

        // The tenant id comes from shared preferences; every other field copies a parameter one to
        // one.
        VipIndentBean payOrderBean = new VipIndentBean();
        payOrderBean.getTenantBuyRecord().setTenantId(ShareUtils.getString(Application.getContext(), ConstantUtil.TENANT_ID, ""));
        payOrderBean.getTenantBuyRecord().setTenantType(tenantType);
        payOrderBean.getTenantBuyRecord().setTenantName(tenantName);
        payOrderBean.getTenantBuyRecord().setBuyType(buyType);
        payOrderBean.getTenantBuyRecord().setBuyAccount(buyAccount);
        payOrderBean.getTenantBuyRecord().setProductId(productId);
        payOrderBean.getTenantBuyRecord().setMealId(mealId);
        payOrderBean.getTenantBuyRecord().setGoodsId(goodsId);
        payOrderBean.getTenantBuyRecord().setBuyTime(buyTime);
        payOrderBean.getTenantBuyRecord().setAccountNum(accountNum);
        payOrderBean.getTenantBuyRecord().setPayType(payType);

        HttpGetMessage.getInstance().createOrder(payOrderBean, new ModelCallback<CreateOrderBean>() {
            @Override
            public void onSuccess(CreateOrderBean data) {

                // payType 1 hands the created order's data to WxShareHelper; 2 asks the server to
                // sign an Alipay order and launches PayTask; other values create the order but
                // start no payment.
                if (payType == 1) {

                    WxShareHelper.payWithWeChat(data.getData());

                } else if (payType == 2) {

                    AliAppPayDTO aliAppPayDTO = new AliAppPayDTO(data.getData());

                    HttpGetMessage.getInstance().aliPay(aliAppPayDTO, new ModelCallback<AliSignBean>() {
                        @Override
                        public void onSuccess(AliSignBean data) {

                            final String payInfo = data.getData().getParam();

                            // payV2 waits for the user to finish in the Alipay flow, so it runs on
                            // a new thread; its result map, tagged with the out-trade number under
                            // "lxorder", is sent to the handler as a payResultWhat message where
                            // verification continues.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(activity);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    result.put("lxorder", data.getData().getOutTradeNo());

                                    Message msg = new Message();
                                    msg.what = payResultWhat;
                                    msg.obj = result;

                                    handler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        // Signing failures and order-creation failures below have empty handlers,
                        // so the user sees no message for them.
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });

                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 个人VIP：按选中的商品下单，会员状态为1或3时为续购
     */
    public final void createRenewalOrder(String userName, String userPhone, MemberPayBean.DataBean goods, int payType, Activity activity) {
        // Emits records the same way as createMemberOrder, but each order is for one account, uses
        // the stored name (or the phone when the name is empty) as tenant name, and the phone as
        // buy account.
        Observable.create(new ObservableOnSubscribe<VipIndentBean>() {
            @Override
            public void subscribe(ObservableEmitter<VipIndentBean> emitter) throws Exception {
                for (MemberPayBean.DataBean.GoodsVOListBean bean : goods.getGoodsVOList()) {
                    if (bean.isIsclick()) {
                        VipIndentBean indentBean = new VipIndentBean();
                        indentBean.getTenantBuyRecord().setBuyTime(bean.getGoodsTime());
                        indentBean.getTenantBuyRecord().setMealId("" + bean.getMealId());
                        indentBean.getTenantBuyRecord().setGoodsId(bean.getId());
                        indentBean.getTenantBuyRecord().setSuitableTenantType(goods.getSuitableTenantType());
                        indentBean.getTenantBuyRecord().setProductId(goods.getProductId());
                        emitter.onNext(indentBean);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer<VipIndentBean>() {
            @Override
            public void onNext(VipIndentBean bean) {
                int vipStatus = ShareUtils.getInt(Application.getContext(), ConstantUtil.USER_VIP_STATUS, 0);
                // Status 1 or 3 gives buy type 2; anything else, including 0 when nothing is
                // stored, gives 1; e.g. status 4 gives 1.
                int buyType = vipStatus != 1 && vipStatus != 3 ? 1 : 2;
                placeOrder(VipPurchaseManager.this, bean.getTenantBuyRecord().getSuitableTenantType(), userName.equals("") ? userPhone : userName, userPhone,
                        bean.getTenantBuyRecord().getBuyTime(), buyType, bean.getTenantBuyRecord().getProductId(),
                        bean.getTenantBuyRecord().getMealId(), bean.getTenantBuyRecord().getGoodsId(), 1, payType, activity);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * VIP和续费弹框
     */
    public void openVipDialog(Activity activity, String productType, String buyType) {

        // Stored first so whichever dialog is built next reads it for its banner.
        this.productType = productType;

        // Only "33" shows the service-phone dialog; "2", "22" and every other value show the
        // dialog chosen by tenant type.
        switch (buyType) {
            case "2":
            case "22":
                showVipDialogByType(activity);
                break;
            case "33":
                showServicePhoneDialog(activity);
                break;
            default:
                showVipDialogByType(activity);
                break;
        }
    }

    public final void showVipDialogByType(Activity activity) {
        // Stored tenant type "1" gets the personal dialog; any other value, including an empty
        // one, gets the enterprise dialog.
        if (ShareUtils.getString(activity, ConstantUtil.USER_TENANTTYPE, "").equals("1")) {
            showPersonalVipDialog(activity);
        } else {
            showFirmVipDialog(activity);
        }
    }

    /**
     * 按产品类型展示VIP弹窗，已是VIP且为关注数量类型时展示客服电话
     */
    public void showVipDialogByProduct(Activity activity, String productType) {

        this.productType = productType;
        // A VIP asking for product 101 is sent to customer service instead of a purchase dialog;
        // everyone else gets the dialog chosen by tenant type.
        boolean isVip = ShareUtils.getBoolean(activity, ConstantUtil.USER_ISVIP, false);

        if (isVip && productType.equals(tenantTypeFollow)) {
            showServicePhoneDialog(activity);
        } else {
            showVipDialogByType(activity);
        }
    }

    /**
     * Shows the given text in a one-button dialog at 70% width; showAdminTip routes both
     * admin-contact and isPVIP messages here.
     */
    public final void showTipDialog(String text, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.amdim_by_tenantid, null, false);
        TextView textView = view.findViewById(R.id.dia_text_msg);
        textView.setText(text);
        Button buttonView = view.findViewById(R.id.dia_confirm);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        RxViewUtil.RxViewOnclick(buttonView, () -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Builds the personal VIP dialog: banner, payment choice, agreement link and close button,
     * then requests member info. The chain VipInfoCallback then MealPriceCallback sets the label,
     * fills the list and binds the pay button; there is no count field, so the handler's count
     * check is not involved.
     */
    public void showPersonalVipDialog(Activity activity) {

        // Shared by the pay-method listeners and the callback chain, starting at 2 like the
        // enterprise dialog.
        final int[] payType = {2};

        View view = LayoutInflater.from(activity).inflate(R.layout.open_vip_dialog_layout, null, false);
        ImageView imageV = view.findViewById(R.id.vip_tip);
        TextView date = view.findViewById(R.id.vip_tip_txt);

        // Unlike the enterprise dialog, no margin shift is applied for products 100 and 105.
        if (productType != null && productType.equals(tenantTypeFollow)) {
            date.setText("关注后实时监控企业动态变更，关注数由10→100");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.follow_num_people)));
        } else if (productType != null && productType.equals(tenantTypePhone)) {
            date.setText("更多企业联系方式精准触达");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.phone_people)));
        } else if (productType != null && productType.equals(tenantTypeCt)) {
            date.setText("通过企业战略，定位，实力，现状，业务，人脉，技术壁垒，合作潜力，发展进行诊断");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.people_ct)));
        } else if (productType != null && productType.equals(tenantTypeDefault)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.vip_default)));
        } else if (productType != null && productType.equals(tenantTypeScreen)) {
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.screen)));
        } else if (productType != null && productType.equals(tenantTypeChain)) {
            date.setText("权威的产业图谱，链上企业，技术等全要素匹配");
            imageV.setImageDrawable((activity.getResources().getDrawable(R.drawable.chain)));
        }

        RecyclerView payList = view.findViewById(R.id.pay_recycler);
        TextView showPrivate = view.findViewById(R.id.firm_show_private);
        TextView bottonPayText = view.findViewById(R.id.buttom_pay_but_title);
        ConstraintLayout zfb = view.findViewById(R.id.zfb_layout);
        ConstraintLayout wx = view.findViewById(R.id.wx_layout);
        ImageView icon_payclick = view.findViewById(R.id.icon_payclick);
        ImageView icon_wxpayclick = view.findViewById(R.id.icon_wxpayclick);
        ImageView close = view.findViewById(R.id.close);
        ConstraintLayout buttonView = view.findViewById(R.id.buttom_pay_button);

        // Kept in a field so the Alipay success path in the handler can dismiss it.
        vipDialog = new AlertDialog.Builder(activity).create();
        vipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vipDialog.setView(view);
        vipDialog.setCanceledOnTouchOutside(false);
        if (!activity.isFinishing())
            vipDialog.show();

        vipDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.7), (int) (ScreenUtils.getScreenHeight(activity) * 0.7));
        RxViewUtil.RxViewOnclick(showPrivate, () -> {
            WebViewActivity.start(activity, ConstantUtil.BASE_H5 + "vipAgree");
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipDialog.dismiss();
            }
        });

        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                zfb.setBackground(activity.getResources().getDrawable(R.drawable.click_money));
                wx.setBackground(activity.getResources().getDrawable(R.drawable.not_click_money));
                icon_payclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_payclick));
                icon_wxpayclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_choose2));
                payType[0] = 2;

            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wx.setBackground(activity.getResources().getDrawable(R.drawable.click_money));
                zfb.setBackground(activity.getResources().getDrawable(R.drawable.not_click_money));
                icon_wxpayclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_payclick));
                icon_payclick.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_choose2));
                payType[0] = 1;

            }
        });

        String tenantId = ShareUtils.getString(activity, ConstantUtil.TENANT_ID, "");
        String userId = ShareUtils.getString(activity, ConstantUtil.USER_ID, "");
        String tenantType = ShareUtils.getString(activity, ConstantUtil.USER_TENANTTYPE, "");

        // Member info is requested before goods so the pay label and suffix are set before the
        // price is shown.
        HttpGetMessage.getInstance().memberinfo(tenantId, userId, new VipInfoCallback(this, tenantType, activity, buttonView, payType, bottonPayText, payList));

    }

    /**
     * Static accessors take the manager explicitly; the callbacks in this package reach its state
     * through them, and each setter returns the value it stored.
     */
    public static String getPayLabel(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.payLabel;
    }

    public static String setPayLabel(VipPurchaseManager vipPurchaseManager, String payLabel) {
        vipPurchaseManager.payLabel = payLabel;
        return payLabel;
    }

    /**
     * Forwards to createOrder3; i is the account count, 1 for personal orders and the count
     * field's value for enterprise ones.
     */
    public static void placeOrder(VipPurchaseManager vipPurchaseManager, int tenantType, String tenantName, String buyAccount, String buyTime, int buyType, String productId, String mealId, String goodsId, int i, int payType, Activity activity) {
        vipPurchaseManager.createOrder3(tenantType, tenantName, buyAccount, buyTime, buyType, productId, mealId, goodsId, i, payType, activity);
    }

    public static String getVipSuffix(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.vipSuffix;
    }

    public static Runnable getCheckRunnable(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.checkInputRunnable;
    }

    public static String setVipSuffix(VipPurchaseManager vipPurchaseManager, String vipSuffix) {
        vipPurchaseManager.vipSuffix = vipSuffix;
        return vipSuffix;
    }

    /**
     * Forwards to createMemberOrder, where firmId becomes buyAccount; PvipCheckCallback passes the
     * stored phone here.
     */
    public static void submitOrder(VipPurchaseManager vipPurchaseManager, String userFirm, String firmId, MemberPayBean.DataBean selectedGoods, int i, EditText numEdit, Activity activity) {
        vipPurchaseManager.createMemberOrder(userFirm, firmId, selectedGoods, i, numEdit, activity);
    }

    /**
     * Used for both the admin-contact text and the isPVIP message.
     */
    public static void showAdminTip(VipPurchaseManager vipPurchaseManager, String amLertString, Activity activity) {
        vipPurchaseManager.showTipDialog(amLertString, activity);
    }

    /**
     * Forwards to createRenewalOrder, which decides the buy type from the stored VIP status.
     */
    public static void submitRenewal(VipPurchaseManager memberPayBeanCallback, String userName, String userPhone, MemberPayBean.DataBean selectedGoods, int payTypea, Activity activity) {
        memberPayBeanCallback.createRenewalOrder(userName, userPhone, selectedGoods, payTypea, activity);
    }

    public static int getMaxAccount(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.maxAccount;
    }

    public static int setMaxAccount(VipPurchaseManager vipPurchaseManager, int maxAccount) {
        vipPurchaseManager.maxAccount = maxAccount;
        return maxAccount;
    }

    public static int getMinAccount(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.minAccount;
    }

    public static int setMinAccount(VipPurchaseManager vipPurchaseManager, int minAccount) {
        vipPurchaseManager.minAccount = minAccount;
        return minAccount;
    }

    public static EditText getNumEdit(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.numEdit;
    }

    public static String getUnitPrice(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.unitPrice;
    }

    public static String setUnitPrice(VipPurchaseManager vipPurchaseManager, String unitPrice) {
        vipPurchaseManager.unitPrice = unitPrice;
        return unitPrice;
    }

    public static int getPayResultWhat(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.payResultWhat;
    }

    public static Handler getHandler(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.handler;
    }

    public static TextView getPayButtonText(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.payButtonText;
    }

    public static TextView getOtherPriceText(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.otherPriceText;
    }

    public static TextView getTotalPriceText(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.totalPriceText;
    }

    public static ImageView getAddIcon(VipPurchaseManager vipPurchaseManager) {
        return vipPurchaseManager.addIcon;
    }

    public static ImageView getDelIcon(VipPurchaseManager memberPayBeanCallback) {
        return memberPayBeanCallback.delIcon;
    }
}
