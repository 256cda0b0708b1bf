/*
 * Unchecked, so dispatch code can throw it without declaring it.
 */
package com.alibaba.taffy.bus.exception;

/**
 * an event could not be handed to the thread that was to deliver it
 *
 */
public class DispatchException extends RuntimeException {
    public DispatchException(String message) {
        super(message);
    }
}
