/*
 * Holds a code, a message and two contact lists, each with its own count. Both lists use the same
 * CompanyContactPhoneListBean element type, and each count is a separate int that need not match
 * its list's size. Each element carries a click flag, the only field that can be set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class PhoneBean {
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
        /**
         * Kept apart from the list, so a count of 12 beside a list of 5 is allowed by this class.
         */
        private int companyContactPhoneCount;
        private List<CompanyContactPhoneListBean> companyContactPhoneList;
        private int companyContactTelephoneCount;
        /**
         * Reuses the phone element type instead of a telephone-specific one.
         */
        private List<CompanyContactPhoneListBean> companyContactTelephoneList;

        public int getCompanyContactPhoneCount() {
            return companyContactPhoneCount;
        }

        public List<CompanyContactPhoneListBean> getCompanyContactPhoneList() {
            return companyContactPhoneList;
        }

        public int getCompanyContactTelephoneCount() {
            return companyContactTelephoneCount;
        }

        public List<CompanyContactPhoneListBean> getCompanyContactTelephoneList() {
            return companyContactTelephoneList;
        }

        public static class CompanyContactPhoneListBean {
            private String contactPerson;
            private String contactPhone;
            /**
             * phoneSource is an int while phoneSourceList is a String, and the class does not link
             * them.
             */
            private int phoneSource;
            private String phoneSourceList;
            private String staffType;
            private boolean click;

            public String getContactPerson() {
                return contactPerson;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public int getPhoneSource() {
                return phoneSource;
            }

            public String getPhoneSourceList() {
                return phoneSourceList;
            }

            public String getStaffType() {
                return staffType;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
