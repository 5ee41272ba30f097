package com.talrivan.chain.ui.activity.card;

import android.text.TextUtils;

import k.a.a.b_2;

/**
 * Decides which paths go to compression.
 */
public class GifFilter implements b_2 {
    public final SubmitClickListener submitListener;

    public GifFilter(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public boolean apply(String path) {
        // Empty paths and GIFs are rejected. The check ignores case, so "a.GIF" is rejected too.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
