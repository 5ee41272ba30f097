/*
 * Reply of selectuserinfo(uid). Data gathers one user's avatar, id, imAccount, tenantId and
 * userAccountId, all held as Strings.
 */
package com.tencent.qcloud.tuicore.bean;

public class UserBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * All five fields are read-only Strings that start null, so any one the reply leaves out comes
     * back null from its getter, not as an empty value.
     */
    public static class DataBean {
        private String avatar;
        private String id;
        private String imAccount;
        private String tenantId;
        private String userAccountId;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUserAccountId() {
            return userAccountId;
        }
    }
}
