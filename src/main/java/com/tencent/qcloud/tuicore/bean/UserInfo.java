package com.tencent.qcloud.tuicore.bean;

/**
 * The signed-in user's local information, one instance for the app. Logging out discards it, so
 * the next getInstance() starts empty.
 */
public class UserInfo {
    private static UserInfo instance;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void logoutUserInfo() {
        synchronized (UserInfo.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
