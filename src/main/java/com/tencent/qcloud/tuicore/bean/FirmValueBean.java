/*
 * Holds a response envelope whose data part is a single tenant or company profile: identity,
 * certification, contact, payee bank account, status flags and audit times. Like the other
 * read-only beans, it declares only getters and no constructors. Its private fields are therefore
 * filled by reflection or not at all, and each getter returns the stored value as it is. Numeric
 * codes are boxed Integers and times are Strings, so absent values stay null.
 */
package com.tencent.qcloud.tuicore.bean;

public class FirmValueBean {

    /**
     * code : 0
     * msg : 操作成功
     * success : true
     */

    private Integer code;
    private String msg;
    /**
     * Null when unset, and code above is a boxed Integer that may also be null. Use
     * Boolean.TRUE.equals here and a null check on code rather than unboxing either.
     */
    private Boolean success;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Tenant profile record in which no getter computes or normalizes anything. Several concepts
     * appear both as a numeric code and a display name, such as type with typeName and
     * authModeType with authModeName.
     */
    public static class DataBean {

        /**
         * Integer rather than int, so a missing count is null rather than zero. Code that adds or
         * compares it must handle null first.
         */
        private Integer accountNumber;
        private String address;
        private Integer areas;
        private String areasName;
        private String authModeName;
        /**
         * Code and name are independent fields, and this class does not keep them consistent.
         */
        private Integer authModeType;
        private String backgroundUrl;
        private Integer bizStatus;
        private String certificateCode;
        private Integer certificateType;
        private String certificateTypeName;
        private String channelId;
        private String companyId;
        private String companyLogo;
        private String contactNumber;
        /**
         * Audit fields mix types: createDept and updateUser are Integers while createUser is a
         * String. Comparing user values across them needs a conversion.
         */
        private Integer createDept;
        /**
         * Time values are unparsed Strings. expireTime in particular must be parsed by the caller
         * before any comparison with the current time.
         */
        private String createTime;
        private String createUser;
        private String datasourceId;
        private String domain;
        private String expireTime;
        /**
         * id is one of several distinct String identifiers, alongside companyId and tenantId. None
         * of them is checked to be non-empty.
         */
        private String id;
        private String introduction;
        private String inviteCode;
        /**
         * Flags like isDeleted and isWarn are Integers, not booleans. They are returned unchanged
         * and may be null.
         */
        private Integer isDeleted;
        private Integer isWarn;
        private String legalRepresentative;
        private String licenseKey;
        private String linkman;
        private Integer memberType;
        private Integer nature;
        private String packageId;
        /**
         * The payee bank fields are three separate strings, with no check that they belong
         * together.
         */
        private String payeesBankAccount;
        private String payeesBankAccountName;
        private String payeesBankName;
        private String pictureOss;
        private String remark;
        private String socialUniformCreditCode;
        /**
         * status, bizStatus and tenantStatus are separate Integer fields, and nothing here derives
         * one from another.
         */
        private Integer status;
        private String statusReason;
        private String tenantId;
        private String tenantName;
        private String tenantOrgCode;
        private String tenantShortName;
        private Integer tenantStatus;
        private Integer type;
        private String typeName;
        private String updateTime;
        private Integer updateUser;

        public Integer getAccountNumber() {
            return accountNumber;
        }

        public String getAddress() {
            return address;
        }

        public Integer getAreas() {
            return areas;
        }

        public String getAreasName() {
            return areasName;
        }

        public String getAuthModeName() {
            return authModeName;
        }

        public Integer getAuthModeType() {
            return authModeType;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public Integer getBizStatus() {
            return bizStatus;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public Integer getCertificateType() {
            return certificateType;
        }

        public String getCertificateTypeName() {
            return certificateTypeName;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public Integer getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getDatasourceId() {
            return datasourceId;
        }

        public String getDomain() {
            return domain;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsWarn() {
            return isWarn;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public String getLicenseKey() {
            return licenseKey;
        }

        public String getLinkman() {
            return linkman;
        }

        public Integer getMemberType() {
            return memberType;
        }

        public Integer getNature() {
            return nature;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPayeesBankAccount() {
            return payeesBankAccount;
        }

        public String getPayeesBankAccountName() {
            return payeesBankAccountName;
        }

        public String getPayeesBankName() {
            return payeesBankName;
        }

        public String getPictureOss() {
            return pictureOss;
        }

        public String getRemark() {
            return remark;
        }

        public String getSocialUniformCreditCode() {
            return socialUniformCreditCode;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatusReason() {
            return statusReason;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantOrgCode() {
            return tenantOrgCode;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public Integer getTenantStatus() {
            return tenantStatus;
        }

        public Integer getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getUpdateUser() {
            return updateUser;
        }
    }
}
