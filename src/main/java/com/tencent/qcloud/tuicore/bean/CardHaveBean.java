/*
 * Models one card in full: a code and message around a data object with identity, organisation and
 * contact strings, several int flags, a sync time and a list of modules. Unlike most beans here it
 * is mutable and Serializable at every level, so it can be built by hand and sent through Java
 * serialization. Each module carries its content as a string plus a code, name, display flag,
 * type, card id and sort. Card id and sort have setters but no getters, so this class offers no
 * way to read them back.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable needs every reachable object to be serializable too. The nested types implement it,
 * but the list instance set through setVcardModuleVOList must itself be serializable, as ArrayList
 * is. With no serialVersionUID declared, the JVM derives one from the class shape, so changing
 * members stops older serialized copies from being read.
 */
public class CardHaveBean implements Serializable {
    private int code;
    private DataBean data;
    private String msg;

    /**
     * Lets callers build an empty wrapper and attach data through setData; code and msg then stay
     * 0 and null.
     */
    public CardHaveBean() {
    }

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
     * Data is the only part of the wrapper that can be replaced; code and msg have no setters.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String address;
        private String avatar;
        private String dept;
        private String email;
        private String id;
        private int ifOpened;
        /**
         * The isAttention, isCustomizeGov, isDeleted, isFriend and isInFolder flags have getters
         * but no setters, so a DataBean built locally always reports them as 0.
         */
        private int isAttention;
        private int isCustomizeGov;
        private int isDeleted;
        private int isFriend;
        private int isInFolder;
        private String nickName;
        private String orgId;
        private String orgName;
        private String phone;
        private String post;
        /**
         * Kept as a String and never parsed here.
         */
        private String syncTime;
        /**
         * Settable int here, unlike BussinessCardBean, where type is a String.
         */
        private int type;
        private String userCenterAvatar;
        private String userId;
        private String userName;
        /**
         * The setter stores the caller's list reference as is, so later edits to that list show
         * through this bean, and the getter hands back that same list.
         */
        private List<VcardModuleVOListBean> vcardModuleVOList;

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

        public int getIfOpened() {
            return ifOpened;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public int getIsCustomizeGov() {
            return isCustomizeGov;
        }

        public int getIsDeleted() {
            return isDeleted;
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

        public String getOrgId() {
            return orgId;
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

        public String getSyncTime() {
            return syncTime;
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

        public List<VcardModuleVOListBean> getVcardModuleVOList() {
            return vcardModuleVOList;
        }

        /**
         * Setters cover the contact and organisation fields, but not id, nickName, syncTime,
         * userCenterAvatar or the relation flags.
         */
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

        public void setIfOpened(int ifOpened) {
            this.ifOpened = ifOpened;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVcardModuleVOList(List<VcardModuleVOListBean> vcardModuleVOList) {
            this.vcardModuleVOList = vcardModuleVOList;
        }

        /**
         * One module of the card; its content is kept as an unparsed string.
         */
        public static class VcardModuleVOListBean implements Serializable {
            private String content;
            private String id;
            private int ifDisplay;
            private int moduleCode;
            private String moduleName;
            private int type;
            /**
             * cardId and sort are write-only through this class: each has a setter but no getter.
             */
            private String cardId;
            private int sort;

            /**
             * Modules are built empty and filled field by field; every setter stores its argument
             * unchanged.
             */
            public VcardModuleVOListBean() {
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public int getIfDisplay() {
                return ifDisplay;
            }

            public int getModuleCode() {
                return moduleCode;
            }

            public String getModuleName() {
                return moduleName;
            }

            public int getType() {
                return type;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIfDisplay(int ifDisplay) {
                this.ifDisplay = ifDisplay;
            }

            public void setModuleCode(int moduleCode) {
                this.moduleCode = moduleCode;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
