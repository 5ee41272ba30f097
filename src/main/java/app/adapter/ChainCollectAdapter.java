/*
 * Binds each collected chain record to a row: the name with the search keyword highlighted, a logo
 * taken from a video frame, node and company counts, a description and a fixed follow button. The
 * keyword comes from the SearchChainFragment given to the constructor and is read again each time
 * a row is bound.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.UserCollectBean;

import app.forward.SearchChainFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

//添加供应链adapter
public class ChainCollectAdapter extends BaseQuickAdapter<UserCollectBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * May be null; convert then treats the keyword as empty and highlights nothing.
     */
    public final SearchChainFragment keywordHolder;

    public ChainCollectAdapter( SearchChainFragment keywordHolder) {
        //初始化
        super(R.layout.show_add_chain_item);
        this.keywordHolder = keywordHolder;
        // Taps on these two child views go to the adapter's child click listener instead of the
        // row click.
        this.addChildClickViewIds(R.id.follow_layout,R.id.layout);
    }


    @Override
    public void convert(BaseViewHolder helper, UserCollectBean.DataBean.RecordsBean item) {
        //关键字
        String keyword = "";
        if (keywordHolder != null) {
            keyword = keywordHolder.getKeyword();
        }
        //高亮替换已搜名称
        SpannableString ss = new SpannableString(item.getName());
        // Only the first case-sensitive match is coloured: for name "GreenCar" and keyword "Car",
        // indexOf gives 5 and the span covers 5..8.
        if (keyword != null && (!keyword.equals("")) && item.getName().indexOf(keyword) >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
            ss.setSpan(span, item.getName().indexOf(keyword), item.getName().indexOf(keyword) + keyword.length(), 0);
        }

        /**名称*/
        helper.setText(R.id.collect_name, ss);

        /**logo*/
        ImageView logo = helper.findView(R.id.firm_logo);
        // frame(0) makes Glide take the frame at time zero when the logo URL is a video, and
        // centerCrop fills the ImageView.
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions().
                        frame(0).centerCrop())
                .load(item.getLogoVideo())
                .into(logo);

        //节点数
        String text = "";
        // A null count shows a dash placeholder instead of a number.
        if (item.getTotalNodeCnt() != null) {
            Integer total_node = item.getTotalNodeCnt();
            text = total_node + "个节点";
            helper.setText(R.id.collect_num, text);
        } else helper.setText(R.id.collect_num, " - 个节点");

        //公司数
        Integer total_company;
        if (item.getTotalCompanyCnt() != null) {
            total_company = item.getTotalCompanyCnt();
            text = total_company + "家企业";
            helper.setText(R.id.collect_firm, text);
        } else helper.setText(R.id.collect_firm, " - 家企业");

        helper.setText(R.id.collect_txt,item.getDesc());
        // Icon, label and colour are the same for every row and are not read from the item.
        helper.setImageDrawable(R.id.follow_icon,getContext().getResources().getDrawable(R.drawable.follow_canicon));
        helper.setText(R.id.follow_txt,"已收藏");
        helper.setTextColor(R.id.follow_txt,getContext().getResources().getColor(R.color.member_item_txt));



    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

}
