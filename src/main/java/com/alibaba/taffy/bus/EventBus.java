package com.alibaba.taffy.bus;

import android.os.SystemClock;

import com.alibaba.taffy.bus.event.DeadEvent;
import com.alibaba.taffy.bus.event.Event;
import com.alibaba.taffy.bus.event.FailureEvent;
import com.alibaba.taffy.bus.finder.Bus;
import com.alibaba.taffy.bus.finder.ReflectiveSubscriberFinder;
import com.alibaba.taffy.bus.finder.SubscriberFinder;
import com.alibaba.taffy.bus.transfer.AsyncTransfer;
import com.alibaba.taffy.bus.transfer.BackgroundTransfer;
import com.alibaba.taffy.bus.transfer.DirectTransfer;
import com.alibaba.taffy.bus.transfer.MainThreadTransfer;
import com.alibaba.taffy.bus.transfer.Transfer;
import com.alibaba.taffy.core.collection.OrderedSet;
import com.alibaba.taffy.core.util.Preconditions;
import com.alibaba.taffy.core.text.StringUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * event bus
 * 
 */
public class EventBus implements Bus {
    // sequence for subscriber
    private final AtomicLong sequence = new AtomicLong();
    // subscriber comparator by id and priority (both less is better)
    private final SubscriberComparator subscriberComparator = new SubscriberComparator();

    private final ConcurrentHashMap<Class<?>, List<Class<?>>> eventTypesCache = new ConcurrentHashMap<Class<?>, List<Class<?>>>();

    // thread pool for background and async dispatching
    private final ExecutorService executor = Executors.newCachedThreadPool();
    // dispatcher chain; each transfer handles the subscribers of one thread mode
    private final Transfer dispatcher = new MainThreadTransfer(new BackgroundTransfer(new AsyncTransfer(new DirectTransfer(null, this, executor))));

    // registry subscribers by event type
    private final ConcurrentHashMap<String, Set<Subscriber>> subscriptionsByEvent = new ConcurrentHashMap<String, Set<Subscriber>>();
    // registry subscribers by object to find out reslatively among subscriber
    private final ConcurrentHashMap<Object, Map<String, Collection<Subscriber>>> subscriptionsByTarget = new ConcurrentHashMap<Object, Map<String, Collection<Subscriber>>>();
    // subscriber finder for registry
    private SubscriberFinder finder = new ReflectiveSubscriberFinder();

    // flag identifying enable or not for event bus.
    private boolean enabled = true;
    // flag identifiying log state
    private boolean debugEnabled = false;
    // flag identifiying dead event should be triggerd or not
    private boolean deadEventsEnabled = true;
    // flag identifiying failure event should be triggerd or not
    private boolean failureEventsEnabled = true;

    // prevent recursive post
    private final ThreadLocal<EventQueue> queueHolder = new EventQueueThreadLocal(this);

    /**
     * Gates posting a FailureEvent when a handler throws.
     */
    public boolean isFailureEventsEnabled() {
        return failureEventsEnabled;
    }

    /**
     * Merges every subscriber the finder reports for target into the per-type sets, which are
     * ordered by priority, then id.
     */
    public synchronized void register(Object target) {
        if (!subscriptionsByTarget.contains(target)) {
            // find subscribers of current target object
            Map<String, Collection<Subscriber>> newSubscribers = finder.findSubscribers(target, this);

            // put this list to global subscription map by each event
            if (null == subscriptionsByTarget.putIfAbsent(target, newSubscribers)) {
                // Only the thread whose putIfAbsent succeeded gets here, so a target's subscribers
                // are merged into the type sets once.
                for (Map.Entry<String, Collection<Subscriber>> entry : newSubscribers.entrySet()) {
                    String type = entry.getKey();
                    Collection<Subscriber> subscribers = entry.getValue();

                    Set<Subscriber> existingSubscribers = subscriptionsByEvent.get(type);
                    if (existingSubscribers == null) {
                        // add a set ordered by the subscriber comparator
                        Set<Subscriber> newSubscriberSet = new OrderedSet<Subscriber>(subscriberComparator);
                        // add to set
                        newSubscriberSet.addAll(subscribers);

                        // atomic option
                        if (null != (existingSubscribers = subscriptionsByEvent.putIfAbsent(type, newSubscriberSet))) {
                            // Another thread created the set first; add to its set, and the
                            // locally built one is dropped.
                            existingSubscribers.addAll(subscribers);
                        }
                    } else {
                        existingSubscribers.addAll(subscribers);
                    }
                }
            }
        }
    }

    /**
     * Removes exactly the subscriber instances recorded for target at registration; a target that
     * is not registered is ignored.
     */
    public synchronized void unregister(Object target) {
        Map<String, Collection<Subscriber>> subscribers = subscriptionsByTarget.remove(target);
        if (subscribers != null) {
            for (Map.Entry<String, Collection<Subscriber>> entry : subscribers.entrySet()) {
                String type = entry.getKey();
                Collection<Subscriber> eventSubscribers = entry.getValue();

                if (eventSubscribers == null) {
                    continue;
                }

                Set<Subscriber> currentSubscribers = subscriptionsByEvent.get(type);
                if (currentSubscribers != null) {
                    currentSubscribers.removeAll(eventSubscribers);

                    // if all Subscribers are remove, then remove it from map
                    if (currentSubscribers.isEmpty()) {
                        // Dropping the emptied set makes deliverEvent find no subscribers, so
                        // events of this type become dead events.
                        subscriptionsByEvent.remove(type);
                    }
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DeliveryMode.BROADCAST);
    }

    public void post(Object event, DeliveryMode mode) {
        post(event, null, mode);
    }

    /**
     * The type is the payload's exact class name, so only subscribers registered under that name
     * match; a null event throws NullPointerException here.
     */
    public void post(Object event, String tag, DeliveryMode mode) {
        Class<?> eventClass = event.getClass();
        Event e = new Event();
        e.setType(eventClass.getName());
        e.setTag(tag);
        e.setPayload(event);

        post(e, mode);
    }

    public void post(Event event) {
        post(event, DeliveryMode.BROADCAST);
    }

    public void post(Event event, DeliveryMode mode) {
        Preconditions.checkNotNull(event);

        // While disabled, events are dropped without being queued or turned into dead events.
        if (enabled) {
            // insert post time of this round
            event.setPostTime(SystemClock.elapsedRealtime());

            // dispatch immediatly
            EventQueue eventQueue = queueHolder.get();
            // enqueue envet.
            eventQueue.enqueue(event);

            // Events posted by handlers running on this thread join the same queue and are drained
            // in FIFO order by whichever post call on this thread is running.
            Event next;
            // prevent recursive posting
            while (!eventQueue.isEmpty()) {
                next = eventQueue.dequeue();
                if (next != null) {
                    // Every queued event is delivered with the mode of the call draining the
                    // queue, not the mode it was posted with.
                    deliverEvent(next, mode);
                }
            }
        }
    }

    /**
     * Walks subscribers in comparator order; returns true only if some handler returned SUCCESS.
     */
    private boolean deliverEvent(Event event, DeliveryMode mode) {

        boolean delivered = false;

        // get target subscribers map
        Set<Subscriber> subscribers = subscriptionsByEvent.get(event.getType());

        if (subscribers != null && !subscribers.isEmpty()) {
            Subscriber subscriber;
            DeliveryResult deliveryResult = null;
            String eventTag = event.getTag(), subscriberTag = null;
            boolean eventTagged = false;

            Iterator<Subscriber> iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                subscriber = iterator.next();

                // skip disabled subscribers
                if (subscriber.getState() == 1) {
                    continue;
                }

                // only match subscriber with tag for tag event
                eventTagged = StringUtils.isNotEmpty(eventTag);
                // An untagged event reaches every subscriber; a tagged event reaches only
                // subscribers with an equal, non-empty tag.
                if (eventTagged) {
                    subscriberTag = subscriber.getTag();

                    if (StringUtils.isEmpty(subscriberTag) || !eventTag.equals(subscriberTag)) {
                        continue;
                    }
                }

                // if any subscriber get event, then treat delivered as true;
                deliveryResult = dispatcher.dispatch(event, subscriber);
                // IGNORE, FAIL and ABORT do not count; queued transfers report SUCCESS before the
                // handler runs.
                if (deliveryResult == DeliveryResult.SUCCESS) {
                    delivered = true;
                }

                // FIRST_ONE stops at the first matched subscriber whose result is not ABORT, even
                // when it returned FAIL or IGNORE.
                if (mode == DeliveryMode.FIRST_ONE && deliveryResult != DeliveryResult.ABORT) {
                    break;
                }
            }
        }

        // if no subscriber on this event type and no delivered for all, then treat it as dead event
        // if in-app event or failure event is already processed by dead event, then ingore it
        if (!delivered && deadEventsEnabled && !DeadEvent.isDead(event) && !FailureEvent.isFailure(event)) {
            // A DeadEvent or FailureEvent that nobody receives is not wrapped again, which keeps
            // this from recursing.
            post(new DeadEvent(event));
        }

        return delivered;
    }

    private long nextSequence() {
        return sequence.incrementAndGet();
    }

    @Override
    public Subscriber assignId(Subscriber subscriber) {
        // Ids increase by 1 per call, so subscribers with equal priority still get a strict order.
        subscriber.setId(nextSequence());

        return subscriber;
    }
}
