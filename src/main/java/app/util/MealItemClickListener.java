/*
 * Handles taps on a goods card in the personal VIP dialog. It leaves only the tapped item flagged,
 * copies its price into MealPriceCallback.selectedPrice, and rebuilds the pay button text from the
 * manager's label and suffix, which VipInfoCallback set earlier. No account count is involved
 * here, so the shown amount is the item price itself.
 */
package app.util;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.MemberPayBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.MemberPayAdapter;

public class MealItemClickListener implements OnItemChildClickListener {
    public final MealPriceCallback mealPriceCallback;
    public final MemberPayAdapter adapter;

    public MealItemClickListener(MealPriceCallback mealPriceCallback, MemberPayAdapter payAdapter) {
        this.mealPriceCallback = mealPriceCallback;
        this.adapter = payAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

        // createRenewalOrder places one order per flagged item, so clearing all flags before
        // setting the tapped one is what limits the purchase to a single item.
        for (MemberPayBean.DataBean.GoodsVOListBean bean : mealPriceCallback.selectedGoods.getGoodsVOList())
            bean.setIsclick(false);
        mealPriceCallback.selectedGoods.getGoodsVOList().get(i).setIsclick(true);

        mealPriceCallback.selectedPrice = mealPriceCallback.selectedGoods.getGoodsVOList().get(i).getPrice();

         // Example: label "支付", price "98", suffix " 续费VIP" give "支付 ¥98 续费VIP".
         mealPriceCallback.vipInfoCallback.payButtonView.setText(VipPurchaseManager.getPayLabel( mealPriceCallback.vipInfoCallback.manager) + " ¥" +  mealPriceCallback.selectedPrice +  VipPurchaseManager.getVipSuffix( mealPriceCallback.vipInfoCallback.manager));

        adapter.notifyDataSetChanged();

    }

}
