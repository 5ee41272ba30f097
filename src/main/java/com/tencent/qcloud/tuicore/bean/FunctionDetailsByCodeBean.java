/*
 * Holds a response envelope (code, msg, success flag) whose data carries a product name, a total
 * price kept as text and two lists of service entries. Every field has a public getter and setter.
 * A deserializer or caller fills the fields and screens read them back, and no method computes or
 * checks anything. The nested Data and AddServiceListBean declare the same field names, but Data
 * keeps most of them as Object or boxed Integer, while AddServiceListBean uses int and String.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * code and success are primitives, so a response that lacks them reads as 0 and false rather than
 * null, unlike the boxed envelopes of the other beans in this package.
 */
public class FunctionDetailsByCodeBean {

    private int code;
    /**
     * Null until set, so callers check it before reaching the product name or either list.
     */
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
     * Returns false both for an explicit failure and for a bean whose flag was never set, so the
     * two cases cannot be told apart here.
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

    /**
     * Payload of the response; its fields are read and written as a whole, and nothing keeps the
     * total price in step with the lists.
     */
    public static class DataBean {

        /**
         * Kept as the text received; nothing here parses it, so a caller that needs arithmetic
         * must convert it and handle a failed parse itself.
         */
        private String addServiceTotalPrice;
        private String productName;
        /**
         * Typed with FunctionDetailsBean's nested class, so the list holds objects of that class,
         * and an AddServiceListBean declared in this file cannot be added to it.
         */
        private List<FunctionDetailsBean.DataBean.AddServiceListBean> addServiceList;
        /**
         * Entries use the nested Data type, whose loosely typed fields accept whatever value the
         * response holds for each key.
         */
        private List<Data>specialServiceList;

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * reader of this bean.
         */
        public List<FunctionDetailsBean.DataBean.AddServiceListBean> getAddServiceList() {
            return addServiceList;
        }

        public String getAddServiceTotalPrice() {
            return addServiceTotalPrice;
        }

        public String getProductName() {
            return productName;
        }

        public List<Data> getSpecialServiceList() {
            return specialServiceList;
        }

        /**
         * Stores the given reference without copying it, so later changes to the caller's list
         * show through this bean.
         */
        public void setAddServiceList(List<FunctionDetailsBean.DataBean.AddServiceListBean> addServiceList) {
            this.addServiceList = addServiceList;
        }

        public void setAddServiceTotalPrice(String addServiceTotalPrice) {
            this.addServiceTotalPrice = addServiceTotalPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSpecialServiceList(List<Data> specialServiceList) {
            this.specialServiceList = specialServiceList;
        }

        /**
         * Entry of the special service list. Fields typed Object carry no type promise: a caller
         * must test the runtime type with instanceof before casting, since the value is whatever
         * the deserializer built for that key.
         */
        public static class Data{
            /**
             * Boxed, so an absent value stays null; unboxing it into an int without a check throws
             * NullPointerException.
             */
            private Integer allowNationwide;
            private String extra;
            private String functionId;
            private Object giftNumber;
            private Integer giftType;
            private String id;
            private Object isMain;
            private Object isRegion;
            private Object items;
            private Object number;
            private Object numberUnit;
            /**
             * Price is an Object here but a String in AddServiceListBean, so values from the two
             * classes must be converted before they are compared.
             */
            private Object price;
            private String productId;
            /**
             * Boxed like allowNationwide and sort; each can be null on its own.
             */
            private Integer regionSelectMode;
            private Integer sort;
            private String subTitle;
            private Object timeUnit;
            private String title;

            public Integer getAllowNationwide() {
                return allowNationwide;
            }

            public String getExtra() {
                return extra;
            }

            public String getFunctionId() {
                return functionId;
            }

            public Object getGiftNumber() {
                return giftNumber;
            }

            public Integer getGiftType() {
                return giftType;
            }

            public String getId() {
                return id;
            }

            public Object getIsMain() {
                return isMain;
            }

            public Object getIsRegion() {
                return isRegion;
            }

            public Object getItems() {
                return items;
            }

            public Object getNumber() {
                return number;
            }

            public Object getNumberUnit() {
                return numberUnit;
            }

            /**
             * Returns the raw object; to compare it with AddServiceListBean.getPrice, which
             * returns text, convert it to a common type first.
             */
            public Object getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public Integer getRegionSelectMode() {
                return regionSelectMode;
            }

            public Integer getSort() {
                return sort;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public Object getTimeUnit() {
                return timeUnit;
            }

            public String getTitle() {
                return title;
            }

            public void setAllowNationwide(Integer allowNationwide) {
                this.allowNationwide = allowNationwide;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setFunctionId(String functionId) {
                this.functionId = functionId;
            }

            public void setGiftNumber(Object giftNumber) {
                this.giftNumber = giftNumber;
            }

            public void setGiftType(Integer giftType) {
                this.giftType = giftType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsMain(Object isMain) {
                this.isMain = isMain;
            }

            public void setIsRegion(Object isRegion) {
                this.isRegion = isRegion;
            }

            public void setItems(Object items) {
                this.items = items;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public void setNumberUnit(Object numberUnit) {
                this.numberUnit = numberUnit;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setRegionSelectMode(Integer regionSelectMode) {
                this.regionSelectMode = regionSelectMode;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTimeUnit(Object timeUnit) {
                this.timeUnit = timeUnit;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same field names as Data, but typed int and String. Its int fields cannot hold null, so
         * a missing value comes back as 0.
         */
        public static class AddServiceListBean {

            /**
             * Reads 0 when unset, so 0 cannot be told apart from an absent value, unlike Data's
             * boxed allowNationwide.
             */
            private int allowNationwide;
            private String extra;
            private String functionId;
            private String giftNumber;
            private int giftType;
            private String id;
            private String isMain;
            private String isRegion;
            private String items;
            /**
             * number is an int while numberUnit is text, so the two are read separately and
             * combined by the caller.
             */
            private int number;
            private String numberUnit;
            /**
             * Price kept as text, like addServiceTotalPrice, so any sum of entry prices needs a
             * parse step.
             */
            private String price;
            private String productId;
            private int regionSelectMode;
            private int sort;
            private String subTitle;
            private String timeUnit;
            private String title;

            public int getAllowNationwide() {
                return allowNationwide;
            }

            public String getExtra() {
                return extra;
            }

            public String getFunctionId() {
                return functionId;
            }

            public String getGiftNumber() {
                return giftNumber;
            }

            public int getGiftType() {
                return giftType;
            }

            public String getId() {
                return id;
            }

            public String getIsMain() {
                return isMain;
            }

            public String getIsRegion() {
                return isRegion;
            }

            public String getItems() {
                return items;
            }

            public int getNumber() {
                return number;
            }

            public String getNumberUnit() {
                return numberUnit;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public int getRegionSelectMode() {
                return regionSelectMode;
            }

            public int getSort() {
                return sort;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTimeUnit() {
                return timeUnit;
            }

            public String getTitle() {
                return title;
            }

            public void setAllowNationwide(int allowNationwide) {
                this.allowNationwide = allowNationwide;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setFunctionId(String functionId) {
                this.functionId = functionId;
            }

            public void setGiftNumber(String giftNumber) {
                this.giftNumber = giftNumber;
            }

            public void setGiftType(int giftType) {
                this.giftType = giftType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsMain(String isMain) {
                this.isMain = isMain;
            }

            public void setIsRegion(String isRegion) {
                this.isRegion = isRegion;
            }

            public void setItems(String items) {
                this.items = items;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setNumberUnit(String numberUnit) {
                this.numberUnit = numberUnit;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setRegionSelectMode(int regionSelectMode) {
                this.regionSelectMode = regionSelectMode;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTimeUnit(String timeUnit) {
                this.timeUnit = timeUnit;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
