/*
 * Holds one policy record returned with a status wrapper. The outer object carries a numeric code,
 * a message, a success flag and a single DataBean. DataBean carries the record's text, file,
 * issuing, publication, region, source and classification fields. Both types are plain mutable
 * containers with a getter and setter for each field and no logic, so whatever fills them decides
 * every value, and nothing here validates or converts it.
 */
package com.tencent.qcloud.tuicore.bean;

public class PolicyDetailBean {

    /**
     * Boxed, so an absent value stays null instead of defaulting to 0; unboxing it into an int, as
     * in int c = getCode(), throws NullPointerException when it is null.
     */
    private Integer code;
    /**
     * Null until set, so callers must check it before reading any nested field.
     */
    private DataBean data;
    private String msg;
    /**
     * A boxed Boolean has three states: true, false and null. A test such as if (getSuccess())
     * throws NullPointerException on null, while Boolean.TRUE.equals(getSuccess()) treats null as
     * false.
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Every field is a String except isCollect, so dates and years such as publishDt, writtenDt
     * and publishYear arrive as text and are neither parsed nor checked for format here.
     */
    public static class DataBean {

        private String content;
        private String filePath;
        private String fileType;
        private String genreClass;
        private String indexNo;
        /**
         * The only numeric field, boxed and nullable; nothing here limits it to particular values,
         * and unboxing a null throws NullPointerException.
         */
        private Integer isCollect;
        private String issAgency;
        private String issNo;
        private String policyReportId;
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

        /**
         * Accepts null, after which getIsCollect returns null as well.
         */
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

        /**
         * Stored exactly as given, so any later date handling has to parse this text itself.
         */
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
}
