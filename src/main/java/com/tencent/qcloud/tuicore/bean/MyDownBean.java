/*
 * Models a paged server reply whose records carry enterprise, tenant, status and audit fields: the
 * outer envelope holds code, msg, success and a DataBean, which holds page counters and a list of
 * RecordsBean. Every member is a plain getter or setter that stores and returns the value as
 * given, with no checks, defaults or derived values, so any validation belongs to the code that
 * reads these objects.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * data is null until setData is called, and success defaults to false, so a fresh instance reads
 * as an unsuccessful reply with no payload.
 */
public class MyDownBean {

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

    /**
     * Same page layout as the collection list bean, except that countId and maxLimit are typed
     * String here rather than Object.
     */
    public static class DataBean {

        private String countId;
        private int current;
        private String maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard list: elements come back only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> orders;
        /**
         * Null until setRecords is called; the stored list is the caller's own reference, so edits
         * made to it after setting show through getRecords.
         */
        private List<RecordsBean> records;

        public String getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public String getMaxLimit() {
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

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(String maxLimit) {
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
         * One record; isDeleted, status and typeCode are ints that default to 0, while the time
         * fields are kept as raw strings and never parsed here.
         */
        public static class RecordsBean {

            private String createDept;
            private String createTime;
            private String createUser;
            /**
             * effectiveTime, createTime and updateTime are unparsed strings, so any ordering or
             * comparison of them must parse them first.
             */
            private String effectiveTime;
            private String entId;
            private String entName;
            private String id;
            private String inchainId;
            /**
             * Held as an int here, whereas the friend bean keeps its isDeleted as a String, so
             * values cannot move between the two without conversion.
             */
            private int isDeleted;
            private int status;
            private String tenantId;
            /**
             * typeCode and typeName are set independently; nothing here keeps them consistent, so
             * changing one does not update the other.
             */
            private int typeCode;
            private String typeName;
            private String updateTime;
            private String updateUser;

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getEntId() {
                return entId;
            }

            public String getEntName() {
                return entName;
            }

            public String getId() {
                return id;
            }

            public String getInchainId() {
                return inchainId;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            public int getTypeCode() {
                return typeCode;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public void setEntId(String entId) {
                this.entId = entId;
            }

            public void setEntName(String entName) {
                this.entName = entName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInchainId(String inchainId) {
                this.inchainId = inchainId;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTypeCode(int typeCode) {
                this.typeCode = typeCode;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
