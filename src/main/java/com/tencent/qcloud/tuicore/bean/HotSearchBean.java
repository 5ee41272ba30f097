/*
 * Holds one response made of a code, a message, a success flag and a list of DataBean entries,
 * each a flat set of string properties such as keyword, name, path and rank score. The outer class
 * has getters but no setters and no constructor arguments, so its four fields can be filled only
 * by reflection, for example by a JSON mapper. DataBean has a getter and a setter for each field.
 * Callers read the outer status first and then walk the list returned by getData.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HotSearchBean {

    /**
     * These are wrapper types, not primitives, so a missing value stays null. Unboxing getCode()
     * into an int, or getSuccess() into a boolean, then throws NullPointerException.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when no list was set, so callers must
     * check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Each getter and setter pair reads or writes exactly one field and does no checking, so null
     * values pass through unchanged.
     */
    public static class DataBean {

        private String aliasname;
        private String companyId;
        private String companyName;
        private String dstid;
        private String dstname;
        private String hotPath;
        private String industryCode;
        private String keyword;
        private String name;
        private String path;
        /**
         * rankscore is text, not a number. Comparing two entries as strings orders "10" before
         * "9", so sort on a parsed value and handle null or non-numeric text at the call site.
         */
        private String rankscore;
        private String ranktype;
        private String relatedId;
        private String reserve;
        private String srcid;

        public String getAliasname() {
            return aliasname;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDstid() {
            return dstid;
        }

        public String getDstname() {
            return dstname;
        }

        public String getHotPath() {
            return hotPath;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getRankscore() {
            return rankscore;
        }

        public String getRanktype() {
            return ranktype;
        }

        public String getRelatedId() {
            return relatedId;
        }

        public String getReserve() {
            return reserve;
        }

        public String getSrcid() {
            return srcid;
        }

        public void setAliasname(String aliasname) {
            this.aliasname = aliasname;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDstid(String dstid) {
            this.dstid = dstid;
        }

        public void setDstname(String dstname) {
            this.dstname = dstname;
        }

        public void setHotPath(String hotPath) {
            this.hotPath = hotPath;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setRankscore(String rankscore) {
            this.rankscore = rankscore;
        }

        public void setRanktype(String ranktype) {
            this.ranktype = ranktype;
        }

        public void setRelatedId(String relatedId) {
            this.relatedId = relatedId;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        public void setSrcid(String srcid) {
            this.srcid = srcid;
        }
    }
}
