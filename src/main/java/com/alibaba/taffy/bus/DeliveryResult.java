/*
 * Returned by an EventHandler; a reflective handler whose method returns anything else counts as
 * SUCCESS.
 */
package com.alibaba.taffy.bus;

/**
 * what one delivery to one subscriber came to
 *
 */
public enum DeliveryResult {
    SUCCESS, FAIL, IGNORE, ABORT
}
