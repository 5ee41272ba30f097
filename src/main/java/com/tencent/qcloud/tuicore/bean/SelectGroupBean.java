/*
 * Holds a response that lists groups: an envelope with code, message and success flag wraps a list
 * of DataBean entries, each describing one group together with its company and tenant details.
 * Fields use boxed types, so any missing value reads as null rather than 0 or false. Apart from
 * two setters on DataBean, the classes expose only getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SelectGroupBean {

    /**
     * Boxed Integer and Boolean: unboxing a null code or success into int or boolean throws
     * NullPointerException, so check for null first.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * data is null until assigned, and this class has no setter for it.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * One group entry. Only esDt and regionFullName have setters here, so they are the only fields
     * these methods can change; the other fields have no setter in this class.
     */
    public static class DataBean {

        private String companyId;
        private String companyName;
        private String companyScaleTag;
        private String companyTypeTag;
        /**
         * Dates and amounts such as createTime, esDt and regCapital are kept as raw strings;
         * nothing here parses them or checks their format.
         */
        private String createTime;
        private String esDt;
        private String financingStageTag;
        private String groupId;
        private String groupName;
        private String industryStatusTags;
        /**
         * isTenant is a boxed Integer and may be null, so compare it without unboxing.
         */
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

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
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

        public void setEsDt(String esDt) {
            this.esDt = esDt;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }
    }
}
