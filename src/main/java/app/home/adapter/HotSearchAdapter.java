/*
 * Lists hot search terms and opens the full search screen when a term is tapped. The public
 * searchType, changed through setSearchType, decides which bean field is shown and which type
 * extra is sent. Both come from the same check, so the label and the query always use the same
 * field.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.search.AllSearchActivity;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public int searchType;

    public HotSearchAdapter(List<HotSearchBean.DataBean> data) {
        super(R.layout.item_hot_search, data);
        addChildClickViewIds(R.id.item_rel);
    }

    @Override
    public void convert(BaseViewHolder helper, final HotSearchBean.DataBean bean) {
        // Only types 0 and 1 set the text. Any other value leaves the text as the layout or an
        // earlier bind had it, and the tap handler below then does nothing.
        if (searchType == 0) {
            helper.setText(R.id.tv_hot_search, bean.getAliasname());
        } else if (searchType == 1) {
            helper.setText(R.id.tv_hot_search, bean.getName());
        }
        helper.findView(R.id.tv_hot_search).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                if (searchType == 0) {
                    Intent intent = new Intent(getContext(), AllSearchActivity.class);
                    intent.putExtra("aliasname", bean.getAliasname());
                    intent.putExtra("type", 0);
                    getContext().startActivity(intent);
                } else if (searchType == 1) {
                    Intent intent = new Intent(getContext(), AllSearchActivity.class);
                    // The name is sent under the same aliasname key that type 0 uses. The type
                    // extra tells the search screen which field the text came from.
                    intent.putExtra("aliasname", bean.getName());
                    intent.putExtra("type", 1);
                    getContext().startActivity(intent);
                }

            }

        });

    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
        // Every row is redrawn, since the type changes both what each row shows and what its tap
        // sends.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
