/*
 * Models a company-search response: an envelope with code, message, success flag and data, where
 * data holds a total count and a list of company documents. Each document carries name, tags,
 * registration, region and logo fields, plus a highlight object wrapping a text value and an
 * industry list whose element type comes from ShowFirmBean. Everything is plain getters and
 * setters over private fields with no logic, and boxed Integer and Boolean fields read as null
 * when unset.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class AddFirmClickBean {
    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns a boxed Boolean that is null if never set, so unboxing it directly in a condition
     * throws a NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * total is stored separately and is not derived from docs, so nothing here makes it equal
     * docs.size().
     */
    public static class DataBean {
        private List<DocsBean> docs;
        private Integer total;

        public List<DocsBean> getDocs() {
            return docs;
        }

        public void setDocs(List<DocsBean> docs) {
            this.docs = docs;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class DocsBean {

            /**
             * Company and registration fields are all strings, including regCapital and esDt, and
             * are stored as given without parsing.
             */
            private String companyId;
            private String companyName;
            private String companyNameAlias;
            /**
             * The highlight field is read and written through getCompanyNameX and setCompanyNameX,
             * so searching for a getter named after the field finds nothing.
             */
            private CompanyNameBean highlight;
            private String companyScaleTag;
            private String companyTypeTag;
            private String esDt;
            private String financingStageTag;
            private String industryStatusTags;
            /**
             * isFollow is a primitive int while its getter and setter use Integer. The getter
             * boxes the value, and passing null to setIsFollow throws a NullPointerException when
             * it is unboxed.
             */
            private int isFollow;
            /**
             * isTenant is boxed, so unlike isFollow it can be null, and callers must check before
             * unboxing.
             */
            private Integer isTenant;
            private String legalEntityName;
            private String logoPath;
            private String regCapital;
            private String regStatusCode;
            private String regStatusName;
            private String regionCode;
            /**
             * Accessed through getRegionFullName and setRegionFullName, whose capital N differs
             * from the field's spelling.
             */
            private String regionFullname;
            private String searchText;
            /**
             * The element type is ShowFirmBean's nested IndustrLayoutListBean, not the class of
             * the same name declared further down in DocsBean. The list has a getter only.
             */
            private List<ShowFirmBean.DataBean.Datalist.IndustrLayoutListBean> industrLayoutList;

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

            public String getCompanyNameAlias() {
                return companyNameAlias;
            }

            public void setCompanyNameAlias(String companyNameAlias) {
                this.companyNameAlias = companyNameAlias;
            }

            public CompanyNameBean getCompanyNameX() {
                return highlight;
            }

            public void setCompanyNameX(CompanyNameBean highlight) {
                this.highlight = highlight;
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

            /**
             * Autoboxes the int field, so the result is never null, and an unset value reads as 0.
             */
            public Integer getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(Integer isFollow) {
                this.isFollow = isFollow;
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

            public String getRegCapital() {
                return regCapital;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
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

            public String getRegionCode() {
                return regionCode;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public String getRegionFullName() {
                return regionFullname;
            }

            public void setRegionFullName(String regionFullname) {
                this.regionFullname = regionFullname;
            }

            public String getSearchText() {
                return searchText;
            }

            public void setSearchText(String searchText) {
                this.searchText = searchText;
            }

            public List<ShowFirmBean.DataBean.Datalist.IndustrLayoutListBean> getIndustrLayoutList() {
                return industrLayoutList;
            }

            /**
             * Wraps a companyName holder that carries a text string, with a getter but no setter
             * for that holder.
             */
            public static class CompanyNameBean {
                private Datab companyName;

                public Datab getCompanyName() {
                    return companyName;
                }


                /**
                 * Datab is an inner, non-static class, so creating one directly requires an
                 * enclosing CompanyNameBean instance, as in outer.new Datab().
                 */
                public class Datab {
                    private String text;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                }
            }

            /**
             * Holds an industry code and name with getters only. It is a different type from the
             * elements of industrLayoutList, so the two cannot be assigned to each other.
             */
            public static class IndustrLayoutListBean {

                private String industryCode;
                private String industryName;

                public String getIndustryCode() {
                    return industryCode;
                }

                public String getIndustryName() {
                    return industryName;
                }

            }
        }

    }
}
