/*
 * Maps one page of a listing response: data holds a total and a list of DataListBean entries, each
 * with creator, logo, descriptive text, counts and a highlight block. The envelope and the entries
 * have getters only, except isCollect, which a caller can change in place without building a new
 * entry. Highlight values reuse the ManagerBean type declared in ShowFirmBean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GetInduChainPageListBean {

    private Integer code;
    /**
     * Null until the response sets it, so callers check it before reaching total or the list.
     */
    private DataBean data;
    private String msg;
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

    public static class DataBean {

        /**
         * Read independently of dataList; nothing here ties it to the list's size, so code must
         * not assume the two agree.
         */
        private Integer total;
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public Integer getTotal() {
            return total;
        }

        public static class DataListBean {

            private String createUserDisplayPath;
            private String createUserLogo;
            private String createUserName;
            private String desc;
            /**
             * The count fields enterpriseNum, nodeNum, totalCompanyCnt and totalNodeCnt are all
             * boxed, so each may be null on its own and needs a check before unboxing.
             */
            private Integer enterpriseNum;
            private String induchainName;
            private String industryCode;
            /**
             * Text, not a Boolean, so callers compare string values; setIsCollect stores whatever
             * string it is given without checking it.
             */
            private String isCollect;
            private String logoDisplayPath;
            private String logoPath;
            private String logoVideo;
            private String name;
            private Integer nodeNum;
            private String source;
            private Integer totalCompanyCnt;
            private Integer totalNodeCnt;
            /**
             * Null when the entry has no highlight block, so callers check it before reading any
             * highlight field.
             */
            private HighlightBean highlight;

            public String getCreateUserDisplayPath() {
                return createUserDisplayPath;
            }

            public String getCreateUserLogo() {
                return createUserLogo;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getDesc() {
                return desc;
            }

            public Integer getEnterpriseNum() {
                return enterpriseNum;
            }

            public String getInduchainName() {
                return induchainName;
            }

            public String getIndustryCode() {
                return industryCode;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public String getLogoDisplayPath() {
                return logoDisplayPath;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getLogoVideo() {
                return logoVideo;
            }

            public String getName() {
                return name;
            }

            public Integer getNodeNum() {
                return nodeNum;
            }

            public String getSource() {
                return source;
            }

            public Integer getTotalCompanyCnt() {
                return totalCompanyCnt;
            }

            public Integer getTotalNodeCnt() {
                return totalNodeCnt;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            /**
             * Every highlight field is typed as ShowFirmBean's ManagerBean, so values read here
             * fit code written for ShowFirmBean highlights.
             */
            public static class HighlightBean {

                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean holder;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean comNameHis;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean patName;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean companName;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean legal;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean companyName;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean manager;

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getComNameHis() {
                    return comNameHis;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getCompanName() {
                    return companName;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getCompanyName() {
                    return companyName;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getHolder() {
                    return holder;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getLegal() {
                    return legal;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getManager() {
                    return manager;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getPatName() {
                    return patName;
                }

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
