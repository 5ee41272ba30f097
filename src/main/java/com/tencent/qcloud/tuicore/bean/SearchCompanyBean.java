/*
 * Holds a company search result: status fields (code, msg, success) around a page object. The page
 * object carries paging numbers, an operate word whose type comes from ShowFirmBean, and a list of
 * company entries. Each entry bundles registration data, tags, a follow flag, highlighted name
 * fragments and a list of industry code and name pairs. The entry type and everything nested in it
 * implement Serializable while the outer two levels do not, so an entry can go through Java
 * serialization on its own but the whole result cannot.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Status and payload: code is 0 and success is false until set, and data stays null if never
 * assigned.
 */
public class SearchCompanyBean {

    private int code;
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
     * Page wrapper. maxPageSize and total are independent ints that default to 0, and nothing
     * checks that the size of dataList agrees with either.
     */
    public static class DataBean {

        private int maxPageSize;
        /**
         * Reuses the nested type from ShowFirmBean, so a change to that class changes what this
         * field holds.
         */
        private ShowFirmBean.DataBean.OperateWordBean operateWord;
        private int total;
        /**
         * Null if the page was never filled, so iterate only after a null check.
         */
        private List<DataListBean> dataList;

        public int getMaxPageSize() {
            return maxPageSize;
        }

        public ShowFirmBean.DataBean.OperateWordBean getOperateWord() {
            return operateWord;
        }

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setMaxPageSize(int maxPageSize) {
            this.maxPageSize = maxPageSize;
        }

        /**
         * Replaces the value by storing the reference given; the object is not copied.
         */
        public void setOperateWord(ShowFirmBean.DataBean.OperateWordBean operateWord) {
            this.operateWord = operateWord;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One company hit. Java serialization writes every non-transient field, so each value
         * placed in the Object-typed fields must itself be Serializable, or writing the entry
         * throws NotSerializableException. The same holds for the List implementation used for
         * industrLayoutList. No serialVersionUID is declared, so the JVM derives one from the
         * class shape, and adding or removing a field makes earlier serialized copies fail to read
         * back.
         */
        public static class DataListBean implements Serializable {

            private String companyId;
            private String companyName;
            private String companyScaleTag;
            private String companyTypeTag;
            private String expansionTag;
            private String financingStageTag;
            private HighlightBean highlight;
            private List<IndustrLayoutListBean> industrLayoutList;
            /**
             * A primitive int, so a missing value reads as 0.
             */
            private int isFollow;
            private String legalEntityName;
            /**
             * Held as plain strings; nothing checks their format before use.
             */
            private String logoPath;
            private String qrcodeUrl;
            private String regAddr;
            private String regCapital;
            private int totalMembersNum;
            private String uscNo;
            /**
             * Typed as Object, so whatever value is assigned (text, number, list or null) is kept
             * as is, and readers must check its runtime type with instanceof before casting.
             */
            private Object companyNameAlias;
            private String esDt;
            private Object adminUserId;
            private Object industryFieldTags;
            private String industryStatusTags;
            private Object isTenant;
            private Object regStatusName;
            private Object tenantId;

            /**
             * Returns Object; cast only after checking the type, since nothing here fixes what
             * kind of value it is.
             */
            public Object getAdminUserId() {
                return adminUserId;
            }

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

            public String getEsDt() {
                return esDt;
            }

            public String getExpansionTag() {
                return expansionTag;
            }

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            /**
             * May be null, and each of its three parts may also be null, so read getText() only
             * after checking both levels.
             */
            public HighlightBean getHighlight() {
                return highlight;
            }

            /**
             * Returns the stored list reference or null; an empty list and a missing list are
             * different cases for callers.
             */
            public List<IndustrLayoutListBean> getIndustrLayoutList() {
                return industrLayoutList;
            }

            public Object getIndustryFieldTags() {
                return industryFieldTags;
            }

            public String getIndustryStatusTags() {
                return industryStatusTags;
            }

            /**
             * Plain int with no range check; any value set is returned.
             */
            public int getIsFollow() {
                return isFollow;
            }

            public Object getIsTenant() {
                return isTenant;
            }

            public String getLegalEntityName() {
                return legalEntityName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public String getRegAddr() {
                return regAddr;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public Object getRegStatusName() {
                return regStatusName;
            }

            public Object getTenantId() {
                return tenantId;
            }

            /**
             * Count held as an int; it is 0 both when set to 0 and when never set.
             */
            public int getTotalMembersNum() {
                return totalMembersNum;
            }

            public String getUscNo() {
                return uscNo;
            }

            public Object getCompanyNameAlias() {
                return companyNameAlias;
            }

            /**
             * Setters store the argument as given; the Object-typed ones accept any value,
             * including ones that are not Serializable.
             */
            public void setAdminUserId(Object adminUserId) {
                this.adminUserId = adminUserId;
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

            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setExpansionTag(String expansionTag) {
                this.expansionTag = expansionTag;
            }

            public void setFinancingStageTag(String financingStageTag) {
                this.financingStageTag = financingStageTag;
            }

            /**
             * Null is accepted and simply clears the highlight.
             */
            public void setHighlight(HighlightBean highlight) {
                this.highlight = highlight;
            }

            public void setIndustrLayoutList(List<IndustrLayoutListBean> industrLayoutList) {
                this.industrLayoutList = industrLayoutList;
            }

            public void setCompanyNameAlias(Object companyNameAlias) {
                this.companyNameAlias = companyNameAlias;
            }

            public void setIndustryFieldTags(Object industryFieldTags) {
                this.industryFieldTags = industryFieldTags;
            }

            public void setIndustryStatusTags(String industryStatusTags) {
                this.industryStatusTags = industryStatusTags;
            }

            /**
             * Takes any int; this class defines no meaning for particular values.
             */
            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public void setIsTenant(Object isTenant) {
                this.isTenant = isTenant;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setQrcodeUrl(String qrcodeUrl) {
                this.qrcodeUrl = qrcodeUrl;
            }

            public void setRegAddr(String regAddr) {
                this.regAddr = regAddr;
            }

            /**
             * Capital is kept as text, so any arithmetic needs parsing by the caller, which can
             * fail on non-numeric input.
             */
            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegStatusName(Object regStatusName) {
                this.regStatusName = regStatusName;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            public void setTotalMembersNum(int totalMembersNum) {
                this.totalMembersNum = totalMembersNum;
            }

            /**
             * Stores the value as given, without format or length checks.
             */
            public void setUscNo(String uscNo) {
                this.uscNo = uscNo;
            }



            /**
             * Three holders with the same single text field. They share no common type that
             * exposes the text, so a helper written for one will not accept the others. Any of the
             * three may be null.
             */
            public static class HighlightBean implements Serializable {

                /**
                 * Each part is stored as given by its own setter below, and replacing one part
                 * leaves the other two unchanged.
                 */
                private ComNameHisBean comNameHis;
                private CompanyNameBean companyName;
                private StockNameBean stockName;

                public ComNameHisBean getComNameHis() {
                    return comNameHis;
                }

                public CompanyNameBean getCompanyName() {
                    return companyName;
                }

                public StockNameBean getStockName() {
                    return stockName;
                }

                public void setComNameHis(ComNameHisBean comNameHis) {
                    this.comNameHis = comNameHis;
                }

                public void setCompanyName(CompanyNameBean companyName) {
                    this.companyName = companyName;
                }

                public void setStockName(StockNameBean stockName) {
                    this.stockName = stockName;
                }

                /**
                 * Wraps one nullable text value, returned raw by getText().
                 */
                public static class ComNameHisBean implements Serializable {

                    private String text;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                /**
                 * Same single nullable text field as the holder above.
                 */
                public static class CompanyNameBean implements Serializable {

                    private String text;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }

                /**
                 * Same single nullable text field as the two holders above.
                 */
                public static class StockNameBean implements Serializable {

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
             * Code and name pair for one industry. Being Serializable lets a list of them be
             * written along with the enclosing entry.
             */
            public static class IndustrLayoutListBean implements Serializable {

                private String industryCode;
                private String industryName;

                public String getIndustryCode() {
                    return industryCode;
                }

                public String getIndustryName() {
                    return industryName;
                }

                /**
                 * Code and name are set separately, and nothing keeps them consistent.
                 */
                public void setIndustryCode(String industryCode) {
                    this.industryCode = industryCode;
                }

                public void setIndustryName(String industryName) {
                    this.industryName = industryName;
                }
            }
        }
    }
}
