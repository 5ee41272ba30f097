/*
 * Binds forward targets into forward_item rows for ForwardDialog: a name wrapped into lines of
 * five characters, a selection tick, and an avatar. Selection is not kept here. The tick shows
 * when the dialog's selectedCards contains the bean, so the dialog must change that collection and
 * rebind the row for the tick to follow.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;

import app.forward.ForwardDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ForwardFriendAdapter3 extends BaseQuickAdapter<ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean, BaseViewHolder> implements LoadMoreModule {

    public final ForwardDialog forwardDialog;

    public ForwardFriendAdapter3(ForwardDialog forwardDialog) {
        super(R.layout.forward_item);
        this.forwardDialog = forwardDialog;
        addChildClickViewIds(R.id.top_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean data) {
        // Without a member count, the full name breaks after every fifth character. "ABCDEFG"
        // becomes "ABCDE\nFG", and a 10-character name ends with a trailing break.
        if(TextUtils.isEmpty(data.getGroupMemberNum())){
            //不需要计算长度，根据每5个字分行
            String newName = new String();
            int count = 0;
            for (int j = 0; j < data.getDisplayName().length(); j++) {
                newName = newName + data.getDisplayName().charAt(j);
                count++;
                if (count >= 5) {
                    newName = newName + "\n";
                    count = 0;
                }
            }
            helper.setText(R.id.financing, newName);
        } else {
            String num = data.getGroupMemberNum();
            // A count longer than three characters shows as "+99". The name is cut so that name
            // plus "(count)" fits in 10 characters: "(12)" leaves 6 name characters, so an
            // 8-character name becomes its first 6 characters plus "..." plus "(12)".
            if(num.length()>3){
                num = "+99";
            }
            num = "(" + num + ")";
            int maxLength = 10-num.length();
            if (maxLength >= data.getDisplayName().length()) {
                helper.setText(R.id.financing, data.getDisplayName() + num);
            } else {
                String result = data.getDisplayName().substring(0, maxLength) + "..."+num;
                String newName2 = new String();
                int count = 0;
                for (int j = 0; j < result.length(); j++) {
                    newName2 = newName2 + result.charAt(j);
                    count++;
                    // count is never reset in this loop, so the shortened text gets only one
                    // break, after its fifth character.
                    if (count == 5) {
                        newName2 = newName2 + "\n";
                    }
                }
                helper.setText(R.id.financing, newName2);
            }
        }


        ImageView firm_now = helper.findView(R.id.icon_click);
        if(forwardDialog.selectedCards.contains(data)){
            firm_now.setVisibility(View.VISIBLE);
        } else {
            firm_now.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) helper.findView(R.id.firm_now);
        Glide.with(getContext())
                .load(data.getAvatar())
                .into(imageView);

        // When the display name is empty, the icon is loaded into the same view, and this later
        // request replaces the avatar request.
        if (data.getDisplayName().equals("")) {
            Glide.with(getContext()).load(data.getIcon()).into(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
