/*
 * Binds child regions to rows with a name and a selection icon. Each row's icon comes from the
 * item's click state. The name's color and weight come from whether its code equals selectedCode.
 * Two later checks only recolor the name: whether any of its own children has click state 1, and
 * the item's blue flag. Either one turns the text to the sort color even when the code does not
 * match. Clicks on the row and on the icon are reported as child clicks.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RegionAdapter5 extends BaseQuickAdapter<RegionListBean.Data.Child, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts as an empty string so equals can run before any selection is made. It must not be set
     * to null, since convert calls equals on it.
     */
    public String selectedCode = "";

    public RegionAdapter5() {
        super(R.layout.more_nduclass_two);
        this.addChildClickViewIds(R.id.agree_item, R.id.user_img);
    }

    @Override
    public void convert(BaseViewHolder helper, RegionListBean.Data.Child item) {

        // Click state 1 and click state 2 each map to their own icon; every other value maps to
        // the third icon.
        if (item.getNewClick() == 1) {
            helper.setImageDrawable(R.id.user_img, this.getContext().getResources().getDrawable(R.drawable.icon_choose1));
        } else if (item.getNewClick() == 2) {
            helper.setImageDrawable(R.id.user_img, this.getContext().getResources().getDrawable(R.drawable.icon_choose3));
        } else {
            helper.setImageDrawable(R.id.user_img, this.getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        TextView user_status = helper.findView(R.id.agree_but);
        SpannableString builder = new SpannableString(item.getName());
        // A matching code makes the name bold in the sort color. Otherwise the name is normal
        // weight in the default color, both as the view's typeface and as a span over the whole
        // name.
        if (selectedCode.equals(item.getCode())) {
            user_status.setTextColor(this.getContext().getResources().getColor(R.color.sort_color));
            user_status.setTypeface(null, Typeface.BOLD);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            user_status.setTextColor(this.getContext().getResources().getColor(R.color.not_top));
            user_status.setTypeface(null, Typeface.NORMAL);
            builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Highlight the region when any of its children is selected
        if (item.getChild() != null && item.getChild().stream().map(RegionListBean.Data.Child.Childs::getNewClick).collect(java.util.stream.Collectors.toList()).contains(1))
            user_status.setTextColor(this.getContext().getResources().getColor(R.color.sort_color));
        if (item.isBlue()) {
            user_status.setTextColor(this.getContext().getResources().getColor(R.color.sort_color));
        }
        user_status.setText(builder);
    }


    /**
     * Only stores the code; rows change once they are bound again.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
