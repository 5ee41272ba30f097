/*
 * Binds company rows in a paged, load-more list. Each row gets a name, a logo, a selection icon,
 * optional tag labels and a summary line from its DataListBean. The selection icon and whether the
 * row container accepts clicks depend on the bean's isclick and isTenant values and on the static
 * selectedTenantIds collection of ImGroupAddFirmActivity. That collection must therefore be
 * updated before the list is refreshed for the icons to change.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.ImGroupAddFirmActivity;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmFollowAdapter extends BaseQuickAdapter<ThinkGetBean.DataBean.DataListBean,
        BaseViewHolder> implements LoadMoreModule {
    public FirmFollowAdapter() {
        super(R.layout.addfollow_firm_list);
        // Taps on group_click reach the host through the adapter's child-click listener; convert
        // switches that container's clickable flag per row.
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, ThinkGetBean.DataBean.DataListBean data) {

        holder.setText(R.id.firm_name, data.getCompanyName());
        ImageView imageView = holder.findView(R.id.firm_logo);
        // Glide loads logoPath into the logo view and falls back to the icon drawable if the load
        // fails.
        Glide.with(getContext())
                .load(data.getLogoPath())
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(imageView);
        ImageView imageView2 = holder.findView(R.id.follow_more);
        ConstraintLayout layout = holder.findView(R.id.group_click);
        // isclick is compared as the string "1" after a null check. Such rows get a non-clickable
        // container and icon_choose3, and neither the selection set nor isTenant is consulted for
        // their icon.
        if(data.getIsclick()!=null&&data.getIsclick().equals("1")){
            layout.setClickable(false);
            imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }else {
            layout.setClickable(true);
            // Membership of tenantId in the shared static selection set picks icon_choose1 over
            // icon_choose2.
            if (ImGroupAddFirmActivity.selectedTenantIds.contains(data.getTenantId())){
                imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose1));
            }else {
                imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose2));
            }

            // This runs after the selection check, so isTenant 0 replaces either icon with
            // icon_choose3 while the container stays clickable.
            if (data.getIsTenant()==0){
                imageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
            }
        }
        ImageView imageView3 = holder.findView(R.id.firm_now);
        // The firm_now marker shows only for isTenant 1 and is hidden for every other value.
        if (data.getIsTenant()==1){
            imageView3.setVisibility(View.VISIBLE);
        }else {
            imageView3.setVisibility(View.GONE);
        }
        // Each of the five labels from here on follows one rule: it is shown with its text when
        // the value is non-null and non-empty, and hidden otherwise. Setting visibility in both
        // branches keeps a rebound holder from keeping a stale tag.
        if (data.getRegStatusName()!=null&&!data.getRegStatusName().equals("")){
            holder.setText(R.id.regStatusName,data.getRegStatusName());
            holder.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.regStatusName).setVisibility(View.GONE);
        }
        if (data.getCompanyScaleTag()!=null&&!data.getCompanyScaleTag().equals("")){
            holder.setText(R.id.scale,data.getCompanyScaleTag());
            holder.findView(R.id.scale).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.scale).setVisibility(View.GONE);
        }
        if (data.getCompanyTypeTags()!=null&&!data.getCompanyTypeTags().equals("")){
            holder.setText(R.id.type,data.getCompanyTypeTags());
            holder.findView(R.id.type).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.type).setVisibility(View.GONE);
        }
        if (data.getFinancingStageTag()!=null&&!data.getFinancingStageTag().equals("")){
            holder.setText(R.id.financing,data.getFinancingStageTag());
            holder.findView(R.id.financing).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.financing).setVisibility(View.GONE);
        }
        if (data.getIndustryStatusTags()!=null&&!data.getIndustryStatusTags().equals("")){
            holder.setText(R.id.industry,data.getIndustryStatusTags());
            holder.findView(R.id.industry).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.industry).setVisibility(View.GONE);
        }
        // These three checks write "-" back into the bean itself, so the placeholder stays in the
        // data for later binds. For example, legal entity "X", an empty region and a null esDt
        // give "X | - | -".
        if (data.getRegionFullname()==null||data.getRegionFullname().equals("")){
            data.setRegionFullname("-");
        }
        if (data.getEsDt()==null||data.getEsDt().equals("")){
            data.setEsDt("-");
        }
        if (data.getLegalEntityName()==null||data.getLegalEntityName().equals("")){
            data.setLegalEntityName("-");
        }
        holder.setText(R.id.time,
                data.getLegalEntityName()+" | "+data.getRegionFullname()+" | "+data.getEsDt());
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
