/*
 * Read-only holder whose data is a list of dictKey/dictValue string pairs, alongside code and msg.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GetPhoneBean {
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

    /**
     * Each entry is one key-value pair; nothing here enforces unique keys across the list.
     */
    public static class DataBean {
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
