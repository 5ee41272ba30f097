/*
 * Holds a stock quote reply: an envelope of code, msg and success plus one data object of price,
 * volume, rate and time values. Both classes implement Serializable, and the nested type must too,
 * because serializing a ComanyStockBean also serializes its data field. Every quote value is a
 * String exactly as sent, so callers parse numbers themselves; the class does no conversion or
 * validation.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

/**
 * 查询企业股票
 */
public class ComanyStockBean implements Serializable {

    /**
     * data : {"amplitudeRate":"1.74","ceilingPrice":"13.28","circulationAct":"29","circulationAmt":"989.60","closeTime":"03/08 16:48","currentPrice":"12.70","dealAct":"32.40","dealAmt":"4.21","equityAmt":"43.35","handsRate":"0.27","highToday":"12.78","highTodayIdent":"3","limitPrice":"11.53","lowestToday":"12.72","lowestTodayIdent":"12","marketAmt":"1,225.36","openToday":"12.70","openTodayIdent":"1","pbRate":"40.04","peRate":"24.63","upsDownsAmt":"0.08","upsDownsIdent":"1","upsDownsRate":"0.60","yestClosePrice":"12.62"}
     * msg : success
     * code : 0
     * success : true
     */

    private int code;
    /**
     * A primitive int, so a reply without code leaves it at 0, the same as the sample's code: the
     * two cases cannot be told apart here.
     */
    private String msg;
    /**
     * Primitive as well: a missing success key leaves false.
     */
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

    /**
     * Returns the single quote object, or null when the reply had no data; the envelope offers no
     * other check.
     */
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

    /**
     * Declares Serializable itself, since the outer class's Serializable does not extend to the
     * types of its fields.
     */
    public static class DataBean implements Serializable {
        /**
         * amplitudeRate : 1.74
         * ceilingPrice : 13.28
         * circulationAct : 29
         * circulationAmt : 989.60
         * closeTime : 03/08 16:48
         * currentPrice : 12.70
         * dealAct : 32.40
         * dealAmt : 4.21
         * equityAmt : 43.35
         * handsRate : 0.27
         * highToday : 12.78
         * highTodayIdent : 3
         * limitPrice : 11.53
         * lowestToday : 12.72
         * lowestTodayIdent : 12
         * marketAmt : 1,225.36
         * openToday : 12.70
         * openTodayIdent : 1
         * pbRate : 40.04
         * peRate : 24.63
         * upsDownsAmt : 0.08
         * upsDownsIdent : 1
         * upsDownsRate : 0.60
         * yestClosePrice : 12.62
         */

        private String amplitudeRate;
        private String ceilingPrice;
        /**
         * circulationAct, dealAct and the Amt fields are decimal strings too; sample values such
         * as 989.60 and 4.21 carry no unit, and this class adds none.
         */
        private String circulationAct;
        private String circulationAmt;
        /**
         * A month/day and time string such as 03/08 16:48 with no year, so parsing it into a full
         * date needs the year from elsewhere.
         */
        private String closeTime;
        /**
         * Prices are decimal strings such as 12.70; new BigDecimal keeps the two-place scale,
         * while Double.parseDouble gives 12.7 and drops the trailing zero.
         */
        private String currentPrice;
        private String dealAct;
        private String dealAmt;
        private String equityAmt;
        private String handsRate;
        private String highToday;
        /**
         * The Ident fields are strings of small integers, such as 3 and 12 in the sample; this
         * class holds no mapping for them.
         */
        private String highTodayIdent;
        private String limitPrice;
        private String lowestToday;
        private String lowestTodayIdent;
        /**
         * Can contain a thousands separator, as in 1,225.36, so Double.parseDouble and new
         * BigDecimal both throw NumberFormatException on it; removing the commas first gives
         * 1225.36.
         */
        private String marketAmt;
        private String openToday;
        private String openTodayIdent;
        /**
         * pbRate and peRate hold plain decimals such as 40.04 and 24.63 with no unit or sign, so
         * callers format them themselves.
         */
        private String pbRate;
        private String peRate;
        /**
         * Arrives as sent rather than computed: in the sample, currentPrice 12.70 minus
         * yestClosePrice 12.62 gives this 0.08, but nothing here keeps the values in step if one
         * is changed.
         */
        private String upsDownsAmt;
        private String upsDownsIdent;
        private String upsDownsRate;
        private String yestClosePrice;

        /**
         * Getters return the stored String or null, never a parsed number; an empty or missing
         * value must be checked before parsing.
         */
        public String getAmplitudeRate() {
            return amplitudeRate;
        }

        public String getCeilingPrice() {
            return ceilingPrice;
        }

        public String getCirculationAct() {
            return circulationAct;
        }

        public String getCirculationAmt() {
            return circulationAmt;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getDealAct() {
            return dealAct;
        }

        public String getDealAmt() {
            return dealAmt;
        }

        public String getEquityAmt() {
            return equityAmt;
        }

        public String getHandsRate() {
            return handsRate;
        }

        public String getHighToday() {
            return highToday;
        }

        public String getHighTodayIdent() {
            return highTodayIdent;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public String getLowestToday() {
            return lowestToday;
        }

        public String getLowestTodayIdent() {
            return lowestTodayIdent;
        }

        public String getMarketAmt() {
            return marketAmt;
        }

        public String getOpenToday() {
            return openToday;
        }

        public String getOpenTodayIdent() {
            return openTodayIdent;
        }

        public String getPbRate() {
            return pbRate;
        }

        public String getPeRate() {
            return peRate;
        }

        public String getUpsDownsAmt() {
            return upsDownsAmt;
        }

        public String getUpsDownsIdent() {
            return upsDownsIdent;
        }

        public String getUpsDownsRate() {
            return upsDownsRate;
        }

        public String getYestClosePrice() {
            return yestClosePrice;
        }

        /**
         * Setters store values unchanged, so a value set here must use the same text format as a
         * received one for the parsing rules above to hold.
         */
        public void setAmplitudeRate(String amplitudeRate) {
            this.amplitudeRate = amplitudeRate;
        }

        public void setCeilingPrice(String ceilingPrice) {
            this.ceilingPrice = ceilingPrice;
        }

        public void setCirculationAct(String circulationAct) {
            this.circulationAct = circulationAct;
        }

        public void setCirculationAmt(String circulationAmt) {
            this.circulationAmt = circulationAmt;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setDealAct(String dealAct) {
            this.dealAct = dealAct;
        }

        public void setDealAmt(String dealAmt) {
            this.dealAmt = dealAmt;
        }

        public void setEquityAmt(String equityAmt) {
            this.equityAmt = equityAmt;
        }

        public void setHandsRate(String handsRate) {
            this.handsRate = handsRate;
        }

        public void setHighToday(String highToday) {
            this.highToday = highToday;
        }

        public void setHighTodayIdent(String highTodayIdent) {
            this.highTodayIdent = highTodayIdent;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        public void setLowestToday(String lowestToday) {
            this.lowestToday = lowestToday;
        }

        public void setLowestTodayIdent(String lowestTodayIdent) {
            this.lowestTodayIdent = lowestTodayIdent;
        }

        public void setMarketAmt(String marketAmt) {
            this.marketAmt = marketAmt;
        }

        public void setOpenToday(String openToday) {
            this.openToday = openToday;
        }

        public void setOpenTodayIdent(String openTodayIdent) {
            this.openTodayIdent = openTodayIdent;
        }

        public void setPbRate(String pbRate) {
            this.pbRate = pbRate;
        }

        public void setPeRate(String peRate) {
            this.peRate = peRate;
        }

        public void setUpsDownsAmt(String upsDownsAmt) {
            this.upsDownsAmt = upsDownsAmt;
        }

        public void setUpsDownsIdent(String upsDownsIdent) {
            this.upsDownsIdent = upsDownsIdent;
        }

        public void setUpsDownsRate(String upsDownsRate) {
            this.upsDownsRate = upsDownsRate;
        }

        public void setYestClosePrice(String yestClosePrice) {
            this.yestClosePrice = yestClosePrice;
        }
    }
}
