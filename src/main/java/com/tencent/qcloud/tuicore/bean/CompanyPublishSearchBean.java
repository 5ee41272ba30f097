/*
 * Holds a search response made of a code, a message, a success flag and a list of company DataBean
 * entries, and each entry carries its own list of person records. Both classes implement
 * java.io.Serializable, so the whole object graph can be written with standard Java serialization
 * as long as every object it reaches is also serializable.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyPublishSearchBean implements Serializable {

    private int code;
    /**
     * Stays null until setData is called, so a response with no data (null) is a different value
     * from one with an empty list.
     */
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        private String companyId;
        private String companyLogo;
        private String companyName;
        private String legalEntityName;
        private String status;
        private int userNumber;
        /**
         * Public, with no accessor, and false by default. Callers read and write the field
         * directly, and it is serialized along with the other fields.
         */
        public boolean selectCompanyAll;
        /**
         * Starts as an empty ArrayList, so getPersonList is non-null unless setPersonList(null) is
         * called. It returns the live list, so callers can add to it in place. Serializing this
         * bean also serializes each RecordsBean element, and that throws NotSerializableException
         * if that type is not serializable.
         */
        private java.util.ArrayList<com.tencent.qcloud.tuicore.bean.SearchPersonBean.DataBean.RecordsBean> personList = new java.util.ArrayList<>();

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLegalEntityName() {
            return legalEntityName;
        }

        public java.util.ArrayList<com.tencent.qcloud.tuicore.bean.SearchPersonBean.DataBean.RecordsBean> getPersonList() {
            return personList;
        }

        public String getStatus() {
            return status;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLegalEntityName(String legalEntityName) {
            this.legalEntityName = legalEntityName;
        }

        public void setPersonList(java.util.ArrayList<com.tencent.qcloud.tuicore.bean.SearchPersonBean.DataBean.RecordsBean> personList) {
            this.personList = personList;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }
    }
}
