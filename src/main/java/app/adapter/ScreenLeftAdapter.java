/*
 * Binds the left column of a filter screen, one row per category, with a title that counts how
 * many of the category's options are chosen. The isBlue flag picks the title color, and isIsclick
 * picks the row background, marking the category that is open. The count leaves out the child
 * whose id is "-1", the entry for all options.
 */
package app.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ScreenBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;
import java.util.stream.Collectors;

public class ScreenLeftAdapter extends BaseQuickAdapter<ScreenBean.DataBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule{


    public ScreenLeftAdapter(List<ScreenBean.DataBean.ChildrenBean> data) {
        super(R.layout.left_recyc_item,data);
        addChildClickViewIds(R.id.left_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, ScreenBean.DataBean.ChildrenBean item) {

        ConstraintLayout left_layout = helper.findView(R.id.left_layout);

        TextView firm_tit = helper.findView(R.id.firm_tit);
        // Reset on each bind so the title style does not carry over from an earlier item.
        firm_tit.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);


        if(item.isBlue){
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.top_txt));
        }else {
            firm_tit.setTextColor(getContext().getResources().getColor(R.color.not_top));
        }



        if(item.isIsclick()){
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else {
            left_layout.setBackgroundColor(getContext().getResources().getColor(R.color.left_bg));
        }

        String name = item.getName();
        // One less than the number of children, leaving out the "-1" entry; an empty child list
        // gives -1.
        int size = item.getChildren().size() - 1;

        // selected children, not counting the "-1" (all) entry
        List<?> list1 = item.getChildren().stream().filter(e -> !TextUtils.equals("-1", e.getId()) &&
                e.isIsclick()).collect(Collectors.toList());

        int select = list1.size();
        Log.d("====","===seletSize=="+select);
        Log.d("====","===size=="+size);
        // With five children including "-1" and two of the others chosen, the title reads
        // name(已选2个); with none chosen it reads name(全部4个). With no children only the name shows.
        if(size >= 0){
            if(select > 0){
                helper.setText(R.id.firm_tit,name + "(已选" + select + "个)");
            }else {
                helper.setText(R.id.firm_tit,name + "(全部" + size + "个)");
            }
        }else {
            helper.setText(R.id.firm_tit,name);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
