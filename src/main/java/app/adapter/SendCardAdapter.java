/*
 * Renders user card rows for GroupFirmActivity, marking a card as chosen when its id is in the
 * activity's selectedCardIds. The adapter only reads that collection while binding, so the
 * activity has to refresh the rows after changing it for the icons to follow. An empty or null
 * organisation, post, address or email shows " - ".
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.GroupFirmActivity;
import com.tencent.qcloud.tuicore.bean.UserCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SendCardAdapter extends BaseQuickAdapter<UserCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept so that each bind can check selectedCardIds.
     */
    public final GroupFirmActivity activity;

    public SendCardAdapter(GroupFirmActivity activity) {
        super(R.layout.sendcard_holder_item);
        this.activity = activity;
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, UserCardBean.DataBean item) {
        ImageView click = helper.findView(R.id.click);
        if (activity.selectedCardIds.contains(item.getId())) {
            click.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_click));
        } else {
            click.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_notclick));
        }
        ShapeableImageView img = helper.findView(R.id.img);
        Glide.with(getContext()).load(item.getAvatar()).into(img);
        helper.setText(R.id.firm, item.getOrgName() == null || item.getOrgName().equals("") ? " - " : item.getOrgName());
        // The user name is set as given, with no " - " fallback.
        helper.setText(R.id.name, item.getUserName());
        String p1 = item.getPost() == null ? "" : item.getPost();
        String dept = item.getDept() == null ? "" : item.getDept();
        String address = item.getAddress() == null ? "" : item.getAddress();
        String email = item.getEmail() == null ? "" : item.getEmail();
        // The department appears only after a non-empty post: post "" with dept "Sales" gives " -
        // ", and post "Lead" with no dept gives "Lead |  - ".
        helper.setText(R.id.post, p1.equals("")
                ? " - " : p1 + " | " + (dept.equals("") ? " - " : dept));
        // An empty or null phone shows " - ".
        helper.setText(R.id.phone, item.getPhone() == null || item.getPhone().equals("") ? " - " : item.getPhone());
        helper.setText(R.id.add, address.equals("") ? " - " : address);
        helper.setText(R.id.email, email.equals("") ? " - " : email);
    }

    /**
     * Returning the position gives every row a distinct view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
