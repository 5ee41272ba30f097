package app.invoice;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 项目的适配器
 */
public class InvoiceOrderAdapter2 extends BaseQuickAdapter<InvoiceOrderBean, BaseViewHolder> {
    public int type;
    public boolean defaultSelected;

    public InvoiceOrderAdapter2(int type) {
        super(R.layout.item_invoice_order);
        this.type = type;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, InvoiceOrderBean item) {
        //标题
        TextView title = holder.getView(R.id.title);
        //技术服务图片
        ImageView skillImage = holder.getView(R.id.skill_image);
        //技术服务文字
        TextView skillText = holder.getView(R.id.skill_text);
        //数据服务图片
        ImageView dataImage = holder.getView(R.id.data_image);
        //数据服务文字
        TextView dataText = holder.getView(R.id.data_text);
        //1号按钮图片
        ImageView oneImage = holder.getView(R.id.one_image);
        //1号按钮文字
        TextView oneText = holder.getView(R.id.ont_text);
        //10号按钮图片
        ImageView tenImage = holder.getView(R.id.ten_image);
        //10号按钮文字
        TextView tenText = holder.getView(R.id.ten_text);
        //单价
        TextView unitPrice = holder.getView(R.id.unit_price);
        //金额
        TextView totalPrice = holder.getView(R.id.total_price);
        //最上面的分割线
        View lineUp = holder.getView(R.id.item_view);

        // The defaults are set on the items once, by setNewInstance, so every bind, including
        // rebinds after scrolling, shows the item's own choice.
        if (defaultSelected) {
            //设置默认的
            skillImage.setSelected(!"数据服务".equals(item.getServiceName()));
            dataImage.setSelected("数据服务".equals(item.getServiceName()));
            oneImage.setSelected(item.getBuyNumber() == 1);
            tenImage.setSelected(item.getBuyNumber() != 1);
        }

        tenText.setText(String.valueOf(item.getNumber()));

        LogUtil.log("item.getNumber() = " + item.getNumber());


        // The quantity choice appears only when the item's number is above 1. Otherwise the ten
        // button cannot be tapped, and applyCountPrice never divides by 0 or 1.
        oneImage.setVisibility(item.getNumber() > 1 ? View.VISIBLE : View.GONE);
        tenImage.setVisibility(item.getNumber() > 1 ? View.VISIBLE : View.GONE);
        tenText.setVisibility(item.getNumber() > 1 ? View.VISIBLE : View.GONE);

        // Only the first row shows the top divider.
        lineUp.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        /**
         * 设置数据
         */
        title.setText(item.getProductName());
        // Both fields start with the total. The unit price changes only when the quantity buttons
        // are tapped, and a rebind shows the bundle's unit price once it is chosen.
        unitPrice.setText("¥" + (item.getBuyNumber() == 1 ? item.getTotalPrice() : item.getPrice()));
        totalPrice.setText("¥" + item.getTotalPrice());

        /**
         * 选择事件
         */
        RxViewUtil.RxViewOnclick(skillImage, () -> {
            skillImage.setSelected(true);
            dataImage.setSelected(false);
            item.setServiceName("技术服务");
        });
        RxViewUtil.RxViewOnclick(dataImage, () -> {
            skillImage.setSelected(false);
            dataImage.setSelected(true);
            item.setServiceName("数据服务");
        });
        RxViewUtil.RxViewOnclick(oneImage, () -> {
            oneImage.setSelected(true);
            tenImage.setSelected(false);
            item.setBuyNumber(1);
            // With quantity 1, the stored price is the raw total, without the ¥ prefix.
            item.setPrice(item.getTotalPrice());
            unitPrice.setText("¥" + item.getTotalPrice());
        });
        RxViewUtil.RxViewOnclick(tenImage, () -> applyCountPrice(oneImage, tenImage, item, unitPrice));
    }

    /**
     * New data starts each item at 技术服务 and a buy number of 1, and switches default selection
     * on for all later binds.
     */
    @Override
    public void setNewInstance(List<InvoiceOrderBean> data) {
        if (data != null) {
            for (InvoiceOrderBean item : data) {
                item.setServiceName("技术服务");
                item.setBuyNumber(1);
            }
        }
        super.setNewInstance(data);
        defaultSelected = true;
    }

    /**
     * Buys the whole bundle: the buy number becomes the item's number and the unit price becomes
     * total / number. The stored price here is the raw number, without the ¥ prefix. Example: total
     * "100" and number 10 stores "10.00" and shows "¥10.00".
     */
    private void applyCountPrice(ImageView oneImage, ImageView tenImage, InvoiceOrderBean item, TextView unitPrice) {
        oneImage.setSelected(false);
        tenImage.setSelected(true);
        item.setBuyNumber(item.getNumber());
        String price = formatUnitPrice(item.getTotalPrice(), item.getNumber());
        item.setPrice(price.substring(1));
        unitPrice.setText(price);
    }

    /**
     * totalPrice must parse as a number, or parseDouble throws. Two decimals are always shown,
     * e.g. "99.9" / 3 gives "¥33.30".
     */
    public final String formatUnitPrice(String totalPrice, int number) {
        return "¥" + new DecimalFormat("#0.00").format(Double.parseDouble(totalPrice) / number);
    }
}
