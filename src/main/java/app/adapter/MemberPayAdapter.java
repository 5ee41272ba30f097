/*
 * Binds membership plan rows: the plan's duration text, the price in one asset font and the
 * currency sign in another, a daily price with a per-day suffix, and a recommended badge. The
 * row's selected look, meaning the price color and the background of pay_item_layout, follows the
 * bean's isIsclick flag, so changing that flag shows only after the row is bound again. Taps on
 * item_layout go to the adapter's child-click listener.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MemberPayAdapter extends BaseQuickAdapter<MemberPayBean.DataBean.GoodsVOListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Takes the initial list and registers item_layout for child clicks, so taps are handled
     * outside the row.
     */
    public MemberPayAdapter(List<MemberPayBean.DataBean.GoodsVOListBean> list) {
        super(R.layout.money_item, list);
        addChildClickViewIds(R.id.item_layout);
    }

    @Override
    public void convert(BaseViewHolder holder, MemberPayBean.DataBean.GoodsVOListBean goodsVOListBean) {
        // Both typefaces are read from their asset paths on every bind: the first for the price
        // and the second for the currency sign.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Black.otf");
        Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Bold.otf");
        //屏幕的宽
        ScreenUtils.getScreenWidth(getContext());
        ConstraintLayout item_layout = holder.findView(R.id.item_layout);
        ConstraintLayout item_title = holder.findView(R.id.pay_item_layout);
        ScreenUtils.getPxByDp(64.0F);
        //设置推荐
        ImageView tuijian = holder.findView(R.id.tuijian);
        //判断是不是
        if (goodsVOListBean.getIsRecommend() == 1) {
            tuijian.setVisibility(View.VISIBLE);
        }
        //天数
        TextView day_text = holder.findView(R.id.year);
        day_text.setText(goodsVOListBean.getGoodsTime());
        //元
        TextView year = holder.findView(R.id.yuan);
        year.setTypeface(tf);
        // Appending an empty string turns the price into text for setText.
        year.setText(goodsVOListBean.getPrice() + "");
        //符号
        TextView yuan = holder.findView(R.id.fuhao);
        yuan.setTypeface(tfBold);
        //单天元
        TextView day_yuan = holder.findView(R.id.day_yuan);
        // Example: a daily price of 0.5 shows "0.5元/天".
        day_yuan.setText(goodsVOListBean.getDailyPrice() + "元/天");
        //判断是否点击 文字颜色和背景图

        if (goodsVOListBean.isIsclick()) {
            year.setTextColor(getContext().getResources().getColor(R.color.read_dot_bg));
            item_title.setBackground(getContext().getResources().getDrawable(R.drawable.click_money));
        } else {
            year.setTextColor(getContext().getResources().getColor(R.color.money_text));
            item_title.setBackground(getContext().getResources().getDrawable(R.drawable.not_click_money));
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is the adapter position; returning it gives each position its own view
        // type, so a holder is only reused for the same position.
        return viewType;
    }

}
