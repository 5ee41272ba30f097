/*
 * Wraps one page of patent search results in the same code, msg and success envelope used by the
 * sibling response beans. DataBean carries the list of DataList records together with total,
 * maxPageSize and an OperateWord, and each DataList record carries its own list of
 * AplicantNameInfoList entries, so the data nests envelope, then page, then patent, then
 * applicant. The envelope has getters only, and the nested types have a getter and a setter for
 * each field. Dates, numbers and links inside a record are all kept as Strings.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PatentSearchPageBean {

    /**
     * This is an Integer, so a missing code is null; compare it with equals, or check it for null
     * before unboxing.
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
     * getSuccess and isSuccess both read the same primitive field, which is false when the value
     * is absent.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * The patents on this page; it is null until set, and the getter returns the stored list
         * itself.
         */
        private List<DataList> dataList;
        /**
         * This is a boxed Integer like total, so either one may be null and must be checked before
         * arithmetic such as working out a page count.
         */
        private Integer maxPageSize;
        /**
         * Carries a matchWord and a type string alongside the results; nothing here links it to
         * the records.
         */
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

    /**
     * One patent in the result list; every field except the applicant list is a String, set and
     * read as is.
     */
    public static class DataList {

        /**
         * The applicants of this patent, each with an id, a name and an Integer type; the list is
         * null until set.
         */
        private List<AplicantNameInfoList> aplicantNameInfoList;
        /**
         * appDt and pubDt are Strings that are never parsed here, so any comparison or formatting
         * is left to the caller.
         */
        private String appDt;
        private String awardName;
        private String drawsPath;
        private String inventorName;
        private String ipPatentId;
        private String lprs;
        /**
         * mainDiagramUrl and drawsPath are independent text fields, and neither is derived from
         * the other.
         */
        private String mainDiagramUrl;
        private String mainIpcNo;
        private String patTypeName;
        private String pubDt;
        private String pubNo;
        private String statusName;
        private String title;

        public List<AplicantNameInfoList> getAplicantNameInfoList() {
            return aplicantNameInfoList;
        }

        public String getAppDt() {
            return appDt;
        }

        public String getAwardName() {
            return awardName;
        }

        public String getDrawsPath() {
            return drawsPath;
        }

        public String getInventorName() {
            return inventorName;
        }

        public String getIpPatentId() {
            return ipPatentId;
        }

        public String getLprs() {
            return lprs;
        }

        public String getMainDiagramUrl() {
            return mainDiagramUrl;
        }

        public String getMainIpcNo() {
            return mainIpcNo;
        }

        public String getPatTypeName() {
            return patTypeName;
        }

        public String getPubDt() {
            return pubDt;
        }

        public String getPubNo() {
            return pubNo;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTitle() {
            return title;
        }

        public void setAplicantNameInfoList(List<AplicantNameInfoList> aplicantNameInfoList) {
            this.aplicantNameInfoList = aplicantNameInfoList;
        }

        public void setAppDt(String appDt) {
            this.appDt = appDt;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public void setDrawsPath(String drawsPath) {
            this.drawsPath = drawsPath;
        }

        public void setInventorName(String inventorName) {
            this.inventorName = inventorName;
        }

        public void setIpPatentId(String ipPatentId) {
            this.ipPatentId = ipPatentId;
        }

        public void setLprs(String lprs) {
            this.lprs = lprs;
        }

        public void setMainDiagramUrl(String mainDiagramUrl) {
            this.mainDiagramUrl = mainDiagramUrl;
        }

        public void setMainIpcNo(String mainIpcNo) {
            this.mainIpcNo = mainIpcNo;
        }

        public void setPatTypeName(String patTypeName) {
            this.patTypeName = patTypeName;
        }

        public void setPubDt(String pubDt) {
            this.pubDt = pubDt;
        }

        public void setPubNo(String pubNo) {
            this.pubNo = pubNo;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class AplicantNameInfoList {

        private String applicantId;
        private String applicantName;
        /**
         * This is a boxed Integer, so it may be null; when matching it against a number, use
         * equals rather than ==, because == on two Integer objects compares references outside the
         * cached range of -128 to 127.
         */
        private Integer type;

        public String getApplicantId() {
            return applicantId;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public Integer getType() {
            return type;
        }

        public void setApplicantId(String applicantId) {
            this.applicantId = applicantId;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public void setType(Integer type) {
            this.type = type;
        }

    }
}
