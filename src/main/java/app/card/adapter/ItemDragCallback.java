package app.card.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Long-press drag reordering for a list or grid; no swipe. Each step of a drag moves the row on
 * screen and reports the two positions to the listener, which reorders items itself.
 */
public class ItemDragCallback<T> extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    public final Activity activity;
    public final List<T> items;
    public final RecyclerView.Adapter<?> adapter;
    public final OnItemMoveListener listener;

    public ItemDragCallback(Activity activity, List<T> items, RecyclerView.Adapter<?> adapter, OnItemMoveListener listener) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Both positions must lie within the item list; a row outside it, or one being removed, does
     * not move.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION
                || from >= items.size() || to >= items.size()) {
            return false;
        }
        listener.onItemMove(from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
