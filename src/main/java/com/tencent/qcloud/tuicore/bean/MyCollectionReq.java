/*
 * Write-only set of query fields, built with the no-arg constructor and then setters; there are no
 * getters.
 */
package com.tencent.qcloud.tuicore.bean;

public class MyCollectionReq {
    private String business;
    private String keyWord;
    /**
     * page and pageSize default to 0 and are never range-checked.
     */
    private int page;
    private int pageSize;
    private String type;

    public MyCollectionReq() {
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
