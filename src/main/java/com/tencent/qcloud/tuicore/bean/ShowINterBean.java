/*
 * Bundles filters and paging for one query in a single constructor call; with no getters or
 * setters the fields keep their constructed values, and the set passed in is held by reference, so
 * later changes to it show here.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class ShowINterBean {

    private String companyName;
    private String dayRangeCode;
    private HashSet<String> dynamicTypeCodes;
    private String groupId;
    private String levelCode;
    private Integer page;
    private Integer pageSize;

    public ShowINterBean(String companyName, String dayRangeCode, HashSet<String> dynamicTypeCodes, String groupId, String levelCode, Integer page, Integer pageSize) {
        this.companyName = companyName;
        this.dayRangeCode = dayRangeCode;
        this.dynamicTypeCodes = dynamicTypeCodes;
        this.groupId = groupId;
        this.levelCode = levelCode;
        this.page = page;
        this.pageSize = pageSize;
    }
}
