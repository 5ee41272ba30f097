/*
 * Models a response whose data is a single user profile with account, contact, organisation, role,
 * tenant, push and audit fields. Both the envelope and the profile expose getters only, with no
 * setters or constructors beyond the default, so their fields cannot be set through this class's
 * methods. Every field is boxed or a reference, so unset values read as null.
 */
package com.tencent.qcloud.tuicore.bean;

/**
 * The envelope's code is an Integer, while the profile's own code field is a String; the two are
 * unrelated fields with the same name.
 */
public class AdminByTenantidBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    /**
     * Returns the Integer status code, or null if absent.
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


    /**
     * Returns a boxed Boolean that is null when absent, so check for null before using it as a
     * condition.
     */
    public Boolean getSuccess() {
        return success;
    }



    /**
     * Identifiers use mixed types: id, deptId, postId, roleId and tenantId are strings, while
     * createUser, updateUser, createDept and inviUserId are Integers. Comparing across them needs
     * a conversion, because equals returns false for a String against an Integer.
     */
    public static class DataBean {

        private String account;
        private String avatar;
        /**
         * birthday, createTime and updateTime are strings that are never parsed here, so any date
         * arithmetic must parse them first.
         */
        private String birthday;
        private Integer certifiedType;
        private String code;
        private Integer createDept;
        private String createTime;
        private Integer createUser;
        private String deptId;
        private String deptName;
        private String email;
        private String entEmail;
        private String homeAddress;
        private String id;
        /**
         * imAccount and imUserId are separate strings alongside account and id, and this class
         * does not link them.
         */
        private String imAccount;
        private String imUserId;
        private String inviTenantId;
        private Integer inviUserId;
        /**
         * isAdmin, isDefaultAcct, isDeleted and onJob are Integer flags rather than booleans. This
         * class gives their values no meaning, and unboxing a null one throws a
         * NullPointerException.
         */
        private Integer isAdmin;
        private Integer isDefaultAcct;
        private Integer isDeleted;
        private String name;
        private Integer nationCode;
        private Integer onJob;
        private String personalReservedInfo;
        private String phone;
        private String postId;
        private String postName;
        private Integer pushSys;
        /**
         * pushSys and pushToken are held side by side without validation, and the token is
         * returned exactly as stored.
         */
        private String pushToken;
        private String realName;
        private String reason;
        private String remark;
        private String roleId;
        private String roleName;
        /**
         * sex is stored both as the Integer sex and as the string sexName, and likewise userType
         * with userTypeName; nothing here keeps each pair consistent.
         */
        private Integer sex;
        private String sexName;
        private Integer status;
        private String tenantId;
        private String tenantName;
        private Integer tenantType;
        private Integer type;
        private String updateTime;
        private Integer updateUser;
        private String userExt;
        private Integer userType;
        private String userTypeName;

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public Integer getCertifiedType() {
            return certifiedType;
        }

        public String getCode() {
            return code;
        }

        public Integer getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCreateUser() {
            return createUser;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmail() {
            return email;
        }

        public String getEntEmail() {
            return entEmail;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getImUserId() {
            return imUserId;
        }

        public String getInviTenantId() {
            return inviTenantId;
        }

        public Integer getInviUserId() {
            return inviUserId;
        }

        public Integer getIsAdmin() {
            return isAdmin;
        }

        public Integer getIsDefaultAcct() {
            return isDefaultAcct;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public String getName() {
            return name;
        }

        public Integer getNationCode() {
            return nationCode;
        }

        public Integer getOnJob() {
            return onJob;
        }

        public String getPersonalReservedInfo() {
            return personalReservedInfo;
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

        public Integer getPushSys() {
            return pushSys;
        }

        public String getPushToken() {
            return pushToken;
        }

        public String getRealName() {
            return realName;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public Integer getSex() {
            return sex;
        }

        public String getSexName() {
            return sexName;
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

        public Integer getTenantType() {
            return tenantType;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getUpdateUser() {
            return updateUser;
        }

        public String getUserExt() {
            return userExt;
        }

        public Integer getUserType() {
            return userType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }
    }
}
