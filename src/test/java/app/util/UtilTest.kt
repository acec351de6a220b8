/*
 * These tests check the app's small helpers under Robolectric: the theme and notification settings
 * of ConfigStore, typed writes through PreferencesHelper, MediaUtils formatting, duration reading,
 * bitmap sampling and network checks, and PermissionUtil's check for an installed package. Each
 * test builds its own helper over the shared Application. It then reads the result back through
 * platform APIs such as SharedPreferences, AppCompatDelegate or a decoded Bitmap, so it checks the
 * effect rather than the helper's own state.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    /**
     * Robolectric gives each test method a fresh Application, so preferences and the shadow
     * package manager start empty in every test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun themeIsStoredAndApplied() {
        val store = ConfigStore(app)
        // Each pair is a stored theme value and the default night mode it must set: 1 gives
        // MODE_NIGHT_NO (1), 2 gives MODE_NIGHT_YES (2), and 0 gives MODE_NIGHT_FOLLOW_SYSTEM
        // (-1). The value 0 still reads back as 0 through store.theme.
        for ((value, mode) in listOf(1 to 1, 2 to 2, 0 to -1)) {
            store.setTheme(value)
            assertEquals(value, store.theme)
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun notificationFlagDefaultsOnAndIsStored() {
        val store = ConfigStore(app)
        assertTrue(store.isNotificationShown)
        store.setNotificationShown(false)
        // The value is read through a new ConfigStore, so it must come from the stored preferences
        // and not from a field cached in the first instance.
        assertFalse(ConfigStore(app).isNotificationShown)
    }

    @Test
    fun putPreferenceStoresAcceptedTypesOnly() {
        val prefs = PreferencesHelper.instance.getPreferences(app)
        val helper = PreferencesHelper.instance
        // Each Kotlin type must reach its own typed getter below. The list comes back as a string
        // Set, so order and duplicates are not kept.
        helper.putPreference(prefs, "b", true); helper.putPreference(prefs, "i", 3)
        helper.putPreference(prefs, "f", 1.5f); helper.putPreference(prefs, "l", 7L)
        helper.putPreference(prefs, "s", "x"); helper.putPreference(prefs, "set", listOf("p", "q"))
        assertEquals(listOf(true, 3, 1.5f, 7L, "x", setOf("p", "q")),
            listOf(prefs.getBoolean("b", false), prefs.getInt("i", 0), prefs.getFloat("f", 0f),
                prefs.getLong("l", 0), prefs.getString("s", null), prefs.getStringSet("set", null)))
        // A Double is not among the accepted types and must throw IllegalArgumentException. The
        // AssertionError is not caught by that catch, so it fails the test if the call returns.
        try {
            helper.putPreference(prefs, "d", 2.0)
            throw AssertionError("double accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun formatDuration() {
        val media = MediaUtils.instance
        // 65000 ms is 65 s, which gives "1:05". 3725000 ms is 1 h 2 min 5 s, which adds an hour
        // field. A negative duration keeps its sign in front.
        assertEquals("1:05", media.formatDuration(65000))
        assertEquals("1:02:05", media.formatDuration(3725000))
        assertEquals("-1:05", media.formatDuration(-65000))
    }

    @Test
    fun unreadableVideoHasNoDuration() {
        // The file does not exist, so the duration must come back as 0 rather than as an
        // exception.
        assertEquals(0L, MediaUtils.instance.getVideoDuration(app, Uri.fromFile(File("/missing.mp4"))))
    }

    @Test
    fun decodeSampledBitmapHalvesWhileLargeEnough() {
        val file = File(app.cacheDir, "big.png")
        // Writes a 400x300 PNG into the cache folder as input for sampling.
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Asking for 100x75 from 400x300 gives width 100, so the image is halved twice (sample
        // size 4). Asking for the full size keeps sample size 1 and width 400.
        assertEquals(100, MediaUtils.instance.decodeSampledBitmap(file.path, 100, 75).width)
        assertEquals(400, MediaUtils.instance.decodeSampledBitmap(file.path, 400, 300).width)
    }

    @Test
    fun networkCountsOnlyConnectedWifiOrMobile() {
        val shadow = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Builds a NetworkInfo for the given type and connection state and sets its mTypeName by
        // reflection, because the factory takes no name. It then registers the info under that
        // type in the shadow ConnectivityManager.
        fun set(type: Int, name: String, connected: Boolean) {
            val info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected)
            ReflectionHelpers.setField(info, "mTypeName", name)
            shadow.setNetworkInfo(type, info)
        }
        set(ConnectivityManager.TYPE_MOBILE, "mobile", false)
        set(ConnectivityManager.TYPE_WIFI, "WIFI", false)
        set(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true)
        // Only ethernet is connected here, and the result is false, so ethernet does not count as
        // a network.
        assertFalse(MediaUtils.instance.isNetworkConnected(app))
        set(ConnectivityManager.TYPE_MOBILE, "mobile", true)
        // Connecting the mobile entry alone turns the result true.
        assertTrue(MediaUtils.instance.isNetworkConnected(app))
    }

    @Test
    fun whatsAppInstalledFollowsPackageManager() {
        // The activity is only built, not created. A new PermissionUtil is made for each check, so
        // no cached answer can carry over.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        assertFalse(PermissionUtil(activity).isWhatsAppInstalled)
        // Once the messaging app's package is registered with the shadow package manager, the same
        // check returns true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        assertTrue(PermissionUtil(activity).isWhatsAppInstalled)
    }
}
