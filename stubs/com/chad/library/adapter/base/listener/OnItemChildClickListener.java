// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (not served under the names this code uses).
package com.chad.library.adapter.base.listener;

/**
 * A child-view click callback: the same forms as {@link OnItemClickListener}, which the code also
 * hands such listeners to.
 */
public interface OnItemChildClickListener extends OnItemClickListener {
}
