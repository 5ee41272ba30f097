/*
 * Holds a response with a numeric code, a message, a success flag and a list of DataBean records.
 * Each record is a flat set of account fields: login name, mobile, email, card id, a second
 * cor-prefixed set of name, mobile and card data, and create, update and delete audit fields.
 * Every field is a wrapper type or String with a plain getter and setter, so a field never
 * assigned stays null. The class does no validation or conversion: callers read getSuccess or
 * getCode, then walk getData.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class IsRegisterBean {

    private Integer code;
    private String msg;
    /**
     * Boolean rather than boolean, so an unset value is null and writing if (bean.getSuccess())
     * throws NullPointerException on unboxing; Boolean.TRUE.equals(bean.getSuccess()) treats null
     * as false.
     */
    private Boolean success;
    /**
     * May be null or empty; nothing here puts in a default list.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns this same list reference, so adding or removing through it changes the bean's
     * contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared as an inner, non-static class, so each instance is bound to an enclosing
     * IsRegisterBean; code that builds one by hand needs outer.new DataBean(), unlike the static
     * nested records in MemberPayBean.
     */
    public class DataBean {

        private String cardId;
        private Integer corRole;
        /**
         * The cor-prefixed fields hold a second name, mobile and card id and type next to the
         * account's own name, mobile and cardId; this class does not link or compare the two sets.
         */
        private String corUserCardId;
        private Integer corUserCardType;
        private String corUserMobile;
        private String corUserName;
        private Integer createDept;
        /**
         * Times are kept as plain strings with no parsing, so their format is whatever was
         * assigned.
         */
        private String createTime;
        private Integer createUser;
        private String email;
        private String id;
        /**
         * Integer codes such as isDeleted, status, source and registerSource get no range check;
         * any value, including null, is stored as given.
         */
        private Integer isDeleted;
        private String loginName;
        private String mobile;
        private String name;
        private Integer registerSource;
        private String saasUserId;
        private Integer source;
        private Integer status;
        private String updateTime;
        private Integer updateUser;
        private String uuid;

        public String getCardId() {
            return cardId;
        }

        public Integer getCorRole() {
            return corRole;
        }

        public String getCorUserCardId() {
            return corUserCardId;
        }

        public Integer getCorUserCardType() {
            return corUserCardType;
        }

        public String getCorUserMobile() {
            return corUserMobile;
        }

        public String getCorUserName() {
            return corUserName;
        }

        public Integer getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCreateUser() {
            return createUser;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public Integer getRegisterSource() {
            return registerSource;
        }

        public String getSaasUserId() {
            return saasUserId;
        }

        public Integer getSource() {
            return source;
        }

        public Integer getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getUpdateUser() {
            return updateUser;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCorRole(Integer corRole) {
            this.corRole = corRole;
        }

        public void setCorUserCardId(String corUserCardId) {
            this.corUserCardId = corUserCardId;
        }

        public void setCorUserCardType(Integer corUserCardType) {
            this.corUserCardType = corUserCardType;
        }

        public void setCorUserMobile(String corUserMobile) {
            this.corUserMobile = corUserMobile;
        }

        public void setCorUserName(String corUserName) {
            this.corUserName = corUserName;
        }

        public void setCreateDept(Integer createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Integer createUser) {
            this.createUser = createUser;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegisterSource(Integer registerSource) {
            this.registerSource = registerSource;
        }

        public void setSaasUserId(String saasUserId) {
            this.saasUserId = saasUserId;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(Integer updateUser) {
            this.updateUser = updateUser;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
