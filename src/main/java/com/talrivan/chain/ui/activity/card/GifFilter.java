/*
 * Lets Luban compress a path only when it is non-empty and does not end in .gif in any letter
 * case, so GIF images are left as they are.
 */
package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

public class GifFilter implements CompressionPredicate {
    public final SubmitClickListener submitListener;

    public GifFilter(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
