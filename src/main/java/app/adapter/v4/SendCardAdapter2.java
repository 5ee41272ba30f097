/*
 * Lists business cards that can be picked, one row per UserCardBean: avatar, organization, name,
 * post with department, phone, address and email. Any blank field shows " - ". The selection icon
 * depends on whether the activity's strings collection holds the card's id.
 */
package app.adapter.v4;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.group.SelectOrgUserActivity;
import com.tencent.qcloud.tuicore.bean.UserCardBean;

public class SendCardAdapter2 extends BaseQuickAdapter<UserCardBean.DataBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public final SelectOrgUserActivity activity;

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same row.
        return position;
    }

    /**
     * The activity is passed in; its strings is read on every bind.
     */
    public SendCardAdapter2(SelectOrgUserActivity selectOrgUserActivity) {
        super(R.layout.sendcard_holder_item);
        activity = selectOrgUserActivity;
        // A click on the row layout reaches listeners through the base adapter's child-click
        // callback.
        addChildClickViewIds(R.id.layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserCardBean.DataBean dBean) {
        ImageView logout = holder.findView(R.id.click);
        // Card ids in strings show the logout_click icon; all others show logout_notclick.
        if (activity.strings.contains(dBean.getId())){
            logout.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_click));
        }else {
            logout.setImageDrawable(getContext().getResources().getDrawable(R.drawable.logout_notclick));
        }
        ShapeableImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext())
                .load(dBean.getAvatar())
                .into(imageView);
        //企业、部门、职位、电话、地址、邮箱

        holder.setText(R.id.firm, dBean.getOrgName() == null || dBean.getOrgName().equals("") ? " - " : dBean.getOrgName());
        holder.setText(R.id.name, dBean.getUserName());

        // Null fields become empty strings here so that the equals checks below can't be called on
        // null.
        String post = dBean.getPost() == null ? "" : dBean.getPost();
        String dept = dBean.getDept() == null ? "" : dBean.getDept();
        String address = dBean.getAddress() == null ? "" : dBean.getAddress();
        String email = dBean.getEmail() == null ? "" : dBean.getEmail();

        // The department only appears when a post is set. Post Manager with no department gives
        // "Manager |  - ", and no post gives " - " whatever the department is.
        holder.setText(R.id.post, post.equals("") ? " - " : post + " | " + (dept.equals("") ? " - " : dept));
        holder.setText(R.id.phone, dBean.getPhone() == null || dBean.getPhone().equals("") ? " - " : dBean.getPhone());
        holder.setText(com.minminaya.R.id.add, address.equals("") ? " - " : address);
        holder.setText(R.id.email, !email.equals("") ? email : " - ");
    }
}
