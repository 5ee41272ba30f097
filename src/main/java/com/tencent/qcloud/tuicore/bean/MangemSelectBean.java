/*
 * Pairs a string value with a selection flag that reads false until setIscheck(true) is called.
 */
package com.tencent.qcloud.tuicore.bean;

public class MangemSelectBean {

    private boolean ischeck;
    private String st;

    public String getSt() {
        return st;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
