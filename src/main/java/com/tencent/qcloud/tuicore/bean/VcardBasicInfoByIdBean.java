/*
 * Reply of getVcardBasicInfoById. Data holds two int flags, ifOpened and isDeleted, which read 0
 * when the reply leaves them out.
 */
package com.tencent.qcloud.tuicore.bean;

public class VcardBasicInfoByIdBean {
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
        private int ifOpened;
        private int isDeleted;

        public int getIfOpened() {
            return ifOpened;
        }

        public int getIsDeleted() {
            return isDeleted;
        }
    }
}
