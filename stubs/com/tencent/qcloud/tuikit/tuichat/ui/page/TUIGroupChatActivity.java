// Stand-in for TUIKit's TUIGroupChatActivity (com.tencent.qcloud.tuikit.tuichat.ui.page): a group chat over the IM stand-in; its info is the app's ImGroupInfoActivity.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Collections;
import java.util.List;

/** chatId is the group's id. */
public class TUIGroupChatActivity extends TUIBaseChatActivity {

    @Override
    void loadMessages(int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, count, null, callback);
    }

    @Override
    void markAsRead() {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, IGNORED);
    }

    @Override
    void send(String text, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendGroupTextMessage(text, chatId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, callback);
    }

    /** The app's group settings screen takes the group's id, its name and its notice. */
    @Override
    void openInfo() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", chatId);
                bundle.putString("name", chatName);
                bundle.putString("notic", results.get(0).getGroupInfo().getNotification());
                TUICore.startActivity(TUIGroupChatActivity.this, "ImGroupInfoActivity", bundle, -1);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
