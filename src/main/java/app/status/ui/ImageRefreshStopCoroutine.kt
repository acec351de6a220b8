/*
 * Waits delayMillis, then ends the image fragment's swipe-refresh animation by clearing
 * isRefreshing.
 */
package app.status.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal class ImageRefreshStopCoroutine(
    private val delayMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val fragment: WhatsappImageFragment,
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        delay(delayMillis)
        fragment.binding!!.swipeRefresh.isRefreshing = false
    }

    /**
     * Ignores the scope so that an instance can be passed directly as a launch block.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
