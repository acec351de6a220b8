/*
 * Shows a three-option theme picker as a rounded dialog. onCreateView inflates the binding,
 * onViewCreated styles it, onStart sizes the window to 80% of the screen width, and onResume
 * checks the button matching the stored "THEME" int. onResume also attaches listeners that pass a
 * newly checked choice to an action object built with this fragment. The companion object exposes
 * the shared view model, and the clearing of the other buttons, to code outside the class.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.mr.statussaverallinone.databinding.DialogChoseThemeBinding
import app.util.PreferencesHelper
import app.status.StatusViewModel
import app.util.ViewUtils.setRoundedBackground
import app.util.ViewUtils.themeColor
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.view.ThemeRadioButton

class ThemeChooserDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it is
     * called inside that span.
     */
    @JvmField var binding: DialogChoseThemeBinding? = null
    private val viewModel by activityViewModels<StatusViewModel>()

    /**
     * Built once, on first access, from whatever binding is current at that moment, and then kept.
     */
    private val themeButtons: List<ThemeRadioButton> by lazy { listOf( binding!!.buttonSystemTheme, binding!!.buttonLightTheme, binding!!.buttonDarkTheme)  }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChoseThemeBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()

        // -1 follows the system, 1 is light, 2 is dark
        val theme = PreferencesHelper.instance.getPreferences(context).getInt("THEME",-1)

        // A stored value other than -1, 1 or 2 leaves all three buttons unchecked.
        binding!!.buttonSystemTheme.isChecked = theme == -1
        binding!!.buttonLightTheme.isChecked = theme == 1
        binding!!.buttonDarkTheme.isChecked = theme == 2

        // Only a change to checked runs an action; unchecking is ignored, so each action is always
        // invoked with true.
        binding!!.buttonSystemTheme.setCheckedChangedListener { view, isChecked ->
            if (isChecked) {
                SystemThemeSelectedAction(this).invoke(isChecked)
            }
        }
        binding!!.buttonLightTheme.setCheckedChangedListener { view, isChecked ->
            if (isChecked) {
                LightThemeSelectedAction(this).invoke(isChecked)
            }
        }
        binding!!.buttonDarkTheme.setCheckedChangedListener { view, isChecked ->
            if (isChecked) {
                DarkThemeSelectedAction(this).invoke(isChecked)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        val width = context?.resources?.displayMetrics?.widthPixels
        val params = dialog?.window?.attributes as WindowManager.LayoutParams
        // Example: a display 1080 px wide gives an 864 px dialog; width!! throws if the fragment
        // has no context.
        params.width = (width!!*.8).toInt()
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getTheme(): Int {
        return R.style.AlertDialogAppCompat
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is made transparent so that only the rounded root layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val background = requireContext().themeColor(R.attr.theme_background)
        binding!!.rootLayout.setRoundedBackground(background,10f)

        binding!!.title.text = "Theme"

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Leaves v's own state unchanged and sets every other theme button to unchecked, so at most v
     * stays checked.
     */
    private fun unCheckOthers(v: View) {
        themeButtons.forEach {
            if(v != it) it.isChecked = false
        }
    }


    companion object {
        @JvmStatic
        fun getViewModel(fragment: ThemeChooserDialog): StatusViewModel = fragment.viewModel

        @JvmStatic
        fun uncheckOthers(fragment: ThemeChooserDialog, v: View) = fragment.unCheckOthers(v)
    }
}
