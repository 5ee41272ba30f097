/*
 * Models a response that lists users. The outer level holds code, msg, success and a list of
 * DataBean. Each DataBean has profile fields (names, department, organisation, post, avatar, sex,
 * friend and attention markers) plus a list of WriteContentAttLsBean records. Those records carry
 * ids, names, link and ossLink, a size, a format and creation and update fields. Every level has
 * getters and setters and no constructor, so objects start empty and are filled field by field. A
 * caller checks isSuccess, iterates getData, then iterates getWriteContentAttLs for each user.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class InfoWriteUserBean {

    /**
     * All outer fields are wrappers, so each reads null when unset rather than 0 or false.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Although named isSuccess, this returns a Boolean that can be null. Writing if
     * (bean.isSuccess()) then throws NullPointerException when no value was set.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String dept;
        private String friendRemark;
        /**
         * isAttention and isFriend are Integer values, not booleans. Check them for null before
         * comparing to an int, because that comparison unboxes.
         */
        private Integer isAttention;
        private Integer isFriend;
        private String nickName;
        private String orgName;
        private String post;
        private String userCenterAvatar;
        private String userId;
        private String userName;
        /**
         * Null until set. getWriteContentAttLs returns this stored list itself, not a copy.
         */
        private List<WriteContentAttLsBean> writeContentAttLs;
        /**
         * sex is declared last, and its getter and setter sit after the nested class; position in
         * the class body has no effect.
         */
        private Integer sex;

        public String getDept() {
            return dept;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public Integer getIsAttention() {
            return isAttention;
        }

        public Integer getIsFriend() {
            return isFriend;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPost() {
            return post;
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

        public List<WriteContentAttLsBean> getWriteContentAttLs() {
            return writeContentAttLs;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public void setIsAttention(Integer isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsFriend(Integer isFriend) {
            this.isFriend = isFriend;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPost(String post) {
            this.post = post;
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

        public void setWriteContentAttLs(List<WriteContentAttLsBean> writeContentAttLs) {
            this.writeContentAttLs = writeContentAttLs;
        }

        /**
         * As a static nested class, it can exist without a DataBean. A user reaches these records
         * only through writeContentAttLs.
         */
        public static class WriteContentAttLsBean {

            /**
             * attOrder, remark and status are typed Object, so they accept any value. Readers must
             * test with instanceof before casting, since a wrong cast throws ClassCastException.
             */
            private Object attOrder;
            /**
             * attachSize, format and isDeleted are Integer and read null when unset, so unboxing
             * any of them needs a null check first.
             */
            private Integer attachSize;
            private String belongId;
            private String createDept;
            /**
             * createTime and updateTime are raw strings. Ordering them as strings matches time
             * order only when both use the same fixed-width format.
             */
            private String createTime;
            private String createUser;
            private String extension;
            private Integer format;
            private String id;
            private Integer isDeleted;
            /**
             * link and ossLink are two independent strings, and nothing here derives one from the
             * other.
             */
            private String link;
            private String mark;
            private String name;
            /**
             * name and originalName are kept separately, so setting one leaves the other as it
             * was.
             */
            private String originalName;
            private String ossLink;
            private Object remark;
            private Object status;
            private String tag;
            private String updateTime;
            private String updateUser;

            public Object getAttOrder() {
                return attOrder;
            }

            public Integer getAttachSize() {
                return attachSize;
            }

            public String getBelongId() {
                return belongId;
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

            public String getExtension() {
                return extension;
            }

            public Integer getFormat() {
                return format;
            }

            public String getId() {
                return id;
            }

            public Integer getIsDeleted() {
                return isDeleted;
            }

            public String getLink() {
                return link;
            }

            public String getMark() {
                return mark;
            }

            public String getName() {
                return name;
            }

            public String getOriginalName() {
                return originalName;
            }

            public String getOssLink() {
                return ossLink;
            }

            public Object getRemark() {
                return remark;
            }

            public Object getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            /**
             * Setters store values as given, with no checks. The Object setters accept any type,
             * so status could hold a String in one record and an Integer in another.
             */
            public void setAttOrder(Object attOrder) {
                this.attOrder = attOrder;
            }

            public void setAttachSize(Integer attachSize) {
                this.attachSize = attachSize;
            }

            public void setBelongId(String belongId) {
                this.belongId = belongId;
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

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setFormat(Integer format) {
                this.format = format;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDeleted(Integer isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public void setOssLink(String ossLink) {
                this.ossLink = ossLink;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }

        /**
         * Returns null when sex was never set, so check before unboxing it to an int.
         */
        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
