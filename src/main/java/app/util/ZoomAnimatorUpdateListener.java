package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.mr.statussaverallinone.util.ZoomImageView;

public final class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final ZoomImageView view;
    public final Float dismissThreshold;

    public ZoomAnimatorUpdateListener(float startX, float endX, float startY, float endY, ZoomImageView view, Float dismissThreshold) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.view = view;
        this.dismissThreshold = dismissThreshold;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Linear interpolation by animated fraction. Example: start 100, end 0 and fraction 0.25
        // give 100 - 100 * 0.25 = 75.
        final float translateLeft = startX - ((startX - endX) * valueAnimator.getAnimatedFraction());
        final float translateTop = startY - ((startY - endY) * valueAnimator.getAnimatedFraction());
        final ZoomImageView view = this.view;
        final Float dismissThreshold = this.dismissThreshold;
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.translateImage(translateLeft, translateTop, true);
        // Dismiss progress is the remaining fraction. It is reported only when a threshold was
        // given and that fraction is below it. Example: with threshold 0.5, fraction 0.7 reports
        // 0.3, while fraction 0.4 leaves 0.6 and reports nothing.
        if (dismissThreshold != null && 1.0f - valueAnimator.getAnimatedFraction() < dismissThreshold.floatValue()) {
            view.getDismissProgressListener().invoke(Float.valueOf(1.0f - valueAnimator.getAnimatedFraction()));
        }
    }
}
