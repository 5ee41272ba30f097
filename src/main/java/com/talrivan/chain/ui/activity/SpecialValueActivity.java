/*
 * Shows a product's add-on services with editable quantities, special services in a second list,
 * and a server-priced total, in one of two modes set by the page_type extra. In mode 1, data comes
 * from the intent's "value" extra or from a list saved earlier for the same product; confirming
 * saves that list and hands the priced packages to the open SpecialActivity. In mode 2, a cart
 * entry is loaded by cartId, and confirming sends the new quantities back through updateCartData.
 * In both modes the current add-on list goes through onServiceListChanged, which rebuilds
 * packageList and calls requestPrice.
 */
package com.talrivan.chain.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.UpdateCartBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.AddServiceAdapter;
import app.adapter.SpecialServiceAdapter;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 增值服务
 */
public class SpecialValueActivity extends BaseActivity implements AddServiceAdapter.ServiceListListener {
    /**
     * Top list of add-on services whose quantities can change; its data is what confirming saves
     * or sends.
     */
    public AddServiceAdapter elasticAdapter;

    /**
     * Bottom list, filled from functionInfo's special-service list and only displayed.
     */
    public SpecialServiceAdapter servicesAdapter;

    public RecyclerView recyclerTop;

    public RecyclerView recyclerBottom;

    public ImageView returnTop;

    public TextView titleTop;

    public ViewGroup layoutTop;

    public TextView priceNum;

    public ConstraintLayout layout;

    public Button can;

    /**
     * 1 selects local mode and 2 selects cart mode; any other value skips both data branches and
     * both confirm branches.
     */
    public int pageType;

    /**
     * Id and quantity pairs sent for pricing, rebuilt on every list change; mode 1 passes this
     * same object to SpecialActivity.
     */
    public ArrayList<SelectPayBean.PackageListBean> packageList = new ArrayList<>();
    /**
     * Reused across confirm taps and emptied before each rebuild.
     */
    public ArrayList<UpdateCartBean.ItemsDTO> updateCartItems = new ArrayList<>();
    public String cartId;
    /**
     * Stays null until a mode branch fills it; mode 2 fills it only after the server answers.
     */
    public FunctionDetailsBean.DataBean functionInfo = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_value;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing page_type gives 0, which selects neither mode.
        if (intent != null) {
            pageType = intent.getIntExtra("page_type", 0);
            productId = getIntent().getStringExtra("id");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initEvents() {
        titleTop.setText(getIntent().getStringExtra("name"));
        intervalTop(layoutTop);
        if (pageType == 1) {
            String json = ShareUtils.getString(SpecialValueActivity.this, "topJson", "");
            LogUtil.log("topJson = " + json);
            List<FunctionDetailsBean.DataBean.AddServiceListBean> topList = null;
            // A missing or empty stored JSON, or one saved for another product, leaves topList null.
            if (json != null && json.length() > 0 && productId != null
                    && productId.equals(ShareUtils.getString(SpecialValueActivity.this, "topJsonId", ""))) {
                // The saved list takes precedence over the intent's defaults, so quantities chosen
                // earlier for this product come back.
                topList = new Gson().fromJson(json, new TypeToken<List<FunctionDetailsBean.DataBean.AddServiceListBean>>() {}.getType());
            }
            // Mode 1 needs the "value" extra, because its lists are read straight away.
            functionInfo = (FunctionDetailsBean.DataBean) getIntent().getSerializableExtra("value");
            servicesAdapter.setList(functionInfo.getSpecialServiceList());
            servicesAdapter.notifyDataSetChanged();
            // A non-empty saved list wins; otherwise the defaults from functionInfo are shown. For
            // example, a list saved for product A reopened for product B leaves topList null, so
            // B's defaults appear.
            elasticAdapter.setList((topList == null || topList.size() <= 0) ? functionInfo.getAddServiceList() : topList);
            elasticAdapter.notifyDataSetChanged();
            // Prices the starting list at once, so the total shows before any edit.
            onServiceListChanged((topList == null || topList.size() <= 0) ? functionInfo.getAddServiceList() : topList);
        }
        if (pageType == 2) {
            cartId = getIntent().getStringExtra("cartId");
            // The request is asynchronous, so both lists stay empty until onSuccess; any error is
            // only shown as a toast.
            HttpGetMessage.getInstance().shoppingCartDetails(cartId, new ModelCallback<FunctionDetailsBean>() {
                @Override
                public void onSuccess(FunctionDetailsBean data) {
                    functionInfo = data.getData();
                    // Takes the cart's own product id, which later pricing requests use.
                    productId = functionInfo.getProductId();
                    elasticAdapter.setList(functionInfo.getAddServiceList());
                    elasticAdapter.notifyDataSetChanged();

                    servicesAdapter.setList(functionInfo.getSpecialServiceList());
                    servicesAdapter.notifyDataSetChanged();
                    onServiceListChanged(functionInfo.getAddServiceList());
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

        RxViewUtil.RxViewOnclick(returnTop, () -> {
            finish();
        });
        // Adapter-reported list changes then reach onServiceListChanged, which reprices.
        elasticAdapter.setServiceListListener(this);

        RxViewUtil.RxViewOnclick(can, () -> {
            String price = priceNum.getText().toString().trim();
            if (pageType == 1) {
                // The list and its product id are stored together, so initEvents restores the list
                // only for the same product.
                ShareUtils.putString(SpecialValueActivity.this, "topJson", new Gson().toJson(elasticAdapter.getData()));
                ShareUtils.putString(SpecialValueActivity.this, "topJsonId", productId);
                // Finds the open SpecialActivity by name and gives it this screen's package list;
                // the clear empties that activity's old list object first.
                SpecialActivity activity = (SpecialActivity) ActivityCollector.getActivity("SpecialActivity");
                activity.packageList.clear();
                activity.packageList = packageList;
                setResult(RESULT_OK, new Intent(SpecialValueActivity.this, SpecialActivity.class));
                finish();
            } else if (pageType == 2) {
                UpdateCartBean updateCartBean = new UpdateCartBean();
                updateCartBean.setId(cartId);
                // Without this clear, repeated taps would append duplicate items to the update.
                if (updateCartItems != null && updateCartItems.size() > 0) {
                    updateCartItems.clear();
                }
                // Each row becomes one cart item made of its cart function id and buy quantity.
                for (FunctionDetailsBean.DataBean.AddServiceListBean item : elasticAdapter.getData()) {
                    UpdateCartBean.ItemsDTO itemsDTO = new UpdateCartBean.ItemsDTO();
                    itemsDTO.setItemId(item.getCartFunctionId());
                    itemsDTO.setNumber(item.getBuyNumber());
                    updateCartItems.add(itemsDTO);
                }
                updateCartBean.setItems(updateCartItems);
                HttpGetMessage.getInstance().updateCartData(updateCartBean, new ModelCallback<PubBean<Object>>() {
                    @Override
                    public void onSuccess(PubBean<Object> data) {
                        // When the success flag is false, the screen stays open and no message is
                        // shown.
                        if (data.getSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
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

    }

    @Override
    public void initViews() {
        // The adapter is built with whatever pageType holds when this runs.
        layoutTop = findViewById(R.id.top_layout);
        titleTop = findViewById(R.id.top_title);
        returnTop = findViewById(R.id.top_return);
        // 初始化 RecyclerView
        recyclerTop = findViewById(R.id.recycler_top);
        recyclerBottom = findViewById(R.id.recycler_bottom);
        // 使用线性布局
        elasticAdapter = new AddServiceAdapter(pageType);
        recyclerTop.setLayoutManager(new LinearLayoutManager(this));
        recyclerTop.setAdapter(elasticAdapter);

        servicesAdapter = new SpecialServiceAdapter();
        recyclerBottom.setLayoutManager(new LinearLayoutManager(this));
        recyclerBottom.setAdapter(servicesAdapter);

        priceNum = findViewById(R.id.price_num);
        layout = findViewById(R.id.layout);

        can = findViewById(R.id.can);
    }


    public String productId = "";

    public void requestPrice(){
        // Only productId and the current packageList vary between calls; the other constructor
        // arguments are fixed.
        SelectPayBean selectPayBean = new SelectPayBean(productId,"","1","1",0,packageList,"1");
        HttpGetMessage.getInstance().pricing(selectPayBean, new ModelCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                // Shows only the add-on services total, prefixed with the yuan sign.
                priceNum.setText("¥ "+data.getData().getAddServiceTotalPrice());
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

    @Override
    public void onServiceListChanged(List<FunctionDetailsBean.DataBean.AddServiceListBean> addServiceList) {
        // This placeholder stays if pricing fails; requestPrice then shows the error message.
        priceNum.setText("价格计算中……");
        // Clearing first makes packageList reflect just the given list, not earlier calls.
        packageList.clear();
        for (FunctionDetailsBean.DataBean.AddServiceListBean value : addServiceList) {
            // Copies the buy quantity into setnum as text; a buyNumber of 3 becomes "3", giving
            // the pair (id, "3").
            value.setSetnum(String.valueOf(value.getBuyNumber()));
            String setnum = value.getSetnum();
            String packageId = value.getId();
            SelectPayBean.PackageListBean packageListBean = new SelectPayBean.PackageListBean(packageId, setnum);
            packageList.add(packageListBean);
        }
        // Each list change sends one pricing request.
        requestPrice();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once the window has focus, the layout takes focus only when none of its children want
        // it.
        if (hasFocus) {
            layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }
}
