/*
 * Wraps a code, a message and a list of card holder records. Each record is a mutable Serializable
 * bean with identity, organisation and contact fields, and has a setter for every field except
 * isDeleted. The outer wrapper does not implement Serializable, so only single records, or lists
 * of them, can go through Java serialization. Here ifOpened is a String, while the other card
 * beans store it as an int, so code copying between them must convert.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class CardHolderBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing members stops older serialized records from being read.
     */
    public static class DataBean implements Serializable {
        private String address;
        private String avatar;
        private String dept;
        private String email;
        private String id;
        private int ifMyself;
        /**
         * A String here, so null rather than 0 marks an unfilled value, and comparing it with the
         * int ifOpened of other card beans needs a conversion.
         */
        private String ifOpened;
        /**
         * The one field without a setter, so a record built locally always reports 0 here.
         */
        private int isDeleted;
        private String nickName;
        private String orgName;
        private String phone;
        private String post;
        private int type;
        private String userCenterAvatar;
        private String userId;
        private String userName;

        /**
         * Lets callers create an empty record and fill it through the setters; any field left
         * unset stays null or 0.
         */
        public DataBean() {
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDept() {
            return dept;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public int getIfMyself() {
            return ifMyself;
        }

        public String getIfOpened() {
            return ifOpened;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPost() {
            return post;
        }

        public int getType() {
            return type;
        }

        public String getUserCenterAvatar() {
            return userCenterAvatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfMyself(int ifMyself) {
            this.ifMyself = ifMyself;
        }

        public void setIfOpened(String ifOpened) {
            this.ifOpened = ifOpened;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setType(int type) {
            this.type = type;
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
