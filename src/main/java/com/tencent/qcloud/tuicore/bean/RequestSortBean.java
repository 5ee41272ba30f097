/*
 * Wraps an ordered list of card entries, each holding an id, an ifDefault flag and a sort
 * position. Both the outer class and the nested entry class implement Serializable, so the whole
 * structure can go through Java serialization.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class RequestSortBean implements Serializable{

    /**
     * orderedVcardDTOList : [{"id":"1","ifDefault":1,"sort":2},{"id":"2","ifDefault":2,"sort":3},{"id":"3","ifDefault":2,"sort":1}]
     */

    private List<OrderedVcardDTOListBean> orderedVcardDTOList;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<OrderedVcardDTOListBean> getOrderedVcardDTOList() {
        return orderedVcardDTOList;
    }

    public void setOrderedVcardDTOList(List<OrderedVcardDTOListBean> orderedVcardDTOList) {
        this.orderedVcardDTOList = orderedVcardDTOList;
    }
    /**
     * Declared static so entries can be built without an outer instance; its only constructor
     * takes all three values.
     */
    public static class OrderedVcardDTOListBean implements Serializable{
        /**
         * id : 1
         * ifDefault : 1
         * sort : 2
         */

        private String id;
        private int ifDefault;
        private int sort;
        public OrderedVcardDTOListBean(String id, int ifDefault, int sort) {
            this.id = id;
            this.ifDefault = ifDefault;
            this.sort = sort;
        }
        public String getId() {
            return id;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public int getSort() {
            return sort;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
