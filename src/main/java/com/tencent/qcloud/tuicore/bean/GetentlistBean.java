/*
 * Holds a suggestion search result: an envelope with success, code and msg wraps a DataBean
 * carrying a total, a gatewayParam string and raw docs. DocsBean and HighlightBean describe one
 * suggestion and its highlighted fragments. The envelope, DataBean and most of DocsBean expose
 * getters only, so their fields can be filled only by reflection, because none of them has a
 * setter or constructor. DocsBean's keyword is the only field with a setter.
 */
package com.tencent.qcloud.tuicore.bean;

public class GetentlistBean {

    /**
     * These fields use boxed types, so each can be null when absent. Unboxing the result of
     * getSuccess or getCode into a primitive then throws NullPointerException. The same applies to
     * total in DataBean.
     */
    private Boolean success;
    private Integer code;
    private String msg;
    private DataBean data;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * docs is the list of suggestions as the JSON holds it, unparsed: the screens write it
         * back to JSON and read it as a list of DocsBean.
         */
        private Object docs;
        private String gatewayParam;
        private Integer total;

        public Object getDocs() {
            return docs;
        }

        public String getGatewayParam() {
            return gatewayParam;
        }

        public Integer getTotal() {
            return total;
        }

        public static class DocsBean {
            /**
             * keyword is public, so it can be changed either directly or through setKeyword. Both
             * paths touch the same field, so the getter returns whichever write happened last.
             */
            public String keyword;
            private String companyId;
            private HighlightBean highlight;
            private String labelType;
            private String label;
            private String labelTypeName;

            public String getCompanyId() {
                return companyId;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            public String getLabelType() {
                return labelType;
            }

            public String getLabel() {
                return label;
            }

            public String getLabelTypeName() {
                return labelTypeName;
            }

            /**
             * Every highlight field is typed with ShowFirmBean's nested ManagerBean, not the
             * ManagerBean declared inside this class. Values read from these getters therefore
             * have that other class's type and members.
             */
            public static class HighlightBean {

                /**
                 * Each field is null when its entry is absent, so callers must null-check before
                 * reading its text.
                 */
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean holder;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean legal;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean manager;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean companName;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean comNameHis;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean companyName;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean label;
                private ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean patName;

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getHolder() {
                    return holder;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getLegal() {
                    return legal;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getManager() {
                    return manager;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getCompanName() {
                    return companName;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getComNameHis() {
                    return comNameHis;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getCompanyName() {
                    return companyName;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getLabel() {
                    return label;
                }

                public ShowFirmBean.DataBean.Datalist.HighlightBean.ManagerBean getPatName() {
                    return patName;
                }

                public static class ManagerBean {

                    private String entityId;
                    private String text;
                    private String id;

                    public String getEntityId() {
                        return entityId;
                    }

                    public String getText() {
                        return text;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
