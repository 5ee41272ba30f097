/*
 * Draws a vertical timeline of schedule steps, each row with a title, a time split into two
 * labels, an icon, and connector lines above and below. The last row gets the selected icon. The
 * lines joining the last two rows take the highlight colour, the first row hides its top line and
 * the last row drops its bottom line.
 */
package app.invoice;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InvoiceScheduleBean;

import java.util.List;

public class InvoiceScheduleAdapter extends BaseQuickAdapter<InvoiceScheduleBean, BaseViewHolder> {
    public List<InvoiceScheduleBean> data;

    public InvoiceScheduleAdapter() {
        super(R.layout.item_invoice_schedule);
    }

    @Override
    public void setNewInstance(List<InvoiceScheduleBean> data) {
        super.setNewInstance(data);
        // Kept so convert can find the last and second-last positions.
        this.data = data;
    }

    @Override
    public void convert(BaseViewHolder holder, InvoiceScheduleBean item) {
        //上面的分割线
        View topView = holder.getView(R.id.top_view);
        //标题
        TextView title = holder.getView(R.id.title);
        //图片
        ImageView image = holder.getView(R.id.image);
        //年
        TextView years = holder.getView(R.id.years);
        //月
        TextView mouth = holder.getView(R.id.mouth);
        //底部的分割线
        View bottomView = holder.getView(R.id.bottom_view);

        //设置标题
        title.setText(item.getTitle());
        //设置时间
        if (item.getTime() != null && item.getTime().length() > 0) {
            // The time must contain a space: the part before the first space goes to years, the
            // next part to mouth.
            String[] split = item.getTime().split(" ");
            years.setText(split[0]);
            mouth.setText(split[1]);
        }

        int adapterPosition = holder.getAdapterPosition();
        //设置图标
        image.setImageResource(adapterPosition == data.size() - 1 ? R.drawable.ic_selected : R.drawable.ic_not_selected);
        topView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        // A recycled holder may still carry another position's highlight, so the saved original
        // backgrounds go back on before this position's colours apply.
        restoreBackground(topView, R.id.top_view);
        restoreBackground(bottomView, R.id.bottom_view);
        //是否是第一个
        if (adapterPosition == 0) {
            topView.setVisibility(View.INVISIBLE);
        }
        //判断是否是倒数第二个
        if (adapterPosition == data.size() - 2) {
            bottomView.setBackgroundResource(R.color.color_0659E6);
        }

        //判断是否是最后一个
        if (adapterPosition == data.size() - 1) {
            bottomView.setVisibility(View.GONE);
            topView.setBackgroundResource(R.color.color_0659E6);
        }

    }

    /**
     * On a view's first bind its background is saved in a tag under key, and later calls restore
     * it. The one-slot array lets a null background be saved, because a null tag means nothing has
     * been saved yet.
     */
    private static void restoreBackground(View view, int key) {
        Object saved = view.getTag(key);
        if (saved == null) {
            view.setTag(key, new Drawable[]{view.getBackground()});
        } else {
            view.setBackground(((Drawable[]) saved)[0]);
        }
    }
}
