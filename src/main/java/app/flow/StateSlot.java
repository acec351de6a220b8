package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

import app.flow.internal.AbstractSlot;

/**
 * A null _state marks the slot free, and any non-null value marks it taken. STATE allows atomic
 * updates of that field.
 */
public final class StateSlot extends AbstractSlot {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class,
            "_state");
    public volatile Object _state = null;

    @Override
    public boolean tryAllocate(Object flow) {
        boolean allocated;
        if (_state != null) {
            allocated = false;
        } else {
            // Claims the slot by storing NONE.
            _state = NONE;
            allocated = true;
        }
        return allocated;
    }

    @Override
    public Continuation[] freeLocked(Object flow) {
        // Freeing only clears the state. The returned EMPTY_RESUMES array comes from outside this class.
        _state = null;
        return EMPTY_RESUMES;
    }
}
