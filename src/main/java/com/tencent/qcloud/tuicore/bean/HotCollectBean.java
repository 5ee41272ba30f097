/*
 * Holds a response envelope with a list of ranked entries, each made of names, ids, a rank type, a
 * score, an industry code and a path, all as text. Getters only return stored fields, and no
 * setters are declared.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HotCollectBean {
    private Integer code;
    private String msg;
    /**
     * Boxed Boolean, so it is null when absent. Unboxing in a condition throws, so compare with
     * Boolean.TRUE.equals.
     */
    private Boolean success;
    /**
     * May be null, and the getter returns the stored reference, so check before iterating.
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

        private String name;
        private String srcid;
        private String dstname;
        private String dstid;
        private String ranktype;
        /**
         * The score is text. Sorting on it as text puts "9" after "10", so parse it to a number
         * first, guarding against null or non-numeric values.
         */
        private String rankscore;
        private String industryCode;
        private String hotPath;

        public String getName() {
            return name;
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

        public String getRanktype() {
            return ranktype;
        }

        public String getRankscore() {
            return rankscore;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getHotPath() {
            return hotPath;
        }
    }
}
