/*
 * Renders business-card rows for AddFridenActivity, with a check icon that shows whether the
 * card's id is in the activity's selectedIds. The adapter only reads that collection while
 * binding, so after the activity changes the selection it has to refresh the rows for the icons to
 * follow. An empty or null organisation, address or email shows " - ".
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.AddFridenActivity;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class BussinessCardAdapter extends BaseQuickAdapter<BussinessCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept so that each bind can read the activity's selectedIds.
     */
    public final AddFridenActivity activity;

    public BussinessCardAdapter(AddFridenActivity activity) {
        super(R.layout.sendcard_holder_item);
        this.activity = activity;
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder helper, BussinessCardBean.DataBean item) {
        ImageView click = helper.findView(R.id.click);
        if (activity.selectedIds.contains(item.getId())) {
            click.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_click));
        } else {
            click.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_notclick));
        }
        ShapeableImageView img = helper.findView(R.id.img);
        Glide.with(getContext()).load(item.getAvatar()).into(img);
        helper.setText(R.id.firm, item.getOrgName() == null || item.getOrgName().equals("") ? " - " : item.getOrgName());
        // The user name is set as given, with no " - " fallback like the other fields.
        helper.setText(R.id.name, item.getUserName());
        String p1 = item.getPost() == null ? "" : item.getPost();
        String dept = item.getDept() == null ? "" : item.getDept();
        String address = item.getAddress() == null ? "" : item.getAddress();
        String email = item.getEmail() == null ? "" : item.getEmail();
        // The department appears only after a non-empty post: post "Engineer" with an empty dept
        // gives "Engineer |  - ", while an empty post gives " - " whatever the dept.
        helper.setText(R.id.post, p1.equals("")
                ? " - " : p1 + " | " + (dept.equals("") ? " - " : dept));
        // A null or empty phone shows " - ".
        helper.setText(R.id.phone, item.getPhone() == null || item.getPhone().equals("") ? " - " : item.getPhone());
        helper.setText(R.id.add, address.equals("") ? " - " : address);
        helper.setText(R.id.email, email.equals("") ? " - " : email);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
