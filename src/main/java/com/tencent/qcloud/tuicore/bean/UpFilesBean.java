/*
 * Reply of uploadMultipleFiles. Data is a list of entries, each holding a single urlAddr, returned
 * for the list of parts that call sends.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UpFilesBean {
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
        private String urlAddr;

        public String getUrlAddr() {
            return urlAddr;
        }
    }
}
