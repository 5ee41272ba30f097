/*
 * Holds a response with code, message and success flag around a list of per-user DataBean entries
 * giving message content, theme, time and a new-message marker; no setters exist, so other classes
 * can only read it.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class LatestNewsForContactBean {

    private String msg;
    private Integer code;
    private Boolean success;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each entry needs an enclosing LatestNewsForContactBean
     * instance.
     */
    public class DataBean {

        private String msgContent;
        /**
         * A String rather than a boolean, so callers must compare its text, and it may be null.
         */
        private String isNewMessage;
        private String theme;
        private String time;
        private String userId;

        public String getMsgContent() {
            return msgContent;
        }

        public String getIsNewMessage() {
            return isNewMessage;
        }

        public String getTheme() {
            return theme;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }
    }
}
