package app.flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * Channel helpers of the project's flows.
 */
object FlowChannels {
    /**
     * Emits every item received from channel into collector until the channel closes; when consume
     * is true the channel is cancelled once this ends (also by failure or cancellation).
     */
    @JvmStatic
    suspend fun <T> emitAll(collector: FlowCollector<in T>, channel: ReceiveChannel<T>, consume: Boolean) {
        // consumeEach cancels the channel on exit, so the producer stops; the for loop leaves it
        // open for another receiver.
        if (consume) {
            channel.consumeEach { collector.emit(it) }
        } else {
            for (item in channel) collector.emit(item)
        }
    }
}
