/*
 * Holds a list response whose data is a flat list of DataBean entries, each a code and a name,
 * with optional id, description, level and parent details. The type holds no child list, so
 * entries link upward only through the parentCode string.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class DynamicTypeListBean {
    /**
     * code is a boxed Integer, so getCode returns null when it was never set, and unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * success is primitive and reads false when it was never set.
     */
    private boolean success;
    private List<DataBean> data;

    public Integer getCode() {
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

    public void setCode(Integer code) {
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


    /**
     * There is no no-argument constructor, only one that takes code and name, so every place that
     * creates an entry must pass both; every other field starts null.
     */
    public static class DataBean {

        private String id;
        private String code;
        private String name;
        private String desc;
        private String ordered;
        private String level;
        private String isValue;
        private String parentCode;
        private String fullName;
        /**
         * hasChild, isValue, level and ordered are stored as strings, so any numeric or yes/no
         * meaning has to be parsed by whoever reads them.
         */
        private String hasChild;
        private String codeType;

        public DataBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getOrdered() {
            return ordered;
        }

        public String getLevel() {
            return level;
        }

        public String getIsValue() {
            return isValue;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getFullName() {
            return fullName;
        }

        public String getHasChild() {
            return hasChild;
        }

        public String getCodeType() {
            return codeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setOrdered(String ordered) {
            this.ordered = ordered;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setIsValue(String isValue) {
            this.isValue = isValue;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }


    }
}
