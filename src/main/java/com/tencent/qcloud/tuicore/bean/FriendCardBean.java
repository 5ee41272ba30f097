/*
 * Holds a response envelope carrying a single record: code, message, success flag, and one
 * DataBean with address, contact, organisation and account fields. Both classes expose getters
 * only, so ordinary Java code outside them cannot set any value. Data can get in only through
 * something that writes private fields directly, such as reflection; otherwise every getter
 * returns null, because every field is a reference type.
 */
package com.tencent.qcloud.tuicore.bean;

public class FriendCardBean {

    /**
     * Boxed, so it is null when absent; check before unboxing or comparing with ==.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns null when no record was filled in, so dereference it only after a null check.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boxed Boolean; an if statement on a null value throws NullPointerException, so use
     * Boolean.TRUE.equals.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Read-only record; every field is a String or Integer reference and reads as null when not
     * filled.
     */
    public static class DataBean {

        private String address;
        private String avatar;
        private String companyId;
        private String createDept;
        /**
         * A String here, while the matching field in FriendAlphaOrder.DataBean is an Object. Code
         * that copies between the two must convert explicitly.
         */
        private String createTime;
        private String createUser;
        private String email;
        private String employeeName;
        private String entId;
        private String id;
        private String imAccount;
        /**
         * Both this and isFriend are boxed; unboxing either while null throws
         * NullPointerException.
         */
        private Integer isDeleted;
        private Integer isFriend;
        /**
         * Kept as a String, unlike the Integer isAttention in FriendAlphaOrder.DataBean. Parse it
         * before numeric comparison, and expect null or non-numeric text to fail in
         * Integer.parseInt.
         */
        private String is_attention;
        private String logo;
        private String name;
        private String organizationName;
        private String phone;
        private String positionName;
        private String postName;
        private String realName;
        private String remark;
        private String sdkAppId;
        private Integer sex;
        private Integer status;
        private String tenantId;
        private String tenantName;
        private String tenantShortName;
        private String updateTime;
        private String updateUser;
        private String userAccountId;
        private String userSig;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getEmail() {
            return email;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEntId() {
            return entId;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsFriend() {
            return isFriend;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPostName() {
            return postName;
        }

        public String getRealName() {
            return realName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSdkAppId() {
            return sdkAppId;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getStatus() {
            return status;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
