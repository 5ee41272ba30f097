/*
 * Handler for Screate_send. It disables that button, collects the ids of the fragment's
 * selectedCards into a set, so repeated ids count once, and asks HttpGetMessage to create a
 * general group from them. ForwardPeoplesCallback carries on, and a later step in that chain makes
 * the button clickable again.
 */
package app.forward;

import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.RxViewUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class ForwardSendClick implements RxViewUtil.RxViewInterface {
    final CardItemClickListener cardItemListener;

    public ForwardSendClick(CardItemClickListener cardItemListener) {
        this.cardItemListener = cardItemListener;
    }

    @Override
    public void onNext() {
        cardItemListener.Screate_send.setClickable(false);
        Set<String> collect = cardItemListener.fragment.selectedCards.stream()
                .map(ForwardFriendBean.DataBean.RecordsBean.ForwardUserCardVOListBean::getUserOrGroupId)
                .collect(Collectors.toSet());
        HashSet<String> strings = new HashSet<>();
        strings.addAll(collect);
        HttpGetMessage.getInstance().creategeneralgroupChat(strings, null, new ForwardPeoplesCallback(this));
    }
}
