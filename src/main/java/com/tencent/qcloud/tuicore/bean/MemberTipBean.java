/*
 * Read-only holder of code, msg and a data object holding one content string, which is null when
 * unset.
 */
package com.tencent.qcloud.tuicore.bean;

public class MemberTipBean {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
