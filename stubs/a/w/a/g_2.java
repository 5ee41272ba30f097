// Stand-in for androidx.recyclerview's ItemTouchHelper and its Callback under their obfuscated names a.w.a.g_2 and a.w.a.g_2.f_2, over the real classes.
package a.w.a;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class g_2 extends ItemTouchHelper {

    public g_2(f_2 callback) {
        super(callback);
    }

    /** attachToRecyclerView. */
    public void e(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    /** startDrag. */
    public void z(RecyclerView.ViewHolder viewHolder) {
        startDrag(viewHolder);
    }

    /** ItemTouchHelper.Callback: each real method calls the obfuscated one a subclass overrides. */
    public abstract static class f_2 extends ItemTouchHelper.Callback {

        /** makeMovementFlags. */
        public static int t(int dragFlags, int swipeFlags) {
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /** getMovementFlags. */
        public abstract int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** onMove. */
        public abstract boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        /** onSwiped. */
        public abstract void B(RecyclerView.ViewHolder viewHolder, int direction);

        /** isLongPressDragEnabled. */
        public boolean r() {
            return super.isLongPressDragEnabled();
        }

        /** clearView. */
        public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        /** onSelectedChanged. */
        public void A(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        /** onChildDraw. */
        public void u(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        /** getAnimationDuration. */
        public long g(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return k(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            return y(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            B(viewHolder, direction);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return r();
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            c(recyclerView, viewHolder);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            A(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                         float animateDx, float animateDy) {
            return g(recyclerView, animationType, animateDx, animateDy);
        }
    }
}
