/*
 * Holds the same envelope of dictionary entries as DicBean, but with boxed numbers and a Boolean
 * flag, String ids and parent ids, and an extra tenant id per entry. Every field is a wrapper or
 * reference type, so all of them start null instead of 0 or false. Getters hand back whatever was
 * last set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class DictionaryBean {
    private Integer code;
    private List<DataBean> data;
    private String msg;
    /**
     * Boxed, so success may be null. isSuccess returns this Boolean, and an unboxing check such as
     * if (bean.isSuccess()) throws NullPointerException when it was never set.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean isSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {
        private String code;
        private String dictKey;
        private String dictValue;
        /**
         * id and parentId are Strings here, unlike the int ids in DicBean, so code that moves
         * entries between the two types must convert them and handle non-numeric values.
         */
        private String id;
        /**
         * These Integer flags can be null; compare them with equals or check for null before
         * unboxing.
         */
        private Integer isDeleted;
        private Integer isSealed;
        private String parentId;
        private String remark;
        private Integer sort;
        /**
         * Present only in this entry type, not in DicBean.DataBean.
         */
        private String tenantId;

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

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public Integer getIsSealed() {
            return isSealed;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getSort() {
            return sort;
        }

        public String getTenantId() {
            return tenantId;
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

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsSealed(Integer isSealed) {
            this.isSealed = isSealed;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
