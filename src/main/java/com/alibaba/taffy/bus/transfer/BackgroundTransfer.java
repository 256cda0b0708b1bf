/*
 * Handles subscribers with thread mode 3 in the transfer chain. When deliver is called on the main
 * thread, the task is queued and a pool worker drains the queue in order. When it is called on any
 * other thread, the handler runs at once on that thread. Once a worker has started, it keeps
 * blocking on the queue, so later main-thread calls only enqueue.
 */
package com.alibaba.taffy.bus.transfer;

import android.os.Looper;
import android.util.Log;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * delivers events to background subscribers (thread mode 3) off the main thread.
 * 
 */
public class BackgroundTransfer extends AbstractTransfer implements Runnable {
    private BlockingQueue<EventTask> pendingEvents = new LinkedBlockingQueue<EventTask>();
    private AtomicBoolean running = new AtomicBoolean(false);

    public BackgroundTransfer() {
        super();
    }

    public BackgroundTransfer(AbstractTransfer next) {
        super(next);
    }

    public boolean canHandle(Subscriber subscriber) {
        return subscriber.getThreadMode() == 3;
    }

    public DeliveryResult deliver(Event event, Subscriber subscriber) {
        // if current thread is main thread, there will dispatch task to worker thread.
        // else invoke the handle in current thread.
        Looper mainLooper = Looper.getMainLooper();

        if (mainLooper.getThread() == Thread.currentThread()) {
            EventTask task = new EventTask(event, subscriber);
            pendingEvents.offer(task);

            // Only the call that flips running from false to true submits a worker, so while one
            // is alive, new tasks join its queue instead of starting another.
            if (running.compareAndSet(false, true)) {
                executor.execute(this);
            }
        } else {
            invokeSubscriber(event, subscriber);
        }

        // SUCCESS means the task was queued or run; the FAIL that invokeSubscriber returns on the
        // direct path is not passed back.
        return DeliveryResult.SUCCESS;
    }

    @Override
    public void run() {
        EventTask task = null;
        Event event = null;
        Subscriber subscriber = null;

        try {
            while (running.get()) {
                task = pendingEvents.take();

                if (null != task) {
                    event = task.event;
                    subscriber = task.subscriber;

                    invokeSubscriber(event, subscriber);
                }
            }
        } catch (Exception e) {
            // Resetting the flag after an interrupt or other exception lets the next main-thread
            // deliver submit a fresh worker.
            running.set(false);
            Log.d("BackgroundTransfer", e.getMessage(), e);
        }

    }
}
