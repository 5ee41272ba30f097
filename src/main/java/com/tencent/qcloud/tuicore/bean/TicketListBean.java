/*
 * Read-only model of a response that wraps a success flag, code and message around a DataBean,
 * whose records list holds one RecordsBean per entry. Every field is private and only getters are
 * exposed, except for the selection flag on each record, so values can be set only by reflection
 * or by code inside these classes. Callers go getData(), then getRecords(), then each record's
 * getters, and each step can yield null when that field was never filled.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class TicketListBean {

    /**
     * Boxed Boolean and Integer getters return null when unset, so unboxing directly, as in if
     * (getSuccess()), throws a NullPointerException.
     */
    private Boolean success;
    private Integer code;
    private String msg;
    private DataBean data;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Counts such as total, size, current and pages are boxed Integers, so any arithmetic on them
     * needs a null check first.
     */
    public static class DataBean {

        private Integer total;
        private Integer size;
        private Integer current;
        private Boolean optimizeCountSql;
        private Boolean searchCount;
        private String countId;
        private Integer maxLimit;
        private Integer pages;
        private List<RecordsBean> records;
        /**
         * The element type is unbound, so callers can read entries only as Object.
         */
        private List<?> orders;
        private Boolean hitCount;

        public Integer getTotal() {
            return total;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getCurrent() {
            return current;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public String getCountId() {
            return countId;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }
        public Boolean getHitCount() {
            return hitCount;
        }


        /**
         * All values except orderInvoiceId and isclick are Strings, amounts included, so any
         * numeric use of amountMoney needs parsing first.
         */
        public static class RecordsBean {

            private Integer orderInvoiceId;
            /**
             * orderId is a String here, while TicketValueBean holds orderId as an Integer, so
             * matching the two needs a conversion.
             */
            private String orderId;
            private String userId;
            private String invoiceType;
            private String orderTime;
            private String invoiceStatus;
            /**
             * 发票金额
             */
            private String amountMoney;
            /**
             * 发票方式
             */
            private String invoiceMedium;
            /**
             * 发票方式名称
             */
            private String invoiceMediumName;
            /**
             * 套餐名称
             */
            private String proMealName;
            /**
             * 发票状态名称
             */
            private String invoiceStatusName;
            private String outTradeNo;
            private String buyType;
            private String buyTypeName;
            /**
             * 发票类型名称
             */
            private String invoiceTypeName;
            /**
             * 列表已选中状态
             */
            private boolean isclick;

            public Integer getOrderInvoiceId() {
                return orderInvoiceId;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getUserId() {
                return userId;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getAmountMoney() {
                return amountMoney;
            }

            public String getInvoiceMedium() {
                return invoiceMedium;
            }

            public String getInvoiceMediumName() {
                return invoiceMediumName;
            }

            public String getProMealName() {
                return proMealName;
            }

            public String getInvoiceStatusName() {
                return invoiceStatusName;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getBuyType() {
                return buyType;
            }

            public String getBuyTypeName() {
                return buyTypeName;
            }

            public String getInvoiceTypeName() {
                return invoiceTypeName;
            }

            public boolean isIsclick() {
                return isclick;
            }

            /**
             * This is the only setter in the file, and because the flag is a primitive boolean,
             * every freshly built record reads as false until this is called.
             */
            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }
        }
    }
}
