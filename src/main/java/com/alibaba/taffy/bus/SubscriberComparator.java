/*
 * Orders subscribers for EventBus's per-event sets, which are walked in this order: lower priority
 * first, then lower id. A null subscriber sorts before any other.
 */
package com.alibaba.taffy.bus;

import java.util.Comparator;

/**
 * Orders subscribers by priority ascending, then by id ascending.
 */
public class SubscriberComparator implements Comparator<Subscriber> {
    @Override
    public int compare(Subscriber lhs, Subscriber rhs) {
        return compareSubscribers(lhs, rhs);
    }

    public int compareSubscribers(Subscriber lhs, Subscriber rhs) {
        if (lhs == rhs)
            return 0;
        else if (lhs == null)
            return -1;
        else if (rhs == null)
            return 1;
        else {
            // Negative priorities are clamped to 0, so priority -5 and priority 0 tie and their
            // ids decide.
            int leftPriority = lhs.getPriority();
            if (leftPriority < 0)
                leftPriority = 0;

            int rightPriority = rhs.getPriority();
            if (rightPriority < 0)
                rightPriority = 0;

            if (leftPriority == rightPriority)
                if (lhs.getId() > rhs.getId())
                    return 1;
                else if (lhs.getId() < rhs.getId())
                    return -1;
                else
                    return 0;

            // Both values are at least 0 here, so the subtraction cannot overflow.
            return leftPriority - rightPriority;
        }
    }
}
