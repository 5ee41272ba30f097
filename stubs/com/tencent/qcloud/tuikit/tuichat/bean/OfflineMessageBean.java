// Stand-in for TUIKit's OfflineMessageBean (com.tencent.qcloud.tuikit.tuichat.bean): the offline push payload's entity (Gson).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageBean {

    public String sender;
    public String nickname;
    public String faceUrl;
    public String content;
}
