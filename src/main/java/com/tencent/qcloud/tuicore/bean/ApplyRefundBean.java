/*
 * Pairs a content string with a mutable selected flag; the constructor sets both, and the setters
 * can change either one afterwards.
 */
package com.tencent.qcloud.tuicore.bean;

public class ApplyRefundBean {

    private String content;
    private boolean isSelected;

    public ApplyRefundBean(String content, boolean isSelected) {
        this.content = content;
        this.isSelected = isSelected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
