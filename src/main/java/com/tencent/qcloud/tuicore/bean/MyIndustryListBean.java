/*
 * Holds a code, a message and a list of entries, each with an id, a monitor id and name, and a
 * click flag that the constructor leaves false.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyIndustryListBean {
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
        private String id;
        private String monitorId;
        private String monitorName;
        /**
         * Selection state kept on the entry itself; it starts false and changes only through
         * setClick.
         */
        private boolean click;

        /**
         * Leaves id null; only monitorId and monitorName are set here.
         */
        public DataBean(String monitorId, String monitorName) {
            this.monitorId = monitorId;
            this.monitorName = monitorName;
        }

        public String getId() {
            return id;
        }

        public String getMonitorId() {
            return monitorId;
        }

        public String getMonitorName() {
            return monitorName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
