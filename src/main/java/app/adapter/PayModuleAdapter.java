/*
 * Binds payment options into rows that show an icon and a title. The item's isClick flag chooses
 * between a selected and an unselected background and check image. Taps on R.id.layout go to the
 * base adapter's child click listener. A selection change shows only after the items are updated
 * and rebound. getIcon is passed to setImageResource, so it must be a drawable resource id.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PayModulBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class PayModuleAdapter extends BaseQuickAdapter<PayModulBean, BaseViewHolder> implements LoadMoreModule {

    public PayModuleAdapter() {
        super(R.layout.pay_item);
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull PayModulBean payModulBean) {
        ConstraintLayout layout = baseViewHolder.findView(R.id.layout);
        // True gives the corner_blue_linepay background with icon_choose1; false gives
        // corner_blue_pay with icon_choose2.
        if (payModulBean.isClick()) {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_linepay));
            baseViewHolder.setImageDrawable(R.id.click, getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else {
            layout.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_pay));
            baseViewHolder.setImageDrawable(R.id.click, getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        baseViewHolder.setImageResource(R.id.icon, payModulBean.getIcon());
        baseViewHolder.setText(R.id.title, payModulBean.getTitle());
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
