/*
 * Models a paged search response: a status made of code, msg and success around a DataBean with a
 * total count and a list of DataListBean rows. Each row describes a company with tags,
 * registration data and linked industry chains. The top-level fields, DataBean and every row field
 * except adminUserId have both a getter and a setter. The nested LinkIndustryChainsBean declares
 * only fields. Getters return stored references, so a list read from a getter is the live list
 * inside the bean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ThinkGetBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    /**
     * Boxed Integer, so it is null when absent; compare it with equals, or check for null before
     * unboxing.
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
     * Boxed Boolean; null counts as neither true nor false, and using a null value directly in an
     * if throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Primitive int, so a response without a total reads as 0, the same as an empty result.
         */
        private int total;
        /**
         * Null when no rows were filled; the getter returns this list itself, so edits through it
         * change the bean.
         */
        private List<DataListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One company row. Most getters return the raw field, which is null when unset; only
         * getRegionFullname maps null to empty text.
         */
        public static class DataListBean {

            private String legalEntityName;
            private String regStatusName;
            private String industryCode;
            /**
             * Capital amount kept as text next to regCapitalCurCode; it must be parsed before
             * arithmetic, and null must be handled first because the standard parse methods reject
             * it.
             */
            private String regCapitalAmt;
            /**
             * Held as a String, so compare it with equals against the expected text; == compares
             * String references and can fail even when the text matches.
             */
            private String isclick;
            private String regAddr;
            private String companyTypeTags;
            private String regionFullname;
            private String esDt;
            private String logoPath;
            private String adminUserId;
            private String tenantId;
            /**
             * Boxed Integer: null when absent, and unboxing null to an int throws
             * NullPointerException.
             */
            private Integer isTenant;
            private String industryFieldTags;
            private String regCapitalCurCode;
            private String name;
            private String companyScaleTag;
            private String companyName;
            private String expansionTag;
            private String industryStatusTags;
            private String companyId;
            /**
             * A String here, while the row in ShowFirmBean stores isFollow as an Integer, so code
             * moving the value between the two must convert it rather than assign it.
             */
            private String isFollow;
            private String financingStageTag;
            private String circlesTags;
            private List<LinkIndustryChainsBean> linkIndustryChains;

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public String getIndustryCode() {
                return industryCode;
            }

            public String getRegCapitalAmt() {
                return regCapitalAmt;
            }

            public String getIsclick() {
                return isclick;
            }

            public String getRegAddr() {
                return regAddr;
            }

            public String getCompanyTypeTags() {
                return companyTypeTags;
            }

            public String getRegionFullname() {
                // Substitutes "" for null so the region can be shown or concatenated without a
                // null check; after setRegionFullname(null), the getter returns "".
                return regionFullname == null ? "" : regionFullname;
            }

            public String getEsDt() {
                return esDt;
            }

            public String getLogoPath() {
                return logoPath;
            }

            /**
             * The only row field with a getter but no setter, so it keeps whatever value it was
             * filled with.
             */
            public String getAdminUserId() {
                return adminUserId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public Integer getIsTenant() {
                return isTenant;
            }

            public String getIndustryFieldTags() {
                return industryFieldTags;
            }

            public String getRegCapitalCurCode() {
                return regCapitalCurCode;
            }

            public String getName() {
                return name;
            }

            public String getCompanyScaleTag() {
                return companyScaleTag;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getExpansionTag() {
                return expansionTag;
            }

            public String getIndustryStatusTags() {
                return industryStatusTags;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            public String getCirclesTags() {
                return circlesTags;
            }

            public List<LinkIndustryChainsBean> getLinkIndustryChains() {
                return linkIndustryChains;
            }

            /**
             * Each setter overwrites one field without checks, so null and empty text are stored
             * exactly as given.
             */
            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setIndustryCode(String industryCode) {
                this.industryCode = industryCode;
            }

            public void setRegCapitalAmt(String regCapitalAmt) {
                this.regCapitalAmt = regCapitalAmt;
            }

            public void setIsclick(String isclick) {
                this.isclick = isclick;
            }

            public void setRegAddr(String regAddr) {
                this.regAddr = regAddr;
            }

            public void setCompanyTypeTags(String companyTypeTags) {
                this.companyTypeTags = companyTypeTags;
            }

            public void setRegionFullname(String regionFullname) {
                this.regionFullname = regionFullname;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setIsTenant(Integer isTenant) {
                this.isTenant = isTenant;
            }

            public void setIndustryFieldTags(String industryFieldTags) {
                this.industryFieldTags = industryFieldTags;
            }

            public void setRegCapitalCurCode(String regCapitalCurCode) {
                this.regCapitalCurCode = regCapitalCurCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCompanyScaleTag(String companyScaleTag) {
                this.companyScaleTag = companyScaleTag;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setExpansionTag(String expansionTag) {
                this.expansionTag = expansionTag;
            }

            public void setIndustryStatusTags(String industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public void setFinancingStageTag(String financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            public void setCirclesTags(String circlesTags) {
                this.circlesTags = circlesTags;
            }

            /**
             * Stores the caller's list by reference, so later changes to that list show through
             * getLinkIndustryChains.
             */
            public void setLinkIndustryChains(List<LinkIndustryChainsBean> linkIndustryChains) {
                this.linkIndustryChains = linkIndustryChains;
            }

            /**
             * One linked chain entry; all thirteen fields, counts included, are held as text.
             */
            public static class LinkIndustryChainsBean {
                private String logoPath;
                private String name;
                private String induchainName;
                private String industryCode;
                private String totalNodeCnt;
                private String source;
                private String totalCompanyCnt;
                private String createUserName;
                private String updateTime;
                private String enterpriseNum;
                private String desc;
                private String nodeNum;
                private String isCollect;
            }
        }
    }
}
