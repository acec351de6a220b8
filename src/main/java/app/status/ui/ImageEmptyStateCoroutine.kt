package app.status.ui

import com.mr.statussaverallinone.R
import kotlinx.coroutines.delay

/**
 * After delayMillis, replaces the spinner with the empty container showing "no image found".
 */
internal class ImageEmptyStateCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappImageFragment,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        ViewUtils.hide(fragment.binding!!.progressCircular)
        ViewUtils.show(fragment.binding!!.emptyContainer)
        fragment.binding!!.emptyText.text = fragment.getString(R.string.no_image_found)
    }
}
