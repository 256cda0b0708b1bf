package com.alibaba.taffy.bus.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * marks a public method with one parameter as an event handler of the type named by the
 * parameter's class, which is the type that post(Object) gives a payload of that class
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * only events with this tag reach the handler, when set
     */
    String tag() default "";

    /**
     * the less, the earlier
     */
    int priority() default 3;

    /**
     * 0 direct, 1 async, 2 main thread, 3 background
     */
    int threadMode() default 0;
}
