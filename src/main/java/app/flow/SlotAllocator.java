/*
 * Holds one subscriber's position in a Subscription. tryAllocate claims currentIndex and pulls
 * minIndex down to it when needed. freeLocked clears the slot and returns whatever
 * Subscription.releaseIndex gives back.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.flow.internal.AbstractSlot;

public final class SlotAllocator extends AbstractSlot {
    public Continuation<? super Unit> continuation;
    // current slot index if allocated, otherwise -1
    public long index = -1L;

    @Override
    public boolean tryAllocate(Object flow) {
        Subscription subscription = (Subscription) flow;
        boolean allocated;
        // A slot that already holds an index of 0 or more refuses a second allocation.
        if (index >= 0L) {
            allocated = false;
        } else {
            long current = subscription.currentIndex;
            // Example: currentIndex 5 with minIndex 7 lowers minIndex to 5.
            if (current < subscription.minIndex) {
                subscription.minIndex = current;
            }
            index = current;
            allocated = true;
        }
        return allocated;
    }

    @Override
    public Continuation[] freeLocked(Object flow) {
        Subscription subscription = (Subscription) flow;
        long index = this.index;
        this.index = -1L;
        continuation = null;
        return subscription.releaseIndex(index);
    }
}
