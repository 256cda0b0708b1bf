package com.alibaba.taffy.bus.transfer;

import android.os.SystemClock;
import android.util.Log;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.EventBus;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;
import com.alibaba.taffy.bus.event.FailureEvent;
import com.alibaba.taffy.bus.event.IgnoredEvent;

import java.util.concurrent.ExecutorService;

/**
 * base of the transfer chain: each transfer handles one thread mode and passes other subscribers to the next one
 * 
 */
public abstract class AbstractTransfer implements Transfer {
    // next transporter
    protected AbstractTransfer next;

    // event bus
    protected EventBus bus;

    // thread pool for background and async dispatching
    protected ExecutorService executor;

    public AbstractTransfer() {
    }

    /**
     * Copies bus and executor from next, so the chain must be built innermost first; with a null
     * next all three fields stay null.
     */
    public AbstractTransfer(AbstractTransfer next) {
        if (null != next) {
            this.next = next;
            this.bus = next.bus;
            this.executor = next.executor;
        }
    }

    public AbstractTransfer(AbstractTransfer next, EventBus bus, ExecutorService executor) {
        this.next = next;
        this.bus = bus;
        this.executor = executor;
    }

    protected abstract DeliveryResult deliver(Event event, Subscriber subscriber);

    /**
     * Passes the subscriber along the chain until a transfer accepts its thread mode; if none
     * does, the result is ABORT.
     */
    public DeliveryResult dispatch(Event event, Subscriber subscriber) {
        if (canHandle(subscriber)) {
            return deliver(event, subscriber);
        } else {
            AbstractTransfer t = this.next;
            if (null != t) {
                return t.dispatch(event, subscriber);
            }
        }

        return DeliveryResult.ABORT;
    }

    /**
     * invoke subscriber handler unless the event is ignored<br>
     * if exception occured, then log it and post a failure event when enabled.
     * 
     * @param event
     * @param subscriber
     */
    protected DeliveryResult invokeSubscriber(final Event event, final Subscriber subscriber) {
        // Set even for ignored events, and again on every delivery of the same event, so it holds
        // the time of the latest attempt.
        event.setDispatchTime(SystemClock.elapsedRealtime());

        if (IgnoredEvent.isIgnored(event)) {
            return DeliveryResult.IGNORE;
        } else {
            try {
                // invoke on the current thread
                return subscriber.getHandler().handle(event);
            } catch (Throwable t) {
                Log.d("AbstractTransfer", t.getMessage(), t);

                // try to handle exception using the registered failure subscriber if needed.
                if (bus.isFailureEventsEnabled() && !FailureEvent.isFailure(event)) {
                    FailureEvent failureEvent = new FailureEvent(event, subscriber, t);
                    bus.post(failureEvent);
                }

                // Handler exceptions never leave this method, so a worker loop keeps running after
                // a handler throws.
                return DeliveryResult.FAIL;
            }
        }
    }
}
