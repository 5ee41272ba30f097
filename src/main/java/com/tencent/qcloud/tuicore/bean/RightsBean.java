/*
 * Models a service response listing purchased products and, under each product, the usage counts
 * of its functions. The outer object holds the response code, message, success flag and a list of
 * DataBean, and each DataBean holds a list of FunctionAuthList. Every member is a plain getter or
 * setter; nothing here computes, filters or checks values. code, success and sort are boxed types
 * and are null when never set, whereas primitive booleans such as expired and showRenewalBtn read
 * false.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 权益
 */
public class RightsBean {

    /**
     * code : 1001
     * data : [{"buyCode":"1020240523153211110011000005","effectiveRegion":"全国",
     * "endTime":"20250604","expired":false,"functionAuthList":[{"buyCode":"1020240523153211110011000005",
     * "expiredNumber":1194,"functionId":"307","functionName":"企信通（消息收发数）","surplusNumber":1194,"totalNumber":1200,"unitName":"条","usedNumber":6}],
     * "productId":"102","productName":"政企版套餐","sort":2}]
     * msg : 成功
     * success : true
     */

    private Integer code;
    private String msg;
    private Boolean success;
    private List<DataBean> data;

    /**
     * Returns null rather than 0 when no code was set; comparing two Integer objects with ==
     * checks identity, not value, so use equals.
     */
    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a Boolean that may be null. Using it directly in an if or with ! unboxes it and
     * throws NullPointerException when it is null, so Boolean.TRUE.equals(getSuccess()) is the
     * null-tolerant test.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing RightsBean instance, as
     * in rights.new DataBean().
     */
    public class DataBean {
        /**
         * buyCode : 1020240523153211110011000005
         * effectiveRegion : 全国
         * endTime : 20250604
         * expired : false
         * functionAuthList : [{"buyCode":"1020240523153211110011000005","expiredNumber":1194,
         * "functionId":"307","functionName":"企信通（消息收发数）","surplusNumber":1194,"totalNumber":1200,"unitName":"条","usedNumber":6}]
         * productId : 102
         * productName : 政企版套餐
         * sort : 2
         */

        private String buyCode;
        private String effectiveRegion;
        private String endTime;
        /**
         * Primitive, so it reads false unless set, and a missing value looks the same as false.
         */
        private boolean expired;
        private String productId;
        private String productName;
        private Integer sort;
        /**
         * Stays null until set; callers iterating it must handle null as well as an empty list.
         */
        private List<FunctionAuthList> functionAuthList;
        /**
         * Not part of the sample response shape in the class comment; it is a primitive flag that
         * stays false until setShowRenewalBtn is called.
         */
        private boolean showRenewalBtn;

        public String getBuyCode() {
            return buyCode;
        }

        public String getEffectiveRegion() {
            return effectiveRegion;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<FunctionAuthList> getFunctionAuthList() {
            return functionAuthList;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getSort() {
            return sort;
        }

        public boolean isExpired() {
            return expired;
        }

        public boolean isShowRenewalBtn() {
            return showRenewalBtn;
        }

        public void setBuyCode(String buyCode) {
            this.buyCode = buyCode;
        }

        public void setEffectiveRegion(String effectiveRegion) {
            this.effectiveRegion = effectiveRegion;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setFunctionAuthList(List<FunctionAuthList> functionAuthList) {
            this.functionAuthList = functionAuthList;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setShowRenewalBtn(boolean showRenewalBtn) {
            this.showRenewalBtn = showRenewalBtn;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }
    }

    /**
     * Also an inner class of RightsBean, not of DataBean, even though its instances sit inside
     * DataBean's functionAuthList. Constructing one needs a RightsBean instance.
     */
    public class FunctionAuthList {
        /**
         * buyCode : 1020240523153211110011000005
         * expiredNumber : 1194
         * functionId : 307
         * functionName : 企信通（消息收发数）
         * surplusNumber : 1194
         * totalNumber : 1200
         * unitName : 条
         * usedNumber : 6
         */

        private String buyCode;
        private Integer expiredNumber;
        private String functionId;
        private String functionName;
        /**
         * The counts are stored independently, and nothing here derives one from the others,
         * although in the sample the total of 1200 equals 6 used plus 1194 surplus.
         */
        private Integer surplusNumber;
        private Integer totalNumber;
        private String unitName;
        private Integer usedNumber;
        /**
         * Separate from DataBean's flag of the same name; the two are set independently.
         */
        private boolean showRenewalBtn;

        public String getBuyCode() {
            return buyCode;
        }

        public Integer getExpiredNumber() {
            return expiredNumber;
        }

        public String getFunctionId() {
            return functionId;
        }

        public String getFunctionName() {
            return functionName;
        }

        public Integer getSurplusNumber() {
            return surplusNumber;
        }

        public Integer getTotalNumber() {
            return totalNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public Integer getUsedNumber() {
            return usedNumber;
        }

        public boolean isShowRenewalBtn() {
            return showRenewalBtn;
        }

        public void setBuyCode(String buyCode) {
            this.buyCode = buyCode;
        }

        public void setExpiredNumber(Integer expiredNumber) {
            this.expiredNumber = expiredNumber;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setShowRenewalBtn(boolean showRenewalBtn) {
            this.showRenewalBtn = showRenewalBtn;
        }

        public void setSurplusNumber(Integer surplusNumber) {
            this.surplusNumber = surplusNumber;
        }

        public void setTotalNumber(Integer totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUsedNumber(Integer usedNumber) {
            this.usedNumber = usedNumber;
        }
    }
}
