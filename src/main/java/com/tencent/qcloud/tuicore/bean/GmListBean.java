/*
 * Holds an envelope with code, success and msg around a list of DataBean nodes. Each node can
 * carry one nested level of ChildrenBean entries with the same id, parent, title, value, key, type
 * and status fields.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GmListBean {

    private Integer code;
    private Boolean success;
    private String msg;
    private List<DataBean> data;

    /**
     * DataBean and ChildrenBean are non-static inner classes. Each instance therefore needs an
     * instance of its enclosing class, and creating them requires that outer reference.
     */
    public class DataBean {

        private String id;
        private Boolean hasChildren;
        private String parentId;
        private String title;
        private String value;
        private String key;
        private Integer status;
        private Integer type;
        private List<ChildrenBean> children;

        public class ChildrenBean {

            private String id;
            private Boolean hasChildren;
            private String parentId;
            private String title;
            private String value;
            private String key;
            private Integer type;
            private Integer status;

        }
    }
}
