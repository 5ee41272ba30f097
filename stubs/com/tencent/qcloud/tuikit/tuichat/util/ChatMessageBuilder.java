// Stand-in for TUIKit's ChatMessageBuilder (com.tencent.qcloud.tuikit.tuichat.util): builds chat messages through the IM SDK (stand-in).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {

    /** A custom message of data; its extra, what lists and pushes show, is the description. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, extension);
        TUIMessageBean message = new TUIMessageBean() {
            @Override
            public String onGetDisplayString() {
                return getExtra();
            }

            @Override
            public void onProcessMessage(V2TIMMessage v2TIMMessage) {
                setExtra(description);
            }
        };
        message.setV2TIMMessage(v2TIMMessage);
        return message;
    }
}
