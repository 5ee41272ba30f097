/*
 * Holds a name and a Drawable fixed in the constructor; there are no setters, and the passed
 * Drawable object itself is returned.
 */
package com.tencent.qcloud.tuicore.bean;

import android.graphics.drawable.Drawable;

public class HomeColumnBean {
    private String name;
    private Drawable mDrawable;

    public HomeColumnBean(String name, Drawable drawable) {
        this.name = name;
        mDrawable = drawable;
    }


    public Drawable getDrawable() {
        return mDrawable;
    }

    public String getName() {
        return name;
    }
}
