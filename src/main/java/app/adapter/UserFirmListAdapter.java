/*
 * Binds the signed-in user's tenants to rows with logo, name and a current-tenant marker. convert
 * compares each row's tenant id with the tenant id stored in shared preferences to decide on the
 * marker. For an uncertified user, the first row is replaced with the user's own name and the app
 * icon. Otherwise the logo is loaded with a listener that, on failure, shows a text placeholder
 * built from the short name or the tenant name. Clicks on the row container are reported as child
 * clicks.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class UserFirmListAdapter extends BaseQuickAdapter<UserFirmListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public UserFirmListAdapter(List<UserFirmListBean.DataBean> mlabelList) {
        super(R.layout.firm_list_item, mlabelList);
        this.addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, UserFirmListBean.DataBean item) {
        ImageView firm_logo = helper.findView(R.id.firm_logo);
        ImageView firm_now = helper.findView(R.id.firm_now);
        ConstraintLayout user_firmimg_error = helper.findView(R.id.user_firmimg_error);
        TextView firm_name_error = helper.findView(R.id.firm_name_error);

        // Only the row whose tenant id equals the stored one shows the current marker.
        String id = ShareUtils.getString(getContext(), ConstantUtil.TENANT_ID, "");
        if (id.equals(item.getTenantId())) {
            firm_now.setVisibility(View.VISIBLE);
        } else {
            firm_now.setVisibility(View.GONE);
        }
        // Uncertified user: the first row shows the user's own name and the app icon
        if (!ShareUtils.getBoolean(getContext(), ConstantUtil.USER_ISCERT, false) && helper.getPosition() == 0) {
            helper.setText(R.id.firm_name, ShareUtils.getString(getContext(), ConstantUtil.USER_NAME, ""));
            user_firmimg_error.setVisibility(View.GONE);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon);
            Glide.with(getContext()).load(drawable).into(firm_logo);
        } else {
            helper.setText(R.id.firm_name, item.getTenantName());
            // The placeholder is hidden before each load, so it appears only after the listener
            // reports a failure.
            user_firmimg_error.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getLogo()).listener(new RequestListener<Drawable>() {
                // Logo failed: show a text placeholder with the short name or the first 4 chars of the tenant name
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    user_firmimg_error.setVisibility(View.VISIBLE);
                    String shortName = item.getShortName();
                    // Only an empty short name falls back to the tenant name, so the short name
                    // must not be null here.
                    if (shortName.equals("")) {
                        String tenantName = item.getTenantName();
                        // A tenant name shorter than 4 characters is shown whole; "ABCDEF" is cut
                        // to "ABCD".
                        if (tenantName.length() < 4) {
                            firm_name_error.setText(tenantName);
                        } else {
                            firm_name_error.setText(tenantName.substring(0, 4));
                        }
                    } else {
                        firm_name_error.setText(shortName);
                    }
                    // Returning false lets Glide go on to set the error drawable, so the app icon
                    // appears behind the text placeholder.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    // Returning false lets Glide put the loaded logo into the view as usual.
                    return false;
                }
            }).error(getContext().getResources().getDrawable(R.drawable.icon)).into(firm_logo);
        }

    }

    // One view type per position
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
