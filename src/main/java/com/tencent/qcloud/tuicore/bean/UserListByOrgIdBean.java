/*
 * Reply of getUserListByOrgId and getUserListInContactByOrgId. Both calls parse into one list of
 * person rows, each holding avatar, names, company, post, sex and IM and user ids. A row also
 * keeps relationship flags and a click flag that callers may overwrite.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UserListByOrgIdBean {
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

    public static class DataBean {
        private String avatar;
        private String companyName;
        private String imAccount;
        /**
         * isAttention and isFriend are ints, not booleans, and default to 0 when the reply leaves
         * them out. They are among the few fields with setters, so a caller can change them in
         * place on an already parsed row.
         */
        private int isAttention;
        private int isFriend;
        private String nickName;
        private String post;
        private int sex;
        private String userId;
        private String userName;
        /**
         * click starts false and is written only through setClick in this class.
         */
        private boolean click;

        public String getAvatar() {
            return avatar;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getImAccount() {
            return imAccount;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPost() {
            return post;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }
    }
}
