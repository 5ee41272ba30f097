/*
 * Maps a response listing classification entries with code, level, name, parent name and an
 * ordering value, plus a selection flag set only by client code. Entries can also be built from a
 * name alone, or from a code, a level and a name, with or without a parent name. Object fields
 * given no constructor argument stay null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GetInduClassBean {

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
        private String codeType;
        /**
         * Boxed, so comparing levels needs a null check or unboxing throws.
         */
        private Integer level;
        private String name;
        private Integer ordered;
        private String parentName;
        /**
         * Starts false on every entry, whichever constructor built it; only setSelected changes
         * it.
         */
        private boolean isSelected = false;//是否选中

        public DataBean(String code, Integer level, String name, String parentName) {
            this.code = code;
            this.level = level;
            this.name = name;
            this.parentName = parentName;
        }

        /**
         * Builds an entry with only a name; code, level and parentName stay null.
         */
        public DataBean(String name) {
            this.name = name;
        }

        public DataBean(String code, Integer level, String name) {
            this.code = code;
            this.level = level;
            this.name = name;
            this.parentName = parentName;
        }

        public String getCode() {
            return code;
        }


        public String getCodeType() {
            return codeType;
        }


        public Integer getLevel() {
            return level;
        }


        public String getName() {
            return name;
        }


        public Integer getOrdered() {
            return ordered;
        }

        public String getParentName() {
            return parentName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * parentName can be set after construction, unlike code, level and name.
         */
        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
