/*
 * Holds a user list response grouped by acronym. The top level carries code, msg, success and an
 * acronym; data holds DataBeanX groups, and each group holds its own acronym and a list of
 * DataBean users. DataBean also keeps the flags show, click and have, which change through show()
 * and their setters. Several DataBean string fields start as "" instead of null, so their getters
 * return "" until a setter stores something else.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UserListByOrgBean {


    private int code;
    private List<DataBeanX> data;
    private String msg;
    private boolean success;
    /**
     * An acronym also appears on each DataBeanX group and on each DataBean; these are separate
     * fields, and nothing here keeps them in step.
     */
    private String acronym;

    public String getAcronym() {
        return acronym;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored group list, or null if none was set.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A group of users under one acronym; data may be null if the group arrives without a list.
     */
    public static class DataBeanX {

        private String acronym;
        private List<DataBean> data;

        public String getAcronym() {
            return acronym;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * avatar : string
             * companyId : string
             * companyName : string
             * imAccount : string
             * isAttention : number
             * isColleague : string
             * isFriend : number
             * post : string
             * userId : string
             * userName : string
             * vcardId : string
             * sex : 0
             * friendSource : string 朋友来源
             * isBeingAttentioned : number 是否被关注
             */

            private String avatar;
            /**
             * companyId, companyName, post, userId, userName and nickName start as "". A setter
             * can still store null, and their getters then return it unchanged.
             */
            private String companyId = "";
            private String companyName = "";
            private String imAccount;
            /**
             * isAttention, isFriend and isBeingAttentioned are ints and read 0 when unset, while
             * isColleague is a String.
             */
            private int isAttention;
            private String isColleague;
            private int isFriend;
            private String post = "";
            private String userId = "";
            private String userName = "";
            private String vcardId;
            private int sex;
            private String friendSource;
            private int isBeingAttentioned;

            /**
             * Defaults to 0 until setFriendsRelationType is called.
             */
            private int friendsRelationType;
            /**
             * 是否显示首字母 as 排序索引
             */
            private boolean show;
            /**
             * 排序的索引字母
             */
            private String acronym;

            /**
             * 自定义字段 是否选中
             */
            private boolean click;

            /**
             * 好友备注名
             */
            private String friendRemark;
            /**
             * 昵称
             */
            private String nickName = "";
            /**
             * 判断选中项是否在数组中存在
             */
            private boolean have;

            /**
             * Returns this user's own acronym field, not the group's.
             */
            public String getAcronym() {
                return acronym;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getFriendRemark() {
                return friendRemark;
            }

            public String getFriendSource() {
                return friendSource;
            }

            public int getFriendsRelationType() {
                return friendsRelationType;
            }

            /**
             * imAccount has no initial value, so it is null until set.
             */
            public String getImAccount() {
                return imAccount;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public int getIsBeingAttentioned() {
                return isBeingAttentioned;
            }

            public String getIsColleague() {
                return isColleague;
            }

            public int getIsFriend() {
                return isFriend;
            }

            /**
             * Returns "" on a fresh instance because of the field's initial value, not because of
             * any check here.
             */
            public String getNickName() {
                return nickName;
            }

            public String getPost() {
                return post;
            }

            /**
             * sex is an int, so an unset value reads 0.
             */
            public int getSex() {
                return sex;
            }

            /**
             * Named getShow rather than isShow; it returns the flag that show() raises.
             */
            public boolean getShow() {
                return show;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVcardId() {
                return vcardId;
            }

            /**
             * Stores the index letter; nothing here checks that it matches the start of any name.
             */
            public void setAcronym(String acronym) {
                this.acronym = acronym;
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

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public void setFriendSource(String friendSource) {
                this.friendSource = friendSource;
            }

            public void setFriendsRelationType(int friendsRelationType) {
                this.friendsRelationType = friendsRelationType;
            }

            public void setImAccount(String imAccount) {
                this.imAccount = imAccount;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public void setIsBeingAttentioned(int isBeingAttentioned) {
                this.isBeingAttentioned = isBeingAttentioned;
            }

            public void setIsColleague(String isColleague) {
                this.isColleague = isColleague;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * The capitalised parameter is assigned to the vcardId field.
             */
            public void setVcardId(String VcardId) {
                this.vcardId = VcardId;
            }

            /**
             * Only ever sets show to true, and this class has no way to clear it, so a reused item
             * keeps the flag raised.
             */
            public void show() {
                this.show = true;
            }

            /**
             * click starts false and changes only through setClick.
             */
            public boolean isClick() {
                return click;
            }

            /**
             * Setting click does not touch have or show; each flag is independent.
             */
            public void setClick(boolean click) {
                this.click = click;
            }

            /**
             * have starts false and changes only through setHave, so each new instance begins
             * unmarked.
             */
            public boolean isHave() {
                return have;
            }

            /**
             * Overwrites the flag with whatever is passed, true or false.
             */
            public void setHave(boolean have) {
                this.have = have;
            }

        }
    }
}
