/*
 * Carries one card news item (title, content, url, publish time text and publisher), set once
 * through the constructor. With no getters or setters, its values cannot be read or changed
 * afterwards except by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class SaveCardDynamicBean {

    /**
     * title : string
     * content : string
     * url : string
     * publishDt : 2021-12-11 02:26:58
     * publisher : string
     */

    private String title;
    private String content;
    private String url;
    private String publishDt;
    private String publisher;

    public SaveCardDynamicBean(String title, String content, String url, String publishDt, String publisher) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.publishDt = publishDt;
        this.publisher = publisher;
    }
}
