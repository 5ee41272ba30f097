/*
 * Holds a company search response: a status code, a message and a success flag wrapping a
 * DataBean, which has a list of DataList rows, a total and an OperateWord. Each DataList row
 * describes one company and may carry a HighlightBean and a list of RelCompanyIndustryVO industry
 * codes and names. The HighlightBean holds four ManagerBean values, each with an entity id, an id
 * and text. The outer class has only getters, while the nested classes have setters for most of
 * their fields. All nested types are static and need no outer instance, but RelCompanyIndustryVO's
 * constructor is private.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class CompanySearchListBean {

    /**
     * An Integer, not an int, so getCode can return null when no code was set. Unboxing it, or
     * comparing it with == against an int literal, then throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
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
     * getSuccess and isSuccess read the same field. No method in this class assigns it, so a newly
     * built instance reports false.
     */
    public boolean getSuccess() {
        return success;
    }
    public boolean isSuccess() {
        return success;
    }
    public static class DataBean {

        /**
         * Starts null. A result with no rows can be either null or an empty list, depending on
         * what was set, so readers should check for both.
         */
        private List<DataList> dataList;
        private OperateWord operateWord;
        /**
         * total may be null, and assigning it to an int throws NullPointerException in that case.
         */
        private Integer total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public OperateWord getOperateWord() {
            return operateWord;
        }

        public Integer getTotal() {
            return total;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public void setOperateWord(OperateWord operateWord) {
            this.operateWord = operateWord;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

    }

    /**
     * Each instance is a single company record, not a list. DataBean.dataList holds many of them.
     */
    public static class DataList {

        private String adminUserId;
        private String companyId;
        private String companyName;
        private String companyNameAlias;
        private String companyScaleTag;
        private String companyTypeTag;
        private String esDt;
        private String expansionTag;
        private String financingStageTag;
        private String industryFieldTags;
        private String industryStatusTags;
        /**
         * isFollow and isTenant are held as Integer rather than boolean, so an absent value stays
         * null. Reading either into an int, or comparing it with == against an int literal, throws
         * NullPointerException when it is null.
         */
        private Integer isFollow;
        private Integer isTenant;
        private String legalEntityName;
        private String logoPath;
        private String regAddr;
        private String regCapital;
        private String regStatusName;
        private String tenantId;
        private String uscNo;
        private String QRCodeUrl;
        private HighlightBean highlight;
        private List<RelCompanyIndustryVO> industrLayoutList;
        /**
         * Has a getter, but nothing in this class assigns it, so an instance built here reports 0.
         */
        private int orgNumber;
        /**
         * Public and readable through getPhoneCount, but it has no setter, so any write goes
         * through the field itself. It defaults to 0.
         */
        public int phoneCount;

        public String getAdminUserId() {
            return adminUserId;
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

        public String getCompanyScaleTag() {
            return companyScaleTag;
        }

        public String getCompanyTypeTag() {
            return companyTypeTag;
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

        public HighlightBean getHighlight() {
            return highlight;
        }

        /**
         * Returns the stored list reference as it is, or null if it was never set, so changes made
         * through the result affect this row.
         */
        public List<RelCompanyIndustryVO> getIndustrLayoutList() {
            return industrLayoutList;
        }

        public String getIndustryFieldTags() {
            return industryFieldTags;
        }

        public String getIndustryStatusTags() {
            return industryStatusTags;
        }

        public Integer getIsFollow() {
            return isFollow;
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

        public int getOrgNumber() {
            return orgNumber;
        }

        public int getPhoneCount() {
            return phoneCount;
        }

        public String getQRCodeUrl() {
            return QRCodeUrl;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegStatusName() {
            return regStatusName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUscNo() {
            return uscNo;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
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

        public void setCompanyScaleTag(String companyScaleTag) {
            this.companyScaleTag = companyScaleTag;
        }

        public void setCompanyTypeTag(String companyTypeTag) {
            this.companyTypeTag = companyTypeTag;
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

        public void setHighlight(HighlightBean highlight) {
            this.highlight = highlight;
        }

        public void setIndustrLayoutList(List<RelCompanyIndustryVO> industrLayoutList) {
            this.industrLayoutList = industrLayoutList;
        }

        public void setIndustryFieldTags(String industryFieldTags) {
            this.industryFieldTags = industryFieldTags;
        }

        public void setIndustryStatusTags(String industryStatusTags) {
            this.industryStatusTags = industryStatusTags;
        }

        public void setIsFollow(Integer isFollow) {
            this.isFollow = isFollow;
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

        public void setQRCodeUrl(String QRCodeUrl) {
            this.QRCodeUrl = QRCodeUrl;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public void setRegCapital(String regCapital) {
            this.regCapital = regCapital;
        }

        public void setRegStatusName(String regStatusName) {
            this.regStatusName = regStatusName;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUscNo(String uscNo) {
            this.uscNo = uscNo;
        }

    }

    /**
     * Holds up to four ManagerBean values for one row. Each one may be null on its own, so check
     * each before calling getText or the other accessors.
     */
    public static class HighlightBean {
        private ManagerBean companyName;
        private ManagerBean holder;
        private ManagerBean legal;
        private ManagerBean manager;

        public ManagerBean getCompanyName() {
            return companyName;
        }

        public ManagerBean getHolder() {
            return holder;
        }

        public ManagerBean getLegal() {
            return legal;
        }

        public ManagerBean getManager() {
            return manager;
        }

        public void setCompanyName(ManagerBean companyName) {
            this.companyName = companyName;
        }

        public void setHolder(ManagerBean holder) {
            this.holder = holder;
        }

        public void setLegal(ManagerBean legal) {
            this.legal = legal;
        }

        public void setManager(ManagerBean manager) {
            this.manager = manager;
        }

        /**
         * Three plain strings that all start null. Nothing here ties entityId to id or checks
         * either of them.
         */
        public static class ManagerBean{

            private String entityId;
            private String id;
            private String text;

            public String getEntityId() {
                return entityId;
            }

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public void setEntityId(String entityId) {
                this.entityId = entityId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    public static class RelCompanyIndustryVO {
        private String industryCode;
        private String industryName;

        /**
         * Private, so code outside CompanySearchListBean cannot call new RelCompanyIndustryVO().
         * Instances come from inside the enclosing class or through reflection, which can make a
         * private constructor accessible.
         */
        private RelCompanyIndustryVO() {
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
    /**
     * Carries a matchWord and a type, both null until they are set. Nothing here limits which
     * values type may hold.
     */
    public static class OperateWord {

        private String matchWord;
        private String type;

        public String getMatchWord() {
            return matchWord;
        }

        public String getType() {
            return type;
        }

        public void setMatchWord(String matchWord) {
            this.matchWord = matchWord;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
