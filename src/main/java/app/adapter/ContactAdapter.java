/*
 * Binds company contact phone entries into phone_vip_item rows, with the WeChat and call buttons
 * reported as child clicks. The contactType string fixed at construction decides, for every row,
 * whether the WeChat button shows and how PhoneFormatter formats the number.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.PhoneBean;

import app.util.PhoneFormatter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<PhoneBean.DataBean.CompanyContactPhoneListBean, BaseViewHolder> implements LoadMoreModule {
    public final String contactType;

    public ContactAdapter(String contacType, List<PhoneBean.DataBean.CompanyContactPhoneListBean> list) {
        super(R.layout.phone_vip_item, list);
        contactType = contacType;
        addChildClickViewIds(R.id.wx,R.id.call);
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, PhoneBean.DataBean.CompanyContactPhoneListBean dataBean) {

        ImageView wx=  baseViewHolder.findView(R.id.wx);
        ImageView call= baseViewHolder.findView(R.id.call);
        // "tele" hides the WeChat button and any other type shows it, which also resets a holder
        // that an earlier bind hid.
        if(contactType.equals("tele")){
            wx.setVisibility(View.GONE);
        }else {
            wx.setVisibility(View.VISIBLE);
        }
        // The second formatPhone argument is true only when contactType is "phone".
        baseViewHolder.setText(R.id.phone, PhoneFormatter.formatPhone(dataBean.getContactPhone(),contactType.equals("phone")));
        baseViewHolder.setText(R.id.name, PhoneFormatter.formatName(dataBean.getContactPerson()));
        baseViewHolder.setText(R.id.post, dataBean.getStaffType());
        // The label is the source prefix joined with the string form of whatever
        // getPhoneSourceList returns.
        baseViewHolder.setText(R.id.from,"来源："+dataBean.getPhoneSourceList());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
