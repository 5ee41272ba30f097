/*
 * Applies the sub-region list loaded for a tapped region to the category list. Unless the region's
 * name contains "市", it puts an "all of" entry first. It then stamps every entry with the tapped
 * region's name as its parent and replaces the category adapter's data.
 */
package app.forward;

import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

class IndustryChildCallback implements ModelCallback<GetInduClassBean> {
    private final IndustryItemClickListener itemClickListener;
    private final GetInduClassBean.DataBean industry;

    IndustryChildCallback(IndustryItemClickListener itemClickListener, GetInduClassBean.DataBean industry) {
        this.itemClickListener = itemClickListener;
        this.industry = industry;
    }

    @Override
    public void onSuccess(GetInduClassBean bean) {
        // Unless the selected area is a city, offer an "all of <area>" entry first
        if (!industry.getName().contains("市")) {
            // The added entry reuses the parent's own code, so picking it selects the whole area.
            // For example, name "N" with code c gives "全N" with code c at index 0.
            GetInduClassBean.DataBean pro = new GetInduClassBean.DataBean(industry.getCode(), 0, "全" + industry.getName(), industry.getParentName());
            bean.getData().add(0, pro);
        }

        // This runs after the insert, so the added entry's parent name is also overwritten with
        // the tapped region's name.
        for (GetInduClassBean.DataBean dataBean : bean.getData()) {
            dataBean.setParentName(industry.getName());
        }
        itemClickListener.conditionCallback.categoryAdapter.setNewData(bean.getData());
        itemClickListener.conditionCallback.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Failure and error leave the category list as it was.
     */
    @Override
    public void onFailure(String failureMessage) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
