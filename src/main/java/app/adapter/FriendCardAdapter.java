/*
 * Shows business-card entries from a friend application: avatar, organisation, name, post with
 * department, phone, address and email. " - " stands in for any missing value. A tap on the card
 * layout opens CardDetailActivity with the card id through RxViewUtil. The more button is reported
 * through the child-click listener.
 */
package app.adapter;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FriendCardAdapter extends BaseQuickAdapter<FriendApplyBean.DataBean.RecordsBean.ApplyVcardVOListBean, BaseViewHolder> implements LoadMoreModule {


    public FriendCardAdapter(List<FriendApplyBean.DataBean.RecordsBean.ApplyVcardVOListBean> data) {
        super(R.layout.friendcard_holder_item, data);
        addChildClickViewIds(R.id.more);
    }

    @Override
    public void convert(BaseViewHolder holder, FriendApplyBean.DataBean.RecordsBean.ApplyVcardVOListBean bean) {
        ShapeableImageView imageView = holder.findView(R.id.img);
        Glide.with(getContext()).
                load(bean.getAvatar())
                .into(imageView);

        // The single placeholder used for every missing field.
        String det = " - ";
        holder.setText(R.id.firm, bean.getOrgName()!=null && !bean.getOrgName().equals("")? bean.getOrgName() : det);
        holder.setText(R.id.name, bean.getUserName());
        // Nulls become empty strings so the equals checks below cannot throw; an empty value then
        // takes the placeholder.
        String post = bean.getPost() == null ? "" : bean.getPost();
        String dept = bean.getDept() == null ? "" : bean.getDept();
        String add = bean.getAddress() == null ? "" : bean.getAddress();
        String email = bean.getEmail() == null ? "" : bean.getEmail();
        String phone = bean.getPhone() == null ? "" : bean.getPhone();
        // Post and department share one line: post "A" with no department gives "A |  - ", while
        // an empty post shows only " - " even when a department exists.
        holder.setText(R.id.post, post.equals("")? det : (post  + " | " + (dept.equals("")? det : dept)));
        // Shows getPhone() itself, which here equals the guarded phone, because null and empty
        // both take the placeholder branch.
        holder.setText(R.id.phone,  phone.equals("")? det : bean.getPhone());
        holder.setText(R.id.add,  add.equals("")? det : add);
        holder.setText(R.id.email,  email.equals("")? det : email);
        ConstraintLayout constraintLayout = holder.findView(R.id.layout);
        // The tap handler is registered on every bind; onNext starts CardDetailActivity from the
        // adapter context with the bean's id under the extra key "id".
        RxViewUtil.RxViewOnclick(constraintLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent intent = new Intent(getContext(), CardDetailActivity.class);
                intent.putExtra("id", bean.getId());
                getContext().startActivity(intent);
            }
        });
    }

    //每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each row's holder to that position.
        return position;
    }
}
