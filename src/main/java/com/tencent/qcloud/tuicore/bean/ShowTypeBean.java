/*
 * Mutable pair of strings, a change result and its content, each read and written through a plain
 * getter and setter and null until set.
 */
package com.tencent.qcloud.tuicore.bean;

public class ShowTypeBean {

    private String changeResult;
    private String content;

 
    public String getChangeResult() {
        return changeResult;
    }

 
    public String getContent() {
        return content;
    }

    public void setChangeResult(String changeResult) {
        this.changeResult = changeResult;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
