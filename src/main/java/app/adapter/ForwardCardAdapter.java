/*
 * Shows forward targets, both single users and groups, as cards whose names are broken into lines
 * of five characters. A tick appears when the card is in the owning ForwardSheetFragment's
 * selectedCards. The fragment is held so that each bind reads its current selection, and taps on
 * top_layout are child clicks.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;

import app.forward.ForwardSheetFragment;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardCardAdapter extends BaseQuickAdapter<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean, BaseViewHolder> implements LoadMoreModule {

    public final ForwardSheetFragment forwardState;


    public ForwardCardAdapter(ForwardSheetFragment forwardSheetFragment) {
        super(R.layout.forward_item);
        forwardState = forwardSheetFragment;
        addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean dataBean) {
        String member_num = dataBean.getGroupMemberNum();
        // An empty member count marks a single user, whose name gets a line break after every five
        // characters: "ABCDEFGHIJK" becomes "ABCDE\nFGHIJ\nK".
        if (TextUtils.isEmpty(member_num)) {//单个用户
            int len = 0;
            String s = new String();
            for (int i = 0; i < dataBean.getDisplayName().length(); i++) {
                s = s + dataBean.getDisplayName().charAt(i);
                len++;
                if (len >= 5) {
                    s = s + "\n";
                    len = 0;
                }
            }
            baseViewHolder.setText(R.id.financing, s);
        } else {
            String member;
            // Counts of up to three characters are shown as they are; longer ones become "(+99)".
            if (member_num.length() <= 3) {
                member = "(" + member_num + ")";
            } else {
                member = "(+99)";
            }
            // need is the room left for the name out of ten characters: "(12)" leaves 6 and
            // "(+99)" leaves 5.
            int need = 10 - member.length();
            if (need > dataBean.getDisplayName().length()) {
                String name = dataBean.getDisplayName();
                baseViewHolder.setText(R.id.financing, name + member);
            } else {
                // Example: the name "ABCDEFGH" with "(12)" becomes "ABCDEF...(12)" and then
                // "ABCDE\nF...(12)"; len is not reset in this loop, so it inserts only one break.
                String name = dataBean.getDisplayName().substring(0, need) + "..." + member;
                int len = 0;
                String s = new String();
                for (int i = 0; i < name.length(); i++) {
                    s = s + name.charAt(i);
                    len++;
                    if (len == 5) {
                        s = s + "\n";
                    }
                }
                baseViewHolder.setText(R.id.financing, s);
            }
        }
        ImageView imageView = baseViewHolder.findView(R.id.icon_click);
        // Membership uses the collection's contains, so the bean's equals decides whether this
        // card counts as selected.
        if (forwardState.selectedCards.contains(dataBean)) {
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView1 = baseViewHolder.findView(R.id.firm_now);
        Glide.with(getContext()).load(dataBean.getAvatar()).into(imageView1);
        // With an empty display name, the icon is loaded into the same view after the avatar, and
        // Glide's newer request on that target replaces the avatar one.
        if (dataBean.getDisplayName().equals("")){
            Glide.with(getContext()).load(dataBean.getIcon()).into(imageView1);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
