/*
 * Holds a three-level object tree with plain getters and setters and no logic. The outer object
 * keeps an int code, a message, a success flag and one DataBean. DataBean keeps paging counters
 * and a list of RecordsBean, and each RecordsBean keeps the values of one entry. Nothing is
 * validated or derived, so unset fields read as 0, false or null, and every setter stores the
 * passed reference as it is.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class HistoryBean {

    /**
     * code and success are separate fields set independently; nothing here keeps one consistent
     * with the other.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getRecords() must check both
     * levels for null.
     */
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

    /**
     * The counters current, pages, size and total are stored independently; no method here keeps
     * them consistent with one another or with the size of records.
     */
    public static class DataBean {

        /**
         * Typed as Object, so callers must check the runtime type before casting; maxLimit works
         * the same way.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard element type: code holding this list can read elements only as Object and
         * cannot add to it except null.
         */
        private List<?> orders;
        private List<RecordsBean> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getRecords.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * operationTime is a String, so comparing two values with compareTo compares characters,
         * not points in time.
         */
        public static class RecordsBean {

            /**
             * friendStatus and type are plain ints with no named constants here; 0 is also their
             * value when never set, so an unset field cannot be told apart from an explicit 0.
             */
            private int friendStatus;
            private String id;
            /**
             * The name already begins with "is", so the accessors are isIsAttention and
             * setIsAttention.
             */
            private boolean isAttention;
            private String nickName;
            private String operationTime;
            private String publishId;
            private int type;
            private String userId;
            private String userLogo;

            public int getFriendStatus() {
                return friendStatus;
            }

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOperationTime() {
                return operationTime;
            }

            public String getPublishId() {
                return publishId;
            }

            public int getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public void setFriendStatus(int friendStatus) {
                this.friendStatus = friendStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOperationTime(String operationTime) {
                this.operationTime = operationTime;
            }

            public void setPublishId(String publishId) {
                this.publishId = publishId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }
        }
    }
}
