/*
 * Holder for two trees of ChildrenBea nodes, reached through data.just and data.negative, next to
 * code and msg. Each node holds its own children list, so the depth is not fixed.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GroupScreenBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ChildrenBea {
        /**
         * Self-referencing list: each node can nest further ChildrenBea nodes to any depth, and a
         * leaf has a null or empty list.
         */
        private List<ChildrenBea> children;
        private String code;
        private String name;
        private String parentCode;
        private String setting;
        /**
         * isclick, code, name and setting have setters; children and parentCode do not, so the
         * tree shape cannot be rebuilt through this class.
         */
        private boolean isclick;

        public ChildrenBea() {
        }

        public List<ChildrenBea> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getSetting() {
            return setting;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }
    }

    public static class DataBean {
        private List<ChildrenBea> just;
        private List<ChildrenBea> negative;

        public List<ChildrenBea> getJust() {
            return just;
        }

        public List<ChildrenBea> getNegative() {
            return negative;
        }
    }
}
