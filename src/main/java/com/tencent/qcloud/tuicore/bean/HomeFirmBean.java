/*
 * Holds a three-level object tree with getters and setters and no logic. The outer object keeps a
 * code, message, success flag and one DataBean, which keeps a total, two further values and a list
 * of DataListBean, one per company record. Almost every attribute, including amounts, dates,
 * coordinates and counts, is a String, so arithmetic or numeric sorting needs the caller to parse
 * it first. Several getters declare Object although the field is a String, so callers must cast.
 * Unset references read as null and unset ints as 0.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HomeFirmBean {

    private int code;
    /**
     * Null until setData runs; nothing here creates a default DataBean.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * total is stored as given and is never checked against dataList.size(); a total of 120
     * alongside a list of 20 is kept unchanged.
     */
    public static class DataBean {

        /**
         * A String, not a number; Integer.parseInt("20") yields 20, while a null or non-numeric
         * value throws NumberFormatException.
         */
        private String maxPageSize;
        private String operateWord;
        private int total;
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Declared to return Object although the field and its setter use String, so callers must
         * cast back to String; getOperateWord works the same way.
         */
        public Object getMaxPageSize() {
            return maxPageSize;
        }

        public Object getOperateWord() {
            return operateWord;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the caller's list reference, not a copy; later changes to that list appear
         * through getDataList.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setMaxPageSize(String maxPageSize) {
            this.maxPageSize = maxPageSize;
        }

        public void setOperateWord(String operateWord) {
            this.operateWord = operateWord;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The getters that return Object here are getActualCapitalCurName, getCompanyNameEn,
         * getLegalEntityId, getNicSeiCode, getOrgApprovedInstitute, getRegCapitalCurName and
         * getTechFieldTags. Each of their fields is a String, so a cast to String always succeeds
         * on a non-null value.
         */
        public static class DataListBean {

            /**
             * Amounts such as actualCapitalAmt and regCapitalAmt are text: summing them needs new
             * BigDecimal(value) or similar, and compareTo on the raw Strings orders by characters,
             * so "9" sorts after "10" because '9' is greater than '1'.
             */
            private String actualCapitalAmt;
            private String actualCapitalCurCode;
            private String actualCapitalCurName;
            /**
             * approvedDt, esDt, fromDt, toDt, createTime and updateTime are Strings; no parsing or
             * format check happens here, so an empty or malformed value is kept unchanged.
             */
            private String approvedDt;
            private String businessScope;
            /**
             * Each Tag or Tags field holds one String; any splitting into separate tags is left to
             * callers.
             */
            private String circlesTags;
            private String companyClassCode;
            private String companyId;
            private String companyName;
            private String companyNameAlias;
            private String companyNameEn;
            /**
             * Every earlier name is kept in this one String rather than in a list.
             */
            private String companyNamesHist;
            private String companyScaleTag;
            private String companyTypeApplyCode;
            private String companyTypeCode;
            private String companyTypeEncoCode;
            private String companyTypeTag;
            private String createTime;
            /**
             * emails and phones are single Strings; phoneCount is a separate int that nothing here
             * computes from phones, so the two can disagree.
             */
            private String emails;
            private String esDt;
            private String expansionTag;
            private String financingStageTag;
            private String fromDt;
            private String id;
            private String industryFieldTags;
            private String industryStatusTags;
            /**
             * A count held as text; Integer.parseInt is needed before arithmetic and throws
             * NumberFormatException on null or non-numeric input.
             */
            private String insuredNum;
            /**
             * Boxed Integer, so it is null when never set. In that case an expression such as
             * getIsFollow() == 1 unboxes and throws NullPointerException, while
             * Integer.valueOf(1).equals(getIsFollow()) returns false.
             */
            private Integer isFollow;
            private String legalEntityId;
            private String legalEntityName;
            private String legalEntityType;
            private String linkIndustryCodes;
            /**
             * Returned exactly as stored, with no prefix or validation added.
             */
            private String logoPath;
            private String nicCode;
            private String nicSeiCode;
            private String orgApprovedInstitute;
            private String orgNo;
            private String phones;
            private String qualificationTags;
            private String regAddr;
            /**
             * regCapital and regCapitalAmt are separate fields with separate setters; nothing here
             * keeps one in step with the other.
             */
            private String regCapital;
            private String regCapitalAmt;
            private String regCapitalCurCode;
            private String regCapitalCurName;
            private String regCapitalTag;
            private String regDtTag;
            private String regInstitute;
            /**
             * Latitude and longitude are text: Double.parseDouble("12.5") gives 12.5, but null
             * throws NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String regLat;
            private String regLng;
            private String regNo;
            private String regStatusCode;
            private String regStatusName;
            /**
             * regionCode and regionFullname are independent; no lookup here maps one to the other.
             */
            private String regionCode;
            private String regionFullname;
            private String scaleCode;
            private String serviceAndProductTags;
            private String techFieldTags;
            private String toDt;
            private String updateTime;
            private String uscNo;
            /**
             * There is a getter but no setter in this class, so the value reads 0 unless something
             * other than these methods writes it.
             */
            private int orgNumber;
            /**
             * Public and without a setter, so it can be assigned directly; getPhoneCount returns
             * the same value.
             */
            public int phoneCount;

            public int getOrgNumber() {
                return orgNumber;
            }

            public int getPhoneCount() {
                return phoneCount;
            }

            public String getActualCapitalAmt() {
                return actualCapitalAmt;
            }

            public String getActualCapitalCurCode() {
                return actualCapitalCurCode;
            }

            public Object getActualCapitalCurName() {
                return actualCapitalCurName;
            }

            public String getApprovedDt() {
                return approvedDt;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getCirclesTags() {
                return circlesTags;
            }

            public String getCompanyClassCode() {
                return companyClassCode;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyNameAlias() {
                return companyNameAlias;
            }

            public Object getCompanyNameEn() {
                return companyNameEn;
            }

            public String getCompanyNamesHist() {
                return companyNamesHist;
            }

            public String getCompanyScaleTag() {
                return companyScaleTag;
            }

            public String getCompanyTypeApplyCode() {
                return companyTypeApplyCode;
            }

            public String getCompanyTypeCode() {
                return companyTypeCode;
            }

            public String getCompanyTypeEncoCode() {
                return companyTypeEncoCode;
            }

            public String getCompanyTypeTag() {
                return companyTypeTag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEmails() {
                return emails;
            }

            public String getEsDt() {
                return esDt;
            }

            public String getExpansionTag() {
                return expansionTag;
            }

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            public String getFromDt() {
                return fromDt;
            }

            public String getId() {
                return id;
            }

            public String getIndustryFieldTags() {
                return industryFieldTags;
            }

            public String getIndustryStatusTags() {
                return industryStatusTags;
            }

            public String getInsuredNum() {
                return insuredNum;
            }

            public Integer getIsFollow() {
                return isFollow;
            }

            public Object getLegalEntityId() {
                return legalEntityId;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public String getLegalEntityType() {
                return legalEntityType;
            }

            public String getLinkIndustryCodes() {
                return linkIndustryCodes;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getNicCode() {
                return nicCode;
            }

            public Object getNicSeiCode() {
                return nicSeiCode;
            }

            public Object getOrgApprovedInstitute() {
                return orgApprovedInstitute;
            }

            public String getOrgNo() {
                return orgNo;
            }

            public String getPhones() {
                return phones;
            }

            public String getQualificationTags() {
                return qualificationTags;
            }

            public String getRegAddr() {
                return regAddr;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegCapitalAmt() {
                return regCapitalAmt;
            }

            public String getRegCapitalCurCode() {
                return regCapitalCurCode;
            }

            public Object getRegCapitalCurName() {
                return regCapitalCurName;
            }

            public String getRegCapitalTag() {
                return regCapitalTag;
            }

            public String getRegDtTag() {
                return regDtTag;
            }

            public String getRegInstitute() {
                return regInstitute;
            }

            public String getRegLat() {
                return regLat;
            }

            public String getRegLng() {
                return regLng;
            }

            public String getRegNo() {
                return regNo;
            }

            public String getRegStatusCode() {
                return regStatusCode;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionFullname() {
                return regionFullname;
            }

            public String getScaleCode() {
                return scaleCode;
            }

            public String getServiceAndProductTags() {
                return serviceAndProductTags;
            }

            public Object getTechFieldTags() {
                return techFieldTags;
            }

            public String getToDt() {
                return toDt;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUscNo() {
                return uscNo;
            }

            public void setActualCapitalAmt(String actualCapitalAmt) {
                this.actualCapitalAmt = actualCapitalAmt;
            }

            public void setActualCapitalCurCode(String actualCapitalCurCode) {
                this.actualCapitalCurCode = actualCapitalCurCode;
            }

            /**
             * Takes a String while getActualCapitalCurName returns Object; the other Object
             * getters show the same split between setter and getter types.
             */
            public void setActualCapitalCurName(String actualCapitalCurName) {
                this.actualCapitalCurName = actualCapitalCurName;
            }

            public void setApprovedDt(String approvedDt) {
                this.approvedDt = approvedDt;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public void setCirclesTags(String circlesTags) {
                this.circlesTags = circlesTags;
            }

            public void setCompanyClassCode(String companyClassCode) {
                this.companyClassCode = companyClassCode;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCompanyNameAlias(String companyNameAlias) {
                this.companyNameAlias = companyNameAlias;
            }

            public void setCompanyNameEn(String companyNameEn) {
                this.companyNameEn = companyNameEn;
            }

            public void setCompanyNamesHist(String companyNamesHist) {
                this.companyNamesHist = companyNamesHist;
            }

            public void setCompanyScaleTag(String companyScaleTag) {
                this.companyScaleTag = companyScaleTag;
            }

            public void setCompanyTypeApplyCode(String companyTypeApplyCode) {
                this.companyTypeApplyCode = companyTypeApplyCode;
            }

            public void setCompanyTypeCode(String companyTypeCode) {
                this.companyTypeCode = companyTypeCode;
            }

            public void setCompanyTypeEncoCode(String companyTypeEncoCode) {
                this.companyTypeEncoCode = companyTypeEncoCode;
            }

            public void setCompanyTypeTag(String companyTypeTag) {
                this.companyTypeTag = companyTypeTag;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEmails(String emails) {
                this.emails = emails;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setExpansionTag(String expansionTag) {
                this.expansionTag = expansionTag;
            }

            public void setFinancingStageTag(String financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            public void setFromDt(String fromDt) {
                this.fromDt = fromDt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndustryFieldTags(String industryFieldTags) {
                this.industryFieldTags = industryFieldTags;
            }

            public void setIndustryStatusTags(String industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            public void setInsuredNum(String insuredNum) {
                this.insuredNum = insuredNum;
            }

            /**
             * Accepts null; after setIsFollow(null) the getter returns null, not 0.
             */
            public void setIsFollow(Integer isFollow) {
                this.isFollow = isFollow;
            }

            public void setLegalEntityId(String legalEntityId) {
                this.legalEntityId = legalEntityId;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setLegalEntityType(String legalEntityType) {
                this.legalEntityType = legalEntityType;
            }

            public void setLinkIndustryCodes(String linkIndustryCodes) {
                this.linkIndustryCodes = linkIndustryCodes;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setNicCode(String nicCode) {
                this.nicCode = nicCode;
            }

            public void setNicSeiCode(String nicSeiCode) {
                this.nicSeiCode = nicSeiCode;
            }

            public void setOrgApprovedInstitute(String orgApprovedInstitute) {
                this.orgApprovedInstitute = orgApprovedInstitute;
            }

            public void setOrgNo(String orgNo) {
                this.orgNo = orgNo;
            }

            public void setPhones(String phones) {
                this.phones = phones;
            }

            public void setQualificationTags(String qualificationTags) {
                this.qualificationTags = qualificationTags;
            }

            public void setRegAddr(String regAddr) {
                this.regAddr = regAddr;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegCapitalAmt(String regCapitalAmt) {
                this.regCapitalAmt = regCapitalAmt;
            }

            public void setRegCapitalCurCode(String regCapitalCurCode) {
                this.regCapitalCurCode = regCapitalCurCode;
            }

            public void setRegCapitalCurName(String regCapitalCurName) {
                this.regCapitalCurName = regCapitalCurName;
            }

            public void setRegCapitalTag(String regCapitalTag) {
                this.regCapitalTag = regCapitalTag;
            }

            public void setRegDtTag(String regDtTag) {
                this.regDtTag = regDtTag;
            }

            public void setRegInstitute(String regInstitute) {
                this.regInstitute = regInstitute;
            }

            public void setRegLat(String regLat) {
                this.regLat = regLat;
            }

            public void setRegLng(String regLng) {
                this.regLng = regLng;
            }

            public void setRegNo(String regNo) {
                this.regNo = regNo;
            }

            public void setRegStatusCode(String regStatusCode) {
                this.regStatusCode = regStatusCode;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setRegionFullname(String regionFullname) {
                this.regionFullname = regionFullname;
            }

            public void setScaleCode(String scaleCode) {
                this.scaleCode = scaleCode;
            }

            public void setServiceAndProductTags(String serviceAndProductTags) {
                this.serviceAndProductTags = serviceAndProductTags;
            }

            /**
             * Stores a String that getTechFieldTags hands back typed as Object.
             */
            public void setTechFieldTags(String techFieldTags) {
                this.techFieldTags = techFieldTags;
            }

            public void setToDt(String toDt) {
                this.toDt = toDt;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Stored verbatim, with no length or character check applied.
             */
            public void setUscNo(String uscNo) {
                this.uscNo = uscNo;
            }
        }
    }
}
