/*
 * Models a server reply listing contacts grouped by acronym: the envelope's data is a list of
 * DataBeanX groups, each pairing an acronym string with its own list of DataBean contacts, and
 * each contact carries its own acronym as well. Contacts hold profile, company, tenant and IM
 * identity fields, plus the public isclick flag and postName, the only field given an initial
 * value. Every method is a direct getter or setter; none sorts, groups or checks that a contact's
 * acronym matches its group's.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * Unlike the two paged beans, data is a plain list with no page counters; it is null until setData
 * is called.
 */
public class MyFriendBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One group: acronym labels it and data lists its contacts; both are null until set.
     */
    public static class DataBeanX {

        private String acronym;
        /**
         * The list reference is stored and returned as is, so a caller that adds or removes
         * contacts changes the group for every holder of it.
         */
        private List<DataBean> data;

        public String getAcronym() {
            return acronym;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One contact. The int fields isAttention, sex, isInFolder and dynamicFlag default to 0,
         * and every String field except postName defaults to null.
         */
        public static class DataBean {

            /**
             * A contact's own acronym is independent of the enclosing group's acronym; nothing
             * here keeps the two equal.
             */
            private String acronym;
            private String addSource;
            private String addWording;
            private String avatar;
            private String companyAddress;
            private String companyId;
            private String companyLogo;
            private String createDept;
            private String createTime;
            private String createUser;
            private String defVcardDept;
            private String defVcardUserName;
            private String email;
            private String groupName;
            private String id;
            /**
             * imAccount, imUserFriendId and imUserId are three separate strings; none is derived
             * from another, so each must be set on its own.
             */
            private String imAccount;
            private String imUserFriendId;
            private String imUserId;
            /**
             * isActive, isDeleted and status are strings rather than booleans or ints, so checks
             * on them must compare text.
             */
            private String isActive;
            /**
             * Stored as an int and reads 0 when never set.
             */
            private int isAttention;
            private String isDeleted;
            private String lableName;
            private String nickName;
            private String phone;
            private String remark;
            /**
             * An int that reads 0 when never set, so an unset value cannot be told apart from a
             * stored 0.
             */
            private int sex;
            private String status;
            private String tenantId;
            private String tenantName;
            private String tenantShortName;
            private String type;
            private String updateTime;
            private String updateUser;
            private String userAccountId;
            private String vcardId;
            /**
             * isInFolder and dynamicFlag are ints defaulting to 0, with their accessors placed
             * apart from the others.
             */
            private int isInFolder;
            private int dynamicFlag;

            public int getIsInFolder() {
                return isInFolder;
            }

            public void setIsInFolder(int isInFolder) {
                this.isInFolder = isInFolder;
            }

            public String getAcronym() {
                return acronym;
            }

            public String getAddSource() {
                return addSource;
            }

            public String getAddWording() {
                return addWording;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDefVcardDept() {
                return defVcardDept;
            }

            public String getDefVcardUserName() {
                return defVcardUserName;
            }

            public String getEmail() {
                return email;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getId() {
                return id;
            }

            public String getImAccount() {
                return imAccount;
            }

            public String getImUserFriendId() {
                return imUserFriendId;
            }

            public String getImUserId() {
                return imUserId;
            }

            public String getIsActive() {
                return isActive;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getLableName() {
                return lableName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemark() {
                return remark;
            }

            public int getSex() {
                return sex;
            }

            public String getStatus() {
                return status;
            }

            public String getTenantId() {
                return tenantId;
            }

            public String getTenantName() {
                return tenantName;
            }

            public String getTenantShortName() {
                return tenantShortName;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUserAccountId() {
                return userAccountId;
            }

            public String getVcardId() {
                return vcardId;
            }

            public void setAcronym(String acronym) {
                this.acronym = acronym;
            }

            public void setAddSource(String addSource) {
                this.addSource = addSource;
            }

            public void setAddWording(String addWording) {
                this.addWording = addWording;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImAccount(String imAccount) {
                this.imAccount = imAccount;
            }

            public void setImUserFriendId(String imUserFriendId) {
                this.imUserFriendId = imUserFriendId;
            }

            public void setImUserId(String imUserId) {
                this.imUserId = imUserId;
            }

            public void setIsActive(String isActive) {
                this.isActive = isActive;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLableName(String lableName) {
                this.lableName = lableName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            public void setTenantShortName(String tenantShortName) {
                this.tenantShortName = tenantShortName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setUserAccountId(String userAccountId) {
                this.userAccountId = userAccountId;
            }

            public void setVcardId(String vcardId) {
                this.vcardId = vcardId;
            }

            public int getDynamicFlag() {
                return dynamicFlag;
            }

            public void setDynamicFlag(int dynamicFlag) {
                this.dynamicFlag = dynamicFlag;
            }

            /**
             * Named isIsclick because the field is already called isclick; since that field is
             * public, code can also read or write it directly and bypass both methods.
             */
            public boolean isIsclick() {
                return isclick;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            /**
             * Public and defaults to false; it can be changed without going through the setter.
             */
            public boolean  isclick;   //是否选中
            /**
             * Starts as an empty string rather than null, so reading it before setPostName returns
             * "", yet setPostName(null) can still store null.
             */
            private String postName ="";//职位

            public String getPostName() {
                return postName;
            }

            /**
             * Accepts any value, including null, with no fallback to the empty default.
             */
            public void setPostName(String postName) {
                this.postName = postName;
            }


        }
    }
}
