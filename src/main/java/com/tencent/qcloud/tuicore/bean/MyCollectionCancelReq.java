/*
 * Write-only pair of business and recId: set through a constructor or setters, with no getters to
 * read them back.
 */
package com.tencent.qcloud.tuicore.bean;

public class MyCollectionCancelReq {
    private String business;
    private String recId;

    public MyCollectionCancelReq() {
    }

    public MyCollectionCancelReq(String business, String recId) {
        this.business = business;
        this.recId = recId;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }
}
