/*
 * Holds a dictionary lookup result: a status part plus a list of DataBean entries. Each entry has
 * a key and value, an id, a parent id, a sort order and a remark. Unlike ReportSearchPageBean,
 * code here is a primitive int, so it reads 0 when never set rather than null. Each entry also
 * carries a boolean isclick flag that reads false until its setter is called.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ReportdictionaryBean {

    private int code;
    private String msg;
    private boolean success;
    /**
     * This is null until setData is called, and the list passed in is stored by reference, so
     * later changes to that list show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        private String dictKey;
        private String dictValue;
        private String id;
        /**
         * isDeleted, isSealed and tenantId are typed Object, so whatever value type is stored is
         * kept as it is, and callers must check the runtime type before casting.
         */
        private Object isDeleted;
        private Object isSealed;
        private String parentId;
        private String remark;
        /**
         * This is a primitive int, so an entry whose sort was never set reads 0 and ties with any
         * entry that was explicitly set to 0.
         */
        private int sort;
        private Object tenantId;
        /**
         * This reads false until setIsclick(true) is called, and its getter is named isIsclick.
         */
        private boolean isclick;

        public String getCode() {
            return code;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getId() {
            return id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public Object getIsSealed() {
            return isSealed;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsSealed(Object isSealed) {
            this.isSealed = isSealed;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }
    }
}
