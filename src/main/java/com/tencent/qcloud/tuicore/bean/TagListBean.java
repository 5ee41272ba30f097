/*
 * Wraps a tag lookup result: a status made of code, msg and success around a DataBean that holds
 * custom tags, each an id and a name, plus system tags as plain strings.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class TagListBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * getSuccess and isSuccess read the same primitive field, so they always agree, and both
     * return false when success was never set.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class CustomTagListBean {

        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * Builds text such as CustomTagListBean{id='7', tagName='Work'}; a null id or name is
         * printed as null inside the quotes.
         */
        @Override
        public String toString() {
            return "CustomTagListBean{" +
                    "id='" + id + '\'' +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }

    public static class DataBean {
        private List<CustomTagListBean> customTagList;
        private List<String> sysTagList;

        /**
         * Returns the stored list itself, so edits made through it change this bean; it is null
         * when nothing was set.
         */
        public List<CustomTagListBean> getCustomTagList() {
            return customTagList;
        }

        public List<String> getSysTagList() {
            return sysTagList;
        }

        public void setCustomTagList(List<CustomTagListBean> customTagList) {
            this.customTagList = customTagList;
        }

        public void setSysTagList(List<String> sysTagList) {
            this.sysTagList = sysTagList;
        }
    }
}
