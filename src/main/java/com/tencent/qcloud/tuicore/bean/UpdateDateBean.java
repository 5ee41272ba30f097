/*
 * Holds one page_view event record. The constructor takes the page names and times that vary per
 * event, and field initializers fill the fixed event codes, the device and OS values from
 * ConstantUtil, and the login state and user id read through ShareUtils. Each new instance also
 * builds a PropertiesBean with the platform tag and the installed app version, so construction
 * reads stored preferences and the package manager through TUILogin's app context.
 */
package com.tencent.qcloud.tuicore.bean;

import android.content.pm.PackageManager;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class UpdateDateBean {
    private String appreTime;
    private String currentPage;
    private String eventCode = "page_view";
    private String eventPage;
    private String eventSite = "页面";
    private String eventTime;
    private String eventType = "page_view";
    private String eventEndTime;
    private String imei = ConstantUtil.IMSI;
    /**
     * Worked out once, at construction. A stored user id of "" (also the default when none is
     * saved) gives "false", and any other value gives "true". There is no setter, so it keeps this
     * value if the login state changes later.
     */
    private String isLogin = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "").equals("")?"false":"true";
    private String opperationOs = ConstantUtil.systemVersion;
    private String pageCode;
    private String prePage;
    private PropertiesBean properties = new PropertiesBean();
    private String siteCode = "page";
    private String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
    /**
     * The field initializers above run before this body, so the app context must already be
     * reachable here. eventEndTime can be set only through this constructor.
     */
    public UpdateDateBean(
            String appreTime,
            String currentPage,
            String eventPage,
            String eventTime,
            String eventEndTime,
            String pageCode,
            String prePage) {
        this.appreTime = appreTime;
        this.currentPage = currentPage;
        this.eventPage = eventPage;
        this.eventTime = eventTime;
        this.eventEndTime = eventEndTime;
        this.pageCode = pageCode;
        this.prePage = prePage;
    }

    public String getAppreTime() {
        return appreTime;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getEventPage() {
        return eventPage;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getImei() {
        return imei;
    }

    public String getOpperationOs() {
        return opperationOs;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPrePage() {
        return prePage;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppreTime(String appreTime) {
        this.appreTime = appreTime;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOpperationOs(String opperationOs) {
        this.opperationOs = opperationOs;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * An inner (non-static) class, so each instance is tied to an enclosing UpdateDateBean; the
     * enclosing bean creates one in its properties initializer.
     */
    public class PropertiesBean {
        private String site = "android";

       private String version;
       private String agent;
        public PropertiesBean() {
            try {
                version = TUILogin.getAppContext().getPackageManager().getPackageInfo(TUILogin.getAppContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is rethrown as an unchecked exception, which makes the
                // enclosing UpdateDateBean constructor fail as well.
                throw new RuntimeException(e);
            }
        }
    }
}
