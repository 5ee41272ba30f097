/*
 * Holds a card lookup response: a result code, message and success flag around a list of DataBean
 * records, each with one user's profile, organisation and relation fields. Most getters return the
 * stored value as it is, so absent fields come back as null for strings and 0 for ints. Only
 * address, email, phone and nickName are turned into "", so callers can show them without null
 * checks.
 */
package com.tencent.qcloud.tuicore.bean;

import android.text.TextUtils;

import java.util.List;

public class UserCardBean {


    /**
     * Primitive, so a response without a code reads as 0 rather than null.
     */
    private int code;
    /**
     * May be null when there is no data array; check before iterating.
     */
    private List<DataBean> data;
    private String msg;
    /**
     * Primitive, so a missing flag reads as false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the list reference as given, so later changes to that list show up through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so records can be created without an enclosing UserCardBean instance.
     */
    public static class DataBean {
        /**
         * address :
         * avatar : string
         * createDept : string
         * createTime : string
         * createUser : string
         * dept : string
         * email : string
         * entUpdateRecIdList : string
         * friendRemark : string
         * id : string
         * ifAuth : 0
         * ifAuth2 : string
         * ifDefault : 0
         * ifOpened : 0
         * isAttention : string
         * isColleague : string
         * isDeleted : string
         * isFriend : string
         * isInFolder : string
         * nickName : string
         * orgId : string
         * orgLogo : string
         * orgName : string
         * partTimePost : string
         * phone : string
         * post : string
         * remark : string
         * sort : 0
         * status : string
         * syncTime : string
         * type : 0
         * updateTime : string
         * updateUser : string
         * userCenterAvatar : string
         * userId : string
         * userName : string
         * vcardModuleVOList : string
         */

        private String address;
        private String avatar;
        private String createDept;
        private String createTime;
        private String createUser;
        private String dept;
        private String email;
        /**
         * Kept as a single String and not parsed into a list; the same holds for
         * vcardModuleVOList.
         */
        private String entUpdateRecIdList;
        private String friendRemark;
        private String id;
        /**
         * ifAuth, ifDefault and ifOpened are ints that default to 0, while ifAuth2 beside them is
         * a String that defaults to null.
         */
        private int ifAuth;
        private String ifAuth2;
        private int ifDefault;
        private int ifOpened;
        /**
         * The is* relation fields are Strings, so compare them as text; an unset one is null, not
         * false.
         */
        private String isAttention;
        private String isColleague;
        private String isDeleted;
        private String isFriend;
        private String isInFolder;
        private String nickName;
        private String orgId;
        private String orgLogo;
        private String orgName;
        private String partTimePost;
        private String phone;
        private String post;
        private String remark;
        /**
         * sort and type are ints, so they read 0 when never set.
         */
        private int sort;
        private String status;
        private String syncTime;
        private int type;
        private String updateTime;
        private String updateUser;
        private String userCenterAvatar;
        private String userId;
        private String userName;
        private String vcardModuleVOList;

        /**
         * TextUtils.isEmpty is true for both null and "", so the result is never null: null
         * becomes "" and any other value passes through.
         */
        public String getAddress() {
            return TextUtils.isEmpty(address) ? "" : address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateDept() {
            return createDept;
        }

        /**
         * Timestamps such as createTime, updateTime and syncTime are kept as Strings; no date
         * parsing happens in this class.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getDept() {
            return dept;
        }

        /**
         * Same null-to-"" rule as getAddress.
         */
        public String getEmail() {
            return TextUtils.isEmpty(email) ? "" : email;
        }

        public String getEntUpdateRecIdList() {
            return entUpdateRecIdList;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        /**
         * Returned as stored; null if the record never received an id.
         */
        public String getId() {
            return id;
        }

        public int getIfAuth() {
            return ifAuth;
        }

        public String getIfAuth2() {
            return ifAuth2;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public int getIfOpened() {
            return ifOpened;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIsColleague() {
            return isColleague;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getIsInFolder() {
            return isInFolder;
        }

        /**
         * Only a null check here, where the other normalised getters use isEmpty; the result is
         * the same because "" already maps to itself.
         */
        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPartTimePost() {
            return partTimePost;
        }

        /**
         * Same rule as getAddress: a record with no phone yields "", while "123" yields "123".
         */
        public String getPhone() {
            return TextUtils.isEmpty(phone) ? "" : phone;
        }

        public String getPost() {
            return post;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getSyncTime() {
            return syncTime;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * userCenterAvatar is a separate field from avatar; each getter returns only its own
         * value.
         */
        public String getUserCenterAvatar() {
            return userCenterAvatar;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * userName has no fallback, unlike getNickName, so it can be null.
         */
        public String getUserName() {
            return userName;
        }

        public String getVcardModuleVOList() {
            return vcardModuleVOList;
        }

        /**
         * Stores the raw value, null included; the "" substitution happens only on read, in
         * getAddress.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public void setDept(String dept) {
            this.dept = dept;
        }

        /**
         * May store null; getEmail turns it into "" on read.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntUpdateRecIdList(String entUpdateRecIdList) {
            this.entUpdateRecIdList = entUpdateRecIdList;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Int setters like this one cannot store null, so a value of 0 cannot be told apart from
         * unset.
         */
        public void setIfAuth(int ifAuth) {
            this.ifAuth = ifAuth;
        }

        public void setIfAuth2(String ifAuth2) {
            this.ifAuth2 = ifAuth2;
        }

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setIfOpened(int ifOpened) {
            this.ifOpened = ifOpened;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsColleague(String isColleague) {
            this.isColleague = isColleague;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public void setIsInFolder(String isInFolder) {
            this.isInFolder = isInFolder;
        }

        /**
         * A null stored here is read back as "" by getNickName.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPartTimePost(String partTimePost) {
            this.partTimePost = partTimePost;
        }

        /**
         * Null is accepted and becomes "" in getPhone.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSyncTime(String syncTime) {
            this.syncTime = syncTime;
        }

        /**
         * Any int is accepted; type has no range check.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setUserCenterAvatar(String userCenterAvatar) {
            this.userCenterAvatar = userCenterAvatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Stored as given; nothing here parses it into list entries.
         */
        public void setVcardModuleVOList(String vcardModuleVOList) {
            this.vcardModuleVOList = vcardModuleVOList;
        }
    }
}
