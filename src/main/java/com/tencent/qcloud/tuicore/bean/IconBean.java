/*
 * Holds one icon entry: an int image value, a display name and a URL. All three are set together
 * by the only constructor and can be changed later through setters.
 */
package com.tencent.qcloud.tuicore.bean;

public class IconBean {

    private int image;
    private String iconName;
    private String url;
    /**
     * There is no no-argument constructor, so every creation must supply all three values.
     */
    public IconBean(int image, String iconName,String url) {
        this.image = image;
        this.iconName = iconName;
        this.url = url;
    }

    public String getIconName() {
        return iconName;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
