/*
 * Builds Handlers on a given Looper, asynchronous when asked. A main-looper dispatcher is created
 * once from an async handler and is null if that creation fails.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// Dispatcher on the main looper, or null when it cannot be created
private val mainDispatcher: HandlerDispatcher? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * From API 28 the public Handler.createAsync is called through reflection. Older versions try the
 * hidden (Looper, Callback, Boolean) constructor with async set to true, and fall back to a plain
 * Handler when that constructor does not exist.
 */
fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper)
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        } as Handler
    } else {
        Handler(looper)
    }
