package app.status.ui

import com.mr.statussaverallinone.R
import kotlinx.coroutines.delay

/**
 * After waiting delayMillis, swaps the spinner for the empty container with the "no saved file"
 * text; touches binding without a null check.
 */
internal class SavedEmptyStateCoroutine(
    private val delayMillis: Long,
    private val fragment: WhatsappSavedFragment,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        ViewUtils.hide(fragment.binding!!.progressCircular)
        ViewUtils.show(fragment.binding!!.emptyContainer)
        fragment.binding!!.emptyText.text = fragment.getString(R.string.no_saved_file)
    }
}
