package app.status.ui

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
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Video statuses screen; mirrors the saved screen but calls loadVideoStatuses.
 */
class WhatsappVideoFragment : Fragment() {
    /**
     * Valid only while the view exists; helpers dereference it with !!.
     */
    internal var binding: FragmentWhatsappVideoBinding? = null

    private var permissionUtil: PermissionUtil? = null
    private var adapter: ImageAdapter? = null

    private val viewModel: StatusViewModel by viewModels(
        ownerProducer = { requireActivity() }, // ✅ Share with activity
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWhatsappVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onResume() {
        super.onResume()
        // Cancelled with the view lifecycle, so no load follows a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1200)
            // Loads only after storage access is confirmed when required; otherwise loads
            // directly.
            if (ViewUtils.needsStorageAccess()) {
                val hasAccess =
                    permissionUtil?.hasAccess(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".toUri(),
                    )
                if (hasAccess == true) {
                    viewModel.loadVideoStatuses()
                }
            } else {
                viewModel.loadVideoStatuses()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Assigned before the 1200 ms delay in onResume ends, so the access check normally finds
        // it.
        permissionUtil = PermissionUtil(requireActivity())
        binding!!.progressCircular.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green))

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

        }
    }



    /**
     * Drops the binding reference to avoid holding the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        internal const val ZERO = 0
    }
}
