/*
 * Handles the reply to the isPVIP check that VipGoodsCallback runs for personal-tenant users and
 * admins. When the data is the string "true" it shows the server message in a tip dialog and
 * orders nothing; otherwise it reads the stored firm name and phone and submits an enterprise
 * order for the flagged goods, using the manager's number field as the account count. Errors
 * appear as long toasts.
 */
package app.util;

import android.app.Activity;

import com.tencent.qcloud.tuicore.bean.IsPvipBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

public class PvipCheckCallback implements ModelCallback<IsPvipBean> {
    public final VipGoodsCallback goodsCallback;
    public final Activity activity;
    public final int[] payType;

    public PvipCheckCallback(VipGoodsCallback goodsCallback, Activity activity, int[] payType) {
        this.goodsCallback = goodsCallback;
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(IsPvipBean isPvipBean) {
        if (isPvipBean.getData().equals("true")) {
            VipPurchaseManager.showAdminTip(goodsCallback.manager, isPvipBean.getMsg(), activity);
        } else {
            // These become tenantName and buyAccount in createMemberOrder; empty strings are sent
            // when nothing was stored.
            String userFirm = ShareUtils.getString(activity, ConstantUtil.USER_FIRM, "");
            String userPhone = ShareUtils.getString(activity, ConstantUtil.USER_PHONE, "");
            // payType[0] is read now, so the method chosen in the dialog up to this reply is the
            // one used.
            VipPurchaseManager.submitOrder(goodsCallback.manager, userFirm, userPhone, goodsCallback.selectedGoods, payType[0], VipPurchaseManager.getNumEdit(goodsCallback.manager), activity);

        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastLongMessage(msg);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.toastLongMessage(msg);
    }


}
