/*
 * Lists the user's firms in check_status_itme rows, marks the current one, and loads each firm's
 * logo with Glide. When the logo fails to load, a text badge shows the firm's short name or, if
 * that is empty, at most the first four characters of its tenant name. Taps on group_click arrive
 * as child clicks.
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
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FirmAdapter extends BaseQuickAdapter<UserFirmListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public FirmAdapter(List<UserFirmListBean.DataBean> list) {
        super(R.layout.check_status_itme, list);
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserFirmListBean.DataBean dataBean) {
        ImageView firm_logo = baseViewHolder.findView(R.id.firm_logo);
        ImageView firm_now = baseViewHolder.findView(R.id.firm_now);
        ConstraintLayout firmimg_error = baseViewHolder.findView(R.id.user_firmimg_error);
        TextView tv_firmimg_error = baseViewHolder.findView(R.id.firm_name_error);
        // isIsclick marks the current firm; INVISIBLE keeps the marker's space, so the row layout
        // does not shift between the two states.
        if (dataBean.isIsclick()) {
            firm_now.setVisibility(View.VISIBLE);
        } else {
            firm_now.setVisibility(View.INVISIBLE);
        }
        // Hidden on every bind so that a badge shown after a failed load in a recycled holder does
        // not carry over; only onLoadFailed shows it again.
        firmimg_error.setVisibility(View.GONE);
        Glide.with(getContext()).load(dataBean.getLogo()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                firmimg_error.setVisibility(View.VISIBLE);
                String shortName = dataBean.getShortName();
                if (shortName.equals("")) {
                    String tenantName = dataBean.getTenantName();
                    // Example: the tenant name "Northwind Trading" becomes "Nort", and "ABC" is
                    // shown whole.
                    if (tenantName.length() < 4) {
                        tv_firmimg_error.setText(tenantName);
                    } else {
                        tv_firmimg_error.setText(tenantName.substring(0, 4));
                    }
                } else {
                    tv_firmimg_error.setText(shortName);
                }
                // Returning false lets Glide go on to put the error drawable into firm_logo while
                // the badge is also shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).error(getContext().getResources().getDrawable(R.drawable.icon)).into(firm_logo);
        baseViewHolder.setText(R.id.firm_name, dataBean.getTenantName());

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
