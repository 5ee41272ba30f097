/*
 * Holds a response envelope (an int code, a message, a success flag and a list of company
 * records), each record being a flat set of mostly text fields behind plain getters and setters.
 * Nothing is computed or checked. Every getter returns the stored field, and every setter
 * overwrites it, so a read gives back exactly what was last written. No constructor is declared,
 * so Java supplies a public no-argument one, and each field starts at its default: null for
 * references, 0 for int fields and false for the flag.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HomeFirmNotBean {

    /**
     * Because code is a primitive int, a value that was never set reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * A primitive boolean, so it reads false both when the response said false and when nothing
     * ever set it.
     */
    private boolean success;
    /**
     * Null until setData is called. The envelope and its records share nothing except this list
     * reference.
     */
    private List<DataListBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the stored list reference itself, not a copy, so callers see later changes made
     * through setData's argument and must check for null before iterating.
     */
    public List<DataListBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Keeps the caller's list by reference with no copy and no null check. Items the caller adds
     * to or removes from that list afterwards show up through getData.
     */
    public void setData(List<DataListBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so records can be created without an outer HomeFirmNotBean. Every
     * field is text except phoneCount and orgNumber (int) and isFollow (Integer).
     */
    public static class DataListBean {
        private String companyClassCode;
        private String approvedDt;
        private String companyTypeCode;
        private String scaleCode;
        private String regAddr;
        private String legalEntityId;
        private String emails;
        private String linkIndustryCodes;
        private String fromDt;
        private String regNo;
        private String regionCode;
        /**
         * A primitive int with no setter anywhere in this class, so unless something outside these
         * methods writes it, it stays 0.
         */
        private int phoneCount;
        private String expansionTag;
        private String esDt;
        private String qualificationTags;
        private String companyScaleTag;
        private String companyNamesHist;
        /**
         * Capital amounts are held as text. Parse them before doing arithmetic or ordering,
         * because as text "9" sorts after "10".
         */
        private String regCapitalAmt;
        private String toDt;
        private String regInstitute;
        private String actualCapitalAmt;
        private String logoPath;
        private String serviceAndProductTags;
        private String updateTime;
        private String regCapital;
        private String companyTypeEncoCode;
        /**
         * Coordinates are text. Double.parseDouble throws on a null or non-numeric value here, so
         * check before converting.
         */
        private String regLat;
        private String id;
        private String nicCode;
        private String nicSeiCode;
        private String actualCapitalCurCode;
        private String regStatusName;
        private String industryFieldTags;
        private String companyName;
        private String companyNameEn;
        private String financingStageTag;
        private String uscNo;
        private String companyId;
        private String circlesTags;
        private String orgNo;
        private String orgApprovedInstitute;
        private String regStatusCode;
        private String regCapitalCurCode;
        private String regDtTag;
        private String createTime;
        private String regCapitalTag;
        private String legalEntityName;
        private String phones;
        private String businessScope;
        private String companyTypeApplyCode;
        private String regionFullname;
        private String actualCapitalCurName;
        private String companyNameAlias;
        /**
         * Like phoneCount, a primitive int that no method in this class writes, so it keeps its 0
         * default unless set by other means.
         */
        private int orgNumber;
        private String techFieldTags;
        private String legalEntityType;
        private String insuredNum;
        /**
         * Boxed Integer, so it can be null. Assigning getIsFollow() to an int unboxes it and
         * throws NullPointerException when the field is null.
         */
        private Integer isFollow;
        private String regCapitalCurName;
        private String industryStatusTags;
        private String companyTypeTag;
        private String regLng;

        public String getActualCapitalAmt() {
            return actualCapitalAmt;
        }

        public String getActualCapitalCurCode() {
            return actualCapitalCurCode;
        }

        /**
         * The declared return type is Object although the field is a String. Callers must cast or
         * call toString to use it as text, and toString on a null result throws.
         */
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

        /**
         * Returns Object for a String field, so using the result as text needs a cast. A null
         * field gives a null Object.
         */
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

        /**
         * Returns the boxed value unchanged. For example, with isFollow null, `int f =
         * getIsFollow();` throws, while `Integer.valueOf(1).equals(getIsFollow())` just yields
         * false.
         */
        public Integer getIsFollow() {
            return isFollow;
        }

        /**
         * Also typed Object over a String field. Passing the result where a String is expected
         * needs an explicit cast.
         */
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

        /**
         * Object return type over a String field, so text handling needs a cast.
         */
        public Object getNicSeiCode() {
            return nicSeiCode;
        }

        /**
         * Object return type over a String field, so text handling needs a cast.
         */
        public Object getOrgApprovedInstitute() {
            return orgApprovedInstitute;
        }

        public String getOrgNo() {
            return orgNo;
        }

        /**
         * Always reflects the int field, so 0 here may just mean the field was never written.
         */
        public int getOrgNumber() {
            return orgNumber;
        }

        /**
         * Reads a separate int field. Nothing in this class derives it from the phones text, so
         * the two can disagree.
         */
        public int getPhoneCount() {
            return phoneCount;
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

        /**
         * Object return type over a String field, matching setRegCapitalCurName's String argument
         * only through a cast.
         */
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

        /**
         * Object return type over a String field. A round trip through setTechFieldTags and this
         * getter needs a cast to get the String back.
         */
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

        /**
         * From here on each setter stores its argument as given, accepting null and empty text
         * with no validation. No setter touches any other field.
         */
        public void setActualCapitalAmt(String actualCapitalAmt) {
            this.actualCapitalAmt = actualCapitalAmt;
        }

        public void setActualCapitalCurCode(String actualCapitalCurCode) {
            this.actualCapitalCurCode = actualCapitalCurCode;
        }

        /**
         * The setter takes a String, while getActualCapitalCurName hands it back as Object.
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
         * Accepts null, which later makes an unboxing read of getIsFollow throw.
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

        /**
         * Only replaces the phones text; phoneCount is not recalculated here.
         */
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
         * This is the last setter. No setters exist for phoneCount or orgNumber.
         */
        public void setUscNo(String uscNo) {
            this.uscNo = uscNo;
        }
    }
}
