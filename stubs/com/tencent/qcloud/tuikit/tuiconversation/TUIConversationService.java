// Stand-in for TUIKit's TUIConversationService (com.tencent.qcloud.tuikit.tuiconversation), over the in-memory IM stand-in.
package com.tencent.qcloud.tuikit.tuiconversation;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.Map;

public class TUIConversationService implements ITUIService {

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("isTopConversation".equals(method)) {
            String chatId = (String) param.get("chatId");
            boolean isTop = V2TIMManager.getConversationManager().isConversationPinned("c2c_" + chatId)
                    || V2TIMManager.getConversationManager().isConversationPinned("group_" + chatId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTop", isTop);
            return bundle;
        }
        if ("deleteConversation".equals(method)) {
            V2TIMManager.getConversationManager().deleteConversation((String) param.get("conversationId"), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        // Any other method gives null here, while TUIKit's service answers more calls.
        return null;
    }
}
