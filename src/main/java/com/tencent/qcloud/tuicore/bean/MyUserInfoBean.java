/*
 * Holds a code, a message and one user's nickname, avatar and six int counters; every field is
 * read-only and keeps its default unless set by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class MyUserInfoBean {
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
        /**
         * All six counters are ints that default to 0, so a missing value reads the same as a real
         * zero.
         */
        private int attentionCount;
        private String avatar;
        private int cardCount;
        private int chainCount;
        private int fansCount;
        private int friendCount;
        private int groupCount;
        private String nickName;

        public int getAttentionCount() {
            return attentionCount;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCardCount() {
            return cardCount;
        }

        public int getChainCount() {
            return chainCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
