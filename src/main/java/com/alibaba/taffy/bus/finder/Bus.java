package com.alibaba.taffy.bus.finder;

import com.alibaba.taffy.bus.Subscriber;

/**
 * the bus a finder makes subscribers for
 *
 */
public interface Bus {
    /**
     * gives the subscriber the bus's next id and returns it
     */
    Subscriber assignId(Subscriber subscriber);
}
