package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to this [Lifecycle].
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
    internal abstract val lifecycle: Lifecycle

    /**
     * Launches and runs the given block when the [Lifecycle] controlling this
     * [LifecycleCoroutineScope] is at least in [active state][Lifecycle.State.CREATED].
     *
     * See [whenStateAtLeast] for details on how this function works with lifecycle
     * changes.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
    }

    /**
     * Launches and runs the given block when the [Lifecycle] controlling this
     * [LifecycleCoroutineScope] is at least in [active state][Lifecycle.State.STARTED].
     *
     * See [whenStateAtLeast] for details on how this function works with lifecycle
     * changes.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) = launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }
}
