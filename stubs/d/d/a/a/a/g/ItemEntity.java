// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, half-renamed spelling (not served under the names this code uses).
package d.d.a.a.a.g;

public interface ItemEntity extends a_2 {
}
