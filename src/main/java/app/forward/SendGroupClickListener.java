/*
 * Creates a group from the cards selected in the forward strip when Screate_send is tapped. The
 * button stays disabled until SendGroupCallback or a later step in the chain enables it again.
 */
package app.forward;

import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class SendGroupClickListener implements RxViewUtil.RxViewInterface {
    public final FriendCardSelectListener friendCardSelectListener;

    public SendGroupClickListener(FriendCardSelectListener friendCardSelectListener) {
        this.friendCardSelectListener = friendCardSelectListener;
    }

    @Override
    public void onNext() {
        friendCardSelectListener.Screate_send.setClickable(false);
        // Ids are collected into a set, so two selected cards with the same id add one member;
        // cards A, B and A give {A, B}.
        Set<String> userOrGroupIds = friendCardSelectListener.forwardDialog.selectedCards.stream()
                .map(ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean::getUserOrGroupId)
                .collect(Collectors.toSet());
        HashSet<String> set = new HashSet<>();
        set.addAll(userOrGroupIds);

        HttpGetMessage.getInstance()
                .creategeneralgroupChat(set, null, new SendGroupCallback(this));
    }
}
