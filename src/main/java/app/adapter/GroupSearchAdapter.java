/*
 * Shows company search results, tinting the search keyword blue inside each name. The company logo
 * falls back to a text badge when it cannot be loaded. The keyword is held on the adapter and read
 * during each bind, so it must be set before rows are bound to take effect. A tap on a row's
 * group_item_layout goes to the adapter's child-click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.tencent.qcloud.tuicore.bean.SearchBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class GroupSearchAdapter extends BaseQuickAdapter<SearchBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null or empty means no highlight is applied.
     */
    public String keyword;

    public GroupSearchAdapter() {
        super(R.layout.group_item);
        addChildClickViewIds(R.id.group_item_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SearchBean.DataBeanX.DataBean dataBean) {
        ImageView imageView = baseViewHolder.findView(R.id.group_img);
        SpannableString spannableString=new SpannableString(dataBean.getCompanyName());
        if (keyword!=null&& !keyword.equals("")){
            // Only the first match is tinted, and matching is case-sensitive. The span runs from
            // indexOf(keyword) for keyword.length() characters; for example, keyword tech in
            // Nanotech starts at index 4 and colours characters 4 to 7.
            if (dataBean.getCompanyName().indexOf(keyword)>=0){
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")),
                        dataBean.getCompanyName().indexOf(keyword),
                        dataBean.getCompanyName().indexOf(keyword)+keyword.length(),
                        0);

            }
        }
        baseViewHolder.setText(R.id.group_name, spannableString);

        ConstraintLayout constraintLayout=  baseViewHolder.findView(R.id.user_firmimg_error);
        TextView firm_name_error=  baseViewHolder.findView(R.id.firm_name_error);

        // The badge is hidden before each load. On failure it is shown with the company name cut
        // to its first four characters, and a three-character name is shown whole.
        constraintLayout.setVisibility(View.GONE);
        Glide.with(getContext()).load(dataBean.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        constraintLayout.setVisibility(View.VISIBLE);
                            String name=dataBean.getCompanyName();
                            if (name.length()<4){
                                firm_name_error.setText(name);
                            }else {
                                firm_name_error.setText(name.substring(0,4));
                            }
                        return false;
                    }
                    @Override public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) { return false; } }).error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(imageView);


    }

    /**
     * A new keyword affects only rows bound afterward, and rows already bound keep their old
     * highlight until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
