// Stand-in for EventBus (org.greenrobot.eventbus.EventBus): one default bus that finds @Subscribe methods by reflection.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final String TAG = "EventBus";

    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private final ThreadLocal<PostingState> postingState = ThreadLocal.withInitial(PostingState::new);

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    return;
                }
            }
            for (Method method : findSubscriberMethods(subscriber.getClass())) {
                subscriptions.add(new Subscription(subscriber, method, threadModeOf(method)));
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    /** Events posted while this thread delivers are queued and delivered after the current one, in order. */
    public void post(Object event) {
        PostingState state = postingState.get();
        state.queue.add(event);
        if (state.posting) {
            return;
        }
        state.posting = true;
        try {
            Object next;
            while ((next = state.queue.poll()) != null) {
                postSingle(next);
            }
        } finally {
            state.posting = false;
        }
    }

    private void postSingle(Object event) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : subscriptions) {
            if (!subscription.eventType.isInstance(event)) {
                continue;
            }
            if (subscription.threadMode == ThreadMode.MAIN && !mainThread) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    private void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /**
     * Public one-argument methods annotated @Subscribe, in the class and its superclasses;
     * a method overridden further down is taken once, as the real bus does.
     */
    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                        || method.isBridge() || method.isSynthetic() || method.getParameterTypes().length != 1) {
                    continue;
                }
                if (method.getAnnotation(Subscribe.class) == null) {
                    continue;
                }
                if (signatures.add(method.getName() + ">" + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    private static ThreadMode threadModeOf(Method method) {
        return method.getAnnotation(Subscribe.class).threadMode();
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.threadMode = threadMode;
        }
    }

    private static final class PostingState {
        final Queue<Object> queue = new ArrayDeque<>();
        boolean posting;
    }
}
