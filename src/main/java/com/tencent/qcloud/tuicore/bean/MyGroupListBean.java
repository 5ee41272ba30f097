/*
 * Holds a code, a message and a list of DataBean nodes that form a tree, since each node carries a
 * children list of its own type and a parentId. Only the title has a setter, so every other value
 * keeps its default unless set by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class MyGroupListBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String businessScene;
        /**
         * Same type as the outer node, so the tree can nest to any depth; a leaf may have a null
         * or empty list.
         */
        private List<DataBean> children;
        private String dynamicNumber;
        private int id;
        private String orgNum;
        private int parentId;
        private String sort;
        private String status;
        private String title;
        private String type;

        public String getBusinessScene() {
            return businessScene;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public String getDynamicNumber() {
            return dynamicNumber;
        }

        public int getId() {
            return id;
        }

        public String getOrgNum() {
            return orgNum;
        }

        public int getParentId() {
            return parentId;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * The only setter in the node, so the title can be changed after the tree is built while
         * the other fields stay as loaded.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
