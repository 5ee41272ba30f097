/*
 * Binds company rows for group creation: the name, the logo, the selection state, a verified
 * badge, up to five tag chips and one info line. The logo loads through Glide. If loading fails, a
 * text placeholder appears over it, holding the tenant short name or the first four characters of
 * the company name. The selection icon reads the static selectedIds set in CreateGroupActivity, so
 * the checked state follows that set each time a row is bound.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.CreateGroupActivity;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FirmListAdapter2 extends BaseQuickAdapter<FirmListItemBean.DataBean, BaseViewHolder> implements LoadMoreModule{


    public FirmListAdapter2(List<FirmListItemBean.DataBean> data) {
        super(R.layout.addfollow_firm_list,data);
        // Taps on group_click go to the child click listener registered on this adapter.
        addChildClickViewIds(R.id.group_click);

    }

    @Override
    public void convert(BaseViewHolder helper, FirmListItemBean.DataBean item) {
        helper.setText(R.id.firm_name,item.getCompanyName());

        // 各种标签
        ImageView firm_image = (ImageView) helper.findView(R.id.firm_logo);
        // user_firmimg_error is the placeholder shown in place of the logo, and firm_name_error
        // holds its text.
        ConstraintLayout group = helper.findView(R.id.user_firmimg_error);
        TextView firm_name_error = helper.findView(R.id.firm_name_error);
        // Hidden before each load so a row does not keep the placeholder from an earlier failed
        // load; only onLoadFailed shows it again.
        group.setVisibility(View.GONE);
        Glide.with(getContext())  //获取上下文
                .load(item.getLogoPath())    //要加载的图片url
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable  GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        group.setVisibility(View.VISIBLE);
                        String tenantShortName = item.getTenantShortName();
                        // With an empty tenant short name, a company name of seven characters
                        // shows only its first four, while a name of three characters shows whole.
                        if(tenantShortName.equals("")){
                            String companyName = item.getCompanyName();
                            if(companyName.length() < 4){
                                firm_name_error.setText(companyName);
                            }else {
                                firm_name_error.setText(companyName.substring(0,4));
                            }
                        }else {
                            firm_name_error.setText(tenantShortName);
                        }
                        // Returning false lets Glide go on with its own failure handling, so the
                        // error drawable set below is still placed in firm_image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })  //设置监听事件,监听图片加载
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(firm_image);   //图片控件或其他target

        ImageView schoolimg = (ImageView) helper.findView(R.id.follow_more);

        // The checked icon shows when the tenant id is among the ids chosen in
        // CreateGroupActivity, and the unchecked icon shows otherwise.
        if(CreateGroupActivity.selectedIds.contains(item.getTenantId())){
            schoolimg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            schoolimg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }

        // Runs after the check above, so a company with isTenant 0 always shows icon_choose3,
        // whatever its selection state.
        if(item.getIsTenant() == 0){
            schoolimg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose3));
        }

        ImageView isrz = helper.findView(R.id.firm_now);
        // The badge appears only when isTenant equals 1; any other value hides it.
        if(item.getIsTenant() == 1){
            isrz.setVisibility(View.VISIBLE);
        }else {
            isrz.setVisibility(View.GONE);
        }

        // Each tag chip below follows the same rule: it shows its text when the value is non-null
        // and non-empty and is hidden otherwise, so a missing tag leaves no gap.
        if(item.getRegStatusName() != null){
            if(!item.getRegStatusName().equals("")){
                helper.setText(R.id.regStatusName,item.getRegStatusName());
                helper.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
            }else {
                helper.findView(R.id.regStatusName).setVisibility(View.GONE);
            }
        }else {
            helper.findView(R.id.regStatusName).setVisibility(View.GONE);
        }

        if(item.getCompanyScaleTag() != null){
            if(!item.getCompanyScaleTag().equals("")){
                helper.setText(R.id.scale,item.getCompanyScaleTag());
                helper.findView(R.id.scale).setVisibility(View.VISIBLE);
            }else {
                helper.findView(R.id.scale).setVisibility(View.GONE);
            }
        }else {
            helper.findView(R.id.scale).setVisibility(View.GONE);
        }

        if(item.getCompanyTypeTag() != null){
            if(!item.getCompanyTypeTag().equals("")){
                helper.setText(R.id.type,item.getCompanyTypeTag());
                helper.findView(R.id.type).setVisibility(View.VISIBLE);
            }else {
                helper.findView(R.id.type).setVisibility(View.GONE);
            }
        }else {
            helper.findView(R.id.type).setVisibility(View.GONE);
        }

        if(item.getFinancingStageTag() != null){
            if(!item.getFinancingStageTag().equals("")){
                helper.setText(R.id.financing,item.getFinancingStageTag());
                helper.findView(R.id.financing).setVisibility(View.VISIBLE);
            }else {
                helper.findView(R.id.financing).setVisibility(View.GONE);
            }
        }else {
            helper.findView(R.id.financing).setVisibility(View.GONE);
        }

        if(item.getIndustryStatusTags() != null){
            if(!item.getIndustryStatusTags().equals("")){
                helper.setText(R.id.industry,item.getIndustryStatusTags());
                helper.findView(R.id.industry).setVisibility(View.VISIBLE);
            }else {
                helper.findView(R.id.industry).setVisibility(View.GONE);
            }
        }else {
            helper.findView(R.id.industry).setVisibility(View.GONE);
        }


        // 信息
        helper.setText(R.id.time,item.getLegalEntityName() + " | " + item.getRegionFullName() + " | " + item.getEsDt());
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
