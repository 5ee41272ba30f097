/*
 * Binds forward targets, users or groups, inside a forward dialog: avatar, organisation name,
 * display name with the keyword highlighted, and a member count when one is present. The name
 * view's vertical constraints are rewritten on every bind, depending on whether there is a count
 * and an organisation name. The button's label and background come from the dialog's sentUserIds,
 * so ids already forwarded to show the grey state. That set is read only during binding, so the
 * dialog has to refresh the adapter after changing it.
 */
package app.adapter;

import android.annotation.SuppressLint;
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

import org.jetbrains.annotations.NotNull;

import app.forward.ForwardDialog;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardFriendAdapter2 extends BaseQuickAdapter<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read on every bind for its sentUserIds set, so it must be non-null before the first row is
     * bound.
     */
    public ForwardDialog selection;
    public String keyword;
    public ForwardFriendAdapter2(ForwardDialog selectionActivity) {
        super(R.layout.forward_more_ltem);
            selection = selectionActivity;
        // Both the forward button and the whole row report child clicks to whichever listener the
        // owner sets on this adapter.
        addChildClickViewIds(R.id.send_card,R.id.layout);

    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean item) {

        baseViewHolder.setText(R.id.member_firm, item.getOrgName());
        ShapeableImageView imageView = baseViewHolder.findView(R.id.member_img);
        Glide.with(getContext()).load(item.getAvatar()).into(imageView);
        TextView sendCard=baseViewHolder.findView(R.id.send_card);
        SpannableString spannableBuilder = new SpannableString(item.getDisplayName());
        // Colours only the first case-sensitive match of the keyword in the display name, the same
        // way as the company search list.
        if (keyword != null && !keyword.equals("") && item.getDisplayName().indexOf(keyword) >= 0) {
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0080E2")), item.getDisplayName().indexOf(keyword), item.getDisplayName().indexOf(keyword)+keyword.length(), 0);
        }
        // A non-empty member count centres the name vertically against the parent and shows the
        // count in parentheses, for example "12" becomes "(12)".
        if(!TextUtils.isEmpty(item.getGroupMemberNum())){
            TextView nameView=baseViewHolder.findView(R.id.member_name);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            layoutParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom= ConstraintLayout.LayoutParams.PARENT_ID;
            // Setting the changed params again makes ConstraintLayout lay the name out with its
            // new anchors.
            nameView.setLayoutParams(layoutParams);
            baseViewHolder.setText(R.id.member_num,"("+item.getGroupMemberNum()+")");
        }else {
            // Clears the count so text from an earlier bind of this view does not stay.
            baseViewHolder.setText(R.id.member_num,"");
            TextView nameView=baseViewHolder.findView(R.id.member_name);
            // With no org name the name is anchored to the parent; with one, topToTop points
            // at the avatar and bottomToBottom is unset.
            if (TextUtils.isEmpty(item.getOrgName())){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
                layoutParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom= ConstraintLayout.LayoutParams.PARENT_ID;
                nameView.setLayoutParams(layoutParams);
            }else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
                layoutParams.topToTop=R.id.member_img;
                layoutParams.bottomToBottom=ConstraintLayout.LayoutParams.UNSET;
                nameView.setLayoutParams(layoutParams);
            }

        }
        baseViewHolder.setText(R.id.member_name, spannableBuilder);
        // Matches on getUserOrGroupId, so a user and a group are treated the same way when
        // checking whether something was already forwarded.
        if (selection.sentUserIds.contains(item.getUserOrGroupId())){
             sendCard.setText("已转发");
             sendCard.setBackground(getContext().getResources().getDrawable(R.drawable.gray_btn_bg));

        }else {
            sendCard.setText("转发");
            sendCard.setBackground(getContext().getResources().getDrawable(R.drawable.conform_btn));
        }


    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // one view type per position, so item views are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
