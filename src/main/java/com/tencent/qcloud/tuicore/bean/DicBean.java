/*
 * Holds a response envelope whose payload is a list of dictionary entries, each with a code, a
 * key/value pair, a parent id, a sort order and flags. Getters and setters pass values straight
 * through with no copying or checks. The envelope starts with data null, code 0 and success false.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class DicBean {

    private int code;
    /**
     * Resolves to a list of the nested DicBean.DataBean. It is null when never set, which differs
     * from an empty list.
     */
    private List<DataBean> data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String code;
        private String dictKey;
        private String dictValue;
        private int id;
        private int isDeleted;
        private int isSealed;
        /**
         * Primitive int, so a missing parent reads as 0 and can't be told apart from a parent
         * whose id is 0.
         */
        private int parentId;
        private String remark;
        /**
         * Kept as given; the bean doesn't order entries by it.
         */
        private int sort;

        public String getCode() {
            return code;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getIsSealed() {
            return isSealed;
        }

        public int getParentId() {
            return parentId;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsSealed(int isSealed) {
            this.isSealed = isSealed;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
