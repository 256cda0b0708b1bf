package com.alibaba.taffy.bus;

import com.alibaba.taffy.bus.handler.EventHandler;

/**
 * a subscriber is the event handler
 * 
 */
public class Subscriber {
    /**
     * a unique id in one bus
     */
    private long id = -1L;

    private String label;

    /**
     * a tag: a tagged event is only delivered to subscribers with the same tag
     */
    private String tag;

    /**
     * priority: the less better subscriber, defaults to 3
     */
    private int priority = 3;

    /**
     * thread mode: 0 direct, 1 async, 2 main thread, 3 background
     */
    private int threadMode;

    /**
     * state of the subscriber; subscribers in state 1 are skipped when delivering
     */
    private int state;

    private String description;

    /**
     * event handler
     */
    private EventHandler handler;

    public Subscriber() {
    }

    /**
     * The id passed here is overwritten when a bus calls assignId, which hands out ids from 1
     * upward.
     */
    public Subscriber(long id, String label, String tag, int priority, int threadMode, int state, String description,
            EventHandler handler) {
        this.id = id;
        this.label = label;
        this.tag = tag;
        this.priority = priority;
        this.threadMode = threadMode;
        this.state = state;
        this.description = description;
        this.handler = handler;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The comparator treats negative priorities as 0.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Values 0 to 3 select the direct, async, main thread and background transfers; any other
     * value makes dispatch return ABORT.
     */
    public int getThreadMode() {
        return threadMode;
    }

    public EventHandler getHandler() {
        return handler;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }
}
