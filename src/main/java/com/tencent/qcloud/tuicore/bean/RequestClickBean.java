package com.tencent.qcloud.tuicore.bean;

/**
 * Carries a click id, a logo path, a name and an int type, all set through the single
 * four-argument constructor. There is no no-argument constructor, so an instance cannot be made
 * without passing all four values.
 */
public class RequestClickBean {

    private String clickId;
    private String logoPath;
    private String name;
    /**
     * This is a plain int with no range check, so any value passed in is stored.
     */
    private int type;

    public RequestClickBean(String clickId, String logoPath, String name, int type) {
        this.clickId = clickId;
        this.logoPath = logoPath;
        this.name = name;
        this.type = type;
    }

    public String getClickId() {
        return clickId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
