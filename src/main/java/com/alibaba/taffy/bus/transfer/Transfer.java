package com.alibaba.taffy.bus.transfer;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.event.Event;

/**
 * transfer class which can be extended with corresponding subscriber thread mode. the event can be dispatched to
 * next transfer in turn if current is canot handle this subscriber.
 * 
 */
public interface Transfer {
    /**
     * dispatch event and subscriber
     * 
     * @param event
     * @param subscriber
     * @return
     */
    DeliveryResult dispatch(Event event, Subscriber subscriber);

    /**
     * check if this transporter can handle the subscriber
     * 
     * @param subscriber
     * @return
     */
    boolean canHandle(Subscriber subscriber);
}
