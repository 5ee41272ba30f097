/*
 * Holds a response envelope (code, message and success flag) around one nested record that
 * describes a user's card within an organization: contact details, org name and logo, posts,
 * relation flags and audit fields. Access is a plain get or set on each field, except for two
 * getters, getOrgName and getUserName, which turn a null field into an empty string. Every other
 * reference getter can return null. The envelope starts with code 0, success false and data null
 * until setters run.
 */
package com.tencent.qcloud.tuicore.bean;

public class DefElecCardBasicByUserIdBean {

    /**
     * Primitive, so a missing code reads as 0.
     */
    private int code;
    /**
     * Resolves to the nested DefElecCardBasicByUserIdBean.DataBean, not the package-level
     * DataBean, because the member class shadows it.
     */
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Returns the stored nested record itself, so changes made through it affect this
        // envelope's data.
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
     * Unlike CustomerBean's record, the identifiers and audit users here (id, createDept,
     * createUser, updateUser, userId) are Strings. They can hold non-numeric or oversized ids and
     * can be null.
     */
    public static class DataBean {

        /**
         * The contact and profile strings below are stored verbatim, with no trimming, format
         * check or length limit.
         */
        private String address;
        private String avatar;
        private String createDept;
        private String createTime;
        private String createUser;
        private String dept;
        private String email;
        /**
         * Despite the List suffix, this is held as a single String, and nothing here splits or
         * parses it.
         */
        private String entUpdateRecIdList;
        private String friendRemark;
        private String id;
        /**
         * The if-prefixed flags are primitive ints that default to 0. The is-prefixed flags such
         * as isAttention and isFriend are Strings that stay null when unset, so each kind needs a
         * different check.
         */
        private int ifAuth;
        private int ifAuth2;
        private int ifDefault;
        private int ifOpened;
        private String isAttention;
        private String isColleague;
        /**
         * isDeleted breaks that pattern: it is an int like the if-flags, so it defaults to 0
         * rather than null.
         */
        private int isDeleted;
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
         * sort, status and type are ints that default to 0. Nothing in this class orders records
         * by sort.
         */
        private int sort;
        private int status;
        /**
         * Time values are kept as raw strings with no parsing.
         */
        private String syncTime;
        private int type;
        private String updateTime;
        private String updateUser;
        private String userCenterAvatar;
        private String userId;
        private String userName;
        /**
         * Like entUpdateRecIdList, this is a String rather than a collection.
         */
        private String vcardModuleVOList;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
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

        public String getDept() {
            return dept;
        }

        public String getEmail() {
            return email;
        }

        public String getEntUpdateRecIdList() {
            return entUpdateRecIdList;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw int. The class defines no constants for its values, so 0 may mean either
         * unset or a real value.
         */
        public int getIfAuth() {
            return ifAuth;
        }

        public int getIfAuth2() {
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

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getIsInFolder() {
            return isInFolder;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        /**
         * Maps null to an empty string so callers can concatenate or display the value without a
         * null check; an explicit empty string comes back unchanged. For example, after
         * setOrgName(null), getOrgName() returns "".
         */
        public String getOrgName() {
            return orgName==null?"":orgName;
        }

        public String getPartTimePost() {
            return partTimePost;
        }

        /**
         * Returns the phone as stored, possibly null; unlike getUserName, there is no empty-string
         * fallback.
         */
        public String getPhone() {
            return phone;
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

        public int getStatus() {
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
         * Kept separate from avatar; the two are stored independently and neither falls back to
         * the other.
         */
        public String getUserCenterAvatar() {
            return userCenterAvatar;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Uses the same null-to-empty mapping as getOrgName. setUserName still stores null, so the
         * field itself may be null even though this getter never returns null.
         */
        public String getUserName() {
            return userName==null?"":userName;
        }

        public String getVcardModuleVOList() {
            return vcardModuleVOList;
        }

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

        public void setIfAuth(int ifAuth) {
            this.ifAuth = ifAuth;
        }

        public void setIfAuth2(int ifAuth2) {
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

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public void setIsInFolder(String isInFolder) {
            this.isInFolder = isInFolder;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgLogo(String orgLogo) {
            this.orgLogo = orgLogo;
        }

        /**
         * Stores the value as given, null included; the empty-string substitution happens only on
         * read.
         */
        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPartTimePost(String partTimePost) {
            this.partTimePost = partTimePost;
        }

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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSyncTime(String syncTime) {
            this.syncTime = syncTime;
        }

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

        public void setVcardModuleVOList(String vcardModuleVOList) {
            this.vcardModuleVOList = vcardModuleVOList;
        }
    }
}
