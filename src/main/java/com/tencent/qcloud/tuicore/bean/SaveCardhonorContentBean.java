/*
 * Holds an honor text with its attachment list, through plain getters and setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SaveCardhonorContentBean {
    private String honorContent;
    private List<CardContentDataBean> attachList;

    public List<CardContentDataBean> getAttachList() {
        return attachList;
    }

    public String getHonorContent() {
        return honorContent;
    }

    public void setAttachList(List<CardContentDataBean> attachList) {
        this.attachList = attachList;
    }

    public void setHonorContent(String honorContent) {
        this.honorContent = honorContent;
    }

    @Override
    public String toString() {
        // Unlike SaveCardProductContentBean.toString, no quote replacement is done. honorContent x
        // with a null list prints {honorContent='x', attachList=null}, and a non-null list prints
        // each element through its own toString.
        return "{honorContent='" + honorContent + "'," +
                " attachList=" + attachList +
                '}';
    }
}
