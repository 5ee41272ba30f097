/*
 * Tells Luban to compress only non-empty paths that do not end in .gif, in any letter case.
 */
package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

public class ProductImageFilter implements CompressionPredicate {
    public final ProductSaveClickListener saveClickListener;

    public ProductImageFilter(ProductSaveClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public boolean apply(String path) {
        // "IMG.GIF" lowercases to "img.gif", so it returns false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
