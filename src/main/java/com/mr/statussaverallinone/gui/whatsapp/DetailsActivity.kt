/*
 * Shows a list of statuses passed in the intent as full-screen pages and acts on the page in view.
 * The adapter builds each page and wires its listeners to the activity. Shared LiveData connects
 * them: playState carries the player's play state to video pages, and pageReset is set on each
 * page change after the player is released. The view model's positionData, watched by
 * DeletedItemObserver, receives the position the write-request launcher reports. The interstitial
 * in loadedAd is requested only when no purchase is recorded and is shown on back.
 */
package com.mr.statussaverallinone.gui.whatsapp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.status.StatusFile
import app.status.StatusViewModel
import app.status.ui.DeleteClickListener
import app.status.ui.DeletedItemObserver
import app.status.ui.DetailsAdInitListener
import app.status.ui.DetailsFullScreenContentCallback
import app.status.ui.DetailsAdLoadCallback
import app.status.ui.HidePlayButtonRunnable
import app.status.ui.InfoClickListener
import app.status.ui.PlayButtonClickListener
import app.status.ui.PlayStateObserver
import app.status.ui.SaveStatusClickListener
import app.status.ui.ShareClickListener
import app.status.ui.ShareTextClickListener
import app.status.ui.VideoImageClickListener
import app.status.ui.VideoVisibilityObserver
import app.util.ViewUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.exoplayer2.Player
import com.mr.statussaverallinone.MiscService
import com.mr.statussaverallinone.R
import com.mr.statussaverallinone.databinding.DetailsBinding
import com.mr.statussaverallinone.util.ZoomImageView
import kotlinx.coroutines.launch
import java.io.File

/**
 * Full-screen pager over the statuses a tab opened, starting on the tapped one: images zoom,
 * videos play in the screen's player; save, delete, share and properties act on the current page.
 */
class DetailsActivity : AppCompatActivity(), Player.Listener {

    lateinit var bind: DetailsBinding
    lateinit var imageAdapter: ImageAdapter

    /**
     * Null whenever no page is playing a video; releasePlayer always clears it together with the
     * other playback flags.
     */
    @JvmField var player: ExoPlayer? = null
    @JvmField var playerStarted = false
    /**
     * Mirrors the player through onIsPlayingChanged and keeps the progress loop alive while true.
     */
    @JvmField var isPlaying = false

    /** The player's play state, watched by the video pages' play buttons. */
    val playState = MutableLiveData<Boolean>()

    /** Set on every page change: each page shows its thumbnail and play button again. */
    val pageReset = MutableLiveData<Boolean>()

    /**
     * Filled from MiscService.serviceFactory, not from the binding, whose callbacks are empty.
     */
    @JvmField var miscService: MiscService? = null

    /** The interstitial shown when the screen is left; null until loaded and once shown. */
    @JvmField var loadedAd: InterstitialAd? = null
    /**
     * Path of the file a write request was launched for; the result callback deletes it.
     */
    @JvmField var selectedPath: String? = null

    /** Pager position of the item a write request was launched for. */
    var position = 0

    private val viewModel: StatusViewModel by viewModels()

    /** "image", "video" or "saved_item": how the list was opened. */
    val type: String? by lazy { intent.getStringExtra(EXTRA_TYPE) }

    /**
     * Registered as a property initializer, since launchers must be registered before the activity
     * starts. On RESULT_OK it deletes the file at selectedPath and then checks that it is gone;
     * any other result leaves the file and the pager as they are.
     */
    @JvmField
    val writeRequestLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        if (it.resultCode == RESULT_OK) {
            selectedPath?.let { path -> File(path).delete() }
            // Only a file that is gone leaves the pager.
            if (selectedPath?.let { path -> !File(path).exists() } == true) viewModel.setPosition(position)
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE keeps MiscService created while bound; the connection object
     * is needed for bindService and unbindService, but its callbacks do nothing.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Copies the player position in ms to the progress bar every 500 ms and stops reposting itself
     * once isPlaying turns false; onIsPlayingChanged starts it again.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            player?.let { bind.progressbar.progress = it.currentPosition.toInt() }
            if (isPlaying) progressHandler.postDelayed(this, 500L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DetailsBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // A missing list gives an empty pager instead of a crash.
        val list = intent.getParcelableArrayListExtra<StatusFile>(EXTRA_LIST) ?: arrayListOf()
        val selected = intent.getParcelableExtra<StatusFile>(EXTRA_SELECTED)
        imageAdapter = ImageAdapter(this, list)
        bind.viewPager.adapter = imageAdapter
        // Matches by uri; indexOfFirst gives -1 when nothing matches or no selected item was
        // passed, and coerceAtLeast turns that into 0, the first page.
        bind.viewPager.currentItem = list.indexOfFirst { it.uri == selected?.uri }.coerceAtLeast(0)
        bind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Any page change stops and frees the player, so no video keeps playing off screen,
            // then sets pageReset for the pages' observers.
            override fun onPageSelected(position: Int) {
                releasePlayer()
                pageReset.value = true
            }
        })

        // Saved items can be deleted; statuses can be saved.
        ViewUtils.hide(if (type == "saved_item") bind.save else bind.delete)
        bind.save.setOnClickListener(SaveStatusClickListener(this))
        bind.delete.setOnClickListener(DeleteClickListener(this))
        bind.send.setOnClickListener(ShareClickListener(this))
        bind.share.setOnClickListener(ShareTextClickListener(this))
        bind.info.setOnClickListener(InfoClickListener(this))
        // -1: no deletion to report (a kept view model may still hold the last one).
        viewModel.position.value = -1
        viewModel.positionData.observe(this, DeletedItemObserver(this))

        bindService(Intent(this, MiscService::class.java), connection, BIND_AUTO_CREATE)
        lifecycleScope.launch { MiscService.serviceFactory.collect { miscService = it } }

        // != true also covers a not-yet-known purchase state (null), so ads load unless a purchase
        // is already recorded.
        if (viewModel.isPurchased.value != true) {
            MobileAds.initialize(this, DetailsAdInitListener.INSTANCE)
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), DetailsAdLoadCallback(this))
        }
    }

    /**
     * Called by the player once this activity is its listener; a true value starts the progress
     * loop, which ends itself when the state turns false.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        playState.value = isPlaying
        if (isPlaying) progressHandler.post(progressUpdater)
    }

    /**
     * The content callback is set before show so it is in place for the ad's events; the default
     * back handling still runs right after.
     */
    override fun onBackPressed() {
        loadedAd?.let {
            it.setFullScreenContentCallback(DetailsFullScreenContentCallback(this))
            it.show(this)
        }
        super.onBackPressed()
    }

    /**
     * Can run with no player: it still resets the flags, detaches the view and hides the progress
     * bar.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
        playerStarted = false
        isPlaying = false
        bind.playerView.player = null
        ViewUtils.hide(bind.progressbar)
    }

    /**
     * The player is released before the service is unbound; unbinding pairs with bindService in
     * onCreate.
     */
    override fun onDestroy() {
        releasePlayer()
        unbindService(connection)
        super.onDestroy()
    }

    /** Sends the item straight to another app. */
    fun sendMedia(mime: String, uri: Uri) {
        startActivity(sendIntent(mime, uri))
    }

    /** Sends the item through the system chooser titled [title]. */
    fun shareMedia(mime: String, title: String, uri: Uri) {
        startActivity(Intent.createChooser(sendIntent(mime, uri), title))
    }

    /**
     * The read grant lets the receiving app open the content uri in EXTRA_STREAM.
     */
    private fun sendIntent(mime: String, uri: Uri) = Intent(Intent.ACTION_SEND)
        .setType(mime)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /** The pager's pages: an image view, or for a video its thumbnail and play button. */
    inner class ImageAdapter(@JvmField val context: Context, @JvmField val items: MutableList<StatusFile>) : PagerAdapter() {

        /** Whether the page on screen is a video. */
        @JvmField var isVideo = false

        fun getStatus(position: Int): StatusFile = items[position]

        // Judged from the title's ending, case-sensitive: "clip.mp4" is a video, while "clip.MP4"
        // and "clip.3gp" are not.
        fun isVideo(position: Int): Boolean = items[position].title.endsWith(".mp4")

        override fun getCount() = items.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        // Pages are rebuilt after a deletion, so each keeps the right position.
        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            isVideo = isVideo(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Inflates without attaching, fills either the video frame or the zoomable image, wires
        // the listeners and adds the page itself. Returning that view as the key object is what
        // lets isViewFromObject compare by identity.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(context).inflate(R.layout.details_page, container, false)
            val imageView = page.findViewById<ZoomImageView>(R.id.imageView)!!
            val videoImage = page.findViewById<ImageView>(R.id.videoImage)!!
            val playButton = page.findViewById<AppCompatImageView>(R.id.playButton)!!
            val video = isVideo(position)
            if (video) {
                ViewUtils.hide(imageView)
                videoImage.setImageBitmap(ViewUtils.videoFrame(context, items[position].uri))
            } else {
                ViewUtils.hide(videoImage)
                ViewUtils.loadThumbnail(imageView, items[position].uri, imageView.scaleType)
            }
            // One handler and hide runnable per page, shared by the page tap listener and, for
            // videos, the play-state observer.
            val handler = Handler(Looper.getMainLooper())
            val hideRunnable = HidePlayButtonRunnable(playButton)
            page.setOnClickListener(PlayButtonClickListener(this, this@DetailsActivity, playButton, handler, hideRunnable))
            val play = VideoImageClickListener(this@DetailsActivity, imageView, videoImage, this, position)
            videoImage.setOnClickListener(play)
            playButton.setOnClickListener(play)
            // Observers use the activity as lifecycle owner, so they stay registered as long as
            // the activity rather than the page; only video pages watch playState.
            pageReset.observe(this@DetailsActivity, VideoVisibilityObserver(video, videoImage, playButton))
            if (video) playState.observe(this@DetailsActivity, PlayStateObserver(playButton, this@DetailsActivity, handler, hideRunnable))
            if (!video) ViewUtils.hide(playButton)
            container.addView(page)
            return page
        }
    }

    companion object {
        const val EXTRA_SELECTED = "selected_item"
        const val EXTRA_LIST = "status_list"
        const val EXTRA_TYPE = "type"

        /** Opens the details screen on [selected], paging through [list]. */
        fun start(context: Context, selected: StatusFile, list: ArrayList<StatusFile>, type: String) {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra(EXTRA_SELECTED, selected)
            intent.putParcelableArrayListExtra(EXTRA_LIST, list)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
}
