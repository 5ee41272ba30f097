/*
 * Shows the cart list loaded from the server and keeps the title count, the empty and filled
 * layouts, the select-all box, the total price and the pay button in step with the adapter's
 * items. The chosen items are then sent for settlement, which opens the order screen. initViews
 * wires views and listeners, and initEvents loads the list; it runs again on pull-to-refresh and
 * when a 1001 request returns OK. The adapter reports back through the listener callbacks: count
 * changes, selection changes, edited values to push to the server, and a region string to show.
 * The total is recomputed from the adapter's items each time rather than kept as a running sum.
 */
package com.talrivan.chain.ui.activity.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.OrderActivity;
import com.talrivan.chain.view.CheckBoxShoppingCartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;
import com.tencent.qcloud.tuicore.bean.ShoppingOrderBean;
import com.tencent.qcloud.tuicore.bean.UpdateCartBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import app.cart.adapter.ShoppingCartAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//购物车
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.CartActionListener{
    public SmartRefreshLayout smartlay;
    public TextView cart_title, countTotal_content;
    public CheckBoxShoppingCartView checkAllBox;
    public View btnPay;
    public RecyclerView recyclerView;
    public ShoppingCartAdapter adapter;
    public LinearLayout data_layout,not_data_layout;
    public int flag = 0;

    //存储要更新的购物车数据
    public ArrayList<UpdateCartBean.ItemsDTO> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initViews() {
        cart_title = findViewById(R.id.cart_title);
        checkAllBox = findViewById(R.id.checkAllBox);
        btnPay = findViewById(R.id.btnPay);
        recyclerView = findViewById(R.id.recyclerView);
        countTotal_content = findViewById(R.id.countTotal_content);
        smartlay = findViewById(R.id.smartlay);
        not_data_layout = findViewById(R.id.not_data_layout);
        data_layout = findViewById(R.id.data_layout);
        // The count reads zero until the first load answers.
        cart_title.setText("购物车(0)");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoppingCartAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(this);

        // At this point the total's text is whatever the layout holds, so the pay button starts
        // disabled only if that text is exactly "0.00".
        if (countTotal_content.getText().equals("0.00")){
            btnPay.setBackgroundResource(R.drawable.notpay_bg);
            btnPay.setClickable(false);
        }else{
            btnPay.setBackgroundResource(R.drawable.pay_bg);
            btnPay.setClickable(true);
        }
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        //刷新
        smartlay.setOnRefreshListener(this::onRefresh);
        //加载更多：不处理
        smartlay.setOnLoadMoreListener( refreshLayout -> {
        });

        checkAllBox.setOnCheckedChangeListener(this::onCheckAllChanged);
        btnPay.setOnClickListener(this::onPayClick);
    }



    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initEvents() {
        //获取购物车列表
        HttpGetMessage.getInstance().getShoppingCartList(new ModelCallback<PubBean<List<ShoppingCartBean>>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(PubBean<List<ShoppingCartBean>> bean) {
                // Only a successful load ends the pull-to-refresh spinner.
                smartlay.finishRefresh();
                adapter.setList(bean.getData());
                // The whole cart comes in one response, so load-more is marked as having nothing
                // left.
                smartlay.finishLoadMoreWithNoMoreData();
                cart_title.setText("购物车("+bean.getData().size()+")");
                refreshDataVisibility();
            }
            @Override
            public void onError(String msg) {
                showToast(msg);
                refreshDataVisibility();
            }
            @Override
            public void onFailure(String msg) {
                showToast(msg);
                refreshDataVisibility();
            }
        });
    }


    //订单结算
    public void settleSelectedItems() {
        // This first pass only looks for any chosen item, so that no request is sent when nothing
        // is chosen.
        boolean flag = false;
        List<ShoppingCartBean> selectedItems = adapter.getData();
        for (ShoppingCartBean item : selectedItems) {
            if (item.isChose()) {
                flag = true;
                break;
            }
        }
        if(!flag){
            return;
        }
        // Chosen ids are comma-joined in list order. For example, ids 3, 5 and 9 with 3 and 9
        // chosen give "3,9". A separator goes only between two chosen ids.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).isChose()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(selectedItems.get(i).getId());
            }
        }
        HttpGetMessage.getInstance().settle(ids.toString(), new ModelCallback<PubBean<ShoppingOrderBean>>(){
            @Override
            public void onSuccess(PubBean<ShoppingOrderBean> shoppingOrderBeanPubBean) {
                // A reply can arrive without a transport error yet carry a false success flag;
                // then its message is shown and the order screen does not open.
                if (shoppingOrderBeanPubBean.getSuccess()){
                    //保存订单id，然后跳转到订单页面
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderActivity.class);
                    // The new order's id goes to the order screen under the "orderid" key.
                    intent.putExtra("orderid", shoppingOrderBeanPubBean.getData().getOrderId());
                    startActivity(intent);
                }else{
                    showToast(shoppingOrderBeanPubBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    //清空
    public void clearCart(View view) {
        //没有记录
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            return;
        }

        @SuppressLint("InflateParams")
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null, false);
        TextView tv_delete_record = view1.findViewById(R.id.tv_delete_record);
        Button btn_cancel = view1.findViewById(R.id.btn_cancel);
        Button btn_confirm = view1.findViewById(R.id.btn_confirm);
        tv_delete_record.setTextColor(getResources().getColor(R.color.dialog_msg));
        tv_delete_record.setText("确认清空购物车?");
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the dialog's frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view1);
        alertDialog.show();
        int width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        // The size is set after show(), because the dialog's window layout is applied on show and
        // would replace an earlier size. A 1080-pixel-wide screen gives a 756-pixel dialog.
        alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        btn_cancel.setOnClickListener(v -> alertDialog.dismiss());

        btn_confirm.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    adapter.clearAll();
                }
        );
    }

    private void onBackClick(View view){
        // The caller gets RESULT_OK the same way as through the system back key.
        setResult(RESULT_OK);
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        initEvents();
    }

    @SuppressLint("SetTextI18n")
    private void onCheckAllChanged(CompoundButton compoundButton, boolean bo) {
        // Checking marks every item and sums its price string. For example, prices "10.5" and "2"
        // give 12.5, shown as "12.50". Each price must parse as a number. Unchecking clears every
        // choice and shows "0.00".
        if (bo){
            double total = 0;
            DecimalFormat df = new DecimalFormat("0.00");
            for (int i = 0;i<adapter.getData().size();i++){
                adapter.getData().get(i).setChose(true);
                total += Double.parseDouble(adapter.getData().get(i).getPrice());
            }
            countTotal_content.setText(df.format(total));
        }else{
            for (int i = 0;i<adapter.getData().size();i++){
                adapter.getData().get(i).setChose(false);
            }
            countTotal_content.setText("0.00");
        }
        // Every item's choice changed, so the whole list is redrawn and the pay button follows.
        adapter.notifyDataSetChanged();
        onTotalChanged();
    }
    //支付
    private void onPayClick(View view1){
        settleSelectedItems();
    }

    public final void refreshDataVisibility() {
        // Exactly one of the two layouts is visible: the list when there are items, the empty view
        // when there are none.
        data_layout.setVisibility(adapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        not_data_layout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCartChanged() {
        @SuppressLint("SetTextI18n")
        String t = "购物车(" + adapter.getData().size() + ")";
        cart_title.setText(t);
        refreshDataVisibility();
    }

    @Override
    public void onTotalChanged() {
        DecimalFormat df = new DecimalFormat("0.00");
        double total = 0;
        // The box starts checked and is turned off by the first unchosen item. So an empty cart
        // leaves select-all checked, with a total of "0.00".
        boolean isAllChecked = true;

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChose()) {
                total += Double.parseDouble(adapter.getData().get(i).getPrice());
            } else {
                isAllChecked = false;
            }
        }

        // The listener is detached while the box is set. Otherwise setChecked would fire
        // onCheckAllChanged, which would choose or clear every item and call back here.
        checkAllBox.setOnCheckedChangeListener(null);
        checkAllBox.setChecked(isAllChecked);
        checkAllBox.setOnCheckedChangeListener(this::onCheckAllChanged);
        countTotal_content.setText(df.format(total));

        // The button follows the formatted text, so any selection whose prices sum to zero
        // disables paying just as an empty selection does.
        if (countTotal_content.getText().equals("0.00")) {
            btnPay.setBackgroundResource(R.drawable.notpay_bg);
            btnPay.setClickable(false);
        } else {
            btnPay.setBackgroundResource(R.drawable.pay_bg);
            btnPay.setClickable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A 1001 request that returns OK reloads the cart from the server.
        if(requestCode == 1001 && resultCode == RESULT_OK){
            initEvents();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onRegionSelected(String selectedRegion) {
        View view = getLayoutInflater().inflate(R.layout.dialog_shopping_cart_location, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        ImageView close = view.findViewById(R.id.close);
        TextView content = view.findViewById(R.id.content);
        // Commas in the region string become "、" separators, so "A,B" is shown as "A、B".
        content.setText(selectedRegion.replaceAll(",","、"));
        dialog.show();
        close.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onQuantityChanged(int position, ShoppingCartBean bean) {
        //更新服务器上的数据
        UpdateCartBean modifyCartBean = new UpdateCartBean();
        modifyCartBean.setId(bean.getId());
        //清空多余数据
        if(list != null && list.size() > 0){
            list.clear();
        }
        UpdateCartBean.ItemsDTO itemsDTO = new UpdateCartBean.ItemsDTO();
        // The position is sent as the item id. Position -1 sends the account number; any other
        // position sends the buy duration. For example, -1 yields itemId "-1" with the account
        // number.
        itemsDTO.setItemId(String.valueOf(position));
        itemsDTO.setNumber(position == -1 ? bean.getAccountNumber() : bean.getBuyDuration());
        list.add(itemsDTO);
        modifyCartBean.setItems(list);
        HttpGetMessage.getInstance().updateCartData(modifyCartBean, new ModelCallback<PubBean<Object>>() {
            @Override
            public void onSuccess(PubBean<Object> objectPubBean) {
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }
}
