/*
 * Holds a login request: grant type, mobile, refresh token and tenant id, plus a request source
 * set by the constructor.
 */
package com.tencent.qcloud.tuicore.bean;

public class LoginCommit {
    private String grantType;
    private String mobile;
    private String refreshToken;
    private String tenantId;
    /**
     * Has no getter or setter, so it keeps the value the constructor gives it.
     */
    private String requestSource;


    /**
     * None of the four arguments is checked, so a null is stored as given.
     */
    public LoginCommit(String grantType, String mobile, String refreshToken, String tenantId) {
        this.grantType = grantType;
        this.mobile = mobile;
        this.refreshToken = refreshToken;
        this.tenantId = tenantId;
        //请求来源
        this.requestSource = "android";
    }

    public String getGrantType() {
        return grantType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
