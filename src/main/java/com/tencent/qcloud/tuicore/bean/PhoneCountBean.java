/*
 * Holds a code, a message and a data object with two ints, key and value, both 0 unless filled.
 */
package com.tencent.qcloud.tuicore.bean;

public class PhoneCountBean {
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
        private int key;
        private int value;

        public int getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }
    }
}
