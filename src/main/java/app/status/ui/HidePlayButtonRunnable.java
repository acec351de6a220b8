/*
 * Hides the given play button when it runs. As a Runnable it can be posted on a Handler with a
 * delay, and cancelled by passing the same instance to removeCallbacks.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ViewUtils;

public final class HidePlayButtonRunnable implements Runnable
{
    public final AppCompatImageView playButton;
    
    @Override
    public final void run() {
        final AppCompatImageView playButton = this.playButton;
        Intrinsics.checkNotNullParameter(playButton, "$playButton");
        ViewUtils.hide(playButton);
    }
    
    public HidePlayButtonRunnable(final AppCompatImageView playButton) {
        super();
        this.playButton = playButton;
    }
}
