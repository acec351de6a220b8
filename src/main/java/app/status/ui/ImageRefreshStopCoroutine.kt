package app.status.ui

import kotlinx.coroutines.delay

/**
 * Ends the refresh animation after delayMillis.
 */
internal class ImageRefreshStopCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappImageFragment,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        fragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
