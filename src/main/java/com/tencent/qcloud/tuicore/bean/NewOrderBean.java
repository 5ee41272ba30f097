/*
 * Holds an order result: a status wrapper of code, msg and success around one DataBean that
 * carries the order ID, an account count, the purchase duration and its unit, a version number,
 * service and function names, and several price strings. Each class is a plain mutable holder:
 * getters return the stored field and setters overwrite it, with no checks or conversions. Prices
 * are kept as Strings, so any arithmetic on them needs the caller to parse them first.
 */
package com.tencent.qcloud.tuicore.bean;

public class NewOrderBean {


    private DataBean data;

    /**
     * Primitive int and boolean: when never set, code reads 0 and success reads false, which
     * cannot be told apart from a real 0 or false.
     */
    private int code;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * orderId and accountCount are long, so they are never null; unset, each reads 0.
         */
        private long orderId;
        private String price;
        /**
         * 折扣
         */
        private String discountPrice;
        private long accountCount;
        private String buyDuration;
        /**
         * activeForMe, durationUnit and functionNames have getters but no setters, so they keep 0,
         * 0 and null unless filled by direct field access.
         */
        private int activeForMe;
        private int durationUnit;
        private String versionNumber;
        private String serviceNames;
        private String functionNames;
        /**
         * 套餐价格
         */
        private String packagePrice;
        /**
         * 优惠金额
         */
        private String preferentialPrice;

        public long getAccountCount() {
            return accountCount;
        }

        public int getActiveForMe() {
            return activeForMe;
        }

        public String getBuyDuration() {
            return buyDuration;
        }

        /**
         * The accessor pair is named discount while the field is discountPrice, so accessor-based
         * code sees a property called discount and field-based code sees discountPrice.
         */
        public String getDiscount() {
            return discountPrice;
        }

        public int getDurationUnit() {
            return durationUnit;
        }

        public String getFunctionNames() {
            return functionNames;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceNames() {
            return serviceNames;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setAccountCount(long accountCount) {
            this.accountCount = accountCount;
        }

        public void setBuyDuration(String buyDuration) {
            this.buyDuration = buyDuration;
        }



        public void setDiscount(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public void setPreferentialPrice(String preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceNames(String serviceNames) {
            this.serviceNames = serviceNames;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }
}
