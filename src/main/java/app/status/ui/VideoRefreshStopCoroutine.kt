package app.status.ui

import kotlinx.coroutines.delay

/**
 * Stops the swipe refresh indicator after delayMillis.
 */
internal class VideoRefreshStopCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappVideoFragment,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        fragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
