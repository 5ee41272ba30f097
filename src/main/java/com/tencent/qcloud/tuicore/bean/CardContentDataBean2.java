/*
 * Reads only urlAddr, the part of CardContentDataBean without ossAddr and uid.
 */
package com.tencent.qcloud.tuicore.bean;

public class CardContentDataBean2 {
    private String urlAddr;

    public String getUrlAddr() {
        return urlAddr;
    }
}
