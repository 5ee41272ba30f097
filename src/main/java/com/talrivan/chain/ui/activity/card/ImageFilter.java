package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import k.a.a.b_2;

/**
 * Compression condition for the save flow.
 */
public class ImageFilter implements b_2 {
    public final SaveClickListener saveListener;

    public ImageFilter(SaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public boolean apply(String path) {
        // Empty paths and paths ending in ".gif" are refused in any letter case, so "a.GIF" also
        // fails.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
