/*
 * Models a paged reply listing company read entries. ReadBean wraps status fields and a DataBean,
 * whose records hold one RecordsBean per company with id, name, logo, read time and ifEntRead.
 * Every level has plain getters and setters with no checks, so getData() and getRecords() can each
 * be null. The RecordsBean here is nested inside DataBean and is a different type from
 * PulishListBean.RecordsBean.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ReadBean {

    /**
     * Primitive int and boolean, so code reads 0 and success false when never set. There is no way
     * to tell an unset value from a real 0 or false.
     */
    private int code;
    private String msg;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Paging counters are ints here, unlike the String counters in PulishListBean, so they can
         * be used in arithmetic directly.
         */
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        /**
         * countId and maxLimit are typed Object, so callers must check the runtime type before
         * casting.
         */
        private Object countId;
        private Object maxLimit;
        private List<RecordsBean> records;
        /**
         * The wildcard type lets getOrders return any list. Callers can only read its elements as
         * Object and cannot add to it except null.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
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

        public Object getCountId() {
            return countId;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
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

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public static class RecordsBean {
            private String companyId;
            private String companyName;
            private String companyLogo;
            private String readTime;
            /**
             * ifEntRead is an int and reads 0 when unset.
             */
            private int ifEntRead;

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            /**
             * The accessor pair is named logoPath but reads and writes companyLogo. Renaming
             * either the field or the methods must keep the two in step.
             */
            public String getLogoPath() {
                return companyLogo;
            }

            public String getReadTime() {
                return readTime;
            }

            public int getIfEntRead() {
                return ifEntRead;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setLogoPath(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }

            public void setIfEntRead(int ifEntRead) {
                this.ifEntRead = ifEntRead;
            }
        }
    }
}
