/*
 * Reacts to a Boolean visibility signal for the details page. A value of true shows the thumbnail
 * and a play-icon button when the page is in video mode, and hides the play button otherwise. A
 * value of false leaves every view unchanged.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.R;

import app.util.ViewUtils;

public final class VideoVisibilityObserver implements Observer
{
    public final boolean videoMode;
    public final ImageView videoImage;
    public final AppCompatImageView playButton;
    
    @Override
    public final void onChanged(final Object o) {
        final boolean videoMode = this.videoMode;
        final ImageView videoImage = this.videoImage;
        final AppCompatImageView playButton = this.playButton;
        final Boolean b = (Boolean)o;
        Intrinsics.checkNotNullParameter(videoImage, "$videoImage");
        Intrinsics.checkNotNullParameter(playButton, "$playButton");
        Intrinsics.checkNotNullExpressionValue(b, "it");
        // Only true values act; false is ignored, so nothing here ever hides the thumbnail.
        if (b) {
            // videoMode is fixed at construction, so one observer always takes the same branch.
            if (videoMode) {
                ViewUtils.show(videoImage);
                playButton.setImageResource(R.drawable.ic_play_white);
                ViewUtils.show(playButton);
            }
            else {
                ViewUtils.hide(playButton);
            }
        }
    }
    
    public VideoVisibilityObserver(final boolean videoMode, final ImageView videoImage, final AppCompatImageView playButton) {
        super();
        this.videoMode = videoMode;
        this.videoImage = videoImage;
        this.playButton = playButton;
    }
}
