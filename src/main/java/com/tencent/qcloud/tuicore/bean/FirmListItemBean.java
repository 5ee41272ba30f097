/*
 * Holds a response envelope whose data part is a list of company entries. The outer class carries
 * the status triple code, msg and success, plus the list, and the nested DataBean carries one
 * company's fields. Every field is a boxed type or a String, so a value absent from the source
 * stays null instead of taking a primitive default. The accessors only store and return
 * references, with no checks and no copies.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FirmListItemBean {


    /**
     * code : 0
     * msg : 操作成功
     * success : true
     */

    private Integer code;
    private String msg;
    /**
     * Boolean may be null when no flag was set, and code above is likewise a boxed Integer.
     * Testing either in a condition, or comparing it with a status number, unboxes it and throws a
     * NullPointerException on null.
     */
    private Boolean success;
    /**
     * May be null or empty. getData hands out this same list, so any change a caller makes to it
     * is seen by every other holder of this bean.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference itself, null included, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One company row. Nothing here validates or relates its fields, and they are filled only
     * through the setters or by reflection.
     */
    public static class DataBean {

        private String companyId;
        private String companyName;
        private String companyScaleTag;
        private String companyTypeTag;
        /**
         * Times are kept as plain strings with no parsing, so any ordering or formatting is left
         * to the code that reads them.
         */
        private String createTime;
        private String esDt;
        private String financingStageTag;
        private String industryStatusTags;
        /**
         * Integer flag stored as given. No value range is checked, and null means it was never
         * set.
         */
        private Integer isTenant;
        private String legalEntityName;
        private String logoPath;
        /**
         * Code and display-name pairs such as regStatusCode and regStatusName are stored
         * independently, so updating one does not update the other.
         */
        private String regStatusCode;
        private String regStatusName;
        private String regionFullName;
        private String tenantId;
        private String tenantName;
        private String tenantShortName;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyScaleTag() {
            return companyScaleTag;
        }

        public void setCompanyScaleTag(String companyScaleTag) {
            this.companyScaleTag = companyScaleTag;
        }

        public String getCompanyTypeTag() {
            return companyTypeTag;
        }

        public void setCompanyTypeTag(String companyTypeTag) {
            this.companyTypeTag = companyTypeTag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEsDt() {
            return esDt;
        }

        public void setEsDt(String esDt) {
            this.esDt = esDt;
        }

        public String getFinancingStageTag() {
            return financingStageTag;
        }

        public void setFinancingStageTag(String financingStageTag) {
            this.financingStageTag = financingStageTag;
        }

        public String getIndustryStatusTags() {
            return industryStatusTags;
        }

        public void setIndustryStatusTags(String industryStatusTags) {
            this.industryStatusTags = industryStatusTags;
        }

        public Integer getIsTenant() {
            return isTenant;
        }

        public void setIsTenant(Integer isTenant) {
            this.isTenant = isTenant;
        }

        public String getLegalEntityName() {
            return legalEntityName;
        }

        public void setLegalEntityName(String legalEntityName) {
            this.legalEntityName = legalEntityName;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public String getRegStatusCode() {
            return regStatusCode;
        }

        public void setRegStatusCode(String regStatusCode) {
            this.regStatusCode = regStatusCode;
        }

        public String getRegStatusName() {
            return regStatusName;
        }

        public void setRegStatusName(String regStatusName) {
            this.regStatusName = regStatusName;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public void setTenantShortName(String tenantShortName) {
            this.tenantShortName = tenantShortName;
        }
    }
}
