/*
 * Turns a ReceiveChannel into a ChannelFlow. When capacity equals the -3 sentinel, collect hands
 * the channel straight to FlowChannels.emitAll. Otherwise it runs a ChannelFlowCollect block in a
 * ScopeCoroutine started undispatched in the caller's context. The direct path in collect and
 * collectTo both call markConsumed first.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import app.flow.internal.ChannelFlow;
import app.flow.internal.ChannelFlowCollect;

public final class ChannelAsFlow<T> extends ChannelFlow<T> {
    /**
     * Atomic updater over the volatile consumed field, so markConsumed can move it from 0 to 1 in
     * one step.
     */
    public static final AtomicIntegerFieldUpdater CONSUMED = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed");
    public final ReceiveChannel<T> channel;
    public final boolean shared;
    private volatile int consumed;

    // Bits 4, 8 and 16 of defaults select the default context, capacity and overflow strategy.
    public ChannelAsFlow(ReceiveChannel channel, boolean shared, CoroutineContext context, int capacity,
                         BufferOverflow onBufferOverflow, int defaults) {
        // Example: defaults 0x18 keeps the given context but replaces capacity with -3 and
        // overflow with SUSPEND.
        super((defaults & 4) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 8) != 0 ? -3 : capacity,
                (defaults & 0x10) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        this.channel = channel;
        this.shared = shared;
        consumed = 0;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // fast path: no extra channel, the source channel is emitted directly
        if (capacity == -3) {
            markConsumed();
            // A suspension marker from emitAll is passed up unchanged; any other result becomes
            // Unit.
            Object result = FlowChannels.emitAll(collector, this.channel, shared, continuation);
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // slow path
        ChannelFlowCollect block = new ChannelFlowCollect((FlowCollector) collector, (ChannelFlow<Object>) this, null);
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        // Starts the block at once in the caller's continuation context; a result other than the
        // suspension marker means it already finished.
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object collectTo(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        markConsumed();
        return FlowChannels.emitAll(collector, this.channel, shared, continuation);
    }

    public final void markConsumed() {
        // With shared false nothing is checked and the flow can be collected repeatedly; with
        // shared true the second and later calls find 1 already stored and throw.
        if (shared && CONSUMED.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
        }
    }
}
