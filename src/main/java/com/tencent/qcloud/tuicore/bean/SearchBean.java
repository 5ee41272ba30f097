/*
 * Holds a search result as plain nested objects: a status part (code, msg, success) and a list of
 * titled groups, each carrying a list of records. Values go in through setters and come out
 * through getters, and no method validates or links them. Most record getters return the stored
 * value as is. Four of them (org name, tenant name, dept, post) turn null or empty text into "",
 * and dept and post also add a trailing space so their results can be joined straight into one
 * display line.
 */
package com.tencent.qcloud.tuicore.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level holder. Until a setter runs, code is 0, success is false, and msg and data are null,
 * so callers must check getData() for null before iterating.
 */
public class SearchBean {

    /**
     * code and success are primitives, so an absent value reads as 0 and false and cannot be told
     * apart from a real 0 or false.
     */
    private int code;
    private String msg;
    private boolean success;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Stores the list reference itself, so later changes to that list through either side show up
     * here.
     */
    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One titled group of records. Both the title and the list can be null if never set, and the
     * list is stored and returned as the same reference, so a change made through getData() is
     * seen by every later reader.
     */
    public static class DataBeanX {

        private String title;
        private List<DataBean> data;

        /**
         * May be null; no default title is supplied.
         */
        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single record. Every field is a String, including ones that read like flags or times
         * (isActive, isDeleted, createTime), so callers compare or parse the text themselves and
         * nothing here converts it. Only the org name, tenant name, dept and post getters
         * normalize empty values; every other getter can return null.
         */
        public static class DataBean {
            private String acronym;
            private String addSource;
            private String addWording;
            private String avatar;
            private String companyAddress;
            private String companyId;
            private String companyLogo;
            private String companyName;
            private String createDept;
            private String createTime;
            private String createUser;
            private String defVcardDept;
            private String defVcardUserName;
            private String dept;
            private String post;
            private String dynamicFlag;
            private String email;
            private String groupName;
            private String id;
            private String imAccount;
            private String imUserFriendId;
            private String imUserId;
            private String isActive;
            private String isAttention;
            private String isDeleted;
            private String isInFolder;
            private String lableName;
            private String logoPath;
            private String members;
            private String nickName;
            private String orgLogo;

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both come back
             * as "". Any other text, even a single space, is returned unchanged, which lets
             * callers show or concatenate the result without a null check.
             */
            public String getOrgName() {
                return TextUtils.isEmpty(orgName)?"":orgName;
            }

            /**
             * Stores the raw value; a null set here stays null in the field and is only masked by
             * the getter.
             */
            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            /**
             * Same rule as the org name getter: null or "" gives "", and anything else is returned
             * as stored.
             */
            public String getTenantName() {
                return TextUtils.isEmpty(tenantName)?"":tenantName;
            }

            public void setTenantName(String tenantName) {
                this.tenantName = tenantName;
            }

            /**
             * Declared after their accessors, but read only through the normalizing getters above.
             */
            private String orgName;
            private String tenantName;

            // Non-empty department gets a trailing space so it can be joined with the post
            public String getDept() {
                // Worked example: dept "Sales" gives "Sales ", and null or "" gives "". Joined
                // with getPost() for post "Manager", the result is "Sales Manager "; with an empty
                // dept it is "Manager ". So no leading or doubled space appears, but there is
                // always a trailing space when either part is set.
                return TextUtils.isEmpty(dept)?"":dept+" ";
            }

            public void setDept(String dept) {
                this.dept = dept;
            }

            /**
             * Mirrors getDept(): a non-empty post gains one trailing space, and null or "" yields
             * "". It is unrelated to getPostName(), which reads a separate field and returns it
             * with no padding.
             */
            public String getPost() {
                return TextUtils.isEmpty(post)?"":post+" ";
            }

            public void setPost(String post) {
                this.post = post;
            }

            private String phone;

            /**
             * Unlike the dept and post getters, this returns the raw value, so it may be null.
             */
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * postName is a separate field from post; the two are set and read independently and
             * nothing keeps them in step.
             */
            private String postName;
            private String remark;
            private String sex;
            private String status;
            private String tenantId;
            private String tenantShortName;
            private String type;
            private String updateTime;
            private String updateUser;
            private String userAccountId;
            private String userName;
            private String vcardId;

            /**
             * From here the getters return stored values unchanged, and any of them can be null.
             */
            public String getAcronym() {
                return acronym;
            }

            public String getAddSource() {
                return addSource;
            }

            public String getAddWording() {
                return addWording;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public String getCompanyName() {
                return companyName;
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

            public String getDefVcardDept() {
                return defVcardDept;
            }

            public String getDefVcardUserName() {
                return defVcardUserName;
            }



            public String getDynamicFlag() {
                return dynamicFlag;
            }

            public String getEmail() {
                return email;
            }

            public String getGroupName() {
                return groupName;
            }

            /**
             * Returned raw; nothing here guarantees it is set or unique within a group.
             */
            public String getId() {
                return id;
            }

            public String getImAccount() {
                return imAccount;
            }

            public String getImUserFriendId() {
                return imUserFriendId;
            }

            public String getImUserId() {
                return imUserId;
            }

            /**
             * This flag is held as text, so test it by string comparison; no boolean form exists
             * here.
             */
            public String getIsActive() {
                return isActive;
            }

            public String getIsAttention() {
                return isAttention;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getIsInFolder() {
                return isInFolder;
            }

            public String getLableName() {
                return lableName;
            }

            public String getLogoPath() {
                return logoPath;
            }

            public String getMembers() {
                return members;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrgLogo() {
                return orgLogo;
            }



            public String getPostName() {
                return postName;
            }

            public String getRemark() {
                return remark;
            }

            public String getSex() {
                return sex;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Returned raw, unlike getTenantName(), which masks empty values.
             */
            public String getTenantId() {
                return tenantId;
            }



            public String getTenantShortName() {
                return tenantShortName;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public String getUserAccountId() {
                return userAccountId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVcardId() {
                return vcardId;
            }

            /**
             * Setters store the given value without checks or trimming.
             */
            public void setAcronym(String acronym) {
                this.acronym = acronym;
            }

            public void setAddSource(String addSource) {
                this.addSource = addSource;
            }

            public void setAddWording(String addWording) {
                this.addWording = addWording;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyLogo(String companyLogo) {
                this.companyLogo = companyLogo;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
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

            public void setDefVcardDept(String defVcardDept) {
                this.defVcardDept = defVcardDept;
            }

            public void setDefVcardUserName(String defVcardUserName) {
                this.defVcardUserName = defVcardUserName;
            }



            public void setDynamicFlag(String dynamicFlag) {
                this.dynamicFlag = dynamicFlag;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImAccount(String imAccount) {
                this.imAccount = imAccount;
            }

            public void setImUserFriendId(String imUserFriendId) {
                this.imUserFriendId = imUserFriendId;
            }

            public void setImUserId(String imUserId) {
                this.imUserId = imUserId;
            }

            /**
             * Accepts any string, so the allowed values of this flag are not enforced here.
             */
            public void setIsActive(String isActive) {
                this.isActive = isActive;
            }

            public void setIsAttention(String isAttention) {
                this.isAttention = isAttention;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsInFolder(String isInFolder) {
                this.isInFolder = isInFolder;
            }

            public void setLableName(String lableName) {
                this.lableName = lableName;
            }

            public void setLogoPath(String logoPath) {
                this.logoPath = logoPath;
            }

            public void setMembers(String members) {
                this.members = members;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOrgLogo(String orgLogo) {
                this.orgLogo = orgLogo;
            }


            public void setPostName(String postName) {
                this.postName = postName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }


            public void setTenantShortName(String tenantShortName) {
                this.tenantShortName = tenantShortName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setUserAccountId(String userAccountId) {
                this.userAccountId = userAccountId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Like the other setters, this overwrites any earlier value, so setting null clears
             * it.
             */
            public void setVcardId(String vcardId) {
                this.vcardId = vcardId;
            }
        }


    }
}
