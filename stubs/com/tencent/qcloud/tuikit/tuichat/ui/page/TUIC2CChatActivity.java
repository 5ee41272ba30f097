// Stand-in for TUIKit's TUIC2CChatActivity (com.tencent.qcloud.tuikit.tuichat.ui.page): a one-to-one chat over the IM stand-in; its info is the app's ImPeopleActivity.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.List;

/** chatId is the other user's IM id. */
public class TUIC2CChatActivity extends TUIBaseChatActivity {

    @Override
    void loadMessages(int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, count, null, callback);
    }

    @Override
    void markAsRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, IGNORED);
    }

    @Override
    void send(String text, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, callback);
    }

    /** The app's chat details screen takes the user's id and the chat's name. */
    @Override
    void openInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        TUICore.startActivity(this, "ImPeopleActivity", bundle, -1);
    }
}
