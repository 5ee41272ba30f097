/*
 * Handles taps in the "500强" tag group. Once login and VIP status are confirmed, it adds the
 * tapped tag's code to the fragment's pending tag collection, or removes it if already present.
 * The high-tech, tech and award groups share that collection, so choices from all four groups
 * accumulate together.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.LoginHelper;
import app.util.VipPurchaseManager;

class TopTagClickListener implements TagFlowLayout.OnTagClickListener {
    private final IndustryTagCallback callback;
    /**
     * The same response whose data list feeds TopTagAdapter, so positions match.
     */
    private final GetInduClassBean tagBean;

    public TopTagClickListener(IndustryTagCallback callback, GetInduClassBean tagBean) {
        this.callback = callback;
        this.tagBean = tagBean;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        // An empty stored user id, which is the default, is treated as logged out. Only login is
        // offered.
        if(ShareUtils.getString(callback.conditionCallback.fragment.getActivity(), ConstantUtil.USER_ID,"").equals("")) {
            LoginHelper.showOneKeyLogin(callback.conditionCallback.fragment.getActivity(),true);
            return;
        }
        // Checked after login, so logged-out users never see this dialog. A missing flag reads as
        // non-VIP.
        if(!ShareUtils.getBoolean(callback.conditionCallback.fragment.getContext(), ConstantUtil.USER_ISVIP,false)) {
            VipPurchaseManager.getInstance().showVipDialogByProduct(callback.conditionCallback.fragment.getActivity(),VipPurchaseManager.tenantTypeScreen);
            return;
        }
        // Toggle the tag's code in the pending selection
        if(SearchFirmFragment.getPendingTags(callback.conditionCallback.fragment).contains(tagBean.getData().get(position).getCode()))
            SearchFirmFragment.getPendingTags(callback.conditionCallback.fragment).remove(tagBean.getData().get(position).getCode());
        else
            SearchFirmFragment.getPendingTags(callback.conditionCallback.fragment).add(tagBean.getData().get(position).getCode());
    }
}
