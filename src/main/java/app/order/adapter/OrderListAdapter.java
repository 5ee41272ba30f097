/*
 * Shows paged order records with a status badge, a time label and action buttons, and voids orders
 * through a confirmation dialog. convert styles each row by pay status and wires three clicks.
 * Go-pay opens the payment screen, the void button shows a shared OrderVoidedDialog with this
 * adapter as its checked listener, and the order area opens the details screen for a result. When
 * the dialog's check turns on, onCheckedChanged reads the order id back from the dialog, sends the
 * void request and closes the dialog. On success only the registered listener is told, so
 * reloading the list is up to it.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.PayActivity;
import com.talrivan.chain.ui.activity.order.OrderDetailsActivity;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.contact.OrderVoidedDialog;
import com.chad.library.adapter.base.module.LoadMoreModule;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<PayStatusBean.DataBean.PageDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule, CompoundButton.OnCheckedChangeListener {
    /**
     * Badge colours used in convert: red for statuses still awaiting money (1, 7), blue for paid
     * (2, 8) and grey for voided (4).
     */
    public int blueColor = Color.parseColor("#FF0659E6");
    public int redColor = Color.parseColor("#FFFF5B60");
    public int greyColor = Color.parseColor("#FFC0C4CC");
    /**
     * Created on the first void click and reused for every later one; it holds the order id that
     * voidOrder sends.
     */
    public OrderVoidedDialog payDialog;
    /**
     * Record whose void button was pressed last, set in startPayment.
     */
    public PayStatusBean.DataBean.PageDTO.RecordsDTO selectedRecord;
    public OrderVoidedListener listener;
    /**
     * Held so that details can be started for a result, which needs an Activity.
     */
    public Activity activity;

    public OrderListAdapter(Activity activity) {
        super(R.layout.item_order_list);
        this.activity = activity;
    }

    /**
     * Giving every position its own view type means a row's holder is never reused for another
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, PayStatusBean.DataBean.PageDTO.RecordsDTO mordersDTO) {
        TextView view = (TextView) holder.getView(R.id.payStateView);
        View invalid = holder.getView(R.id.invalid);
        View goPay = holder.getView(R.id.goPay);
        //支付标题
        holder.setText(R.id.orderName, mordersDTO.getServiceName());
        //订单编号
        holder.setText(R.id.orderId, mordersDTO.getOrderId());
        //创建/支付
        holder.setText(R.id.orderIdTime, mordersDTO.getPayStatus() == 2 ? "支付时间:" : "创建时间:");
        //创建时间
        holder.setText(R.id.createTime, mordersDTO.getPayStatus() == 2 ? mordersDTO.getPayTime() : mordersDTO.getCreateTime());
        //金额
        holder.setText(R.id.money, mordersDTO.getPayPrice());
        // Statuses 1 and 7 show go-pay and all others hide it; the switch below sets the same
        // visibility again for its five statuses.
        if (mordersDTO.getPayStatus() == 1 || mordersDTO.getPayStatus() == 7) {
            holder.setVisible(R.id.goPay, true);
        } else {
            holder.setGone(R.id.goPay, true);
        }
        /*
         *  1未支付, 2已支付, 4作废, 7未到账, 8对公已支付
         * */
        switch (mordersDTO.getPayStatus()) {
            // Each case sets the badge text, background and colour together; a status outside
            // these five leaves the badge unchanged.
            case 1:
                goPay.setVisibility(View.VISIBLE);
                view.setText("未支付");
                view.setBackgroundResource(R.drawable.bg_pay_state);
                view.setTextColor(redColor);
                break;
            case 2:
                goPay.setVisibility(View.GONE);
                view.setText("已支付");
                view.setBackgroundResource(R.drawable.bg_pay_state_red);
                view.setTextColor(blueColor);
                break;
            case 4:
                goPay.setVisibility(View.GONE);
                view.setText("作废");
                view.setBackgroundResource(R.drawable.bg_pay_state_grey);
                view.setTextColor(greyColor);
                break;
            case 7:
                goPay.setVisibility(View.VISIBLE);
                view.setText("未到账");
                view.setBackgroundResource(R.drawable.bg_pay_state);
                view.setTextColor(redColor);
                break;
            case 8:
                goPay.setVisibility(View.GONE);
                view.setText("对公已支付");
                view.setBackgroundResource(R.drawable.bg_pay_state_red);
                view.setTextColor(blueColor);
                break;
        }
        // Listeners are rebound on each convert, so a click always acts on the record now in this
        // row.
        goPay.setOnClickListener(v -> openPayPage(mordersDTO, v));
        invalid.setOnClickListener(v -> startPayment(mordersDTO, v));
        // The badge view is passed so that the details screen receives the status text shown, for
        // example "已支付".
        holder.getView(R.id.orderTotal).setOnClickListener(v -> openOrderDetails(mordersDTO, view, v));
    }

    /**
     * 打开支付页面
     */
    private void openPayPage(PayStatusBean.DataBean.PageDTO.RecordsDTO mordersDTO, View v) {
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("orderid", mordersDTO.getOrderId());
        // The price is preformatted with a yuan sign and a space: a payPrice of "99.00" is sent as
        // "¥ 99.00".
        intent.putExtra("price", "¥ " + mordersDTO.getPayPrice());
        Log.e("price", "price = " + mordersDTO.getPayPrice());

        getContext().startActivity(intent);
    }

    /**
     * 展示作废订单
     */
    private void startPayment(PayStatusBean.DataBean.PageDTO.RecordsDTO mordersDTO, View v) {
        // One dialog serves all rows, so the order id and listener are set again on each show and
        // the last pressed row is the one voided.
        if (payDialog == null) {
            payDialog = new OrderVoidedDialog(getContext());
        }
        selectedRecord = mordersDTO;
        payDialog.setOrderId(mordersDTO.getOrderId());
        payDialog.setCheckedListener(this);
        payDialog.showDialog();
    }

    private void openOrderDetails(PayStatusBean.DataBean.PageDTO.RecordsDTO mordersDTO, TextView view, View v) {
        // Only orderType 1 opens details; for any other type the click does nothing.
        if (mordersDTO.getOrderType() == 1) {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("orderId", mordersDTO.getOrderId());
            intent.putExtra("type", view.getText().toString());
            // The result comes back to the host activity's onActivityResult under request code
            // 1001.
            activity.startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check that turns on triggers a void; unchecking does nothing. The id is read from
        // the dialog that startPayment filled.
        if (isChecked) {
            voidOrder(payDialog.getOrderId());
            payDialog.dismissDialog();
        }
    }

    public void setListener(OrderVoidedListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is told only on success. On error or failure the message is shown and the list
     * stays as it was.
     */
    public void voidOrder(String orderId) {
        HttpGetMessage.getInstance().voidedOrder(orderId, new ModelCallback<PubBean<Object>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(PubBean<Object> object) {
                // With no listener set, a successful void changes nothing on screen.
                if (listener != null) {
                    listener.onVoided();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OrderVoidedListener {
        void onVoided();
    }

    /** Takes this list itself as the rows, so later changes to it show after a refresh. */
    public void setInitialRecords(List<PayStatusBean.DataBean.PageDTO.RecordsDTO> records) {
        setNewData(records);
    }

    /** Shows these rows; the caller refreshes the list. */
    public void setRecords(List<PayStatusBean.DataBean.PageDTO.RecordsDTO> records) {
        setList(records);
    }
}
