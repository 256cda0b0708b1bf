/*
 * Adds nothing to Event; the type check in isIgnored is all that tells it apart.
 */
package com.alibaba.taffy.bus.event;

/**
 * an event that reaches its subscribers' transfers but no handler; each delivery reports IGNORE
 *
 */
public class IgnoredEvent extends Event {

    public static boolean isIgnored(Event event) {
        return event instanceof IgnoredEvent;
    }
}
