/*
 * Renders one row per region in a picker list, drawing each row's choice icon from its click state
 * and highlighting the row whose code matches the selected code. The adapter stores that selected
 * code, and the row color can also be forced to the highlight color by a chosen child or the row's
 * blue flag.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.RegionListBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.stream.Collectors;

public class RegionAdapter4 extends BaseQuickAdapter<RegionListBean.Data, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Starts empty, so no row is styled as selected until a code is set.
     */
    public String selectedCode = "";

    public RegionAdapter4() {
        super(R.layout.more_induclass_one);
        // Taps on the row and on its choice icon go to the child click listener.
        addChildClickViewIds(R.id.agree_item,R.id.user_img);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RegionListBean.Data data) {
        // A state of 1 or 2 picks its own icon, and any other value falls through to the third
        // icon.
        if (data.getNewClick() == 1){
            holder.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else if(data.getNewClick() == 2){
            holder.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }else {
            holder.setImageDrawable(R.id.user_img,getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }
        TextView textView = holder.findView(R.id.agree_but);
        ConstraintLayout linearLayout = holder.findView(R.id.agree_item);
        SpannableString spannableString = new SpannableString(data.getName());
        // Called on selectedCode, so a row whose code is null simply counts as not selected.
        if (selectedCode.equals(data.getCode())) {
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.conversation_page_bg));
            textView.setTypeface(null, Typeface.BOLD);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.not_top));
            linearLayout.setBackgroundColor(getContext().getResources().getColor(R.color.indub_color));
            textView.setTypeface(null, Typeface.NORMAL);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // A row is also colored as highlighted when any of its children has click state 1, even if
        // the row itself is not the selected one.
        if (data.getChild() != null && data.getChild().stream().map(RegionListBean.Data.Child::getNewClick).collect(Collectors.toList()).contains(1))
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));

        // This check comes last, so a blue row keeps the highlight color whatever was set before.
        if (data.isBlue()){
            textView.setTextColor(getContext().getResources().getColor(R.color.sort_color));
        }
        textView.setText(spannableString);
    }

    /**
     * Only stores the code; rows change only when they are bound again.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // A holder is reused only for the position it was first created at.
        return position;
    }
}
