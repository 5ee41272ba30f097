/*
 * Models a paged search response: a success flag, code and message wrap a DataBean with a total
 * count and a list of Docs, each describing one company by registration, region, logo, legal
 * entity and tag fields. A Docs may carry a Highlight whose nested CompanyName holds a text form
 * of the name, separate from the plain companyName string. Reading it walks getData, getDocs, one
 * element, getHighlight, getCompanyName and getText, and any link in that chain may be null. The
 * nested classes are static, so each can be created on its own.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class LinkEntrResp {

    /**
     * Primitive fields default to false and 0 when never assigned, so an absent value cannot be
     * told apart from a real false or 0.
     */
    private boolean success;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored apart from docs; nothing here ties it to docs.size(), so use it for
         * counts and docs for the entries actually held.
         */
        private int total;
        /**
         * May be null or empty; getDocs returns this same list reference.
         */
        private List<Docs> docs;

        public int getTotal() {
            return total;
        }

        public List<Docs> getDocs() {
            return docs;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDocs(List<Docs> docs) {
            this.docs = docs;
        }

        public static class Docs {

            /**
             * Typed Object, like financingStageTag and companyTypeTag, so it accepts any value and
             * a caller must check the runtime type before casting.
             */
            private Object industryStatusTags;
            private Highlight highlight;
            private Object financingStageTag;
            private String companyId;
            private String regAddr;
            /**
             * Registration status is kept as both a name and a code string, and this class keeps
             * them independent of each other.
             */
            private String regStatusName;
            private String regStatusCode;
            private String logoPath;
            private String regionCode;
            private String companyNameAlias;
            /**
             * isTenant, isFollow and isMonitor are int flags that read 0 until set; no range is
             * enforced.
             */
            private int isTenant;
            private String companyScaleTag;
            private Object companyTypeTag;
            private String esDt;
            /**
             * The plain company name; the Highlight carries its own CompanyName object, so
             * Docs.getCompanyName returns a String while Highlight.getCompanyName returns a
             * CompanyName.
             */
            private String companyName;
            private String regionFullname;
            private int isFollow;
            private int isMonitor;
            private String legalEntityName;

            public Object getIndustryStatusTags() {
                return industryStatusTags;
            }

            /**
             * Returns null when no highlight was set, so check it before calling getCompanyName on
             * the result.
             */
            public Highlight getHighlight() {
                return highlight;
            }

            public Object getFinancingStageTag() {
                return financingStageTag;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getRegAddr() {
                return regAddr;
            }

            public String getRegStatusName() {
                return regStatusName;
            }

            public String getRegStatusCode() {
                return regStatusCode;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getCompanyNameAlias() {
                return companyNameAlias;
            }

            public int getIsTenant() {
                return isTenant;
            }

            public String getCompanyScaleTag() {
                return companyScaleTag;
            }

            public Object getCompanyTypeTag() {
                return companyTypeTag;
            }

            public String getEsDt() {
                return esDt;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getRegionFullname() {
                return regionFullname;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public int getIsMonitor() {
                return isMonitor;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public void setIndustryStatusTags(Object industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            public void setHighlight(Highlight highlight) {
                this.highlight = highlight;
            }

            public void setFinancingStageTag(Object financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setRegAddr(String regAddr) {
                this.regAddr = regAddr;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setRegStatusCode(String regStatusCode) {
                this.regStatusCode = regStatusCode;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setCompanyNameAlias(String companyNameAlias) {
                this.companyNameAlias = companyNameAlias;
            }

            public void setIsTenant(int isTenant) {
                this.isTenant = isTenant;
            }

            public void setCompanyScaleTag(String companyScaleTag) {
                this.companyScaleTag = companyScaleTag;
            }

            public void setCompanyTypeTag(Object companyTypeTag) {
                this.companyTypeTag = companyTypeTag;
            }

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setRegionFullname(String regionFullname) {
                this.regionFullname = regionFullname;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public void setIsMonitor(int isMonitor) {
                this.isMonitor = isMonitor;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            /**
             * Wraps the highlighted company name in a one-field CompanyName object rather than a
             * bare string.
             */
            public static class Highlight {

                private CompanyName companyName;

                public CompanyName getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(CompanyName companyName) {
                    this.companyName = companyName;
                }

                public static class CompanyName {
                    /**
                     * The only value in the highlight chain; it may be null even when Highlight
                     * and CompanyName exist.
                     */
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
