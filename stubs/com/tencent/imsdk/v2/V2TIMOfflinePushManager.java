// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk.v2): keeps the push token and the app's foreground state.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    private final V2TIMManager im;
    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnreadCount;

    V2TIMOfflinePushManager(V2TIMManager im) {
        this.im = im;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        synchronized (this) {
            this.config = config;
        }
        V2TIMManager.succeed(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        synchronized (this) {
            background = true;
            backgroundUnreadCount = unreadCount;
        }
        V2TIMManager.succeed(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        synchronized (this) {
            background = false;
        }
        V2TIMManager.succeed(callback);
    }
}
