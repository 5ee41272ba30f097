// Stand-in for TransformersLayout's item click listener (not served).
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
