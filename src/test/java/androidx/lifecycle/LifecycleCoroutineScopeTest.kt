/*
 * Checks that launchWhenStarted and launchWhenCreated start, pause and resume a block as the
 * owner's lifecycle state moves. The block records "run", suspends on a gate the test completes,
 * then records "resumed". The steps list therefore shows whether the block started, and whether it
 * passed the suspension while the state was too low. Every state change is followed by idling the
 * main looper, because the scope's dispatching runs there.
 */
package androidx.lifecycle

import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Runs on a real lifecycleScope: lifecycle-common's LifecycleCoroutineScopeImpl, which extends the
// project's LifecycleCoroutineScope.
@RunWith(RobolectricTestRunner::class)
class LifecycleCoroutineScopeTest {
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }
    private val registry = owner.lifecycle
    private val scope = owner.lifecycleScope
    private val gate = CompletableDeferred<Unit>()
    private val steps = mutableListOf<String>()
    private val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        steps += "run"
        gate.await()
        steps += "resumed"
    }

    private fun move(state: Lifecycle.State) {
        registry.currentState = state
        // Pausing and resuming are dispatched on the main looper, so the queued work is run before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launchWhenStartedRunsOnlyWhileStarted() {
        scope.launchWhenStarted(block)
        move(Lifecycle.State.CREATED)
        // CREATED is below STARTED, so the block has not started yet.
        assertEquals(listOf<String>(), steps)
        move(Lifecycle.State.STARTED)
        assertEquals(listOf("run"), steps)
        move(Lifecycle.State.CREATED)
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The gate is open, but the state is back at CREATED, so the block stays paused before
        // "resumed".
        assertEquals(listOf("run"), steps)
        move(Lifecycle.State.STARTED)
        // Returning to STARTED lets the paused block finish.
        assertEquals(listOf("run", "resumed"), steps)
    }

    @Test
    fun launchWhenCreatedRunsOnceCreatedAndNotAfterDestroyed() {
        scope.launchWhenCreated(block)
        shadowOf(Looper.getMainLooper()).idle()
        // A new registry is still INITIALIZED, so launchWhenCreated has not run anything yet.
        assertEquals(listOf<String>(), steps)
        move(Lifecycle.State.CREATED)
        assertEquals(listOf("run"), steps)
        move(Lifecycle.State.DESTROYED)
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // DESTROYED cancels the scope, so the paused block never records "resumed".
        assertEquals(listOf("run"), steps)
    }
}
