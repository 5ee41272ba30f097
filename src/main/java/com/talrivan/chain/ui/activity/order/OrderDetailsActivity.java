/*
 * Shows one order's details. The order id comes from the launching intent, and initEvents fetches
 * the order. The success callback fills the text views, shows or hides the invoice row and the
 * void/pay button row, and builds one ProductDetailFragment per product item for the tabbed pager.
 * The fragments, productItems, orderId and payPrice fields are shared between that callback, the
 * inner pager adapter and the click handlers. Voiding goes through a dialog whose checked listener
 * sends the void request and closes the screen on success, while paying and viewing the invoice
 * start other activities with the order id.
 */
package com.talrivan.chain.ui.activity.order;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.PayActivity;
import com.talrivan.chain.ui.activity.invoice.ViewInvoiceActivity;
import com.tencent.qcloud.tuicore.bean.OrderDetailsBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.contact.OrderVoidedDialog;
import app.order.ui.ProductDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout buttonLayout;
    public TextView leftButton,payButton,priceView;
    /**
     * orderId comes from the "orderId" intent extra and is sent with every request here, while
     * payPrice is only filled once the details request succeeds and is then read by toPay.
     */
    public String orderId,payPrice;
    public List<OrderDetailsBean.ProductItemList> productItems = new ArrayList<>();
    /**
     * Filled in the details callback in the same order as productItems, so pager position i pairs
     * fragment i with the title of item i.
     */
    public List<Fragment> fragments;
    /**
     * Created on the first void tap and reused on later taps.
     */
    public OrderVoidedDialog voidDialog;


    @Override
    public void handleIntent(Intent intent) {
        orderId = intent.getStringExtra("orderId");
    }

    @Override
    public void initEvents() {
        loadOrderDetails();
    }

    @Override
    public void initViews() {
        fragments=new ArrayList<>();
        tabLayout=findViewById(R.id.tabLayout);
        viewPager=findViewById(R.id.viewPager);
        buttonLayout=findViewById(R.id.button_layout);
        leftButton=findViewById(R.id.left_button);
        payButton=findViewById(R.id.pay_button);
        priceView=findViewById(R.id.price);
        TextView textView = findViewById(R.id.title);
        // The title starts as the "type" extra and is replaced by the pay status name when the
        // details load.
        textView.setText(getIntent().getStringExtra("type"));
        // Tabs are taken from the adapter's page titles, so they only appear once the adapter is
        // attached in the details callback.
        tabLayout.setupWithViewPager(viewPager);
        RxViewUtil.RxViewOnclick(findViewById(R.id.iv_back),this::finish);
        RxViewUtil.RxViewOnclick(findViewById(R.id.copy),this::copyOrderId);
        RxViewUtil.RxViewOnclick(findViewById(R.id.invoice_layout),this::viewInvoice);
        RxViewUtil.RxViewOnclick(leftButton,this::showVoidDialog);
        RxViewUtil.RxViewOnclick(payButton,this::toPay);
    }
    /**
     * Fetches the order by orderId and fills the whole screen from the response, and it is the
     * only place the pager adapter gets attached.
     */
    public void loadOrderDetails() {
        HttpGetMessage.getInstance().getOrderDetails(orderId, new ModelCallback<PubBean<OrderDetailsBean>>() {
            @Override
            public void onSuccess(PubBean<OrderDetailsBean> pubBean) {
                OrderDetailsBean data = pubBean.getData();
                payPrice = data.getPayPrice();
                setTextById(R.id.title, data.getPayStatusName());
                setTextById(R.id.p_name, data.getProductName());
                setTextById(R.id.total_price, data.getPayPrice());
                setTextById(R.id.orderId, data.getOrderId());
                setTextById(R.id.createTime, data.getCreateTime());
                setTextById(R.id.pay_time, data.getPayTime());
                setTextById(R.id.pay_type_title, data.getPayTypeName());
                setTextById(R.id.outTradeNo, data.getOutTradeNo());
                // The invoice row is shown only when isInvoice equals 1, and any other value hides
                // it, so viewInvoice is only reachable for such orders.
                findViewById(R.id.invoice_layout).setVisibility(data.getIsInvoice()==1?View.VISIBLE:View.GONE);

                // The price and the void/pay buttons are shown only for pay status 1 or 7, and
                // every other status hides the row.
                if (data.getPayStatus() == 1||data.getPayStatus() == 7) {
                    priceView.setText(data.getPayPrice());
                    buttonLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }

                // The server list replaces the field so the adapter's titles match the fragments
                // built next, for example two items give two tabs named after them.
                productItems = data.getProductItemList();
                for (int i = 0; i < productItems.size(); i++) {
                    fragments.add(new ProductDetailFragment(productItems.get(i)));
                }
                // The adapter is attached only after the fragments list is filled, so getCount
                // reports the full product count from the start.
                viewPager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager()));
            }

            // On error or failure only a toast is shown, and the screen keeps its intent title and
            // hidden button row.
            @Override
            public void onError(String message) {
                ToastUtil.toastLongMessage(message);

            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);

            }
        });
    }
    /**
     * Reads the outer fragments and productItems lists directly rather than holding its own
     * copies.
     */
    public class ProductPagerAdapter extends FragmentPagerAdapter {
        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title comes from the product item at the same index as the fragment.
            return productItems.get(position).getName();
        }

    }
    /**
     * Expects viewId to name a TextView in the current layout.
     */
    public void setTextById(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     *作废订单
     */
    private void voidOrder(CompoundButton button, boolean isChecked) {
        // Only a checked state triggers the request, and unchecking does nothing.
        if (isChecked) {
            HttpGetMessage.getInstance().voidedOrder(orderId,new ModelCallback<PubBean<Object>>() {
                @Override
                public void onSuccess(PubBean<Object> data) {
                    if (data.getSuccess()) {
                        ToastUtil.toastLongMessage("已作废");
                        // Reports RESULT_OK to the launching activity before closing. If
                        // getSuccess is false, nothing is shown and the screen stays open.
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onError(String s) {
                    ToastUtil.toastLongMessage(s);
                }

                @Override
                public void onFailure(String errorMsg) {
                    ToastUtil.toastLongMessage(errorMsg);
                }
            });
            // The dialog closes as soon as the request is sent, without waiting for its response.
            voidDialog.dismissDialog();
        }
    }

    /**
     * 复制订单号
     */
    private void copyOrderId(){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the orderId taken from the intent, not the id returned by the details request.
        cm.setPrimaryClip(ClipData.newPlainText("label",orderId));
        ToastUtil.toastLongMessage("已复制");
    }

    /**
     *查看发票
     */
    private void  viewInvoice(){
        HttpGetMessage.getInstance().getInvoicePdf(orderId,new ModelCallback<PubBean>() {
            @Override
            public void onSuccess(PubBean data) {
                // On success the response data is turned into a string and passed as the "url"
                // extra, otherwise the server message is toasted.
                if (data.getSuccess()) {
                    Intent intent = new Intent(OrderDetailsActivity.this,ViewInvoiceActivity.class);
                    intent.putExtra("url", String.valueOf(data.getData()));
                    startActivity(intent);
                }else {
                    ToastUtil.toastLongMessage(data.getMsg());
                }
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.toastLongMessage(errorMsg);
            }
        });
    }

    private void showVoidDialog(){
        if (voidDialog == null) {
            voidDialog = new OrderVoidedDialog(this);
        }
        voidDialog.setOrderId(orderId);
        // The listener is set again on every show, so each check on the dialog routes into
        // voidOrder.
        voidDialog.setCheckedListener((button, b) -> voidOrder(button,b));
        voidDialog.showDialog();

    }

    private void toPay(){
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderid",orderId);
        // Removes ".00" before passing the price, so "99.00" becomes "99" while "99.50" is passed
        // unchanged.
        intent.putExtra("price",payPrice.replace(".00",""));
        startActivity(intent);
    }
}
