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

/**
 * Tapping a video thumbnail either toggles play and pause on a started player, or builds the
 * player, loads the item at the position and starts playback.
 */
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
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        Intrinsics.checkNotNullParameter((Object)imageView, "$imageView");
        Intrinsics.checkNotNullParameter((Object)videoImage, "$videoImage");
        Intrinsics.checkNotNullParameter((Object)holder, "this$1");
        if (activity.playerStarted) {
            // Player already prepared: toggle between play and pause
            final ExoPlayer player = activity.player;
            if (player != null) {
                // s() reports whether the player is currently playing; if so the player is paused,
                // otherwise it resumes.
                final boolean s = player.isPlaying();
                final ExoPlayer currentPlayer = activity.player;
                if (s) {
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
            ViewUtils.hide((View)imageView);
            ViewUtils.hide((View)videoImage);
            if (activity.player == null) {
                final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
                // A player builder can build only once; the flag is checked and then set before
                // building.
                activity.player = playerBuilder.build();
            }
            final DetailsBinding bind = activity.bind;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw (RuntimeException)null;
            }
            // The player must be attached to the view before preparing, so the first frames have a
            // surface to draw on.
            bind.playerView.setPlayer(activity.player);
            final Uri uri = holder.items.get(position).uri;
            // A null URI leaves the media item with no playback properties.
            final MediaItem mediaItem = MediaItem.fromUri(uri);
            final ExoPlayer playerToPrepare = activity.player;
            if (playerToPrepare != null) {
                final List<MediaItem> singletonList = Collections.singletonList(mediaItem);
                // Any earlier playlist entries are removed, so the player only ever holds this one
                // item.
                playerToPrepare.setMediaItems(singletonList);
            }
            final ExoPlayer player3 = activity.player;
            if (player3 != null) {
                player3.prepare();
            }
            final ExoPlayer player4 = activity.player;
            if (player4 != null) {
                player4.play();
            }
            activity.playerStarted = true;
            final ExoPlayer player5 = activity.player;
            if (player5 != null) {
                player5.addListener(activity);
            }
            final DetailsBinding bind2 = activity.bind;
            if (bind2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw (RuntimeException)null;
            }
            final ProgressBar progressbar = bind2.progressbar;
            Intrinsics.checkNotNullExpressionValue((Object)progressbar, "bind.progressbar");
            ViewUtils.show((View)progressbar);
            final DetailsBinding bind3 = activity.bind;
            if (bind3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw (RuntimeException)null;
            }
            // The progress bar's maximum is the clip duration, narrowed to int; clips longer than
            // Integer.MAX_VALUE wrap around.
            bind3.progressbar.setMax((int)MediaUtils.instance.getVideoDuration(holder.context, holder.items.get(position).uri));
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
