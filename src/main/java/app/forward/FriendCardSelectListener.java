/*
 * Handles taps on the first-page target strip of ForwardDialog. A tap on the trailing "more" entry
 * opens the full list. Any other tap toggles the card in the dialog's selectedCards and updates
 * the send label, the create button and the people layout to match. It also binds the click
 * handlers for create_send, Screate_send and send, which read the selection and this listener's
 * fields when they run.
 */
package app.forward;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.adapter.ForwardFriendAdapter3;

import java.util.List;
import java.util.stream.Collectors;

public class FriendCardSelectListener implements OnItemChildClickListener {
    public final ForwardDialog forwardDialog;
    public final Button Screate_send;
    public final Button send;
    public final ForwardFriendAdapter3 adapter;
    public final Button create_send;
    public final EditText searchInput;
    /**
     * Content type from the dialog arguments at view creation; ForwardClickListener and
     * SendGroupTask read it.
     */
    public final String type;

    public FriendCardSelectListener(ForwardDialog forwardDialog, Button Screate_send, Button send, ForwardFriendAdapter3 adapter, Button create_send, EditText searchInput, String type) {
        this.forwardDialog = forwardDialog;
        this.Screate_send = Screate_send;
        this.send = send;
        this.adapter = adapter;
        this.create_send = create_send;
        this.searchInput = searchInput;
        this.type = type;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean t = (ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean) adapter1.getData().get(position);
        // An empty display name marks the entry onViewCreated appends when there are more than 10
        // targets; it opens the more sheet and is never selected.
        if (t.getDisplayName().equals("")) {
            //弹出更多
            forwardDialog.showMoreSheet();
        } else {
            // Hidden on every selection change, so the group confirm must be revealed again
            // through create_send.
            Screate_send.setVisibility(View.GONE);
            // Toggle: tapping a selected card removes it.
            if (forwardDialog.selectedCards.contains(t)) {
                forwardDialog.selectedCards.remove(t);
            } else {
                forwardDialog.selectedCards.add(t);
            }
            // With nothing selected the label keeps its last text.
            if (forwardDialog.selectedCards.size() == 1) {
                send.setText("发送");
            } else if (forwardDialog.selectedCards.size() > 1) {
                send.setText("分别发送");
            }

            adapter.notifyDataSetChanged();
            if (forwardDialog.selectedCards.size() > 0) {
                forwardDialog.peopleLayout.setVisibility(View.VISIBLE);
                List<Integer> selectedTypes = forwardDialog.selectedCards.stream()
                        .map(ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean::getUserCardType)
                        .collect(Collectors.toList());
                // A group card (type 2) in the selection hides create_send. Otherwise it shows
                // only for two or more cards: two friends show it, one friend and one group hide
                // it.
                if (selectedTypes.contains(2)) {
                    create_send.setVisibility(View.GONE);
                } else {
                    if (forwardDialog.selectedCards.size() == 1) {
                        create_send.setVisibility(View.GONE);
                    } else if (forwardDialog.selectedCards.size() > 1) {
                        create_send.setVisibility(View.VISIBLE);
                    }

                }
                // Handlers are bound again on each selection change; each holds this listener and
                // reads the selection when clicked.
                RxViewUtil.RxViewOnclick(create_send, new ShowButtonClickListener(this));
                RxViewUtil.RxViewOnclick(Screate_send, new SendGroupClickListener(this));
                RxViewUtil.RxViewOnclick(send, new ForwardClickListener(this));
            } else {
                // An empty selection only hides the layout; the buttons keep their state.
                forwardDialog.peopleLayout.setVisibility(View.GONE);
            }

        }
    }
}
