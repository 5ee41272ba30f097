/*
 * Carries a purchase selection: a product, region codes, an account count and a year count, plus a
 * list of package id and quantity pairs. The account and year counts are kept as decimal strings.
 * addCount, removeCount, addYear and removeYear step them by parsing the string, adjusting by one
 * and formatting it back, and the remove methods stop at 1.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class SelectPayBean implements Serializable {

    private String productId;
    private String regionCodes;
    private String accountNumber;
    private String year;
    private String sceneType;
    private int activeForMe;
    private List<PackageListBean> packageList;

    /**
     * The arguments follow a different order from the fields: activeForMe and packageList come
     * before sceneType, which is last. The list is stored as passed, not copied.
     */
    public SelectPayBean(String productId, String regionCodes, String accountNumber, String year, int activeForMe, List<PackageListBean> packageList, String sceneType) {
        this.productId = productId;
        this.regionCodes = regionCodes;
        this.accountNumber = accountNumber;
        this.year = year;
        this.activeForMe = activeForMe;
        this.packageList = packageList;
        this.sceneType = sceneType;
    }

    public void addCount() {
        // Parses the value, adds one and converts it back, so "3" becomes "4". A null or
        // non-numeric value makes Integer.parseInt throw NumberFormatException, and the value is
        // left unchanged.
        accountNumber = (Integer.parseInt(accountNumber) + 1) + "";
    }

    public void addYear() {
        year = (Integer.parseInt(year) + 1) + "";
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getActiveForMe() {
        return activeForMe;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public String getProductId() {
        return productId;
    }

    public String getRegionCodes() {
        return regionCodes;
    }

    public String getYear() {
        return year;
    }

    public void removeCount() {
        // Decrements only while the parsed value is above 1, so "2" becomes "1" and "1" stays "1".
        // The same parse-failure rules as addCount apply, and removeYear follows this logic for
        // year.
        if (Integer.parseInt(accountNumber) > 1) {
            accountNumber = (Integer.parseInt(accountNumber) - 1) + "";
        }
    }

    public void removeYear() {
        if (Integer.parseInt(year) > 1) {
            year = (Integer.parseInt(year) - 1) + "";
        }
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActiveForMe(int activeForMe) {
        this.activeForMe = activeForMe;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegionCodes(String regionCodes) {
        this.regionCodes = regionCodes;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class PackageListBean implements Serializable {
        private String packageId;
        private String number;

        public PackageListBean(String packageId, String number) {
            this.packageId = packageId;
            this.number = number;
        }

        public String getNumber() {
            return number;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }
    }
}
