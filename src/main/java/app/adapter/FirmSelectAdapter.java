/*
 * Fills each company row with its name, logo, a choose icon, optional status tags and a line of
 * registration details. The logo is loaded with Glide, and if loading fails an overlay with a
 * short text name is shown over the image. The choose icon and the firm_now mark are both worked
 * out again from tenantIds and the item's isTenant value on every bind, so a redraw after
 * tenantIds changes is enough to update them.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.CreateFirmGroupActivity;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Rows of companies to pick from. Which ones are picked is read from
 * CreateFirmGroupActivity.tenantIds by tenant id, not from a flag on the item.
 */
public class FirmSelectAdapter extends BaseQuickAdapter<SelectGroupBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public FirmSelectAdapter(List<SelectGroupBean.DataBean> data) {
        super(R.layout.addfollow_firm_list,data);
        addChildClickViewIds(R.id.group_click);
    }


    @Override
    public void convert(BaseViewHolder helper, SelectGroupBean.DataBean item) {
        helper.setText(R.id.firm_name,item.getCompanyName());
        ImageView simple =helper.findView(R.id.firm_logo);
        ConstraintLayout user_firmimg_error =helper.findView(R.id.user_firmimg_error);
        TextView  firm_name_error =helper.findView(R.id.firm_name_error);
        // Hidden first on every bind because a rebound row may still show the overlay from an
        // earlier failed load.
        user_firmimg_error.setVisibility(View.GONE);
        ((RequestBuilder<Drawable>) Glide.with(getContext())
                .load(item.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // The overlay text falls back in steps: the tenant short name if it is not
                        // empty, otherwise the company name cut to four characters, so a
                        // seven-character name shows its first four and a three-character name is
                        // shown whole.
                        user_firmimg_error.setVisibility(View.VISIBLE);
                        String shortName =  item.getTenantShortName();
                        if(shortName.equals("")){
                            String name = item.getCompanyName();
                            if(name.length()<4){
                                firm_name_error.setText(name);
                            }else {
                                firm_name_error.setText(name.substring(0,4));
                            }

                        }else {
                            firm_name_error.setText(shortName);
                        }
                        // Returning false lets Glide go on to put the error drawable into the
                        // image view as well.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // false leaves Glide to set the loaded drawable on the target as usual.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon)))
                .into(simple);
        ImageView more =helper.findView(R.id.follow_more);
        if(CreateFirmGroupActivity.tenantIds.contains(item.getTenantId())){
            more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            more.setImageDrawable( getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }

        // Runs after the tenantIds check, so isTenant 0 replaces either choose icon with
        // icon_choose3 whatever tenantIds holds.
        if(item.getIsTenant()==0){
            more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }
        ImageView ic_now =helper.findView(R.id.firm_now);
        // firm_now is shown only when isTenant is exactly 1; every other value hides it.
        if(item.getIsTenant() == 1){
            ic_now.setVisibility(View.VISIBLE);
        }else {
            ic_now.setVisibility(View.GONE);
        }
        // Each tag view is filled and shown only for a non-null, non-empty value and set to GONE
        // otherwise, so a missing tag takes no space and a rebound row keeps no stale tag text;
        // the four checks below follow the same rule.
        if(item.getRegStatusName()!=null&&!item.getRegStatusName().equals("")){
            helper.setText(R.id.regStatusName,item.getRegStatusName());
            helper.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        }else {
            helper.findView(R.id.regStatusName).setVisibility(View.GONE);
        }
        if(item.getCompanyScaleTag()!=null&&!item.getCompanyScaleTag().equals("")){
            helper.setText(R.id.scale,item.getCompanyScaleTag());
            helper.findView(R.id.scale).setVisibility(View.VISIBLE);
        }else {
            helper.findView(R.id.scale).setVisibility(View.GONE);
        }

        if(item.getCompanyTypeTag()!=null&&!item.getCompanyTypeTag().equals("")){
            helper.setText(R.id.type,item.getCompanyTypeTag());
            helper.findView(R.id.type).setVisibility(View.VISIBLE);
        }else {
            helper.findView(R.id.type).setVisibility(View.GONE);
        }

        if(item.getFinancingStageTag()!=null&&!item.getFinancingStageTag().equals("")){
            helper.setText(R.id.financing,item.getFinancingStageTag());
            helper.findView(R.id.financing).setVisibility(View.VISIBLE);
        }else {
            helper.findView(R.id.financing).setVisibility(View.GONE);
        }

        if(item.getIndustryStatusTags()!=null&&!item.getIndustryStatusTags().equals("")){
            helper.setText(R.id.industry,item.getIndustryStatusTags());
            helper.findView(R.id.industry).setVisibility(View.VISIBLE);
        }else {
            helper.findView(R.id.industry).setVisibility(View.GONE);
        }

        // Three fields are joined with " | " in a fixed order: legal entity name, region full
        // name, then esDt.
        helper.setText(butterknife.R.id.time,item.getLegalEntityName()+" | "+item.getRegionFullName()+" | "+item.getEsDt());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
