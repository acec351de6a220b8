/*
 * FlowCollector whose emit always fails, because throw null raises a NullPointerException.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NullFlowCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
