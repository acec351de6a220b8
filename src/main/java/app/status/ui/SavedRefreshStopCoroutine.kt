package app.status.ui

import kotlinx.coroutines.delay

internal class SavedRefreshStopCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappSavedFragment,
) {
    /**
     * Turns off the pull-to-refresh indicator once delayMillis has passed.
     */
    suspend operator fun invoke() {
        delay(delayMillis)
        fragment.binding!!.swipeRefresh.isRefreshing = false
    }
}
