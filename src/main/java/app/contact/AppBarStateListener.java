/*
 * Turns AppBarLayout offset callbacks into three states: EXPANDED at offset zero, COLLAPSED once
 * the offset's magnitude reaches the total scroll range, and IDLE in between. The public state
 * field keeps the last state so onStateChanged fires only on a transition. onOffsetUpdated fires
 * on every offset change, after the state has been updated. Subclasses supply both callbacks.
 */
package app.contact;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 当前状态
     */
    public State state = State.IDLE;

    /**
     * 当前状态的枚举
     */
    public enum State {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 折叠
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }

    /**
     * 状态改变 回调
     * @param appBarLayout 在这个父布局下
     * @param state 当前状态
     * @param verticalOffset 偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    /**
     * 偏移量 改变 回调
     * @param appBarLayout 在这个父布局下
     * @param state 当前状态
     * @param verticalOffset 偏移量
     */
    public abstract void onOffsetUpdated(AppBarLayout appBarLayout, State state, int verticalOffset);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The state starts as IDLE, so a first call with a middle offset reports no state change,
        // while a first call at zero or at full range does.
        if (verticalOffset == 0) {
            //展开状态
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            // The field is assigned after onStateChanged, so inside that callback the field still
            // holds the previous state.
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //折叠状态
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            state = State.COLLAPSED;
        } else {
            //中间状态
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            state = State.IDLE;
        }
        // This runs on every call, after the assignment above, so it always receives the state for
        // this offset.
        onOffsetUpdated(appBarLayout, state, verticalOffset);
    }
}
