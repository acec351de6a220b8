/*
 * Hosts the saved-status list, and its view binding exists only between onCreateView and
 * onDestroyView. onViewCreated builds the PermissionUtil and runs InitViewSuspend on the view
 * lifecycle scope. Every onResume waits 1200 ms and then asks the activity-scoped StatusViewModel
 * to load saved statuses. When an activity started through permissionLauncher returns OK with a
 * URI, that URI is stored and WhatsappSavedActivityResult runs.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.status.StatusViewModel
import app.util.PermissionUtil
import app.util.ViewUtils
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import status.adapter.ImageAdapter

class WhatsappSavedFragment : Fragment() {
    @JvmField
    internal var binding: FragmentWhatsappVideoBinding? = null

    @JvmField
    internal var permissionUtil: PermissionUtil? = null
    @JvmField
    internal var imageAdapter: ImageAdapter? = null

    private val viewModel: StatusViewModel by viewModels(
        ownerProducer = { requireActivity() }, // shared with the activity
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWhatsappVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * This is registered in a property initializer because the Activity Result API requires
     * registration before the fragment is created. A non-OK result or a missing URI does nothing.
     */
    @JvmField
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // This relies on onViewCreated having set permissionUtil. The follow-up runs on the
            // view lifecycle scope, so it is cancelled with the view.
            result.data?.data?.let { uri ->
                permissionUtil!!.saveUri(uri)
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    WhatsappSavedActivityResult(this@WhatsappSavedFragment, null).invoke(this, null)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1200)
            // When ViewUtils.isAndroid11OrLater() is true, loading is skipped if permissionUtil is
            // null or canWrite on the fixed document-tree URI is false. Otherwise statuses load
            // unconditionally.
            if (ViewUtils.isAndroid11OrLater()) {
                val hasAccess =
                    permissionUtil?.canWrite(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".toUri(),
                    )
                if (hasAccess == true) {
                    viewModel.loadSavedStatuses()
                }
            } else {
                viewModel.loadSavedStatuses()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        permissionUtil = PermissionUtil(requireActivity())
        binding!!.progressCircular.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green))

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            InitViewSuspend(this@WhatsappSavedFragment, null).invoke(this, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * This gives callers outside the class access to the private delegated view model.
         */
        @JvmStatic
        fun getViewModel(fragment: WhatsappSavedFragment): StatusViewModel = fragment.viewModel
    }
}
