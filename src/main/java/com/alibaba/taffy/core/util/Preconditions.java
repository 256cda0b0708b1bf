/*
 * One static fail-fast check; the NullPointerException it throws carries no message.
 */
package com.alibaba.taffy.core.util;

public class Preconditions {

    /**
     * returns the reference, or throws NullPointerException when it is null
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
