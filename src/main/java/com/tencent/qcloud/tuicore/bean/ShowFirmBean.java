/*
 * Holds a paged company-search result: a status made of code, msg and success wraps a DataBean
 * whose dataList carries one Datalist row per company, and each row has optional highlight
 * fragments and a list of industry entries. Apart from setCode and five setters on Datalist, no
 * field has a setter, so most values stay as they were filled. Every getter returns the stored
 * reference itself, so a list or nested bean read through it can be changed by the caller, and the
 * change is visible to anyone else holding the same bean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.ArrayList;
import java.util.List;

public class ShowFirmBean {

    /**
     * Boxed Integer, so it is null until set; unboxing a null code into an int throws
     * NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean that stays null until filled; Boolean.TRUE.equals(getSuccess()) avoids the
     * NullPointerException that an if on a null value would throw.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * The only setter on the outer class; data, msg and success can be read but not replaced
     * through it.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so anything assigned here must be an ArrayList;
         * it is null when no list was filled, so callers check before iterating.
         */
        private ArrayList<Datalist> dataList;

        /**
         * Boxed like code, so it is null when absent.
         */
        private Integer maxPageSize;
        private String operateWord;
        /**
         * Held as text, not a number, so it must be parsed before it is used in page arithmetic
         * against maxPageSize; Integer.parseInt throws NumberFormatException on null or non-digit
         * text.
         */
        private String total;

        public ArrayList<Datalist> getDataList() {
            return dataList;
        }

        public Integer getMaxPageSize() {
            return maxPageSize;
        }

        public String getOperateWord() {
            return operateWord;
        }


        public String getTotal() {
            return total;
        }



        public static class OperateWordBean {

            private String matchWord;
            private String type;

            public String getMatchWord() {
                return matchWord;
            }

            public String getType() {
                return type;
            }

        }

        /**
         * One company row within dataList. Its numeric flags are boxed Integers that may be null,
         * and only five of its fields can be changed after filling.
         */
        public static class Datalist {
            private String adminUserId;
            private String companyId;
            private String companyName;
            private String companyNameAlias;
            private String companyScaleTag;
            private String companyTypeTag;
            private String esDt;
            private String financingStageTag;
            /**
             * Per-field highlight fragments for this row; null when the row has none.
             */
            private HighlightBean highlight;
            private List<IndustrLayoutListBean> industrLayoutList;
            private String industryFieldTags;
            private String industryStatusTags;
            /**
             * Boxed flag, so compare it with equals or an int literal after a null check; ==
             * between two Integer objects compares references, which differ for values outside the
             * cached range -128 to 127.
             */
            private Integer isFollow;
            private Integer isTenant;
            private String legalEntityName;
            private String logoPath;
            private String qrcodeUrl;
            private String regAddr;
            private String regCapital;
            private String regStatusName;
            private String tenantId;
            private String uscNo;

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

            public String getFinancingStageTag() {
                return financingStageTag;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            public List<IndustrLayoutListBean> getIndustrLayoutList() {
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

            public String getQrcodeUrl() {
                return qrcodeUrl;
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


            /**
             * These five setters are the only mutators on a row, letting callers overwrite the
             * date, follow flag, legal entity, capital and status text in place; because dataList
             * holds references, the change is seen through every holder of the same DataBean.
             */
            public void setEsDt(String esDt) {
                this.esDt = esDt;
            }

            public void setIsFollow(Integer isFollow) {
                this.isFollow = isFollow;
            }

            public void setLegalEntityName(String legalEntityName) {
                this.legalEntityName = legalEntityName;
            }

            public void setRegCapital(String regCapital) {
                this.regCapital = regCapital;
            }

            public void setRegStatusName(String regStatusName) {
                this.regStatusName = regStatusName;
            }

            /**
             * Code and name pair for one industry entry; it can only be read through this class,
             * and either value may be null.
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

            /**
             * Groups seven optional highlight slots, each a ManagerBean; any slot is null when
             * absent, so check each getter's result before reading its text.
             */
            public static class HighlightBean {
                private ManagerBean comNameHis;
                private ManagerBean companName;
                private ManagerBean companyName;
                private ManagerBean holder;
                private ManagerBean legal;
                private ManagerBean manager;
                private ManagerBean patName;

                public ManagerBean getComNameHis() {
                    return comNameHis;
                }

                public ManagerBean getCompanName() {
                    return companName;
                }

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

                public ManagerBean getPatName() {
                    return patName;
                }

                /**
                 * Shared shape for every highlight slot: an entity id, an id and the text; all
                 * three may be null.
                 */
                public static class ManagerBean {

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
                }
            }
        }
    }
}
