// Stand-in for TUIKit's TUIChatService (com.tencent.qcloud.tuikit.tuichat): the chat module's service; this app has no chat screens.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.Map;

public class TUIChatService implements ITUIService {

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /** "exitChat" closes the open chat with param's chatId; no chat screen of the module is in this app. */
    @Override
    public Object onCall(String method, Map<String, Object> param) {
        return null;
    }
}
