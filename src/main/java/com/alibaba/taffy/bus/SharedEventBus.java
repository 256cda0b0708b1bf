/*
 * Eager static singleton whose EventBus is built at class load, so every caller that goes through
 * getInstance registers on and posts to the same bus, with no lazy check or lock.
 */
package com.alibaba.taffy.bus;

/**
 * the shared bus: getInstance() gives the one instance, getEventBus() its EventBus, on which
 * handlers register, and post(Object) posts an object on it
 *
 */
public class SharedEventBus {
    private static final SharedEventBus INSTANCE = new SharedEventBus();

    private final EventBus bus = new EventBus();

    public static SharedEventBus getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return bus;
    }

    public void post(Object event) {
        bus.post(event);
    }
}
