/*
 * Lets a post choose between telling every subscriber and stopping at one taker.
 */
package com.alibaba.taffy.bus;

/**
 * BROADCAST delivers to every matching subscriber in priority order; FIRST_ONE stops at the
 * first one that did not abort.
 *
 */
public enum DeliveryMode {
    BROADCAST, FIRST_ONE
}
