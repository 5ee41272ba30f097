/*
 * Describes one order that can be picked for invoicing: its id, payment time, amounts as text, and
 * a selected flag that callers flip through setSelected; toString prints all fields.
 */
package com.tencent.qcloud.tuicore.bean;

public class InvoiceBean {

    /**
     * canPrice and price are independent strings, and nothing checks one against the other.
     */
    private String canPrice;
    private String main;
    private String orderId;
    private String payTime;
    private String price;
    private String productName;
    private String target;
    /**
     * Primitive, so it starts false; the setter takes selected and assigns it without a this
     * prefix because the names differ.
     */
    private boolean isSelected;

    public String getCanPrice() {
        return canPrice;
    }

    public String getMain() {
        return main;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getTarget() {
        return target;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setCanPrice(String canPrice) {
        this.canPrice = canPrice;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // String fields print in single quotes and isSelected without; a null field prints as
        // 'null', so a null canPrice and the text "null" look the same.
        return "InvoiceBean{" +
                "canPrice='" + canPrice + '\'' +
                ", main='" + main + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payTime='" + payTime + '\'' +
                ", price='" + price + '\'' +
                ", productName='" + productName + '\'' +
                ", target='" + target + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

}
