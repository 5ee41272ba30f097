/*
 * Filter and paging values for an invoice history query. The constructor fixes current and size.
 * Setters add an optional query type, time range, status list and invoice serial number, each of
 * which stays null until set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.ArrayList;

public class InvoiceHistoryDTO {
    private Integer queryType;
    private Integer current;
    private Integer size;
    private String timeStart;//开始时间
    private String timeEnd;
    private ArrayList<Integer> statusArray;//状态

    private String invoiceNumber;//发票流水号

    /**
     * Declaring this constructor removes Java's implicit no-argument one. Every instance must
     * therefore be built with current and size, though either may still be null.
     */
    public InvoiceHistoryDTO(Integer current, Integer size) {
        this.current = current;
        this.size = size;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<Integer> getStatusArray() {
        return statusArray;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setStatusArray(ArrayList<Integer> statusArray) {
        this.statusArray = statusArray;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
}
