/*
 * Reply of uploadImage and uploadImageOcr. Each of those calls sends one file part, and data gives
 * back a link and a name as Strings.
 */
package com.tencent.qcloud.tuicore.bean;

public class UpFileBean {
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
        private String link;
        private String name;

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }
    }
}
