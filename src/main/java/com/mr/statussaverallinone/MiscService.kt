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
        dispatcher.onServicePreSuperOnStart()
        intent ?: return START_NOT_STICKY
        if (intent.action == null) return START_NOT_STICKY
        when (intent.action) {
            "status_delete" -> {
                val filePath = intent.getStringExtra("status_delete_path") ?: return START_NOT_STICKY
                val file = toFile(filePath)
                if (file.exists()) file.delete()
                notificationManager.cancel(
                    null, intent.getIntExtra("status_delete_path_id", 0)
                )
            }
            "screenshot_delete" -> {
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
        serviceFactory.value = this
        configStore = ConfigStore(this)
        notificationManager = NotificationManagerCompat.from(this)
    }

    inner class LocalBinder : Binder()
    class MiscReceiver : BroadcastReceiver() {
        /**
         * @see android.content.BroadcastReceiver.onReceive
         */
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            try {
                when (intent.action) {
                    "status_delete" ->  {
                        val intent1 = Intent(context, MiscService::class.java)
                        intent1.action = "status_delete"
                        intent.getStringExtra("status_delete_path")?.run {
                            intent1.putExtra("status_delete_path", this)
                        }
                        intent1.putExtra(
                            "status_delete_path_id",
                            intent.getIntExtra("status_delete_path_id", 0)
                        )
                        try {
                            context.startService(intent1)
                        } catch (io: IllegalStateException) {
                            // No service may start from the background: the receiver deletes the file itself.
                            intent1.getStringExtra("status_delete_path")?.let { toFile(it).delete() }
                            NotificationManagerCompat.from(context).cancel(null, intent1.getIntExtra("status_delete_path_id", 0))
                        }
                    }
                    "screenshot_delete" -> {
                        val intent1 = Intent(context, MiscService::class.java)
                        intent1.action = "screenshot_delete"
                        intent.getStringExtra("screenshot_delete_path")?.run {
                            intent1.putExtra("screenshot_delete_path", this)
                        }
                        intent1.putExtra(
                            "screenshot_delete_path_id",
                            intent.getIntExtra("screenshot_delete_path_id", 0)
                        )
                        try {
                            context.startService(intent1)
                        } catch (io: IllegalStateException) {
                            intent1.getStringExtra("screenshot_delete_path")?.let { toFile(it).delete() }
                            NotificationManagerCompat.from(context).cancel(null, intent1.getIntExtra("screenshot_delete_path_id", 0))
                        }
                    }
                }
            } catch (e: Exception) {
                abortBroadcast()
            }
        }
    }

    fun loadThumbnail(status: StatusFile, targetFile: File): Bitmap {

        return try {
            val decodeStream: Bitmap? = if (status.title.contains(".mp4")) {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(this, status.uri)
                    mediaMetadataRetriever.frameAtTime
                } catch (e: IOException) {
                    null
                } catch (e: RuntimeException) {
                    null
                } catch (e: UnsatisfiedLinkError) {
                    null
                } finally {
                    mediaMetadataRetriever.release()
                }
            } else {
                MediaUtils.instance.decodeSampledBitmap(targetFile.absolutePath, 100, 100)
            }

            decodeStream!!.copy(decodeStream.config, true)
        } catch (e: NullPointerException) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    fun onStatusSaved(status: StatusFile, file: File) {
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationChannel1 = NotificationChannel(
                "Status Saver", "Whatsapp saver", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel1.setShowBadge(true)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel1)
        }
        val cachedId = Random().nextInt()
        val toFile = File(file.absolutePath)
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
        val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "Status Saver")
        builder.setSmallIcon(R.drawable.splash)
        builder.setContentTitle(file.getName())
        builder.setContentText("File Saved to " + file.absolutePath)
        builder.setAutoCancel(true)
        builder.setSilent(true)
        var loadThumbnail = loadThumbnail(status, file)
        if (Build.VERSION.SDK_INT < 27) {
            val dimensionPixelSize =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
            val dimensionPixelSize2 =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
            if (loadThumbnail.width > dimensionPixelSize || loadThumbnail.height > dimensionPixelSize2) {
                val min = Math.min(
                    dimensionPixelSize / Math.max(1, loadThumbnail.width).toDouble(),
                    dimensionPixelSize2 / Math.max(1, loadThumbnail.height).toDouble()
                )
                loadThumbnail = Bitmap.createScaledBitmap(
                    loadThumbnail,
                    Math.ceil((min * loadThumbnail.width).toDouble()).toInt(),
                    Math.ceil((min * loadThumbnail.height).toDouble()).toInt(),
                    true
                )
            }
        }
        builder.setLargeIcon(loadThumbnail)
        builder.setContentIntent(activity)
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        bigPictureStyle.bigPicture(this.loadThumbnail(
            status, file
        )
        )
        bigPictureStyle.bigLargeIcon(null as Bitmap?)
        builder.setStyle(bigPictureStyle)
        builder.addAction(R.drawable.folder, getString(R.string.view), activity)
        val absolutePath = file.absolutePath
        val pendingIntent2: PendingIntent?
        if ("status_delete" as String == "status_delete") {
            val intent2 = Intent(this, MiscReceiver::class.java)
            intent2.action = "status_delete"
            intent2.putExtra("status_delete_path", absolutePath)
            intent2.putExtra("status_delete_path_id", cachedId)
            pendingIntent2 =
                PendingIntent.getBroadcast(this, cachedId, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else if ("status_delete" as String == "screenshot_delete") {
            val intent2 = Intent(this, MiscReceiver::class.java)
            intent2.action = "screenshot_delete"
            intent2.putExtra("screenshot_delete_path", absolutePath)
            intent2.putExtra("screenshot_delete_path_id", cachedId)
            pendingIntent2 =
                PendingIntent.getBroadcast(this, cachedId, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent2 = PendingIntent.getActivity(
                this,
                0, Intent(this, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        builder.addAction(R.drawable.ic_delete_outline, getString(R.string.delete), pendingIntent2)
        notificationManager.notify(null, cachedId, builder.build())
    }

    private val binder = LocalBinder()
    override val lifecycle: Lifecycle
        get() {
        return dispatcher.lifecycle
    }

    private val dispatcher = ServiceLifecycleDispatcher(this)
    lateinit var configStore: ConfigStore
    private lateinit var notificationManager: NotificationManagerCompat

    companion object {
        val NO_SERVICE: MiscService? = null
        /** The running service, or null while none runs. */
        val serviceFactory = MutableStateFlow<MiscService?>(null)
    }
}
