/*
 * Adds only a comparator constructor to ConcurrentSkipListSet, whose iterators are weakly
 * consistent and never throw ConcurrentModificationException.
 */
package com.alibaba.taffy.core.collection;

import java.util.Comparator;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * a set kept in the order of its comparator; it may be iterated while other threads change it.
 * Elements that compare as 0 count as one.
 */
public class OrderedSet<E> extends ConcurrentSkipListSet<E> {

    public OrderedSet(Comparator<? super E> comparator) {
        super(comparator);
    }
}
