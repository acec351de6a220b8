package app.flow.internal

import app.flow.FlowChannels
import app.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The slow path of a ChannelFlow's collect, run in the collector's scope: a coroutine in the flow's
 * context sends its items into a buffer channel of its capacity and overflow strategy, and the
 * collector receives them from there.
 */
class ChannelFlowCollect<T>(
    private val collector: FlowCollector<in T>,
    private val flow: ChannelFlow<T>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val buffer = Channel<T>(flow.capacity, flow.onBufferOverflow)
        scope.launch(flow.context) {
            var cause: Throwable? = null
            try {
                flow.collectTo(object : FlowCollector<T> {
                    override suspend fun emit(value: T) = buffer.send(value)
                })
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                // Closing with the failure makes the collector's receive rethrow it; a null cause
                // ends emitAll normally.
                buffer.close(cause)
            }
        }
        // consume=true cancels the buffer if the collector stops early, which also ends the
        // producer's pending send.
        FlowChannels.emitAll(collector, buffer, true)
    }
}
