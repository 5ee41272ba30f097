/*
 * Holds one order's details as plain fields with getters and setters, plus two nested row types
 * for its products and their functions. An order holds a list of ProductItemList, and each product
 * holds a list of FunctionItemList, so the data nests order, then product, then function. Both
 * nested types implement ViewType and return fixed codes, 1 for a product and 3 for a function, so
 * code that handles them through the shared interface can tell the two kinds apart. Nothing is
 * validated, and every field stays null or 0 until its setter runs.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class OrderDetailsBean {

    private String createTime;
    /**
     * The invoice, status and type values are int codes, and their display names (payStatusName,
     * payTypeName) are separate strings; each is set on its own, so nothing here keeps a code and
     * its name in step.
     */
    private int isInvoice;
    private String orderId;
    private String outTradeNo;
    /**
     * Price is kept as a String, so any arithmetic needs the caller to parse it first.
     */
    private String payPrice;
    private int payStatus;
    private String payStatusName;
    private String payTime;
    private int payType;
    private String payTypeName;
    /**
     * The getter and setter hand over the same list reference, so changes a caller makes to the
     * list show up in this bean; it is null until setProductItemList is called.
     */
    private List<ProductItemList> productItemList;
    private String productName;

    public String getCreateTime() {
        return createTime;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public List<ProductItemList> getProductItemList() {
        return productItemList;
    }

    public String getProductName() {
        return productName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setProductItemList(List<ProductItemList> productItemList) {
        this.productItemList = productItemList;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public static class ProductItemList implements ViewType {

        /**
         * Counts are ints that default to 0, so an unset accountNumber or buyDuration cannot be
         * told apart from a real zero.
         */
        private int accountNumber;
        private int buyDuration;
        private List<FunctionItemList> functionItemList;
        private String name;
        private String price;
        private String regionNames;

        public int getAccountNumber() {
            return accountNumber;
        }

        public int getBuyDuration() {
            return buyDuration;
        }

        public List<FunctionItemList> getFunctionItemList() {
            return functionItemList;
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

        public void setAccountNumber(int accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBuyDuration(int buyDuration) {
            this.buyDuration = buyDuration;
        }

        public void setFunctionItemList(List<FunctionItemList> functionItemList) {
            this.functionItemList = functionItemList;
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

        /**
         * Constant 1 marks a product row; it must stay distinct from FunctionItemList's 3 for the
         * two kinds to be told apart.
         */
        @Override
        public int getViewType() {
            return 1;
        }
    }

    public static class FunctionItemList implements ViewType {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Constant 3 marks a function row.
         */
        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * Single-method contract shared by both nested row types; any new row type added beside them
     * needs its own distinct code.
     */
    public interface ViewType {
        int getViewType();
    }
}
