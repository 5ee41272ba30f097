/*
 * Holder whose data is a list of company entries with id, logo and name, plus a click flag that,
 * unlike the other fields, can be changed through setClick.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GroupOrganizationBean {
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
        private String companyId;
        private String companyLogo;
        private String companyName;
        /**
         * The only mutable field; it starts false on each new DataBean and changes only through
         * setClick.
         */
        private boolean click;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
