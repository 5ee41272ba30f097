/*
 * Holds a government-name suggestion result: an envelope with code, msg and success wraps a
 * DataBean with a total and a list of DocsBean entries. Each entry carries an area code, search
 * text, a name, an id and a highlight, and the highlight's GovNameBean holds highlighted text. All
 * classes are static holders with plain getters and setters and perform no checks or conversion.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GovernmentsuggestBean {

    /**
     * Primitive code and success read as 0 and false when never set, so an absent value cannot be
     * told apart from a real 0 or false.
     */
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

    public static class DataBean {

        private int total;
        /**
         * docs is returned as stored and is null until set. total is kept independently, so it
         * need not equal the list's size.
         */
        private List<DocsBean> docs;

        public int getTotal() {
            return total;
        }

        public List<DocsBean> getDocs() {
            return docs;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDocs(List<DocsBean> docs) {
            this.docs = docs;
        }

        public static class DocsBean {

            private String areacode;
            private String searchtext;
            private String govName;
            private HighlightBean highlight;
            private String id;

            public String getAreacode() {
                return areacode;
            }

            /**
             * The getter and setter are spelled differently, getSearchText and setSearchtext, but
             * both use the searchtext field.
             */
            public String getSearchText() {
                return searchtext;
            }

            public String getGovName() {
                return govName;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            public String getId() {
                return id;
            }

            public void setAreacode(String areacode) {
                this.areacode = areacode;
            }

            public void setSearchtext(String searchtext) {
                this.searchtext = searchtext;
            }

            public void setGovName(String govName) {
                this.govName = govName;
            }

            public void setHighlight(HighlightBean highlight) {
                this.highlight = highlight;
            }

            public void setId(String id) {
                this.id = id;
            }

            public static class HighlightBean {

                /**
                 * This govName is a GovNameBean wrapping highlighted text. It is separate from the
                 * String govName on DocsBean, and either one can be null while the other is set.
                 */
                private GovNameBean govName;

                public GovNameBean getGovName() {
                    return govName;
                }

                public void setGovName(GovNameBean govName) {
                    this.govName = govName;
                }

                public static class GovNameBean {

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
