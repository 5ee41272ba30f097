/*
 * Models one cart line whose price string is derived from a unit price, an account count and a
 * duration. addCount, addYear, removeCount, removeYear, setCount and setYear each change a count
 * and then recompute price. The plain setters leave price as it was until updatePrice is called.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {

    private int activeForMe;

    private String name;
    private String price;
    private String buyNumber;
    private String functions;
    private String id;

    /**
     * setAccountNumber, setBuyDuration and setUnitPrice do not call updatePrice, so after using
     * them price stays stale until a recomputing method runs.
     */
    private int accountNumber;
    private int buyDuration;
    private int unitPrice;
    private String regionNames;

    private boolean chose = false;

    public void addCount() {
        accountNumber++;
        updatePrice();
    }

    public void addYear() {
        buyDuration++;
        updatePrice();
    }

    public int getAccountNumber() {
        return accountNumber;
    }

    public int getActiveForMe() {
        return activeForMe;
    }

    public int getBuyDuration() {
        return buyDuration;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public String getFunctions() {
        return functions;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRegionNames() {
        return regionNames;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public boolean isChose() {
        return chose;
    }

    public void removeCount() {
        // Floors the count at 1: a count of 1 stays 1, yet price is still recomputed.
        if (accountNumber > 1) {
            accountNumber--;
        }
        updatePrice();
    }

    public void removeYear() {
        if (buyDuration > 1) {
            buyDuration--;
        }
        updatePrice();
    }

    public void setAccountNumber(int accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActiveForMe(int activeForMe) {
        this.activeForMe = activeForMe;
    }

    public void setBuyDuration(int buyDuration) {
        this.buyDuration = buyDuration;
    }

    public void setBuyNumber(String buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public void setCount(int accountNumber) {
        this.accountNumber = accountNumber;
        updatePrice();
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    /**
     * Stores the given cart id in the id field that getId returns.
     */
    public void setId(String cartId) {
        this.id = cartId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegionNames(String regionNames) {
        this.regionNames = regionNames;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setYear(int buyDuration) {
        this.buyDuration = buyDuration;
        updatePrice();
    }

    public void updatePrice() {
        // Uses integer multiplication with a fixed ".00" suffix, so unitPrice 100 with 2 accounts
        // and 3 years gives "600.00". A product beyond the int range wraps around before it is
        // formatted.
        price = (unitPrice * accountNumber * buyDuration) + ".00";
    }
}
