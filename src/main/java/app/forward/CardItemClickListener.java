/*
 * Handles taps on the horizontal row of forward targets in ForwardSheetFragment. A tap on the
 * "more" tile opens showMoreDialog. Any other tap toggles the entry in the fragment's shared
 * selectedCards list, relabels the send button by count and shows or hides the fragment's
 * peopleLayout. While something is selected, it binds create_send, Screate_send and fen_send to
 * ShowViewClick, ForwardSendClick and SendSearchClick, which reach back through this listener's
 * fields.
 */
package app.forward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.adapter.ForwardCardAdapter;

import java.util.stream.Collectors;

public class CardItemClickListener implements OnItemChildClickListener {
    final Button create_send;
    final Button fen_send;
    final ForwardCardAdapter adapter;
    /**
     * Create-group-and-send button, bound to ForwardSendClick. It is hidden on every selection
     * change and shown again only when create_send is pressed (ShowViewClick).
     */
    final Button Screate_send;
    /**
     * Note field; its trimmed text is sent as follow-up text after each content send.
     */
    final EditText group_search;
    /**
     * Forward type from the fragment arguments, "card" or "bitmap", read by the send paths.
     */
    final String type;
    final ForwardSheetFragment fragment;

    public CardItemClickListener(ForwardSheetFragment fragment, Button screate_send, Button fen_send, ForwardCardAdapter adapter, Button create_send, EditText group_search, String type) {
        this.fragment=fragment;
        this.Screate_send = screate_send;
        this.fen_send = fen_send;
        this.adapter = adapter;
        this.create_send = create_send;
        this.group_search = group_search;
        this.type = type;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean forwardUserCardVOListBean = (ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean) baseQuickAdapter.getData().get(i);
        // An empty display name marks the tile that ForwardSheetFragment appends when there are
        // over ten targets; it opens the full list instead of toggling.
        if (forwardUserCardVOListBean.getDisplayName().equals("")){
            //跳转更多列表
            fragment.showMoreDialog();
        }else{
            Screate_send.setVisibility(View.GONE);
            // A selected entry is removed and any other is appended, so selectedCards keeps tap
            // order.
            if (fragment.selectedCards.contains(forwardUserCardVOListBean)){
                fragment.selectedCards.remove(forwardUserCardVOListBean);
            }else{
                fragment.selectedCards.add(forwardUserCardVOListBean);
            }
            // One pick labels fen_send "发送" and two or more "分别发送"; at zero the label is left as
            // it was and the panel is hidden below.
            if (fragment.selectedCards.size()==1){
                fen_send.setText("发送");
            }else if (fragment.selectedCards.size()>1){
                fen_send.setText("分别发送");
            }
            adapter.notifyDataSetChanged();
            if (fragment.selectedCards.size()>0){
                fragment.peopleLayout.setVisibility(View.VISIBLE);
                // Any selected entry of user card type 2 (sent as a group in sendToSelected) hides
                // create_send. Otherwise it shows only for two or more picks: two friends show it,
                // but one friend, or a friend plus a group, do not.
                if (fragment.selectedCards.stream()
                        .map(ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean::getUserCardType)
                        .collect(Collectors.toList())
                        .contains(2)){
                    create_send.setVisibility(View.GONE);
                }else{
                    if (fragment.selectedCards.size()==1){
                        create_send.setVisibility(View.GONE);
                    }else if (fragment.selectedCards.size()>1){
                        create_send.setVisibility(View.VISIBLE);
                    }
                }
                // The handlers are rebound on each tap while something is selected; they read
                // selectedCards when clicked, not when bound.
                RxViewUtil.RxViewOnclick(create_send, new ShowViewClick(this));
                RxViewUtil.RxViewOnclick(Screate_send, new ForwardSendClick(this));
                RxViewUtil.RxViewOnclick(fen_send, new SendSearchClick(this));
            }else{
                fragment.peopleLayout.setVisibility(View.GONE);
            }
        }
    }
}
