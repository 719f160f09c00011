package com.callenia.luyan.util.notification;

/**
 * Receives the events of one class that NotificationCenter publishes.
 */
public interface Subscriber<T> {
    void onEvent(T event);
}
