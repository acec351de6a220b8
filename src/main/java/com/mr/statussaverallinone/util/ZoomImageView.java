/*
 * Lets a user pinch-zoom and drag an image, then springs it back. onTouchEvent feeds a scale
 * detector and moves the view by raw-coordinate deltas. On release, animateBack starts a 0-to-1
 * animator whose update listener returns the translation to the origin, while animating blocks
 * touches. Unzoomed drags report to dismissProgressListener how far the image has moved
 * vertically, as a fraction of its height.
 */
package com.mr.statussaverallinone.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ZoomAnimatorUpdateListener;
import app.util.ZoomCancelListener;
import app.util.ZoomEndListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An image view that zooms with two fingers and pans with one; on release it animates back to the
 * origin, reporting the dismiss progress of an unzoomed vertical drag.
 */
public class ZoomImageView extends AppCompatImageView {
    /** Duration in ms of the animation back to the origin. */
    public static final int ANIMATION_DURATION = 250;

    /**
     * Set when the return animation starts; while true, every touch is consumed and ignored.
     */
    public boolean animating;
    /**
     * Starts as a no-op, so invoke has a listener to call before any caller sets one.
     */
    private Function1<Float, Unit> dismissProgressListener = progress -> Unit.INSTANCE;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale stays in 1..4, read from scaleX since both axes are set together here: 3 ×
                // 1.5 = 4.5 becomes 4, and 1 × 0.8 becomes 1.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public Function1<Float, Unit> getDismissProgressListener() {
        return dismissProgressListener;
    }

    public void setDismissProgressListener(Function1<Float, Unit> listener) {
        dismissProgressListener = listener;
    }

    /** Moves the image; a drag (not the animation, which reports itself) reports the dismiss progress. */
    public void translateImage(float x, float y, boolean fromAnimation) {
        setTranslationX(x);
        setTranslationY(y);
        if (!fromAnimation && getScaleX() == 1f) {
            dismissProgressListener.invoke(dismissProgress());
        }
    }

    private float dismissProgress() {
        // The absolute translationY over the height, capped at 1: height 1000 with translationY
        // -300 gives 0.3, and -1500 gives 1; a view with no height yet gives 0.
        return getHeight() == 0 ? 0f : Math.min(1f, Math.abs(getTranslationY()) / getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        // The parent may intercept, for example to page, only when the image is unzoomed and one
        // finger is down.
        getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so moving this view by translation does not shift the
                // next delta.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The last position is updated even when not panning, so the image does not jump
                // when a pinch ends.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    translateImage(getTranslationX() + event.getRawX() - lastX, getTranslationY() + event.getRawY() - lastY, false);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateBack();
                break;
        }
        return true;
    }

    private void animateBack() {
        // Only an unzoomed release passes its dismiss progress on; a zoomed one passes null.
        Float threshold = getScaleX() == 1f ? dismissProgress() : null;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ZoomAnimatorUpdateListener(getTranslationX(), 0f, getTranslationY(), 0f, this, threshold));
        animator.addListener(new ZoomEndListener(this));
        animator.addListener(new ZoomCancelListener(this));
        animating = true;
        animator.start();
    }
}
