/*
 * Wraps an event that found no subscriber so it can go out again under its own type, keeping the
 * original tag for tag-filtered subscribers.
 */
package com.alibaba.taffy.bus.event;

/**
 * posted when no subscriber took an event; the payload is that event
 *
 */
public class DeadEvent extends Event {

    public DeadEvent(Event event) {
        setType(DeadEvent.class.getName());
        setTag(event.getTag());
        setPayload(event);
    }

    public static boolean isDead(Event event) {
        return event instanceof DeadEvent;
    }
}
