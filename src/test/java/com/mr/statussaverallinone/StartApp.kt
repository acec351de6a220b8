/*
 * Starts MainActivity under Robolectric with native graphics as a manual run. The statuses folder
 * is either a symbolic link to the directory given in -Dstatuses or is filled with sample JPEGs, a
 * dummy clip and one saved image. The run then registers the messaging app's package, the
 * external-storage and media providers, and a persisted tree grant. It visits the tabs from last
 * to first and prints each grid's item titles, using settle() to advance the paused main looper.
 * Finally it draws the window's decor view into a PNG.
 */
package com.mr.statussaverallinone

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.externalstorage.ExternalStorageProvider
import com.mr.statussaverallinone.gui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import status.adapter.ImageAdapter
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The README's start command (not part of `mvn test`): starts the app under Robolectric with the stand-ins,
 * over the statuses folder given by -Dstatuses=DIR (or a few sample files), prints what the screen shows
 * and writes a screenshot (-Dscreenshot=FILE, default target/screenshots/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This relative path under external storage is the same one encoded in the tree URI
        // granted below.
        val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        // Only the parent is created when a folder is given, because createSymbolicLink fails if
        // the link path already exists.
        statuses.parentFile.mkdirs()
        val given = System.getProperty("statuses")
        if (given != null) {
            Files.createSymbolicLink(statuses.toPath(), File(given).absoluteFile.toPath())
        } else {
            statuses.mkdirs()
            sample(File(statuses, "sunrise.jpg"), Color.ORANGE)
            sample(File(statuses, "sea.jpg"), Color.BLUE)
            // Sixteen zero bytes give the videos tab a file to list; the content is not a playable
            // clip.
            File(statuses, "clip.mp4").writeBytes(ByteArray(16))
            // The saved-items folder lies under the public Pictures directory and fills the saved
            // tab.
            val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver")
            saved.mkdirs()
            sample(File(saved, "IMG_saved.jpg"), Color.GREEN)
        }
        // The device stand-ins: the messaging app is installed, the document provider serves the statuses
        // folder, and the folder's tree grant is held (as after the folder picker).
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, ExternalStorageProvider.AUTHORITY)
        Robolectric.setupContentProvider(com.android.providers.media.MediaProvider::class.java, "media")
        // The tree URI is the document form of the statuses path above; read and write are both
        // granted, as the folder picker would.
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // With the choreographer paused, frames run only when the looper clock moves, so endless
        // animations cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.bind.tabLayout
        println("Status Saver started: ${tabs.tabCount} tabs, statuses from ${given ?: "sample files in $statuses"}")
        // Going from last to first makes the pager create each tab's page and leaves the first tab
        // on screen for the screenshot.
        for (i in tabs.tabCount - 1 downTo 0) {
            tabs.getTabAt(i)!!.select()
            val grid = settle(activity, i)
            // The cast assumes every tab's grid uses ImageAdapter.
            val titles = (grid.adapter as ImageAdapter).items.map { it.title }
            println("  tab ${tabs.getTabAt(i)!!.text}: ${titles.size} item(s) $titles")
        }
        val decor = activity.window.decorView
        // The decor view already has its size from setup(), so the bitmap matches the screen.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // A relative default path is resolved against the working directory.
        val out = File(System.getProperty("screenshot") ?: "target/screenshots/start.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bitmap.width}x${bitmap.height}: $out")
    }

    /** Lets the tab load (its loads wait 1.2 s, some work runs on other threads) and returns its grid. */
    private fun settle(activity: MainActivity, position: Int): RecyclerView {
        // Runs at most 40 steps of 100 ms looper time plus 10 ms real sleep, about 4 s of looper
        // time. Steps are skipped while the page fragment, found by the pager adapter's
        // "android:switcher:<pager id>:<position>" tag, does not exist yet. The loop stops early
        // only after step 20 (2.1 s, past the 1.2 s load delay) and once the grid has items. An
        // empty tab runs all 40 steps, and if the page never appears the final grid!! throws.
        var grid: RecyclerView? = null
        for (step in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(10)
            val page = activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$position")?.view ?: continue
            grid = page.findViewById(R.id.recyclerView)
            if (step > 20 && grid!!.adapter!!.itemCount > 0) break
        }
        return grid!!
    }

    private fun sample(file: File, color: Color) {
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Fills the whole 240x240 image with one colour so each sample file is easy to tell apart
        // on screen.
        image.createGraphics().apply { this.color = color; fillRect(0, 0, 240, 240) }
        ImageIO.write(image, "jpg", file)
    }
}
