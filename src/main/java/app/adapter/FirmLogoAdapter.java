/*
 * Shows company rows, each with a logo and a name, and falls back to the name's first 4 characters
 * when the logo cannot load. The mode given to the constructor decides whether each row also shows
 * the extra down view.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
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
import com.flyjingfish.shapeimageviewlib.ShapeImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.InfowriteBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class FirmLogoAdapter extends BaseQuickAdapter<InfowriteBean.DataBean.RecordsBean, BaseViewHolder>
        implements LoadMoreModule {


    /**
     * Only mode 1 changes binding; any other value leaves the down view as the layout defines it.
     */
    public int mode;

    public FirmLogoAdapter(int mode) {
        super(R.layout.fillfirm_item);
        this.mode = mode;
        // Taps on the row's layout view go to the adapter's child click listener.
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, InfowriteBean.DataBean.RecordsBean item) {

        if (mode == 1) {
            // There is no branch that hides the view again, so the layout's own visibility applies
            // for other modes.
            holder.findView(R.id.down).setVisibility(View.VISIBLE);
        }

        ShapeImageView imageView = holder.findView(R.id.firm_logo);
        ConstraintLayout constraintLayout = holder.findView(R.id.user_firmimg_error);
        TextView firm_name_error = holder.findView(R.id.firm_name_error);
        // Reset on every bind; the failure callback is the only place that shows the fallback.
        constraintLayout.setVisibility(View.GONE);

        Glide.with(getContext()).load(item.getCompanyLogo())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        constraintLayout.setVisibility(View.VISIBLE);
                        String companyName = item.getCompanyName();
                        // A 2-character name is shown whole, and a 6-character name shows its
                        // first 4 characters.
                        if (companyName.length() < 4) {
                            firm_name_error.setText(companyName);
                        } else {
                            firm_name_error.setText(companyName.substring(0, 4));
                        }

                        // Returning false lets Glide go on to place the error drawable in the
                        // image view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .error(getContext().getResources().getDrawable(R.drawable.icon)).into(imageView);

        holder.setText(R.id.firm_name, item.getCompanyName());
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
