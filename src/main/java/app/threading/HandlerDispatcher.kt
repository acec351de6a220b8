package app.threading

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

// Dispatcher that runs coroutines on a Handler's looper (kotlinx-coroutines-android keeps its own
// HandlerContext internal)
sealed class HandlerDispatcher : MainCoroutineDispatcher() {
    /**
     * Overridden so that immediate keeps the HandlerDispatcher type.
     */
    abstract override val immediate: HandlerDispatcher
}

// invokeImmediately: no dispatch is needed when already on the handler's looper
class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher() {

    override val immediate: HandlerContext
        get() = if (invokeImmediately) this else HandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
