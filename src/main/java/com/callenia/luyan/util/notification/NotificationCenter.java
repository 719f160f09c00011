package com.callenia.luyan.util.notification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process events by class (login state, certification, follows, client config...). A
 * subscriber registers for one event class and gets every event of exactly that class, on the
 * publishing thread, in the order of subscription. A subscriber stays until it is unsubscribed
 * with the same instance; it may unsubscribe while an event is being delivered.
 */
public class NotificationCenter {
    private static final NotificationCenter defaultCenter = new NotificationCenter();

    private final Map<Class<?>, List<Subscriber<?>>> subscribers = new ConcurrentHashMap<>();

    public static NotificationCenter defaultCenter() {
        return defaultCenter;
    }

    public <T> void subscriber(Class<T> eventClass, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(eventClass);
        if (list == null) {
            subscribers.putIfAbsent(eventClass, new CopyOnWriteArrayList<>());
            list = subscribers.get(eventClass);
        }
        list.add(subscriber);
    }

    public <T> void unsubscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(eventClass);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public void publish(Object event) {
        List<Subscriber<?>> list = subscribers.get(event.getClass());
        if (list == null) {
            return;
        }
        for (Subscriber<?> subscriber : list) {
            ((Subscriber<Object>) subscriber).onEvent(event);
        }
    }
}
