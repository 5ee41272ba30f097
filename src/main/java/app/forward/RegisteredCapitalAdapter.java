/*
 * Renders each registered-capital condition as a tag showing the condition's name, inflated from
 * the shared item layout against the callback's registered-capital layout.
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

public class RegisteredCapitalAdapter extends TagAdapter<GetInduClassBean.DataBean> {
    private final ConditionCallback callback;

    public RegisteredCapitalAdapter(ConditionCallback callback, List datas) {
        super(datas);
        this.callback = callback;
    }
    @Override
    public View getView(FlowLayout parent, int position, GetInduClassBean.DataBean conditions) {
        // The inflated root is cast to TextView, so the item layout's root must be one;
        // attachToRoot is false, so the view comes back unattached for the caller to add.
        TextView tv = (TextView) LayoutInflater.from(callback.fragment.getActivity()).inflate(R.layout.more_firm_item,
                callback.registeredCapitalLayout, false);
        tv.setText(conditions.getName());
        return tv;
    }
}
