/*
 * Animator listener that clears the image view's animating flag when an animation ends. Cancelling
 * also delivers onAnimationEnd, so the flag is cleared then too; the other callbacks only check
 * their argument.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import com.mr.statussaverallinone.util.ZoomImageView;

public final class ZoomEndListener
implements Animator.AnimatorListener {
    public final ZoomImageView view;

    public ZoomEndListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.view.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
