/*
 * Holds one pricing choice: a pricingBasicId, an account count, a duration, a duration unit and a
 * list of ItemsBean equity entries. It is built through one of two constructors that differ only
 * in whether they set isPackage or activeForMe.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PayNumBean {
    private String pricingBasicId;
    public List<PayNumBean.ItemsBean> equityList;
    private boolean isPackage;//是否为组合价
    private int activeForMe;
    private int duration = 1;
    private int accountCount;

    public int durationUnit;

    /**
     * accountCount and duration arrive as Strings and go through Integer.parseInt, which throws
     * NumberFormatException for null, empty or non-numeric text such as "1.5"; this constructor
     * leaves activeForMe at 0.
     */
    public PayNumBean(String pricingBasicId, String accountCount, String duration, boolean isPackage, List<ItemsBean> equityList,int durationUnit) {
        this.pricingBasicId = pricingBasicId;
        this.accountCount = Integer.parseInt(accountCount);
        this.duration = Integer.parseInt(duration);
        this.isPackage = isPackage;
        this.equityList = equityList;
        this.durationUnit = durationUnit;
    }

    /**
     * getItems and setItems work on the public equityList field, so direct writes to that field
     * and these methods see the same list.
     */
    public List<ItemsBean> getItems() {
        return equityList;
    }

    public String getPricingBasicId() {
        return pricingBasicId;
    }

    public void setItems(List<ItemsBean> equityList) {
        this.equityList = equityList;
    }

    public void setPricingBasicId(String pricingBasicId) {
        this.pricingBasicId = pricingBasicId;
    }

    /**
     * Parses its arguments the same way as the other constructor, but sets activeForMe and leaves
     * isPackage false.
     */
    public PayNumBean(String pricingBasicId, String accountCount, String duration, int activeForMe, List<PayNumBean.ItemsBean> equityList, int durationUnit) {
        this.pricingBasicId = pricingBasicId;
        this.accountCount = Integer.parseInt(accountCount);
        this.duration = Integer.parseInt(duration);
        this.activeForMe = activeForMe;
        this.equityList = equityList;
        this.durationUnit = durationUnit;
    }

    /**
     * ItemsBean has only a constructor, and its fields are private with no getters, so they are
     * fixed once it is built.
     */
    public static class ItemsBean {
        private String functionCode;
        private int indicatorCode;//指标编码
        private int indicatorType;//指标类型
        private int dataUnit;//指标数字单位
        private String stackNum;//数量

        public ItemsBean(String functionCode, int indicatorCode, int indicatorType, int dataUnit, String stackNum) {
            this.functionCode = functionCode;
            this.indicatorCode = indicatorCode;
            this.indicatorType = indicatorType;
            this.dataUnit = dataUnit;
            this.stackNum = stackNum;
        }
    }
}
