/*
 * Manages saved invoice headers. Each row shows the title, tax id and a default tag, and sliding
 * it reveals set-default and delete buttons that forward to the listener and then close the slide.
 * Tapping the row opens the detail screen for a result. Rows with headerType 1 are personal
 * headers: they show a fixed title, "-" instead of a tax id, and no set-default button.
 */
package app.invoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.invoice.HeadDetailsActivity;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  发票抬头适配器
 */
public class InvoiceHeadAdapter extends BaseQuickAdapter<HaveHeaderBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public InvoiceHeadListener listener;
    /**
     * The detail screen is opened with startActivityForResult, so this has to be an Activity and
     * not just any Context.
     */
    public Activity activity;

    public InvoiceHeadAdapter(Activity activity) {
        super(R.layout.item_invoice_head);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final HaveHeaderBean.DataDTO.RecordsDTO headerBean) {
        LinearLayout rootView = baseViewHolder.getView(R.id.root_view);
        SlideLayout slideLayout = baseViewHolder.getView(R.id.slide_layout);
        View item_view = baseViewHolder.getView(R.id.item_view);
        TextView defaultText = baseViewHolder.getView(R.id.default_text);
        TextView title = baseViewHolder.getView(R.id.title);
        TextView number = baseViewHolder.getView(R.id.number);
        TextView defaultButton = baseViewHolder.getView(R.id.default_btn);
        TextView deleteButton = baseViewHolder.getView(R.id.delete_btn);

        int position = baseViewHolder.getAdapterPosition();
        // Here the top spacer shows only on the first row, the opposite of the header suggestion
        // lists.
        item_view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // isDefault 0 hides the default tag, and any other value shows it.
        defaultText.setVisibility(headerBean.getIsDefault() == 0 ? View.GONE : View.VISIBLE);
        title.setText(headerBean.getHeaderType() == 1 ? "个人" : headerBean.getHeader());
        number.setText(headerBean.getHeaderType() == 1 ? "-" : "纳税人识别号: " + headerBean.getUnifiedCreditCode());
        defaultButton.setVisibility(headerBean.getHeaderType() == 1 ? View.GONE : View.VISIBLE);

        // All three taps go through RxViewUtil.RxViewOnclick instead of plain click listeners; the
        // row tap is bound to the SlideLayout itself.
        RxViewUtil.RxViewOnclick(defaultButton, () -> handleSetDefault(headerBean, slideLayout));
        RxViewUtil.RxViewOnclick(deleteButton, () -> handleDelete(headerBean, slideLayout));
        RxViewUtil.RxViewOnclick(slideLayout, () -> openDetails(headerBean));
    }

    /**
     * slideLayout.close() runs whether or not a listener is set.
     */
    private void handleSetDefault(HaveHeaderBean.DataDTO.RecordsDTO headerBean, SlideLayout slideLayout) {
        if (listener != null) {
            listener.onSetDefault(headerBean);
        }
        slideLayout.close();
    }

    private void handleDelete(HaveHeaderBean.DataDTO.RecordsDTO headerBean, SlideLayout slideLayout) {
        if (listener != null) {
            // The adapter removes nothing itself; the listener has to delete the record and
            // refresh the list.
            listener.onDelete(headerBean);
        }
        slideLayout.close();
    }

    private void openDetails(HaveHeaderBean.DataDTO.RecordsDTO headerBean) {
        Intent intent = new Intent(activity, HeadDetailsActivity.class);
        // The bean goes in as an Intent extra under "data", so its type has to be one Intent can
        // carry (Serializable or Parcelable).
        intent.putExtra("data", headerBean);
        // The owning activity has to handle request code 1001 in onActivityResult to pick up
        // changes made on the detail screen.
        activity.startActivityForResult(intent, 1001);
    }

    public void setListener(InvoiceHeadListener listener) {
        this.listener = listener;
    }

    public interface InvoiceHeadListener {
        void onSetDefault(HaveHeaderBean.DataDTO.RecordsDTO item);

        void onDelete(HaveHeaderBean.DataDTO.RecordsDTO item);
    }


}
