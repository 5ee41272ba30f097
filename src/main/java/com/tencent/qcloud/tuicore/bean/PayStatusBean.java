/*
 * Wraps a paged order list in a code, msg and success envelope, with a setter as well as a getter
 * for most fields on every level. DataBean pairs a PageDTO, which gives the paging position and
 * counts plus the RecordsDTO rows of the current page, with a StatusStatsListDTO list that pairs
 * each payStatus with a count and a string. Here code is a primitive int, so an absent value reads
 * as 0, whereas the sibling response beans use a nullable Integer.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PayStatusBean {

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

    /**
     * success has only an is-style getter here, unlike the sibling beans that also offer
     * getSuccess.
     */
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
         * page is null until setPage runs, so callers must check it before reading records or
         * counts.
         */
        private PageDTO page;
        private List<StatusStatsListDTO> statusStatsList;

        public PageDTO getPage() {
            return page;
        }

        public List<StatusStatsListDTO> getStatusStatsList() {
            return statusStatsList;
        }

        public void setPage(PageDTO page) {
            this.page = page;
        }

        public void setStatusStatsList(List<StatusStatsListDTO> statusStatsList) {
            this.statusStatsList = statusStatsList;
        }

        /**
         * Paging values are set one by one and never cross-checked; pages is not computed from
         * total and size here, so with total 25 and size 10 it still reads whatever was stored, or
         * 0 if it was never set.
         */
        public static class PageDTO {

            private int current;
            private int pages;
            /**
             * The rows of the current page only; the list is stored and returned by reference.
             */
            private List<RecordsDTO> records;
            private int size;
            private int total;

            public int getCurrent() {
                return current;
            }

            public int getPages() {
                return pages;
            }

            public List<RecordsDTO> getRecords() {
                return records;
            }

            public int getSize() {
                return size;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public void setRecords(List<RecordsDTO> records) {
                this.records = records;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * One order row; prices and times are Strings, while orderType and payStatus are int
             * codes that default to 0.
             */
            public static class RecordsDTO {

                private String createTime;
                private String orderId;
                /**
                 * orderType and serviceName have getters but no setters, so code that builds a row
                 * through setters leaves them at 0 and null.
                 */
                private int orderType;
                private String payPrice;
                private int payStatus;
                private String payTime;
                private String productName;
                private String serviceName;

                public String getCreateTime() {
                    return createTime;
                }

                public String getOrderId() {
                    return orderId;
                }

                public int getOrderType() {
                    return orderType;
                }

                public String getPayPrice() {
                    return payPrice;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public String getPayTime() {
                    return payTime;
                }

                public String getProductName() {
                    return productName;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setPayPrice(String payPrice) {
                    this.payPrice = payPrice;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public void setPayTime(String payTime) {
                    this.payTime = payTime;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }
            }
        }

        /**
         * One summary entry that pairs a payStatus code with a count and a string; nothing ties it
         * to RecordsDTO.payStatus values or checks that the counts add up to total.
         */
        public static class StatusStatsListDTO {

            private int count;
            private int payStatus;
            private String payStatusStr;

            public int getCount() {
                return count;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusStr() {
                return payStatusStr;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayStatusStr(String payStatusStr) {
                this.payStatusStr = payStatusStr;
            }
        }
    }
}
