/*
 * Holds an order-list response whose data is a list of DataBean rows. Each row has product, price,
 * payment and time fields plus a local ischeck flag. Both the outer class and DataBean implement
 * Serializable, so an instance can be written out whole, and every getter simply returns what its
 * setter stored.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创建订单
 */

public class CreateOreBean implements Serializable {

    /**
     * code : 0
     * data : [{"orderId":"1329689202611499009","productName":"测试商品111aaa","price":0.00,"buyTypeName":"责任周期:(2020-11-25至2020-08-01)","discountPrice":0.00,"payPrice":0.00,"payType":6,"payTypeName":"线下转账","payTime":"2020-11-25 10:03:42","createTime":"2020-11-25 10:03:42"},{"orderId":"1332067483184652289","productName":"测试数据，勿删除","price":0.00,"buyTypeName":"责任周期:(2020-12-05至2020-12-31)","discountPrice":0.00,"payPrice":0.00,"payType":6,"payTypeName":"线下转账","payTime":"2020-12-01 17:53:06","createTime":"2020-12-01 17:53:06"}]
     * msg : 操作成功
     * success : true
     */

    private int code;
    private String msg;
    private boolean success;
    /**
     * List of orders; null until setData and stored by reference. Serializing the outer object
     * also writes each element, so an element type that was not Serializable would fail with
     * NotSerializableException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes without an outer instance; its fields are Strings, an int
     * and a boolean, all of which are themselves serializable.
     */
    public static class DataBean implements Serializable{
        /**
         * orderId : 1329689202611499009
         * productName : 测试商品111aaa
         * price : .0
         * buyTypeName : 责任周期:(2020-11-25至2020-08-01)
         * discountPrice : .0
         * payPrice : .0
         * payType : 6
         * payTypeName : 线下转账
         * payTime : 2020-11-25 10:03:42
         * createTime : 2020-11-25 10:03:42
         */

        private String orderId;
        private String productName;
        /**
         * price, discountPrice and payPrice are strings, so comparing payPrice with price minus
         * discountPrice (for example, "80.00" against "100.00" minus "20.00") needs all three
         * parsed first; nothing here checks that relation.
         */
        private String price;
        private String buyTypeName;
        private String discountPrice;
        private String payPrice;
        /**
         * payType is an int and payTypeName a separate String, so setting one does not change the
         * other.
         */
        private int payType;
        private String payTypeName;
        /**
         * payTime and createTime are kept as text, so ordering rows by time needs parsing.
         */
        private String payTime;
        private String createTime;
        /**
         * ischeck is not among the keys listed above and defaults to false, so a fresh row is
         * unchecked until setIscheck(true) is called.
         */
        private boolean ischeck;

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getBuyTypeName() {
            return buyTypeName;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setBuyTypeName(String buyTypeName) {
            this.buyTypeName = buyTypeName;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
