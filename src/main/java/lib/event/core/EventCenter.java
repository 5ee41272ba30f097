package lib.event.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events to the one EventBus that BaseActivity and BaseFragment register on.
 */
public class EventCenter {

    private static final EventCenter DEFAULT = new EventCenter();

    public static EventCenter getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
