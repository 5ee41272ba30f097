/*
 * Shows industry classes as rows with two separate pieces of state. selectedCode picks the one row
 * drawn in highlight colors. Each item's own selected flag drives its checkbox icon. A tap on the
 * checkbox applies the rules for the "全" entries, flips the tapped item's flag, tells the
 * listener, and redraws every row. markSelected sets flags from a given list and getSelectedCodes
 * reads them back. A tap on the row itself (agree_item) goes to the host's child-click listener.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class IndustryCheckAdapter extends BaseQuickAdapter<GetInduClassBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * This is the code of the row drawn with the highlight text and background colors. It is
     * compared with equals, so it must not be null.
     */
    public String selectedCode="";
    /**
     * Must be set before any checkbox is tapped, because the click handler calls it without a null
     * check.
     */
    public IndustrySelectListener listener;
    public IndustryCheckAdapter(List<GetInduClassBean.DataBean> newData) {
        super(R.layout.item_check_area, newData);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GetInduClassBean.DataBean item) {
        TextView agree_but = (TextView) helper.findView(R.id.agree_but);
        ImageView member_select = (ImageView) helper.findView(R.id.member_select);
        ConstraintLayout agree_item = (ConstraintLayout) helper.findView(R.id.agree_item);
        // Only a row whose code equals selectedCode gets the city_30 text and conversation_page_bg
        // background. All other rows get the plain colors.
        if (selectedCode.equals(item.getCode())){
            agree_but.setTextColor(getContext().getResources().getColor(R.color.city_30));
            agree_item.setBackgroundColor(getContext().getResources().getColor(R.color.conversation_page_bg));
        }else{
            agree_but.setTextColor(getContext().getResources().getColor(R.color.home_color_not));
            agree_item.setBackgroundColor(getContext().getResources().getColor(R.color.indub_color));
        }
        if (item.isSelected()) {
            member_select.setImageResource(R.drawable.check_box_selected);
        } else {
            member_select.setImageResource(R.drawable.check_box_unselected);
        }
        // A fresh listener is set on each bind and captures that bind's item, so a tap always acts
        // on the row's current entry.
        member_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击以“全”开头的项（“全囯”除外）时取消其他项；点击普通项时取消首项“全囯”
                if(item.getName().startsWith("全")){
                    for(int i=0;i<getData().size();i++){
                        // The "全囯" test depends only on the tapped item, so tapping "全囯" clears
                        // nothing. Rows whose code equals the tapped code also keep their flag,
                        // which leaves the toggle below to decide it.
                        if (!(getData().get(i).getCode().equals(item.getCode()))&&!(item.getName().startsWith("全囯"))) {
                            getData().get(i).setSelected(false);
                        }
                    }
                } else {
                    // Only position 0 is checked for "全囯". An entry with that name at any other
                    // position is not cleared.
                    if(getData().size()>0&&getData().get(0).getName().equals("全囯")){
                        getData().get(0).setSelected(false);
                    }
                }
                // The toggle runs after the clearing. Tapping an unchecked "全…" item (not "全囯")
                // therefore leaves it as the only checked row.
                item.setSelected(!item.isSelected());
                listener.onSelect(item);
                // A single tap can change many rows, so the whole list is redrawn.
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.agree_but,item.getName());
    }

    /**
     * Returns the codes of the checked rows in list order, or an empty list when none is checked.
     */
    public List<String> getSelectedCodes(){
        List<String> codes = new ArrayList<>();
        for(int i=0;i<getData().size();i++){
            if(getData().get(i).isSelected()){
                codes.add(getData().get(i).getCode());
            }
        }
        return codes;
    }

    public void setSelectedCode(String selectedCode){
        this.selectedCode = selectedCode;
    }

    public void setListener(IndustrySelectListener listener){
        this.listener = listener;
    }

    /**
     * Only sets flags and never clears them, so rows already checked stay checked. For each given
     * code, only the first matching row is marked, because of the break. Nothing is redrawn here,
     * so the caller must refresh the list.
     */
    public void markSelected(List<GetInduClassBean.DataBean> selectedInduCode){
        for(int i=0;i<selectedInduCode.size();i++){
            for(int j=0;j<getData().size();j++){
                if(getData().get(j).getCode().equals(selectedInduCode.get(i).getCode())){
                    getData().get(j).setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Starts with no data but registers the same child-click view as the other constructor.
     */
    public IndustryCheckAdapter() {
        super(R.layout.item_check_area);
        addChildClickViewIds(R.id.agree_item);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface IndustrySelectListener{
        void onSelect(GetInduClassBean.DataBean item);
    }
}
