/*
 * Holds a title, an int icon and a click flag, all set by the one constructor; setClick and the
 * other setters let a caller change each value after creation.
 */
package com.tencent.qcloud.tuicore.bean;

public class PayModulBean {
    private String title;

    private boolean click;
    private int icon;

    public PayModulBean(String title, boolean click, int icon) {
        this.title = title;
        this.click = click;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
