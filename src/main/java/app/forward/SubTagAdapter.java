/*
 * Builds the tag views for the condition group shown in registerTimeLayout, turning each entry
 * into a TextView that shows its name for a TagFlowLayout.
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

public class SubTagAdapter extends TagAdapter<GetInduClassBean.DataBean> {
    private final ConditionCallback conditionCallback;
    SubTagAdapter(ConditionCallback conditionCallback, List<GetInduClassBean.DataBean> datas) {
        super(datas);
        this.conditionCallback = conditionCallback;
    }

    @Override
    public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean bean) {
        // Inflated against registerTimeLayout for its layout params but not attached. The flow layout
        // adds the view.
        TextView tv = (TextView) LayoutInflater.from(conditionCallback.fragment.getActivity()).inflate(R.layout.more_firm_item,
                conditionCallback.registerTimeLayout, false);

        // Just the name is displayed. The code is recovered by position from the listener's list.
        // The cast above requires more_firm_item's root to be a TextView.
        tv.setText(bean.getName());
        return tv;
    }
}
