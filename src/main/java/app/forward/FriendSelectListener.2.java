package app.forward;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import d.d.a.a.a.BaseQuickAdapter;
import d.d.a.a.a.h.OnItemChildClickListener;
import app.adapter.ForwardFriendAdapter;

/**
 * Toggles friends in the create-group sheet by IM user id, then updates the create button's label
 * and background. The button handler is bound again on every toggle.
 */
public class FriendSelectListener implements OnItemChildClickListener {
    public final ForwardDialog forwardDialog;
    public final ForwardFriendAdapter adapter;
    public final Button createButton;
    public final BottomSheetDialog createSheet;
    public final BottomSheetDialog parentSheet;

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
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Selection is keyed by IM user id, so one friend can be in the set only once.
        FriendAlphaOrder.DataBean friend = (FriendAlphaOrder.DataBean) adapter.t().get(position);
        //判断当前friend存不存在集合里，存在则从集合中移除，不存在添加到集合中
        if (forwardDialog.selectedFriendIds.contains(friend.getImUserId())) {
            forwardDialog.selectedFriendIds.remove(friend.getImUserId());
        } else {
            forwardDialog.selectedFriendIds.add(friend.getImUserId());
        }
        this.adapter.notifyDataSetChanged();
        // With no selection the label has no count. With 3 selected, for example, it reads
        // "建群并发送(3)".
        if (forwardDialog.selectedFriendIds.isEmpty()) {
            createButton.setText("建群并发送");
            createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.corner_create));
        } else {
            createButton.setText("建群并发送(" + forwardDialog.selectedFriendIds.size() + ")");
            // A single selection keeps the idle background, because CreateGroupClickListener acts
            // only at two or more.
            if (forwardDialog.selectedFriendIds.size() == 1) {
                createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.corner_create));
            } else {
                createButton.setBackground(TUILogin.getAppContext().getResources().getDrawable(R.drawable.bg_btn_confirm_invoice));

            }

        }
        RxViewUtil.RxViewOnclick(createButton, new CreateGroupClickListener(this));
    }
}
