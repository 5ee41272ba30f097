/*
 * Forget-message button handler for when the user is a friend. It opens the chat with the card's
 * user through TUIUtils.startChat, using the same id, nickname and type 1 as ChatListener.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;

public class StartChatListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public StartChatListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        TUIUtils.startChat(bean.getData().getUserId(), bean.getData().getNickName(), 1);
    }
}
