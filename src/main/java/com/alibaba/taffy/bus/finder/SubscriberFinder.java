/*
 * Maps an object to its subscribers by event type; the Bus is passed so implementations can number
 * each one.
 */
package com.alibaba.taffy.bus.finder;

import com.alibaba.taffy.bus.Subscriber;

import java.util.Collection;
import java.util.Map;

/**
 * finds the subscribers of a target object, by the event type each one handles
 *
 */
public interface SubscriberFinder {
    Map<String, Collection<Subscriber>> findSubscribers(Object target, Bus bus);
}
