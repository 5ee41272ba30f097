package app.contact;

import a.w.a.g_2;

import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;

import app.adapter.AiCardAdapter;

/**
 * Tracks one drag. A records how far the item may travel down, g sets dirty, and u reports a
 * delete once dY reaches that limit while dirty is set.
 */
public class SwipeToDeleteCallback extends g_2.f_2 {

    public AiCardAdapter mAdapter;
    public SwipeListener mListener;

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
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Outside a GridLayoutManager both flags keep their previous values, which are 0 until a
        // grid has been seen.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 上下左右均可拖动,不可侧滑
            dragFlags = 15;
            swipeFlags = 0;
        }
        return g_2.f_2.t(dragFlags, swipeFlags);
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, RecyclerView.ViewHolder target) {
        viewHolder.getAdapterPosition();
        target.getAdapterPosition();
        return true;
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public void B(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.c(recyclerView, viewHolder);
        resetSwipe();
        // Hides the delete view of the released item after the state reset.
        View itemView = mAdapter.getViewByPosition(viewHolder.getAdapterPosition(), R.id.del);
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.onSwipeReset();
        }
    }

    /**
     * Clearing swipeLimit disables the delete check in u until A measures again.
     */
    public final void resetSwipe() {
        if (mListener != null) {
            mListener.onSwipeDeleteRequested(false, 0);
            mListener.setButtonsVisible(false);
        }
        dirty = false;
        swipeLimit = 0;
    }

    @Override
    public void A(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Measured only when a listener is set; without one, swipeLimit stays 0 and u returns
        // early.
        if (2 == actionState) {
            if (mListener != null) {
                mListener.setButtonsVisible(true);
                WindowManager windowManager = (WindowManager) mAdapter.getContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // For example, a display height of 1920, item top on screen at 1500 and height 200
                // give swipeLimit 220.
                int realHeight = displayMetrics.heightPixels;
                int[] location = new int[2];
                viewHolder.itemView.getLocationOnScreen(location);
                // 条目底部到屏幕底部的距离
                swipeLimit = realHeight - (location[1] + viewHolder.itemView.getHeight());
            }
        }
        super.A(viewHolder, actionState);
    }

    @Override
    public void u(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (mListener == null) {
            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        // Both early returns still call super.u.
        if (swipeLimit == 0) {
            super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        if (dY >= swipeLimit) {// 滑到指定位置，触发删除操作
            // dirty is set only by g, so crossing the threshold before g has run only withdraws
            // the delete request.
            if (dirty) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                mListener.onSwipeDeleteRequested(true, viewHolder.getAdapterPosition());
                resetSwipe();
                return;
            } else {
                // 4 equals View.INVISIBLE.
                if ((4) == viewHolder.itemView.getVisibility()) {
                    mListener.setButtonsVisible(false);
                }
                mListener.onSwipeDeleteRequested(false, 0);
            }
        }
        super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long g(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Set before super.g so that u can delete on its next threshold check.
        dirty = true;
        return super.g(recyclerView, animationType, animateDx, animateDy);
    }

    /** Same as setListener. */
    public void setSwipeListener(SwipeListener listener) {
        setListener(listener);
    }
}
