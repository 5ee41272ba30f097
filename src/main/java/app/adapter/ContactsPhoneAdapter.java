package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.WebBean;

import d.d.a.a.a.b_2;
import d.d.a.a.a.j.d_2;

import java.util.ArrayList;

/**
 * Lists contact phone numbers with the person, staff type and source.
 */
public class ContactsPhoneAdapter extends b_2<WebBean.ContactsList,BaseViewHolder> implements d_2 {
    public ContactsPhoneAdapter(ArrayList<WebBean.ContactsList> data) {
        super(R.layout.phone_more_item,data);
    }

    @Override
    public void l(BaseViewHolder helper, WebBean.ContactsList item) {
        helper.setText(R.id.phone,item.getContactPhone());
        helper.setText(R.id.name,item.getContactPerson());
        helper.setText(R.id.post,item.getStaffType());
        // String concatenation turns a null source name into the text 来源：null.
        helper.setText(R.id.from,"来源："+item.getPhoneSourceName());
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
