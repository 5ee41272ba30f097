/*
 * Carries a type, product name, region code and name and a phone number set once by the
 * constructor, with no accessors to read or change them.
 */
package com.tencent.qcloud.tuicore.bean;

public class LoginBuryBean {

    private Integer type;
    private String productName;
    private String regionCode;
    private String regionName;
    private String tel;

    public LoginBuryBean(Integer type, String productName, String regionCode, String regionName, String tel) {
        this.type = type;
        this.productName = productName;
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.tel = tel;
    }
}
