/*
 * Drives the image, video and saved tabs inside a real FragmentActivity and checks what they show.
 * The tests cover files read through a granted document tree, the spinner and the empty texts, the
 * not-installed message, pull to refresh, the folder picker, the tap that opens DetailsActivity,
 * and the direct folder read below Android 11. setUp points ExternalStorageProvider at the storage
 * holding StatusFolders.currentStatusDir and empties that folder. install, grant and statuses then
 * add only what each test needs. Timing is controlled by idling the main looper, because the tab
 * loads are posted with a delay.
 */
package app.status.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.VideoInfoDialog
import app.status.StatusFile
import com.android.externalstorage.ExternalStorageProvider
import com.mr.statussaverallinone.MiscService
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import storage.StatusFolders
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatusTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Document id of the statuses folder on the primary volume. The tree uri and the picker's
     * initial uri are both built from it.
     */
    private val treeId = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    private val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, treeId)
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // As on a device, Pictures lies in external storage, where the FileProvider's paths point (roots kept per process).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // FileProvider caches its path roots per process. Clearing the cache makes them be read
        // again with the external directory set just above.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // Registers ExternalStorageProvider under its authority, so tree and document uris resolve
        // through the ContentResolver.
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, ExternalStorageProvider.AUTHORITY)
        // StatusFolders is computed once per sandbox: the stand-in serves the storage holding that folder
        ExternalStorageProvider.storageRoot = File(StatusFolders.currentStatusDir.path.removeSuffix(treeId.substringAfter(':')))
        // Recreated empty for every test, so each test sees only the files it adds.
        StatusFolders.currentStatusDir.deleteRecursively()
        StatusFolders.currentStatusDir.mkdirs()
    }

    /**
     * Each file's text is its own name, so "b.jpg" is 5 bytes long.
     */
    private fun statuses(vararg names: String) = names.forEach { File(StatusFolders.currentStatusDir, it).writeText(it) }

    /**
     * missingAppShowsNotInstalled shows that without this package the tabs show only the
     * not-installed text.
     */
    private fun install() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })

    /**
     * A persisted read grant on the tree is what lets the tabs load instead of showing the
     * permission guide.
     */
    private fun grant() = app.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * idleFor advances the clock so delayed posts become due, and the idle after it runs anything
     * those posts queued.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the tab in a host activity and lets its load (1200 ms after resume) run. */
    private fun <F : Fragment> open(fragment: F): View {
        // Each call builds a new host and replaces the field, so shadowOf(activity) always refers
        // to the latest host.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // 1300 ms covers the 1200 ms load delay.
        idle(1300)
        return fragment.requireView()
    }

    private fun View.grid() = findViewById<RecyclerView>(R.id.recyclerView).apply {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its cells, so
        // childCount counts the items that fit.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun tabsListTheirFiles() {
        install(); grant()
        statuses("a.jpg", "b.jpg", "c.mp4", "d.txt")
        val video = DocumentsContract.buildDocumentUriUsingTree(tree, "$treeId/c.mp4")
        // A duration of 65000 ms registered for the video's tree uri, which the cell must show as
        // 1:05 (65 s is 1 min 5 s).
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver")
        saved.mkdirs()
        // notes.txt checks that the saved tab leaves out files that are not media.
        File(saved, "IMG_1.jpg").writeText("x"); File(saved, "VID_2.mp4").writeText("x"); File(saved, "notes.txt").writeText("x")

        val images = open(WhatsappImageFragment()).grid()
        // d.txt and c.mp4 are not images, so the image grid has two cells with the type view
        // hidden.
        assertEquals(2, images.childCount)
        assertEquals(View.GONE, images.getChildAt(0).findViewById<View>(R.id.type).visibility)

        val videos = open(WhatsappVideoFragment()).grid()
        assertEquals(1, videos.childCount)
        assertEquals(View.VISIBLE, videos.getChildAt(0).findViewById<View>(R.id.type).visibility)
        // The video cell shows its type view and the formatted duration.
        assertEquals("1:05", videos.getChildAt(0).text(R.id.duration))

        val savedGrid = open(WhatsappSavedFragment()).grid()
        // The titles are sorted before comparing, so the result does not depend on the saved tab's
        // order.
        assertEquals(listOf("IMG_1.jpg", "VID_2.mp4"), (0 until 2).map { titleAt(savedGrid, it) }.sorted())
    }

    /**
     * Reads the title from the adapter's items field by reflection.
     */
    private fun titleAt(grid: RecyclerView, i: Int): String =
        (ReflectionHelpers.getField<List<StatusFile>>(grid.adapter, "items"))[i].title

    @Test
    fun emptyFolderShowsSpinnerThenText() {
        install(); grant()
        val view = open(WhatsappVideoFragment())
        // With an empty folder the video tab still shows the spinner right after the load. Another
        // 800 ms lets it switch to the empty text.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progressCircular).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyContainer).visibility)
        idle(800)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressCircular).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyContainer).visibility)
        assertEquals(app.getString(R.string.no_video_found), view.text(R.id.emptyText))
    }

    @Test
    fun missingAppShowsNotInstalled() {
        // A grant exists but the package is not installed, so the not-installed text appears even
        // with folder access.
        grant()
        val view = open(WhatsappImageFragment())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyContainer).visibility)
        assertEquals(app.getString(R.string.whatsapp_not_install), view.text(R.id.emptyText))
    }

    @Test
    fun pullToRefreshReloadsAndStops() {
        install(); grant()
        statuses("a.jpg")
        val view = open(WhatsappImageFragment())
        assertEquals(1, view.grid().adapter!!.itemCount)
        statuses("b.jpg")
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // isRefreshing is set first so the test can see the tab turn it off. The listener is then
        // called straight from the field, as a swipe would call it.
        swipe.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        // 1100 ms lets the reload run and pick up b.jpg.
        idle(1100)
        assertEquals(2, view.grid().adapter!!.itemCount)
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun folderAccessThroughThePicker() {
        install()
        statuses("a.jpg", "b.jpg")
        val view = open(WhatsappImageFragment())
        // Without a grant the tab shows the permission guide instead of the grid.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.permissionContainer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerView).visibility)

        // The guide's button must launch the document tree picker, opened at the statuses folder.
        view.findViewById<View>(R.id.permissionButton).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.action)
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, treeId),
            request.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))

        // Handing the tree back as the picker's result must persist the grant, hide the guide and
        // load both images.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(tree))
        idle(100)
        assertEquals(tree, app.contentResolver.persistedUriPermissions.single().uri)
        assertEquals(View.GONE, view.findViewById<View>(R.id.permissionContainer).visibility)
        assertEquals(2, view.grid().adapter!!.itemCount)
    }

    @Test
    fun refreshWithoutFolderAccessKeepsTheGuide() {
        install()
        for (fragment in listOf(WhatsappImageFragment(), WhatsappVideoFragment(), WhatsappSavedFragment())) {
            val view = open(fragment)
            ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(view.findViewById(R.id.swipeRefresh), "mListener").onRefresh()
            // 1900 ms lets each refresh finish. Without folder access the guide must stay visible
            // in every tab.
            idle(1900)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.permissionContainer).visibility)
        }
    }

    @Test
    fun tapOpensDetails() {
        install(); grant()
        statuses("a.jpg", "b.jpg", "c.mp4")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver")
        saved.mkdirs()
        File(saved, "IMG_1.jpg").writeText("x")
        // For each tab: the fragment, the "type" extra DetailsActivity must receive, and the item
        // count. The last cell is the one tapped.
        for ((fragment, type, count) in listOf(Triple(WhatsappSavedFragment(), "saved_item", 1),
                Triple(WhatsappImageFragment(), "image", 2), Triple(WhatsappVideoFragment(), "video", 1))) {
            val grid = open(fragment).grid()
            grid.getChildAt(count - 1).findViewById<View>(R.id.thumbnail).performClick()
            // The tap is not handled synchronously, so a short idle lets the activity start go
            // through.
            idle(10)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DetailsActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getStringExtra("type"))
            val list = started.getParcelableArrayListExtra<StatusFile>("status_list")!!
            assertEquals(count, list.size)
            assertEquals(list[count - 1].uri, started.getParcelableExtra<StatusFile>("selected_item")!!.uri)
            // The details screen opens on the tapped item; from the tree, save and properties act on its file.
            val details = Robolectric.buildActivity(DetailsActivity::class.java, started).setup().get()
            // The details pager must open at the tapped position.
            assertEquals(count - 1, details.bind.viewPager.currentItem)
            if (type != "image") continue
            // list[1] is the tapped image. It is looked up in the statuses folder so its name,
            // path and size can be checked.
            val tapped = File(StatusFolders.currentStatusDir, list[1].title)
            details.bind.info.performClick()
            idle(10)
            val info = details.supportFragmentManager.findFragmentByTag(VideoInfoDialog.TAG)!!.requireView()
            // 5 B is the length of the image's name, which statuses wrote as its contents.
            assertEquals(listOf(tapped.name, tapped.path, "5 B"), listOf(R.id.name, R.id.location, R.id.size).map { info.text(it) })
            assertTrue(info.text(R.id.date).startsWith("Today"))
            // MiscService is set up before saving. The save must then copy the tapped file's
            // contents into the saved folder.
            Robolectric.setupService(MiscService::class.java)
            idle(10)
            details.bind.save.performClick()
            // The one new file next to IMG_1.jpg must hold the tapped file's text.
            assertEquals(tapped.name, saved.listFiles()!!.single { it.name != "IMG_1.jpg" }.readText())
        }
    }

    @Test
    fun belowAndroid11ReadsTheFolderWithoutGrant() {
        install()
        statuses("a.jpg", "b.jpg", "c.mp4")
        // With SDK_INT 29 the image tab must read the folder without any grant. The finally block
        // restores 35.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val view = open(WhatsappImageFragment())
            assertEquals(View.GONE, view.findViewById<View>(R.id.permissionContainer).visibility)
            // Two images are listed, and c.mp4 is left out.
            assertEquals(2, view.grid().adapter!!.itemCount)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
