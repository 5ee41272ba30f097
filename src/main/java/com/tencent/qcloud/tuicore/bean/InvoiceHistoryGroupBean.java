/*
 * Pairs a list of invoice records with a mouth string. Both are stored and returned by reference.
 * toString prints mouth first, then the list through its own toString.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class InvoiceHistoryGroupBean {

    private List<InvoiceHistoryBean.DataDTO.RecordsDTO> list;
    private String mouth;

    public List<InvoiceHistoryBean.DataDTO.RecordsDTO> getList() {
        return list;
    }

    public String getMouth() {
        return mouth;
    }

    public void setList(List<InvoiceHistoryBean.DataDTO.RecordsDTO> list) {
        this.list = list;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    @Override
    public String toString() {
        return "InvoiceHistoryGroupBean{" +
                "mouth='" + mouth + '\'' +
                ", list=" + list +
                '}';
    }
}
