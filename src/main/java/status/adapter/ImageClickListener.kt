package status.adapter

import android.view.View
import app.status.StatusFile
import app.status.StatusSelection

/**
 * ImageAdapter's item tap: sends the tapped item with the adapter's list into the adapter's item
 * channel, whose flow the tab collects to open the details screen.
 */
internal class ImageClickListener(
    private val adapter: ImageAdapter,
    private val item: StatusFile,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The list is copied, so the details screen gets a snapshot. trySend never suspends: if
        // the channel cannot take it, the tap is lost.
        adapter.clickEvents.channel.trySend(StatusSelection(item, ArrayList(adapter.items)))
    }
}
