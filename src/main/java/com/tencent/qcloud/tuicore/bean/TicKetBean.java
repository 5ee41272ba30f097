/*
 * Models a status made of code, msg and success around a list of dictionary entries, each with a
 * key and a value plus id, parent, sort and flag fields. Only getters exist, so the outer fields
 * keep whatever value they were filled with. A DataBean built in code gets only its key and value,
 * and everything else stays null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class TicKetBean {

    private Integer code;
    private String msg;
    private Boolean success;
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



    public static class DataBean {

        private String code;
        private String dictKey;
        private String dictValue;
        private String id;
        /**
         * Boxed flags, null when absent; unboxing a null value to an int throws
         * NullPointerException.
         */
        private Integer isDeleted;
        private Integer isSealed;
        private String parentId;
        private String remark;
        private Integer sort;
        private String tenantId;

        /**
         * Declaring this constructor removes the implicit no-argument constructor, so code that
         * builds an entry must supply a key and a value, and the remaining fields stay null.
         */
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


    }
}
