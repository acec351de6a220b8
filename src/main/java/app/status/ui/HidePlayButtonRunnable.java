package app.status.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import n8.ViewUtils;

/**
 * Posted with a delay to hide the play button; callers remove any pending copy before posting it
 * again.
 */
public final class HidePlayButtonRunnable implements Runnable
{
    public final AppCompatImageView playButton;
    
    @Override
    public final void run() {
        final AppCompatImageView playButton = this.playButton;
        d9.j_2.f((Object)playButton, "$playButton");
        ViewUtils.hide((View)playButton);
    }
    
    public HidePlayButtonRunnable(final AppCompatImageView playButton) {
        super();
        this.playButton = playButton;
    }
}
