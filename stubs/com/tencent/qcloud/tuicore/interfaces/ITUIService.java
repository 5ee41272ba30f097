// Stand-in for TUIKit's ITUIService (com.tencent.qcloud.tuicore.interfaces): a service that TUICore.callService reaches.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {

    Object onCall(String method, Map<String, Object> param);
}
