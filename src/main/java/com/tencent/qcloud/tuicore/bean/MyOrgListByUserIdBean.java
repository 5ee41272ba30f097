/*
 * Holds a code, a message and a list of companies, each with an id, names, a logo, an employee
 * count kept as a String and an int dynamicFlag, all read-only through getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyOrgListByUserIdBean {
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
        private String companyName;
        /**
         * An int, not a boolean; it defaults to 0, and this class gives its values no meaning.
         */
        private int dynamicFlag;
        private String employeesNum;
        private String logoPath;
        private String shortName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDynamicFlag() {
            return dynamicFlag;
        }

        public String getEmployeesNum() {
            return employeesNum;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
