/*
 * Source of T values pushed into a FlowCollector by a suspending collect.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
