// Stand-in for EventBus's ThreadMode (org.greenrobot.eventbus.ThreadMode), the constants the code names.
package org.greenrobot.eventbus;

public enum ThreadMode {
    /** On the thread that posts. */
    POSTING,
    /** On the main thread: at once when posted there, otherwise through the main Looper. */
    MAIN
}
