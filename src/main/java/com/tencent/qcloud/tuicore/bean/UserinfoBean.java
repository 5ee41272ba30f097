/*
 * Reply of otheruserInfo and userInfo. Both calls parse into one profile object that combines the
 * person's account, contact and post details with the name, logo, address and type of their
 * organisation. Every field is read-only here, so a fresh reply is the only way to change a value.
 */
package com.tencent.qcloud.tuicore.bean;

public class UserinfoBean {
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

    public static class DataBean {
        private String account;
        private String authMode;
        private String avatar;
        private String company_id;
        private String dept;
        private String email;
        private String entEmail;
        /**
         * isAdmin and isCert are primitive booleans, so a missing key reads false. Their getters
         * are getIsAdmin and getIsCert, not the isAdmin form, and callers must use those names.
         */
        private boolean isAdmin;
        private boolean isCert;
        /**
         * isFirst and sex are plain ints that default to 0, and this class gives their values no
         * meaning.
         */
        private int isFirst;
        private String name;
        private String phone;
        private String post;
        private String realName;
        private int sex;
        private String shortFirmName;
        private String tenantAddress;
        private String tenantLogo;
        private String tenantName;
        private String tenantType;
        private String vcardType;

        public String getAccount() {
            return account;
        }

        public String getAuthMode() {
            return authMode;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getDept() {
            return dept;
        }

        public String getEmail() {
            return email;
        }

        public String getEntEmail() {
            return entEmail;
        }

        public boolean getIsAdmin() {
            return isAdmin;
        }

        public boolean getIsCert() {
            return isCert;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPost() {
            return post;
        }

        public String getRealName() {
            return realName;
        }

        public int getSex() {
            return sex;
        }

        public String getShortFirmName() {
            return shortFirmName;
        }

        public String getTenantAddress() {
            return tenantAddress;
        }

        public String getTenantLogo() {
            return tenantLogo;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantType() {
            return tenantType;
        }

        public String getVcardType() {
            return vcardType;
        }
    }
}
