// Stand-in for EventBus's EventBus under its obfuscated name (i.a.a.c_2; c() = getDefault()): the one bus of org.greenrobot.eventbus.EventBus.
package i.a.a;

public final class c_2 {

    public static org.greenrobot.eventbus.EventBus c() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
