/*
 * Handles taps on a video item in the details screen. On the first tap (playerStarted false), it
 * hides the still preview and thumbnail, and creates the activity's ExoPlayer if there is none. It
 * then attaches the player to the playerView, loads the item's URI, prepares and plays it,
 * registers the activity as a player listener, and shows a progress bar sized to the video's
 * duration. Once playerStarted is true, each later tap only pauses or resumes the existing player.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;
import com.mr.statussaverallinone.util.ZoomImageView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.Collections;
import java.util.List;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.util.MediaUtils;
import app.util.ViewUtils;

public final class VideoImageClickListener implements View.OnClickListener
{
    public final DetailsActivity activity;
    public final ZoomImageView imageView;
    public final ImageView videoImage;
    public final DetailsActivity.ImageAdapter holder;
    public final int position;
    
    @Override
    public final void onClick(final View view) {
        final DetailsActivity activity = this.activity;
        final ZoomImageView imageView = this.imageView;
        final ImageView videoImage = this.videoImage;
        final DetailsActivity.ImageAdapter holder = this.holder;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(imageView, "$imageView");
        Intrinsics.checkNotNullParameter(videoImage, "$videoImage");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // playerStarted decides between first start and toggle, and this listener only ever sets
        // it to true.
        if (activity.playerStarted) {
            // Player already prepared: toggle between play and pause
            final ExoPlayer player = activity.player;
            if (player != null) {
                // isPlaying() reports whether the player is currently playing; if so the player is
                // paused, otherwise it resumes.
                final boolean playing = player.isPlaying();
                final ExoPlayer currentPlayer = activity.player;
                if (playing) {
                    if (currentPlayer != null) {
                        currentPlayer.pause();
                    }
                }
                else if (currentPlayer != null) {
                    currentPlayer.play();
                }
            }
        }
        else {
            // The zoomable still and the thumbnail are hidden so the player view underneath can be
            // seen.
            ViewUtils.hide(imageView);
            ViewUtils.hide(videoImage);
            if (activity.player == null) {
                final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
                // A player is built only when the screen has none yet.
                activity.player = playerBuilder.build();
            }
            // bind is set up later than construction. If it has not been set yet, this throws
            // UninitializedPropertyAccessException instead of failing on a null reference.
            final DetailsBinding bind = activity.bind;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
            bind.playerView.setPlayer(activity.player);
            // position indexes the adapter's item list. An index outside the list makes List.get
            // throw.
            final Uri uri = holder.items.get(position).uri;
            final MediaItem mediaItem = MediaItem.fromUri(uri);
            final ExoPlayer player = activity.player;
            if (player != null) {
                // setMediaItems replaces any earlier playlist, so a reused player plays only this
                // item.
                final List<MediaItem> singletonList = Collections.singletonList(mediaItem);
                player.setMediaItems(singletonList);
            }
            if (player != null) {
                player.prepare();
            }
            if (player != null) {
                player.play();
            }
            // The flag is set after play is requested, so the next tap takes the pause/resume
            // branch.
            activity.playerStarted = true;
            if (player != null) {
                // The activity itself receives player events. This happens on every first-start
                // path that runs.
                player.addListener(activity);
            }
            final ProgressBar progressbar = bind.progressbar;
            Intrinsics.checkNotNullExpressionValue(progressbar, "bind.progressbar");
            ViewUtils.show(progressbar);
            // The long duration is narrowed to int to become the bar's maximum; for example, 15000
            // stays 15000. The duration is read a second time from the same item URI.
            bind.progressbar.setMax((int)MediaUtils.instance.getVideoDuration(holder.context, holder.items.get(position).uri));
        }
    }
    
    public VideoImageClickListener(final DetailsActivity activity, final ZoomImageView imageView, final ImageView videoImage, final DetailsActivity.ImageAdapter holder, final int position) {
        super();
        this.activity = activity;
        this.imageView = imageView;
        this.videoImage = videoImage;
        this.holder = holder;
        this.position = position;
    }
}
