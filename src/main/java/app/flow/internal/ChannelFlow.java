package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

import app.flow.Flow;
import app.flow.FlowCollector;

/**
 * A flow whose items may pass through a buffer channel: context, capacity and onBufferOverflow
 * describe that channel. A capacity of -3 means no buffer channel is needed.
 */
public abstract class ChannelFlow<T> implements Flow<T> {
    public final CoroutineContext context;
    /**
     * Passed as-is to Channel(capacity, onBufferOverflow) in ChannelFlowCollect, so it takes that
     * factory's values, such as 0 for rendezvous or -2 for the default buffer.
     */
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Emits the flow's own items into collector; the slow path (ChannelFlowCollect) sends them into
     * its buffer channel this way.
     */
    public abstract Object collectTo(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
