/*
 * Carries paging and filter values for a list of dynamics: company id, current page, page size,
 * type, a list of deleted ids and a text field of custom entries. It has only the implicit
 * no-argument constructor, so every value is set through setters. Ints that are never set read 0
 * and the list reads null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class RequestDynamicBean implements Serializable {

    private String companyId;
    private int current;
    /**
     * Starts as the two-character text [] rather than null, so a request built without calling
     * setCustomDynamicsJson still carries a non-null value.
     */
    private String customDynamicsJson = "[]";
    /**
     * Unlike the field above, this has no default, so it stays null until setDeletedDynamicIds is
     * called.
     */
    private List<String> deletedDynamicIds;
    private int size;
    private int type;

    public String getCompanyId() {
        return companyId;
    }

    public int getCurrent() {
        return current;
    }

    public String getCustomDynamicsJson() {
        return customDynamicsJson;
    }

    public List<String> getDeletedDynamicIds() {
        return deletedDynamicIds;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setCustomDynamicsJson(String customDynamicsJson) {
        this.customDynamicsJson = customDynamicsJson;
    }

    public void setDeletedDynamicIds(List<String> deletedDynamicIds) {
        this.deletedDynamicIds = deletedDynamicIds;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

}
