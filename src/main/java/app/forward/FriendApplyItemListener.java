/*
 * Routes child-view clicks in the friend-application list by view id. The accept button disables
 * itself and calls acceptfriendapply with an AcceptFriendCallback. The delete view calls delete
 * with a DeleteFriendApplyCallback, which removes the row. The avatar, name and company views open
 * SCardActivity for the other party. Clicks on group_item_layout, or on any other id, do nothing.
 * The held fragment gives the callbacks their adapter, layouts and activity.
 */
package app.forward;

import android.content.Intent;
import android.view.View;

import com.talrivan.chain.R;
import com.talrivan.chain.ui.activity.SCardActivity;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class FriendApplyItemListener implements OnItemChildClickListener {
    public final NewFriendFragment fragment;
    public FriendApplyItemListener(NewFriendFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if (view.getId() == R.id.send_card) {

            // Blocks repeat taps while the request is in flight; AcceptFriendCallback re-enables
            // the button only on error or failure.
            view.setEnabled(false);

            // Sends both user ids and the applicant's nickname; the callback keeps the position so
            // it can read the row again after the reply.
            HttpGetMessage.getInstance().acceptfriendapply(((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyImUserId(),
                    ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getRespImUserId(), ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getApplyImUserVO().getNickName(), new AcceptFriendCallback(this, adapter, position, view));

        } else if (view.getId() != R.id.group_item_layout) {
            if (view.getId() == R.id.delect) {
                String id = ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position)).getId();
                HttpGetMessage.getInstance().delete(id, new DeleteFriendApplyCallback(this, position));
            } else if (view.getId() == R.id.user_icon || view.getId() == R.id.user_name || view.getId() == R.id.user_firm) {
                FriendApplyBean.DataBean.RecordsBean bean = ((FriendApplyBean.DataBean.RecordsBean) adapter.getData().get(position));
                String compadre = null;
                String applyImUserId = bean.getApplyImUserId();
                String respImUserId = bean.getRespImUserId();
                String id = ShareUtils.getString(fragment.getContext(), ConstantUtil.ID, "");
                // The other party is whichever id is not the stored ID: if the current user
                // applied, the responder is shown, otherwise the applicant.
                if (id.equals(applyImUserId)) {
                    compadre = respImUserId;
                } else {
                    compadre = applyImUserId;
                }
                Intent intent = new Intent(fragment.getActivity(), SCardActivity.class);
                intent.putExtra("userid", compadre);
                intent.putExtra("actionFlag", bean.getActionFlag());
                List<FriendApplyBean.DataBean.RecordsBean.ApplyVcardVOListBean> vcardVOList = bean.getApplyVcardVOList();
                // Only the first card is used; without any card, the source, title and timeout
                // extras are left out.
                if (vcardVOList != null && vcardVOList.size() >= 1) {
                    String title;
                    if (vcardVOList.get(0).getUserId().equals(id)) {
                        // The title starts with "我" when the card belongs to the current user,
                        // otherwise with the card owner's name, followed by organisation, post, a
                        // space and the name.
                        title = "我:我是" + vcardVOList.get(0).getOrgName() + vcardVOList.get(0).getPost() + " " + vcardVOList.get(0).getUserName();
                    } else {
                        title = vcardVOList.get(0).getUserName() + ":我是" + vcardVOList.get(0).getOrgName() + vcardVOList.get(0).getPost() + " " + vcardVOList.get(0).getUserName();
                    }

                    intent.putExtra("source", bean.getApplyAddSource());
                    intent.putExtra("title", title);
                    // An isExpired value of 1 maps to true; any other value maps to false.
                    intent.putExtra("timeout", bean.getIsExpired() == 1 ? true : false);
                }
                fragment.startActivity(intent);
            }
        }
    }
}
