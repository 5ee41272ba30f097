/*
 * Handles the reply to deleting one friend application. On success it removes the row at the
 * stored position from the fragment's adapter, then switches between the list and the empty-state
 * layout according to how many rows remain. Errors and failures are ignored, so the row stays.
 */
package app.forward;

import android.view.View;

import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

public class DeleteFriendApplyCallback implements ModelCallback<MsgBean> {
    public final FriendApplyItemListener listener;
    public final int position;
    public DeleteFriendApplyCallback(FriendApplyItemListener listener, int position){
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onSuccess(MsgBean data) {
        listener.fragment.adapter.removeAt(position);
        listener.fragment.adapter.notifyDataSetChanged();
        // Deleting the only remaining row leaves size 0, so the empty view is shown and the list
        // is hidden.
        if (listener.fragment.adapter.getData().size() > 0) {
            listener.fragment.notSearchLayout.setVisibility(View.GONE);
            listener.fragment.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            listener.fragment.notSearchLayout.setVisibility(View.VISIBLE);
            listener.fragment.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
