package com.alibaba.taffy.bus.transfer;

import android.util.Log;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * delivers events to async subscribers (thread mode 1) on a worker thread of the pool, in posting order.
 * 
 */
public class AsyncTransfer extends AbstractTransfer implements Runnable {
    // task queue to handle the order synchronization
    private BlockingQueue<EventTask> pendingEvents = new LinkedBlockingQueue<EventTask>();
    // flag to identifing async task is bound to executor or not.
    private AtomicBoolean running = new AtomicBoolean(false);

    public AsyncTransfer() {
        super();
    }

    public AsyncTransfer(AbstractTransfer next) {
        super(next);
    }

    public boolean canHandle(Subscriber subscriber) {
        return subscriber.getThreadMode() == 1;
    }

    /**
     * Returns SUCCESS once the task is queued, before the handler runs, so the handler's own
     * result is never reported.
     */
    public DeliveryResult deliver(Event event, Subscriber subscriber) {
        // queue the task; a single worker drains the queue
        EventTask task = new EventTask(event, subscriber);
        pendingEvents.offer(task);

        // Only the caller that flips running from false starts a worker, so one thread drains the
        // queue and tasks run in offer order.
        if (running.compareAndSet(false, true)) {
            executor.execute(this);
        }

        return DeliveryResult.SUCCESS;
    }

    @Override
    public void run() {
        EventTask task = null;
        Event event = null;
        Subscriber subscriber = null;

        try {
            // The worker stays blocked on take() waiting for tasks and keeps its pool thread;
            // running is reset only when take() throws.
            while (running.get()) {
                task = pendingEvents.take();

                if (null != task) {
                    event = task.event;
                    subscriber = task.subscriber;

                    invokeSubscriber(event, subscriber);
                }
            }
        } catch (Exception e) {
            // After an interrupt, the next deliver starts a new worker; tasks still queued wait
            // for it.
            running.set(false);
            Log.d("AsyncTransfer", e.getMessage(), e);
        }
    }
}
