/*
 * Models a status envelope made of code, msg and success around a DataBean that describes one user
 * card: names, organisation, relationship flags and avatar. Every field is mutable through
 * setters. Primitive fields default to 0 or false when never set, so a missing flag reads the same
 * as an explicit 0. String fields start as null, except source, which starts as empty text. Two
 * getters return empty text in place of null.
 */
package com.tencent.qcloud.tuicore.bean;

public class SmallVcardBean {

    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

 
    public int getCode() {
        return code;
    }

 
    public DataBean getData() {
        return data;
    }

 
    public String getMsg() {
        return msg;
    }

    /**
     * Boolean getter with the is prefix; it returns false both when success is false and when it
     * was never set.
     */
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

    public static class DataBean {

        private String dept;
        private int dynamicFlag;
        private String friendRemark;
        private int isAttention;
        private int isColleague;
        private int isFriend;
        private int isInFolder;
        private String nickName;
        /**
         * Typed Object, so it can hold any value; getNicknameInGroup turns null into empty text
         * but passes any other value through unchanged, so callers that need a String must check
         * the type or convert it.
         */
        private Object nicknameInGroup;
        private String orgName;
        private String post;
        private int sex;
        /**
         * Starts as empty text, so a fresh instance returns "" from getSource; setSource(null)
         * still stores null, and the getter then returns null.
         */
        private String source = "";
        private String userCenterAvatar;
        private String userId;
        private String userName;

 
        public String getDept() {
            return dept;
        }

 
        public int getDynamicFlag() {
            return dynamicFlag;
        }

 
        public String getFriendRemark() {
            // Null becomes "", so callers can append or compare without a null check; as a result,
            // an explicitly empty remark and a missing one look the same.
            return friendRemark == null ? "" : friendRemark;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public int getIsColleague() {
            return isColleague;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public int getIsInFolder() {
            return isInFolder;
        }

        public String getNickName() {
            return nickName;
        }

 
        public Object getNicknameInGroup() {
            return nicknameInGroup == null ? "" : nicknameInGroup;
        }

        public String getOrgName() {
            return orgName;
        }

 
        public String getPost() {
            return post;
        }

 
        public int getSex() {
            return sex;
        }

        public String getSource() {
            return source;
        }

 
        public String getUserCenterAvatar() {
            return userCenterAvatar;
        }

 
        public String getUserId() {
            return userId;
        }

 
        /**
         * Returns Object although the field is a String, so callers must cast it or call toString
         * to use it as text, after checking for null.
         */
        public Object getUserName() {
            return userName;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setDynamicFlag(int dynamicFlag) {
            this.dynamicFlag = dynamicFlag;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsColleague(int isColleague) {
            this.isColleague = isColleague;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public void setIsInFolder(int isInFolder) {
            this.isInFolder = isInFolder;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNicknameInGroup(Object nicknameInGroup) {
            this.nicknameInGroup = nicknameInGroup;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSource(String source) {
            this.source = source;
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
    }
}
