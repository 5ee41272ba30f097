/*
 * Renders one pricing indicator per row for the nested package list: a background, the indicator
 * name and a right-hand value text. The background is highlighted when the row's highlight
 * category matches the global ConstantUtil.PAY_STAFF. The value is a count with a unit, a single
 * name, or a region count that opens a bottom sheet listing the regions when tapped. The hosting
 * context must be an Activity for that bottom sheet to open.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 *  收费标准右侧的 单独的一个item
 */
public class PriceRightAdapter extends BaseQuickAdapter<NewPriceBean.DataBean.VipPrincingPackageInfoListBean, BaseViewHolder> implements LoadMoreModule {
    public PriceRightAdapter(List<NewPriceBean.DataBean.VipPrincingPackageInfoListBean> list) {
        super(R.layout.peiceright, list);
    }
    @Override
    public void convert(BaseViewHolder helper, NewPriceBean.DataBean.VipPrincingPackageInfoListBean item) {
        // leftlayout and leftname always receive the same background, so both halves of the row
        // share one style.
        ConstraintLayout leftlayout = (ConstraintLayout) helper.findView(R.id.leftlayout);
        ConstraintLayout leftname = (ConstraintLayout) helper.findView(R.id.leftname);
        // Highlight codes pair with PAY_STAFF values: 1 with entRisk or currency, 2 with toker, 3
        // with morePhone, 4 with relation, 5 with aICard. A match gets priceleft_bg; a mismatch or
        // any other code gets priceleft_more_bg. For example, highlight 2 is highlighted while
        // PAY_STAFF is toker, but not under relation.
        switch (item.getHighLight()){
            case 1:
                if (ConstantUtil.PAY_STAFF.equals("entRisk") || ConstantUtil.PAY_STAFF.equals("currency")) {
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                }else{
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                }

            break;
            case 2:
                if (ConstantUtil.PAY_STAFF.equals("toker")) {
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                }else{
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                }
            break;
            case 3:
                if (ConstantUtil.PAY_STAFF.equals("morePhone")) {
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                }else{
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                }
            break;
            case 4:
                if (ConstantUtil.PAY_STAFF.equals("relation")) {
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                }else{
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                }
            break;
            case 5:
                if (ConstantUtil.PAY_STAFF.equals("aICard")) {
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_bg));
                }else{
                    leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                    leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                }
            break;
            default:
                leftlayout.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
                leftname.setBackground(getContext().getResources().getDrawable(R.drawable.priceleft_more_bg));
            break;
        }
        helper.setText(R.id.left_text,item.getIndicatorName());
        String p = "";
        // Maps the unit code to its label, e.g. 2 to 条/天 and 9 to 张数; a code outside 1 to 9 leaves
        // the unit empty.
        switch (item.getDataUnit()){
            case 1:
                p = "条";
            break;
            case 2:
                p = "条/天";
            break;
            case 3:
                p = "家";
            break;
            case 4:
                p = "次";
            break;
            case 5:
                p = "人次";
            break;
            case 6:
                p = "个";
            break;
            case 7:
                p = "条/年";
            break;
            case 8:
                p = "次/组";
            break;
            case 9:
                p = "张数";
            break;
        }
        TextView right_text = (TextView) helper.findView(R.id.right_text);
        // Only display mode 1 shows a value; any other mode clears the right text.
        if (item.getIndicatorDisplay() == 1){
            // With no initial name the text is the value plus the unit, e.g. value 100 with unit
            // code 1 gives "100/条". The name must not be null, because equals is called on it.
            if(item.getInitialIndicatorName().equals("")){
                helper.setText(R.id.right_text,item.getInitialIndicatorValue()+"/"+p);
            }else{
                String initialIndicatorName = item.getInitialIndicatorName();
                // A name without commas is shown as it is and gets no click handler.
                if (initialIndicatorName.indexOf(",") == -1){
                    right_text.setText(initialIndicatorName);
                }else{
                    // String.split drops trailing empty pieces, so "A,B,C" and "A,B,C," both count
                    // as 3 and show "3个地区".
                    List<String> stringList = Arrays.stream(initialIndicatorName.split(",")).collect(Collectors.toList());
                    right_text.setText(stringList.size()+"个地区");
                    // RxViewUtil wraps the click. Each tap inflates the city dialog fresh and
                    // shows the captured region list.
                    RxViewUtil.RxViewOnclick(right_text, new RxViewUtil.RxViewInterface() {
                        @Override
                        public void onNext() {
                            // getContext is cast to Activity because the code needs its layout
                            // inflater and the dialog needs an Activity owner.
                            View inflate = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.city_dialog, null, false);
                            BottomSheetDialog mBottomSheet=new BottomSheetDialog((Activity) getContext(), R.style.BottomSheetDialog);
                            mBottomSheet.setContentView(inflate);
                            RecyclerView city_recyc = mBottomSheet.findViewById(R.id.city_recyc);
                            city_recyc.setLayoutManager(new GridLayoutManager(getContext(),4));
                            // CityAreaAdapter receives the split list directly and shows it in a
                            // four-column grid, one cell per region.
                            CityAreaAdapter cityAreaAdapter = new CityAreaAdapter(stringList);
                            city_recyc.setAdapter(cityAreaAdapter);
                            mBottomSheet.show();
                        }
                    });

                }

            }
        }else{
            helper.setText(R.id.right_text,"");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between different
        // positions.
        return position;
    }

}
