/*
 * Carries the same enterprise-card fields, businessID, content label and version as CardMessage,
 * but has no constructor of its own. As a result, tenantId starts null and is filled only by
 * setTenantId.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;

public class H5CardMessage {


    private String companyId;
    private String serve;
    private String company;
    private String avatar;
    /**
     * Stays null until setTenantId is called, unlike CardMessage, which reads it from preferences.
     */
    private String tenantId;

    public String businessID = "relay-entcard";

    private String content ="[企业名片]";
    /**
     * Settable but has no getter here.
     */
    private String companyShortName;

    private String isTenant;

    public String getAvatar() {
        return avatar;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContent() {
        return content;
    }

    public String getIsTenant() {
        return isTenant;
    }


    public String getServe() {
        return serve;
    }

    public int getVersion() {
        return version;
    }

    public static final int CUSTOM_HELLO_ACTION_ID = 3;
    /**
     * Copied from TUIChatConstants.version at construction; setVersion changes it for this
     * instance only.
     */
    public int version = TUIChatConstants.version;
    public String apply ;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }



    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setIsTenant(String isTenant) {
        this.isTenant = isTenant;
    }


    public void setServe(String serve) {
        this.serve = serve;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static int getCustomHelloActionId() {
        return CUSTOM_HELLO_ACTION_ID;
    }

}
