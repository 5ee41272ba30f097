/*
 * Binds company contact phone entries into rows: a checked or unchecked marker, the formatted
 * number and name, the staff type and a source label. The type given at construction decides how
 * numbers are formatted. Source names come from the shared contact list held statically by
 * ContactPhoneDialogs.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.contact.ContactPhoneDialogs;
import app.util.PhoneFormatter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ContactPhoneAdapter extends BaseQuickAdapter<PhoneBean.DataBean.CompanyContactPhoneListBean, BaseViewHolder> implements LoadMoreModule {
    public final String type;
    public ContactPhoneAdapter(String type,List<PhoneBean.DataBean.CompanyContactPhoneListBean> list) {
        super(R.layout.phone_click_item, list);
        this.type = type;
        addChildClickViewIds(R.id.layout);
    }
    @Override
    public void convert(BaseViewHolder helper, PhoneBean.DataBean.CompanyContactPhoneListBean item) {
        if (item.isClick()){
            helper.setImageDrawable(R.id.click,getContext().getResources().getDrawable(R.drawable.phone_click));
        }else{
            helper.setImageDrawable(R.id.click,getContext().getResources().getDrawable(R.drawable.phone_notclick));
        }
        String phoneString = item.getContactPhone();
        // Only the exact type "phone" passes true to the formatter; any other type passes false.
        String formatPhoneString = PhoneFormatter.formatPhone(phoneString, type.equals("phone"));
        helper.setText(R.id.phone, formatPhoneString);
        helper.setText(R.id.name,PhoneFormatter.formatName(item.getContactPerson()));
        helper.setText(R.id.post,item.getStaffType());
        // Searches the list for the source whose code equals the numeric phoneSource as text. If
        // several match, the last one wins; if none match, the source text is not set during this
        // bind.
        for (int i = 0; i < ContactPhoneDialogs.contactList.size(); i++) {
            if (ContactPhoneDialogs.contactList.get(i).getCode().equals(""+item.getPhoneSource())){
                String from = "来源："+ContactPhoneDialogs.contactList.get(i).getName();
                helper.setText(R.id.from,from);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
