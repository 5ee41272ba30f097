/*
 * Shows a list of business cards passed in at construction: avatar, organisation, name, post with
 * department, phone, address and email, with " - " in place of each missing text field. Tapping
 * the card body opens CardDetailActivity for that card's id. The more button is reported through
 * the child-click listener.
 */
package app.adapter;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.card.CardDetailActivity;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class InviterCardAdapter extends BaseQuickAdapter<GroupMsgBean.DataBean.RecordsBean.InviterVcardListBean, BaseViewHolder> implements LoadMoreModule {

    public InviterCardAdapter(List<GroupMsgBean.DataBean.RecordsBean.InviterVcardListBean> data) {
        super(R.layout.friendcard_holder_item,data);
        addChildClickViewIds(R.id.more);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupMsgBean.DataBean.RecordsBean.InviterVcardListBean item) {
        ShapeableImageView headImg = helper.findView(R.id.img);
        Glide.with(getContext())
                .load(item.getAvatar())
                .into(headImg);
        //公司
        String firmString = item.getOrgName();
        // A null or empty organisation name is shown as " - ".
        if (firmString == null || item.getOrgName().equals("")) {
            firmString = " - ";
        }
        helper.setText(R.id.firm, firmString);
        //姓名
        helper.setText(R.id.name, item.getUserName());

        // Nulls become empty strings first so the equals checks below cannot throw.
        String postString = item.getPost() == null ? "" : item.getPost();
        String deptString = item.getDept() == null ? "" : item.getDept();
        String addString = item.getAddress() == null ? "" : item.getAddress();
        String emailstring = item.getEmail() == null ? "" : item.getEmail();


        if (deptString.equals(""))
            deptString = " - ";
        // The department appears only when a post exists. Example: post "Engineer" with no
        // department gives "Engineer |  - ". With no post the result is " - " whatever the
        // department.
        postString = postString.equals("") ? " - " : postString + " | " + deptString;
        //职位和部门
        helper.setText(R.id.post, postString);

        //手机号码
        helper.setText(R.id.phone, item.getPhone() == null || item.getPhone().equals("") ? " - " : item.getPhone());

        if (addString.equals(""))
            addString = " - ";
        //地址
        helper.setText(com.minminaya.R.id.add, addString);

        if (emailstring.equals(""))
            emailstring = " - ";
        //邮箱
        helper.setText(R.id.email, emailstring);
        // The tap starts CardDetailActivity from the adapter's context with this card's id under
        // the "id" key. The anonymous class captures this bind's item, so the click opens the card
        // shown at the time of binding.
        RxViewUtil.RxViewOnclick((ConstraintLayout) helper.findView(R.id.layout), new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                Intent i = new Intent(getContext(), CardDetailActivity.class);
                i.putExtra("id", item.getId());
                getContext().startActivity(i);

            }
        });
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
