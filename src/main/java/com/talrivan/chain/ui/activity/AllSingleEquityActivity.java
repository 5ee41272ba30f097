/*
 * Lets the user choose quantities of add-on service packages for one product, shows a
 * server-computed price, and places an order. The code extra selects the mode: if it contains
 * "-1", packages load by product id and a year counter is shown; otherwise they load by code and
 * the counter is hidden. Quantity changes reported by the adapter rebuild selectedPackages and
 * re-price. Year edits pass through a Handler message that clamps the value before re-pricing.
 * Price and buy requests are built from the same fields, and a successful buy opens OrderActivity
 * with the returned order id.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsByCodeBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.AddServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllSingleEquityActivity extends BaseActivity {
    public TextView titleView;
    public ImageView returnButton;
    public ViewGroup titleBar;
    public ConstraintLayout rootLayout;
    public RecyclerView recyclerView;
    public TextView priceNumView;
    public Button buyButton;
    public AddServiceAdapter packageAdapter;
    /**
     * Rebuilt in full from the adapter's list on every change. While it is empty, the buy button
     * refuses to proceed.
     */
    public ArrayList<SelectPayBean.PackageListBean> selectedPackages = new ArrayList<>();
    public ImageView yearDelButton;
    public EditText yearPriceEdit;
    public ImageView yearAddButton;
    public TextView priceView;
    public ConstraintLayout yearLayout;

    /**
     * Inclusive bounds for the year count: validation clamps typed values into 1..99, and the plus
     * and minus buttons stop at these bounds.
     */
    public int maxCount = 99;
    public int minCount = 1;
    /**
     * Sent unchanged in every price and buy request; nothing in this class assigns it.
     */
    public String specCode = "";
    /**
     * Sends message 200, which skips the validation block in handleMessage and only re-prices.
     */
    public Runnable increaseRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(200);
        }
    };
    /**
     * Sends message 201, the validate-then-price path. The buttons post it directly, and the text
     * watcher posts it with a delay.
     */
    public Runnable validateRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(201);
        }
    };

    /**
     * Built on the UI thread while the activity is constructed, so its messages run on the main
     * looper and may touch views. Every message, whatever its what value, ends in refreshPrice.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 201 first turns an empty field into 1, so the parseDouble calls below always
            // receive a non-empty string.
            if(201 == msg.what){
                //验证
                if(yearPriceEdit.getText().toString().equals("")){
                    yearPriceEdit.setText("1");
                    yearPriceEdit.setSelection(yearPriceEdit.getText().length());
                }
                //超出最大最小限制
                double currentCount = Double.parseDouble(yearPriceEdit.getText().toString());
                // For example, 150 becomes 99 and 0 becomes 1. Each setText here also fires the
                // text watcher, which schedules one more validation 800 ms later.
                if (currentCount > maxCount) {
                    yearPriceEdit.setText(maxCount+"");
                    yearPriceEdit.setSelection(yearPriceEdit.getText().length());
                } else {
                    double count = Double.parseDouble(yearPriceEdit.getText().toString());
                    if (count < minCount){
                        yearPriceEdit.setText(minCount+"");
                        yearPriceEdit.setSelection(yearPriceEdit.getText().length());
                    }
                }

                double n = Double.parseDouble(yearPriceEdit.getText().toString());
                double m = Double.parseDouble(yearPriceEdit.getText().toString());

                if(m<maxCount) {
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }

                // Button state follows the clamped value. At 1 or below the minus button is
                // hidden; at 99 or above the plus button is hidden; in between both show.
                // INVISIBLE keeps their space, so the field does not shift.
                if(n<=minCount){
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    yearDelButton.setVisibility(View.INVISIBLE);
                    yearAddButton.setVisibility(View.VISIBLE);
                }else if(n>=maxCount){
                    yearDelButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAddButton.setVisibility(View.INVISIBLE);
                    yearDelButton.setVisibility(View.VISIBLE);
                }else {
                    yearAddButton.setVisibility(View.VISIBLE);
                    yearDelButton.setVisibility(View.VISIBLE);
                    yearDelButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            }
            refreshPrice();
        }
    };

    private void close(){
        finish();
    }


    @Override
    public void initEvents() {
        String name = getIntent().getStringExtra("name");
        String proId = getIntent().getStringExtra("id");
        String code = getIntent().getStringExtra("code");
        // The same "-1" test picks the loading endpoint below. The year row is visible only in
        // that mode, though its text is sent in every request.
        if(code.contains("-1")){
            yearLayout.setVisibility(View.VISIBLE);
        }else{
            yearLayout.setVisibility(View.GONE);
        }
        titleView.setText(name);
        intervalTop(titleBar);
        RxViewUtil.RxViewOnclick(returnButton, ()->close());
        RxViewUtil.RxViewOnclick(buyButton, new RxViewUtil.RxViewInterface(){
            @Override
            public void onNext() {
                // selectedPackages fills only after the adapter calls its change listener, so
                // until then a purchase is refused with a toast.
                if (selectedPackages.size() == 0){
                    ToastUtil.toastLongMessage("请添加购买个数");
                    return;
                }
                String pId = getIntent().getStringExtra("id");
                String year = yearPriceEdit.getText().toString();
                // Uses the same arguments as refreshPrice, so the order matches the combination
                // that was last priced.
                SelectPayBean pay = new SelectPayBean(pId,specCode,"1",year,1,selectedPackages,"2");
                HttpGetMessage.getInstance().buyNow(pay, new ModelCallback<PayBean>() {
                    @Override
                    public void onSuccess(PayBean data) {
                        // The order screen opens on top of this activity, which is not finished
                        // and stays behind it.
                        Intent intent = new Intent(AllSingleEquityActivity.this, OrderActivity.class);
                        intent.putExtra("orderid", data.getData().getOrderId());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String info) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
            }
        });


        // Both endpoints fill the same adapter with an add-service list; only the lookup key
        // differs, the product id in "-1" mode and the code otherwise.
        if(code.contains("-1")) {
            HttpGetMessage.getInstance().packageFunctionDetailsByProId(proId, new ModelCallback<FunctionDetailsBean>() {

                @Override
                public void onSuccess(FunctionDetailsBean data) {
                    packageAdapter.setNewData(data.getData().getAddServiceList());
                    packageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String info) {
                    ToastUtil.toastLongMessage(info);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }else {
            HttpGetMessage.getInstance().packageFunctionDetailsByCode(code, new ModelCallback<FunctionDetailsByCodeBean>() {
                @Override
                public void onSuccess(FunctionDetailsByCodeBean data) {
                    packageAdapter.setNewData(data.getData().getAddServiceList());
                    packageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String info) {
                    ToastUtil.toastLongMessage(info);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.toastLongMessage(message);
                }
            });
        }

        yearAddButton.setOnClickListener(v ->{
            // An empty field is left for validation to fill; until then the plus button does
            // nothing.
            if (yearPriceEdit.getText().length() == 0) {
                return;
            }
            // Stepping past maxCount is blocked: 98 becomes 99, and a further tap returns early.
            int num = Integer.parseInt(yearPriceEdit.getText().toString());
            if(num >= maxCount){
                return;
            }
            yearPriceEdit.setText(String.valueOf(num+1));
            yearPriceEdit.setSelection(yearPriceEdit.getText().length());
            // setText above already queued a delayed validation through the watcher. Removing it
            // and posting now validates and re-prices once, immediately.
            handler.removeCallbacks(validateRunnable);
            handler.post(validateRunnable);
        });

        yearPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending validation and restarts an 800 ms wait.
                // Typing 1 then 2 quickly therefore validates and prices only 12.
                handler.removeCallbacks(validateRunnable);
                handler.postDelayed(validateRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        yearDelButton.setOnClickListener(v ->{
            if (yearPriceEdit.getText().length() == 0) {
                return;
            }
            // Mirrors the plus button: 2 becomes 1, and at 1 a further tap returns early.
            int num = Integer.parseInt(yearPriceEdit.getText().toString());
            if(num <= minCount){
                return;
            }
            yearPriceEdit.setText(String.valueOf(num-1));
            yearPriceEdit.setSelection(yearPriceEdit.getText().length());
            handler.removeCallbacks(validateRunnable);
            handler.post(validateRunnable);
        });

        packageAdapter.setChangeListener(new AddServiceAdapter.ServiceListListener() {
            @Override
            public void onServiceListChanged(List<FunctionDetailsBean.DataBean.AddServiceListBean> list) {
                // Placeholder shown until a pricing response replaces it with the total.
                priceView.setText("价格计算中……");
                selectedPackages.clear();
                for (FunctionDetailsBean.DataBean.AddServiceListBean bean : list){
                    // Each bean's buy count is copied into setnum as a string and paired with its
                    // id. For example, a service with buyNumber 3 becomes a package entry with
                    // number "3".
                    bean.setSetnum(String.valueOf(bean.getBuyNumber()));
                    String number = bean.getSetnum();
                    String packageId = bean.getId();
                    SelectPayBean.PackageListBean packageListBean = new SelectPayBean.PackageListBean(packageId,number);
                    selectedPackages.add(packageListBean);
                }
                refreshPrice();
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_equity;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        returnButton = findViewById(R.id.top_return);
        recyclerView = findViewById(R.id.recycler_top);
        priceNumView = findViewById(R.id.price_num);
        buyButton = findViewById(R.id.buy);

        packageAdapter = new AddServiceAdapter(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(packageAdapter);

        rootLayout = findViewById(R.id.layout);
        yearLayout = findViewById(R.id.year_layout);
        yearDelButton = findViewById(R.id.year_del);
        yearPriceEdit = findViewById(R.id.year_edit_price);
        yearAddButton = findViewById(R.id.year_add);
        // Bound to the same view id as priceNumView; refreshPrice writes the price through this
        // reference.
        priceView = findViewById(R.id.price_num);
    }

    /**
     * Sends the product id, specCode, year text and selected packages to the pricing endpoint and
     * shows the returned add-service total after a ¥ sign. Errors only show a toast, leaving the
     * previous text, such as the placeholder, in place.
     */
    public void refreshPrice(){
        String pId = getIntent().getStringExtra("id");
        String year = yearPriceEdit.getText().toString();
        SelectPayBean pay = new SelectPayBean(pId,specCode,"1",year,1,selectedPackages,"2");
        HttpGetMessage.getInstance().pricing(pay, new ModelCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                priceView.setText("¥ " + data.getData().getAddServiceTotalPrice());
            }

            @Override
            public void onError(String info) {
                ToastUtil.toastLongMessage(info);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.toastLongMessage(message);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once the window has focus, the root lets its descendants take focus before itself, so
        // children such as the year field can be focused.
        if (hasFocus){
            rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }
}
