/*
 * Bundles password fields and a mobile number, set only by the constructor, whose argument order
 * (first, old, mobile, second) differs from the field order.
 */
package com.tencent.qcloud.tuicore.bean;

public class ForgetPwdBean {
    private String oldPassword;
    private String firstPassword;
    private String secondPassword;
    private String mobile;

    public ForgetPwdBean(String firstPassword, String oldPassword, String mobile, String secondPassword) {
      this.oldPassword=oldPassword;
      this.firstPassword=firstPassword;
      this.secondPassword=secondPassword;
      this.mobile=mobile;

    }
}
