/*
 * One class serves two screens. The constructor taking ForwardSheetFragment sets fragment, confirm
 * and the two sheets; the one taking ForwardDialog sets forwardDialog, createButton, createSheet
 * and parentSheet. So for any instance one group of fields stays null, and the null check at the
 * top of each handler picks the path.
 */
package app.forward;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.adapter.ForwardContactAdapter;
import app.adapter.ForwardFriendAdapter;

/**
 * Tap handler for rows in the create-group sheet. Each tap toggles the contact's IM user id in
 * fragment.selectedUserIds and relabels the confirm button with the count, e.g. three picked gives
 * "建群并发送(3)". One pick keeps the same background as none, since CreateGroupClick does nothing for
 * a single member.
 * Toggles friends in the create-group sheet by IM user id, then updates the create button's label
 * and background. The button handler is bound again on every toggle.
 * onItemChildClick runs both handlers; each acts only for the screen that built the listener.
 */
public class FriendSelectListener implements OnItemChildClickListener {
    ForwardSheetFragment fragment;
    /**
     * Notified after each toggle so the rows can redraw their selection.
     */
    final RecyclerView.Adapter<?> adapter;
    /**
     * Disabled by CreateGroupClick and made clickable again by CreatePeoplesCallback,
     * GroupListCallback or GroupSendResultCallback.
     */
    Button confirm;
    /**
     * The create-group sheet and the more sheet beneath it; GroupSendResultCallback dismisses both
     * after a successful create and send.
     */
    BottomSheetDialog bottomSheetDialog3;
    BottomSheetDialog bottomSheetDialog2;
    public ForwardDialog forwardDialog;
    /**
     * Made clickable again through CreateGroupClickListener's friendSelectListener by
     * CreatePeoplesCallback and GroupListCallback.
     */
    public Button createButton;
    public BottomSheetDialog createSheet;
    public BottomSheetDialog parentSheet;

    public FriendSelectListener(ForwardSheetFragment fragment, ForwardContactAdapter adapter, Button confirm, BottomSheetDialog bottomSheetDialog3, BottomSheetDialog bottomSheetDialog2) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.confirm = confirm;
        this.bottomSheetDialog3 = bottomSheetDialog3;
        this.bottomSheetDialog2 = bottomSheetDialog2;
    }

    public FriendSelectListener(ForwardDialog forwardDialog, ForwardFriendAdapter adapter,
                                Button createButton, BottomSheetDialog createSheet,
                                BottomSheetDialog parentSheet) {
        this.forwardDialog = forwardDialog;
        this.adapter = adapter;
        this.createButton = createButton;
        this.createSheet = createSheet;
        this.parentSheet = parentSheet;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The dialog path returns at once when forwardDialog is null, so only one branch does any
        // work.
        onDialogItemChildClick(baseQuickAdapter, view, i);
        if (fragment == null) return;
        // The adapter's data must hold FriendAlphaOrder.DataBean entries, or this cast throws.
        FriendAlphaOrder.DataBean dataBean = (FriendAlphaOrder.DataBean) baseQuickAdapter.getData().get(i);
        if (fragment.selectedUserIds.contains(dataBean.getImUserId())){
            fragment.selectedUserIds.remove(dataBean.getImUserId());
        }else{
            fragment.selectedUserIds.add(dataBean.getImUserId());
        }
        adapter.notifyDataSetChanged();
        // None picked shows "建群并发送"; two picked shows "建群并发送(2)" on the bg_btn_confirm_invoice
        // background.
        if (fragment.selectedUserIds.isEmpty()){
            confirm.setText("建群并发送");
            confirm.setBackground(TUILogin.getAppContext().getResources().getDrawable(com.talrivan.chain.R.drawable.corner_create));
        }else{
            confirm.setText("建群并发送("+fragment.selectedUserIds.size()+")");
            if (fragment.selectedUserIds.size()==1){
                confirm.setBackground(TUILogin.getAppContext().getResources().getDrawable(com.talrivan.chain.R.drawable.corner_create));
            }else{
                confirm.setBackground(TUILogin.getAppContext().getResources().getDrawable(com.talrivan.chain.R.drawable.bg_btn_confirm_invoice));
            }
        }

        // CreateGroupClick reads selectedUserIds when tapped, so it always acts on the latest
        // selection.
        RxViewUtil.RxViewOnclick(confirm, new CreateGroupClick(this));
    }

    /**
     * The parameter adapter shadows the field: the cast reads the clicked list through the
     * parameter, while the redraw goes through this.adapter.
     */
    public void onDialogItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (forwardDialog == null) return;
        FriendAlphaOrder.DataBean friend = (FriendAlphaOrder.DataBean) adapter.getData().get(position);
        //判断当前friend存不存在集合里，存在则从集合中移除，不存在添加到集合中
        if (forwardDialog.selectedFriendIds.contains(friend.getImUserId())) {
            forwardDialog.selectedFriendIds.remove(friend.getImUserId());
        } else {
            forwardDialog.selectedFriendIds.add(friend.getImUserId());
        }
        this.adapter.notifyDataSetChanged();
        if (forwardDialog.selectedFriendIds.isEmpty()) {
            createButton.setText("建群并发送");
            createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.corner_create));
        } else {
            createButton.setText("建群并发送(" + forwardDialog.selectedFriendIds.size() + ")");
            if (forwardDialog.selectedFriendIds.size() == 1) {
                createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.corner_create));
            } else {
                createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.bg_btn_confirm_invoice));

            }

        }
        // CreatePeoplesCallback and GroupListCallback reach createButton through
        // CreateGroupClickListener's friendSelectListener to make it clickable again.
        RxViewUtil.RxViewOnclick(createButton, new CreateGroupClickListener(this));
    }
}
