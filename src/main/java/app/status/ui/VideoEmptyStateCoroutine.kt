package app.status.ui

import com.mr.statussaverallinone.R
import kotlinx.coroutines.delay

/**
 * Waits delayMillis, then hides the spinner and shows the empty container with the "no video
 * found" text.
 */
internal class VideoEmptyStateCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappVideoFragment,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        ViewUtils.hide(fragment.binding!!.progressCircular)
        ViewUtils.show(fragment.binding!!.emptyContainer)
        fragment.binding!!.emptyText.text = fragment.getString(R.string.no_video_found)
    }
}
