/*
 * Refund reason list: each row shows the reason text and a selectable image. A tap reports the
 * image's selected state and the row position to one listener, which any of the three setters can
 * register.
 */
package app.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ApplyRefundBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *   申请退款列表适配器
 */
public class ApplyRefundAdapter extends BaseQuickAdapter<ApplyRefundBean, BaseViewHolder> {
    /**
     * A single listener slot; each of the three setters overwrites it.
     */
    public RefundSelectListener listener;

    public ApplyRefundAdapter() {
        super(R.layout.item_apply_refund);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ApplyRefundBean applyRefundBean) {
        ImageView selectImage = baseViewHolder.getView(R.id.select_image);
        TextView content = baseViewHolder.getView(R.id.content);
        // The image only reflects the bean's selected flag, and the adapter never toggles it
        // itself, so the listener has to update the data and refresh to change the look.
        selectImage.setSelected(applyRefundBean.isSelected());
        content.setText(applyRefundBean.getContent());
        selectImage.setOnClickListener(view -> onSelectClick(selectImage, baseViewHolder, view));
    }

    private void onSelectClick(ImageView selectImage, BaseViewHolder baseViewHolder, View view) {
        if (listener != null) {
            // Passes the state before the tap, not the toggled one: a row that shows selected
            // reports true. The position is read at click time, so it follows later inserts or
            // moves.
            listener.onSelectChanged(selectImage.isSelected(), baseViewHolder.getAdapterPosition());
        }
    }

    public void setSelectListener(RefundSelectListener listener) {
        this.listener = listener;
    }

    public interface RefundSelectListener {
        void onSelectChanged(boolean selected, int position);
    }

    /** Same as setSelectListener. */
    public void setOnItemCheckListener(RefundSelectListener listener) {
        setSelectListener(listener);
    }

    /**
     * Another name for setSelectListener; it replaces any listener set before.
     */
    public void setOnReasonSelectListener(RefundSelectListener listener) {
        setSelectListener(listener);
    }
}
