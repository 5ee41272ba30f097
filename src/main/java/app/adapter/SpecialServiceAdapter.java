/*
 * Binds special-service entries into rows with a title line and a detail text. The detail comes
 * from one of three sources in priority order: a list of sub-items, an extra text, or a bare
 * number with its unit. The row and its follow button are registered as child clicks.
 */
package app.adapter;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SpecialServiceAdapter extends BaseQuickAdapter<FunctionDetailsBean.DataBean.SpecialServiceListBean, BaseViewHolder> implements LoadMoreModule {
    public int noSelection = 9999;
    public int ifClick = 0;
    public Handler mHandler=new Handler();
    public SpecialServiceAdapter() {
        super(R.layout.special_bottom_item);
        addChildClickViewIds(R.id.firm_follow,R.id.layout);
    }
    @Override
    public void convert(BaseViewHolder helper, FunctionDetailsBean.DataBean.SpecialServiceListBean item) {
        if (item.getSubTitle()!=null){
            // A non-empty subtitle is appended in full-width parentheses, e.g. title "A" with
            // subtitle "B" gives "A（B）"; an empty or null subtitle shows the title alone.
            helper.setText(R.id.name,item.getTitle()+(item.getSubTitle().equals("")?"":("（"+item.getSubTitle()+"）")));
        }else{
            helper.setText(R.id.name,item.getTitle());
        }

        if (item.getItems()!=null &&item.getItems().size()>0){
            List<FunctionDetailsBean.DataBean.SpecialServiceListBean.Items> items = item.getItems();
            StringBuilder number = new StringBuilder();
            // Only sub-items with a non-null title add a line of the form "subTitle: numberUnit".
            // Lines are joined with newlines, and the last item adds none; e.g. items (年限, 1, 年)
            // and (次数, 5, 次) give "年限: 1年" and then "次数: 5次".
            for (int i = 0; i < items.size(); i++) {
                FunctionDetailsBean.DataBean.SpecialServiceListBean.Items items1 = items.get(i);
                if (items1.getTitle() !=null){
                    if (i == items.size()-1){
                        number.append(items1.getSubTitle());
                        number.append(": ");
                        number.append(items1.getNumber());
                        number.append(items1.getNumberUnit());
                        number.append("");
                    }else{
                        number.append(items1.getSubTitle());
                        number.append(": ");
                        number.append(items1.getNumber());
                        number.append(items1.getNumberUnit());
                        number.append("\n");
                    }
                }
            }
            helper.setText(R.id.title,number.toString());
        }else if (item.getExtra()!=null ){
            if (item.getNumber()!=null){
                helper.setText(R.id.title,item.getNumber()+item.getNumberUnit()+item.getExtra());
            }else{
                helper.setText(R.id.title,item.getExtra());
            }
        }else{
            helper.setText(R.id.title,"");
        }
        // Handles entries with neither sub-items nor extra: a non-null number replaces the empty
        // text with number plus unit, e.g. 3 and 次 give "3次". An empty but non-null item list
        // skips this and stays blank.
        if (item.getItems()==null &&item.getExtra()==null ){
            if (item.getNumber()!=null){
                helper.setText(R.id.title,item.getNumber()+item.getNumberUnit());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
