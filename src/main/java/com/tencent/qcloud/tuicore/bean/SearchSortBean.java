/*
 * A sort option pairing a name with an id; the constructor takes the name first.
 */
package com.tencent.qcloud.tuicore.bean;

public class SearchSortBean {
    private String sortId;
    private String sortName;

    public SearchSortBean(String sortName, String sortId) {
        this.sortName = sortName;
        this.sortId = sortId;
    }

    public String getSortId() {
        return sortId;
    }

    public String getSortName() {
        return sortName;
    }
}
