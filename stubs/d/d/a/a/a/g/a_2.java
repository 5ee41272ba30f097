// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, obfuscated spelling (not served under the names this code uses).
package d.d.a.a.a.g;

/** An item of a multi-type list: its view type. */
public interface a_2 {
    int getItemType();
}
