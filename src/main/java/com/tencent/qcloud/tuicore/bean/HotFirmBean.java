/*
 * Holds a response envelope with a list of ranked company entries carrying ids, names, an alias
 * and a score, all as text. Getters return stored fields as they are, and no setters are declared.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HotFirmBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * May be null, and getData hands back the stored list itself, so callers check for null before
     * looping.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String aliasname;
        private String srcid;
        private String dstname;
        private String dstid;
        /**
         * A text score. Parse it before numeric ordering, because a text comparison ranks "9"
         * above "10".
         */
        private String rankscore;
        private String companyId;
        private String companyName;

        public String getAliasname() {
            return aliasname;
        }

        public String getSrcid() {
            return srcid;
        }

        public String getDstname() {
            return dstname;
        }

        public String getDstid() {
            return dstid;
        }

        public String getRankscore() {
            return rankscore;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
