package com.tencent.qcloud.tuicore.bean;

/**
 * One quick-search record of the collections screen: its type, its name and how many times it
 * was clicked.
 */
public class ClickRecordBean {
    private String type;
    private String name;
    private int time;

    public ClickRecordBean(String type, String name, int time) {
        this.type = type;
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
