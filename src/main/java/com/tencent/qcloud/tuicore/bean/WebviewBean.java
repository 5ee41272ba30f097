/*
 * Bundles six session values that are set once by the constructor, which takes chooseCompany
 * before cityCode; the class offers no getters or setters.
 */
package com.tencent.qcloud.tuicore.bean;

public class WebviewBean {

    private String user_id;
    private String mobile;
    private String chooseCompanyId;
    private String access_token;
    private String cityCode;
    private String chooseCompany;

    public WebviewBean(String user_id, String mobile, String chooseCompanyId, String access_token, String chooseCompany, String cityCode) {
        this.user_id = user_id;
        this.mobile = mobile;
        this.chooseCompanyId = chooseCompanyId;
        this.access_token = access_token;
        this.cityCode = cityCode;
        this.chooseCompany = chooseCompany;
    }
}
