package app.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import java.io.File

/**
 * The app's view, file and platform helpers (one home for the helpers the screens call).
 */
object ViewUtils {

    /** Android 11 (R) and later: the statuses folder is read through a granted document tree. */
    @JvmStatic
    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The file at a path. */
    @JvmStatic
    fun toFile(path: String): File = File(path)

    /** The app's settings store. */
    @JvmStatic
    fun getConfig(context: Context): ConfigStore = ConfigStore(context)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** The colour a theme attribute points at. */
    @JvmStatic
    fun Context.themeColor(attr: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** A solid background of this colour with corners of this radius in dp. */
    @JvmStatic
    fun View.setRoundedBackground(color: Int, radius: Float) {
        background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius * resources.displayMetrics.density
        }
    }
}
