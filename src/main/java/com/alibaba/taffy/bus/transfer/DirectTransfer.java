/*
 * Handles thread mode 0 subscribers by calling the handler on the posting thread and returning its
 * result.
 */
package com.alibaba.taffy.bus.transfer;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.EventBus;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;

import java.util.concurrent.ExecutorService;

/**
 * direct call in current thread
 * 
 */
public class DirectTransfer extends AbstractTransfer {

    public DirectTransfer() {
        super();
    }

    /**
     * Used as the last link with next null, so it takes bus and executor directly; earlier
     * transfers copy them from it.
     */
    public DirectTransfer(AbstractTransfer next, EventBus bus, ExecutorService executor) {
        super(next, bus, executor);
    }

    public boolean canHandle(Subscriber subscriber) {
        return subscriber.getThreadMode() == 0;
    }

    public DeliveryResult deliver(Event event, Subscriber subscriber) {
        return invokeSubscriber(event, subscriber);
    }
}
