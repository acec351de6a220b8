package app.util;

import android.animation.Animator;

import com.mr.statussaverallinone.util.ZoomImageView;

/**
 * On cancel, snaps the image back to the origin and clears the animating flag.
 */
public final class ZoomCancelListener
implements Animator.AnimatorListener {
    public final ZoomImageView view;

    @Override
    public void onAnimationEnd(Animator animator) {
        d9.j_2.f(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        d9.j_2.f(animator, "animator");
        ZoomImageView view = this.view;
        int i = ZoomImageView.R;
        // The flag is cleared only after the reset, so a new gesture sees the image at the origin.
        view.translateImage(0.0f, 0.0f, true);
        this.view.animating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        d9.j_2.f(animator, "animator");
    }

    public ZoomCancelListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        d9.j_2.f(animator, "animator");
    }
}
