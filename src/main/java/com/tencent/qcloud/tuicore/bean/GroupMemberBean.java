/*
 * Holds a group member list: an envelope with code, msg and success wraps a list of DataBean
 * members. Each member has account and IM ids, names, role, organization, relation flags and audit
 * fields. DataBean implements Serializable, but the outer class does not. Every accessor reads or
 * writes one field, except getNicknameInGroup, which falls back to the member's own nickname.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class GroupMemberBean {

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;
    
    
    
    
    /**
     * Every field of DataBean is a String, int or boolean, so default serialization covers all of
     * them. No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed one, and instances serialized before the change can no longer be read.
     */
    public static class DataBean implements Serializable{

        private String id;
        /**
         * Member_Account and Role start with capital letters. Their setters assign without this
         * because the parameter names differ in case from the fields.
         */
        private String Member_Account;
        private String friendRemark;
        private String nickName;
        private String Role;
         private String organizationName;
        private String groupId;
        private String groupOwnerId;
        private String userId;
        /**
         * sex is an int, so an unset value reads as 0.
         */
        private int sex;
        private String status;
        private String tenantId;
        private String createTime;
        private String createUser;
        private String createDept;
        private String updateTime;
        private String updateUser;
        /**
         * Here isDeleted is a String, not an int as in the record bean elsewhere in this package,
         * so it must be compared as text.
         */
        private String isDeleted;
        private int sort;
        private String nicknameInGroup;
         private String positionName;
         private String source;
         private String tenantShortName;
         private String userAccountId;
         private String imAccount;
        private String isAttention;
      private String isInFolder;
        private String avatar;
         private String imUserId;
        private String elecCardId;

    
     /**
      * isClick reads false until setIsclick is called. Its accessors are named isIsclick and
      * setIsclick, which do not match the field name.
      */
     private boolean isClick;

        public boolean isIsclick() {
            return isClick;
        }

        public void setIsclick(boolean isclick) {
            this.isClick = isclick;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getIsInFolder() {
            return isInFolder;
        }

        public void setIsInFolder(String isInFolder) {
            this.isInFolder = isInFolder;
        }

        /**
         * isFriend and isColleague are declared further down. Java lets methods use fields
         * declared later in the class, and both default to 0 when never set.
         */
        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getIsColleague() {
            return isColleague;
        }

        public void setIsColleague(int isColleague) {
            this.isColleague = isColleague;
        }

        private int isFriend;
    
    private int isColleague;

        public String getGroupOwnerId() {
            return groupOwnerId;
        }

        public void setGroupOwnerId(String groupOwnerId) {
            this.groupOwnerId = groupOwnerId;
        }

        public String getTenantShortName() {
            return tenantShortName;
        }

        public void setTenantShortName(String tenantShortName) {
            this.tenantShortName = tenantShortName;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getElecCardId() {
            return elecCardId;
        }

        public void setElecCardId(String elecCardId) {
            this.elecCardId = elecCardId;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        /**
         * Only a null nicknameInGroup triggers the fallback, so an empty string is returned as is.
         * If both fields are null, the result is null. For example, with nicknameInGroup null and
         * nickName "Ann", the method returns "Ann".
         */
        public String getNicknameInGroup() {
            //没有群昵称时返回本人昵称
        if (nicknameInGroup==null){
            return nickName;
        }else
            return nicknameInGroup;
    }

        public void setNicknameInGroup(String nicknameInGroup) {
            this.nicknameInGroup = nicknameInGroup;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        /**
         * The parameter is named deptName, but its value is stored in organizationName and
         * returned by getOrganizationName.
         */
        public void setOrganizationName(String  deptName) {
            this.organizationName = deptName;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        public void setUserAccountId(String userAccountId) {
            this.userAccountId = userAccountId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_Account() {
            return Member_Account;
        }

        public void setMember_Account(String member_Account) {
            Member_Account = member_Account;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }


        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public int getSort() {
            return sort;
        }

        /**
         * sort is an int, so a member that was never given a sort value reads as 0.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

    }




    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * data is returned as the same list that was stored. It is null until setData is called, and
     * any change made through the returned list affects this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
