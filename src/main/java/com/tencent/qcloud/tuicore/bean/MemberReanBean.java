/*
 * Read-only holder for a list of member records with a total count; each record carries user ids
 * and names, a post, an avatar and three int fields. Nothing here fills the fields, so they keep 0
 * or null until set from outside.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MemberReanBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * total is stored separately from records, and nothing checks that the two agree.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            /**
             * isAttention and isFriend are ints, not booleans, so callers compare them to numbers;
             * an unset value reads as 0.
             */
            private int isAttention;
            private int isFriend;
            private String nickName;
            private String post;
            private int sex;
            private String userCenterAvatar;
            private String userId;
            private String userName;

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

            public String getUserCenterAvatar() {
                return userCenterAvatar;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
