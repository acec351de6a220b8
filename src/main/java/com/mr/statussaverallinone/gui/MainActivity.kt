/*
 * Hosts the app's main screen: a three-page pager kept in step with a tab strip, a settings
 * button, and a bottom sheet that asks before leaving. All wiring happens once in onCreate, and
 * the click, tab and ad callbacks are each built on the activity itself. exitConfirmed is the one
 * flag the back handler reads to choose between finishing and showing the sheet.
 */
package com.mr.statussaverallinone.gui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.dialog.BottomSheetExpandOnDrag
import app.dialog.ConfirmExitClickListener
import app.dialog.ExitAdCallback
import app.dialog.FinishActivityClickListener
import app.dialog.InitAppPurchaseContinuation
import app.dialog.NoOpAdListener
import app.dialog.ObserverDispatcher
import app.dialog.OpenSettingsClickListener
import app.dialog.TabPageChangeListener
import app.status.StatusViewModel
import app.status.ui.WhatsappImageFragment
import app.status.ui.WhatsappSavedFragment
import app.status.ui.WhatsappVideoFragment
import app.util.ViewUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.ActivityMainBinding
import com.mr.statussaverallinone.databinding.ExitDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The start: the image, video and saved tabs, the settings button, ads, the remove-ads purchase and the exit sheet. */
class MainActivity : AppCompatActivity() {

    lateinit var bind: ActivityMainBinding
    lateinit var exitBinding: ExitDialogBinding
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Held as the Lazy from viewModels() rather than a by-delegate so it can be a public field;
     * the model is created on the first .value, which onCreate does.
     */
    @JvmField val viewModel: Lazy<StatusViewModel> = viewModels()
    /** Set by the exit sheet's confirm button: the next back ends the screen. */
    @JvmField var exitConfirmed = false
    private lateinit var exitDialog: BottomSheetDialog

    /**
     * This order sets both the tab order and the pager positions: index 0 images, 1 videos, 2
     * saved.
     */
    private val tabTitles = intArrayOf(R.string.tab_images, R.string.tab_videos, R.string.tab_saved)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is applied before super.onCreate, ahead of any view being inflated.
        val config = ViewUtils.getConfig(this)
        config.applyNightMode(config.theme)
        super.onCreate(savedInstanceState)
        bind = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        MobileAds.initialize(this, NoOpAdListener.INSTANCE)

        // With this behavior only the page on screen is resumed; the others stay started, so work
        // tied to onResume runs for the visible tab only.
        bind.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabTitles.size

            // Positions beyond 1 fall to the saved tab; with getCount at 3, that is only position
            // 2.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> WhatsappImageFragment()
                1 -> WhatsappVideoFragment()
                else -> WhatsappSavedFragment()
            }
        }
        for (title in tabTitles) bind.tabLayout.addTab(bind.tabLayout.newTab().setText(title))
        bind.tabLayout.addOnTabSelectedListener(TabPageChangeListener(this))
        // Keeps the tab strip following pager swipes.
        bind.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(bind.tabLayout))
        bind.settings.setOnClickListener(OpenSettingsClickListener(this))

        viewModel.value.isPurchased.observe(this, ObserverDispatcher(this, 0))
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = InitAppPurchaseContinuation(this, null) as suspend CoroutineScope.() -> Unit)

        // The exit sheet and its banner ad are built and loaded once here, so the ad can already
        // be loaded when back first shows the sheet.
        exitBinding = ExitDialogBinding.inflate(layoutInflater)
        exitDialog = BottomSheetDialog(this)
        exitDialog.setContentView(exitBinding.root)
        exitDialog.behavior.addBottomSheetCallback(BottomSheetExpandOnDrag(exitDialog.behavior))
        exitBinding.adView.setAdListener(ExitAdCallback(this))
        exitBinding.adView.loadAd(AdRequest.Builder().build())
        exitBinding.exitBtn.setOnClickListener(FinishActivityClickListener(this))
        exitBinding.closeBtn.setOnClickListener(ConfirmExitClickListener(this))

        // Registered with this activity as owner, so the callback is removed on destroy; being
        // enabled, it takes every back press away from the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (exitConfirmed) finish() else exitDialog.show()
            }
        })
    }
}
