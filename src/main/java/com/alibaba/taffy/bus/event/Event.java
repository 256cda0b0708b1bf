/*
 * A mutable record the bus routes by: type picks the subscriber list, tag narrows it, and payload
 * is what handlers that don't take an Event receive.
 */
package com.alibaba.taffy.bus.event;

/**
 * an event: its type (subscribers are found by it), an optional tag, the payload, and when it was
 * posted and last dispatched
 *
 */
public class Event {
    /**
     * A fully qualified class name, the same key ReflectiveSubscriberFinder files subscribers
     * under.
     */
    private String type;
    private String tag;
    private Object payload;
    private long postTime;
    private long dispatchTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }
}
