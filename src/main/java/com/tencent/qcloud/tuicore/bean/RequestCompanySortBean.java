package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * Request body for sorting the companies of some groups: the page asked for, the sort key and
 * the group ids.
 */
public class RequestCompanySortBean {
    private int pageNo;
    private int pageSize;
    private String sort;
    private List<String> groupIds;

    public RequestCompanySortBean(int pageNo, int pageSize, String sort, List<String> groupIds) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sort = sort;
        this.groupIds = groupIds;
    }
}
