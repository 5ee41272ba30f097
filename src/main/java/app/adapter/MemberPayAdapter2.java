/*
 * Renders membership purchase options as price cards: duration, price in DIN fonts, daily price
 * and a recommended badge. The item's isclick flag switches between a highlighted and a plain card
 * style, so toggling that flag and rebinding changes which card looks selected.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.util.ScreenUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MemberPayAdapter2 extends BaseQuickAdapter<MemberPayBean.DataBean.GoodsVOListBean, BaseViewHolder> implements LoadMoreModule {
    public MemberPayAdapter2(List<MemberPayBean.DataBean.GoodsVOListBean> payList) {
        super(R.layout.money_item, payList);
        addChildClickViewIds(R.id.item_layout);
    }
    @Override
    public void convert(BaseViewHolder helper, MemberPayBean.DataBean.GoodsVOListBean item) {
        // Both typefaces are loaded from the app assets on every bind; tf4 styles the price and
        // tf5 the currency symbol.
        Typeface tf4 = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Black.otf");
        Typeface tf5 = Typeface.createFromAsset(getContext().getAssets(), "font/DINPro-Bold.otf");
        ScreenUtils.getScreenWidth(getContext());
        ConstraintLayout money_item = (ConstraintLayout) helper.findView(R.id.item_layout);
        ConstraintLayout pay_item_layout = (ConstraintLayout) helper.findView(R.id.pay_item_layout);
        ScreenUtils.getPxByDp(64);
        ImageView tuijian = (ImageView) helper.findView(R.id.tuijian);
        // Only a value of 1 shows the recommended badge; other values leave its visibility as set
        // by the layout or an earlier bind.
        if (item.getIsRecommend() == 1){
            tuijian.setVisibility(View.VISIBLE);
        }
        TextView year = (TextView) helper.findView(R.id.year);
        year.setText(item.getGoodsTime());
        TextView yuan = (TextView) helper.findView(R.id.yuan);
        yuan.setTypeface(tf4);
        // Prefixing an empty string turns the price, whatever its numeric type, into text.
        yuan.setText(""+item.getPrice());
        TextView ss = (TextView) helper.findView(R.id.fuhao);
        ss.setTypeface(tf5);
        TextView day_yuan = (TextView) helper.findView(R.id.day_yuan);
        // The daily price gets the per-day yuan suffix, e.g. 0.5 becomes "0.5元/天".
        day_yuan.setText(item.getDailyPrice()+"元/天");
        // Selected cards get the read_dot_bg price color and the click_money background; others
        // get money_text and not_click_money.
        if(item.isIsclick()){
            yuan.setTextColor(getContext().getResources().getColor(R.color.read_dot_bg));

            pay_item_layout.setBackground(getContext().getResources().getDrawable(R.drawable.click_money));

        }else{
            yuan.setTextColor(getContext().getResources().getColor(R.color.money_text));
            pay_item_layout.setBackground(getContext().getResources().getDrawable(R.drawable.not_click_money));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
