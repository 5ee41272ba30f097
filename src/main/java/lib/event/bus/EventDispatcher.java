package lib.event.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events to the one EventBus that BaseActivity and BaseFragment register on.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
