/*
 * Shows the followed companies of one group as rows with a logo and a name, and reports row taps
 * through FirmClickListener. Each bind first hides the text placeholder, then loads the logo with
 * Glide. If the load fails, the listener shows the placeholder and fills it with the tenant short
 * name. When the short name is empty, it uses up to the first four characters of the company name
 * instead. The click listener has to be set before any row is tapped, because the tap calls it
 * directly.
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
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowFirmAdapter2 extends BaseQuickAdapter<FollowListBean.DataBean.EntFollowVoBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * getItem passes no item or position, so the receiver cannot tell which row was tapped.
     */
    public FirmClickListener clickListener;

    public FollowFirmAdapter2(List<FollowListBean.DataBean.EntFollowVoBean> dataBeans){
        super(R.layout.follow_item,dataBeans);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FollowListBean.DataBean.EntFollowVoBean dataBean2) {
        ImageView firm_item = baseViewHolder.findView(R.id.firm_item);
        ConstraintLayout item_layout = baseViewHolder.findView(R.id.item_layout);
        ConstraintLayout user_firmimg_error = baseViewHolder.findView(R.id.user_firmimg_error);
        TextView firm_name_error = baseViewHolder.findView(R.id.firm_name_error);
        // The placeholder is hidden on each bind so it only appears when this item's own logo
        // request fails.
        user_firmimg_error.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(dataBean2.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        user_firmimg_error.setVisibility(View.VISIBLE);
                        String tenantShortName = dataBean2.getTenantShortName();
                        // An empty short name falls back to the company name cut to four
                        // characters. A six-character name keeps its first four characters, while
                        // a three-character name is shown whole.
                        if (tenantShortName.equals("")){
                            String companyName = dataBean2.getCompanyName();
                            if (companyName.length()<4){
                                firm_name_error.setText(companyName);
                            }else {
                                firm_name_error.setText(companyName.substring(0,4));
                            }
                        }else {
                            firm_name_error.setText(tenantShortName);
                        }
                        // Returning false lets Glide carry on with its normal error handling, so
                        // the error drawable below is still set on firm_item.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable on the target as
                        // usual.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(firm_item);
        baseViewHolder.setText(R.id.firm_name,dataBean2.getCompanyName());
        RxViewUtil.RxViewOnclick(item_layout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                clickListener.getItem();
            }
        });
    }

    public interface FirmClickListener{
        public void getItem();
    }

    public void setClickListener(FirmClickListener linearClickListener){
        this.clickListener = linearClickListener;
    }

    // Each position is its own view type, so item views are not reused across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
