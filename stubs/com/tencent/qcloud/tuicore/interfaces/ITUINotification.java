// Stand-in for TUIKit's ITUINotification (com.tencent.qcloud.tuicore.interfaces): a listener that TUICore.notifyEvent reaches.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {

    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
