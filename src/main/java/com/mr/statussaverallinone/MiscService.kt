/*
 * Runs a service that owns a lifecycle through ServiceLifecycleDispatcher, publishes itself in a
 * shared state flow while alive, and posts "file saved" notifications with view and delete
 * actions. onStatusSaved picks a random id, shows the notification under it, and attaches a delete
 * broadcast that carries the file path and that id. MiscReceiver forwards that broadcast to
 * onStartCommand, or does the work itself if the service cannot be started. Either path deletes
 * the file and cancels the notification by the same id. onCreate must run before onStatusSaved or
 * onStartCommand, since it sets the notification manager they use.
 */
package com.mr.statussaverallinone

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import com.mr.statussaverallinone.gui.MainActivity
import app.status.StatusFile
import app.util.ViewUtils.toFile
import app.util.ConfigStore
import app.util.MediaUtils
import java.io.File
import java.io.IOException
import java.util.Random
import kotlinx.coroutines.flow.MutableStateFlow

class MiscService : Service(), LifecycleOwner {
    /**
     * @see android.app.Service.onStartCommand
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each callback reports to the dispatcher before calling super, which is the order
        // ServiceLifecycleDispatcher expects for posting lifecycle events.
        dispatcher.onServicePreSuperOnStart()
        // A null intent or one with no action returns START_NOT_STICKY, so the system will not
        // restart the service just to redeliver it.
        intent ?: return START_NOT_STICKY
        if (intent.action == null) return START_NOT_STICKY
        when (intent.action) {
            "status_delete" -> {
                // The extras are the ones MiscReceiver copies from the delete broadcast. A missing
                // path returns before anything is cancelled, and a missing id falls back to 0.
                val filePath = intent.getStringExtra("status_delete_path") ?: return START_NOT_STICKY
                val file = toFile(filePath)
                // The result of delete is ignored, so the notification is cancelled even when the
                // file was already gone.
                if (file.exists()) file.delete()
                // The null tag matches notify(null, cachedId, ...) in onStatusSaved, so the id
                // alone picks the notification.
                notificationManager.cancel(
                    null, intent.getIntExtra("status_delete_path_id", 0)
                )
            }
            "screenshot_delete" -> {
                // Same steps as the status branch, under the screenshot extra keys.
                val filePath =
                    intent.getStringExtra("screenshot_delete_path") ?: return START_NOT_STICKY
                val file = toFile(filePath)
                if (file.exists()) file.delete()
                notificationManager.cancel(
                    null, intent.getIntExtra("screenshot_delete_path_id", 0)
                )
            }
            "video_screenshot" -> {
            }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        dispatcher.onServicePreSuperOnBind()
        return binder
    }

    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        serviceFactory.value = null
        super.onDestroy()
    }

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        // Collectors of serviceFactory see this instance from here on. configStore and
        // notificationManager are lateinit and are only set on the next lines.
        serviceFactory.value = this
        configStore = ConfigStore(this)
        notificationManager = NotificationManagerCompat.from(this)
    }

    /**
     * LocalBinder adds nothing to Binder, so clients that bind get no typed access to the service
     * through it.
     */
    inner class LocalBinder : Binder()
    /**
     * Receives the notification's delete broadcast and turns it into an explicit start of
     * MiscService with the same action and extras.
     */
    class MiscReceiver : BroadcastReceiver() {
        /**
         * @see android.content.BroadcastReceiver.onReceive
         */
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            try {
                when (intent.action) {
                    "status_delete" ->  {
                        // The path is copied only when present, while the id is always copied,
                        // with 0 as its default.
                        val serviceIntent = Intent(context, MiscService::class.java)
                        serviceIntent.action = "status_delete"
                        intent.getStringExtra("status_delete_path")?.run {
                            serviceIntent.putExtra("status_delete_path", this)
                        }
                        serviceIntent.putExtra(
                            "status_delete_path_id",
                            intent.getIntExtra("status_delete_path_id", 0)
                        )
                        // startService throws IllegalStateException when the app may not start a
                        // service in its current state. The catch then deletes the file and
                        // cancels the notification inline, with the same effect as onStartCommand.
                        try {
                            context.startService(serviceIntent)
                        } catch (e: IllegalStateException) {
                            // No service may start from the background: the receiver deletes the file itself.
                            serviceIntent.getStringExtra("status_delete_path")?.let { toFile(it).delete() }
                            NotificationManagerCompat.from(context).cancel(null, serviceIntent.getIntExtra("status_delete_path_id", 0))
                        }
                    }
                    "screenshot_delete" -> {
                        val serviceIntent = Intent(context, MiscService::class.java)
                        serviceIntent.action = "screenshot_delete"
                        intent.getStringExtra("screenshot_delete_path")?.run {
                            serviceIntent.putExtra("screenshot_delete_path", this)
                        }
                        serviceIntent.putExtra(
                            "screenshot_delete_path_id",
                            intent.getIntExtra("screenshot_delete_path_id", 0)
                        )
                        try {
                            context.startService(serviceIntent)
                        } catch (e: IllegalStateException) {
                            serviceIntent.getStringExtra("screenshot_delete_path")?.let { toFile(it).delete() }
                            NotificationManagerCompat.from(context).cancel(null, serviceIntent.getIntExtra("screenshot_delete_path_id", 0))
                        }
                    }
                }
            } catch (e: Exception) {
                abortBroadcast()
            }
        }
    }

    /**
     * Returns a video frame for titles containing ".mp4", otherwise a bitmap decoded from
     * targetFile at a requested 100x100. If decoding yields null, the !! throws
     * NullPointerException, which is caught and turned into a blank 100x100 ARGB_8888 bitmap. Any
     * other result is returned as a mutable copy.
     */
    fun loadThumbnail(status: StatusFile, targetFile: File): Bitmap {

        return try {
            val bitmap: Bitmap? = if (status.title.contains(".mp4")) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // Video frames are read from status.uri rather than from targetFile.
                    mediaMetadataRetriever.setDataSource(this, status.uri)
                    mediaMetadataRetriever.frameAtTime
                } catch (e: IOException) {
                    null
                } catch (e: RuntimeException) {
                    null
                } catch (e: UnsatisfiedLinkError) {
                    null
                } finally {
                    // Runs on success and after each caught error, so the retriever is always
                    // released.
                    mediaMetadataRetriever.release()
                }
            } else {
                MediaUtils.instance.decodeSampledBitmap(targetFile.absolutePath, 100, 100)
            }

            bitmap!!.copy(bitmap.config, true)
        } catch (e: NullPointerException) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    fun onStatusSaved(status: StatusFile, file: File) {
        // Channels only exist from API 26. Creating a channel again with the same id does not add
        // a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Status Saver", "Whatsapp saver", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setShowBadge(true)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
        }
        // The random value serves as both the notification id and the delete PendingIntent's
        // request code, which ties the delete action to this one notification.
        val cachedId = Random().nextInt()
        val toFile = File(file.absolutePath)
        // The authority must match the app's FileProvider. The content URI and
        // FLAG_GRANT_READ_URI_PERMISSION let the viewer read the file.
        val uriForFile = FileProvider.getUriForFile(this, "com.mr.statussaverallinone.provider", toFile)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            uriForFile,
            if (status.title.contains(".mp4")) {
                "video/*"
            } else {
                "image/*"
            }
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Intents with different data are not equal for PendingIntent matching, so request code 0
        // still gives each file its own view action.
        val viewAction = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "Status Saver")
        builder.setSmallIcon(R.drawable.splash)
        builder.setContentTitle(file.getName())
        builder.setContentText("File Saved to " + file.absolutePath)
        builder.setAutoCancel(true)
        builder.setSilent(true)
        var largeIcon = loadThumbnail(status, file)
        // Below API 27 the icon is scaled to fit the large-icon bounds with its aspect ratio kept.
        // For example, bounds of 256x128 and a 1000x500 icon give ratios of 0.256 and 0.256, so
        // the icon becomes 256x128. Math.max(1, ...) keeps the division away from zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val maxWidth =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
            val maxHeight =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
            if (largeIcon.width > maxWidth || largeIcon.height > maxHeight) {
                val min = Math.min(
                    maxWidth / Math.max(1, largeIcon.width).toDouble(),
                    maxHeight / Math.max(1, largeIcon.height).toDouble()
                )
                largeIcon = Bitmap.createScaledBitmap(
                    largeIcon,
                    Math.ceil(min * largeIcon.width).toInt(),
                    Math.ceil(min * largeIcon.height).toInt(),
                    true
                )
            }
        }
        builder.setLargeIcon(largeIcon)
        builder.setContentIntent(viewAction)
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        // Loads the thumbnail again, unscaled, for the expanded picture.
        bigPictureStyle.bigPicture(loadThumbnail(
            status, file
        )
        )
        // Hides the large icon while the notification is expanded.
        bigPictureStyle.bigLargeIcon(null as Bitmap?)
        builder.setStyle(bigPictureStyle)
        builder.addAction(R.drawable.folder, getString(R.string.view), viewAction)
        val absolutePath = file.absolutePath
        val deleteAction: PendingIntent?
        if ("status_delete" == "status_delete") {
            val deleteIntent = Intent(this, MiscReceiver::class.java)
            deleteIntent.action = "status_delete"
            deleteIntent.putExtra("status_delete_path", absolutePath)
            deleteIntent.putExtra("status_delete_path_id", cachedId)
            // Using cachedId as the request code keeps each notification's delete intent separate.
            // With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of an earlier
            // notification's intent.
            deleteAction =
                PendingIntent.getBroadcast(this, cachedId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else if ("status_delete" == "screenshot_delete") {
            val deleteIntent = Intent(this, MiscReceiver::class.java)
            deleteIntent.action = "screenshot_delete"
            deleteIntent.putExtra("screenshot_delete_path", absolutePath)
            deleteIntent.putExtra("screenshot_delete_path_id", cachedId)
            deleteAction =
                PendingIntent.getBroadcast(this, cachedId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            deleteAction = PendingIntent.getActivity(
                this,
                0, Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        builder.addAction(R.drawable.ic_delete_outline, getString(R.string.delete), deleteAction)
        // The path and this id travel back through MiscReceiver, which lets onStartCommand cancel
        // exactly this notification.
        notificationManager.notify(null, cachedId, builder.build())
    }

    private val binder = LocalBinder()
    /**
     * The lifecycle is the one the dispatcher drives from the callbacks above.
     */
    override val lifecycle: Lifecycle
        get() {
        return dispatcher.lifecycle
    }

    /**
     * Created during construction, so it exists before onCreate reports to it.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this)
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var configStore: ConfigStore
    private lateinit var notificationManager: NotificationManagerCompat

    /**
     * onCreate sets serviceFactory and onDestroy clears it before super.onDestroy. As a StateFlow,
     * it gives each new collector the current value at once.
     */
    companion object {
        /** The running service, or null while none runs. */
        val serviceFactory = MutableStateFlow<MiscService?>(null)
    }
}
