/*
 * Read-only holder for a two-level grouping: data holds a govEntEffective flag and a list of
 * product groups, each with a groupName and a productList of id/name entries. With no setters,
 * unfilled lists come back null and the flag false.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class GroupListBean {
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

    public static class DataBean {
        private List<ProductGroupListBean> productGroupList;
        /**
         * Primitive boolean, so an absent value reads as false rather than null.
         */
        private boolean govEntEffective;

        public List<ProductGroupListBean> getProductGroupList() {
            return productGroupList;
        }

        public boolean isGovEntEffective() {
            return govEntEffective;
        }

        public static class ProductGroupListBean {
            private String groupName;
            private List<ProductListBean> productList;

            public String getGroupName() {
                return groupName;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * Leaf of the tree; id and name are plain strings.
             */
            public static class ProductListBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
