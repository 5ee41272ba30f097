/*
 * Builds the tag views for a condition group shown in listingStatusLayout: each entry becomes a
 * TextView that shows its name inside a TagFlowLayout.
 */
package app.forward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.zhy.view.flowlayout.FlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class IndustryTagAdapter extends TagAdapter<GetInduClassBean.DataBean> {
    private final ConditionCallback conditionCallback;
    IndustryTagAdapter(ConditionCallback conditionCallback, List<GetInduClassBean.DataBean> datas) {
        super(datas);
        this.conditionCallback = conditionCallback;
    }

    @Override
    public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean bean) {
        // Inflated against listingStatusLayout for its layout params but not attached. The flow
        // layout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(conditionCallback.fragment.getActivity()).inflate(R.layout.more_firm_item,
                conditionCallback.listingStatusLayout, false);

        // Only the name is shown. Any click handling must map position back to its own list, in
        // the same order as datas. The cast above requires more_firm_item's root to be a TextView.
        tv.setText(bean.getName());
        return tv;
    }
}
