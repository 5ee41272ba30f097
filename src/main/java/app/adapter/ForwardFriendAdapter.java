/*
 * Binds friend rows for the forward dialog: tenant name and avatar, a display name with the search
 * keyword highlighted, and a check icon showing whether the friend is in the dialog's selected
 * set. When a friend has no tenant name, the display name is re-anchored so it sits centred in the
 * row instead of at the top beside the avatar. The keyword is held here and set from outside,
 * while the selection state is read from the dialog on every bind.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;

import app.forward.ForwardDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardFriendAdapter extends BaseQuickAdapter<FriendAlphaOrder.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Must be non-null before binding; each friend's IM user id is looked up in its
     * selectedFriendIds.
     */
    public ForwardDialog selection;

    public ForwardFriendAdapter(ForwardDialog activity) {
        super(R.layout.forward_create_ltem);
        this.selection = activity;
        addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder holder, FriendAlphaOrder.DataBean item) {
        holder.setText(R.id.member_firm,item.getTenantName());
        ShapeableImageView leaderIcon = (ShapeableImageView) holder.findView(R.id.member_img);
        Glide.with(getContext()).load(item.getAvatar()).into(leaderIcon);

        ImageView send_card=(ImageView) holder.findView(R.id.send_card);

        // The remark wins over the nickname. With neither, the name stays empty and no highlight
        // can match.
        String name = "";
        if (!TextUtils.isEmpty(item.getRemark())){
            name=item.getRemark();
        }else if (!TextUtils.isEmpty(item.getNickName())){
            name=item.getNickName();
        }

        SpannableString title=new SpannableString(name);
        if (keyword!=null&&!keyword.equals("")){
            if (name.indexOf(keyword)>=0){
                int fcolor=Color.parseColor("#FF0080E2");
                title.setSpan(new ForegroundColorSpan(fcolor),name.indexOf(keyword),name.indexOf(keyword)+keyword.length(),0);
            }
        }
        holder.setText(R.id.member_name,title);


        // icon_choose1 marks a selected friend and icon_choose2 an unselected one. The selection
        // is read only here, so a change in selection needs a rebind before the icon updates.
        if (selection.selectedFriendIds.contains(item.getImUserId())){
            send_card.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose1));
        }else {
            send_card.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_choose2));
        }

        TextView nameView=(TextView) holder.findView(R.id.member_name);
        TextView firm=(TextView) holder.findView(R.id.member_firm);
        if (TextUtils.isEmpty(item.getTenantName())) {
            // In ConstraintLayout params, 0 is the parent id, so pinning top and bottom to it
            // centres the name vertically. The else branch pins the top to the avatar and clears
            // the bottom constraint.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            params.topToTop = 0;
            params.bottomToBottom = 0;
            nameView.setLayoutParams(params);
        }else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            params.topToTop = R.id.member_img;
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            nameView.setLayoutParams(params);
        }
    }

    public String keyword;

    public void setKeyword(String keyword){
        this.keyword=keyword;
    }

    // each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
