/*
 * Reply of getWxToken, refreshToken and tokenAuth, all of which return a Call. errcode is a
 * primitive int and reads 0 when the reply omits it.
 */
package com.tencent.qcloud.tuicore.bean;

public class WxTokenBean {
    private String access_token;
    private int errcode;
    private String errmsg;
    private String openid;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
