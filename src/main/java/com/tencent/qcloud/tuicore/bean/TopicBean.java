/*
 * Response model with a code, message and success flag around a DataBean that carries two product
 * lists, allList and authList. AllList and AuthList declare the same fields, constructor and
 * accessors as separate types, so a change to one must be copied to the other by hand, and their
 * objects cannot share one list. Unlike most beans here, every class has setters, so lists and
 * entries can be built or edited in app code as well as filled from a response.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class TopicBean {

    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * This is a primitive boolean, so isSuccess reads false when the flag was never set, which
     * looks the same as an explicit false.
     */
    private boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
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
     * Both lists start null, so a response without them leaves getAllList and getAuthList
     * returning null rather than empty lists.
     */
    public static class DataBean {
        private List<AllList> allList;
        private List<AuthList> authList;

        public List<AllList> getAllList() {
            return allList;
        }

        public List<AuthList> getAuthList() {
            return authList;
        }

        public void setAllList(List<AllList> allList) {
            this.allList = allList;
        }

        public void setAuthList(List<AuthList> authList) {
            this.authList = authList;
        }
    }


    public static class AuthList {

        /**
         * No setter or constructor assigns h5Url, so within this class it stays null, and its
         * getter is named getH5_url rather than getH5Url.
         */
        private String h5Url;
        private int icon;
        private String productId;
        /**
         * The empty-string defaults make the getters return "" rather than null for name, status
         * and label, while productId has no default and starts null.
         */
        private String productName = "";
        private String productStatus = "";
        private String productStatusStr = "";
        /**
         * sort defaults to 0, so entries never given a sort value all tie at 0.
         */
        private int sort;
        private String typeLabel = "";

        /**
         * Field initializers run before this body, so passing null here replaces the "" default:
         * new AuthList(icon, null) leaves productStatus as "" but productName as null.
         */
        public AuthList(int icon, String productName) {
            this.icon = icon;
            this.productName = productName;

        }


        public String getH5_url() {
            return h5Url;
        }

        public int getIcon() {
            return icon;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public String getProductStatusStr() {
            return productStatusStr;
        }

        public int getSort() {
            return sort;
        }

        public String getTypeLabel() {
            return typeLabel;
        }


        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public void setProductStatusStr(String productStatusStr) {
            this.productStatusStr = productStatusStr;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }


    public static class AllList {

        private String h5Url;
        private int icon;
        private String productId;
        private String productName = "";
        private String productStatus = "";
        private String productStatusStr = "";
        private int sort;
        private String typeLabel = "";

        /**
         * Initialization follows the same order as in AuthList, so the productName argument
         * overwrites the "" default, even when it is null.
         */
        public AllList(int icon, String productName) {
            this.icon = icon;
            this.productName = productName;
        }

        public int getIcon() {
            return icon;
        }

        public String getH5_url() {
            return h5Url;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductStatusStr() {
            return productStatusStr;
        }

        public String getProductStatus() {
            return productStatus;
        }

        public int getSort() {
            return sort;
        }
        public String getTypeLabel() {
            return typeLabel;
        }
        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductStatus(String productStatus) {
            this.productStatus = productStatus;
        }

        public void setProductStatusStr(String productStatusStr) {
            this.productStatusStr = productStatusStr;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }
}
