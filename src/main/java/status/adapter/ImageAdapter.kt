/*
 * Shows status files as thumbnail cells, with the adapter-wide mediaType choosing how each cell is
 * drawn. "image" shows a plain thumbnail. "video" adds a play icon and duration, and loads the
 * thumbnail in a coroutine on the given lifecycle owner's scope. "saved" chooses per item by file
 * name. updateItems diffs the current list against a new one by path, sends the changes to the
 * adapter, then replaces the backing list. Each bind gives the thumbnail an ImageClickListener
 * holding this adapter and the bound item, and clickEvents is the public channel of MediaEvent
 * values.
 */
package status.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mr.statussaverallinone.databinding.ModelWaImageBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.status.EventChannel
import app.status.MediaEvent
import app.status.StatusFile
import app.util.MediaUtils
import app.util.ViewUtils
import com.mr.statussaverallinone.R
import kotlinx.coroutines.launch

class ImageAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mediaType: String
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    /**
     * Positions from getItemCount and onBindViewHolder index this list, so its contents must stay
     * in step with the change notifications the adapter has received.
     */
    internal val items = mutableListOf<StatusFile>()

    @JvmField
    val clickEvents = EventChannel<MediaEvent>()

    inner class ImageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.model_wa_image, parent, false)
        ) {
        val binding = ModelWaImageBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A same-path item whose contents changed arrives with a payload and is bound again in
        // full, so the cell and its click listener show the new item.
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        // A mediaType other than these three strings runs no branch, so a recycled cell keeps the
        // icon, duration and thumbnail from its previous item and only the click listener is
        // refreshed.
        when (mediaType) {
            "image" -> {
                binding.type.visibility = View.GONE
                binding.duration.visibility = View.GONE
                ViewUtils.loadThumbnail(binding.thumbnail, item.uri, ImageView.ScaleType.CENTER_CROP)
            }
            "video" -> {
                binding.type.setImageResource(R.drawable.ic_play_circle)
                binding.type.visibility = View.VISIBLE
                binding.duration.visibility = View.VISIBLE

                // The duration is read again on every bind, before the thumbnail coroutine starts,
                // so scrolling back to a cell repeats the lookup.
                val duration = MediaUtils.instance.getVideoDuration(context, item.uri)
                binding.duration.text = MediaUtils.instance.formatDuration(duration)

                // Use the provided LifecycleOwner
                lifecycleOwner.lifecycleScope.launch {
                    ViewUtils.loadVideoThumbnail(
                        binding.thumbnail,
                        binding.thumbnail.context,
                        item.uri,
                        ImageView.ScaleType.CENTER_CROP
                    )
                }
            }
            "saved" -> {
                // The match is case-sensitive: "clip.mp4" takes the video branch, while "clip.MP4"
                // falls to the image branch and gets the photo icon.
                if (item.title.endsWith(".mp4")) {
                    // Video handling
                    binding.type.setImageResource(R.drawable.ic_play_circle)
                    binding.type.visibility = View.VISIBLE
                    binding.duration.visibility = View.VISIBLE

                    val duration = MediaUtils.instance.getVideoDuration(context, item.uri)
                    binding.duration.text = MediaUtils.instance.formatDuration(duration)

                    lifecycleOwner.lifecycleScope.launch {
                        ViewUtils.loadVideoThumbnail(
                            binding.thumbnail,
                            binding.thumbnail.context,
                            item.uri,
                            ImageView.ScaleType.CENTER_CROP
                        )
                    }
                } else {
                    // Image handling
                    binding.type.visibility = View.VISIBLE
                    binding.type.setImageResource(R.drawable.ic_photo)
                    binding.duration.visibility = View.GONE

                    ViewUtils.loadThumbnail(
                        binding.thumbnail,
                        item.uri,
                        ImageView.ScaleType.CENTER_CROP
                    )
                }
            }
        }

        // The listener is replaced on each bind, so a recycled holder never keeps a reference to
        // the item it showed before.
        binding.thumbnail.setOnClickListener(
            ImageClickListener(this, item)
        )
    }

    fun updateItems(newItems: List<StatusFile>) {
        val diffCallback = MediaDiffCallback(items, newItems)
        // The true argument turns on move detection, so a path that only changes position is
        // reported as a move rather than a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)

        val updateCallback = AdapterListUpdateCallback(this)
        // The batching wrapper merges adjacent inserts or removals into single notifications, and
        // dispatchUpdatesTo flushes the last pending one before returning.
        val batchingCallback = updateCallback as? BatchingListUpdateCallback
            ?: BatchingListUpdateCallback(updateCallback)

        diffResult.dispatchUpdatesTo(batchingCallback)
        // The diff was worked out against the old contents, so the list is replaced only after the
        // updates have been dispatched.
        items.clear()
        items.addAll(newItems)
    }

    inner class MediaDiffCallback(
        private val oldList: List<StatusFile>,
        private val newList: List<StatusFile>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Path is the identity: a file listed again under the same path counts as the same
            // cell even if its other fields changed.
            return oldList[oldItemPosition].path == newList[newItemPosition].path
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on StatusFile's equals, so any field it compares that differs marks the cell
            // as changed.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // Gives a Boolean, whether both file values are equal. Because it is never null, every
            // changed item arrives through the payload overload of onBindViewHolder, which ignores
            // the payload and rebinds the cell in full.
            return oldList[oldItemPosition].file == newList[newItemPosition].file
        }
    }

}
