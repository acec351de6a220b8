package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [block] on a [PausingDispatcher] whose queue is driven by a [LifecycleController]
 * for this lifecycle and [minState].
 */
internal suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // The controller needs this job, so a context without a Job fails here before any dispatcher
    // or controller is made.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
    try {
        return@withContext withContext(dispatcher, block)
    } finally {
        // Runs on return, exception or cancellation, so a controller that was created is always
        // finished.
        controller.finish()
    }
}
