/*
 * A filter option with a type, a name and a checked flag that can be toggled after construction.
 */
package com.tencent.qcloud.tuicore.bean;

public class RecordFilterBean {
    private String name;
    private String type;
    private boolean check;

    public RecordFilterBean(String type, String name, boolean check) {
        this.type = type;
        this.name = name;
        this.check = check;
    }

    /**
     * Leaves check false; the argument order is type, then name.
     */
    public RecordFilterBean(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
