/*
 * Shows one order's details, which it fetches from the server, and hands the chosen payment to
 * WeChat, to Alipay, to a bank-transfer sheet or to another screen. initEvents fills the views
 * that initViews binds, so initViews must run first. Both methods read the order id from the
 * launching intent each time instead of keeping it in a field. The Alipay SDK runs on a worker
 * thread and sends its result back to the main thread through the handler field as message 201.
 * The bank-transfer sheet rebinds a second set of view fields each time it opens, and the sheet's
 * callbacks reach them through the static accessors.
 */
package com.talrivan.chain.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.CorporatePaymentBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewOrderBean;
import com.tencent.qcloud.tuicore.bean.PayResult;
import com.tencent.qcloud.tuicore.bean.WxPaYsubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.event.ClickEvent;

import java.util.Locale;
import java.util.Map;

/**
 * Order confirmation screen. It loads the order given by the "orderid" extra and starts the
 * payment chosen by the "type" extra: WeChat, Alipay, or a bank-transfer bottom sheet; without
 * it, the pay screen.
 */
public class OrderActivity extends BaseActivity {
    /**
     * Fields from here through allPriceText are bound once in initViews from the activity layout
     * and are filled by the order request in initEvents.
     */
    public ViewGroup topLayout;
    public TextView topTitle;
    public ImageView topReturn;
    public TextView orderIdText;
    public TextView priceNumText;
    public TextView namePriceText;
    public TextView modulPriceText;
    public TextView numPriceText;
    public TextView zhangPriceText;
    public TextView danPriceText;
    public TextView fenPriceText;
    public TextView pricePriceText;
    public TextView newPriceText;
    public TextView allPriceText;
    /**
     * Fields from here on belong to the bank-transfer sheet. They stay null until
     * showCorporateDialog first runs, and each later call rebinds them to the newest sheet's
     * views.
     */
    public TextView codeTitleText;
    public TextView copyButton,fuzText;
    public ConstraintLayout chatNotifyLayout;
    public ImageView chatCloseIcon;
    public TextView titleValueText;
    public ConstraintLayout allLayout;
    public ConstraintLayout valueTopLayout;
    public ConstraintLayout valueLayout;
    public ConstraintLayout khmcLayout;
    public TextView khmcText;
    public TextView userAdminText;
    public ConstraintLayout khhLayout;
    public TextView khhText;
    public TextView khyAdminText;
    public ConstraintLayout hkzhLayout;
    public TextView hkzhText;
    public TextView hkzhAdminText;
    public ConstraintLayout phoneLayout;
    public TextView phoneText;
    public TextView phoneAdminText;
    public ConstraintLayout dwdzLayout;
    public TextView dwdzText;
    public TextView dwdzAdminText;
    public ConstraintLayout dxLayout;
    public TextView fdxText;
    public TextView fdxAdminText;
    public Button payButton;

    /**
     * These static accessors read the field when they are called, not when a callback is created.
     * A callback from an older sheet therefore reaches the views of the newest one.
     */
    public static Handler getHandler(OrderActivity orderActivity) {
        return orderActivity.handler;
    }

    public static TextView getOrderIdText(OrderActivity orderActivity) {
        return orderActivity.orderIdText;
    }

    public static TextView getNamePriceText(OrderActivity orderActivity) {
        return orderActivity.namePriceText;
    }

    public static TextView getModulPriceText(OrderActivity orderActivity) {
        return orderActivity.modulPriceText;
    }

    public static TextView getNumPriceText(OrderActivity orderActivity) {
        return orderActivity.numPriceText;
    }

    public static TextView getZhangPriceText(OrderActivity orderActivity) {
        return orderActivity.zhangPriceText;
    }

    public static TextView getDanPriceText(OrderActivity orderActivity) {
        return orderActivity.danPriceText;
    }

    public static TextView getFenPriceText(OrderActivity orderActivity) {
        return orderActivity.fenPriceText;
    }

    public static TextView getPricePriceText(OrderActivity orderActivity) {
        return orderActivity.pricePriceText;
    }

    public static TextView getNewPriceText(OrderActivity orderActivity) {
        return orderActivity.newPriceText;
    }

    /**
     * Null until showCorporateDialog has run once, like every other sheet field.
     */
    public static TextView getCodeTitleText(OrderActivity orderActivity) {
        return orderActivity.codeTitleText;
    }

    public static TextView getAllPriceText(OrderActivity orderActivity) {
        return orderActivity.allPriceText;
    }

    public static TextView getKhmcText(OrderActivity orderActivity) {
        return orderActivity.khmcText;
    }

    public static TextView getKhhText(OrderActivity orderActivity) {
        return orderActivity.khhText;
    }

    public static TextView getHkzhText(OrderActivity orderActivity) {
        return orderActivity.hkzhText;
    }

    public static TextView getPhoneText(OrderActivity orderActivity) {
        return orderActivity.phoneText;
    }

    public static TextView getDwdzText(OrderActivity orderActivity) {
        return orderActivity.dwdzText;
    }

    /**
     * The bank-transfer pay button also reads this view. The amount it sends is this formatted
     * display text, not a raw number.
     */
    public static TextView getPriceNumText(OrderActivity orderActivity) {
        return orderActivity.priceNumText;
    }

    /**
     * Only the confirm button calls this, and only when the type extra is the bank-transfer label.
     */
    public static void launchCorporateDialog(OrderActivity orderActivity) {
        orderActivity.showCorporateDialog();
    }

    /**
     * i is 1 for WeChat and 2 for Alipay. startPay starts no payment for any other value.
     */
    public static void launchPay(OrderActivity orderActivity, int i) {
        orderActivity.startPay(i);
    }

    public static TextView getFdxAdminText(OrderActivity orderActivity) {
        return orderActivity.fdxAdminText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initEvents() {
        topTitle.setText("确认订单");
        intervalTop(topLayout);
        // The back arrow only finishes this screen. It sends no cancel request for the order.
        RxViewUtil.RxViewOnclick(topReturn, () -> {
            closeOrder();
        });
        String orderid = getIntent().getStringExtra("orderid");
        HttpGetMessage.getInstance().tobepay(orderid, new ModelCallback<NewOrderBean>() {
            @Override
            public void onSuccess(NewOrderBean bean) {
                // The order id shown is the intent extra, not a value from the response.
                getOrderIdText(OrderActivity.this).setText(orderid);
                getNamePriceText(OrderActivity.this).setText(bean.getData().getServiceNames());
                getModulPriceText(OrderActivity.this).setText(bean.getData().getFunctionNames());
                // Unit codes 1 to 7 add a second, minute, hour, day, week, month or year suffix.
                // For example, unit 4 with duration 30 shows 30天. Any other code leaves the
                // duration text as the layout set it.
                switch (bean.getData().getDurationUnit()) {
                    case 1:
                       getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"秒");
                        break;
                    case 2:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"分");
                        break;
                    case 3:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"时");
                        break;
                    case 4:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"天");
                        break;
                    case 5:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"周");
                        break;
                    case 6:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"月");
                        break;
                    case 7:
                        getNumPriceText(OrderActivity.this).setText(bean.getData().getBuyDuration()+"年");
                        break;
                }
                // Only the value 1 shows yes; every other value shows no.
                getZhangPriceText(OrderActivity.this).setText(bean.getData().getActiveForMe()==1?"是":"否");
                getDanPriceText(OrderActivity.this).setText(bean.getData().getAccountCount()+"个");
                getFenPriceText(OrderActivity.this).setText("¥ "+bean.getData().getPackagePrice());
                // The same discount string is shown raw here and formatted into priceNumText
                // below.
                getPricePriceText(OrderActivity.this).setText("¥ "+bean.getData().getDiscount());
                // parseDouble throws on a null or non-numeric discount. That ends this callback
                // before the line-count check and the last two price fields are set.
                double value = Double.parseDouble(bean.getData().getDiscount());
                // Locale.US fixes comma grouping and a dot decimal point whatever the device
                // locale, so 12345.6 shows as ¥ 12,345.60.
                getPriceNumText(OrderActivity.this).setText("¥ "+ String.format(Locale.US, "%,.2f", value));
                // A wrapped amount of two or more lines drops to size 16, otherwise 24. The line
                // count is read right after setText.
                if (getPriceNumText(OrderActivity.this).getLineCount() >= 2) {
                    getPriceNumText(OrderActivity.this).setTextSize(16);
                } else {
                    getPriceNumText(OrderActivity.this).setTextSize(24);
                }
                getNewPriceText(OrderActivity.this).setText("¥ "+bean.getData().getPreferentialPrice());
                getAllPriceText(OrderActivity.this).setText("¥ "+bean.getData().getPrice());
            }

            // Errors and failures are silent and leave every field at its layout default.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void initViews() {
        topLayout = (ViewGroup) findViewById(R.id.top_layout);
        topTitle = (TextView) findViewById(R.id.top_title);
        topReturn = (ImageView) findViewById(R.id.top_return);
        orderIdText = (TextView) findViewById(R.id.orderId);
        priceNumText = (TextView) findViewById(R.id.price_num);
        namePriceText = (TextView) findViewById(R.id.name_price);
        modulPriceText = (TextView) findViewById(R.id.modul_price);
        numPriceText = (TextView) findViewById(R.id.num_price);
        zhangPriceText = (TextView) findViewById(R.id.zhang_price);
        danPriceText = (TextView) findViewById(R.id.dan_price);
        fenPriceText = (TextView) findViewById(R.id.fen_price);
        pricePriceText = (TextView) findViewById(R.id.price_price);
        newPriceText = (TextView) findViewById(R.id.new_price);
        allPriceText = (TextView) findViewById(R.id.all_price);
        // This button, not the top bar, starts payment. The listener is the only thing that holds
        // it.
        Button cancelButton = (Button) findViewById(R.id.can);
        RxViewUtil.RxViewOnclick(cancelButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Both extras are read from the intent at click time.
                String type = getIntent().getStringExtra("type");
                String orderid = getIntent().getStringExtra("orderid");
                // An order made from the cart or a product page comes without "type": the pay
                // screen asks for the pay way, as from the order details. Any value outside the
                // three labels does nothing.
                if (type == null) {
                    // The price passed on is whatever allPriceText shows at click time, which
                    // includes the ¥ prefix once the order has loaded.
                    startActivity(new Intent(OrderActivity.this, PayActivity.class).putExtra("orderid", orderid)
                            .putExtra("price", allPriceText.getText().toString()));
                    return;
                }
                switch (type) {
                    case "微信支付":
                        launchPay(OrderActivity.this, 1);
                        break;
                    case "支付宝支付":
                        launchPay(OrderActivity.this, 2);
                        break;
                    case "对公支付":
                        launchCorporateDialog(OrderActivity.this);
                        break;
                }

            }
        });

    }

    private void closeOrder() {
        finish();
    }

    /**
     * The clip label is fixed, so only the text matters when pasting. Every copy ends with the
     * same toast.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.toastLongMessage("已复制");

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. The Alipay worker thread posts here so that starting activities and showing
     * toasts happen on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // 支付宝支付结果
                case 201:
                    // obj is the map returned by payV2, with the extra lxorder key added, and it
                    // goes to PayResult as is.
                    Map obj = (Map) message.obj;
                    PayResult payResult = new PayResult(obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only status 9000 opens the success screen. Any other status shows a failure
                    // toast, and this screen stays open either way.
                    if ("9000".equals(resultStatus)) {
                        Intent intent = new Intent(OrderActivity.this, PaySucActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastLongMessage("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Type 1 first checks that WeChat is installed and returns early if it is not. Type 2 skips
     * that check. Any other type reads the order id and starts nothing.
     */
    public final void startPay(int type) {
        if (type == 1) {
            final IWXAPI msgApi;
            msgApi = WXAPIFactory.createWXAPI(OrderActivity.this, "YOUR_WECHAT_APP_ID", true);
            if (!msgApi.isWXAppInstalled()) {
                ToastUtil.toastLongMessage("请先安装微信");
                return;
            }
        }
        final String orderId = getIntent().getStringExtra("orderid");
        if (type == 1) {
            HttpGetMessage.getInstance().appwxPay(orderId, new ModelCallback<WxPaYsubBean>() {
                @Override
                public void onSuccess(WxPaYsubBean bean) {
                    // Both payment flows record the paying order in this shared static before they
                    // hand off to the SDK.
                    ConstantUtil.WXORDERID = orderId;
                    // Every PayReq field comes from the server response, so the app only forwards
                    // the values the server signed.
                    final PayReq req = new PayReq();
                    req.appId = bean.getData().getAppid();
                    req.partnerId = bean.getData().getPartnerid();
                    req.prepayId = bean.getData().getPrepayid();
                    req.nonceStr = bean.getData().getNoncestr();
                    req.timeStamp = bean.getData().getTimestamp();
                    req.packageValue = bean.getData().getPackageX();
                    req.sign = bean.getData().getSign();
                    // A new API object built on the application context sends the request. The one
                    // made for the install check is not in scope inside this callback.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WECHAT_APP_ID", true);
                    msgApi.sendReq(req);
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });

        } else if (type == 2) {
            AliAppPayDTO aliAppPayDTO = new AliAppPayDTO(orderId);
            HttpGetMessage.getInstance().aliPay(aliAppPayDTO, new ModelCallback<AliSignBean>() {
                @Override
                public void onSuccess(AliSignBean b) {
                    final String param = b.getData().getParam();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // This runs on the worker thread, so for Alipay the shared order id is
                            // set there rather than on the main thread.
                            ConstantUtil.WXORDERID = orderId;
                            PayTask alipay = new PayTask(OrderActivity.this);
                            // payV2 blocks until the Alipay flow returns, so it must stay off the
                            // main thread. Passing true asks the SDK to show its own loading
                            // indicator.
                            Map<String, String> result = alipay.payV2(param, true);
                            // Adds the server's trade number under lxorder. The map that payV2
                            // returns must accept this put.
                            result.put("lxorder", b.getData().getOutTradeNo());
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj = result;

                            // Passes the result to the main-thread handler as message 201, which
                            // is the only code it handles.
                            getHandler(OrderActivity.this).sendMessage(msg);
                        }
                    };

                    // 在子线程中调用支付宝支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });
        }
    }

    /**
     * Each call builds a new sheet and rebinds the sheet fields. The account details arrive from a
     * request started at the end, after the sheet is already visible.
     */
    public final void showCorporateDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(OrderActivity.this, R.style.BottomDialog);
        dialog.setContentView(R.layout.duigong);
        final NestedScrollView scrollView = (NestedScrollView) dialog.findViewById(R.id.nestedScrollView);
        // On each layout pass the peek height is set to the scroll view's height. The collapsed
        // sheet then shows the whole scroll area, not a partial peek.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollViewHeight = scrollView.getHeight();
                final BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
                behavior.setPeekHeight(scrollViewHeight);
            }
        });
        codeTitleText = (TextView) dialog.findViewById(R.id.code_title);
        copyButton = (TextView) dialog.findViewById(R.id.fuzhi);
        chatNotifyLayout = (ConstraintLayout) dialog.findViewById(R.id.chat_notify);
        chatCloseIcon = (ImageView) dialog.findViewById(R.id.chat_close);
        titleValueText = (TextView) dialog.findViewById(R.id.title_value);
        allLayout = (ConstraintLayout) dialog.findViewById(R.id.all_layout);
        valueTopLayout = (ConstraintLayout) dialog.findViewById(R.id.value_top);
        valueLayout = (ConstraintLayout) dialog.findViewById(R.id.value_layout);
        khmcLayout = (ConstraintLayout) dialog.findViewById(R.id.khmc_layout);
        khmcText = (TextView) dialog.findViewById(R.id.khmc_text);
        userAdminText = (TextView) dialog.findViewById(R.id.user_admin_txt);
        khhLayout = (ConstraintLayout) dialog.findViewById(R.id.khh_layout);
        khhText = (TextView) dialog.findViewById(R.id.khh_text);
        khyAdminText = (TextView) dialog.findViewById(R.id.khy_admin_txt);
        hkzhLayout = (ConstraintLayout) dialog.findViewById(R.id.hkzh_layout);
        hkzhText = (TextView) dialog.findViewById(R.id.hkzh_text);
        hkzhAdminText = (TextView) dialog.findViewById(R.id.hkzh_admin_txt);
        phoneLayout = (ConstraintLayout) dialog.findViewById(R.id.phone_layout);
        phoneText = (TextView) dialog.findViewById(R.id.phone_text);
        phoneAdminText = (TextView) dialog.findViewById(R.id.phone_admin_txt);
        dwdzLayout = (ConstraintLayout) dialog.findViewById(R.id.dwdz_layout);
        dwdzText = (TextView) dialog.findViewById(R.id.dwdz_text);
        dwdzAdminText = (TextView) dialog.findViewById(R.id.dwdz_admin_txt);
        dxLayout = (ConstraintLayout) dialog.findViewById(R.id.dx_layout);
        fdxText = (TextView) dialog.findViewById(R.id.fdx_text);
        fdxAdminText = (TextView) dialog.findViewById(R.id.fdx_admin_txt);
        fuzText = (TextView) dialog.findViewById(R.id.fuz);
        payButton = (Button) dialog.findViewById(R.id.pay);

        View cls = dialog.findViewById(R.id.close);

        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The sheet is shown before its data arrives, so its fields keep their layout defaults
        // until corporatePayment succeeds.
        dialog.show();
        // Copies the identification code as it is shown at click time.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipboard(getCodeTitleText(OrderActivity.this).getText().toString());
            }
        });
        // Builds five labelled lines: account name, bank, account number, phone and company
        // address. They are joined by newlines with no trailing newline.
        fuzText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder copyText = new StringBuilder();
                copyText.append("开户名称:").append(getKhmcText(OrderActivity.this).getText().toString()).append("\n");
                copyText.append("开户行:").append(getKhhText(OrderActivity.this).getText().toString()).append("\n");
                copyText.append("汇款账号:").append(getHkzhText(OrderActivity.this).getText().toString()).append("\n");
                copyText.append("电话:").append(getPhoneText(OrderActivity.this).getText().toString()).append("\n");
                copyText.append("单位地址:").append(getDwdzText(OrderActivity.this).getText().toString());
                copyToClipboard(copyText.toString());
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyToClipboard(getCodeTitleText(OrderActivity.this).getText().toString());
            }
        });
        // Going by the label written to fdxAdminText, this asks the server to text the account to
        // the user's phone. Only success gives feedback; errors and failures are silent.
        RxViewUtil.RxViewOnclick(fdxText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                HttpGetMessage.getInstance().endpoint(new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        ToastUtil.toastLongMessage("已发送，请注意查收");
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        });
        RxViewUtil.RxViewOnclick(payButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                String orderId = getIntent().getStringExtra("orderid");
                // Sends the code 6, the order id and the amount from priceNumText with ¥ removed
                // and both ends trimmed. For example, "¥ 12,345.60" becomes "12,345.60" with its
                // grouping comma kept. The result is ignored, and corporatePayment below starts
                // without waiting for it.
                HttpGetMessage.getInstance().mediacust("6", stripCurrencySymbol(getPriceNumText(OrderActivity.this).getText().toString().trim()).trim(), orderId, new ModelCallback<AliLoginBean>() {
                    @Override
                    public void onSuccess(AliLoginBean bean) {

                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
                // This request runs independently of the one above, so the two may finish in
                // either order.
                HttpGetMessage.getInstance().corporatePayment(orderId, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        ToastUtil.toastLongMessage("操作成功");
                        dialog.dismiss();
                        // On success, EventBus listeners are told a payment happened and an open
                        // web page gets paySuc. The purchase screens are then closed by name, this
                        // one included.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PAY, null, ""));
                        WebView mWebView = WebViewActivity.mWebView;
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:paySuc('" + ConstantUtil.PAY_STAFF + "')");
                        }
                        ActivityCollector.finish("NewSpecialActivity");
                        ActivityCollector.finish("SpecialActivity");
                        ActivityCollector.finish("OrderActivity");
                        ActivityCollector.finish("PayActivity");
                        ActivityCollector.finish("PricesActivity");
                        ActivityCollector.finish("ShoppingCartActivity");
                        ActivityCollector.finish("SingleEquityActivity");
                        ActivityCollector.finish("MyRightsActivity");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastLongMessage(error);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }
        });
        // This overload takes no order id and loads the transfer details. If it errors or fails,
        // the sheet closes because it has nothing to show.
        HttpGetMessage.getInstance().corporatePayment(new ModelCallback<CorporatePaymentBean>() {
            @Override
            public void onSuccess(CorporatePaymentBean bean) {
                getCodeTitleText(OrderActivity.this).setText(bean.getData().getIdentificationCode());
                getKhmcText(OrderActivity.this).setText(bean.getData().getName());
                getKhhText(OrderActivity.this).setText(bean.getData().getBank());
                getHkzhText(OrderActivity.this).setText(bean.getData().getAccount());
                getPhoneText(OrderActivity.this).setText(bean.getData().getPhone());
                getDwdzText(OrderActivity.this).setText(bean.getData().getAddress());
                // Only this label gets the user's phone; the send action above uses no number from
                // this screen.
                getFdxAdminText(OrderActivity.this).setText("将账号短信发送到手机:" + bean.getData().getUserPhone());
            }

            @Override
            public void onError(String error) {
                ToastUtil.toastLongMessage(error);
                dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                dialog.dismiss();
            }
        });

    }

    /**
     * Removes every ¥ in the string, not just a leading one. Spaces next to the symbol stay, which
     * is why the caller trims the result again. A null amount throws.
     */
    public String stripCurrencySymbol(String amount) {
        if (amount.contains("¥")) {
            amount = amount.replace("¥", "");
        }
        return amount;
    }

    /**
     * Left empty. The order is loaded only from getIntent in initEvents.
     */
    @Override
    public void handleIntent(Intent intent) {

    }
}
