/*
 * Confirmation dialog for voiding an order. It reports the choice through an
 * OnCheckedChangeListener with a null button: true means confirm, false means cancel. Cancel
 * dismisses the dialog before notifying. Confirm leaves dismissal to the listener.
 */
package app.contact;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talrivan.chain.R;

public class OrderVoidedDialog  extends BaseDialog {

    public CompoundButton.OnCheckedChangeListener checkedListener;

    public TextView orderIdView;
    public String orderId;

    public OrderVoidedDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews(View dialogView) {
        // Runs from BaseDialog's constructor, so orderIdView is already bound by the time
        // setOrderId is called on a constructed instance.
        orderIdView = findViewById(R.id.orderId);
        //确认作废
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != checkedListener) {
                    checkedListener.onCheckedChanged(null, true);
                }
            }
        });
        //取消
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (null != checkedListener) {
                    checkedListener.onCheckedChanged(null, false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_voided_hint;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        // The id is shown after a fixed label; a null id renders as the text "null".
        orderIdView.setText("订单号：" + orderId);
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only the first non-null listener is kept, and any later call is ignored.
        if (null != checkedListener) {
            return;
        }
        checkedListener = listener;
    }
}
