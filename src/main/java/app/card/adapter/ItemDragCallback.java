package app.card.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Long-press drag reordering for a list or grid; no swipe. Each step of a drag reports the two
 * positions to the listener, which reorders the items itself, and moves the row on screen.
 */
public class ItemDragCallback<T> extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    public final List<T> items;
    public final RecyclerView.Adapter<?> adapter;
    public final OnItemMoveListener listener;

    public ItemDragCallback(Activity activity, List<T> items, RecyclerView.Adapter<?> adapter, OnItemMoveListener listener) {
        this.items = items;
        this.adapter = adapter;
        this.listener = listener;
    }

    /** Drag in every direction, no swipe. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Both positions must lie within the list the recycler shows now (its screen may have
     * given it a new list and adapter since this callback was made); a row outside it, or one
     * being removed, does not move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        RecyclerView.Adapter<?> shown = recyclerView.getAdapter();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION || shown == null
                || from >= shown.getItemCount() || to >= shown.getItemCount()) {
            return false;
        }
        listener.onItemMove(from, to);
        shown.notifyItemMoved(from, to);
        return true;
    }

    /** Swiping is off. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
