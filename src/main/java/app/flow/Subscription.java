package app.flow;

import kotlin.coroutines.Continuation;

import app.flow.internal.AbstractSlot;

/**
 * The positions of a shared flow's subscribers: a new subscriber starts at currentIndex, and
 * minIndex is never greater than any subscriber's index.
 */
public class Subscription {
    public long currentIndex;
    /**
     * Long.MAX_VALUE while there are no subscribers, so any real index is smaller.
     */
    public long minIndex = Long.MAX_VALUE;

    /**
     * A subscriber at index has left. minIndex stays a lower bound of the others; no emitter waits
     * here, so there is nothing to resume.
     */
    public Continuation[] releaseIndex(long index) {
        return AbstractSlot.EMPTY_RESUMES;
    }
}
