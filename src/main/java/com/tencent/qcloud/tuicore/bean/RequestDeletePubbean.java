/*
 * Wraps one publish id set by the constructor; the field is public, so it can be read or written
 * directly as well as through the accessors.
 */
package com.tencent.qcloud.tuicore.bean;

public class RequestDeletePubbean {

    public String publishId;

    public RequestDeletePubbean(String publishId) {
        this.publishId = publishId;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }
}
