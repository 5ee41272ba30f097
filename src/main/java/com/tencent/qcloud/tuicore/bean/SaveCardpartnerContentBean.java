/*
 * Holds three address and id strings set by the constructor or setters, and renders them through
 * toString as a JSON-shaped object string.
 */
package com.tencent.qcloud.tuicore.bean;

public class SaveCardpartnerContentBean {
    private String ossAddr;
    private String urlAddr;
    private String  uid;
    public SaveCardpartnerContentBean(String ossAddr, String urlAddr, String uid) {
        this.ossAddr = ossAddr;
        this.urlAddr = urlAddr;
        this.uid = uid;
    }

    public String getOssAddr() {
        return ossAddr;
    }

    public String getUid() {
        return uid;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    public void setOssAddr(String ossAddr) {
        this.ossAddr = ossAddr;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    @Override
    public String toString() {
        // Builds the text with single quotes, then replaces every single quote, including any
        // inside a value, with a double quote; ossAddr a, urlAddr b and uid null give
        // {"ossAddr":"a", "urlAddr":"b", "uid":"null"}.
        return ("{" +
                "\"ossAddr\":'" + ossAddr + '\'' +
                ", \"urlAddr\":'" + urlAddr + '\'' +
                ", \"uid\":'" + uid + '\'' +
                '}').replace('\'', '"');
    }
}
