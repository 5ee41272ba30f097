/*
 * Returned by getWxUserInfo through a Call. Its three Strings are read-only, and being
 * Serializable lets an instance pass through Java object serialization.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class WXUserInfo implements Serializable {
    private String headimgurl;
    private String nickname;
    private String openid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }
}
