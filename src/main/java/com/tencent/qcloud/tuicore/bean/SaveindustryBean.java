/*
 * Holds either an industry entry or a paging-style request, depending on which constructor builds
 * it; the two constructors fill disjoint field groups and leave the other group null.
 */
package com.tencent.qcloud.tuicore.bean;

public class SaveindustryBean {


    /**
     * industryCode : 20210210834
     * name : 互联网/IT
     * totalNodeCnt : 0
     * totalCompanyCnt : 0
     * flag : 0
     * code : 001001033
     */

    private String industryCode;
    private String name;
    private Integer totalNodeCnt;
    private Integer totalCompanyCnt;
    private String createUserName;
    private String flag;
    private String code;

    /**
     * tenantId : 000000
     * createUser : 1341272782754770944
     * sort : -largeNum
     * current : 1
     * size : 500
     */

    private String tenantId;
    private String createUser;
    private String sort;
    private Integer current;
    private Integer size;

    /**
     * The seven-argument form sets the entry fields only; tenantId, createUser, sort, current and
     * size stay null.
     */
    public SaveindustryBean(String industryCode, String name, Integer totalNodeCnt, Integer totalCompanyCnt, String createUserName, String flag, String code) {

        this.industryCode = industryCode;
        this.name = name;
        this.totalNodeCnt = totalNodeCnt;
        this.totalCompanyCnt = totalCompanyCnt;
        this.createUserName = createUserName;
        this.flag = flag;
        this.code = code;
    }

    /**
     * The five-argument form sets the request fields only; the seven entry fields stay null, and
     * with no setters a built object cannot switch forms.
     */
    public SaveindustryBean(String tenantId, String createUser, String sort, Integer current, Integer size) {
        this.tenantId = tenantId;
        this.createUser = createUser;
        this.sort = sort;
        this.current = current;
        this.size = size;
    }


}
