/*
 * Shows a fixed list of phone contacts, one row each, with the number, the person, the staff type
 * and the phone source after the 来源： prefix.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.WebBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;

public class ContactsPhoneAdapter extends BaseQuickAdapter<WebBean.ContactsList,BaseViewHolder> implements LoadMoreModule {
    public ContactsPhoneAdapter(ArrayList<WebBean.ContactsList> data) {
        super(R.layout.phone_more_item,data);
    }

    @Override
    public void convert(BaseViewHolder helper, WebBean.ContactsList item) {
        helper.setText(R.id.phone,item.getContactPhone());
        helper.setText(R.id.name,item.getContactPerson());
        helper.setText(R.id.post,item.getStaffType());
        helper.setText(R.id.from,"来源："+item.getPhoneSourceName());
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
