/*
 * Receives the goods list for the personal VIP dialog after VipInfoCallback has set the pay label
 * and suffix. It picks one data group by the first group's code, binds the pay button to submit a
 * renewal order, preselects the recommended item and fills the horizontal list whose taps go to
 * MealItemClickListener. selectedGoods and selectedPrice are the state that listener edits and
 * that the submit path reads when the button is pressed.
 */
package app.util;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import app.adapter.MemberPayAdapter;

public class MealPriceCallback implements ModelCallback<MemberPayBean> {
    public final VipInfoCallback vipInfoCallback;
    /**
     * The group whose goods are listed and ordered; null until onSuccess runs.
     */
    public MemberPayBean.DataBean selectedGoods;
    public String selectedPrice;

    public MealPriceCallback(VipInfoCallback vipInfoCallback) {
        this.vipInfoCallback = vipInfoCallback;
    }

    /**
     * payType is the one-element array the dialog's pay-method taps write, so reading payType[0]
     * here, at click time, picks up the latest choice (2 until the other option is tapped).
     */
    private void submitSelectedOrder(String userName, String userPhone, int[] payType, Activity activity) {
        VipPurchaseManager.submitRenewal(vipInfoCallback.manager, userName, userPhone, selectedGoods, payType[0], activity );
    }

    @Override
    public void onSuccess(MemberPayBean memberPayBean) {

        // When the first group's code is "C" that group is used, when it is "D" the second group
        // is used; any other code leaves selectedGoods as it was.
        if (memberPayBean.getData().get(0).getCode().equals("C")) {
            selectedGoods = memberPayBean.getData().get(0);
        } else if (memberPayBean.getData().get(0).getCode().equals("D")) {
            selectedGoods = memberPayBean.getData().get(1);
        }

        // Read once here and captured by the click lambda below, so the button submits these
        // values even if the stored name or phone change later.
        String userName = ShareUtils.getString(vipInfoCallback.activity, ConstantUtil.USER_NAME, "");
        String userPhone = ShareUtils.getString(vipInfoCallback.activity, ConstantUtil.USER_PHONE, "");

        RxViewUtil.RxViewOnclick(vipInfoCallback.payButtonLayout, () -> submitSelectedOrder(userName, userPhone, vipInfoCallback.payType, vipInfoCallback.activity));

        // When several items are marked recommended each later one clears the earlier flag, so the
        // last recommended item ends up selected; with none, nothing is flagged and selectedPrice
        // stays null.
        int chosen = -1;
        for (int i = 0; i < selectedGoods.getGoodsVOList().size(); i++) {

            if (selectedGoods.getGoodsVOList().get(i).getIsRecommend() == 1) {
                if (chosen >= 0) {
                    selectedGoods.getGoodsVOList().get(chosen).setIsclick(false);
                }
                chosen = i;
                selectedGoods.getGoodsVOList().get(i).setIsclick(true);
                selectedPrice = selectedGoods.getGoodsVOList().get(i).getPrice();
            }
        }

        vipInfoCallback.payButtonView.setText(VipPurchaseManager.getPayLabel(vipInfoCallback.manager) + " ¥" + selectedPrice + VipPurchaseManager.getVipSuffix(vipInfoCallback.manager));

        // A new adapter is built on each reply; its tap listener gets this callback so taps update
        // the same selectedGoods the pay button submits.
        MemberPayAdapter payAdapter = new MemberPayAdapter(selectedGoods.getGoodsVOList());
        vipInfoCallback.recyclerView.setLayoutManager(new LinearLayoutManager(vipInfoCallback.activity, LinearLayoutManager.HORIZONTAL, false));
        vipInfoCallback.recyclerView.setAdapter(payAdapter);
        payAdapter.setOnItemChildClickListener(new MealItemClickListener(this, payAdapter));

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

}
