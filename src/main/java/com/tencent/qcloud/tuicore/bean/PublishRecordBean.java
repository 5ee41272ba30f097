/*
 * Represents one page of publish records. The wrapper's DataBean carries paging figures (current
 * page, page size, page count, total) plus a list of RecordsBean entries. Each entry describes a
 * user tied to a publish item with a nickname, logo, sex, type, friend status and attention flag.
 * All three classes are mutable holders whose getters return exactly what was stored. The paging
 * numbers are independent fields, so nothing here checks that pages, size and total agree.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PublishRecordBean {

    private int code;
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

    public static class DataBean {

        /**
         * countId and maxLimit are untyped Object values, so callers must cast them before use.
         */
        private Object countId;
        /**
         * current, pages, size and total are primitive ints that default to 0. For example, total
         * 45 with size 10 may arrive with any pages value, because pages is stored as given rather
         * than computed.
         */
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * A wildcard list: its elements can be read only as Object, and nothing except null can be
         * added through this reference.
         */
        private List<?> orders;
        /**
         * No default list is created, so this is null until set; check it before iterating.
         */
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

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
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

        public void setPages(int pages) {
            this.pages = pages;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * A static nested class, so it can be built without an enclosing DataBean; its fields
         * default to 0, false or null until set.
         */
        public static class RecordsBean {

            private int friendStatus;
            private String id;
            /**
             * The accessors are isIsAttention and setIsAttention, so JavaBeans introspection sees
             * a property named isAttention rather than attention.
             */
            private boolean isAttention;
            private String nickName;
            private String operationTime;
            /**
             * Untyped Object; its shape is not defined here, so callers must cast it.
             */
            private Object post;
            private String publishId;
            /**
             * sex, type and friendStatus are bare ints with no constants in this class, and each
             * defaults to 0 when absent.
             */
            private int sex;
            private int type;
            private String userId;
            private String userLogo;

            public int getFriendStatus() {
                return friendStatus;
            }

            public String getId() {
                return id;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOperationTime() {
                return operationTime;
            }

            public Object getPost() {
                return post;
            }

            public String getPublishId() {
                return publishId;
            }

            public int getSex() {
                return sex;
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

            public void setPost(Object post) {
                this.post = post;
            }

            public void setPublishId(String publishId) {
                this.publishId = publishId;
            }

            public void setSex(int sex) {
                this.sex = sex;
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
