/*
 * Models a response whose data holds several Integer flags, an unread-application count and a list
 * of applicant entries with avatar and nickname. All classes are plain getters and setters with no
 * logic. Every field is boxed or a reference, so anything unset reads as null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class AddressBookBean {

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

    /**
     * Named like a boolean check but returns a boxed Boolean, so it can be null. Using it directly
     * in an if statement unboxes it and throws a NullPointerException when null.
     */
    public Boolean isSuccess() {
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
     * The dynamic flags are Integers whose values this class does not interpret. Compare them with
     * equals or after a null check, since == on boxed Integers compares references outside the
     * small cached range.
     */
    public static class DataBean {
        private Integer dynaDynamicFlag;
        private Integer groupDynamicFlag;
        private Integer letterDynamicFlag;
        private Integer lingxiaoxiDynamicFlag;
        /**
         * Stored separately from newApplyUserList, so the count need not match the list's size.
         */
        private Integer newApplyUnreadCount;
        private List<Data> newApplyUserList;
        private Integer orgDynamicFlag;

        public Integer getDynaDynamicFlag() {
            return dynaDynamicFlag;
        }

        public Integer getGroupDynamicFlag() {
            return groupDynamicFlag;
        }

        public Integer getLetterDynamicFlag() {
            return letterDynamicFlag;
        }

        public Integer getLingxiaoxiDynamicFlag() {
            return lingxiaoxiDynamicFlag;
        }

        public Integer getNewApplyUnreadCount() {
            return newApplyUnreadCount;
        }

        public List<Data> getNewApplyUserList() {
            return newApplyUserList;
        }

        public Integer getOrgDynamicFlag() {
            return orgDynamicFlag;
        }

        public void setDynaDynamicFlag(Integer dynaDynamicFlag) {
            this.dynaDynamicFlag = dynaDynamicFlag;
        }

        public void setGroupDynamicFlag(Integer groupDynamicFlag) {
            this.groupDynamicFlag = groupDynamicFlag;
        }

        public void setLetterDynamicFlag(Integer letterDynamicFlag) {
            this.letterDynamicFlag = letterDynamicFlag;
        }

        public void setLingxiaoxiDynamicFlag(Integer lingxiaoxiDynamicFlag) {
            this.lingxiaoxiDynamicFlag = lingxiaoxiDynamicFlag;
        }

        public void setNewApplyUnreadCount(Integer newApplyUnreadCount) {
            this.newApplyUnreadCount = newApplyUnreadCount;
        }

        public void setNewApplyUserList(List<Data> newApplyUserList) {
            this.newApplyUserList = newApplyUserList;
        }

        public void setOrgDynamicFlag(Integer orgDynamicFlag) {
            this.orgDynamicFlag = orgDynamicFlag;
        }

        /**
         * One applicant entry; avatar is a string that this class stores without checking its
         * format.
         */
        public static class Data {
            private String avatar;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }
}
