package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to this [Lifecycle].
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
    // lifecycle-common's LifecycleCoroutineScopeImpl (what lifecycleScope makes) extends this class and
    // overrides the getter under its own module's name for an internal member
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getLifecycle\$lifecycle_common")
    internal abstract val lifecycle: Lifecycle

    /**
     * Launches and runs the given block when the [Lifecycle] controlling this
     * [LifecycleCoroutineScope] is at least in [active state][Lifecycle.State.CREATED].
     *
     * See [whenStateAtLeast] for details on how this function works with lifecycle
     * changes.
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) = launch {
        // The launch returns at once and the job belongs to this scope, so cancelling the scope
        // also cancels a block still waiting for CREATED.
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
        // Same as launchWhenCreated, but gated on STARTED, so a lifecycle sitting in CREATED keeps
        // the block waiting.
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }
}
