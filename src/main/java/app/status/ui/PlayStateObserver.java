/*
 * Updates the play button whenever the observed Boolean playing state changes. True switches to
 * the pause icon, shows the button and schedules it to hide after 2500 ms. False switches to the
 * play icon, shows the button and cancels any pending hide, so the button stays visible while
 * paused.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.R;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import app.util.ViewUtils;

public final class PlayStateObserver implements Observer
{
    public final AppCompatImageView playButton;
    public final DetailsActivity activity;
    public final Handler handler;
    public final Runnable hideRunnable;
    
    @Override
    public final void onChanged(final Object o) {
        final AppCompatImageView playButton = this.playButton;
        final DetailsActivity activity = this.activity;
        final Handler handler = this.handler;
        final Runnable hideRunnable = this.hideRunnable;
        // A value that is not a Boolean fails this cast, and a null value fails the not-null check
        // below.
        final Boolean b = (Boolean)o;
        Intrinsics.checkNotNullParameter(playButton, "$playButton");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$h");
        Intrinsics.checkNotNullParameter(hideRunnable, "$r");
        Intrinsics.checkNotNullExpressionValue(b, "it");
        if (b) {
            playButton.setImageResource(R.drawable.ic_pause_white);
            ViewUtils.show(playButton);
            // The auto-hide depends on the activity's isPlaying flag as well as the observed
            // value. If that flag is false, the pause icon stays visible.
            if (activity.isPlaying) {
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 2500L);
            }
        }
        else {
            playButton.setImageResource(R.drawable.ic_play_white);
            ViewUtils.show(playButton);
            // Cancelling here stops an earlier scheduled hide from removing the play icon after
            // playback has paused.
            handler.removeCallbacks(hideRunnable);
        }
    }
    
    public PlayStateObserver(final AppCompatImageView playButton, final DetailsActivity activity, final Handler handler, final Runnable hideRunnable) {
        super();
        this.playButton = playButton;
        this.activity = activity;
        this.handler = handler;
        this.hideRunnable = hideRunnable;
    }
}
