/*
 * Holds a code, a message and a data object whose records reuse the ImUsersBean type nested in
 * SearchFirmBean, so any change to that type changes these records too.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SearchGroupListBean {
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
        private List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> records;

        public List<SearchFirmBean.DataBean.RecordsBean.ImUsersBean> getRecords() {
            return records;
        }
    }
}
