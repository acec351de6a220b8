package app.util

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun runs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ConfigStore(app).isNotificationShown)
        println("EXT=" + android.os.Environment.getExternalStorageDirectory())
    }
}
