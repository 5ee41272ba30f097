/*
 * Lets Luban compress a path only when it is non-empty and does not end in ".gif", compared
 * case-insensitively, so "A.GIF" is skipped.
 */
package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

public class NonGifFilter implements CompressionPredicate {
    public final SubmitClickListener submitListener;

    public NonGifFilter(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
