/*
 * Wraps one OfflineMessageBean in the public field entity, null until assigned.
 */
package com.tencent.qcloud.tuicore.bean;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
