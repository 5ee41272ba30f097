/*
 * Holds four read-only Strings, address, bankName, company and taxNo, with no code or message
 * around them.
 */
package com.tencent.qcloud.tuicore.bean;

public class SearchHeaderBean {
    private String address;
    private String bankName;
    private String company;
    private String taxNo;

    public String getAddress() {
        return address;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxNo() {
        return taxNo;
    }
}
