/*
 * Opens a chat with the card's user through TUIUtils.startChat, passing the user id, nickname and
 * type 1, the same call StartChatListener makes; it is bound to the send-message button.
 */
package com.talrivan.chain.ui.activity;

import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.TUIUtils;

public class ChatListener implements RxViewUtil.RxViewInterface {
    public final SmallVcardCallback callback;
    public final SmallVcardBean bean;

    public ChatListener(SmallVcardCallback callback, SmallVcardBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onNext() {
        TUIUtils.startChat(bean.getData().getUserId(), bean.getData().getNickName(), 1);
    }
}
