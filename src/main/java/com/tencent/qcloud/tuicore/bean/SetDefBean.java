/*
 * Pairs an enterprise id with a mobile number, both fixed by the constructor.
 */
package com.tencent.qcloud.tuicore.bean;

public class SetDefBean {
    private String enterpriseId;

    private String mobile;

    public SetDefBean(String enterpriseId, String mobile) {
        this.enterpriseId = enterpriseId;
        this.mobile = mobile;
    }
}
