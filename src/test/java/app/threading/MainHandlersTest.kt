/*
 * Checks createHandler. The handler it returns must use the looper it is given and be asynchronous
 * only when asked, including when SDK_INT is below 28.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainHandlersTest {
    /**
     * Reads Handler's private mAsynchronous field by reflection, since no public getter exposes
     * it.
     */
    private fun Handler.isAsync(): Boolean = ReflectionHelpers.getField(this, "mAsynchronous")

    @Test
    fun createHandlerUsesTheGivenLooper() {
        val looper = Looper.getMainLooper()
        val plain = createHandler(looper, false)
        val async = createHandler(looper, true)
        assertSame(looper, plain.looper)
        assertSame(looper, async.looper)
        // Passing false gives a plain handler and passing true gives an async one, both on the
        // given looper.
        assertEquals(false to true, plain.isAsync() to async.isAsync())
    }

    @Test
    fun belowApi28TheHiddenAsyncConstructorIsUsed() {
        // SDK_INT 27 sends createHandler down the path below API 28. The finally block puts 35
        // back so later tests see the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            val handler = createHandler(Looper.getMainLooper(), true)
            assertEquals(true, handler.isAsync())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
