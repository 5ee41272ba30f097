/*
 * Holds one person's contact details: name, imaccount, icon, sex, realname, post and company. The
 * three constructors fill different subsets of these fields, and every field can be changed later
 * through its setter.
 */
package com.tencent.qcloud.tuicore.bean;

public class CreatePeopleBean {
    /**
     * All fields are Strings, sex included, so no value check applies to any of them.
     */
    private String name;
    private String imaccount;
    private String icon;
    private String sex;
    private String realname;
    private String post;
    private String company;


    public CreatePeopleBean(String name, String imaccount, String icon, String sex, String realname, String post, String company) {
        this.name = name;
        this.imaccount = imaccount;
        this.icon = icon;
        this.sex = sex;
        this.realname = realname;
        this.post = post;
        this.company = company;
    }

    public String getCompany() {
        return company;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the same imaccount field as getImaccount, so setImaccount changes both results.
     */
    public String getImUserId() {
        return imaccount;
    }

    public String getImaccount() {
        return imaccount;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    /**
     * Sets only name and imaccount; icon, sex, realname, post and company stay null until their
     * setters are called.
     */
    public CreatePeopleBean(String name, String imaccount) {
        this.name = name;
        this.imaccount = imaccount;
    }

    /**
     * Leaves icon, sex and realname null. Because the class declares constructors, Java gives it
     * no no-argument constructor.
     */
    public CreatePeopleBean(String name, String imaccount, String post, String company) {
        this.name = name;
        this.imaccount = imaccount;
        this.post = post;
        this.company = company;
    }

}
