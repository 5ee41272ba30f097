/*
 * Reply of SubmintRetu. Its single data object carries a contractNumber and an id, both held as
 * Strings.
 */
package com.tencent.qcloud.tuicore.bean;

public class SubmitRetuksBean {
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

    /**
     * No setters and no constructor, so both fields keep whatever the reply supplied, or null when
     * it had none.
     */
    public static class DataBean {
        private String contractNumber;
        private String id;

        public String getContractNumber() {
            return contractNumber;
        }

        public String getId() {
            return id;
        }
    }
}
