/*
 * Holds a small set of boxed values (actions, businessID, call_type, room_id, version) with plain
 * getters and setters. Every field is nullable and starts null.
 */
package com.tencent.qcloud.tuicore.bean;

public class DataBean {

    private Integer actions;
    private String businessID;

    /**
     * This accessor pair is named action but reads and writes the actions field.
     */
    public Integer getAction() {
        return actions;
    }

    public String getBusinessID() {
        return businessID;
    }

    /**
     * Returns null when unset; unboxing the result into an int then throws NullPointerException.
     */
    public Integer getCall_type() {
        return call_type;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setAction(Integer actions) {
        this.actions = actions;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCall_type(Integer call_type) {
        this.call_type = call_type;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    private Integer call_type;
    private Integer room_id;
    private Integer version;
}
