/*
 * These tests drive MainActivity under Robolectric with native graphics. Before each test, the
 * statuses folder holds two small JPEGs and one clip, wifi is connected, the messaging app's
 * package is installed, the external-storage document provider serves the folder, and its tree
 * grant is held. launch() builds the activity and advances the main looper until the image grid
 * has items. The tests then check tabs, the banner and the remove-ads icon, the purchase flow, the
 * exit sheet and the settings button. The billing service is reached through the remove-ads icon's
 * click listener.
 */
package com.mr.statussaverallinone.gui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import app.dialog.PurchaseClickListener
import app.status.ui.WhatsappImageFragment
import app.util.PreferencesHelper
import com.android.externalstorage.ExternalStorageProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import androidx.lifecycle.ViewModelProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import storage.StatusFolders
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * A getter, so each access uses the Application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun statuses() {
        // AndroidViewModelFactory keeps the first test's Application in a static: drop it.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        // The remove-ads icon pulses for ever: frames run only as the clock moves, so idle() ends.
        ShadowChoreographer.setPaused(true)
        // StatusFolders is fixed once per sandbox: the document-provider stand-in is pointed at its root.
        val statuses = StatusFolders.currentStatusDir
        // Removing the relative path leaves the external storage root, which the provider resolves
        // the tree URI's "primary" against. If the path does not end with that suffix, it is used
        // unchanged.
        ExternalStorageProvider.storageRoot = File(statuses.path.removeSuffix("Android/media/com.whatsapp/WhatsApp/Media/.Statuses"))
        // Clears files left by an earlier test, so the image grid counts exactly the two JPEGs
        // written here.
        statuses.deleteRecursively()
        statuses.mkdirs()
        // Two 8x8 JPEGs give the image tab its expected count of 2; the one-byte clip only feeds
        // the videos tab.
        for (name in listOf("a.jpg", "b.jpg")) ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", File(statuses, name))
        File(statuses, "c.mp4").writeBytes(byteArrayOf(1))
        // The connection state decides whether the remove-ads icon is shown; one test disconnects
        // wifi to hide it.
        wifi(NetworkInfo.State.CONNECTED)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, ExternalStorageProvider.AUTHORITY)
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    private fun wifi(state: NetworkInfo.State) {
        // This overload takes a NetworkInfo.State. The type name is set by reflection because the
        // factory has no parameter for it.
        val wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 1.5 s of looper time covers the tabs' delayed loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // single() fails unless exactly one image fragment is attached.
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<WhatsappImageFragment>().single().binding!!.recyclerView
        // Up to 100 rounds of 20 ms real sleep and 100 ms looper time, ending as soon as the grid
        // has items.
        for (i in 0 until 100) {
            if (grid.adapter!!.itemCount > 0) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return activity
    }

    /**
     * The cast assumes the icon's listener is a PurchaseClickListener, whose purchase manager
     * holds the billing service the tests inspect.
     */
    private fun billing(activity: MainActivity) =
        (shadowOf(activity.bind.icRemoveAdd).onClickListener as PurchaseClickListener).purchaseManager.billingService

    @Test
    fun launchShowsTabsAndImageGrid() {
        val activity = launch()
        val tabs = activity.bind.tabLayout
        // The three tabs must appear in this order: images, videos, saved.
        assertEquals(listOf("Images", "Videos", "Saved"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<WhatsappImageFragment>().single().binding!!.recyclerView
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(2, grid.adapter!!.itemCount)
        // Selecting the third tab must move the pager to page 2.
        tabs.getTabAt(2)!!.select()
        assertEquals(2, activity.bind.viewPager.currentItem)
    }

    @Test
    fun unpaidShowsBannerAndRemoveAdIconThatOnlyAsksToBuy() {
        val activity = launch()
        // One child in the ad container means a banner was added for an unpaid user.
        assertEquals(1, activity.bind.adContainer.childCount)
        val icon = activity.bind.icRemoveAdd
        assertEquals(View.VISIBLE, icon.visibility)
        // Samples scaleX over 25 steps of 100 ms. A value below 1 at any step shows that the icon
        // pulses.
        val scales = (0 until 25).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); icon.scaleX }
        assertTrue("pulses: $scales", scales.min() < 1f)
        icon.performClick()
        // One click records two requests for the same SKU in the billing service.
        assertEquals(listOf("remove_add", "remove_add"), billing(activity).requestedSkus)
        shadowOf(Looper.getMainLooper()).idle()
        // Asking to buy alone does not set the stored purchase flag.
        assertFalse(PreferencesHelper.instance.getPreferences(app).getBoolean("ispurchased", false))

        // A new launch with wifi disconnected must hide the icon.
        wifi(NetworkInfo.State.DISCONNECTED)
        assertEquals(View.GONE, launch().bind.icRemoveAdd.visibility)
    }

    @Test
    fun purchaseCompletedByTheTestIsStoredAndDropsTheBanner() {
        val activity = launch()
        // The test completes the purchase itself through the billing service; idling then delivers
        // the result on the main looper.
        billing(activity).completePurchase("remove_add")
        shadowOf(Looper.getMainLooper()).idle()
        // The expected toast text ends with a space.
        assertEquals("Thank you ", ShadowToast.getTextOfLatestToast())
        assertTrue(PreferencesHelper.instance.getPreferences(app).getBoolean("ispurchased", false))
        // A new launch reads the stored flag and adds no banner.
        val next = launch()
        assertEquals(0, next.bind.adContainer.childCount)
    }

    @Test
    fun backShowsExitSheetWhoseButtonsEndTheScreen() {
        val activity = launch()
        // Back goes through the dispatcher, so the activity's registered callback shows the exit
        // sheet.
        activity.onBackPressedDispatcher.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(View.VISIBLE, activity.exitBinding.exitBtn.visibility)
        // The exit button finishes the activity.
        activity.exitBinding.exitBtn.performClick()
        assertTrue(activity.isFinishing)

        val other = launch()
        // The close button also confirms the exit and finishes the activity.
        other.exitBinding.closeBtn.performClick()
        assertTrue(other.exitConfirmed)
        assertTrue(other.isFinishing)
    }

    @Test
    fun settingsButtonStartsSettingActivity() {
        val activity = launch()
        activity.bind.settings.performClick()
        // The click must start an intent whose component is SettingActivity.
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
