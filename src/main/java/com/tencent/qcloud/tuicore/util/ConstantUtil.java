package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys under which the app keeps its values in ShareUtils ("ATB"), the pages it opens, and a few
 * values set at run time. Every URL starts at RetrofitUtil.BASE_URL, the setting that points at
 * the app's server; the server may replace the page URLs at start-up (Application's dictionary
 * calls). Ids and keys of outside services are empty placeholders.
 */
public class ConstantUtil {

    // ---------------------------- keys in ShareUtils ----------------------------

    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String ACCOUTN = "ACCOUTN";
    public static final String FirstOpen = "FirstOpen";
    /** The signed-in user's id, as many screens read it: the value sign-in keeps under USER_ID. */
    public static final String ID = "USER_ID";
    public static final String LXX = "LXX";
    public static final String MOBILE = "MOBILE";
    public static final String NICE_NAME = "NICE_NAME";
    public static final String PRIVACY = "PRIVACY";
    public static final String TALRIVAN_AUTO = "TALRIVAN_AUTO";
    public static final String TENANT_ID = "TENANT_ID";
    public static final String USER_ADMIN = "USER_ADMIN";
    public static final String USER_CITY = "USER_CITY";
    public static final String USER_COMPANYID = "USER_COMPANYID";
    public static final String USER_DEPT = "USER_DEPT";
    public static final String USER_DEPTS = "USER_DEPTS";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_FIRM = "USER_FIRM";
    public static final String USER_FIRMIMG = "USER_FIRMIMG";
    public static final String USER_ID = "USER_ID";
    public static final String USER_IMADMIN = "USER_IMADMIN";
    public static final String USER_IMG = "USER_IMG";
    public static final String USER_IMID = "USER_IMID";
    public static final String USER_ISADMIN = "USER_ISADMIN";
    public static final String USER_ISCERT = "USER_ISCERT";
    public static final String USER_ISVIP = "USER_ISVIP";
    public static final String USER_MANTLA = "USER_MANTLA";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_OPEN_RECOMMEND = "USER_OPEN_RECOMMEND";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_POST = "USER_POST";
    public static final String USER_REALNAME = "USER_REALNAME";
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_SHORTFIRM = "USER_SHORTFIRM";
    public static final String USER_TENANTTYPE = "USER_TENANTTYPE";
    public static final String USER_VIP_STATUS = "USER_VIP_STATUS";
    public static final String VersionCode = "VersionCode";

    // ---------------------------- pages (the server may replace them) ----------------------------

    public static String BASE_H5 = RetrofitUtil.BASE_URL + "h5/";
    public static String CARD_URL = BASE_H5 + "card";
    public static String ERWEIMA_URL = BASE_H5 + "qrcode";
    public static String LINGXIAOXI_H5 = BASE_H5 + "lingxiaoxi";
    public static String LINGXIAOXI_ZNTK = BASE_H5 + "lingxiaoxi/zntk";
    public static String LINGXIAOXI_AIMP = BASE_H5 + "lingxiaoxi/aimp";
    public static String LINGXIAOXI_MPZF = BASE_H5 + "lingxiaoxi/mpzf";
    public static String LINGXIAOXI_DZMP = BASE_H5 + "lingxiaoxi/dzmp";
    public static String LINGXIAOXI_BJMP = BASE_H5 + "lingxiaoxi/bjmp";
    public static String SHARE_BASE_URL = BASE_H5 + "share/";

    // ---------------------------- outside services (placeholders) ----------------------------

    public static final String BUGLY_APPID = "";
    public static final String ONEKEYCODE = "";
    public static String WXAPPLET_ID = "";
    /** The customer-service account opened in the lingxiaoxi page. */
    public static String customer = "";

    // ---------------------------- set while the app runs ----------------------------

    public static String IMSI = "";
    public static String OAID = "";
    public static String systemVersion = "";
    public static String WXORDERID = "";
    /** The service whose purchase page is open. */
    public static String PAY_STAFF = "";
    /** Services whose purchase area is hidden. */
    public static final List<String> PAY_GONE = new ArrayList<>();
    /** Group id to group type, for groups made on this device. */
    public static final Map<String, String> grouptype = new HashMap<>();
    /** Activity name to page code, for page events. */
    public static final Map<String, String> pagehash = new HashMap<>();

    /** Base URL of the page-event server. */
    public static String maidian() {
        return RetrofitUtil.BASE_URL;
    }

    /** The media (install channel) sent with page events; no channel is set. */
    public static String getMediaType() {
        return "";
    }

    /** The WeChat mini program type to open: 0, the release build. */
    public static int getMiniProgramType() {
        return 0;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
