/*
 * Once the user is a VIP, toggles the company phone list between every entry and only the first.
 * It works on the shared one-element expanded array, the adapter and the icon held by the
 * CompanyCallCallback that created it, so both objects see the same state.
 */
package app.util;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.ArrayList;

public class CallClickListener implements View.OnClickListener {
    public final CompanyCallCallback callback;
    public final CompanyCallBean bean;

    public CallClickListener(CompanyCallCallback callback, CompanyCallBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Non-VIP users get the purchase dialog and the list stays as it is. USER_ISVIP defaults
        // to false.
        if (!ShareUtils.getBoolean(callback.activity, ConstantUtil.USER_ISVIP, false)) {
            VipPurchaseManager.getInstance().showVipDialogByProduct(callback.activity, VipPurchaseManager.tenantTypePhone);
            return;
        }
        // A set flag restores the full list and clears the flag; otherwise the list is cut to one
        // row and the flag is set. Example: with 3 phones and the flag true, a tap shows all 3.
        if (callback.expanded[0]) {
            callback.expanded[0] = false;
            callback.adapter.setNewData(bean.getData());
            callback.adapter.notifyDataSetChanged();
            callback.iconView.setImageDrawable(callback.activity.getResources().getDrawable(R.drawable.icon_cup));
        } else {
            callback.expanded[0] = true;
            ArrayList<CompanyCallBean.DataBean> d = new ArrayList<>();
            d.add(bean.getData().get(0));
            callback.adapter.setNewData(d);
            callback.adapter.notifyDataSetChanged();
            callback.iconView.setImageDrawable(callback.activity.getResources().getDrawable(R.drawable.icon_cdown));
        }
    }
}
