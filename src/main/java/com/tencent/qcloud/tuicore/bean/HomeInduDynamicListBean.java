/*
 * Models another paged list response with the same envelope and page fields as the group list. Its
 * records carry source codes and a favor marker as text. Every getter returns its field unchanged.
 * Unlike the group list, getRecords here can return null. The envelope has no setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HomeInduDynamicListBean {

    /**
     * Boxed Integer, so it is null when absent and throws if unboxed.
     */
    private Integer code;
    private String msg;
    private boolean success;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * getSuccess and isSuccess read the same primitive field, which is false when never set.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Page position and size are text while total is an Integer. Parse them before comparing,
         * since as text "9" is greater than "10".
         */
        private String current;
        private String pages;
        private String size;
        private Integer total;
        private Integer status;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * Returns null when no list was set, so callers must check before iterating. Otherwise it
         * returns the stored reference, not a copy.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean {

        private String companyId;
        private String dynamicTypeName;
        private String dynamicTypeCode;
        private String id;
        private String srcTable;
        private String srcCodes;
        private String operateTime;
        private String content;
        private String title;
        /**
         * The favor marker is a String, not a number or flag. Compare it with equals, not ==, and
         * expect null when it is absent.
         */
        private String isFavor;

        public String getCompanyId() {
            return companyId;
        }

        public String getDynamicTypeName() {
            return dynamicTypeName;
        }

        public String getDynamicTypeCode() {
            return dynamicTypeCode;
        }

        public String getId() {
            return id;
        }

        public String getSrcTable() {
            return srcTable;
        }

        public String getSrcCodes() {
            return srcCodes;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getIsFavor() {
            return isFavor;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setDynamicTypeName(String dynamicTypeName) {
            this.dynamicTypeName = dynamicTypeName;
        }

        public void setDynamicTypeCode(String dynamicTypeCode) {
            this.dynamicTypeCode = dynamicTypeCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSrcTable(String srcTable) {
            this.srcTable = srcTable;
        }

        public void setSrcCodes(String srcCodes) {
            this.srcCodes = srcCodes;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIsFavor(String isFavor) {
            this.isFavor = isFavor;
        }
    }
}
