/*
 * These tests exercise DetailsActivity: paging, dragging and pinch zoom on images, video playback
 * on a generated WAV, send and share intents, the info dialog, saving with a notification, that
 * notification's delete action, and deleting saved items. open() writes the files into the status
 * or saved folder, wraps them as StatusFile items and starts the screen through
 * DetailsActivity.start from a plain activity, as a tab does. page(), idle(), run() and save()
 * then drive the visible page, the main looper and the player's thread. Below Android 11 a
 * DeleteDialog asks before deleting; on Android 11 and above an intent-sender request asks for
 * write access.
 */
package com.mr.statussaverallinone.gui.whatsapp

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.dialog.DeleteDialog
import app.dialog.VideoInfoDialog
import app.status.StatusFile
import app.util.ConfigStore
import app.util.ViewUtils
import com.android.providers.media.MediaProvider
import com.google.android.exoplayer2.Player
import com.mr.statussaverallinone.MiscService
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.util.ZoomImageView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import storage.StatusFolders
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        // As on a device, Pictures lies in external storage (where the FileProvider's paths point).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // FileProvider keeps its roots for the process; each test has its own storage folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
    /**
     * This is initialised after the init block, so Pictures already points into external storage
     * when the saved folder is resolved.
     */
    private val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver")

    /** Opens the details screen as a tab does: start(context, item k, list, type); [path] "" as from a tree without _data. */
    private fun open(type: String, names: List<String>, k: Int = 0, size: Long = 3, content: ByteArray? = null, path: String? = null): DetailsActivity {
        // "saved_item" selects the saved folder; any other type uses the current statuses folder.
        val dir = (if (type == "saved_item") saved else StatusFolders.currentStatusDir).apply { mkdirs() }
        val list = ArrayList(names.map { n ->
            val f = File(dir, n)
            // Each file gets size bytes (3 by default). Given content then replaces the file, so
            // its length becomes the content's length.
            RandomAccessFile(f, "rw").use { it.setLength(size) }
            content?.let { f.writeBytes(it) }
            // When path is given, it replaces the file's own path in the item.
            StatusFile(f, n, path ?: f.path, Uri.fromFile(f))
        })
        // A plain activity starts the screen; its captured intent is then used to build
        // DetailsActivity.
        val tab = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailsActivity.start(tab, list[k], list, type)
        val intent = shadowOf(tab).nextStartedActivity
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /**
     * The pager lays pages side by side, so the visible page is the child whose left edge equals
     * the pager's scroll offset.
     */
    private fun page(a: DetailsActivity): View =
        (0 until a.bind.viewPager.childCount).map { a.bind.viewPager.getChildAt(it) }
            .first { it.left == a.bind.viewPager.scrollX }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun opensOnTappedItemAndSwipesToNext() {
        val a = open("image", listOf("a.jpg", "b.jpg", "c.jpg"), 1, path = "")
        val pager = a.bind.viewPager
        assertEquals(1, pager.currentItem)
        pager.beginFakeDrag()
        // Dragging left by 60% of the width goes past the halfway point, so the pager settles on
        // the next item, 2.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        idle()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun imageDragsZoomsAndAnimatesBack() {
        val a = open("image", listOf("a.jpg"))
        val image = page(a).findViewById<ZoomImageView>(R.id.imageView)
        val progress = mutableListOf<Float>()
        image.setDismissProgressListener { progress.add(it) }
        val t = SystemClock.uptimeMillis()
        // Single-pointer events at x 100 and the same time t; only y changes.
        fun touch(action: Int, y: Float) =
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 200f)
        // A 100 px downward move sets translationY to 100, so the image follows the finger one to
        // one and reports dismiss progress.
        assertEquals(100f, image.translationY)
        assertTrue(progress.last() > 0f)
        touch(MotionEvent.ACTION_UP, 200f)
        // Release starts the return animation; after 1 s it has ended with the image back at 0 and
        // progress below 0.1.
        assertTrue(image.animating)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(image.animating)
        assertEquals(0f, image.translationY)
        assertTrue(progress.last() < 0.1f)
        // Two-pointer events: pointer i sits at x = 100 + i * spread, so the fingers are spread
        // apart.
        fun pinch(action: Int, spread: Float) = image.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 2,
            Array(2) { i -> MotionEvent.PointerProperties().apply { id = i } },
            Array(2) { i -> MotionEvent.PointerCoords().apply { x = 100f + i * spread; y = 100f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        // POINTER_DOWN carries pointer index 1 in the bits above ACTION_POINTER_INDEX_SHIFT.
        pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f)
        pinch(MotionEvent.ACTION_MOVE, 400f)
        pinch(MotionEvent.ACTION_MOVE, 800f)
        // The gap grows from 200 to 800 px, four times, so the scale must pass 1.5.
        assertTrue(image.scaleX > 1.5f)
    }

    /** 0.1 s of silent 16-bit mono WAV: a clip the real player plays under Robolectric. */
    private fun wav(): ByteArray {
        // 8820 bytes is 0.1 s at 44100 Hz with 2 bytes per sample. The header gives RIFF size 36 +
        // data size, PCM format 1, one channel, byte rate 88200 (44100 * 2), block align 2, 16
        // bits, then the data size.
        val pcm = ByteArray(8820)
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
            .putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(44100).putInt(88200).putShort(2).putShort(16).put("data".toByteArray())
            .putInt(pcm.size).array() + pcm
    }

    /** Lets the player's thread and the main looper run for [ms], or until [done]. */
    private fun run(ms: Long, done: () -> Boolean = { false }) {
        // Runs ms / 10 rounds. Each round checks done first, sleeps 10 ms so the player's thread
        // can progress, then advances the looper 10 ms.
        repeat((ms / 10).toInt()) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @Test
    fun videoPlaysPausesAndHidesItsButton() {
        val uri = Uri.fromFile(File(StatusFolders.currentStatusDir, "v.mp4"))
        // Registers a 10000 ms duration for this URI, which becomes the progress bar's maximum.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), METADATA_KEY_DURATION, "10000")
        // The file holds WAV data under an .mp4 name; the player plays it by its content.
        val a = open("video", listOf("v.mp4"), content = wav())
        val thumb = page(a).findViewById<ImageView>(R.id.videoImage)!!
        val button = page(a).findViewById<View>(R.id.playButton)!!
        // Tapping the thumbnail hides it and creates the player for the item's URI.
        thumb.performClick()
        assertEquals(View.GONE, thumb.visibility)
        val player = a.player!!
        assertEquals(uri, player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(10000, a.bind.progressbar.max)
        // Robolectric's audio track plays a clip at once: looping keeps it playing.
        player.repeatMode = Player.REPEAT_MODE_ONE
        run(4000) { a.isPlaying }
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, button.visibility)
        // While playing, the play button hides itself within 2.6 s. Clicking it pauses playback,
        // after which it stays visible; a second click resumes.
        run(2600)
        assertEquals(View.GONE, button.visibility)
        button.performClick()
        run(1000) { !a.isPlaying }
        assertFalse(player.playWhenReady)
        run(3000)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        run(4000) { a.isPlaying }
        assertTrue(player.isPlaying)
    }

    @Test
    fun shareSendsItemDirectlyAndThroughChooser() {
        val a = open("image", listOf("a.jpg", "b.jpg"), 1)
        // Send shares the current item, b.jpg at index 1, directly; for a status item the stream
        // is its file URI.
        a.bind.send.performClick()
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        assertEquals(Uri.fromFile(File(StatusFolders.currentStatusDir, "b.jpg")), sent.getParcelableExtra(Intent.EXTRA_STREAM))
        // Share wraps the same send intent in a chooser titled for the type.
        a.bind.share.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals("Share image", chooser.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        val b = open("saved_item", listOf("v.mp4"))
        b.bind.send.performClick()
        val s = shadowOf(b).nextStartedActivity
        assertEquals("video/*", s.type)
        assertEquals(Uri.parse(File(saved, "v.mp4").path), s.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun infoShowsPropertiesAndOkCloses() {
        // 1572864 is 1.5 * 1024 * 1024 bytes, shown as "1.5 MB".
        val a = open("image", listOf("a.jpg"), size = 1572864)
        a.bind.info.performClick()
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag(VideoInfoDialog.TAG) as DialogFragment
        val root = dialog.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        assertEquals("a.jpg", text(R.id.name))
        assertEquals(File(StatusFolders.currentStatusDir, "a.jpg").path, text(R.id.location))
        assertEquals("1.5 MB", text(R.id.size))
        // The file was just created, so its date reads as today.
        assertTrue(text(R.id.date).startsWith("Today"))
        root.findViewById<View>(R.id.ok).performClick()
        idle()
        assertNull(a.supportFragmentManager.findFragmentByTag(VideoInfoDialog.TAG))
    }

    /** Saves the status shown, with the service running as the app starts it. */
    private fun save(a: DetailsActivity): File {
        // Idling first lets pending main-thread work finish before the save click.
        idle()
        a.bind.save.performClick()
        // The newest file in the saved folder is the copy; maxBy throws if the folder is empty.
        return saved.listFiles()!!.maxBy { it.lastModified() }
    }

    @Test
    fun saveCopiesTheStatusAndNotifiesWhenEnabled() {
        // The service is created before saving so a notification can be posted.
        Robolectric.setupService(MiscService::class.java)
        val file = save(open("image", listOf("a.jpg"), content = byteArrayOf(7, 8, 9)))
        // The copy is named IMG_ with an 8-digit date and 6-digit time, and keeps the source
        // bytes.
        assertTrue(file.name.matches(Regex("IMG_\\d{8}_\\d{6}\\.jpg")))
        assertArrayEquals(byteArrayOf(7, 8, 9), file.readBytes())
        assertEquals("Status saved successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(1, notifications.size())
        // A status gone before the copy is not announced as saved.
        val gone = open("image", listOf("b.jpg")).also { File(StatusFolders.currentStatusDir, "b.jpg").delete() }
        gone.bind.save.performClick()
        assertEquals("Status not saved", ShadowToast.getTextOfLatestToast())
        assertEquals(1, notifications.size())
        // With notifications off, a video still saves under a VID_ name, but no new notification
        // appears.
        ConfigStore(app).setNotificationShown(false)
        assertTrue(save(open("video", listOf("v.mp4"))).name.matches(Regex("VID_\\d{8}_\\d{6}\\.mp4")))
        assertEquals(1, notifications.size())
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun notificationDeleteActionDeletesTheSavedFile() {
        Robolectric.setupService(MiscService::class.java)
        val file = save(open("image", listOf("a.jpg")))
        val video = save(open("video", listOf("v.mp4")))
        // The older notification's action still names its own file.
        notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == file.name }.actions[1].actionIntent.send()
        idle()
        // The sequence ends at the first null, so first() throws if no "status_delete" start was
        // queued.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "status_delete" }
        Robolectric.buildService(MiscService::class.java, start).create().startCommand(0, 1)
        assertFalse(file.exists())
        // Only the notified image is deleted, and its notification is removed, leaving one.
        assertTrue(video.exists())
        assertEquals(1, notifications.size())
        // In the background no service may start: the receiver deletes the file itself.
        val background = object : ContextWrapper(app) { override fun startService(service: Intent?) = throw IllegalStateException() }
        // The remaining notification's delete intent goes straight to a new receiver.
        MiscService.MiscReceiver().onReceive(background, shadowOf(notifications.allNotifications.single().actions[1].actionIntent).savedIntent)
        assertFalse(video.exists())
        assertEquals(0, notifications.size())
    }

    @Test
    fun deleteOnAndroid11AsksWriteAccessThenDropsThePage() {
        // The media provider is registered so the item's media URI can be resolved for the write
        // request.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val a = open("saved_item", listOf("a.jpg", "b.jpg"))
        fun answer(result: Int) {
            a.bind.delete.performClick()
            // The write request is an intent sender; its saved intent carries the current item's
            // media URI in clip data.
            val request = shadowOf(a).lastIntentSenderRequest
            val asked = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
            val item = saved.resolve(a.imageAdapter.getStatus(a.bind.viewPager.currentItem).title).path
            assertEquals(ViewUtils.getImageUri(a, item), asked.getParcelableExtra<ClipData>("clip_data")!!.getItemAt(0).uri)
            // The chosen result is delivered as if the system dialog answered: cancel keeps the
            // file, while OK deletes it, shows a toast and drops its page.
            shadowOf(a).callOnActivityResult(request.requestCode, result, null)
            idle()
        }
        // An interstitial is loaded when the screen opens.
        assertNotNull(a.loadedAd)
        answer(Activity.RESULT_CANCELED)
        assertTrue(File(saved, "a.jpg").exists())
        answer(Activity.RESULT_OK)
        assertFalse(File(saved, "a.jpg").exists())
        assertEquals("Item deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(1, a.imageAdapter.count)
        // Deleting the last page finishes the screen, and the ad is shown once and cleared.
        answer(Activity.RESULT_OK)
        // leaving shows the interstitial once
        assertTrue(a.isFinishing && a.loadedAd == null)
    }

    @Test
    fun deleteBelowAndroid11AsksInADialog() {
        // SDK_INT is set to 29 to take the dialog path, and the finally block sets it to 35 again
        // even if an assert fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val a = open("saved_item", listOf("a.jpg", "b.jpg"))
            fun answer(button: Int) {
                a.bind.delete.performClick()
                idle()
                val dialog = a.supportFragmentManager.fragments.filterIsInstance<DeleteDialog>().single().requireView()
                // The dialog names the current item. Cancel keeps it; ok deletes it and leaves one
                // page.
                assertEquals("a.jpg", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
                dialog.findViewById<View>(button)!!.performClick()
                idle()
            }
            answer(R.id.cancel)
            assertTrue(File(saved, "a.jpg").exists())
            answer(R.id.ok)
            assertFalse(File(saved, "a.jpg").exists())
            assertEquals(1, a.imageAdapter.count)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
