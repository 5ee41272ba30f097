// Stand-in for EventBus's EventBus under its obfuscated name (i.a.a.EventBus; c() = getDefault()): the one bus of org.greenrobot.eventbus.EventBus.
package i.a.a;

public final class EventBus {

    public static org.greenrobot.eventbus.EventBus c() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
