/*
 * Holds one paged response: an envelope with a code, message and success flag that wraps a
 * DataBean, whose records list carries RecordsBean entries. The members are plain fields with
 * accessors; nothing here validates, computes or copies, so whatever fills the objects decides
 * which values are present. Apart from RecordsBean.open, every field is a wrapper or reference
 * type, so it reads null when left unset, and the Boolean getters return null rather than false in
 * that case.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class InfowriteBean {

    /**
     * Integer rather than int, so a missing code stays null instead of reading as 0.
     */
    private Integer code;
    private DataBean data;
    private String msg;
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

    /**
     * Returns the Boolean wrapper, so a test such as if (bean.isSuccess()) unboxes it and throws
     * NullPointerException when success was never set.
     */
    public Boolean isSuccess() {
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
     * Page payload: current, size, pages and total are stored as given, with no check that they
     * agree with each other or with the length of records.
     */
    public static class DataBean {

        /**
         * Typed Object, so callers get back whatever instance was stored and must check or cast it
         * before use; the same holds for maxLimit.
         */
        private Object countId;
        private Integer current;
        private Object maxLimit;
        private Boolean optimizeCountSql;
        /**
         * Wildcard list: elements can be read only as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> orders;
        private Integer pages;
        /**
         * Can be null, not just empty, when unset, so callers that iterate it must check first.
         */
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        public Object getCountId() {
            return countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public Integer getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public Boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public Boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One list entry; open is the only primitive field here, so it reads false when never set
         * while the other fields read null.
         */
        public static class RecordsBean {

            private String companyId;
            private String companyLogo;
            private String companyName;
            private Integer ifWriteC;
            private boolean open;
            private Object operationTime;

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public Integer getIfWriteC() {
                return ifWriteC;
            }

            /**
             * Typed Object, so its runtime class depends on what was stored; nothing here turns it
             * into a time value.
             */
            public Object getOperationTime() {
                return operationTime;
            }

            public boolean isOpen() {
                return open;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setIfWriteC(Integer ifWriteC) {
                this.ifWriteC = ifWriteC;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public void setOperationTime(Object operationTime) {
                this.operationTime = operationTime;
            }
        }
    }
}
