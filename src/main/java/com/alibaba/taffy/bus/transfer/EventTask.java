package com.alibaba.taffy.bus.transfer;

import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;

import java.io.Serializable;

/**
 * task model for event dispatching and subscription delivery in the thread pool.
 * 
 */
public class EventTask implements Serializable {
    /**
     * Pairs an event with the subscriber it was queued for; workers read the fields directly.
     */
    public Event event;
    public Subscriber subscriber;

    public EventTask(Event event, Subscriber subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
