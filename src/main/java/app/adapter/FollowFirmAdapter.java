/*
 * Binds followed-company rows: name, logo, a tenant marker, five optional tag labels and a summary
 * line of legal entity, region and establishment date. When the logo cannot be loaded, a text
 * badge replaces it, built from the short name or from the first four characters of the company
 * name. Each row also has a panel that the more icon shows and that the close icon or a tap on the
 * panel hides. The agree, delete, write and firm_layout views are registered as child-click
 * targets, so their handling comes from the adapter's child-click listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowFirmAdapter extends BaseQuickAdapter<FirmListItemBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FollowFirmAdapter(List<FirmListItemBean.DataBean> dataBeans) {
        super(R.layout.follow_firm_list,dataBeans);
        addChildClickViewIds(R.id.agree_but,R.id.del_but,R.id.write_but,R.id.firm_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FirmListItemBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.firm_name,dataBean.getCompanyName());
        ImageView logo=  baseViewHolder.findView(R.id.firm_logo);
        ConstraintLayout constraintLayout=  baseViewHolder.findView(R.id.user_firmimg_error);
        TextView firm_name_error=  baseViewHolder.findView(R.id.firm_name_error);

        // The badge is hidden before every load so that a row whose earlier load failed does not
        // keep its badge once a logo loads.
        constraintLayout.setVisibility(View.GONE);
        Glide.with(getContext()).load(dataBean.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Badge text prefers the tenant short name, and only an empty short name
                        // falls back to the company name cut to four characters. A six-character
                        // name keeps its first four, and a three-character name is shown whole.
                        // Returning false lets Glide go on to set the icon error drawable as well.
                        constraintLayout.setVisibility(View.VISIBLE);
                        String shortName=dataBean.getTenantShortName();
                        if (shortName.equals("")){
                            String name=dataBean.getCompanyName();
                            if (name.length()<4){
                                firm_name_error.setText(name);
                            }else {
                                firm_name_error.setText(name.substring(0,4));
                            }
                        }else {
                            firm_name_error.setText(shortName);
                        }
                        return false;
                    }
                    @Override public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) { return false; } }).error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(logo);


        ImageView close=  baseViewHolder.findView(R.id.list_close);
        ImageView more=  baseViewHolder.findView(R.id.follow_more);

        ImageView firmNow=  baseViewHolder.findView(R.id.firm_now);
        // Only isTenant equal to 1 shows the marker; any other value hides it.
        if (dataBean.getIsTenant() == 1){
            firmNow.setVisibility(View.VISIBLE);
        }else {
            firmNow.setVisibility(View.GONE);
        }

        // Each of the five tag views follows the same rule: a null or empty value hides the view,
        // and any other value sets its text and shows it.
        if (dataBean.getRegStatusName()!=null&& !dataBean.getRegStatusName().equals("")){
            baseViewHolder.setText(R.id.regStatusName,dataBean.getRegStatusName());
            baseViewHolder.findView(R.id.regStatusName).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.regStatusName).setVisibility(View.GONE);
        }

        if (dataBean.getCompanyScaleTag()!=null && !dataBean.getCompanyScaleTag().equals("")){
            baseViewHolder.setText(R.id.scale,dataBean.getCompanyScaleTag());
            baseViewHolder.findView(R.id.scale).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.scale).setVisibility(View.GONE);
        }

        if (dataBean.getCompanyTypeTag()!=null && !dataBean.getCompanyTypeTag().equals("")){
            baseViewHolder.setText(R.id.type,dataBean.getCompanyTypeTag());
            baseViewHolder.findView(R.id.type).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.type).setVisibility(View.GONE);
        }

        if (dataBean.getFinancingStageTag()!=null && !dataBean.getFinancingStageTag().equals("")){
            baseViewHolder.setText(R.id.financing,dataBean.getFinancingStageTag());
            baseViewHolder.findView(R.id.financing).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.financing).setVisibility(View.GONE);
        }

        if (dataBean.getIndustryStatusTags()!=null && !dataBean.getIndustryStatusTags().equals("")){
            baseViewHolder.setText(R.id.industry,dataBean.getIndustryStatusTags());
            baseViewHolder.findView(R.id.industry).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.findView(R.id.industry).setVisibility(View.GONE);
        }


        // Empty region or date strings are replaced with a dash on the bean itself, so the change
        // stays in the list data. An empty date yields a line such as LegalName | Region | -.
        if (dataBean.getRegionFullName().equals("")){
            dataBean.setRegionFullName("-");
        }
        if (dataBean.getEsDt().equals("")){
            dataBean.setEsDt("-");
        }
        baseViewHolder.setText(butterknife.R.id.time,dataBean.getLegalEntityName()+" | "+dataBean.getRegionFullName()+" | "+dataBean.getEsDt());
        ConstraintLayout closeLayout=baseViewHolder.findView(R.id.close_layout);
        // The panel starts at the visibility the layout gives it. These clicks change only this
        // row's views and never notify the adapter, so the panel state lives only in the bound
        // views.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayout.setVisibility(View.GONE);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayout.setVisibility(View.VISIBLE);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayout.setVisibility(View.GONE);
            }
        });
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
