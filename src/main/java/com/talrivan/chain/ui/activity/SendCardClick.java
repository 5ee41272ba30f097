/*
 * Confirm button of the card sheet. It requires at least one chosen card, then splits the
 * selection into card recipients and plain members. It sends one group request, and
 * SendCardCallback handles the reply.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SendCardClick implements RxViewUtil.RxViewInterface {
    public final CardDialogClick cardDialogClick;

    public SendCardClick(CardDialogClick cardDialogClick) {
        this.cardDialogClick = cardDialogClick;
    }

    @Override
    public void onNext() {
        int size = cardDialogClick.addColleagueClick.groupActivity.selectedCardIds.size();
        // With no card chosen, only a warning toast is shown and nothing is sent.
        if (size == 0) {
            ToastUtil.toastLongMessage("至少选择一张名片");
        } else {
            String imUserId = ShareUtils.getString(cardDialogClick.addColleagueClick.groupActivity, ConstantUtil.USER_IMID, "");
            // Recipients are the filtered users from AddColleagueClick, and every other chosen
            // user becomes a plain member. With A a friend, B neither and C a colleague, userIds
            // is [B] and memberIds is [A, C].
            List<String> userIds = cardDialogClick.firms.stream().map(SearchFirmBean.DataBean.RecordsBean.ImUsersBean::getUserAccountId).collect(Collectors.toList());
            ArrayList<String> memberIds = new ArrayList<>();
            for (SearchFirmBean.DataBean.RecordsBean.ImUsersBean im : cardDialogClick.addColleagueClick.groupActivity.selectedFirms) {
                if (!userIds.contains(im.getUserAccountId())) {
                    memberIds.add(im.getUserAccountId());
                }
            }
            // Unlike the direct path in AddColleagueClick, both id lists are filled here, and the
            // group id comes from the confirm handler's field.
            SendCardBean syncGroupInfoBean = new SendCardBean(cardDialogClick.addColleagueClick.groupActivity.getIntent().getStringExtra("groupname")
                    , imUserId, memberIds,
                    userIds, cardDialogClick.addColleagueClick.groupActivity.selectedCardIds, cardDialogClick.addColleagueClick.groupId);
            HttpGetMessage.getInstance().syncGroupBuilding(syncGroupInfoBean, new SendCardCallback(this));
        }
    }
}
