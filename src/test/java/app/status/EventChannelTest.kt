/*
 * Checks EventChannel in three steps. A value sent into its channel reaches one collector started
 * in a lifecycle scope. The events flow can be collected only once. Destroying the owner cancels
 * that collection and makes further sends fail, so nothing more is seen.
 */
package app.status

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.flow.FlowCollectJob
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventChannelTest {
    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun itemReachesCollectorInLifecycleScopeUntilItEnds() {
        // RESUMED, so the lifecycle scope is active when collection starts.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val events = EventChannel<String>()
        val seen = mutableListOf<String>()
        val job = ViewUtils.collectIn(FlowCollectJob(events.events) { seen += it }, owner.lifecycleScope)

        events.channel.trySend("a")
        // The lifecycle scope delivers on the main looper, so the value arrives only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a"), seen)

        // the flow is shared: a second collector fails
        var failure: Throwable? = null
        // Unconfined runs the second collection at once. The handler catches its failure instead
        // of letting it crash the test.
        ViewUtils.collectIn(events.events, CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e }))
        assertEquals("ReceiveChannel.consumeAsFlow can be collected just once", failure?.message)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        shadowOf(Looper.getMainLooper()).idle()
        // Destroying the owner cancelled the collecting job. The channel now refuses "b", and seen
        // still holds only "a".
        assertTrue(job.isCancelled)
        assertTrue(events.channel.trySend("b").isFailure)
        assertEquals(listOf("a"), seen)
    }
}
