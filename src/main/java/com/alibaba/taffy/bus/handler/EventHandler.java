/*
 * The callable a Subscriber wraps; its result tells the bus how that one delivery went.
 */
package com.alibaba.taffy.bus.handler;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.event.Event;

/**
 * handles the events delivered to one subscriber
 *
 */
public interface EventHandler {
    DeliveryResult handle(Event event);
}
