/*
 * Describes one page of policy search results. The outer wrapper holds a code, a message and a
 * success flag plus a DataBean. The DataBean holds the list of DataList records for the page, the
 * total and maximum page size, and an OperateWord with a match word and its type. The outer class
 * exposes getters only, while the three nested classes have a getter and setter for every field.
 * No method computes anything: values are whatever was stored, and any object reference may be
 * null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PolicySearchPageBean {

    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * A primitive boolean, unlike the boxed Boolean in PolicyDetailBean, so an unset value reads
     * as false instead of null.
     */
    private boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Reads the same field as isSuccess, so the two accessors always agree.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * No default list is created, so this is null until set; callers iterating it should check
         * for null and for an empty list.
         */
        private List<DataList> dataList;
        /**
         * Boxed and nullable, like total. Nothing here relates either number to the size of
         * dataList, so the list length and total can differ.
         */
        private Integer maxPageSize;
        private OperateWord operateWord;
        private Integer total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public Integer getMaxPageSize() {
            return maxPageSize;
        }

        public OperateWord getOperateWord() {
            return operateWord;
        }

        public Integer getTotal() {
            return total;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public void setMaxPageSize(Integer maxPageSize) {
            this.maxPageSize = maxPageSize;
        }

        public void setOperateWord(OperateWord operateWord) {
            this.operateWord = operateWord;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    /**
     * Carries the same seventeen fields as PolicyDetailBean.DataBean but is a separate type. An
     * instance of one cannot be passed where the other is expected without copying field by field.
     */
    public static class DataList {

        private String content;
        private String filePath;
        private String fileType;
        private String genreClass;
        private String indexNo;
        /**
         * Boxed and nullable like its counterpart in the detail bean; unboxing a null throws
         * NullPointerException.
         */
        private Integer isCollect;
        private String issAgency;
        private String issNo;
        private String policyReportId;
        /**
         * Date-like values here are raw text with no parsing or format check.
         */
        private String publishDt;
        private String publishYear;
        private String regionName;
        private String sourceDepart;
        private String srcUrl;
        private String themeClass;
        private String title;
        private String writtenDt;

        public String getContent() {
            return content;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileType() {
            return fileType;
        }

        public String getGenreClass() {
            return genreClass;
        }

        public String getIndexNo() {
            return indexNo;
        }

        public Integer getIsCollect() {
            return isCollect;
        }

        public String getIssAgency() {
            return issAgency;
        }

        public String getIssNo() {
            return issNo;
        }

        public String getPolicyReportId() {
            return policyReportId;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public String getPublishYear() {
            return publishYear;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getSourceDepart() {
            return sourceDepart;
        }

        public String getSrcUrl() {
            return srcUrl;
        }

        public String getThemeClass() {
            return themeClass;
        }

        public String getTitle() {
            return title;
        }

        public String getWrittenDt() {
            return writtenDt;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setGenreClass(String genreClass) {
            this.genreClass = genreClass;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public void setIsCollect(Integer isCollect) {
            this.isCollect = isCollect;
        }

        public void setIssAgency(String issAgency) {
            this.issAgency = issAgency;
        }

        public void setIssNo(String issNo) {
            this.issNo = issNo;
        }

        public void setPolicyReportId(String policyReportId) {
            this.policyReportId = policyReportId;
        }

        public void setPublishDt(String publishDt) {
            this.publishDt = publishDt;
        }

        public void setPublishYear(String publishYear) {
            this.publishYear = publishYear;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSourceDepart(String sourceDepart) {
            this.sourceDepart = sourceDepart;
        }

        public void setSrcUrl(String srcUrl) {
            this.srcUrl = srcUrl;
        }

        public void setThemeClass(String themeClass) {
            this.themeClass = themeClass;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWrittenDt(String writtenDt) {
            this.writtenDt = writtenDt;
        }
    }

    /**
     * Both fields are free-form strings, and this code defines no fixed set of type values.
     */
    public static class OperateWord {

        private String matchWord;
        private String type;

        public String getMatchWord() {
            return matchWord;
        }

        public String getType() {
            return type;
        }

        public void setMatchWord(String matchWord) {
            this.matchWord = matchWord;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
