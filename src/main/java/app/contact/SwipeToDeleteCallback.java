/*
 * Drives manual dragging of AiCardAdapter items in a grid and turns a far enough downward drag
 * into a delete request for the listener. Long press does not start drags, so the owner has to
 * start them on the ItemTouchHelper. onSelectedChanged shows the listener's buttons and measures
 * the limit, and onChildDraw checks it on each frame. clearView or a completed delete calls
 * resetSwipe, which clears the state and hides the buttons.
 */
package app.contact;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;

import app.adapter.AiCardAdapter;

/**
 * Tracks one drag. onSelectedChanged records how far the item may travel down, getAnimationDuration
 * sets dirty, and onChildDraw reports a delete once dY reaches that limit while dirty is set.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    public AiCardAdapter mAdapter;
    public SwipeListener mListener;

    /**
     * Pixels from the dragged item's bottom to the screen bottom, measured when the drag starts; 0
     * means not measured.
     */
    public int swipeLimit = 0;

    public boolean dirty = false;
    public int dragFlags;
    public int swipeFlags;

    public interface SwipeListener {

        void setButtonsVisible(boolean visible);

        void onSwipeDeleteRequested(boolean delete, int position);

        void onSwipeReset();
    }

    public SwipeToDeleteCallback(AiCardAdapter adapter) {
        mAdapter = adapter;
    }

    public void setListener(SwipeListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Movement is configured only for GridLayoutManager. Other layouts return whatever the
        // fields already hold, which is 0 for both until a grid call sets them.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 上下左右均可拖动,不可侧滑
            dragFlags = 15;
            swipeFlags = 0;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, RecyclerView.ViewHolder target) {
        viewHolder.getAdapterPosition();
        target.getAdapterPosition();
        // Returning true tells ItemTouchHelper the move was accepted; the adapter data is not
        // reordered here.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        resetSwipe();
        // Hides the item's del view, looked up by the adapter position at release time.
        View itemView = mAdapter.getViewByPosition(viewHolder.getAdapterPosition(), R.id.del);
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.onSwipeReset();
        }
    }

    /**
     * Clearing swipeLimit disables the delete check in onChildDraw until onSelectedChanged measures again.
     */
    public final void resetSwipe() {
        if (mListener != null) {
            // Withdraws any pending delete and hides the buttons before the fields are cleared.
            mListener.onSwipeDeleteRequested(false, 0);
            mListener.setButtonsVisible(false);
        }
        dirty = false;
        swipeLimit = 0;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Measured only when a listener is set; without one, swipeLimit stays 0 and onChildDraw
        // returns early.
        if (2 == actionState) {
            if (mListener != null) {
                mListener.setButtonsVisible(true);
                WindowManager windowManager = (WindowManager) mAdapter.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int realHeight = displayMetrics.heightPixels;
                int[] location = new int[2];
                viewHolder.itemView.getLocationOnScreen(location);
                // 条目底部到屏幕底部的距离
                swipeLimit = realHeight - (location[1] + viewHolder.itemView.getHeight());
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (mListener == null) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // Both early returns still call super.onChildDraw.
        if (swipeLimit == 0) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // dY is the drag's vertical offset from the item's resting place, positive downward.
        if (dY >= swipeLimit) {// 滑到指定位置，触发删除操作
            // dirty is set only by getAnimationDuration, so crossing the threshold before it has
            // run only withdraws the delete request.
            if (dirty) {
                // The item is hidden and the listener receives its adapter position. resetSwipe
                // then zeroes swipeLimit, so later frames of the same gesture skip this check.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                mListener.onSwipeDeleteRequested(true, viewHolder.getAdapterPosition());
                resetSwipe();
                return;
            } else {
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    mListener.setButtonsVisible(false);
                }
                mListener.onSwipeDeleteRequested(false, 0);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Set before super.getAnimationDuration so that onChildDraw can delete on its next threshold check.
        dirty = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /** Same as setListener. */
    public void setSwipeListener(SwipeListener listener) {
        setListener(listener);
    }
}
