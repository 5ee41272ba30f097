/*
 * Handles taps on the enterprise-scale tags. A user with no stored user id is sent to one-key
 * login and nothing changes. A non-VIP user is shown the VIP purchase dialog, and then the tapped
 * condition's code is toggled into the fragment's pending company type.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.LoginHelper;
import app.util.VipPurchaseManager;

public class EnterpriseScaleClickListener implements TagFlowLayout.OnTagClickListener {
    private final CityCodeBean.DataBean dataBean;
    private final ConditionCallback callback;

    public EnterpriseScaleClickListener(ConditionCallback callback, CityCodeBean.DataBean dataBean) {
        this.callback = callback;
        this.dataBean = dataBean;
    }
    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        // An empty stored user id, which is also the default when none is saved, counts as logged
        // out; returning here leaves the pending value unchanged.
        if (ShareUtils.getString(callback.fragment.getActivity(), ConstantUtil.USER_ID, "").equals("")) {
            LoginHelper.showOneKeyLogin(callback.fragment.getActivity(), true);
            return;
        }
        // No return follows the dialog, so the toggle below still runs for non-VIP users.
        if (!ShareUtils.getBoolean(callback.fragment.getContext(), ConstantUtil.USER_ISVIP, false)) {
            VipPurchaseManager.getInstance().showVipDialogByProduct(callback.fragment.getActivity(),
                    VipPurchaseManager.tenantTypeScreen);
        }
        // Tapping the selected tag again clears the filter
        if (SearchFirmFragment.getPendingCompanyType(callback.fragment).equals(((GetInduClassBean.DataBean)dataBean.getConditions().get(position)).getCode())) {
            SearchFirmFragment.setPendingCompanyType(callback.fragment, "");
        } else {
            // For example, with codes A and B and nothing pending, tapping position 1 stores B;
            // tapping it again matches and clears it back to the empty string.
            SearchFirmFragment.setPendingCompanyType(callback.fragment, ((GetInduClassBean.DataBean) dataBean.getConditions().get(position)).getCode());
        }
    }
}
