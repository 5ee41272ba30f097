/*
 * Pair of title and time set once through the constructor; no setters exist, so an instance never
 * changes after creation.
 */
package com.tencent.qcloud.tuicore.bean;

public class InvoiceScheduleBean {
    private String time;
    private String title;

    public InvoiceScheduleBean(String title, String time) {
        this.title = title;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
