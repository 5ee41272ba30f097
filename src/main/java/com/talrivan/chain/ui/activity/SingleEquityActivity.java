/*
 * Lets the user choose quantities of add-on services for one package, and an optional year count,
 * then shows a price from the server and places the order. initViews binds the views and the list
 * adapter. initEvents reads the name, id and code extras, fills the adapter from the server by
 * code, and wires the buttons and listeners. Every adapter change rebuilds selectedPackages and
 * asks for a new price. Every year-field change goes through inputHandler, which keeps the value
 * within minNum..maxNum, updates the plus and minus buttons, and asks for a new price. Buying
 * sends the same request body to buyNow and opens OrderActivity.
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

public class SingleEquityActivity extends BaseActivity {

    public ViewGroup topLayout;
    public TextView titleView;
    public ImageView returnButton;
    public RecyclerView recyclerView;
    public TextView priceNumView;
    public Button buyButton;
    public AddServiceAdapter adapter;
    /**
     * Rebuilt from scratch on every adapter change. Both the pricing request and the buy request
     * send this list, and an empty list blocks buying.
     */
    public ArrayList<SelectPayBean.PackageListBean> selectedPackages = new ArrayList<>();

    public ConstraintLayout rootLayout;
    public ConstraintLayout yearLayout;
    public ImageView yearDelButton;
    public EditText yearEditPrice;
    public ImageView yearAddButton;
    /**
     * 总价
     */
    public TextView priceTotalView;


    /**
     * Bounds for the year field, 1 to 99. The plus and minus handlers and the 201 message in
     * inputHandler enforce them.
     */
    public int maxNum = 99;
    public int minNum = 1;
    public String extraCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_equity;
    }

    @Override
    public void initViews() {
        topLayout = (ViewGroup) findViewById(R.id.top_tit);
        titleView = (TextView) findViewById(R.id.top_title);
        returnButton = (ImageView) findViewById(R.id.top_return);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_top);
        priceNumView = (TextView) findViewById(R.id.price_num);
        buyButton = (Button) findViewById(R.id.buy);

        adapter = new AddServiceAdapter(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        rootLayout = (ConstraintLayout) findViewById(R.id.layout);
        yearLayout = (ConstraintLayout) findViewById(R.id.year_layout);
        yearDelButton = (ImageView) findViewById(R.id.year_del);
        yearEditPrice = (EditText) findViewById(R.id.year_edit_price);
        yearAddButton = (ImageView) findViewById(R.id.year_add);
        // Uses the same id as priceNumView, so both fields refer to one view. Price updates land
        // in the same TextView.
        priceTotalView = (TextView) findViewById(R.id.price_num);

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        String name = getIntent().getStringExtra("name");
        getIntent().getStringExtra("id");
        String code = getIntent().getStringExtra("code");
        // The intent must carry a "code" extra. A code containing "-1", such as "24-1", shows the
        // year picker; any other code hides it.
        if (code.contains("-1")) {
            yearLayout.setVisibility(View.VISIBLE);
        } else {
            yearLayout.setVisibility(View.GONE);
        }
        titleView.setText(name);
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnButton, this::exitPage);
        RxViewUtil.RxViewOnclick(buyButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // selectedPackages is filled only by the adapter's change listener. Until the user
                // changes a service quantity, buying shows a toast and stops.
                if (selectedPackages.size() == 0) {
                    ToastUtil.toastLongMessage("请添加购买个数");
                    return;
                }
                // package_id
                String package_id = getIntent().getStringExtra("id");
                String number = yearEditPrice.getText().toString();
                // The arguments match those in requestPricing, so the order is placed with exactly
                // the selection that was last priced.
                SelectPayBean bean = new SelectPayBean(package_id, extraCode, "1", number, 1, selectedPackages, "2");
                //立即购买
                HttpGetMessage.getInstance().buyNow(bean, new ModelCallback<PayBean>() {
                    @Override
                    public void onSuccess(PayBean bean) {
                        Intent intent = new Intent(SingleEquityActivity.this, OrderActivity.class);
                        // OrderActivity receives the server's order id under the "orderid" key.
                        intent.putExtra("orderid", bean.getData().getOrderId());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String s) {

                    }

                    @Override
                    public void onFailure(String s) {

                    }
                });
            }
        });
        /**
         * 先获取外层功能套餐的内容
         */
        HttpGetMessage.getInstance().packageFunctionDetailsByCode(code, new ModelCallback<FunctionDetailsByCodeBean>() {
            @Override
            public void onSuccess(FunctionDetailsByCodeBean bean) {
                //设置适配器数据

                adapter.setServiceList(bean.getData().getAddServiceList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
        //点击加时
        yearAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在最大值不能再点击
                if (yearEditPrice.getText().length() == 0) {
                    return;
                }
                // At or above maxNum (99) the click does nothing, so the value never goes past the
                // upper bound this way.
                if (Integer.parseInt(yearEditPrice.getText().toString()) >= maxNum) {
                    return;
                }
                //小于最大值 通过后可点击
                yearEditPrice.setText(String.valueOf(Integer.parseInt((yearEditPrice.getText().toString())) + 1));
                yearEditPrice.setSelection(yearEditPrice.getText().length());
                //重置button状态

                inputHandler.removeCallbacks(validateRunnable);
                inputHandler.post(validateRunnable);

            }
        });
        //输入框输入时
        yearEditPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending run and reschedules it 800 ms later. Typing
                // "1" then "2" quickly therefore validates and prices once, with "12".
                inputHandler.removeCallbacks(validateRunnable);
                inputHandler.postDelayed(validateRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击减时
        yearDelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在最小值不能再点击
                if (yearEditPrice.getText().length() == 0) {
                    return;
                }
                // At or below minNum (1) the click does nothing, so the value never drops below
                // the lower bound this way.
                if (Integer.parseInt((yearEditPrice.getText().toString())) <= minNum) {
                    return;
                }
                //大于最小值点击后减1

                yearEditPrice.setText(String.valueOf(Integer.parseInt((yearEditPrice.getText().toString())) - 1));
                yearEditPrice.setSelection(yearEditPrice.getText().length());
                //重置button状态
                inputHandler.removeCallbacks(validateRunnable);
                inputHandler.post(validateRunnable);
            }
        });
        /**
         * 修改套餐数量监听
         */
        adapter.setChangeListener(new AddServiceAdapter.ServiceListListener() {
            @Override
            public void onServiceListChanged(List<FunctionDetailsBean.DataBean.AddServiceListBean> serviceList) {
                // Placeholder text, shown until requestPricing's response replaces it.
                priceTotalView.setText("价格计算中……");
                selectedPackages.clear();
                for (FunctionDetailsBean.DataBean.AddServiceListBean addServiceListBean : serviceList) {
                    // Copies the adapter's buy count into setnum as a string, so a count of 3 is
                    // sent as "3" for that service id.
                    addServiceListBean.setSetnum(String.valueOf(addServiceListBean.getBuyNumber()));
                    String setnum = addServiceListBean.getSetnum();
                    String serviceId = addServiceListBean.getId();
                    SelectPayBean.PackageListBean packageListBean = new SelectPayBean.PackageListBean(serviceId, setnum);
                    selectedPackages.add(packageListBean);
                }
                requestPricing();
            }
        });

    }

    private void exitPage() {
        finish();
    }

    /**
     * Builds the same SelectPayBean as the buy button from the id extra, the raw year-field text
     * and selectedPackages. On success it shows the add-on total prefixed with "¥ ". Errors are
     * shown as toasts.
     */
    public void requestPricing() {
        String package_id = getIntent().getStringExtra("id");
        String number = yearEditPrice.getText().toString();
        SelectPayBean bean = new SelectPayBean(package_id, extraCode, "1", number, 1, selectedPackages, "2");
        HttpGetMessage.getInstance().pricing(bean, new ModelCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean bean) {
                priceTotalView.setText("¥ " + bean.getData().getAddServiceTotalPrice());
            }

            @Override
            public void onError(String s) {
                ToastUtil.toastLongMessage(s);
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.toastLongMessage(s);
            }
        });
    }

    /**
     * 延迟Runnable 刷新入口
     */
    public Runnable fetchRunnable = new Runnable() {
        @Override
        public void run() {
            inputHandler.sendEmptyMessage(200);
        }

    };
    /**
     * 延迟Runnable 检测空值1
     */
    public Runnable validateRunnable = new Runnable() {
        @Override
        public void run() {
            inputHandler.sendEmptyMessage(201);
        }

    };
    /**
     * handle 刷新
     */
    public Handler inputHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            /**
             * 获取数字
             */
            if (201 == m.what) {
                //在输入为空的时候赋值1
                if (yearEditPrice.getText().toString().equals("")) {
                    yearEditPrice.setText("1");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                }
                //超出最大值则等于最大值
                if (Double.parseDouble(yearEditPrice.getText().toString()) > maxNum) {
                    yearEditPrice.setText(maxNum + "");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                } else if (Double.parseDouble(yearEditPrice.getText().toString()) < minNum) {
                    yearEditPrice.setText(minNum + "");
                    yearEditPrice.setSelection(yearEditPrice.getText().length());
                }
                //重置button状态
                double thisNum = Double.parseDouble((yearEditPrice.getText().toString()));
                double thisNum2 = Double.parseDouble((yearEditPrice.getText().toString()));
                if (thisNum2 < maxNum) {
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
                // At the minimum the minus button is hidden and the plus button shown; at the
                // maximum the reverse. INVISIBLE keeps each button's layout space, so the field
                // does not shift.
                if (thisNum <= minNum) {
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                    yearDelButton.setVisibility(View.INVISIBLE);
                    yearAddButton.setVisibility(View.VISIBLE);
                } else if (thisNum >= maxNum) {
                    yearDelButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAddButton.setVisibility(View.INVISIBLE);
                    yearDelButton.setVisibility(View.VISIBLE);
                } else {
                    yearAddButton.setVisibility(View.VISIBLE);
                    yearDelButton.setVisibility(View.VISIBLE);
                    yearDelButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_del));
                    yearAddButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_adds));
                }
            }

            //数据刷新
            requestPricing();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //获得焦点是创建空焦点
            this.rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }
}
