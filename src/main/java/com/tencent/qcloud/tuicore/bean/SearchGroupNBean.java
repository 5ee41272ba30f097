/*
 * Holds a code, a message and a list of GroupMemberBean.DataBean elements, reused here rather than
 * defined anew.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SearchGroupNBean {
    private int code;
    private List<GroupMemberBean.DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<GroupMemberBean.DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
