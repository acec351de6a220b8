package app.flow.internal;

import kotlin.coroutines.Continuation;

/**
 * A subscriber's slot in a shared or state flow. tryAllocate claims it for a flow, freeLocked
 * releases it and returns the continuations the caller must resume.
 */
public abstract class AbstractSlot {
    /** Marks a state slot as taken while it holds no waiting continuation. */
    public static final Object NONE = new Object();
    /** No continuations to resume. */
    public static final Continuation[] EMPTY_RESUMES = new Continuation[0];

    public abstract boolean tryAllocate(Object flow);

    /**
     * Return EMPTY_RESUMES rather than a new empty array when nothing waits, as
     * Subscription.releaseIndex does.
     */
    public abstract Continuation[] freeLocked(Object flow);
}
