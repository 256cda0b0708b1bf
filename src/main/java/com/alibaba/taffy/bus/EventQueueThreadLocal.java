/*
 * Gives each thread its own EventQueue, created on first use, which EventBus.post fills and
 * drains.
 */
package com.alibaba.taffy.bus;

class EventQueueThreadLocal extends ThreadLocal<EventQueue> {
    final EventBus bus;

    EventQueueThreadLocal(EventBus eventBus) {
        bus = eventBus;
    }

    @Override
    protected EventQueue initialValue() {
        return createQueue();
    }

    protected EventQueue createQueue() {
        return new EventQueue();
    }
}
