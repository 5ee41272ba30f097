/*
 * Pairs a display name with a phone number; the number is read back through getMobile().
 */
package com.tencent.qcloud.tuicore.bean;

public class WebPhoneBean {

    private String name;
    private String phone;

    public WebPhoneBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getMobile() {
        return phone;
    }

    public String getName() {
        return name;
    }
}
