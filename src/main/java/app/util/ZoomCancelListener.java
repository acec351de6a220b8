/*
 * Animator listener that, on cancel, moves the image back to zero offset and clears the view's
 * animating flag. Start, end and repeat only check their argument.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import com.mr.statussaverallinone.util.ZoomImageView;

public final class ZoomCancelListener
implements Animator.AnimatorListener {
    public final ZoomImageView view;

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    /**
     * A cancelled animator also calls onAnimationEnd afterwards, which does nothing here, so this
     * method alone resets the view.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ZoomImageView view = this.view;
        view.translateImage(0.0f, 0.0f, true);
        this.view.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public ZoomCancelListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
