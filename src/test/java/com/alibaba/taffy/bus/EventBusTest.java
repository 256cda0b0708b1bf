/*
 * Tests of the taffy EventBus run by HostRunner, covering registration, tags, priorities, delivery
 * modes, thread modes, dead events and failures. One Listener holds a handler per case, and each
 * handler records what it saw into lists the tests assert on. Synchronous deliveries are checked
 * right after post. Asynchronous ones are polled with awaitSize, and main-thread ones are released
 * by idling the main looper through Robolectric's shadow.
 */
package com.alibaba.taffy.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.taffy.bus.annotation.Subscribe;
import com.alibaba.taffy.bus.event.DeadEvent;
import com.alibaba.taffy.bus.event.Event;
import com.alibaba.taffy.bus.event.FailureEvent;
import com.prinonia.ims.ekyc.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(HostRunner.class)
public class EventBusTest {

    public static class Listener {
        /**
         * These two lists are synchronised because handlers on other threads append to them. dead
         * and failures are read right after post, so those events must arrive on the posting
         * thread.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        final List<Event> dead = new ArrayList<>();
        final List<FailureEvent> failures = new ArrayList<>();

        @Subscribe
        public void onText(String text) {
            got.add("any:" + text);
        }

        @Subscribe(tag = "vip", priority = 1)
        public void onTaggedText(String text) {
            got.add("vip:" + text);
        }

        @Subscribe(threadMode = 1)
        public void onAsync(Long value) {
            got.add("async:" + value);
            threads.add(Thread.currentThread());
        }

        @Subscribe(threadMode = 2)
        public void onMain(Double value) {
            threads.add(Thread.currentThread());
        }

        @Subscribe(threadMode = 3)
        public void onBackground(Float value) {
            threads.add(Thread.currentThread());
        }

        @Subscribe
        public void onBroken(Character c) {
            throw new IllegalStateException("broken " + c);
        }

        @Subscribe
        public void onDead(DeadEvent event) {
            dead.add((Event) event.getPayload());
        }

        @Subscribe
        public void onFailure(FailureEvent event) {
            failures.add(event);
        }
    }

    private static void awaitSize(List<?> list, int size) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, and then requires the exact size, so
        // extra deliveries fail the test too.
        for (int i = 0; i < 200 && list.size() < size; i++) {
            Thread.sleep(10);
        }
        assertEquals(size, list.size());
    }

    @Test
    public void registeredHandlersReceiveTheirTypeUntilUnregistered() {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bus.post("a");
        bus.unregister(listener);
        bus.post("b");
        // An untagged post reaches the tagged handler as well, and the priority-1 handler runs
        // before the default one. After unregister, "b" reaches neither handler.
        assertEquals(Arrays.asList("vip:a", "any:a"), listener.got);
    }

    @Test
    public void tagsAndDeliveryModesChooseTheSubscribers() {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bus.post("tagged", "vip", DeliveryMode.BROADCAST);
        bus.post("first", DeliveryMode.FIRST_ONE);
        Event event = new Event();
        event.setType(String.class.getName());
        event.setPayload("event");
        bus.post(event);
        // The tag limits delivery to the vip handler, and FIRST_ONE stops after the
        // highest-priority handler. An Event typed with String's class name is delivered like a
        // plain String post.
        assertEquals(Arrays.asList("vip:tagged", "vip:first", "vip:event", "any:event"), listener.got);
    }

    @Test
    public void threadModesDeliverOnTheirThreads() throws Exception {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        Thread main = Thread.currentThread();

        // threadMode 1 handlers run off the test thread, yet the three values still arrive in
        // posting order.
        bus.post(1L);
        bus.post(2L);
        bus.post(3L);
        awaitSize(listener.threads, 3);
        assertEquals(Arrays.asList("async:1", "async:2", "async:3"), listener.got);
        assertNotSame(main, listener.threads.get(0));

        listener.threads.clear();
        Thread poster = new Thread(() -> bus.post(1.0));
        poster.start();
        poster.join();
        // A threadMode 2 post from another thread is only queued on the main looper. Nothing has
        // run until the looper is idled, and then the handler runs on the test's main thread.
        assertEquals(0, listener.threads.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(main), listener.threads);

        listener.threads.clear();
        bus.post(1f);
        awaitSize(listener.threads, 1);
        // A threadMode 3 post from the main thread still runs on a different thread.
        assertNotSame(main, listener.threads.get(0));
    }

    @Test
    public void untakenEventsDieAndThrowingHandlersFail() {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bus.post(42);
        // Integer has no handler, so a DeadEvent arrives carrying the Event whose type is
        // Integer's class name.
        assertEquals(Integer.class.getName(), listener.dead.get(0).getType());

        bus.post('x');
        // The handler's exception comes back as the cause of the FailureEvent's throwable, and the
        // failure's payload is the Event that carried 'x'.
        assertEquals("broken x", listener.failures.get(0).getThrowable().getCause().getMessage());
        assertEquals((Character) 'x', ((Event) listener.failures.get(0).getPayload()).getPayload());
    }
}
