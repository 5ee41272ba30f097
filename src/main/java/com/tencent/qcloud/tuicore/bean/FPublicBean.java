/*
 * Models a paged response of user entries. FPublicBean wraps a code, a message, a success flag and
 * a DataBean; DataBean holds the paging counts and the records list; each RecordsBean describes
 * one user with name, organisation and relationship flags, plus a list of WriteContentAttLsBean
 * attachments. Every numeric and flag field is a boxed type, so any of them can be null when
 * absent, and reading one into a primitive without a null check throws NullPointerException.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class FPublicBean {
    private Integer code;
    private String msg;
    private Boolean success;
    private DataBean data;

    /**
     * getCode returns Integer; comparing two Integer objects with == compares references and gives
     * the expected result only for cached values from -128 to 127, so a code such as 200 needs
     * equals or intValue.
     */
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a Boolean rather than a boolean, so a condition such as if (bean.isSuccess()) throws
     * NullPointerException when success was never set, while Boolean.TRUE.equals(bean.isSuccess())
     * treats null as false.
     */
    public Boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * current, pages, size and total are stored as set and are never checked against the size of
     * records.
     */
    public static class DataBean {
        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * records may be null when the page holds no users, and getRecords returns this same list
         * object rather than a copy.
         */
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One user entry. sex, isFriend and isAttention are Integer codes with no mapping in this
         * type, so readers compare them as numbers and must allow for null.
         */
        public static class RecordsBean {
            private Integer userId;
            private String nickName;
            private Integer sex;
            private Integer isFriend;
            private String dept;
            private String post;
            private String orgName;
            /**
             * userCenterAvatar is a plain string, and nothing here checks its form.
             */
            private String userCenterAvatar;
            /**
             * friendRemark is kept separate from nickName and userName; this type does not pick
             * which one to show.
             */
            private String friendRemark;
            private String userName;//登录账号
            private Integer isAttention;
            /**
             * May be null when no attachments were set, and getWriteContentAttLs returns this same
             * list object.
             */
            private List<WriteContentAttLsBean> writeContentAttLs;

            public Integer getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public Integer getSex() {
                return sex;
            }

            public Integer getIsFriend() {
                return isFriend;
            }

            public String getDept() {
                return dept;
            }

            public String getPost() {
                return post;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getUserCenterAvatar() {
                return userCenterAvatar;
            }

            public String getFriendRemark() {
                return friendRemark;
            }

            public String getUserName() {
                return userName;
            }

            public Integer getIsAttention() {
                return isAttention;
            }

            public List<WriteContentAttLsBean> getWriteContentAttLs() {
                return writeContentAttLs;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public void setIsFriend(Integer isFriend) {
                this.isFriend = isFriend;
            }

            public void setDept(String dept) {
                this.dept = dept;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setUserCenterAvatar(String userCenterAvatar) {
                this.userCenterAvatar = userCenterAvatar;
            }

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setIsAttention(Integer isAttention) {
                this.isAttention = isAttention;
            }

            public void setWriteContentAttLs(List<WriteContentAttLsBean> writeContentAttLs) {
                this.writeContentAttLs = writeContentAttLs;
            }

            /**
             * One attached file, carrying two link strings, a size, an order value, and
             * soft-delete and audit fields, all held as plain values with no checks.
             */
            public static class WriteContentAttLsBean {
                private Integer id;
                private Integer belongId;
                private String name;
                private String originalName;
                /**
                 * link and ossLink are independent strings, either of which may be null, and this
                 * type does not say which one to prefer.
                 */
                private String link;
                private String extension;
                /**
                 * attachSize is an Integer with no unit recorded in this type.
                 */
                private Integer attachSize;
                private String remark;
                /**
                 * attOrder is stored but the list is not sorted by it here; a reader who wants
                 * that order must sort on it and handle null values.
                 */
                private Integer attOrder;
                private String tag;
                private String mark;
                /**
                 * isDeleted is an Integer flag rather than a boolean, so readers compare it to a
                 * number and must allow for null.
                 */
                private Integer isDeleted;
                private Integer createUser;
                private Integer createDept;
                /**
                 * createTime and updateTime are plain strings and are neither parsed nor
                 * validated.
                 */
                private String createTime;
                private Integer updateUser;
                private String updateTime;
                private Integer status;
                private String ossLink;
                /**
                 * format is an Integer code with no mapping in this type.
                 */
                private Integer format;

                public Integer getId() {
                    return id;
                }

                public Integer getBelongId() {
                    return belongId;
                }

                public String getName() {
                    return name;
                }

                public String getOriginalName() {
                    return originalName;
                }

                public String getLink() {
                    return link;
                }

                public String getExtension() {
                    return extension;
                }

                public Integer getAttachSize() {
                    return attachSize;
                }

                public String getRemark() {
                    return remark;
                }

                public Integer getAttOrder() {
                    return attOrder;
                }

                public String getTag() {
                    return tag;
                }

                public String getMark() {
                    return mark;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public Integer getCreateUser() {
                    return createUser;
                }

                public Integer getCreateDept() {
                    return createDept;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Integer getUpdateUser() {
                    return updateUser;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public Integer getStatus() {
                    return status;
                }

                public String getOssLink() {
                    return ossLink;
                }

                public Integer getFormat() {
                    return format;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setBelongId(Integer belongId) {
                    this.belongId = belongId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOriginalName(String originalName) {
                    this.originalName = originalName;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public void setAttachSize(Integer attachSize) {
                    this.attachSize = attachSize;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setAttOrder(Integer attOrder) {
                    this.attOrder = attOrder;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setIsDeleted(Integer isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setCreateUser(Integer createUser) {
                    this.createUser = createUser;
                }

                public void setCreateDept(Integer createDept) {
                    this.createDept = createDept;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setUpdateUser(Integer updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public void setOssLink(String ossLink) {
                    this.ossLink = ossLink;
                }

                public void setFormat(Integer format) {
                    this.format = format;
                }
            }
        }
    }
}
