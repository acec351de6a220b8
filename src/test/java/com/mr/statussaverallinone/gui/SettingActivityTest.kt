/*
 * These tests cover SettingActivity's theme chooser dialog, its notification switch and row, and
 * the interstitial shown by the back button. JUnit makes a new instance per test, so each test
 * gets its own activity controller, built after the view model factory's static is cleared.
 * Preferences are read through the helper's own preferences on the controller's activity. The
 * process-wide default night mode is reset after every test so that themes do not carry over.
 */
package com.mr.statussaverallinone.gui

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.dialog.ThemeChooserDialog
import app.util.PreferencesHelper
import com.google.android.gms.ads.FullScreenContentCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import androidx.lifecycle.ViewModelProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * Field initialisers run at construction, so the static is cleared before the activity is
     * built for each test.
     */
    private val controller = run {
        // AndroidViewModelFactory keeps the first test's Application in a static: drop it.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        Robolectric.buildActivity(SettingActivity::class.java).setup()
    }
    /**
     * A getter, so it always uses the controller's activity at the time of reading.
     */
    private val prefs get() = PreferencesHelper.instance.getPreferences(controller.get())

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun openDialog(): ThemeChooserDialog {
        // Clicks the theme row and idles so the dialog fragment is committed. single() fails
        // unless exactly one dialog is attached.
        controller.get().bind.themeLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<ThemeChooserDialog>().single()
    }

    @Test
    fun themeDialogStoresAndAppliesTheChoice() {
        var dialog = openDialog()
        // With no theme stored, the system option starts checked.
        assertTrue(dialog.binding!!.buttonSystemTheme.isChecked)
        dialog.binding!!.buttonLightTheme.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Light is stored as 1 and maps to MODE_NIGHT_NO.
        assertEquals(1, prefs.getInt("THEME", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(""))

        dialog = openDialog()
        assertTrue(dialog.binding!!.buttonLightTheme.isChecked)
        dialog.binding!!.buttonSystemTheme.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // System is stored as -1, not the getter's default of 0.
        assertEquals(-1, prefs.getInt("THEME", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // Dark changes the configuration, so the screen is recreated: this dialog must be gone.
        dialog = openDialog()
        // The binding is kept because the recreation caused by dark mode detaches this dialog.
        val buttons = dialog.binding!!
        buttons.buttonDarkTheme.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, prefs.getInt("THEME", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The old binding still shows only dark as checked, while the dialog itself is no longer
        // added.
        assertTrue(buttons.buttonDarkTheme.isChecked)
        assertFalse(buttons.buttonSystemTheme.isChecked || buttons.buttonLightTheme.isChecked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun notificationSwitchAndRowStoreTheSetting() {
        val bind = controller.get().bind
        // The switch starts on by default, and one click stores false.
        assertTrue(bind.notificationSwitch.isChecked)
        bind.notificationSwitch.performClick()
        assertFalse(prefs.getBoolean("show_notification", true))
        // Clicking the row toggles the switch back on and stores true.
        bind.notificationLayout.performClick()
        assertTrue(bind.notificationSwitch.isChecked)
        assertTrue(prefs.getBoolean("show_notification", false))
    }

    @Test
    fun exitShowsTheInterstitialAndFinishes() {
        var dismissed = false
        // The interstitial must already be loaded at setup, or !! throws; the test replaces its
        // full-screen callback with its own.
        controller.get().interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                dismissed = true
            }
        })
        // The asserts follow the click with no looper idling, so the ad's dismissal and the finish
        // both happen within the click here.
        controller.get().bind.back.performClick()
        assertTrue(dismissed)
        assertTrue(controller.get().isFinishing)
    }
}
