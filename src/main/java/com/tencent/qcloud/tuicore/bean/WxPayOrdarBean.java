/*
 * Models a payment-order response: an envelope of success flag, numeric code and message, plus a
 * data record for one order. That record covers buyer, product, tenant, timing, trade state, payer
 * and amount. Every numeric and flag field is a boxed type, so any value left unset reads back as
 * null. The types expose only getters, so none of this code fills them.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class WxPayOrdarBean {

    /**
     * Boxed Boolean: when it is absent, getSuccess() returns null, and a test such as if
     * (getSuccess()) then throws NullPointerException on unboxing.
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
     * One order record; every getter returns the stored field without conversion, so time fields
     * such as buyTime, startTime and endTime stay plain strings.
     */
    public static class DataBean {

        private String id;
        private String appid;
        private String attach;
        private String bank_type;
        private String buyAccount;
        private String buyTime;
        private String createUser;
        private String goodsId;
        private String mchid;
        private String mealId;
        private String mealName;
        /**
         * out_trade_no and outTradeNo (declared further down) are separate fields with separate
         * getters; filling one leaves the other null.
         */
        private String out_trade_no;
        /**
         * payStatus, payType, status, buyType and tenantType are boxed Integers whose meaning is
         * not defined here. Compare them with equals or after a null check, since == on Integer
         * compares references outside the small cached range.
         */
        private Integer payStatus;
        private Integer payType;
        private PayerBean payer;
        /**
         * Integer price: a caller doing int p = data.getPrice() while price is unset gets a
         * NullPointerException instead of 0.
         */
        private Integer price;
        private Integer status;
        private String success_time;
        private String tenantId;
        private String tenantName;
        private String trade_type;
        private String transaction_id;
        private String createTime;
        private String createDept;
        private String updateTime;
        private String updateUser;
        private Integer isDeleted;

        private String productName;

        private String productId;

        private Integer buyType;

        private String endTime;
        private String startTime;

        private String trade_state;
        private String trade_state_desc;
        private Integer tenantType;

        private String payTypeName;

        private String outTradeNo;

        private Integer accountNum;

        private AmountBean amount;

        /**
         * List<?> leaves the element type unknown, so callers can read entries only as Object and
         * cannot add anything to the list except null.
         */
        private List<?> promotion_detail;

        public Integer getAccountNum() {
            return accountNum;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public AmountBean getAmount() {
            return amount;
        }

        public List<?> getPromotion_detail() {
            return promotion_detail;
        }

        public Integer getTenantType() {
            return tenantType;
        }

        public String getTrade_state() {
            return trade_state;
        }

        public String getTrade_state_desc() {
            return trade_state_desc;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public Integer getBuyType() {
            return buyType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductId() {
            return productId;
        }

        public String getId() {
            return id;
        }

        public String getAppid() {
            return appid;
        }

        public String getAttach() {
            return attach;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getBuyAccount() {
            return buyAccount;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMchid() {
            return mchid;
        }

        public String getMealId() {
            return mealId;
        }

        public String getMealName() {
            return mealName;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public Integer getPayType() {
            return payType;
        }

        public PayerBean getPayer() {
            return payer;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSuccess_time() {
            return success_time;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        /**
         * Holds only a private openid with no getter, so getPayer() gives callers an object whose
         * content they cannot read through this class.
         */
        public static class PayerBean {

            private String openid;
        }

        /**
         * Amount details: total and payer_total are independent Integers, each null when unset;
         * nothing here checks that they match or relates them to DataBean's price.
         */
        public static class AmountBean {
            private String currency;
            private String payer_currency;
            private Integer payer_total;
            private Integer total;

            public String getCurrency() {
                return currency;
            }

            public String getPayer_currency() {
                return payer_currency;
            }

            public Integer getPayer_total() {
                return payer_total;
            }

            public Integer getTotal() {
                return total;
            }
        }
    }
}
