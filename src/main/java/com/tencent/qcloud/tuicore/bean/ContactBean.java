/*
 * Holds a contact's name, company and mobile number, set once in the constructor. With no setters,
 * these values cannot change after construction.
 */
package com.tencent.qcloud.tuicore.bean;

public class ContactBean{

    private String name;
    private String company;
    private String mobile;

    public ContactBean(String name, String company, String mobile) {
        this.name = name;
        this.company = company;
        this.mobile = mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
