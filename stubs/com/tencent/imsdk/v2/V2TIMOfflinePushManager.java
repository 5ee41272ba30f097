// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (com.tencent.imsdk.v2): there is no offline push here; each call needs a logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    private final V2TIMManager im;

    V2TIMOfflinePushManager(V2TIMManager im) {
        this.im = im;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        V2TIMManager.succeed(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        V2TIMManager.succeed(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        if (im.requireLogin(callback) == null) {
            return;
        }
        V2TIMManager.succeed(callback);
    }
}
