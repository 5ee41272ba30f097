package com.tencent.qcloud.tuicore.bean;

/**
 * Request body filled only by the constructor. No field has a getter or setter, so the values stay
 * as built.
 */
public class ReceiveCardBean {

    public ReceiveCardBean(String cardTenantId, String cardUserId, String remark, String userId) {
        this.cardTenantId = cardTenantId;
        this.cardUserId = cardUserId;

        this.remark = remark;
        this.userId = userId;
    }

    private String cardTenantId;
    private String cardUserId;
    private String remark;
    private String userId;
}
