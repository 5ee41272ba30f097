/*
 * Models a company-list response: an envelope of success flag, code and message around a data
 * block that holds a total count and a list of company entries. Each entry carries registration,
 * region, scale, financing and legal-representative fields, integer flags, and an optional
 * highlight object with its own company name text. Every level has plain getter and setter pairs,
 * so values move in and out unchanged.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class legalPerson {

    /**
     * success and code are primitives, so missing values read as false and 0.
     */
    private boolean success;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Data block pairing the count with the entry list; both getters return the stored values
     * without copying.
     */
    public static class DataBean {

        /**
         * total is stored apart from docs and nothing here keeps them equal: setTotal(37) with a
         * ten-entry list leaves getTotal() at 37 and getDocs().size() at 10.
         */
        private int total;
        private List<DocsBean> docs;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DocsBean> getDocs() {
            return docs;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show through getDocs(), and getDocs() hands out that same mutable list.
         */
        public void setDocs(List<DocsBean> docs) {
            this.docs = docs;
        }

        /**
         * One company entry; strings such as regionCode, regStatusCode and esDt are returned
         * exactly as stored, with no parsing.
         */
        public static class DocsBean {

            private String industryStatusTags;
            private String companyNameAlias;
            private String companyId;
            private String regionCode;
            private String regStatusCode;
            private String companyName;
            private String companyTypeTag;
            /**
             * isMonitor, isFollow and isTenant are ints, not booleans, defaulting to 0. Nothing
             * here limits them to 0 and 1, so getIsFollow() == 1 is false for a stored 2 while
             * getIsFollow() != 0 is true.
             */
            private int isMonitor;
            private String companyScaleTag;
            private String esDt;
            private String logoPath;
            private String regionFullname;
            private String regStatusName;
            /**
             * legalEntityName is independent of companyName and companyNameAlias; any of the three
             * may be null.
             */
            private String legalEntityName;
            private int isFollow;
            private String financingStageTag;
            private int isTenant;
            /**
             * Null when no highlight is set; callers reaching
             * getHighlight().getCompanyName().getText() must null-check each step, since either
             * nested object can be absent.
             */
            private HighlightBean highlight;

            public String getIndustryStatusTags() {
                return industryStatusTags;
            }

            public void setIndustryStatusTags(String industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            public String getCompanyNameAlias() {
                return companyNameAlias;
            }

            public void setCompanyNameAlias(String companyNameAlias) {
                this.companyNameAlias = companyNameAlias;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public String getRegStatusCode() {
                return regStatusCode;
            }

            public void setRegStatusCode(String regStatusCode) {
                this.regStatusCode = regStatusCode;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyTypeTag() {
                return companyTypeTag;
            }

            public void setCompanyTypeTag(String companyTypeTag) {
                this.companyTypeTag = companyTypeTag;
            }

            public int getIsMonitor() {
                return isMonitor;
            }

            public void setIsMonitor(int isMonitor) {
                this.isMonitor = isMonitor;
            }

            public String getCompanyScaleTag() {
                return companyScaleTag;
            }

            public void setCompanyScaleTag(String companyScaleTag) {
                this.companyScaleTag = companyScaleTag;
            }

            public String getEsDt() {
                return esDt;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public String getRegionFullname() {
                return regionFullname;
            }

            public void setRegionFullname(String regionFullname) {
                this.regionFullname = regionFullname;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            public void setFinancingStageTag(String financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            public int getIsTenant() {
                return isTenant;
            }

            public void setIsTenant(int isTenant) {
                this.isTenant = isTenant;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            public void setHighlight(HighlightBean highlight) {
                this.highlight = highlight;
            }

            /**
             * Wraps the company name in its own object instead of a String, so the text sits two
             * levels below the entry.
             */
            public static class HighlightBean{

                private CompanyNameBean companyName;

                public CompanyNameBean getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(CompanyNameBean companyName) {
                    this.companyName = companyName;
                }

                /**
                 * Holds the name text alone; its getter returns it unchanged, with whatever
                 * characters it was given.
                 */
                public static class CompanyNameBean{
                    private String text;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
