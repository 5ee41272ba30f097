/*
 * Handles the member-info reply for the personal VIP dialog. For personal tenants (type "1") it
 * sets the manager's pay label and VIP suffix from the membership status, then requests the goods
 * list in every case and hands itself to MealPriceCallback, which takes the pay button, list,
 * payType and activity from this object's fields. The label and suffix must be set before that
 * reply arrives, since MealPriceCallback builds the button text from them.
 */
package app.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

public class VipInfoCallback implements ModelCallback<VipBean> {

    public final VipPurchaseManager manager;
    public final String tenantType;
    public final Activity activity;
    public final ConstraintLayout payButtonLayout;
    public final int[] payType;
    public final TextView payButtonView;
    public final RecyclerView recyclerView;

    public VipInfoCallback(VipPurchaseManager payButtonUtils, String tenantType, Activity activity, ConstraintLayout payButtonLayout, int[] payType, TextView payButtonView, RecyclerView recyclerView) {
        this.manager = payButtonUtils;
        this.tenantType = tenantType;
        this.activity = activity;
        this.payButtonLayout = payButtonLayout;
        this.payType = payType;
        this.payButtonView = payButtonView;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSuccess(VipBean vipBean) {

        // Other tenant types keep whatever label and suffix the shared manager already holds,
        // initially "支付" and " 成为VIP".
        if (tenantType.equals("1")) {

            boolean isVip = vipBean.getData().getMember();
            int vipState = vipBean.getData().getMemberStatus();

            // Status 2 gets the first-purchase wording ("立即支付" … " 成为VIP"); 3, 4, 5 and any other
            // status get the renewal wording ("支付" … " 续费VIP").
            switch (vipState) {
                case 2:
                    VipPurchaseManager.setVipSuffix(manager, " 成为VIP");
                    VipPurchaseManager.setPayLabel(manager, "立即支付");
                    break;
                case 3:
                case 4:
                case 5:
                    VipPurchaseManager.setVipSuffix(manager, " 续费VIP");
                    VipPurchaseManager.setPayLabel(manager, "支付");
                    break;
                default:
                    VipPurchaseManager.setVipSuffix(manager, " 续费VIP");
                    VipPurchaseManager.setPayLabel(manager, "支付");
                    break;
            }

        }

        // Started only after the label and suffix are set, so the goods reply always renders the
        // button with the values chosen above.
        HttpGetMessage.getInstance().mealShow(new MealPriceCallback(this));

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

}
