/*
 * Binds friends for the forward sheet: company name, avatar, a display name with the search
 * keyword highlighted, and a check icon. The icon shows whether the friend's IM user ID is in the
 * ForwardSheetFragment's selectedUserIds. A keyword from setKeyword, or a change in the selection,
 * shows only after the rows are bound again. A friend with no company name has the name label
 * moved to the row's vertical centre.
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

import app.forward.ForwardSheetFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardContactAdapter extends BaseQuickAdapter<FriendAlphaOrder.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Null or empty means no highlight; only convert reads it.
     */
    public String keyword;
    /**
     * Must not be null: convert reads its selectedUserIds without a check.
     */
    public ForwardSheetFragment forwardSheet;

    public ForwardContactAdapter(ForwardSheetFragment forwardSheet) {
        super(R.layout.forward_create_ltem);
        this.forwardSheet = forwardSheet;
        // Taps on group_click go to the adapter's child click listener.
        this.addChildClickViewIds(R.id.group_click);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendAlphaOrder.DataBean item) {
        helper.setText(R.id.member_firm, item.getTenantName());

        ShapeableImageView member_img = (ShapeableImageView) helper.findView(R.id.member_img);
        Glide.with(getContext()).load(item.getAvatar()).into(member_img);

        ImageView send_card = (ImageView) helper.findView(R.id.send_card);
        //高亮替换已搜名称
        String name = "";
        // The remark is used before the nickname; with neither, the name is empty and nothing can
        // be highlighted.
        if (!TextUtils.isEmpty(item.getRemark())) {
            name = item.getRemark();
        } else if (!TextUtils.isEmpty(item.getNickName())) {
            name = item.getNickName();
        }
        SpannableString ss = new SpannableString(name);
        // Only the first match is coloured: for name "ab12" and keyword "12" the span covers 2..4.
        if (keyword != null && (!keyword.equals("")) && name.indexOf(keyword) >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0080E2"));
            ss.setSpan(span, name.indexOf(keyword), name.indexOf(keyword) + keyword.length(), 0);
        }
        helper.setText(R.id.member_name, ss);

        //是否已选中
        if (forwardSheet.selectedUserIds.contains(item.getImUserId())) {
            send_card.setImageDrawable((getContext().getResources().getDrawable(R.drawable.icon_choose1)));
        } else {
            send_card.setImageDrawable((getContext().getResources().getDrawable(R.drawable.icon_choose2)));
        }

        //无企业名称时调整名称位置
        TextView member_name = (TextView) helper.findView(R.id.member_name);
        TextView member_firm = (TextView) helper.findView(R.id.member_firm);
        ConstraintLayout.LayoutParams layoutParams = null;
        // Both branches set both vertical constraints, so a row bound again never keeps the
        // anchors from its earlier state.
        if (TextUtils.isEmpty(item.getTenantName())) {
            layoutParams = (ConstraintLayout.LayoutParams) member_name.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            member_name.setLayoutParams(layoutParams);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) member_name.getLayoutParams();
            layoutParams.topToTop = R.id.member_img;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            member_name.setLayoutParams(layoutParams);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Position as view type: holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
