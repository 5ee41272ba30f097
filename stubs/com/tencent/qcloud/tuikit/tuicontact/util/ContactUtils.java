// Stand-in for TUIKit's ContactUtils (com.tencent.qcloud.tuikit.tuicontact.util): opens a chat through TUICore.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;

public class ContactUtils {

    /** chatType 1 opens the one-to-one chat, 2 the group chat (with its groupType). */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", chatType);
        if (chatType == V2TIMConversation.V2TIM_C2C) {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        } else if (chatType == V2TIMConversation.V2TIM_GROUP) {
            bundle.putString("groupType", groupType);
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }
}
