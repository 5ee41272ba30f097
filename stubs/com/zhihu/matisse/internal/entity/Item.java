// Stand-in for Matisse's Item (not served): one picked file as a filter sees it.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final String mimeType;
    /** Size in bytes. */
    public final long d_4;
    private final Uri uri;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.d_4 = size;
    }

    /** getContentUri. */
    public Uri a() {
        return uri;
    }
}
