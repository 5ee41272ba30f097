// Stand-in for TUIKit's OfflineMessageContainerBean (com.tencent.qcloud.tuikit.tuichat.bean): the offline push payload (Gson).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
