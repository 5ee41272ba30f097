/*
 * Holds a reply envelope of code, msg and success plus a nested data object with account, role,
 * department and token fields for a user. The nested field names use snake_case so that they match
 * keys such as access_token and expires_in exactly; renaming one loses that match. The envelope
 * fields are boxed and may be null, while needCert is a primitive and reads false until set.
 */
package com.tencent.qcloud.tuicore.bean;

public class ChangeFirmBean {

    /**
     * msg : 操作成功
     * code : 0
     * success : true
     */

    private Integer code;
    /**
     * The sample above shows no data key, so this may stay null on a reply carrying only msg, code
     * and success; check it before calling its getters.
     */
    private DataBean data;
    private String msg;
    private Boolean success;

    /**
     * Boxed Integer: compare with equals, or unbox after a null check, since == on two Integer
     * objects compares references outside the small cached range.
     */
    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * A primitive boolean, so an absent value cannot be told apart from false: both leave
         * isNeedCert returning false.
         */
        private boolean needCert;
        private String tenant_id;
        private String user_id;
        private String role_id;
        private String dept_id;
        private String post_id;
        private String oauth_id;
        private String role_name;
        private String user_name;
        private String nick_name;
        private String detail;
        private String avatar;
        private String token_type;
        /**
         * access_token and refresh_token are kept as plain strings alongside token_type; nothing
         * here checks their form or expiry.
         */
        private String access_token;
        private String refresh_token;
        /**
         * Boxed, so it is null when absent, and assigning that null to an int throws
         * NullPointerException.
         */
        private Integer expires_in;
        private String account;
        private String license;

        public String getAccess_token() {
            return access_token;
        }

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDept_id() {
            return dept_id;
        }

        public String getDetail() {
            return detail;
        }

        public Integer getExpires_in() {
            return expires_in;
        }

        public String getLicense() {
            return license;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOauth_id() {
            return oauth_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getTenant_id() {
            return tenant_id;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        /**
         * The only getter in the nested class using the is prefix, matching its primitive field;
         * every other getter returns its value or null.
         */
        public boolean isNeedCert() {
            return needCert;
        }

        /**
         * Setters mirror the getters one for one, so this object can also be filled by hand, field
         * by field.
         */
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExpires_in(Integer expires_in) {
            this.expires_in = expires_in;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setNeedCert(boolean needCert) {
            this.needCert = needCert;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOauth_id(String oauth_id) {
            this.oauth_id = oauth_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setTenant_id(String tenant_id) {
            this.tenant_id = tenant_id;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
