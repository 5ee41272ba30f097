/*
 * Wraps a response envelope (code, msg, success) around one organisation record, DataBean, whose
 * imUsers list holds the people linked to it as ImUsers entries. The envelope fields have getters
 * only, while DataBean and ImUsers have a getter and a setter for each field, so outside code can
 * build or edit the inner records through these methods but not the envelope. Almost every value,
 * including counts and yes/no style flags, is stored as a String, so callers parse or compare the
 * text themselves.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class OrgInfoAndPersonListBean {

    /**
     * This is an Integer rather than an int, so an absent code reads as null, and unboxing it into
     * an int then throws a NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * This is a primitive boolean, so a missing value reads as false.
     */
    private boolean success;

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
     * getSuccess and isSuccess return the same field, so either name gives the same answer.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One organisation's profile; no field is checked or converted, so each value comes back
     * exactly as it was stored.
     */
    public static class DataBean {

        private String companyId;
        private String companyName;
        private String companyScaleTag;
        private String companyTypeTag;
        /**
         * This count is held as text; Integer.parseInt on it throws NumberFormatException if it is
         * null, empty or not a whole number.
         */
        private String entPersonNum;
        private String esDt;
        private String financingStageTag;
        /**
         * This is held as a String, not a boolean, so the caller decides which text values count
         * as true; it is null if never set.
         */
        private String hasUnreadDynamics;
        /**
         * The people attached to this organisation; the list reference is shared with whoever set
         * it or reads it, and it is null until set.
         */
        private List<ImUsers> imUsers;
        private String legalEntityName;
        private String logoPath;
        /**
         * Capital is kept as text, with no unit or format enforced here.
         */
        private String regCapital;
        private String regStatusCode;
        private String regStatusName;
        private String regionFullName;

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

        public String getEntPersonNum() {
            return entPersonNum;
        }

        public String getEsDt() {
            return esDt;
        }

        public String getFinancingStageTag() {
            return financingStageTag;
        }

        public String getHasUnreadDynamics() {
            return hasUnreadDynamics;
        }

        public List<ImUsers> getImUsers() {
            return imUsers;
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

        public void setEntPersonNum(String entPersonNum) {
            this.entPersonNum = entPersonNum;
        }

        public void setEsDt(String esDt) {
            this.esDt = esDt;
        }

        public void setFinancingStageTag(String financingStageTag) {
            this.financingStageTag = financingStageTag;
        }

        public void setHasUnreadDynamics(String hasUnreadDynamics) {
            this.hasUnreadDynamics = hasUnreadDynamics;
        }

        public void setImUsers(List<ImUsers> imUsers) {
            this.imUsers = imUsers;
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

    }

    /**
     * One person linked to the organisation, carrying identity, contact, relationship and account
     * fields, all as Strings with plain getters and setters.
     */
    public static class ImUsers {

        private String address;
        /**
         * avatar and logo are separate image fields, and neither falls back to the other.
         */
        private String avatar;
        private String companyId;
        private String email;
        /**
         * Several identifiers sit side by side (id, imAccount, userAccountId, vcardId); they are
         * independent fields and nothing here ties one to another, so a caller must pick the one
         * its lookup expects.
         */
        private String id;
        private String imAccount;
        /**
         * These three relationship flags are text values rather than booleans, so each comparison
         * must match the exact string stored; null means the flag was never set.
         */
        private String isAttention;
        private String isColleague;
        private String isFriend;
        private String logo;
        /**
         * name, nickName and realName are separate fields with no fallback between them, so a
         * display that wants any one of them must handle the others being null itself.
         */
        private String name;
        private String nickName;
        /**
         * Organisation and tenant names are stored per person and are not checked against the
         * enclosing DataBean's companyName or companyId.
         */
        private String organizationName;
        private String phone;
        private String positionName;
        private String realName;
        private String remark;
        private String sex;
        /**
         * status and type are free text, with no allowed set of values defined in this class.
         */
        private String status;
        private String tenantName;
        private String tenantShortName;
        private String type;
        private String userAccountId;
        private String vcardId;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIsColleague() {
            return isColleague;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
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

        public String getRealName() {
            return realName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public String getType() {
            return type;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        public String getVcardId() {
            return vcardId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsColleague(String isColleague) {
            this.isColleague = isColleague;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public void setTenantShortName(String tenantShortName) {
            this.tenantShortName = tenantShortName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserAccountId(String userAccountId) {
            this.userAccountId = userAccountId;
        }

        public void setVcardId(String vcardId) {
            this.vcardId = vcardId;
        }

    }
}
