/*
 * Models a serializable response describing a product's add-on and special services: an envelope
 * with code, message and success flag, and a DataBean with a total price, a product id and two
 * service lists. AddServiceListBean entries are flat. SpecialServiceListBean entries carry a list
 * of Items, and each Items can carry its own Items list, so special services form a tree of any
 * depth. Every class here implements Serializable so the whole graph can go through Java
 * serialization. The list objects placed in these fields must also be serializable, or writing
 * throws NotSerializableException. Prices and counts are often strings, so callers parse them
 * before arithmetic.
 */
package com.tencent.qcloud.tuicore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class FunctionDetailsBean implements Serializable {

    /**
     * Primitive, unlike the boxed envelopes of the friend beans. An absent code reads as 0 and an
     * absent success reads as false, so a missing flag cannot be told apart from an explicit
     * false.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called or a value is filled in; check before reading the
     * lists.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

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
     * Static nested and serializable, so it can be created and serialized on its own, without the
     * envelope.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as text and never recomputed from the prices in addServiceList. It changes only
         * through its setter, so editing the list alone can leave the two out of step.
         */
        private String addServiceTotalPrice;
        private String productId;
        /**
         * Each list may be null or empty; both need handling before iterating. The getters return
         * the held lists, not copies.
         */
        private List<AddServiceListBean> addServiceList;
        private List<SpecialServiceListBean> specialServiceList;

        public String getAddServiceTotalPrice() {
            return addServiceTotalPrice;
        }

        public String getProductId() {
            return productId;
        }

        public List<AddServiceListBean> getAddServiceList() {
            return addServiceList;
        }

        public List<SpecialServiceListBean> getSpecialServiceList() {
            return specialServiceList;
        }

        public void setAddServiceTotalPrice(String addServiceTotalPrice) {
            this.addServiceTotalPrice = addServiceTotalPrice;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setAddServiceList(List<AddServiceListBean> addServiceList) {
            this.addServiceList = addServiceList;
        }

        public void setSpecialServiceList(List<SpecialServiceListBean> specialServiceList) {
            this.specialServiceList = specialServiceList;
        }

        /**
         * Flat add-on entry; unlike SpecialServiceListBean, it has no nested Items, and its items
         * field is plain text.
         */
        public static class AddServiceListBean implements Serializable{

            private int allowNationwide;
            private String extra;
            private String functionId;
            /**
             * giftNumber is a String while giftType is an int; the class keeps no rule linking the
             * two.
             */
            private String giftNumber;
            private int giftType;
            private String id;
            private String isMain;
            private String isRegion;
            /**
             * A String here but a List of Items in SpecialServiceListBean. Code handling both
             * kinds must not assume one shape.
             */
            private String items;
            /**
             * An int here, so an absent value reads as 0. The same-named field in
             * SpecialServiceListBean is a String, and in Items it is an int again.
             */
            private int number;
            private String numberUnit;
            /**
             * Kept as text; parse it, for example with BigDecimal, before summing. An empty or
             * non-numeric value will make parsing throw.
             */
            private String price;
            private String productId;
            private int regionSelectMode;
            private int sort;
            private String subTitle;
            private String timeUnit;
            private String title;
            /**
             * buyNumber and cartFunctionId exist only on this entry type. Neither is tied to
             * number or price by any code here, and they default to 0 and null until set.
             */
            private int buyNumber;
            private String cartFunctionId;
            /**
             * The only field with an initial value, so a freshly constructed entry reports "0",
             * not null. setSetnum(null) can still make it null, so readers should not rely on it
             * being non-null.
             */
            private String setnum = "0";

            public int getAllowNationwide() {
                return allowNationwide;
            }

            public int getBuyNumber() {
                return buyNumber;
            }

            public String getCartFunctionId() {
                return cartFunctionId;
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

            /**
             * Returns the text as stored; convert it with Integer.parseInt, or similar, before
             * comparing it with the int fields such as number or buyNumber.
             */
            public String getSetnum() {
                return setnum;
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

            public void setBuyNumber(int buyNumber) {
                this.buyNumber = buyNumber;
            }

            public void setCartFunctionId(String cartFunctionId) {
                this.cartFunctionId = cartFunctionId;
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

            public void setSetnum(String setnum) {
                this.setnum = setnum;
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

        /**
         * Special-service entry, usable as an item of a multi-type list adapter through
         * MultiItemEntity, and the root of a tree of Items.
         */
        public static class SpecialServiceListBean implements Serializable, MultiItemEntity {

            private int allowNationwide;
            private String extra;
            private String functionId;
            private String giftNumber;
            private int giftType;
            private String id;
            private String isMain;
            private String isRegion;
            /**
             * A String here, while AddServiceListBean and Items hold number as an int. Parse
             * before comparing across the three types.
             */
            private String number;
            private String numberUnit;
            private String price;
            private String productId;
            private int regionSelectMode;
            private int sort;
            private String subTitle;
            private String timeUnit;
            private String title;
            /**
             * Top level of the nested Items tree; null or empty means the entry has no sub-items.
             */
            private List<Items> items;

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

            public List<Items> getItems() {
                return items;
            }

            public String getNumber() {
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

            public void setItems(List<Items> items) {
                this.items = items;
            }

            public void setNumber(String number) {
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

            /**
             * A multi-type adapter uses this value to pick the layout for each entry. Returning a
             * constant 0 puts every SpecialServiceListBean in one view type, whatever its fields
             * hold.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Declared without static, so each Items instance holds a hidden reference to the
             * SpecialServiceListBean it was created in. It must be constructed as outer.new
             * Items(). Serializing an Items also writes that enclosing bean, which works because
             * the outer class is Serializable too.
             */
            public  class Items implements Serializable{
                private int allowNationwide;
                private String extra;
                private String functionId;
                private String giftNumber;
                private int giftType;
                private String id;
                private String isMain;
                private String isRegion;
                /**
                 * An int, so an absent value is 0. The parent SpecialServiceListBean stores the
                 * same-named field as a String.
                 */
                private int number;
                private String numberUnit;
                private String price;
                private String productId;
                private int regionSelectMode;
                private int sort;
                private String subTitle;
                private String timeUnit;
                private String title;
                /**
                 * Same type as the enclosing element, so sub-items nest without limit. A recursive
                 * walk must stop at null or empty lists, and it would never end if a list held one
                 * of its own ancestors.
                 */
                private List<Items> items;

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

                /**
                 * Returns the held list, not a copy, so changes made through it alter this node's
                 * subtree directly.
                 */
                public List<Items> getItems() {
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

                /**
                 * Replaces the whole subtree of this node; the previous list is no longer
                 * referenced by it.
                 */
                public void setItems(List<Items> items) {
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
}
