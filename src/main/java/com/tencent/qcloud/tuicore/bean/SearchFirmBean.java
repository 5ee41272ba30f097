/*
 * Models a paged search response for company records and the chat users attached to each company.
 * Data flows from the top-level status fields into data, then into records, and from each record
 * into imUsers. Each level is a static nested Serializable class, so a whole response graph can go
 * through Java serialization as long as every nested value can too. Most fields are read-only
 * here, while record and user objects also carry a mutable click flag and some setters. Several
 * user getters turn missing values into display-ready strings or zero.
 */
package com.tencent.qcloud.tuicore.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Nothing in this class assigns code, data, msg or success, and there is no
 * constructor, so each stays null until set by reflection or deserialization.
 */
public class SearchFirmBean implements Serializable {

    /**
     * Wrapper types are used, so a missing status stays null instead of defaulting to 0 or false.
     * Callers that unbox getCode() or getSuccess() must check for null first.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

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

    /**
     * Page descriptor around the result list. Only records has an accessor; the paging counters
     * such as current, pages, size and total are held but no method in this class exposes them.
     */
    public static class DataBean implements Serializable {
        private String countId;
        private Integer current;
        private Boolean hitCount;
        private Integer maxLimit;
        private Boolean optimizeCountSql;
        /**
         * The element type is left open with a wildcard, so entries can be read as Object but
         * nothing except null can be added through this reference.
         */
        private List<?> orders;
        private Integer pages;
        //重要信息所在类
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        /**
         * Returns the stored list itself, not a copy, so a caller's changes, such as toggling
         * click on a record, are seen by every holder of this DataBean. It is null when no records
         * were set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One company hit. Unlike the envelope and page classes, it has a setter for every field,
         * so instances can be built or edited in code as well as filled from a response.
         */
        public static class RecordsBean implements Serializable {
            /**
             * A primitive boolean, so it reads false until setClick(true) is called. It is
             * separate from the click flag on each ImUsersBean, and changing one does not change
             * the other.
             */
            private boolean click;

            private String companyId;
            private String companyName;
            private String companyScaleTag;
            private String companyTypeTag;
            private String createTime;
            private String esDt;
            private String financingStageTag;
            /**
             * A company may list zero or more users, and the list itself may be null, so check it
             * before iterating.
             */
            private List<ImUsersBean> imUsers;
            private String industryStatusTags;
            private Integer isTenant;
            private String legalEntityName;
            private String logoPath;
            private String regCapital;
            private String regStatusCode;
            private String regStatusName;
            private String regionFullName;
            private String tenantId;
            private String tenantName;
            private String tenantShortName;

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyScaleTag() {
                return companyScaleTag;
            }

            public String getCompanyTypeTag() {
                return companyTypeTag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEsDt() {
                return esDt;
            }

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            public List<ImUsersBean> getImUsers() {
                return imUsers;
            }

            public String getIndustryStatusTags() {
                return industryStatusTags;
            }

            public Integer getIsTenant() {
                return isTenant;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegStatusCode() {
                return regStatusCode;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public String getRegionFullName() {
                return regionFullName;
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

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCompanyScaleTag(String companyScaleTag) {
                this.companyScaleTag = companyScaleTag;
            }

            public void setCompanyTypeTag(String companyTypeTag) {
                this.companyTypeTag = companyTypeTag;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setFinancingStageTag(String financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            /**
             * Stores the caller's list reference as is, so later edits to that list show through
             * getImUsers().
             */
            public void setImUsers(List<ImUsersBean> imUsers) {
                this.imUsers = imUsers;
            }

            public void setIndustryStatusTags(String industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            public void setIsTenant(Integer isTenant) {
                this.isTenant = isTenant;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegStatusCode(String regStatusCode) {
                this.regStatusCode = regStatusCode;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setRegionFullName(String regionFullName) {
                this.regionFullName = regionFullName;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public void setTenantShortName(String tenantShortName) {
                this.tenantShortName = tenantShortName;
            }

            /**
             * A chat user linked to a company. Most getters return raw values, but
             * getOrganizationName, getPositionName, getRealName and getSex substitute defaults, so
             * a label can be built from them without null checks.
             */
            public static class ImUsersBean implements Serializable {

                private String avatar;
                private boolean click;
                private String createDept;
                private String createTime;
                private String createUser;
                private String employeeName;
                private String id;
                private String imAccount;
                /**
                 * isBeingAttentioned, isColleague and isFriend are Strings, not booleans, so any
                 * test on them is a string comparison and each may be null.
                 */
                private String isBeingAttentioned;
                private String isColleague;
                /**
                 * isDeleted, sex and status are Integers; of these, only getSex replaces null with
                 * a default.
                 */
                private Integer isDeleted;
                private String isFriend;
                private String nickName;
                private String organizationName;
                private String positionName;
                private String realName;
                private String remark;
                private Integer sex;
                private Integer status;
                private String tenantId;
                private String tenantName;
                private String updateTime;
                private String updateUser;
                private String userAccountId;

                public String getAvatar() {
                    return avatar;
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

                public String getEmployeeName() {
                    return employeeName;
                }

                public String getId() {
                    return id;
                }

                public String getImAccount() {
                    return imAccount;
                }

                public String getIsBeingAttentioned() {
                    return isBeingAttentioned;
                }

                public String getIsColleague() {
                    return isColleague;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public String getIsFriend() {
                    return isFriend;
                }

                public String getNickName() {
                    return nickName;
                }

                /**
                 * Returns an empty string for null or empty input, and otherwise the name with a
                 * middle dot in front, so it can be appended right after another label. For
                 * example, getRealName() "Li" + getOrganizationName() for "Sales" +
                 * getPositionName() for "Lead" gives "Li·Sales·Lead". With no organization it
                 * gives "Li·Lead", with no stray separator.
                 */
                public String getOrganizationName() {
                    if (TextUtils.isEmpty(organizationName)) {
                        return "";
                    } else {
                        return "·" + organizationName;
                    }

                }

                /**
                 * Same rule as getOrganizationName, written as an explicit null-or-empty check. A
                 * blank string such as " " is not empty here and still gets a prefix.
                 */
                public String getPositionName() {
                    if (positionName == null || positionName.equals("")) {
                        return "";
                    } else {
                        return "·" + positionName;
                    }

                }

                /**
                 * Only null becomes an empty string; an empty name passes through unchanged. No
                 * separator is added, so this value can stand first when joined with the prefixed
                 * getters.
                 */
                public String getRealName() {
                    if (realName == null) {
                        return "";
                    } else {
                        return realName;
                    }

                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * Null becomes 0, so callers can unbox the result without a null check. As a
                 * result, a stored 0 and a missing value look the same.
                 */
                public Integer getSex() {
                    if (sex == null) {
                        return 0;
                    } else {
                        return sex;
                    }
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

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public String getUserAccountId() {
                    return userAccountId;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }

                /**
                 * Only isBeingAttentioned, organizationName, realName, sex, status and click have
                 * setters, so these are the only user fields code can change after the object
                 * exists.
                 */
                public void setIsBeingAttentioned(String isBeingAttentioned) {
                    this.isBeingAttentioned = isBeingAttentioned;
                }

                public void setOrganizationName(String organizationName) {
                    this.organizationName = organizationName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setSex(Integer sex) {
                    this.sex = sex;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }
            }
        }
    }
}
