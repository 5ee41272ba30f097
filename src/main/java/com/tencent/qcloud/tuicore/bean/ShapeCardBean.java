/*
 * Holds card and user identifiers for one request. token and applyImUserId are filled in from
 * stored values when the object is created, and the rest come from constructor arguments.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

public class ShapeCardBean {
    /**
     * Field initializers run on each construction before the constructor body, so every new object
     * reads the currently stored values through ShareUtils.
     */
    private String token = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TALRIVAN_AUTO, "");

    private String applyImUserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.ID, "");

    private String User_Client = "app";

    private String cardId;
    private String tenantId;
    private String userId;
    private String companyId;
    private String isFriend;
    private String respImUserId;
    private String imAccount;

    public ShapeCardBean(String cardId, String tenantId, String userId, String companyId, String isFriend, String respImUserId, String imAccount) {
        this.cardId = cardId;
        this.tenantId = tenantId;
        this.userId = userId;
        this.companyId = companyId;
        this.isFriend = isFriend;
        this.respImUserId = respImUserId;
        this.imAccount = imAccount;
    }
}
