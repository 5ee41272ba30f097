/*
 * A selectable option with an int type, a text and a selected flag; only selected can change after
 * construction.
 */
package com.tencent.qcloud.tuicore.bean;

public class ScreenInfo {
    private int type;
    private String typeStr;
    private boolean selected;

    /**
     * Takes the text first, then the int type.
     */
    public ScreenInfo(String typeStr, int type, boolean selected) {
        this.typeStr = typeStr;
        this.type = type;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
