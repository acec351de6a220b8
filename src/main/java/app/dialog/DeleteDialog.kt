/*
 * Shows a confirmation dialog before a file is deleted. It reads the file path and page index from
 * its arguments and shows the file name as the title. It then hands itself to the listeners on the
 * "No" and "Yes" buttons. The view binding lives from onCreateView to onDestroyView. The window
 * width is set again on every resume and every orientation change.
 */
package app.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.mr.statussaverallinone.R
import app.status.StatusViewModel
import com.mr.statussaverallinone.databinding.DeleteDialogBinding
import app.util.ViewUtils.toFile as fileFromPath
import app.util.ViewUtils.themeColor
import app.util.ViewUtils.isLandscape
import app.util.ViewUtils.isPortrait
import app.util.ViewUtils.setRoundedBackground

class DeleteDialog : DialogFragment() {
 
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: DeleteDialogBinding? = null

    private val viewModel: StatusViewModel by activityViewModels()
    /**
     * Read on first use; requireArguments() throws if the fragment was created without arguments,
     * and the value is null when the "path" key is absent.
     */
    private val path by lazy { requireArguments().getString("path") }
    /**
     * Falls back to DEFAULT_VALUE (0) when the "p" key is missing.
     */
    private val pageIndex by lazy { requireArguments().getInt("p", DEFAULT_VALUE) }

    /** The path of the file to delete, as the "Yes" button reads it. */
    fun deletePath(): String? = path

    /** Tells the activity's view model which page was deleted. */
    fun publishDeleted() {
        // The view model comes from activityViewModels(), so the position is visible to every
        // fragment of the same activity.
        viewModel.setPosition(pageIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout and keep the binding for later access
        val binding =
            DeleteDialogBinding.inflate(inflater, container, false)
        // Kept so onViewCreated can reach the views; onDestroyView clears it, so any binding!!
        // access after that throws.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A transparent window background lets the rounded background drawn on the root show its
        // corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val backgroundColor =
            requireContext().themeColor(R.attr.theme_background)

        binding!!.root.setRoundedBackground(backgroundColor, 10f)

        binding!!.title.text = path?.let { fileFromPath(it).name }.toString()
        binding!!.body.text = "Are you sure to delete this file?"
        binding!!.ok.text = "Yes"
        binding!!.cancel.text = "No"

         //"No" button
            binding!!.cancel.setOnClickListener(DismissDialogClickListener(this))

        //"Yes" button
        binding!!.ok.setOnClickListener(DeleteFileClickListener(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //updating the dialog width based on the orientation
        updateDialogWidth()
    }

    /**
     * Landscape uses 45% of the screen width and portrait uses 80%; a 1080 px portrait screen
     * gives a width of 864. The height always wraps its content, and the attributes stay as they
     * are if neither orientation matches.
     */
    fun updateDialogWidth() {
        //updating the dialog width based on the orientation
        val screenWidth = context?.resources
            ?.displayMetrics?.widthPixels
        // The cast needs a dialog with a window, so this works only once the dialog exists, which
        // is why it runs from onResume and onConfigurationChanged.
        val layoutParams = dialog?.window?.attributes as WindowManager.LayoutParams
        if (isLandscape(this)) {
            layoutParams.width = (screenWidth!! * 0.45).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what applies the new size to the window.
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
    override fun getTheme(): Int {
        return R.style.AlertDialogAppCompat
    }
}
