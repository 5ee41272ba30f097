/*
 * Wraps a single JSON string that only the constructor sets. The nested JsonBean models a coded,
 * named node with a list of child entries.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SetScreenBean {


    private String json;

    public SetScreenBean(String json) {
        this.json = json;
    }


    public static class JsonBean {

        private String code;
        private String name;
        /**
         * The children list is typed with NowTypeBean.DataBean.ChildrenBean, not the ChildrenBean
         * nested below, so the two types are not interchangeable.
         */
        private List<NowTypeBean.DataBean.ChildrenBean> children;

        public JsonBean(String code, String name, List<NowTypeBean.DataBean.ChildrenBean> children) {
            this.code = code;
            this.name = name;
            this.children = children;
        }



        public List<NowTypeBean.DataBean.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<NowTypeBean.DataBean.ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private String code;
            private String name;

            public ChildrenBean(String code, String name) {
                this.code = code;
                this.name = name;
            }
        }
    }
}
