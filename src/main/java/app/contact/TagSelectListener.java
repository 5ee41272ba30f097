/*
 * Reacts to a tap on a source tag. It collapses the card, toggles the chosen source, and requests
 * the company's contact phones for that source. Tapping the tag that is already chosen clears the
 * source to empty and resets the title to 来源. Tapping another tag stores its name in labels[0] and
 * its code in phoneNumbers[0]. A new ContactPhoneCallback bound to this listener handles the
 * response, and the tag adapter's selection is updated last.
 */
package app.contact;

import android.view.View;

import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

public class TagSelectListener implements TagFlowLayout.OnTagClickListener {
    public final SouDataCallback souDataCallback;
    public final TagAdapter tagSelectCallback;

    public TagSelectListener(SouDataCallback souDataCallback, TagAdapter tagSelectCallback) {
        this.souDataCallback = souDataCallback;
        this.tagSelectCallback = tagSelectCallback;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        souDataCallback.msgAgreeCallback.cardView.setVisibility(View.GONE);
        if (souDataCallback.msgAgreeCallback.cardView.getVisibility() == View.VISIBLE) {
            souDataCallback.msgAgreeCallback.imageView.setImageDrawable(souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_up));
        } else {
            souDataCallback.msgAgreeCallback.imageView.setImageDrawable(souDataCallback.msgAgreeCallback.activity.getDrawable(R.drawable.vipphone_down));
        }
        // 获取选中标签的名称和代码
        if (souDataCallback.msgAgreeCallback.labels[0].equals(ContactPhoneDialogs.contactList.get(position).getName())) {
            souDataCallback.msgAgreeCallback.labels[0] = "";
            souDataCallback.msgAgreeCallback.phoneNumbers[0] = "";
            souDataCallback.msgAgreeCallback.titleView.setText("来源");
        } else {
            souDataCallback.msgAgreeCallback.titleView.setText(ContactPhoneDialogs.contactList.get(position).getName());
            souDataCallback.msgAgreeCallback.labels[0] = ContactPhoneDialogs.contactList.get(position).getName();
            // The code comes from the first contactList entry with the tapped name, so when names
            // repeat, an earlier entry's code wins over the tapped one.
            souDataCallback.msgAgreeCallback.phoneNumbers[0] = ContactPhoneDialogs.contactList.stream()
                    .filter(item -> item.getName().equals(ContactPhoneDialogs.contactList.get(position).getName()))
                    .map(SouDataBean.DataBean::getCode)
                    .findFirst()
                    .orElse(null);
        }
        // The request is sent in both cases; after a deselect it carries the empty code, along
        // with companyId and expandedFlags[0].
        HttpGetMessage.getInstance().companyContactPhone(
                souDataCallback.msgAgreeCallback.companyId,
                souDataCallback.msgAgreeCallback.phoneNumbers[0],
                souDataCallback.msgAgreeCallback.expandedFlags[0],
                new ContactPhoneCallback(this));
        // Marking the tag happens after the request is sent, passing the tapped name along with
        // its position.
        tagSelectCallback.setSelected(position, ContactPhoneDialogs.contactList.get(position).getName());
    }
}
