/*
 * Binds user cards into selectable rows for the SelectGroupPerActivity screen, showing the check
 * state, the avatar and the contact fields. The check state is read from the activity's
 * selectedCardIds on each bind. Rows must therefore be rebound after that set changes before their
 * icon updates. Missing or empty text fields show " - ".
 */
package app.adapter.v4;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.SelectGroupPerActivity;
import com.tencent.qcloud.tuicore.bean.UserCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SendCardAdapter extends BaseQuickAdapter<UserCardBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public final SelectGroupPerActivity activity;

    public SendCardAdapter(SelectGroupPerActivity activity) {
        super(R.layout.sendcard_holder_item);
        this.activity = activity;
        // Taps on the layout view are reported through the adapter's child click listener.
        addChildClickViewIds(R.id.layout);

    }

    @Override
    public void convert(BaseViewHolder holder, UserCardBean.DataBean dataBean) {
        ImageView unSelected = holder.findView(R.id.click);

        // Membership is checked against the card's id, so a card shows as selected exactly when
        // its id is in the activity's set.
        if (activity.selectedCardIds.contains(dataBean.getId())) {
            unSelected.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_click));
        } else {
            unSelected.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_notclick));
        }
        ShapeableImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).load(dataBean.getAvatar()).into(imageView);
        String orgName = dataBean.getOrgName();
        holder.setText(R.id.firm, orgName == null || dataBean.getOrgName().equals("") ? " - " : dataBean.getOrgName());
        String userName = dataBean.getUserName();
        holder.setText(R.id.name, userName);

        String dept = dataBean.getDept() == null ? "" : dataBean.getDept();
        String post = dataBean.getPost()==null?"":dataBean.getPost();
        String address = dataBean.getAddress()==null?"":dataBean.getAddress();
        String email = dataBean.getEmail()==null?"":dataBean.getEmail();
        // An empty post shows " - " even when a department exists. Otherwise the department
        // follows " | ", so post "Engineer" with no department gives "Engineer |  - ".
        holder.setText(R.id.post, post.equals("") ? " - " : (post + " | " + (dept.equals("") ? " - " : dept)));
        // A null or empty phone shows " - ".
        holder.setText(R.id.phone, dataBean.getPhone() == null || dataBean.getPhone().equals("") ? " - " : dataBean.getPhone());
        holder.setText(com.minminaya.R.id.add, address.equals("") ? " - " : address);
        holder.setText(R.id.email, email.equals("") ? " - " : email);
    }

    /**
     * Each position has its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
