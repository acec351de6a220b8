/*
 * Toggles the visibility of the play button when the video area is tapped in the details screen.
 * Taps on non-video items, or before the player has started, do nothing. A pending delayed hide is
 * cancelled and posted again through the shared Handler, so only one hide is queued at a time.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import app.util.ViewUtils;

public final class PlayButtonClickListener implements View.OnClickListener
{
    public final DetailsActivity.ImageAdapter holder;
    public final DetailsActivity activity;
    public final AppCompatImageView playButton;
    public final Handler handler;
    public final Runnable hideRunnable;
    
    @Override
    public final void onClick(final View view) {
        final DetailsActivity.ImageAdapter holder = this.holder;
        final DetailsActivity activity = this.activity;
        final View playButton = this.playButton;
        final Handler handler = this.handler;
        final Runnable hideRunnable = this.hideRunnable;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(activity, "this$1");
        Intrinsics.checkNotNullParameter(playButton, "$playButton");
        Intrinsics.checkNotNullParameter(handler, "$h");
        Intrinsics.checkNotNullParameter(hideRunnable, "$r");
        // Both guards must pass: the item is a video and the activity has already started its
        // player.
        if (holder.isVideo) {
            if (activity.playerStarted) {
                boolean b = true;
                if (playButton.getVisibility() != View.VISIBLE) {
                    b = false;
                }
                // Visible button: it is hidden at once only while playing. While paused it stays
                // visible, so the play control remains on screen.
                if (b) {
                    if (activity.isPlaying) {
                        ViewUtils.hide(playButton);
                    }
                }
                else {
                    // Hidden button: showing it while playing restarts the 2500 ms timer. For
                    // example, a tap at t=0 shows the button and it hides at 2.5 s, while a second
                    // tap at t=1 s hides it immediately.
                    ViewUtils.show(playButton);
                    if (activity.isPlaying) {
                        handler.removeCallbacks(hideRunnable);
                        handler.postDelayed(hideRunnable, 2500L);
                    }
                }
            }
        }
    }
    
    public PlayButtonClickListener(final DetailsActivity.ImageAdapter holder, final DetailsActivity activity, final AppCompatImageView playButton, final Handler handler, final Runnable hideRunnable) {
        super();
        this.holder = holder;
        this.activity = activity;
        this.playButton = playButton;
        this.handler = handler;
        this.hideRunnable = hideRunnable;
    }
}
