/*
 * Lists company records from the readcompany_ltem layout, with paging through LoadMoreModule,
 * showing each company's name and its logo loaded by Glide. When the logo fails to load, a request
 * listener swaps the image for a text badge made from the start of the company name.
 */
package app.adapter2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ReadBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ReadCompanyAdapter extends BaseQuickAdapter<ReadBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public ReadCompanyAdapter() {
        super(R.layout.readcompany_ltem);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReadBean.DataBean.RecordsBean companyBean) {

        // The listener below changes both views' visibility, so every bind first restores the icon
        // and hides the badge before starting a new load.
        baseViewHolder.setText(R.id.member_name, companyBean.getCompanyName());
        ImageView iconImg = baseViewHolder.getView(R.id.member_img);
        TextView companyNameTv = baseViewHolder.getView(R.id.firm_name_error);
        iconImg.setVisibility(View.VISIBLE);
        companyNameTv.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(companyBean.getLogoPath())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e,
                                                Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // 加载失败时用公司名前四个字代替图标
                        companyNameTv.setVisibility(View.VISIBLE);
                        String company = companyBean.getCompanyName();
                        // The badge holds at most four characters: "ABCDEF" shows "ABCD", while a
                        // name shorter than four, such as "AB", is shown whole.
                        if(company.length() < 4) {
                            companyNameTv.setText(company);
                        } else {
                            companyNameTv.setText(company.substring(0, 4));
                        }

                        iconImg.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide go on to put the error drawable into the icon
                        // view. That view was just made INVISIBLE, so the text badge is what the
                        // user sees.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded logo on the view as usual.
                        return false;
                    }
                }).error(getContext().getResources().getDrawable(R.drawable.icon))
                .into(iconImg);

    }

    // 每个位置单独一种视图类型
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
