/*
 * Shows a list of filter entries as selectable text chips, where the first entry acts as a default
 * that excludes every other choice. Each tap flips the selected flag stored on the data beans and
 * redraws the list, so the beans themselves hold the selection state. getSelectedCodes reads that
 * state back. selectDefault and selectByCodes set it from outside, for example to restore an
 * earlier choice.
 */
package app.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchAdapter extends BaseQuickAdapter<GetInduClassBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public AdvancedSearchAdapter(List<GetInduClassBean.DataBean> data) {
        super(R.layout.item_advanced_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final GetInduClassBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView textView = helper.findView(R.id.tv_name);
        // Copies the bean's flag onto the view, so a rebound row shows the current selection.
        textView.setSelected(item.isSelected());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Log.d("position-", getItemPosition(item) + "--");
                // Tapping the first entry clears every flag, and the toggle below then turns it
                // back on, so it always ends as the only selection. Tapping any other entry clears
                // only the first. Example: with entry 0 selected, tapping entry 2 leaves only 2
                // selected. Tapping entry 0 after that clears 2 and leaves only 0.
                if (getItemPosition(item) == 0) {
                    for (int i = 0; i < getData().size(); i++) {
                        getData().get(i).setSelected(false);
                    }
                } else {
                    getData().get(0).setSelected(false);
                }
                item.setSelected(!item.isSelected());
                // The whole list is redrawn because one tap can change flags on rows other than
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    //获取已选中的筛选的code值
    public ArrayList<String> getSelectedCodes() {
        ArrayList<String> selectedCodes = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            boolean selected = getData().get(i).isSelected();
            // Selected entries whose code is null or empty are skipped, so the result can be empty
            // even when a row is selected.
            if (selected && getData().get(i).getCode() != null && !getData().get(i).getCode().equals("")) {
                selectedCodes.add(getData().get(i).getCode());
            }
        }

        return selectedCodes;
    }

    //默认选中第一项
    public void selectDefault() {
        // With empty data the loop does nothing and only the redraw below runs.
        for (int i = 0; i < getData().size(); i++) {
            if (i == 0) {
                getData().get(i).setSelected(true);
            } else {
                getData().get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    //按code选中对应项
    public void selectByCodes(ArrayList<String> codes) {
        // Matches are added to the current selection without clearing others, and duplicate codes
        // are harmless. Any match deselects the first entry, and getData() is never empty when a match
        // occurs.
        if (codes == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < codes.size(); j++) {
                if (getData().get(i).getCode() != null && getData().get(i).getCode().equals(codes.get(j))) {
                    getData().get(i).setSelected(true);
                    getData().get(0).setSelected(false);
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder at the same
        // position.
        return position;
    }
}
