/*
 * Lists dictionary entries as phone rows, with each entry's key as the label and its value as the
 * number. Taps on the row's layout view go to the child click listener.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.GetPhoneBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PhoneAdapter extends BaseQuickAdapter<GetPhoneBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public PhoneAdapter(List<GetPhoneBean.DataBean> data) {
        super(R.layout.phone_adapter,data);

        this.addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, GetPhoneBean.DataBean item) {
        helper.setText(R.id.kfone,item.getDictKey());
        helper.setText(R.id.phonenum1,item.getDictValue());
    }

    /**
     * Each position is its own view type.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
