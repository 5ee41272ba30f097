/*
 * Lists followed companies, with paging from BaseQuickAdapter's LoadMoreModule. convert writes the
 * company name, a summary of legal person, registered capital and registered date, and the follow
 * date, then loads the logo with Glide. If the logo fails, the image is hidden and a text badge
 * with the start of the company name shows instead.
 */
package app.cart.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FollowCompanyBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class FollowCompanyAdapter extends BaseQuickAdapter<FollowCompanyBean.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {
    public FollowCompanyAdapter() {
        super(R.layout.item_follow_company);
        // Registers the follow button so its taps reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.btnReadyFollow);
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView hands a holder only to rows of the same view type, so each holder is reused
        // only for its own position.
        return position;
    }
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, FollowCompanyBean.DataDTO.RecordsDTO item) {
        LinearLayout logoLayout =  helper.getView(R.id.logo_layout);
        ImageView imageView = helper.getView(R.id.image_logo);
        TextView logoTextView = helper.getView(R.id.text_logo);
        helper.setText(R.id.nick_name, item.getCompanyName());
        // formatOrDash turns a missing part into "-", so a null legal person with capital "500"
        // and an empty date gives "- | 500 | -".
        helper.setText(com.minminaya.R.id.content, formatOrDash(item.getLegalPerson()) + " | " + formatOrDash(item.getRegisteredCapital()) + " | " + formatOrDash(item.getRegisteredDate()));
        helper.setText(butterknife.R.id.time, "关注日期: " + item.getCreateTime());
        // Reset on every bind because the failure callback below hides the image and shows the
        // text; without this, a reused holder would keep that state.
        imageView.setVisibility(View.VISIBLE);
        logoTextView.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(item.getLogo()  )
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        logoTextView.setVisibility(View.VISIBLE);
                        String companyName = item.getCompanyName();
                        // Keeps at most the first four characters: "ABCDEFG" becomes "ABCD", while
                        // a three-character name is shown whole.
                        logoTextView.setText(companyName.length() >=4 ? companyName.substring(0,4) : companyName);
                        // Returning false lets Glide carry on and put the error drawable into the
                        // image view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
                        logoLayout.setBackgroundResource(R.drawable.btn_complete_grey_bg);
                        return false;
                    }
                }
                ).error(R.drawable.icon)

                .into(imageView);
    }

    public final String formatOrDash(String info) {
        return info==null||info.length()<=0?"-":info;
    }
}
