package app.util

import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.flow.Flow
import app.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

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

    /** Hides a view (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows a view (VISIBLE). */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Shows the image at uri in view, scaled as scaleType says. */
    @JvmStatic
    fun loadThumbnail(view: ImageView, uri: Uri, scaleType: ImageView.ScaleType) {
        view.scaleType = scaleType
        // openInputStream may return null, which leaves image null; use closes the stream even if
        // decoding throws.
        val image = try {
            view.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            null
        }
        view.setImageBitmap(image)
    }

    /** Shows a frame of the video at uri in view; the frame is read off the main thread. */
    @JvmStatic
    suspend fun loadVideoThumbnail(view: ImageView, context: Context, uri: Uri, scaleType: ImageView.ScaleType) {
        // Only the frame is read on IO; the view is set after withContext returns to the caller's
        // dispatcher, which must be main.
        val frame: Bitmap? = withContext(Dispatchers.IO) { videoFrame(context, uri) }
        view.scaleType = scaleType
        view.setImageBitmap(frame)
    }

    /** A frame of the video at uri, or null when it can't be read. */
    @JvmStatic
    fun videoFrame(context: Context, uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            // Unreadable or missing sources throw RuntimeException subclasses such as
            // IllegalArgumentException, which become null.
            retriever.setDataSource(context, uri)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            // Runs on every path, freeing the retriever even after a failure.
            retriever.release()
        }
    }

    /** Collects flow in scope (a tab's view lifecycle scope): collection ends with the flow or the scope. */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope): Job = scope.launch {
        // Items are dropped; collecting only drives the flow's side effects, such as
        // FlowCollectJob's actions.
        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {}
        })
    }

    /** The colour a theme attribute points at. */
    @JvmStatic
    fun Context.themeColor(attr: Int): Int {
        val value = TypedValue()
        // resolveRefs true follows references to the final value; an unresolved attribute leaves
        // data at 0.
        theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** A solid background of this colour with corners of this radius in dp. */
    @JvmStatic
    fun View.setRoundedBackground(color: Int, radius: Float) {
        background = GradientDrawable().apply {
            setColor(color)
            // Radius is in dp: 8 dp on a screen of density 2.625 gives 21 px.
            cornerRadius = radius * resources.displayMetrics.density
        }
    }

    /**
     * Square or undefined orientation makes both isLandscape and isPortrait false.
     */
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

    /**
     * Matches the DATA column exactly against the path; with several rows the first is used, and
     * no cursor or no row gives null.
     */
    private fun mediaUri(context: Context, collection: Uri, path: String): Uri? =
        context.contentResolver.query(
            collection, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null
        )?.use { if (it.moveToFirst()) ContentUris.withAppendedId(collection, it.getLong(0)) else null }
}
