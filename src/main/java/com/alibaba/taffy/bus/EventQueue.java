package com.alibaba.taffy.bus;

import com.alibaba.taffy.bus.event.Event;

import java.util.LinkedList;
import java.util.Queue;

/**
 * a event queue
 * 
 */
public class EventQueue {
    /**
     * Not synchronized; the shown code only uses each instance from one thread, through
     * EventQueueThreadLocal.
     */
    private Queue<Event> queue = new LinkedList<Event>();

    /**
     * put a event to queue
     * 
     * @param event
     *            event instance
     */
    public void enqueue(Event event) {
        queue.offer(event);
    }

    /**
     * get and remove a event from queue
     * 
     * @return Event instance
     */
    public Event dequeue() {
        // Returns null when the queue is empty.
        return queue.poll();
    }

    /**
     * tell if the queue is empty.
     * 
     * @return if this queue is empty
     */
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
