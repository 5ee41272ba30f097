/*
 * Models a paged list response: an envelope with code, message and success flag, a page block with
 * counts and position, and a list of record items. The envelope has getters only, so its fields
 * keep their defaults unless written outside these methods. The page block and records also have
 * setters. Two getters soften missing data: records come back as an empty list instead of null,
 * and a record's operate time falls back to its create time. Only the record class implements
 * Serializable.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeGroupDynamicListBean {

    private DataBean data;
    private String msg;
    /**
     * Boxed Integer, so it is null when absent, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer code;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * getSuccess and isSuccess both read the same field, so either name yields the same value.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private Integer status;
        private Integer total;
        /**
         * size, current and pages are text, while total and status are Integer. Parse the text
         * ones before arithmetic such as current + 1.
         */
        private String size;
        private String current;
        private String pages;
        private List<RecordsBean> records;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * When records is null, this returns a new empty ArrayList on each call without storing
         * it. Items added to that list are lost, and the field stays null. Once set, the stored
         * list itself is returned.
         */
        public List<RecordsBean> getRecords() {
            if (records == null) {
                return new ArrayList<>();
            }
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    /**
     * A static nested record type that implements Serializable. Its fields are all String or
     * Integer, which are themselves serializable.
     */
    public static class RecordsBean implements Serializable {

        private String id;
        private String logoPath;
        private String companyId;
        private String cardId;
        private Integer markId;
        /**
         * Starts as an empty string rather than null, and getCompanyName also maps null to "". So
         * callers never get null even after setCompanyName(null).
         */
        private String companyName = "";
        private String nickname;
        private String title;
        private String content;
        private String createTime;
        private String operateTime;
        private String dynamicTypeCode;
        private String dynamicTypeName;
        private String srcTable;
        private String dynamicMsgId;
        /**
         * Boxed Integer flags (isCollect, dynamicSource and markId above) can be null, so compare
         * them with equals rather than unboxing.
         */
        private Integer isCollect;
        private Integer dynamicSource;

        public Integer getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Integer isCollect) {
            this.isCollect = isCollect;
        }

        public Integer getDynamicSource() {
            return dynamicSource;
        }

        public void setDynamicSource(Integer dynamicSource) {
            this.dynamicSource = dynamicSource;
        }

        public String getDynamicMsgId() {
            return dynamicMsgId;
        }

        public void setDynamicMsgId(String dynamicMsgId) {
            this.dynamicMsgId = dynamicMsgId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public Integer getMarkId() {
            return markId;
        }

        public void setMarkId(Integer markId) {
            this.markId = markId;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSrcTable() {
            return srcTable;
        }

        public void setSrcTable(String srcTable) {
            this.srcTable = srcTable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            // A null field yields "". Any other value, including whitespace, is returned
            // unchanged.
            return companyName == null ? "" : companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperateTime() {
            // Falls back to createTime when operateTime is null. For example, operateTime null and
            // createTime "X" gives "X", and both null gives null. An empty operateTime is returned
            // as is and does not trigger the fallback.
            return operateTime == null ? createTime : operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getDynamicTypeCode() {
            return dynamicTypeCode;
        }

        public void setDynamicTypeCode(String dynamicTypeCode) {
            this.dynamicTypeCode = dynamicTypeCode;
        }

        public String getDynamicTypeName() {
            return dynamicTypeName;
        }

        public void setDynamicTypeName(String dynamicTypeName) {
            this.dynamicTypeName = dynamicTypeName;
        }
    }
}
