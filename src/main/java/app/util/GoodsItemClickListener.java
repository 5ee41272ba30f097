/*
 * Handles taps on a goods card in the enterprise VIP dialog's list. It makes the tapped item the
 * only flagged one, stores its price as the manager's unit price, rewrites the pay button, the
 * "price*count=" line and the total from that price and the current account count, and shows a
 * validity range for the item. The adapter is refreshed last so the cards redraw from the updated
 * isclick flags.
 */
package app.util;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.MemberPayAdapter;

public class GoodsItemClickListener implements OnItemChildClickListener {

    public final VipGoodsCallback goodsCallback;
    public final MemberPayAdapter adapter;

    public GoodsItemClickListener(VipGoodsCallback memberPayBeanCallback, MemberPayAdapter payAdapter) {
        this.goodsCallback = memberPayBeanCallback;
        this.adapter = payAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Every flag is cleared first so exactly one item stays flagged; createMemberOrder later
        // emits one order for each flagged item, so a leftover flag would mean an extra order.
        for (MemberPayBean.DataBean.GoodsVOListBean bean : goodsCallback.selectedGoods.getGoodsVOList()) bean.setIsclick(false);
        goodsCallback.selectedGoods.getGoodsVOList().get(i).setIsclick(true);

        VipPurchaseManager.setUnitPrice(goodsCallback.manager, goodsCallback.selectedGoods.getGoodsVOList().get(i).getPrice());

        // The total comes from calcTotal on the new unit price and the count text, e.g. price
        // "19.90" with count "3" gives "59.70".
        VipPurchaseManager.getPayButtonText(goodsCallback.manager).setText("立即支付 ¥" + VipPurchaseManager.calcTotal(VipPurchaseManager.getUnitPrice(goodsCallback.manager), VipPurchaseManager.getNumEdit(goodsCallback.manager).getText().toString()) + " 元成为VIP");
        VipPurchaseManager.getOtherPriceText(goodsCallback.manager).setText(VipPurchaseManager.getUnitPrice(goodsCallback.manager) + "*" + VipPurchaseManager.getNumEdit(goodsCallback.manager).getText().toString() + "=");
        VipPurchaseManager.getTotalPriceText(goodsCallback.manager).setText(VipPurchaseManager.calcTotal(VipPurchaseManager.getUnitPrice(goodsCallback.manager), VipPurchaseManager.getNumEdit(goodsCallback.manager).getText().toString()) + "");

        long currentTime = System.currentTimeMillis();
        String dayStr = DateTimeUtil.toDay(goodsCallback.selectedGoods.getGoodsVOList().get(i).getPeriodLength());

        // The range runs from today's date to the text DateTimeUtil.toDay builds from the tapped
        // item's period length.
        goodsCallback.dateView.setText(DateTimeUtil.ms2Date(currentTime) + " - " + dayStr);
        adapter.notifyDataSetChanged();
    }

}
