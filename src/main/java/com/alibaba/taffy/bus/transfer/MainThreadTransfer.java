/*
 * Handles thread mode 2 subscribers. On the main thread, the handler runs at once and its result
 * is returned. From other threads, the task is queued and an empty message wakes a Handler on the
 * main looper, which drains the whole queue. The queue is shared by all messages, so one message
 * may run several tasks and a later message may find it empty.
 */
package com.alibaba.taffy.bus.transfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;
import com.alibaba.taffy.bus.exception.DispatchException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * delivers events to main thread subscribers (thread mode 2) on the main thread
 *
 */
public class MainThreadTransfer extends AbstractTransfer implements Transfer {
    // current pending events for main thread
    private BlockingQueue<EventTask> pendingEvents = new LinkedBlockingQueue<EventTask>();
    // config a handle for current transfer
    private Handler mainHandler = new MainHandler(Looper.getMainLooper());
    
    public MainThreadTransfer() {
        super();
    }

    public MainThreadTransfer(AbstractTransfer next) {
        super(next);
    }

    public boolean canHandle(Subscriber subscriber) {
        return subscriber.getThreadMode() == 2;
    }

    public DeliveryResult deliver(Event event, Subscriber subscriber) {
        // invoke directly when already on the main thread
        Looper mainLooper = Looper.getMainLooper();

        if (mainLooper.getThread() == Thread.currentThread()) {
            return invokeSubscriber(event, subscriber);
        } else {
            // loop to dispatch on the main thread
            EventTask task = new EventTask(event, subscriber);
            pendingEvents.offer(task);

            // When the main looper does not accept the message, the task stays queued and
            // DispatchException is thrown out of dispatch to the poster.
            if (!mainHandler.sendMessage(mainHandler.obtainMessage())) {
                throw new DispatchException("Dispatcher Event Fail");
            }
        }

        // For a task queued from another thread, SUCCESS only means it was scheduled.
        return DeliveryResult.SUCCESS;
    }

    private class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            EventTask task = null;

            // Draining until the queue is empty runs tasks in queue order, whichever message
            // triggers the drain.
            while (!pendingEvents.isEmpty()) {
                task = pendingEvents.poll();
                if (task != null) {
                    invokeSubscriber(task.event, task.subscriber);
                }
            }
        }
    }
}
