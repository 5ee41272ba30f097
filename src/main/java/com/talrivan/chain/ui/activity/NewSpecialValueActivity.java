/*
 * Shows the price packages of one service in a list and keeps a total-price label current. The
 * packages come either from the non-empty "price" list in the launching intent, shown as given,
 * or, when that list is empty, from getdetailconfig, filtered to entries shown as indicator or
 * function. The label is filled by pricecalc from every entry whose num is neither "" nor "0".
 * updateItem edits an entry and reprices the list. onServiceListChanged takes a second route
 * through pricing, which writes to the same label. The cancel button returns the adapter's list
 * and the label text as the result, while a separate getdetailconfig call always fills valueView
 * with the service names.
 */
package com.talrivan.chain.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PayNumBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.UpdateCartBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.adapter.AddServiceAdapter;
import app.adapter.PriceAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Implementing AddServiceAdapter.ServiceListListener lets an adapter of add-service items push
 * selections into onServiceListChanged. Both pricing paths write priceNumView, so whichever
 * response arrives last decides what the label shows.
 */
public class NewSpecialValueActivity extends BaseActivity implements AddServiceAdapter.ServiceListListener {



    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            // pageType falls back to 0 when the extra is absent. serviceId is the "id" extra that
            // requestPrice later sends inside its SelectPayBean.
            pageType = intent.getIntExtra("page_type", 0);
            serviceId = getIntent().getStringExtra("id");
        }
    }

    /**
     * These views are bound in initViews. initEvents calls methods on titleView, topLayout,
     * returnView and cancelButton, so initViews must already have bound them, or those calls throw
     * NullPointerException.
     */
    public ViewGroup topLayout;
    public TextView titleView, valueView;
    public ImageView returnView;
    public RecyclerView recyclerView;
    /**
     * Stays null until a list is available: it is set at once when the intent carries a non-empty
     * list, otherwise only when getdetailconfig succeeds. submitPrice, updateItem and recalcPrice
     * all check it for null.
     */
    public PriceAdapter adapter;
    public TextView priceNumView;
    public ConstraintLayout contentLayout;
    public Button cancelButton;

    public int pageType;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initEvents() {
        titleView.setText("相关权益");
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(returnView, this::closePage);

        // The cancel button does not discard anything: it goes through submitPrice, which finishes
        // with RESULT_OK and the current data.
        RxViewUtil.RxViewOnclick(cancelButton, this::submitPrice);
    }
    private void closePage(){

        finish();
    }
    private void submitPrice(){

        Intent intent = new Intent();
        // The result carries the adapter's list, including any num and name edits made by
        // updateItem, or an empty list when no adapter was ever created. The cast assumes the
        // adapter's list is serializable.
        intent.putExtra("price", (Serializable) (adapter != null ? adapter.getData() : new ArrayList<NewPriceBean.DataBean>()));
        // Only the "¥" is stripped, so "¥1,234.50" becomes "1,234.50" with its grouping comma.
        // Text written by requestPrice, such as "¥ 12", keeps its leading space as " 12".
        intent.putExtra("price_num",priceNumView.getText().toString().replace("¥",""));
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * Rebuilt from scratch by each onServiceListChanged call and sent as the package list in
     * requestPrice.
     */
    public ArrayList<SelectPayBean.PackageListBean> selectedPackages = new ArrayList<>();
    public ArrayList<UpdateCartBean.ItemsDTO> cartItems = new ArrayList<>();
    public FunctionDetailsBean.DataBean functionDetail = null;
    public String serviceId = "";

    @Override
    public void initViews() {
        valueView = findViewById(R.id.value);
        topLayout = findViewById(R.id.top_layout);
        titleView = findViewById(R.id.top_title);
        returnView = findViewById(R.id.top_return);
        recyclerView = findViewById(R.id.recycler_top);
        priceNumView = findViewById(R.id.price_num);
        contentLayout = findViewById(R.id.layout);

        cancelButton = findViewById(R.id.can);
        Bundle bundle = getIntent().getExtras();
        // The extras must hold both "id" and a "price" list, because list.size() below is called
        // without a null check.
        String id_ = bundle.getString("id");

        ArrayList<NewPriceBean.DataBean> list = (ArrayList<NewPriceBean.DataBean>) bundle.getSerializable("price");


        // With a non-empty passed-in list, the list is priced and shown at once without the
        // display filter. An empty list leads to a fetch of the configuration instead.
        if (list.size()!=0)
        {
            // This placeholder is cleared if the request errors or fails, and the message is
            // shown instead.
            priceNumView.setText("价格计算中……");
            // Only entries whose num is neither "" nor "0" are priced. For example, nums "2", "0"
            // and "" give a single item.
            ArrayList<PayNumBean.ItemsBean> itemsBean = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i){
                for (int j = 0; j < list.get(i).getVipPrincingPackageInfoList().size(); ++j){
                    if ((!list.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("")) && (!list.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("0"))){
                        itemsBean.add(new PayNumBean.ItemsBean(
                                list.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getNum()
                        ));
                    }
                }
            }
            // The id comes from the same "id" extra as id_.
            PayNumBean payNumBean = new PayNumBean(getIntent().getStringExtra("id"),  "1", "1", false, itemsBean, 1);

            HttpGetMessage.getInstance().pricecalc(payNumBean, new ModelCallback<MsgBean>(){
                @Override
                public void onSuccess(MsgBean data) {
                    // The server price string is parsed and formatted with grouping and two
                    // decimals under Locale.US, so "1234.5" shows as "¥1,234.50" whatever the
                    // device locale is.
                    double priceNum = Double.parseDouble(data.getData().getPrice());
                    priceNumView.setText("¥" + String.format(Locale.US, "%,.2f",priceNum));
                }

                @Override
                public void onError(String error) {
                    priceNumView.setText("");
                    Toast.makeText(NewSpecialValueActivity.this, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String e) {
                    priceNumView.setText("");
                    Toast.makeText(NewSpecialValueActivity.this, e, Toast.LENGTH_SHORT).show();
                }
            });


            // The adapter wraps this same list object, so later edits through updateItem change
            // the list that submitPrice returns.
            adapter = new PriceAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            // This runs after the pricecalc request above has been built. That first request
            // therefore uses each entry's functionCode as received, while later recalcPrice calls
            // see the group's code copied onto every entry.
            for (int i=0;i<list.size();i++){
                for (int j=0;j<list.get(i).getVipPrincingPackageInfoList().size();j++){
                    list.get(i).getVipPrincingPackageInfoList().get(j).setFunctionCode(list.get(i).getFunctionCode());

                }
            }
            ConstraintLayout priceNumLayout = findViewById(R.id.price_num_layout);
            // The total-price area is shown only when checkForAgeOne finds an entry with
            // functionDisplay equal to 1.
            if (checkForAgeOne(list)) {
                priceNumLayout.setVisibility(View.VISIBLE);
            } else {
                priceNumLayout.setVisibility(View.GONE);
            }

        }
        else {
            // Errors and failures of this fetch are ignored, which leaves the list empty and the
            // adapter null.
            HttpGetMessage.getInstance().getdetailconfig(id_, new ModelCallback<NewPriceBean>() {

                @Override
                public void onSuccess(NewPriceBean data) {

                    // Drop entries that are neither displayed as indicator nor as function
                    for (Iterator<NewPriceBean.DataBean> itDataBean = data
                            .getData()
                            .iterator(); itDataBean.hasNext(); ) {

                        NewPriceBean.DataBean dataBean = itDataBean.next();
                        List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> vipPrincingPackageInfoList = dataBean.getVipPrincingPackageInfoList();

                        for (Iterator<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> itVipPrincingPackageInfoListBean = vipPrincingPackageInfoList
                                .iterator(); itVipPrincingPackageInfoListBean.hasNext(); ) {

                            NewPriceBean.DataBean.VipPrincingPackageInfoListBean vipPrincingPackageInfoListBean = itVipPrincingPackageInfoListBean.next();
                            if (vipPrincingPackageInfoListBean.getIndicatorDisplay() == 0 && vipPrincingPackageInfoListBean.getFunctionDisplay() == 0) {
                                itVipPrincingPackageInfoListBean.remove();
                            }
                        }

                        // A group left with no entries yields empty lists here, contains(1) is
                        // false, and the group is removed.
                        List<Integer> vipUnit = vipPrincingPackageInfoList.stream().map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getIndicatorDisplay).collect(Collectors.toList());
                        List<Integer> commonUnit = vipPrincingPackageInfoList.stream().map(NewPriceBean.DataBean.VipPrincingPackageInfoListBean::getFunctionDisplay).collect(Collectors.toList());
                        if (vipUnit.contains(1) || commonUnit.contains(1)) {
                            continue;
                        } else {
                            itDataBean.remove();
                        }
                    }

                    // This path starts no pricecalc, so the label is not set here. It first gets a
                    // price when updateItem calls recalcPrice or when onServiceListChanged fires.
                    adapter = new PriceAdapter(data.getData());
                    recyclerView.setLayoutManager(new LinearLayoutManager(NewSpecialValueActivity.this));
                    recyclerView.setAdapter(adapter);
                    for (int i = 0; i < data.getData().size(); i++){
                        for (int j = 0; j < data.getData().get(i).getVipPrincingPackageInfoList().size(); j++) {
                            data
                                    .getData()
                                    .get(i)
                                    .getVipPrincingPackageInfoList()
                                    .get(j)
                                    .setFunctionCode(data.getData().get(i).getFunctionCode());

                        }
                    }

                    ConstraintLayout priceNumLayout = findViewById(R.id.price_num_layout);
                    if (checkForAgeOne(data.getData())) {
                        priceNumLayout.setVisibility(View.VISIBLE);
                    } else {
                        priceNumLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onFailure(String e) {

                }
            });
        }

        // Runs in both branches and uses the unfiltered response. The service names are joined
        // with "、", so names A and B appear as "A、B". Failures leave valueView unchanged.
        HttpGetMessage.getInstance().getdetailconfig(id_, new ModelCallback<NewPriceBean>() {

            @Override
            public void onSuccess(NewPriceBean data) {

                List<String> serviceNames = data.getData().stream().map(NewPriceBean.DataBean::getServiceName).collect(Collectors.toList());
                valueView.setText(String.join("、", serviceNames));
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(String e) {
            }

        });
    }

    // True if any package entry is displayed as a function
    public static boolean checkForAgeOne(List<NewPriceBean.DataBean> dataBeans) {
        // Returns at the first match. An empty list, or groups with no entries, yield false.
        for (int i = 0; i < dataBeans.size(); ++i) {
            for (int j = 0; j < dataBeans.get(i).getVipPrincingPackageInfoList().size(); ++j) {
                if (dataBeans.get(i).getVipPrincingPackageInfoList().get(j).getFunctionDisplay() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Prices the add-service selection gathered in selectedPackages for serviceId. The total is
     * shown raw after "¥ " with a space, without the formatting that pricecalc results get. On
     * error or failure the placeholder text set by onServiceListChanged stays in place.
     */
    public void requestPrice() {
        SelectPayBean selectPayBean = new SelectPayBean(
                serviceId,
                "",
                "1",
                "1",
                0,
                selectedPackages,
                "1"
        );
        HttpGetMessage.getInstance().pricing(selectPayBean, new ModelCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                priceNumView.setText("¥ " + data.getData().getAddServiceTotalPrice());
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    /**
     * Finds groups by serviceName and, inside them, entries by packageId, and updates every match,
     * duplicates included. A null packageId would throw at equals, while entries whose id is null
     * simply never match.
     */
    public void updateItem(String serviceName, String packageId, String packageNumber, String packageName) {
        if (adapter != null) {
            List<NewPriceBean.DataBean> dataBeans = adapter.getData();
            for (int i = 0; i < dataBeans.size(); ++i) {
                if (dataBeans.get(i).getServiceName().equals(serviceName)) {
                    for (int j = 0; j < dataBeans.get(i).getVipPrincingPackageInfoList().size(); ++j) {
                        if (packageId.equals(dataBeans.get(i).getVipPrincingPackageInfoList().get(j).getId())) {
                            dataBeans.get(i).getVipPrincingPackageInfoList().get(j).setNum(packageNumber);
                            dataBeans.get(i).getVipPrincingPackageInfoList().get(j).setName(packageName);
                        }
                    }
                }
                // notifyItemChanged runs for every row index, whether or not that row matched.
                adapter.notifyItemChanged(i);
            }
        }
        // Repricing happens even when there is no adapter, and then an empty item list is sent.
        recalcPrice();
    }
    public void recalcPrice() {
        // The placeholder is replaced by the formatted price on success, or cleared with a toast
        // on error or failure.
        priceNumView.setText("价格计算中……");
        ArrayList<PayNumBean.ItemsBean> itemsBean = new ArrayList<>();
        if (adapter != null) {
            List<NewPriceBean.DataBean> list = adapter.getData();
            for (int i = 0; i < list.size(); ++i){
                for (int j = 0; j < list.get(i).getVipPrincingPackageInfoList().size(); ++j){
                    // Uses the same filter as the first pricing in initViews: a num of "" or "0"
                    // leaves the entry out of the request.
                    if ((!list.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("")) && (!list.get(i).getVipPrincingPackageInfoList().get(j).getNum().equals("0"))){
                        itemsBean.add(new PayNumBean.ItemsBean(
                                list.get(i).getVipPrincingPackageInfoList().get(j).getFunctionCode(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorCode(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getIndicatorType(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getDataUnit(),
                                list.get(i).getVipPrincingPackageInfoList().get(j).getNum()
                        ));
                    }
                }
            }
        }
        PayNumBean payNumBean = new PayNumBean(getIntent().getStringExtra("id"),  "1", "1", false, itemsBean, 1);

        HttpGetMessage.getInstance().pricecalc(payNumBean, new ModelCallback<MsgBean>(){
            @Override
            public void onSuccess(MsgBean data) {
                double priceNum = Double.parseDouble(data.getData().getPrice());
                priceNumView.setText("¥" + String.format(Locale.US, "%,.2f",priceNum));
            }

            @Override
            public void onError(String error) {
                priceNumView.setText("");
                Toast.makeText(NewSpecialValueActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String e) {
                priceNumView.setText("");
                Toast.makeText(NewSpecialValueActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onServiceListChanged(List<FunctionDetailsBean.DataBean.AddServiceListBean> data) {
        priceNumView.setText("价格计算中……");
        // Clearing first makes the request reflect only the items in this callback, not earlier
        // selections.
        selectedPackages.clear();
        for (FunctionDetailsBean.DataBean.AddServiceListBean item: data) {

            // Each item's buyNumber is copied into setnum as text and sent as the package's second
            // field, so a buyNumber of 3 is sent as "3".
            item.setSetnum(String.valueOf(item.getBuyNumber()));
            String name = item.getSetnum();
            String packageId = item.getId();
            SelectPayBean.PackageListBean packageListBean = new SelectPayBean.PackageListBean(
                    packageId,
                    name
            );
            selectedPackages.add(packageListBean);
        }

        requestPrice();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, descendants of contentLayout are allowed to take
        // focus, after the container itself is offered it.
        if (hasFocus) {
            contentLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_special_value_new;
    }
}
