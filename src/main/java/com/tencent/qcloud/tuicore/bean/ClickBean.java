/*
 * Wraps a code, a message and a list of entries, each with a click id, a logo path and a name. All
 * of these are getter-only strings that no code here writes.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ClickBean {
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
        private String clickId;
        private String logoPath;
        private String name;

        public String getClickId() {
            return clickId;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getName() {
            return name;
        }
    }
}
