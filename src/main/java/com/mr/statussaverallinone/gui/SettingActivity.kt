/*
 * Builds the settings screen in onCreate. The current config decides the night mode and the
 * switch's starting state, and each row gets a listener built on the activity. An interstitial is
 * loaded into interstitialAd.
 */
package com.mr.statussaverallinone.gui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ApplyDefaultRunnable
import app.dialog.NoOpSettingsAdListener
import app.dialog.NotificationSwitchToggleListener
import app.dialog.SettingsDialogClickListener
import app.dialog.SettingsExitClickListener
import app.dialog.SwitchCheckedListener
import app.util.ViewUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mr.statussaverallinone.databinding.ActivitySettingBinding

/** Settings: the theme dialog, the notification switch and its row, and exit (through an interstitial). */
class SettingActivity : AppCompatActivity() {

    lateinit var bind: ActivitySettingBinding
    @JvmField var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val config = ViewUtils.getConfig(this)
        config.applyNightMode(config.theme)
        super.onCreate(savedInstanceState)
        bind = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.themeLayout.setOnClickListener(SettingsDialogClickListener(this))
        // Set before the listener is attached, so restoring the saved state does not fire
        // SwitchCheckedListener.
        bind.notificationSwitch.isChecked = config.isNotificationShown
        bind.notificationSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this))
        bind.notificationLayout.setOnClickListener(NotificationSwitchToggleListener(this))
        bind.back.setOnClickListener(SettingsExitClickListener(this))
        // Posted to the root's queue, so it runs after onCreate returns and the view is attached.
        bind.root.post(ApplyDefaultRunnable(this))

        MobileAds.initialize(this, NoOpSettingsAdListener.INSTANCE)
        // interstitialAd stays null until the load succeeds; a failed load changes nothing, since
        // only onAdLoaded is overridden.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }
}
