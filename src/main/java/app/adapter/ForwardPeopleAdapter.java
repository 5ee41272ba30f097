/*
 * Lists people and groups to forward to. Each row shows the organisation, the avatar, a name with
 * the search keyword highlighted, and a send button whose text and background show whether the
 * target is in the fragment's sentIds. The name's vertical constraints are rewritten on each bind:
 * groups and targets without an organisation centre the name in the row, while the rest pin it to
 * the avatar's top. Taps on send_card and layout are child clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;

import app.forward.ForwardSheetFragment;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardPeopleAdapter extends BaseQuickAdapter<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set through setKeyword; a new value shows only when rows are bound again.
     */
    public String keyword;
    public ForwardSheetFragment forwardState;

    public ForwardPeopleAdapter(ForwardSheetFragment forwardSheetFragment) {
        super(R.layout.forward_more_ltem);
        forwardState = forwardSheetFragment;
        addChildClickViewIds(R.id.send_card, R.id.layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean dataBean) {
        baseViewHolder.setText(R.id.member_firm, dataBean.getOrgName());
        ShapeableImageView imageView = baseViewHolder.findView(R.id.member_img);
        Glide.with(getContext()).load(dataBean.getAvatar()).into(imageView);
        TextView send_im = baseViewHolder.findView(R.id.send_card);
        SpannableString spannableString = new SpannableString(dataBean.getDisplayName());
        // Only the first occurrence is coloured, and a null or empty keyword leaves the name
        // plain. Example: the keyword "an" in "Dan Evans" colours characters 1 to 3, end
        // exclusive.
        if (null != keyword && !keyword.equals("")) {
            if (dataBean.getDisplayName().indexOf(keyword) >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), dataBean.getDisplayName().indexOf(keyword), dataBean.getDisplayName().indexOf(keyword) + keyword.length(), 0);
            }
        }
        // A non-empty member count marks a group, which shows the count in brackets, such as
        // "(8)".
        if (!TextUtils.isEmpty(dataBean.getGroupMemberNum())) {
            TextView tv = baseViewHolder.findView(R.id.member_name);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            tv.setLayoutParams(params);
            baseViewHolder.setText(R.id.member_num, "(" + dataBean.getGroupMemberNum() + ")");
        } else {
            // Cleared so that a recycled holder does not keep a previous group's count.
            baseViewHolder.setText(R.id.member_num, "");
            TextView tv = baseViewHolder.findView(R.id.member_name);
            if (TextUtils.isEmpty(dataBean.getOrgName())) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                tv.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
                // The top is aligned to the avatar's top and the bottom is unset, so the name is
                // not centred in this case.
                params.topToTop = R.id.member_img;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                tv.setLayoutParams(params);
            }
        }
        baseViewHolder.setText(R.id.member_name, spannableString);
        // sentIds is read on each bind, so the button switches to the forwarded look only after
        // the row is bound again.
        if (forwardState.sentIds.contains(dataBean.getUserOrGroupId())) {
            send_im.setText("已转发");
            send_im.setBackground(getContext().getResources().getDrawable(R.drawable.gray_btn_bg));
        } else {
            send_im.setText("转发");
            send_im.setBackground(getContext().getResources().getDrawable(R.drawable.conform_btn));
        }

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
