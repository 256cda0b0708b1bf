/*
 * Turns one object into subscribers by reflection: each annotated method becomes a Subscriber,
 * filed under its parameter's class name, whose handler invokes that method on the object. The bus
 * only numbers them; nothing is registered here, and a handler's own exception comes out wrapped
 * in a RuntimeException.
 */
package com.alibaba.taffy.bus.finder;

import com.alibaba.taffy.bus.DeliveryResult;
import com.alibaba.taffy.bus.Subscriber;
import com.alibaba.taffy.bus.annotation.Subscribe;
import com.alibaba.taffy.bus.event.Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * finds the public one-parameter methods marked with {@link Subscribe}. A handler whose parameter
 * is an Event gets the event itself, any other handler its payload; one that returns a
 * DeliveryResult reports it, any other reports SUCCESS.
 *
 */
public class ReflectiveSubscriberFinder implements SubscriberFinder {

    @Override
    public Map<String, Collection<Subscriber>> findSubscribers(final Object target, Bus bus) {
        Map<String, Collection<Subscriber>> subscribers = new HashMap<String, Collection<Subscriber>>();
        // getMethods gives public methods only, inherited ones included, in no set order, so
        // non-public handlers are never found.
        for (final Method method : target.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || method.getParameterTypes().length != 1) {
                continue;
            }
            // True for Event and any subclass, so a FailureEvent parameter gets the whole event,
            // not its payload.
            final boolean takesEvent = Event.class.isAssignableFrom(method.getParameterTypes()[0]);
            // E.g. a DeadEvent parameter files the method under the same name DeadEvent sets as
            // its type, so it hears dead events.
            String type = method.getParameterTypes()[0].getName();

            Subscriber subscriber = new Subscriber(-1L, method.getName(), subscribe.tag(), subscribe.priority(),
                    subscribe.threadMode(), 0, method.toString(), event -> {
                        try {
                            Object result = method.invoke(target, takesEvent ? event : event.getPayload());
                            // A void method returns null, which is not a DeliveryResult, so it
                            // counts as SUCCESS.
                            return result instanceof DeliveryResult ? (DeliveryResult) result : DeliveryResult.SUCCESS;
                        } catch (InvocationTargetException e) {
                            // the handler's own exception, so the transfer reports it as a failure
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    });
            // Runs before the subscriber is filed, since it was built with id -1.
            bus.assignId(subscriber);

            Collection<Subscriber> ofType = subscribers.get(type);
            if (ofType == null) {
                ofType = new ArrayList<Subscriber>();
                subscribers.put(type, ofType);
            }
            ofType.add(subscriber);
        }
        return subscribers;
    }
}
