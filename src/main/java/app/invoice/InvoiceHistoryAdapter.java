/*
 * One invoice in the history list. It fills product name, header, time and amount, and picks a
 * status picture and up to two action buttons from the status code. Each button reports its own
 * label text and the row position to the listener, so the label itself names the action.
 */
package app.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *   发票历史页面列表适配器
 */
public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public InvoiceHistoryListener listener;

    public InvoiceHistoryAdapter() {
        super(R.layout.item_invoice_history);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, InvoiceHistoryBean.DataDTO.RecordsDTO historyBean) {
        TextView orderTitle = baseViewHolder.getView(R.id.order_title);
        TextView orderHeader = baseViewHolder.getView(R.id.order_header);
        TextView orderTime = baseViewHolder.getView(R.id.order_time);
        ImageView orderPicture = baseViewHolder.getView(R.id.order_picture);
        TextView orderPrice = baseViewHolder.getView(R.id.order_price);
        TextView leftBtn = baseViewHolder.getView(R.id.left_btn);
        TextView rightBtn = baseViewHolder.getView(R.id.right_btn);

        //产品名称
        orderTitle.setText(historyBean.getProductName());
        //抬头
        orderHeader.setText(historyBean.getHeader());
        //开票时间
        orderTime.setText(historyBean.getCreateTime());
        //开票金额
        orderPrice.setText("¥ " + historyBean.getPrice());

        // Status map: 1, 3 and 5 show a picture with no buttons; 2 shows both buttons (refund
        // request and view); 4 shows only the right button (reissue). Any other value hides both
        // buttons and leaves the picture as it was.
        switch (historyBean.getStatus()) {
            case 1:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                orderPicture.setImageResource(R.drawable.invoice_ing);
                break;
            case 2:
                leftBtn.setText("申请退票");
                rightBtn.setText("发票查看");
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                orderPicture.setImageResource(R.drawable.invoice_over);
                break;
            case 3:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                orderPicture.setImageResource(R.drawable.invoice_return);
                break;
            case 4:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setText("重新开票");
                rightBtn.setVisibility(View.VISIBLE);
                orderPicture.setImageResource(R.drawable.invoice_hc);
                break;
            case 5:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                orderPicture.setImageResource(R.drawable.invoice_fail);
                break;
            default:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                break;
        }

        // Buttons are wired on every bind, but a hidden button cannot be tapped, so only the
        // visible ones can fire.
        RxViewUtil.RxViewOnclick(leftBtn, () -> onLeftAction(leftBtn, baseViewHolder));
        RxViewUtil.RxViewOnclick(rightBtn, () -> onRightAction(rightBtn, baseViewHolder));
    }

    private void onLeftAction(TextView leftBtn, BaseViewHolder baseViewHolder) {
        if (listener != null) {
            // The action string is the button's current text, so changing the labels in the switch
            // also changes what listeners receive and must match.
            listener.onAction(leftBtn.getText().toString(), baseViewHolder.getAdapterPosition());
        }
    }

    private void onRightAction(TextView rightBtn, BaseViewHolder baseViewHolder) {
        if (listener != null) {
            listener.onAction(rightBtn.getText().toString(), baseViewHolder.getAdapterPosition());
        }
    }

    public void setListener(InvoiceHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position stops holders from moving between rows, so one row's
        // button visibility never carries over to another.
        return position;
    }

    public interface InvoiceHistoryListener {
        /**
         * action is the tapped button's label and position is the row's adapter position at tap
         * time.
         */
        void onAction(String action, int position);
    }
}
