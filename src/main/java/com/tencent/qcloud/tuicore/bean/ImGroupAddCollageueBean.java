/*
 * Holder whose data is a flat list of person entries with avatar, ids, postName and realName, plus
 * an isclick flag. id, realName and isclick can be set, so entries can also be built in code
 * through the no-arg constructor rather than only filled from outside.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ImGroupAddCollageueBean {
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
        private String id;
        /**
         * imAccount and imUserId are separate strings; nothing here links or checks them.
         */
        private String imAccount;
        private String imUserId;
        private String postName;
        private String realName;
        /**
         * isclick starts false on each new entry and changes only through setIsclick.
         */
        private boolean isclick;

        public DataBean() {
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public String getImUserId() {
            return imUserId;
        }

        public String getPostName() {
            return postName;
        }

        public String getRealName() {
            return realName;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
