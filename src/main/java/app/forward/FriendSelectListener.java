package app.forward;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import app.adapter.ForwardContactAdapter;

/**
 * Tap handler for rows in the create-group sheet. Each tap toggles the contact's IM user id in
 * fragment.selectedUserIds and relabels the confirm button with the count, e.g. three picked gives
 * "建群并发送(3)". One pick keeps the same background as none, since CreateGroupClick does nothing for
 * a single member.
 */
public class FriendSelectListener implements OnItemChildClickListener {
    final ForwardSheetFragment fragment;
    final ForwardContactAdapter adapter;
    final Button confirm;
    final BottomSheetDialog bottomSheetDialog3;
    final BottomSheetDialog bottomSheetDialog2;

    public FriendSelectListener(ForwardSheetFragment fragment, ForwardContactAdapter adapter, Button confirm, BottomSheetDialog bottomSheetDialog3, BottomSheetDialog bottomSheetDialog2) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.confirm = confirm;
        this.bottomSheetDialog3 = bottomSheetDialog3;
        this.bottomSheetDialog2 = bottomSheetDialog2;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        FriendAlphaOrder.DataBean dataBean = (FriendAlphaOrder.DataBean) baseQuickAdapter.t().get(i);
        if (fragment.selectedUserIds.contains(dataBean.getImUserId())){
            fragment.selectedUserIds.remove(dataBean.getImUserId());
        }else{
            fragment.selectedUserIds.add(dataBean.getImUserId());
        }
        adapter.notifyDataSetChanged();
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

        // The confirm handler is attached here, on the first row tap. Before that, the button has
        // no click handler from this code.
        RxViewUtil.RxViewOnclick(confirm, new CreateGroupClick(this));
    }
}
