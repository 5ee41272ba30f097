/*
 * Shows a ranked list of hot-search companies, numbering rows from one and styling the first three
 * differently. Each row shows the company logo, or up to four characters of the name when there is
 * no logo. getItemViewType records the last position it was asked for in rank, while convert reads
 * the position from the holder itself.
 */
package app.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ClickBean;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HotRankAdapter extends BaseQuickAdapter<ClickBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Written by getItemViewType with the last queried position; convert uses a local of the same
     * name instead.
     */
    public int rank;

    public HotRankAdapter(List<ClickBean.DataBean> data) {
        super(R.layout.item_hot_search_company_list, data);
    }

    /**
     * Every branch returns the position and stores it in rank; convert takes the row's rank from
     * the holder's own position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            rank = 0;
            return rank;
        } else if (position == 1) {
            rank = 1;
            return rank;
        } else if (position == 2) {
            rank = 2;
            return rank;
        } else {
            rank =position;
            return position;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ClickBean.DataBean item) {
        // The layout position is zero-based, so position 0 is shown as "1" and position 3 as "4".
        int rank = helper.getLayoutPosition();

        TextView tv_hot_ranking = (TextView) helper.findView(R.id.tv_hot_ranking);
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        TextView tv_error = (TextView) helper.getView(R.id.tv_error);


        // Positions 0 to 2 get the highlighted background and text colour. Later rows clear the
        // background so a recycled holder doesn't keep the highlight.
        if (rank == 0 || rank == 1 || rank == 2) {
            tv_hot_ranking.setBackground(getContext().getResources().getDrawable(R.drawable.btn_search_company_four));
            tv_hot_ranking.setTextColor(getContext().getResources().getColor(R.color.text_bg));
            tv_hot_ranking.setText(String.valueOf(rank + 1));
        } else {
            tv_hot_ranking.setBackground(null);
            tv_hot_ranking.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tv_hot_ranking.setText(String.valueOf(rank + 1));
        }

        helper.setText(R.id.tv_hot_title, item.getName());

        // Either the logo or the text placeholder is shown, and each branch hides the other view
        // so a recycled row shows only one.
        if (!TextUtils.isEmpty(item.getLogoPath())) {
            iv_img.setVisibility(View.VISIBLE);
            tv_error.setVisibility(View.GONE);
            GlideUtils.getInstance().loadImage(getContext(), item.getLogoPath(), iv_img);
        } else {
            tv_error.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
            // Names longer than four characters are cut to their first four, so a six-character
            // name shows characters 0 to 3; shorter names show whole.
            if (item.getName().length() > 4) {
                tv_error.setText(item.getName().substring(0, 4));
            } else {
                tv_error.setText(item.getName());
            }

        }


    }
}
