/*
 * Handles taps on a region row. After the login and VIP checks, it marks the row selected and
 * clears the second-level list. It then fills the category list in one of two ways: directly for
 * "全国", or through an asynchronous request whose result IndustryChildCallback applies. That
 * callback reaches the category adapter through the package-visible conditionCallback field, which
 * is why the field is not private.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.IndustryAdapter;
import app.util.LoginHelper;
import app.util.VipPurchaseManager;

import java.util.ArrayList;

class IndustryItemClickListener implements OnItemChildClickListener {
    final ConditionCallback conditionCallback;
    /**
     * This adapter, given at construction, gets the selection highlight. It need not be the
     * adapter that raised the click.
     */
    private final IndustryAdapter industryAdapter;

    public IndustryItemClickListener(ConditionCallback conditionCallback, IndustryAdapter industryAdapter) {
        this.conditionCallback = conditionCallback;
        this.industryAdapter = industryAdapter;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // An empty stored user id, which is the default, is treated as logged out.
        if(ShareUtils.getString(conditionCallback.fragment.getActivity(), ConstantUtil.USER_ID,"").equals("")) {
            LoginHelper.showOneKeyLogin(conditionCallback.fragment.getActivity(),true);
            return;
        }
        if(!ShareUtils.getBoolean(conditionCallback.fragment.getContext(), ConstantUtil.USER_ISVIP,false)) {
            VipPurchaseManager.getInstance().showVipDialogByProduct(conditionCallback.fragment.getActivity(),VipPurchaseManager.tenantTypeScreen);
            return;
        }

        // This cast requires the clicked adapter's data to hold GetInduClassBean.DataBean items.
        GetInduClassBean.DataBean industry = (GetInduClassBean.DataBean)adapter.getData().get(position);

        industryAdapter.setSelectedCode(industry.getCode());
        industryAdapter.notifyDataSetChanged();

        // This is cleared before any reload, so entries from the previously chosen region do not
        // remain while the new data is pending.
        conditionCallback.industryAdapter.setNewData(null);
        conditionCallback.industryAdapter.notifyDataSetChanged();
        // The nationwide entry has no sub-regions to load
        if(industry.getName().equals("全国")) {
            conditionCallback.categoryAdapter.setNewData(null);
            conditionCallback.categoryAdapter.notifyDataSetChanged();
            // The single synthetic entry has an empty code, name "全国" and parent "地区". No request
            // is made for it.
            GetInduClassBean.DataBean all = new GetInduClassBean.DataBean("", 0, "全国", "地区");
            ArrayList<GetInduClassBean.DataBean> allList = new ArrayList();
            allList.add(all);
            // The selected code is set before the new data, so the rebuilt row is highlighted
            // against the fragment's current region code.
            conditionCallback.categoryAdapter.setSelectedCode(SearchFirmFragment.getRegionCode(conditionCallback.fragment));
            conditionCallback.categoryAdapter.setNewData(allList);
            conditionCallback.categoryAdapter.notifyDataSetChanged();
        } else {
            // This asks for the children of the tapped code with type "2". The category list
            // changes only when onSuccess arrives.
            HttpGetMessage.getInstance().codetype(industry.getCode(),"2", new IndustryChildCallback(this, industry));
        }


    }
}
