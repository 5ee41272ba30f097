/*
 * Models a response whose data wraps a trade query result together with a sign string, read
 * through getData() and then getAlipay_trade_query_response(). Only getters exist, so the fields
 * stay null until they are set reflectively. DataBean and AlipayTradeQueryResponseBean are inner,
 * non-static classes, so each instance needs an enclosing instance and keeps a reference to it.
 */
package com.tencent.qcloud.tuicore.bean;

public class AliPayOrdarBean {

    private Integer code;
    private String msg;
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

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Being non-static, it can only be constructed directly from an AliPayOrdarBean instance, as
     * in outer.new DataBean().
     */
    public class DataBean {

        private AlipayTradeQueryResponseBean alipay_trade_query_response;
        private String sign;

        public AlipayTradeQueryResponseBean getAlipay_trade_query_response() {
            return alipay_trade_query_response;
        }

        public String getSign() {
            return sign;
        }

        public class AlipayTradeQueryResponseBean {

            private String code;
            private String msg;
            private String buyer_pay_amount;
            private String invoice_amount;
            private String out_trade_no;
            private String point_amount;
            private String receipt_amount;
            /**
             * Unlike the AliPayBean version, this response carries sub_code and sub_msg but has no
             * trade_no or trade_status.
             */
            private String sub_code;
            private String sub_msg;

            public String getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public String getBuyer_pay_amount() {
                return buyer_pay_amount;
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

            public String getSub_code() {
                return sub_code;
            }

            public String getSub_msg() {
                return sub_msg;
            }
        }
    }
}
