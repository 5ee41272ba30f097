/*
 * Carries an honor text and its attachment list, with plain accessors and a readable toString.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SaveCardhonorContentBean2 {
    private String honorContent;
    private List<CardContentDataBean2> attachList;

    public List<CardContentDataBean2> getAttachList() {
        return attachList;
    }

    public String getHonorContent() {
        return honorContent;
    }

    public void setAttachList(List<CardContentDataBean2> attachList) {
        this.attachList = attachList;
    }

    public void setHonorContent(String honorContent) {
        this.honorContent = honorContent;
    }

    @Override
    public String toString() {
        // Prints the text inside single quotes and the list through its own toString, which prints
        // each element's toString in turn; a null list prints as attachList=null.
        return "{" +
                "honorContent='" + honorContent + '\'' +
                ", attachList=" + attachList +
                '}';
    }
}
