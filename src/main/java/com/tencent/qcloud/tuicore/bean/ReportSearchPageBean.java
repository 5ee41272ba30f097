/*
 * Holds the result of a paged report search: a status part (code, msg, success) and a DataBean
 * with one page of rows, the total and an OperateWord. The outer class has getters only, so its
 * fields stay at their defaults unless filled by reflection: null for code and data, false for
 * success. The nested classes have setters as well. A reader goes from getData to getDataList for
 * the rows, each of which is a DataList.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ReportSearchPageBean {

    /**
     * This is a boxed Integer, so it is null when never filled, and unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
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
         * maxPageSize and total are boxed and may be null, so a caller that works out page counts
         * from them must check for null first.
         */
        private Integer maxPageSize;
        private OperateWord operateWord;
        private Integer total;
        /**
         * This is null until setDataList is called, so callers must check for null as well as for
         * an empty list before reading rows.
         */
        private List<DataList> dataList;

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
    public static class OperateWord {

        /**
         * Both are plain strings, and this class holds no fixed set of values for type.
         */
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

    public static class DataList {

        /**
         * Every field here is a String, publishDt included, and this class does no date parsing or
         * checking.
         */
        private String agency;
        private String authors;
        private String filePath;
        private String fileType;
        private String publishDt;
        private String researchReportId;
        private String title;

        public String getAgency() {
            return agency;
        }

        public String getAuthors() {
            return authors;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileType() {
            return fileType;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public String getResearchReportId() {
            return researchReportId;
        }

        public String getTitle() {
            return title;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public void setAuthors(String authors) {
            this.authors = authors;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setPublishDt(String publishDt) {
            this.publishDt = publishDt;
        }

        public void setResearchReportId(String researchReportId) {
            this.researchReportId = researchReportId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
