/*
 * Lists the enterprises of a group organization as swipeable SlideLayout rows, with paging through
 * LoadMoreModule. Tapping a row reports the company name and id to the EnterpriseClickListener set
 * by setClickListener. The cancel-monitoring button revealed by the swipe is registered as a
 * child-click view, so its taps reach the host's child-click listener. Each bind loads the logo
 * with Glide, falls back to a text tile on failure, and closes the slide so the row starts
 * collapsed.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class GroupEnterpriseAdapter extends BaseQuickAdapter<GroupOrganizationBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public String keyword;
    /**
     * Must be set before any row is tapped, because the row click calls it without a null check.
     */
    public EnterpriseClickListener clickListener;

    public GroupEnterpriseAdapter(@Nullable List<GroupOrganizationBean.DataBean> data) {
        super(R.layout.item_group_enterprise, data);
        addChildClickViewIds(R.id.btn_cancel_monitor);
    }

    /**
     * Each position gets its own view type, so holders are not reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GroupOrganizationBean.DataBean item) {
        SlideLayout slidelayout = helper.findView(R.id.slidelayout);
        // 企业名称
        helper.setText(R.id.tv_companyName, item.getCompanyName());
        //头像logo
        ShapeableImageView iv_Logo = (ShapeableImageView) helper.findView(R.id.iv_logo);
        RelativeLayout rel = helper.findView(R.id.item_rel);
        //圆角的布局
        RelativeLayout rel_view = helper.findView(R.id.rel_view);
        //没有logo的view
        TextView tv_Logo = helper.findView(R.id.tv_logo);
        Glide.with(getContext())
                .load(item.getCompanyLogo())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        iv_Logo.setVisibility(View.GONE);
                        tv_Logo.setVisibility(View.VISIBLE);
                        // On failure, show the blue tile with the company name: whole when under
                        // four characters, otherwise only its first four.
                        rel_view.setBackground(getContext().getResources().getDrawable(R.drawable.corner_blue_error_center));
                        String name = item.getCompanyName();
                        if (name.length() < 4) {
                            tv_Logo.setText(name);
                        } else {
                            tv_Logo.setText(name.substring(0, 4));
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the loaded drawable on iv_Logo as
                        // usual.
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(iv_Logo);

        helper.findView(R.id.item_rel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onEnterpriseClick(item.getCompanyName(), item.getCompanyId());
            }
        });
//取消监测

        Button cancelButton = (Button) helper.findView(R.id.btn_cancel_monitor);
        // Whenever the row collapses, the button text goes back to 取消监测, so other text set on it
        // while the row was open does not carry over.
        slidelayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout slideLayout, boolean expand) {
                if (!expand) {
                    cancelButton.setText("取消监测");
                }
            }
        });
        // The slide is closed on every bind, so a row never appears already swiped open.
        slidelayout.close();
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClickListener(EnterpriseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface EnterpriseClickListener {
        void onEnterpriseClick(String companyName, String companyId);
    }
}
