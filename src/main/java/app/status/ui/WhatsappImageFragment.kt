/*
 * Shows image statuses from StatusViewModel and only loads them once storage access allows it. On
 * Android 11 and later, a load happens in two ways: the permission launcher saves a picked URI
 * through PermissionUtil and reloads, or onResume waits 1.2 seconds and reloads if the fixed tree
 * URI is writable. Earlier versions reload on every resume without a check. The launcher's result
 * handler uses permissionUtil, so onViewCreated must have set it first.
 */
package app.status.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.ViewUtils
import app.status.StatusViewModel
import app.util.PermissionUtil
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding
import status.adapter.ImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhatsappImageFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance and
     * its loaded statuses.
     */
    private val viewModel: StatusViewModel by activityViewModels()

    /**
     * Nullable because it exists only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: FragmentWhatsappVideoBinding? = null
    lateinit var permissionUtil: PermissionUtil
    lateinit var adapter: ImageAdapter


    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * Results other than RESULT_OK are ignored.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // A result without a URI skips both the save and the reload.
        result.data?.data?.let { uri ->

            permissionUtil.saveUri(uri)

            viewModel.loadImageStatuses()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = FragmentWhatsappVideoBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, so binding!! must not run after this point.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Tied to the view lifecycle, so the delayed check is cancelled if the view is destroyed
        // during the 1200 ms wait.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            delay(1200)

            if (ViewUtils.isAndroid11OrLater()) {
                // The view may resume before onViewCreated has set up the permission helper
                if (::permissionUtil.isInitialized) {
                    val uri =
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".toUri()

                    if (permissionUtil.canWrite(uri)) {
                        viewModel.loadImageStatuses()
                    }
                }
            } else {
                viewModel.loadImageStatuses()
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        permissionUtil = PermissionUtil(requireActivity())

        // Relies on onCreateView having set binding. It tints the progress indicator green.
        binding!!.progressCircular.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.green)
        )

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Runs further view setup as a coroutine in the view lifecycle scope.
            WhatsappImageInitView(this@WhatsappImageFragment, null).invoke(this, null)
        }

    }

    companion object {
        /**
         * Gives code outside this class access to the private viewModel.
         */
        @JvmStatic
        fun getViewModel(fragment: WhatsappImageFragment): StatusViewModel = fragment.viewModel
    }

}
