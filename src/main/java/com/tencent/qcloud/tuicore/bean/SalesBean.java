/*
 * Models a response whose data describes a user (id, nickname, sell code and a URL carrying that
 * code) together with a nested Manager holding the same kind of fields for the user's manager. The
 * outer class holds the code, message and success flag, and DataBean references one Manager
 * through myManager. Everything is plain getters and setters, with no checks.
 */
package com.tencent.qcloud.tuicore.bean;

public class SalesBean {

    /**
     * code : 1001
     * data : {"id", "myManager":{"account", "nickName", "sellCode", "urlWithSellCode"}, "nickName",
     * "sellCode", "urlWithSellCode"}
     * msg : 成功
     * success : true
     */

    private Integer code;
    /**
     * Null until set, so getData().getMyManager() needs a null check at each level.
     */
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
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

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A non-static inner class, so building one in code needs a SalesBean instance, as in
     * sales.new DataBean().
     */
    public class DataBean {
        /**
         * id
         * myManager : {"account", "nickName", "sellCode", "urlWithSellCode"}
         * nickName
         * sellCode
         * urlWithSellCode
         */

        private String id;
        /**
         * Holds a single Manager, which stays null unless one is set.
         */
        private Manager myManager;
        private String nickName;
        /**
         * Stored separately from urlWithSellCode; nothing here keeps the two in step when either
         * one changes.
         */
        private String sellCode;
        private String urlWithSellCode;

        public String getId() {
            return id;
        }

        public Manager getMyManager() {
            return myManager;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSellCode() {
            return sellCode;
        }

        public String getUrlWithSellCode() {
            return urlWithSellCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMyManager(Manager myManager) {
            this.myManager = myManager;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSellCode(String sellCode) {
            this.sellCode = sellCode;
        }

        public void setUrlWithSellCode(String urlWithSellCode) {
            this.urlWithSellCode = urlWithSellCode;
        }
    }

    /**
     * Declared at the SalesBean level rather than inside DataBean, so it is also created with
     * sales.new Manager(). It repeats DataBean's nickName, sellCode and urlWithSellCode, adds
     * account and has no id.
     */
    public class Manager {
        /**
         * account
         * nickName
         * sellCode
         * urlWithSellCode
         */

        private String account;
        private String nickName;
        private String sellCode;
        private String urlWithSellCode;

        public String getAccount() {
            return account;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSellCode() {
            return sellCode;
        }

        public String getUrlWithSellCode() {
            return urlWithSellCode;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSellCode(String sellCode) {
            this.sellCode = sellCode;
        }

        public void setUrlWithSellCode(String urlWithSellCode) {
            this.urlWithSellCode = urlWithSellCode;
        }
    }
}
