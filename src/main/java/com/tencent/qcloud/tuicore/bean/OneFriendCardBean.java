/*
 * Holds a status wrapper of code, msg and success around one DataBean of contact-card fields:
 * names, phone, email, avatar, address, company and tenant details, a post, a sex code and IM
 * identifiers. Every class here has getters only and no constructor that takes values, so values
 * enter only by direct field access, such as reflection; an instance built with new keeps every
 * field null.
 */
package com.tencent.qcloud.tuicore.bean;

public class OneFriendCardBean {


    private DataBean data;

    /**
     * code and success are boxed, so they stay null when absent, and unboxing either without a
     * check throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private Boolean success;

    public DataBean getData() {
        return data;
    }


    public Integer getCode() {
        return code;
    }



    public String getMsg() {
        return msg;
    }


    public Boolean getSuccess() {
        return success;
    }


    public static class DataBean {
        private String activeDate;
        private String address;
        private String avatar;
        private String companyId;
        private String companyLogo;
        private String entEmail;
        private String imAccount;
        private String imUserId;
        /**
         * A Boolean field named isNowTenant with the getter getNowTenant: accessor-based code sees
         * a property nowTenant, while field-based code sees isNowTenant.
         */
        private Boolean isNowTenant;
        private String phone;
        private String postId;
        private String postName;
        private String realName;
        /**
         * sex is a boxed Integer; its codes are not interpreted here, and unboxing null throws
         * NullPointerException.
         */
        private Integer sex;
        private String tenantId;
        private String tenantName;
        private String tenantShortName;

        public String getActiveDate() {
            return activeDate;
        }


        public String getAddress() {
            return address;
        }



        public String getAvatar() {
            return avatar;
        }



        public String getCompanyId() {
            return companyId;
        }



        public String getCompanyLogo() {
            return companyLogo;
        }



        public String getEntEmail() {
            return entEmail;
        }



        public String getImAccount() {
            return imAccount;
        }



        public String getImUserId() {
            return imUserId;
        }



        public Boolean getNowTenant() {
            return isNowTenant;
        }



        public String getPhone() {
            return phone;
        }

        public String getPostId() {
            return postId;
        }


        public String getPostName() {
            return postName;
        }

        public String getRealName() {
            return realName;
        }

        public Integer getSex() {
            return sex;
        }

        public String getTenantId() {
            return tenantId;
        }


        public String getTenantName() {
            return tenantName;
        }



        public String getTenantShortName() {
            return tenantShortName;
        }

    }
}
