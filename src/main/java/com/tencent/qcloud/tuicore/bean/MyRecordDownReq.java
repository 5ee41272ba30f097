/*
 * Collects the filters and paging for a records query through setters only; there are no getters,
 * so the values can only be read by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class MyRecordDownReq {
    private String businessType;
    private String createUser;
    /**
     * current and size default to 0 when their setters are not called, while every String field
     * defaults to null.
     */
    private int current;
    private String generationTime;
    private String name;
    private int size;
    private String status;
    private String tenantId;

    public MyRecordDownReq() {
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGenerationTime(String generationTime) {
        this.generationTime = generationTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
