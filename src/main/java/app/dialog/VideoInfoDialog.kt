/*
 * Shows a properties dialog for a media file, built from a string list in the arguments. The list
 * holds the name, location, size in bytes and a millisecond timestamp, in that order. The size is
 * scaled to a 1024-based unit, and the timestamp is shown as "Today", "Yesterday" or a full date.
 * Rows for resolution, format and duration are hidden. The width follows the same orientation rule
 * on resume and on configuration change.
 */
package app.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.VideoInfoDialogBinding
import app.util.ViewUtils.themeColor
import app.util.ViewUtils.isLandscape
import app.util.ViewUtils.isPortrait
import app.util.ViewUtils.setRoundedBackground
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.log10
import kotlin.math.pow

class VideoInfoDialog: DialogFragment() {


    private var binding: VideoInfoDialogBinding? = null
    /**
     * Entries are read by position 0 to 3, so a list shorter than four items throws when a later
     * index is read.
     */
    private val itemList by lazy { requireArguments().getStringArrayList("item_list") }

    companion object {
        @JvmField
        val TAG: String = VideoInfoDialog::class.java.simpleName
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = VideoInfoDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val backgroundColor =
            requireContext().themeColor(R.attr.theme_background)

        binding!!.root.setRoundedBackground(backgroundColor, 10f)

        binding!!.header.text = getString(R.string.properties)

        binding!!.n.text = getString(R.string.name)

        // Shows "unknown" when the list is missing or this entry is null.
        itemList?.get(0)?.let { title ->
            binding!!.name.text = title
        } ?: run {
            binding!!.name.text = "unknown"
        }

        itemList?.get(1)?.let { location ->
            binding!!.location.text = location
        } ?: run {
            binding!!.location.text = "unknown"
        }


        // size
        binding!!.size.text =  itemList?.get(2)?.toLong()?.let {
            // A size of zero or less shows "0"; a size string that is not a number makes toLong()
            // throw.
            if (it <= 0) return@let "0"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // The unit index is the whole part of log base 1024 of the size. For 1,572,864 bytes
            // that is about 2.06, which gives 2, so the text is 1572864 / 1024² = "1.5 MB".
            val digitGroups = (log10(it.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(it / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }?: ""

        // date
        binding!!.da.text = getString(R.string.date)

        binding!!.date.text = itemList?.let {
            // The stored value is epoch milliseconds, which the Calendar below reads through
            // timeInMillis.
            val time = it[3].toLong()
            val fileTime = Calendar.getInstance()
            fileTime.timeInMillis = time

            val now = Calendar.getInstance()
            // Both "Today" and "Yesterday" require the same year. So a file from 31 December seen
            // on 1 January falls through to the full date.
            val sameYear = now[Calendar.YEAR] == fileTime[Calendar.YEAR]

            when {
                sameYear && now[Calendar.DAY_OF_YEAR] == fileTime[Calendar.DAY_OF_YEAR] -> {
                    "Today" + DateFormat.format("h:mm aa", fileTime)
                }

                // A day-of-year difference of exactly one within the same year counts as
                // yesterday.
                sameYear && now[Calendar.DAY_OF_YEAR] - fileTime[Calendar.DAY_OF_YEAR] == 1 -> {
                    "Yesterday" + DateFormat.format("h:mm aa", fileTime)
                }
                else -> {
                    // Any other day gets both the date and the time.
                    DateFormat.format("MM/dd/yy  hh:mm A", fileTime).toString()
                }
            }
        }

        // Resolution, format and duration have no entries in the list, so their labels and values
        // are hidden.
        listOf<TextView>(binding!!.r, binding!!.resolution, binding!!.f, binding!!.format, binding!!.d, binding!!.duration)
            .forEach {
            it.visibility = View.GONE
        }
        binding!!.ok.setOnClickListener(DismissInfoDialogClickListener(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //updating the dialog width based on the orientation
        updateDialogWidth()
    }

    /**
     * Sets 45% of the screen width in landscape and 80% in portrait, with wrap-content height. It
     * needs an existing dialog window and an attached context, or the cast or the !! throws.
     */
    fun updateDialogWidth() {
        //updating the dialog width based on the orientation
        val screenWidth = context?.resources
            ?.displayMetrics?.widthPixels
        val layoutParams = dialog?.window?.attributes as WindowManager.LayoutParams
        if (isLandscape(this)) {
            layoutParams.width = (screenWidth!! * 0.45).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = layoutParams
        } else if (isPortrait(this)) {
            layoutParams.width = (screenWidth!! * 0.8).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = layoutParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        //updating the dialog width based on the orientation
        updateDialogWidth()
    }
    /**
     * Applies the app's alert dialog style to this dialog.
     */
    override fun getTheme(): Int {
        return R.style.AlertDialogAppCompat
    }
}
