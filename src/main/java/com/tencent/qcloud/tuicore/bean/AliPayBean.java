/*
 * Models a payment-record response in three levels: an envelope with code, msg, success and data,
 * a DataBean describing the order record, and inside it an AlipayTradeQueryResponseBean with the
 * trade query fields. Each class offers only getters, with no constructor or setter, so nothing in
 * this code writes the fields. They start null and can only be filled from outside by reflection,
 * as a JSON mapper does. Reading runs downward through getData() and then
 * getAlipay_trade_query_response(), and either step can return null.
 */
package com.tencent.qcloud.tuicore.bean;

public class AliPayBean {

    /**
     * Boxed Integer, like the other envelope fields, so a value that was never set stays null;
     * unboxing it to an int throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null until filled, so a chain such as getData().getOutTradeNo() needs a null check on
     * getData() first.
     */
    private DataBean data;
    private Boolean success;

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
     * Returns the boxed flag as stored; if (getSuccess()) throws NullPointerException when it is
     * null, while Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Static nested class, so an instance needs no enclosing AliPayBean, unlike the inner DataBean
     * classes of AliPayOrdarBean and AliSignBean.
     */
    public static class DataBean {

        private String id;
        private String tenantName;
        private String productId;
        private String productName;
        private String mealId;
        private String mealName;
        private Integer accountNum;
        private Integer tenantType;
        private String outTradeNo;
        private Integer payStatus;
        private Integer payType;
        private String payTypeName;
        /**
         * price is an Integer, while the amounts in the nested trade query response are Strings;
         * nothing here converts between them, so any comparison needs explicit parsing.
         */
        private Integer price;
        private String goodsId;
        private Integer buyType;
        private String buyAccount;
        /**
         * buyTime, startTime and endTime are unparsed Strings; ordering or arithmetic on them
         * needs parsing in whatever format the sender used.
         */
        private String buyTime;
        private String startTime;
        private String endTime;
        private String tenantId;
        private Integer status;
        private String createUser;
        private String createDept;
        private String createTime;
        private String updateUser;
        private String updateTime;
        /**
         * Stored and returned as given; nothing here checks it against the other fields.
         */
        private String sign;
        private Integer isDeleted;
        private AlipayTradeQueryResponseBean alipay_trade_query_response;

        public String getId() {
            return id;
        }

        public String getTenantName() {
            return tenantName;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getMealId() {
            return mealId;
        }

        public String getMealName() {
            return mealName;
        }

        public Integer getAccountNum() {
            return accountNum;
        }

        public Integer getTenantType() {
            return tenantType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public Integer getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public Integer getPrice() {
            return price;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public Integer getBuyType() {
            return buyType;
        }

        public String getBuyAccount() {
            return buyAccount;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public Integer getStatus() {
            return status;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSign() {
            return sign;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public AlipayTradeQueryResponseBean getAlipay_trade_query_response() {
            return alipay_trade_query_response;
        }

        /**
         * Static nested holder whose fields are all Strings, including the amounts and
         * send_pay_date, so numeric or date use needs parsing first.
         */
        public static class AlipayTradeQueryResponseBean {

            /**
             * These are a String code and msg, separate from the Integer code and String msg of
             * the envelope; a check on one says nothing about the other.
             */
            private String code;
            private String msg;
            private String buyer_logon_id;
            private String buyer_pay_amount;
            private String buyer_user_id;
            private String invoice_amount;
            private String out_trade_no;
            private String point_amount;
            private String receipt_amount;
            private String send_pay_date;
            private String total_amount;
            private String trade_no;
            /**
             * Free text here; no constant set or check limits its values.
             */
            private String trade_status;
            private String passback_params;

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public String getBuyer_logon_id() {
                return buyer_logon_id;
            }

            public String getBuyer_pay_amount() {
                return buyer_pay_amount;
            }

            public String getBuyer_user_id() {
                return buyer_user_id;
            }

            public String getInvoice_amount() {
                return invoice_amount;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getPoint_amount() {
                return point_amount;
            }

            public String getReceipt_amount() {
                return receipt_amount;
            }

            public String getSend_pay_date() {
                return send_pay_date;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public String getTrade_status() {
                return trade_status;
            }

            public String getPassback_params() {
                return passback_params;
            }
        }
    }
}
