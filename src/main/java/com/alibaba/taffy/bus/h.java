package com.alibaba.taffy.bus;

/**
 * the shared bus: a() gives the one instance, b() its EventBus, on which handlers register, and
 * c(Object) posts an object on it
 *
 */
public class h {
    private static final h INSTANCE = new h();

    private final EventBus bus = new EventBus();

    public static h a() {
        return INSTANCE;
    }

    public EventBus b() {
        return bus;
    }

    public void c(Object event) {
        bus.post(event);
    }
}
