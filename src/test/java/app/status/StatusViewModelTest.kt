/*
 * Checks StatusViewModel's file loading against real folders in Robolectric's file system. It
 * covers saved statuses under Pictures/Status Saver, image and video lists from any folder, the
 * two fixed statuses folders read when no document tree is used, and resolveFilePath for uris that
 * nothing can answer. fill writes each file with its own name as text.
 */
package app.status

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import storage.StatusFolders
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatusViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val model = StatusViewModel(app)

    private fun fill(dir: File, vararg names: String) = dir.run {
        // The folder is emptied first, so files from an earlier test cannot leak into the results.
        deleteRecursively(); mkdirs(); names.forEach { File(this, it).writeText(it) }
    }

    @Test
    fun savedStatusesKeepJpgAndMp4() {
        fill(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver"),
            "a.jpg", "b.mp4", "c.txt", "d.JPG")
        model.loadSavedStatuses()
        assertEquals(setOf("a.jpg", "b.mp4"), model.savedStatuses.value!!.map { it.title }.toSet())
    }

    @Test
    fun folderListsAreSortedAndFiltered() {
        val dir = File(app.cacheDir, "s").also { fill(it, "z.jpg", "a.jpg", "v.mp4", "x.png") }
        // Images come back sorted by name, and x.png is dropped, so only .jpg counts as an image.
        assertEquals(listOf("a.jpg", "z.jpg"), model.loadImages(dir).map { it.title })
        assertEquals(listOf("v.mp4"), model.loadVideos(dir).map { it.title })
        assertEquals(Uri.fromFile(File(dir, "v.mp4")), model.loadVideos(dir)[0].uri)
    }

    @Test
    fun withoutTreeBothFoldersAreReadCurrentFirst() {
        // SDK_INT 29 takes the path without a tree, so both folders are read directly. The finally
        // block sets it back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            fill(StatusFolders.currentStatusDir, "c.jpg", "c.mp4")
            fill(StatusFolders.savedStatusDir, "b.jpg", "b.mp4")
            model.loadImageStatuses()
            model.loadVideoStatuses()
            // Files from the current folder come before those from the older folder, for images
            // and videos alike.
            assertEquals(listOf("c.jpg", "b.jpg"), model.images.value!!.map { it.title })
            assertEquals(listOf("c.mp4", "b.mp4"), model.videos.value!!.map { it.title })
            StatusFolders.currentStatusDir.deleteRecursively()
            model.loadImageStatuses()
            // With the current folder deleted, the older one still loads on its own.
            assertEquals(listOf("b.jpg"), model.images.value!!.map { it.title })
        } finally {
            StatusFolders.currentStatusDir.deleteRecursively(); StatusFolders.savedStatusDir.deleteRecursively()
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun resolveFilePathIsEmptyWithoutAnswer() {
        // An unknown provider and a missing file both give an empty string, not an exception.
        assertEquals("", model.resolveFilePath(Uri.parse("content://no.such.provider/x")))
        assertEquals("", model.resolveFilePath(Uri.fromFile(File("/nowhere"))))
    }
}
