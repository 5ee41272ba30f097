/*
 * Request body for a password change, with a getter and a setter for each field.
 */
package com.tencent.qcloud.tuicore.bean;

public class UpdataPwCommit {
    /**
     * Nothing here checks that firstPassword and secondPassword match; the class stores whatever
     * it is given.
     */
    private String firstPassword;
    private String oldPassword;
    private String mobile;
    private String secondPassword;

    /**
     * The argument order is firstPassword, oldPassword, mobile, secondPassword, and all four are
     * Strings, so swapped arguments still compile and land in the wrong fields.
     */
    public UpdataPwCommit(String firstPassword,String oldPassword,String mobile,String secondPassword){
        this.firstPassword=firstPassword;
        this.oldPassword=oldPassword;
        this.mobile=mobile;
        this.secondPassword=secondPassword;
    }
    public String getFirstPassword() {
        return firstPassword;
    }
    public void setFirstPassword(String firstPassword) {
        this.firstPassword = firstPassword;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getOldPassword() {
        return oldPassword;
    }
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
    public String getSecondPassword() {
        return secondPassword;
    }
    public void setSecondPassword(String secondPassword) {
        this.secondPassword = secondPassword;
    }


}
