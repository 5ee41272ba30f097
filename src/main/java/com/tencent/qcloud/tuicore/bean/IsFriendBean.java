/*
 * Holds a code, message, success flag and a DataBean describing a user through profile strings
 * plus Integer ids and flags. Every field is a boxed type or a String, so any of them can be null.
 * Unboxing a null Integer or Boolean throws NullPointerException.
 */
package com.tencent.qcloud.tuicore.bean;

public class IsFriendBean {

    /**
     * An Integer rather than an int, so an absent value stays null instead of reading 0.
     */
    private Integer code;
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
     * Uses the is prefix but returns a Boolean object. java.beans.Introspector accepts that prefix
     * only for primitive boolean, so it does not treat this as the success getter. Using the
     * result directly in a condition throws NullPointerException when success is null.
     */
    public Boolean isSuccess() {
        return success;
    }

    /**
     * Each getter and setter reads or writes its field directly, with no defaults or checks. The
     * Integer flags such as isFriend, isColleague and isAttention have no value meanings defined
     * here.
     */
    public static class DataBean {

        private String avatar;
        private String companyId;
        private String companyName;
        /**
         * Stored as text with no parsing.
         */
        private String createTime;
        private String friendRemark;
        private String friendSource;
        private Integer friendsRelationType;
        /**
         * An Integer, while companyId is a String. Compare Integer values with equals, or unbox
         * them after a null check. == on two Integer objects compares identity and matches
         * reliably only for small cached values.
         */
        private Integer imAccount;
        private Integer isAttention;
        private Integer isBeingAttentioned;
        private Integer isColleague;
        /**
         * Null when absent, so a check like getIsFriend() == 1 unboxes the value and throws
         * NullPointerException when it is null.
         */
        private Integer isFriend;
        private String nickName;
        private String post;
        /**
         * An Integer code with no mapping defined in this class.
         */
        private Integer sex;
        private Integer userId;
        private String userName;
        private Integer vcardId;

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public String getFriendSource() {
            return friendSource;
        }

        public Integer getFriendsRelationType() {
            return friendsRelationType;
        }

        public Integer getImAccount() {
            return imAccount;
        }

        public Integer getIsAttention() {
            return isAttention;
        }

        public Integer getIsBeingAttentioned() {
            return isBeingAttentioned;
        }

        public Integer getIsColleague() {
            return isColleague;
        }

        public Integer getIsFriend() {
            return isFriend;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPost() {
            return post;
        }

        public Integer getSex() {
            return sex;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public Integer getVcardId() {
            return vcardId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public void setFriendSource(String friendSource) {
            this.friendSource = friendSource;
        }

        public void setFriendsRelationType(Integer friendsRelationType) {
            this.friendsRelationType = friendsRelationType;
        }

        public void setImAccount(Integer imAccount) {
            this.imAccount = imAccount;
        }

        public void setIsAttention(Integer isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsBeingAttentioned(Integer isBeingAttentioned) {
            this.isBeingAttentioned = isBeingAttentioned;
        }

        public void setIsColleague(Integer isColleague) {
            this.isColleague = isColleague;
        }

        public void setIsFriend(Integer isFriend) {
            this.isFriend = isFriend;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVcardId(Integer vcardId) {
            this.vcardId = vcardId;
        }
    }
}
