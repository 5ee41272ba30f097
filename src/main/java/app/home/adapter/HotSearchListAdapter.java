/*
 * Shows a ranked list of hot keywords. Each row displays its 1-based rank, and the first three
 * rows also get a highlighted badge. The public keywordType chooses which bean field is displayed
 * and which is passed, together with the type number, to the OnKeywordClickListener. Opening a
 * result is left to that listener. setType and setOnKeywordClickListener only forward to
 * setKeywordType and setClickListener. The listener must be set before any title is tapped,
 * because the handlers call it without a null check.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HotSearchListAdapter extends BaseQuickAdapter<HotSearchBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set from the holder's position at the start of convert() and read there, so each bind uses the
     * position of the row being bound.
     */
    public int rankIndex;
    /**
     * Accepted values are 0, 1, 3, 4 and 5. Any other value leaves the title unset and without a
     * click handler.
     */
    public int keywordType;

    public HotSearchListAdapter(List<HotSearchBean.DataBean> data) {
        super(R.layout.item_hot_search_list, data);
    }

    // Remembers the position being bound so convert() can render its ranking
    @Override
    public int getItemViewType(int position) {
        // Every branch stores the position itself, so rankIndex always ends equal to the position
        // passed in.
        if (position == 0) {
            rankIndex = 0;
        } else if (position == 1) {
            rankIndex = 1;
        } else if (position == 2) {
            rankIndex = 2;
        } else {
            rankIndex = position;
        }
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, final HotSearchBean.DataBean bean) {
        // The rank comes from the holder's adapter position, so it follows list order rather than
        // any field of the bean. Example: position 0 shows a badge with "1", while position 5
        // shows plain "6" with no badge.
        rankIndex = helper.getAdapterPosition();
        TextView tv_hot_ranking = helper.findView(R.id.tv_hot_ranking);
        if (rankIndex == 0 || rankIndex == 1 || rankIndex == 2) {
            tv_hot_ranking.setBackground(getContext().getResources().getDrawable(R.drawable.btn_search_company_four));
            tv_hot_ranking.setTextColor(getContext().getResources().getColor(R.color.text_bg));
            tv_hot_ranking.setText(String.valueOf(rankIndex + 1));
        } else {
            // The background is cleared explicitly, so rows below the top three never show a
            // badge.
            tv_hot_ranking.setBackground(null);
            tv_hot_ranking.setTextColor(getContext().getResources().getColor(R.color.text_today_nocheck));
            tv_hot_ranking.setText(String.valueOf(rankIndex + 1));
        }
        // Types 0 and 1 use the alias and the name fields. Types 3, 4 and 5 all use the keyword
        // field and differ only in the type number sent to the listener.
        if (keywordType == 0) {
            helper.setText(R.id.tv_hot_title, bean.getAliasname());
            helper.findView(R.id.tv_hot_title).setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    clickListener.onKeywordClick(bean.getAliasname(), 0);
                }
            });
        } else if (keywordType == 1) {
            helper.setText(R.id.tv_hot_title, bean.getName());
            helper.findView(R.id.tv_hot_title).setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    clickListener.onKeywordClick(bean.getName(), 1);

                }
            });
        } else if (keywordType == 3) {
            helper.setText(R.id.tv_hot_title, bean.getKeyword());
            helper.findView(R.id.tv_hot_title).setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    clickListener.onKeywordClick(bean.getKeyword(), 3);

                }
            });
        } else if (keywordType == 4) {
            helper.setText(R.id.tv_hot_title, bean.getKeyword());
            helper.findView(R.id.tv_hot_title).setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    clickListener.onKeywordClick(bean.getKeyword(), 4);

                }
            });
        } else if (keywordType == 5) {
            helper.setText(R.id.tv_hot_title, bean.getKeyword());
            helper.findView(R.id.tv_hot_title).setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    clickListener.onKeywordClick(bean.getKeyword(), 5);

                }
            });
        }
    }

    /**
     * Receives the text shown on the tapped row and the keywordType that chose it.
     */
    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, int type);
    }

    public OnKeywordClickListener clickListener;

    public void setClickListener(OnKeywordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeywordType(int keywordType) {
        this.keywordType = keywordType;
        // All rows are redrawn, since the type decides every row's title and click handler.
        notifyDataSetChanged();
    }

    /**
     * Same as setKeywordType, under a shorter name.
     */
    public void setType(int type) {
        setKeywordType(type);
    }

    /**
     * Same as setClickListener.
     */
    public void setOnKeywordClickListener(OnKeywordClickListener clickListener) {
        setClickListener(clickListener);
    }
}
