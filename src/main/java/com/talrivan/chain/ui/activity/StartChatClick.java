/*
 * Click handler that starts a chat with the activity's imAccount, titled with the employee name
 * from the friend card it was built with.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;

class StartChatClick implements RxViewUtil.RxViewInterface{

    private final CardInfoCallback cardInfo;
    private final FriendCardBean bean ;

    public StartChatClick(CardInfoCallback cardInfoCallback, FriendCardBean bean) {
        this.cardInfo = cardInfoCallback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        TUIUtils.startChat(cardInfo.activity.imAccount,bean.getData().getEmployeeName(), 1);

    }

}
