package com.tencent.qcloud.tuicore.bean;

/**
 * One attached file of a card module: the stored upload path, the full address and a stamp.
 * Saved as part of a module's JSON content.
 */
public class CardContentDataBean {
    private String ossAddr;
    private String urlAddr;
    private String uid;

    public CardContentDataBean(String ossAddr, String urlAddr, String uid) {
        this.ossAddr = ossAddr;
        this.urlAddr = urlAddr;
        this.uid = uid;
    }

    public String getUrlAddr() {
        return urlAddr;
    }
}
