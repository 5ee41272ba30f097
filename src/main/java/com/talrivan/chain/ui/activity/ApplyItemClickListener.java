/*
 * Routes child-view clicks in the friend-application list. A click on the send_card view asks the
 * server to accept the application at that row, sending the stored user ID, the record ID and its
 * remark. It passes an AcceptApplyCallback holding this listener, the adapter and the position for
 * the later steps.
 */
package com.talrivan.chain.ui.activity;

import android.view.View;

import com.talrivan.chain.R;
import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ApplyItemClickListener implements OnItemChildClickListener {

    /**
     * Held so callbacks further down the chain can reach the activity's adapter and finish().
     */
    public final NewFriendActivity activity;

    public ApplyItemClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.send_card) {
            HttpGetMessage.getInstance().acceptfriendapply(ShareUtils.getString(Application.getContext(), ConstantUtil.ID, ""),
                    ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getId(),
                    ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyRemark(), new AcceptApplyCallback(this, adapter, position));
        } else {
            // Clicks on any other child view send no request.
            view.getId();
        }
    }
}
