// Stand-in for TUIKit's GeneralConfig (com.tencent.qcloud.tuikit.tuichat.config): the chat module's general settings, at their defaults.
package com.tencent.qcloud.tuikit.tuichat.config;

public class GeneralConfig {

    private String userFaceUrl;
    private boolean excludedFromUnreadCount;
    private boolean excludedFromLastMessage;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public boolean isExcludedFromUnreadCount() {
        return excludedFromUnreadCount;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }
}
