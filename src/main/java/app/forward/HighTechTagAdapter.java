/*
 * Builds the tag views for the "高新企业" condition group: each entry becomes a TextView with its
 * name, placed in a TagFlowLayout whose taps HighTechTagClickListener handles.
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

public class HighTechTagAdapter extends TagAdapter<GetInduClassBean.DataBean> {
    private final IndustryTagCallback callback;
    HighTechTagAdapter(IndustryTagCallback callback, List<GetInduClassBean.DataBean> datas) {
        super(datas);
        this.callback = callback;
    }

    @Override
    public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean bean) {
        // Inflated against extraLayout2 for its layout params but not attached. The flow
        // layout adds the view.
        TextView tv = (TextView) LayoutInflater.from(callback.conditionCallback.fragment.getActivity()).inflate(R.layout.more_firm_item,
                callback.conditionCallback.extraLayout2, false);

        // Only the name is displayed. The code is read again from the response by position on
        // click. The cast above requires more_firm_item's root to be a TextView.
        tv.setText(bean.getName());
        return tv;
    }
}
