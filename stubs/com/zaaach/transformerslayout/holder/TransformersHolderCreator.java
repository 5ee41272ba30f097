// Stand-in for TransformersLayout's holder creator (not served).
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {

    /** The cell layout. */
    int getLayoutId();

    /** The holder for an inflated cell. */
    Holder<T> createHolder(View itemView);
}
