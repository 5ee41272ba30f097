/*
 * Shows hot-search companies from strings of the form "name,logo", split on commas. The first part
 * becomes the title and the second is loaded as the logo through GlideUtils. setHighlight shows
 * the extra text view on every row when set to 1.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.util.GlideUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * 1 shows the text view on each row and any other value hides it. setHighlight doesn't refresh
     * the list, so rows change only when next bound.
     */
    public int highlight;

    public HotSearchAdapter(List<String> data) {
        super(R.layout.item_search_hot_company, data);
        addChildClickViewIds(R.id.tv_chart);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView title = (TextView) helper.findView(R.id.tv_companyName);
        ImageView img_logo = (ImageView) helper.findView(R.id.img_logo);

        String s = item;
        // "Acme,logo.png" gives split[0] "Acme" and split[1] "logo.png"; any parts after a second
        // comma are ignored.
        String[] split = s.split(",");

        title.setText(split[0]);

        if (highlight == 1) {
            helper.getView(butterknife.R.id.text).setVisibility(View.VISIBLE);
        } else {
            helper.getView(butterknife.R.id.text).setVisibility(View.GONE);
        }

        GlideUtils.getInstance().loadImage(getContext(),split[1],img_logo);
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setHighlight(int i) {
        this.highlight=i;

    }


}
