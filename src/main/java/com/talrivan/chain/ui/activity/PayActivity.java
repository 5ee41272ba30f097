/*
 * Lets the user pay an order passed in the Intent (extras "orderid" and "price") by one of three
 * channels listed in a single-choice RecyclerView. The pay button reads the selected item. WeChat
 * and Alipay go through pay, which asks the server for signed parameters and hands them to the
 * matching SDK. Corporate transfer instead opens a bottom sheet, filled from the server with bank
 * details the user can copy. Alipay results come back from a worker thread through messageHandler,
 * which opens PaySucActivity. Confirming a transfer posts a PAY ClickEvent on EventBus and
 * finishes a set of related screens by name through ActivityCollector.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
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
import com.tencent.qcloud.tuicore.bean.PayModulBean;
import com.tencent.qcloud.tuicore.bean.PayResult;
import com.tencent.qcloud.tuicore.bean.WxPaYsubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.PayModuleAdapter;
import app.event.ClickEvent;

import java.util.ArrayList;
import java.util.Map;

public class PayActivity extends BaseActivity {
    //标题
    public TextView titleText;
    public ViewGroup titleBar;//状态栏
    public ImageView returnButton;//返回
    public PayModuleAdapter adapter;
    //金额
    public TextView priceText;

    /**
     * Built with the no-argument constructor while the activity is created, so it is bound to the
     * main looper and may start activities. The what value 201 is the code used by the Alipay
     * worker thread in pay.
     */
    public Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // PaySucActivity opens once for each 201 message, and this screen stays open
                    // underneath it.
                    Intent intent = new Intent(PayActivity.this,PaySucActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        adapter = new PayModuleAdapter();
        RecyclerView rv = findViewById(R.id.recycler_bottom);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        priceText = findViewById(R.id.price_num);
        Button pay = findViewById(R.id.can);//支付
        RxViewUtil.RxViewOnclick(pay, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Walks every item and acts on each one flagged as selected. Alipay starts
                // flagged, and the child-click handler keeps exactly one flag set, so one channel
                // runs per tap.
                ArrayList<PayModulBean> bean = (ArrayList<PayModulBean>) adapter.getData();
                for (PayModulBean lx : bean) {
                    if (lx.isClick()) {
                        // Matches the exact titles created in initEvents; any other title does
                        // nothing.
                        switch (lx.getTitle()) {
                            case "微信支付":
                                startPayByChannel(PayActivity.this, 1);//微信支付
                                break;
                            case "支付宝支付":
                                startPayByChannel(PayActivity.this, 2);//支付宝支付
                                break;
                            case "对公支付":
                                openBankDialog();
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        titleText.setText("付款");
        intervalTop(titleBar);
        // The return arrow only finishes this screen.
        RxViewUtil.RxViewOnclick(returnButton, () -> exitActivity());
        // Alipay is the preselected channel, and the order in which the items are added sets the
        // display order.
        PayModulBean zfb = new PayModulBean("支付宝支付", true, R.drawable.icon_zfb);
        PayModulBean wx = new PayModulBean("微信支付", false, R.drawable.icon_wxi);
        PayModulBean dg = new PayModulBean("对公支付", false, R.drawable.dgzf);
        ArrayList<PayModulBean> list = new ArrayList<>();
        list.add(zfb);
        list.add(wx);
        list.add(dg);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is read from the adapter while the flags are cleared on the
                // local list. Both hold the same bean objects, so after this only the tapped bean
                // is selected.
                PayModulBean bean = (PayModulBean) adapter.getData().get(position);
                for (PayModulBean lx : list) {
                    lx.setClick(false);//都设置成不选
                }
                bean.setClick(true);
                getPayAdapter(PayActivity.this).notifyDataSetChanged();
            }
        });
        // Shown exactly as passed, for example "¥99.00". The symbol is stripped only when the
        // amount is sent for a corporate transfer.
        String orderAmount = getIntent().getStringExtra("price");
        priceText.setText(orderAmount);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Copies plain text under a fixed label and confirms with the toast "copied". Both copy links
     * of the bank sheet use it.
     */
    public void copyToClipboard(String content) {
        // 获取ClipboardManager实例
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建ClipData对象，它表示将要复制的文本
        ClipData clip = ClipData.newPlainText("label", content);

        // 将ClipData对象设置为剪切板的内容
        clipboard.setPrimaryClip(clip);
        ToastUtil.toastLongMessage("已复制");
    }

    private void exitActivity() {
        finish();
    }

    /**
     * Starts a WeChat payment for type 1 or an Alipay payment for type 2, using the Intent's
     * orderid; any other value does nothing. For WeChat the installed check runs first, so no
     * server order is requested when the app is missing.
     */
    public final void pay(int type) {
        if (type == 1) {
            if (!WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WX_APP_ID", true).isWXAppInstalled()) {
                ToastUtil.toastLongMessage("请先安装微信");
                return;
            }
        }
        String orderId = getIntent().getStringExtra("orderid");
        if (type == 1) {//微信支付
            HttpGetMessage.getInstance().appwxPay(orderId, new ModelCallback<WxPaYsubBean>() {
                @Override
                public void onSuccess(WxPaYsubBean response) {
                    // The order id goes into a static ConstantUtil field. Both channels set it
                    // before handing off to their SDK.
                    ConstantUtil.WXORDERID = orderId;
                    // Every request field, the signature included, comes from the server response,
                    // so nothing is signed on the device.
                    PayReq req = new PayReq();
                    //商家注册的appid
                    req.appId = response.getData().getAppid();
                    //商户号
                    req.partnerId = response.getData().getPartnerid();
                    //微信生成的预付款id
                    req.prepayId = response.getData().getPrepayid();
                    //随机字符串
                    req.nonceStr = response.getData().getNoncestr();
                    //时间戳
                    req.timeStamp = response.getData().getTimestamp();
                    //扩展字段
                    req.packageValue = response.getData().getPackageX();
                    //签名
                    req.sign = response.getData().getSign();
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(Application.getContext(), "YOUR_WX_APP_ID", true);
                    // sendReq hands the request to the WeChat app. No payment result comes back
                    // through this callback.
                    msgApi.sendReq(req);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });

        } else if (type == 2) {//支付宝支付
            AliAppPayDTO dto = new AliAppPayDTO(orderId);
            HttpGetMessage.getInstance().aliPay(dto, new ModelCallback<AliSignBean>() {
                @Override
                public void onSuccess(AliSignBean response) {
                    // param is the signed order string that payV2 takes.
                    String orderInfo = response.getData().getParam();
                    final String order = orderInfo;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            ConstantUtil.WXORDERID = orderId;
                            PayTask alipay = new PayTask(PayActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why it runs on the
                            // thread started below rather than in this callback. Passing true lets
                            // the SDK show its loading view.
                            Map<String, String> result = alipay.payV2(order, true);
                            //添加交易号
                            result.put("lxorder", response.getData().getOutTradeNo());
                            Message msg = new Message();
                            msg.what = 201;
                            msg.obj = result;
                            // Hands the result back to the main thread, where handleMessage starts
                            // PaySucActivity.
                            getMessageHandler(PayActivity.this).sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.toastLongMessage(msg);
                }
            });
        }

    }

    /**
     * The bank-sheet views below are assigned only in openBankDialog and replaced on each call.
     * Until the sheet has been opened once, the static getters return null.
     */
    public TextView codeTitleText, copyCodeText;//对公转账的标识code
    public ConstraintLayout notifyLayout;//通知
    public ImageView closeButton;//关闭通知
    //价格
    public TextView titleValueText;
    public ConstraintLayout allLayout;//总体布局
    public ConstraintLayout valueTopLayout;//价格顶部布局
    public ConstraintLayout valueLayout;//价格布局

    public ConstraintLayout accountNameLayout;//开户名称
    public TextView accountNameText, userAdminText;//开户名称
    public ConstraintLayout bankLayout;//开户行
    public TextView bankText, bankAdminText;
    public ConstraintLayout accountLayout;//汇款账号
    public TextView accountText, accountAdminText;
    public ConstraintLayout phoneLayout;//手机号
    public TextView phoneText, phoneAdminText;
    public ConstraintLayout addressLayout;//单位地址
    public TextView addressText, addressAdminText;
    public ConstraintLayout capitalLayout;//短信发送账号
    public TextView capitalText, capitalAdminText;
    public TextView copyAllText;
    public Button payButton;
    //对公
    public final void openBankDialog() {
        // Builds a new sheet on every call. Its text is filled asynchronously by the
        // corporatePayment request at the end, so the sheet first appears with layout defaults and
        // updates when the data arrives.
        BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(PayActivity.this, R.style.BottomDialog);
        bottomSheetDialog.setContentView(R.layout.duigong);
        NestedScrollView scrollView = bottomSheetDialog.findViewById(R.id.nestedScrollView);
        // 监听根布局的大小变化
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 当根布局大小改变时，重新设置BottomSheetDialog的高度
                int height = scrollView.getHeight();
                // Runs on every layout pass and sets the peek height to the scroll view's current
                // height, so the sheet opens at its full content height even as that height
                // changes.
                bottomSheetDialog.getBehavior().setPeekHeight(height);

            }
        });
        codeTitleText = bottomSheetDialog.findViewById(R.id.code_title);//标识
        copyCodeText = bottomSheetDialog.findViewById(R.id.fuzhi);//复制标识
        notifyLayout = bottomSheetDialog.findViewById(R.id.chat_notify);//通知
        closeButton = bottomSheetDialog.findViewById(R.id.chat_close);
        titleValueText = bottomSheetDialog.findViewById(R.id.title_value);//总标题
        allLayout = bottomSheetDialog.findViewById(R.id.all_layout);
        valueTopLayout = bottomSheetDialog.findViewById(R.id.value_top);
        valueLayout = bottomSheetDialog.findViewById(R.id.value_layout);
        accountNameLayout = bottomSheetDialog.findViewById(R.id.khmc_layout);
        accountNameText = bottomSheetDialog.findViewById(R.id.khmc_text);//名称
        userAdminText = bottomSheetDialog.findViewById(R.id.user_admin_txt);
        bankLayout = bottomSheetDialog.findViewById(R.id.khh_layout);
        bankText = bottomSheetDialog.findViewById(R.id.khh_text);
        bankAdminText = bottomSheetDialog.findViewById(R.id.khy_admin_txt);
        accountLayout = bottomSheetDialog.findViewById(R.id.hkzh_layout);
        accountText = bottomSheetDialog.findViewById(R.id.hkzh_text);
        accountAdminText = bottomSheetDialog.findViewById(R.id.hkzh_admin_txt);
        phoneLayout = bottomSheetDialog.findViewById(R.id.phone_layout);
        phoneText = bottomSheetDialog.findViewById(R.id.phone_text);
        phoneAdminText = bottomSheetDialog.findViewById(R.id.phone_admin_txt);
        addressLayout = bottomSheetDialog.findViewById(R.id.dwdz_layout);
        addressText = bottomSheetDialog.findViewById(R.id.dwdz_text);
        addressAdminText = bottomSheetDialog.findViewById(R.id.dwdz_admin_txt);
        capitalLayout = bottomSheetDialog.findViewById(R.id.dx_layout);
        capitalText = bottomSheetDialog.findViewById(R.id.fdx_text);
        capitalAdminText = bottomSheetDialog.findViewById(R.id.fdx_admin_txt);
        copyAllText = bottomSheetDialog.findViewById(R.id.fuz);
        payButton = bottomSheetDialog.findViewById(R.id.pay);
        bottomSheetDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The sheet is shown before the copy listeners and the data request are set up. The values
        // arrive later, and a failed request closes the sheet again.
        bottomSheetDialog.show();
        copyCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(getCodeTitleText(PayActivity.this).getText().toString());
            }
        });
        copyAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Builds five lines of label:value text: account name, bank, account number, phone
               // and address, for example "开户名称:A" then "开户行:B". The identification code is copied
               // separately.
               String orderInfo = "开户名称:"+getAccountNameText(PayActivity.this).getText().toString()+"\n"+
                        "开户行:"+getBankText(PayActivity.this).getText().toString()+"\n"+
                        "汇款账号:"+getAccountText(PayActivity.this).getText().toString()+"\n"+
                        "电话:"+getPhoneText(PayActivity.this).getText().toString()+"\n"+
                        "单位地址:"+getAddressText(PayActivity.this).getText().toString();
                copyToClipboard(orderInfo);
            }
        });
        copyCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(getCodeTitleText(PayActivity.this).getText().toString());
            }
        });
        // Tapping the SMS row asks the server to text the account details to the user's phone.
        // Only success shows feedback; errors are silent.
        RxViewUtil.RxViewOnclick(capitalText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                HttpGetMessage.getInstance().endpoint(new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean response) {
                        ToastUtil.toastLongMessage("已发送，请注意查收");
                    }

                    @Override
                    public void onError(String msg) {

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
                // Sends the price with the ¥ sign and outer spaces removed, for example "¥ 99.00"
                // becomes "99.00". This request's result is ignored.
                HttpGetMessage.getInstance().mediacust("6", removeCurrencySymbol(getIntent().getStringExtra("price")).trim(), orderId, new ModelCallback<AliLoginBean>() {
                    @Override
                    public void onSuccess(AliLoginBean response) {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
                // Starts right after mediacust without waiting for it. Only this request's success
                // closes the sheet and finishes the related screens.
                HttpGetMessage.getInstance().corporatePayment(orderId, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean response) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PAY, null, ""));
                        ToastUtil.toastLongMessage("操作成功");
                        bottomSheetDialog.dismiss();
                        //销毁相关界面
                        ActivityCollector.finish("NewSpecialActivity");//专属页面销毁
                        ActivityCollector.finish("SpecialActivity");
                        ActivityCollector.finish("OrderActivity");
                        ActivityCollector.finish("PayActivity");
                        ActivityCollector.finish("PricesActivity");
                        ActivityCollector.finish("ShoppingCartActivity");
                        ActivityCollector.finish("SingleEquityActivity");
                        ActivityCollector.finish("MyRightsActivity");
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }
        });
        // This overload takes only a callback and loads the transfer details, unlike the
        // order-confirming call above.
        HttpGetMessage.getInstance().corporatePayment(new ModelCallback<CorporatePaymentBean>() {
            @Override
            public void onSuccess(CorporatePaymentBean response) {
                getCodeTitleText(PayActivity.this).setText(response.getData().getIdentificationCode());
                getAccountNameText(PayActivity.this).setText(response.getData().getName());
                getBankText(PayActivity.this).setText(response.getData().getBank());
                getAccountText(PayActivity.this).setText(response.getData().getAccount());
                getPhoneText(PayActivity.this).setText(response.getData().getPhone());
                getAddressText(PayActivity.this).setText(response.getData().getAddress());
                // The SMS row's caption joins a fixed prompt with the user's phone number from the
                // response.
                getCapitalAdminText(PayActivity.this).setText("将账号短信发送到手机:" + response.getData().getUserPhone());
            }

            @Override
            public void onError(String msg) {
                // Without the bank details the sheet is closed, so it never stays open empty.
                ToastUtil.toastLongMessage(msg);
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * These static helpers only forward to instance members of the given activity. The anonymous
     * listeners above use them instead of touching the fields directly.
     */
    public static PayModuleAdapter getPayAdapter(PayActivity activity) {
        return activity.adapter;
    }

    public static void startPayByChannel(PayActivity activity, int i) {
        activity.pay(i);
    }

    public static Handler getMessageHandler(PayActivity activity) {
        return activity.messageHandler;
    }

    public static void showBankDialog(PayActivity activity) {
        activity.openBankDialog();
    }


    public static TextView getCodeTitleText(PayActivity activity) {
        return activity.codeTitleText;
    }

    public static TextView getAccountNameText(PayActivity activity) {
        return activity.accountNameText;
    }

    public static TextView getBankText(PayActivity activity) {
        return activity.bankText;
    }


    public static TextView getAccountText(PayActivity activity) {
        return activity.accountText;
    }


    public static TextView getPhoneText(PayActivity activity) {
        return activity.phoneText;
    }

    public static TextView getAddressText(PayActivity activity) {
        return activity.addressText;
    }


    public static TextView getCapitalAdminText(PayActivity activity) {
        return activity.capitalAdminText;
    }

    /**
     * Removes every ¥ (U+00A5), for example "¥99.00" becomes "99.00". Other text, spaces included,
     * is kept, so callers trim the result. A null amount throws in contains.
     */
    public String removeCurrencySymbol(String amount) {
        if (amount.contains("\u00a5")) {
            return amount.replace("\u00a5", "");
        } else {
            return amount;
        }
    }
}
