/*
 * Builds a request value from a caller-given code plus tenantId and userId. Those two are read
 * through ShareUtils with the application context and default to an empty string when absent.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class GmData {
    private String tenantId;
    private String code;
    private String userId;

    public GmData(String code) {
        this.tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID,"");
        this.userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");
        this.code = code;
    }
}
