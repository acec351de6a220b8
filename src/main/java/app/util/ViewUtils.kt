package app.util

import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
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

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** The colour a theme attribute resolves to in the context's theme. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** A solid background of the colour with rounded corners (radius in dp). */
    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radius: Float) {
        val shape = GradientDrawable()
        shape.setColor(color)
        shape.cornerRadius = radius * view.resources.displayMetrics.density
        view.background = shape
    }

    @JvmStatic
    fun isLandscape(fragment: Fragment): Boolean =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isPortrait(fragment: Fragment): Boolean =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /** The media store's uri of the image at a file path, or null when it has none. */
    @JvmStatic
    fun getImageUri(context: Context, path: String): Uri? =
        mediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path)

    /** The media store's uri of the video at a file path, or null when it has none. */
    @JvmStatic
    fun getVideoUri(context: Context, path: String): Uri? =
        mediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path)

    private fun mediaUri(context: Context, collection: Uri, path: String): Uri? =
        context.contentResolver.query(
            collection, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null
        )?.use { if (it.moveToFirst()) ContentUris.withAppendedId(collection, it.getLong(0)) else null }
}
