/*
 * Holds one TenantBuyRecordBean that a caller fills in through setters. Unlike the reply beans,
 * this object is mostly written; only buyTime, goodsId, mealId, productId and suitableTenantType
 * can be read back. The outer object creates its record when it is constructed, and
 * getTenantBuyRecord returns that same instance each time.
 */
package com.tencent.qcloud.tuicore.bean;

public class VipIndentBean {
    /**
     * The record is created here, so an object built with new never returns null from
     * getTenantBuyRecord, and callers can chain straight into its setters.
     */
    private TenantBuyRecordBean tenantBuyRecord = new TenantBuyRecordBean();

    public VipIndentBean() {
    }

    public TenantBuyRecordBean getTenantBuyRecord() {
        return tenantBuyRecord;
    }

    public static class TenantBuyRecordBean {
        private String buyTime;
        private String goodsId;
        private String mealId;
        private String productId;
        /**
         * suitableTenantType is a boxed Integer, while tenantType, accountNum, buyType and payType
         * are ints. The Integer stays null until it is set, but each int reads 0, so an unset int
         * cannot be told apart from an explicit 0.
         */
        private Integer suitableTenantType;
        private int accountNum;
        private String buyAccount;
        private int buyType;
        private int payType;
        private String tenantId;
        private String tenantName;
        private int tenantType;

        public String getBuyTime() {
            return buyTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMealId() {
            return mealId;
        }

        public String getProductId() {
            return productId;
        }

        public Integer getSuitableTenantType() {
            return suitableTenantType;
        }

        /**
         * Each setter only stores its argument and checks nothing, so range and null checks are
         * left to whoever fills the record.
         */
        public void setAccountNum(int accountNum) {
            this.accountNum = accountNum;
        }

        public void setBuyAccount(String buyAccount) {
            this.buyAccount = buyAccount;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSuitableTenantType(Integer suitableTenantType) {
            this.suitableTenantType = suitableTenantType;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public void setTenantType(int tenantType) {
            this.tenantType = tenantType;
        }
    }
}
