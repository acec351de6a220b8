package app.util

import android.os.Build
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
}
