/*
 * Handles taps in a single-choice condition group. After the login and VIP checks, it sets the
 * fragment's pending qualification code to the tapped condition, or clears it when the same code
 * is tapped again.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.LoginHelper;
import app.util.VipPurchaseManager;

class CityTagClickListener implements TagFlowLayout.OnTagClickListener {
    private final ConditionCallback conditionCallback;
    /**
     * Its conditions list must match the adapter's entries in order, because position indexes into
     * it.
     */
    private final CityCodeBean.DataBean city;

    public CityTagClickListener(ConditionCallback conditionCallback, CityCodeBean.DataBean city) {
        this.conditionCallback = conditionCallback;
        this.city = city;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        // An empty stored user id, which is the default, counts as logged out. The tap only opens
        // login.
        if(ShareUtils.getString(conditionCallback.fragment.getActivity(), ConstantUtil.USER_ID,"").equals("")) {
            LoginHelper.showOneKeyLogin(conditionCallback.fragment.getActivity(),true);
            return;
        }
        if(!ShareUtils.getBoolean(conditionCallback.fragment.getContext(), ConstantUtil.USER_ISVIP,false)) {
            VipPurchaseManager.getInstance().showVipDialogByProduct(conditionCallback.fragment.getActivity(),VipPurchaseManager.tenantTypeScreen);
            return;
        }
        // Clicking the selected tag again clears the selection
        if(SearchFirmFragment.getPendingQualification(conditionCallback.fragment).equals(city.getConditions().get(position).getCode())) {
            // For example, if "A" is pending, tapping "A" stores "". The pending value must be
            // non-null, since equals is called on it.
            SearchFirmFragment.setPendingQualification(conditionCallback.fragment, "");
        } else {
            // This replaces any earlier code, so at most one condition from this group is pending.
            SearchFirmFragment.setPendingQualification(conditionCallback.fragment, city.getConditions().get(position).getCode());
        }
    }
}
