/*
 * Waits delayMillis, then hides the video fragment's spinner and shows its empty panel with the
 * no-video text. The fragment's binding must still be set when the delay ends.
 */
package app.status.ui

import app.util.ViewUtils
import com.mr.statussaverallinone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal class VideoEmptyStateCoroutine(
    private val delayMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val fragment: WhatsappVideoFragment,
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        delay(delayMillis)
        ViewUtils.hide(fragment.binding!!.progressCircular)
        ViewUtils.show(fragment.binding!!.emptyContainer)
        fragment.binding!!.emptyText.text = fragment.getString(R.string.no_video_found)
    }

    /**
     * The scope is ignored. This override lets an instance stand wherever a suspend CoroutineScope
     * block, such as a launch body, is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
