/*
 * Tells Luban to compress a path only when it is non-empty and its lower-cased name does not end
 * in .gif, so a.gif and a.GIF are both excluded.
 */
package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

public class ImageFilter implements CompressionPredicate {
    public final SaveClickListener saveListener;

    public ImageFilter(SaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
