package app.util

import android.os.Build
import app.flow.Flow
import app.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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

    /** Collects flow in scope (a tab's view lifecycle scope): collection ends with the flow or the scope. */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope): Job = scope.launch {
        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {}
        })
    }
}
