/*
 * Wraps a response whose data is a list of dictionary-style entries, each with a key, a display
 * value and tree fields such as parent id and a children flag. The envelope has getters only.
 * Entries can also be built by hand from a value, or from a key and a value, which leaves every
 * other field null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GetAgreeBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Null when the response omits it, so callers check for null as well as for an empty list.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No setters exist, so outside a constructor the fields change only through reflection.
     */
    public static class DataBean {

        private String code;
        private String dictKey;
        private String dictValue;
        private Boolean hasChildren;
        private String id;
        private Integer isDeleted;
        private Integer isSealed;
        private String parentId;
        private String parentName;
        private String remark;
        private Integer sort;
        private String tenantId;

        /**
         * Sets only dictValue; dictKey, id and the rest stay null, so code that looks entries up
         * by key must not rely on entries built this way.
         */
        public DataBean(String dictValue) {
            this.dictValue = dictValue;
        }

        public DataBean(String dictKey, String dictValue) {
            this.dictKey = dictKey;
            this.dictValue = dictValue;
        }

        public String getCode() {
            return code;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public Boolean getHasChildren() {
            return hasChildren;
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

        public String getParentName() {
            return parentName;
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
    }
}
