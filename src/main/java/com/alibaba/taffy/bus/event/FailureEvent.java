/*
 * Wraps a handler's exception with the event it was handling, under its own type so failure
 * subscribers can hear it.
 */
package com.alibaba.taffy.bus.event;

import com.alibaba.taffy.bus.Subscriber;

/**
 * posted when a subscriber's handler threw; the payload is the event it was handling, and the
 * subscriber is not kept
 *
 */
public class FailureEvent extends Event {
    private final Throwable throwable;

    public FailureEvent(Event event, Subscriber subscriber, Throwable throwable) {
        // Only type and payload are set; the tag stays null, unlike in DeadEvent.
        setType(FailureEvent.class.getName());
        setPayload(event);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public static boolean isFailure(Event event) {
        return event instanceof FailureEvent;
    }
}
