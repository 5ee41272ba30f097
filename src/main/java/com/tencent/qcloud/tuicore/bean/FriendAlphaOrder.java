/*
 * Holds a response envelope with a numeric code, a message, a success flag and a list of DataBean
 * records, each a flat set of contact-style fields behind plain get/set accessors. Nothing here
 * computes or validates anything: every getter returns the stored reference and every setter
 * overwrites it. A caller that edits a list returned by getData therefore edits the list held by
 * this object. Many fields are boxed or typed as Object, so readers must handle null and check
 * runtime types before use.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FriendAlphaOrder {

    /**
     * Boxed, so it is null until set. Comparing two Integer values with == compares references
     * outside the small cached range, so use equals, or unbox after a null check.
     */
    private Integer code;
    private String msg;
    /**
     * Boxed rather than primitive, so three states exist: true, false and null when the value was
     * never set.
     */
    private Boolean success;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the Boolean as stored. Using it directly in an if statement unboxes it and throws
     * NullPointerException when it is null, so test with Boolean.TRUE.equals or check for null
     * first.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the held list itself, not a copy, or null when never set. Callers must treat both
     * null and an empty list as "no records" before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the list. It is a static nested class, so it can be created without an
     * enclosing FriendAlphaOrder, and no field is checked against or derived from another.
     */
    public static class DataBean  {

        /**
         * Typed as Object, like companyLogo, createDept, createTime, createUser, groupName,
         * imUserFriendId, isActive, isDeleted, lableName, status, updateTime and updateUser.
         * Whatever value is stored comes back unchanged, so callers must test its runtime type
         * before casting it to a string, number or map.
         */
        private Object acronym;
        private String addSource;
        private Object addWording;
        private String avatar;
        /**
         * The only primitive field in the record, so it starts as false and can never be null. Its
         * setter lets code change it on a record already held in the list without touching any
         * other field.
         */
        private boolean click;
        private String companyAddress;
        private String companyId;
        private Object companyLogo;
        private Object createDept;
        private Object createTime;
        private Object createUser;
        private String defVcardDept;
        private String defVcardUserName;
        /**
         * Boxed; unboxing it into an int while it is null throws NullPointerException.
         */
        private Integer dynamicFlag;
        private String email;
        private Object groupName;
        private String id;
        private String imAccount;
        private Object imUserFriendId;
        private String imUserId;
        private Object isActive;
        /**
         * An Integer here, while FriendCardBean.DataBean keeps a similarly named is_attention as a
         * String. Moving a value between the two needs an explicit conversion and a null check.
         */
        private Integer isAttention;
        private Object isDeleted;
        private Integer isInFolder;
        private Object lableName;
        private String nickName;
        private String phone;
        private String postName;
        private String remark;
        /**
         * Boxed, so an unset value is null, not 0. Compare with equals or check for null before
         * unboxing.
         */
        private Integer sex;
        private Object status;
        private String tenantId;
        private String tenantName;
        private String tenantShortName;
        private String type;
        private Object updateTime;
        private Object updateUser;
        private String userAccountId;
        private String vcardId;

        public Object getAcronym() {
            return acronym;
        }

        public void setAcronym(Object acronym) {
            this.acronym = acronym;
        }

        public String getAddSource() {
            return addSource;
        }

        public void setAddSource(String addSource) {
            this.addSource = addSource;
        }

        public Object getAddWording() {
            return addWording;
        }

        public void setAddWording(Object addWording) {
            this.addWording = addWording;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Follows the boolean is-prefix accessor form, unlike isSuccess above, which returns a
         * boxed Boolean that can be null.
         */
        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Object getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(Object companyLogo) {
            this.companyLogo = companyLogo;
        }

        public Object getCreateDept() {
            return createDept;
        }

        public void setCreateDept(Object createDept) {
            this.createDept = createDept;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public String getDefVcardDept() {
            return defVcardDept;
        }

        public void setDefVcardDept(String defVcardDept) {
            this.defVcardDept = defVcardDept;
        }

        public String getDefVcardUserName() {
            return defVcardUserName;
        }

        public void setDefVcardUserName(String defVcardUserName) {
            this.defVcardUserName = defVcardUserName;
        }

        public Integer getDynamicFlag() {
            return dynamicFlag;
        }

        public void setDynamicFlag(Integer dynamicFlag) {
            this.dynamicFlag = dynamicFlag;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public Object getImUserFriendId() {
            return imUserFriendId;
        }

        public void setImUserFriendId(Object imUserFriendId) {
            this.imUserFriendId = imUserFriendId;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public Object getIsActive() {
            return isActive;
        }

        public void setIsActive(Object isActive) {
            this.isActive = isActive;
        }

        public Integer getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(Integer isAttention) {
            this.isAttention = isAttention;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Integer getIsInFolder() {
            return isInFolder;
        }

        public void setIsInFolder(Integer isInFolder) {
            this.isInFolder = isInFolder;
        }

        public Object getLableName() {
            return lableName;
        }

        public void setLableName(Object lableName) {
            this.lableName = lableName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public void setTenantShortName(String tenantShortName) {
            this.tenantShortName = tenantShortName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        public void setUserAccountId(String userAccountId) {
            this.userAccountId = userAccountId;
        }

        public String getVcardId() {
            return vcardId;
        }

        public void setVcardId(String vcardId) {
            this.vcardId = vcardId;
        }
    }
}
