/*
 * Read-only holder of code, msg and a data object with groupName, avator and peopleNum.
 */
package com.tencent.qcloud.tuicore.bean;

public class GroupQRBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupName;
        private String avator;
        /**
         * peopleNum is a String, not a number, so callers must parse it before arithmetic; when
         * unset it is null.
         */
        private String peopleNum;

        public String getGroupName() {
            return groupName;
        }

        public String getAvator() {
            return avator;
        }

        public String getPeopleNum() {
            return peopleNum;
        }
    }
}
