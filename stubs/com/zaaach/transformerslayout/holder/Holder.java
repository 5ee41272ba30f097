// Stand-in for TransformersLayout's Holder (not served).
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

/** One grid cell: initView finds its views once, onBind fills them for each item shown. */
public abstract class Holder<T> {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> data, T item, int position);
}
