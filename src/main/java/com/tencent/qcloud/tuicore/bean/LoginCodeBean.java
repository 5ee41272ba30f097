/*
 * Read-only holder of snake_case string fields: an access token, account, user, tenant and nick
 * names, and error and error_description. There is no code field, so success or failure must be
 * judged from which strings are non-null.
 */
package com.tencent.qcloud.tuicore.bean;

public class LoginCodeBean {
    private String access_token;
    private String account;
    private String error;
    private String error_description;
    private String nick_name;
    private String tenant_id;
    private String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getAccount() {
        return account;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
