// Declares the library package: FloatingActionButtonImpl is package-private there.
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a floating action button's lift through the platform's elevation and translationZ instead
 * of drawn shadows. On API 21 it sets them directly on each drawable state change. On later
 * versions it installs a StateListAnimator built from the given elevations.
 */
public class FabImplCompat extends FloatingActionButtonImpl {

    public FabImplCompat(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    /**
     * With compat padding, the base class's padding is used. Otherwise, when bounds are not
     * expanded for accessibility, equal padding on each side grows the button to the minimum touch
     * target: a minimum of 48 and a size of 40 give 4 per side. With expanded bounds there is no
     * padding.
     */
    @Override
    public void getPadding(Rect rect) {
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!this.shouldExpandBoundsForA11y()) {
            int padding = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawableStateChanged(int[] stateSet) {
        // Only API 21 sets these by hand; later versions get them from the animator built in
        // onElevationsChanged. Pressed wins over hovered or focused, and a disabled button gets
        // neither elevation nor lift.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.view.isEnabled()) {
                this.view.setElevation(this.elevation);
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(this.pressedTranslationZ);
                } else if (!this.view.isFocused() && !this.view.isHovered()) {
                    this.view.setTranslationZ(0.0F);
                } else {
                    this.view.setTranslationZ(this.hoveredFocusedTranslationZ);
                }
            } else {
                this.view.setElevation(0.0F);
                this.view.setTranslationZ(0.0F);
            }
        }
    }

    /**
     * One state's transition: elevation jumps at once with duration 0 while translationZ animates
     * over 100 ms, both starting together.
     */
    public final Animator createAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        Animator elevationAnimator = ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L);
        Animator translationAnimator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, translationZ).setDuration(100L);
        set.play(elevationAnimator).with(translationAnimator);
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 the refresh reapplies the new values through onDrawableStateChanged.
            this.view.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first state that matches, so pressed is checked before
            // hovered or focused. The empty set, added last, catches a disabled button and
            // animates both values to 0.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, this.createAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, this.createAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, this.createAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, this.createAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList();
            animators.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L));
            // On API 22 to 24 an extra 100 ms step holds translationZ at its current value before
            // it returns to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100L));
            }
            animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0F).setDuration(100L));
            // In sequence: elevation is set at once, then the translationZ steps run, so an idle
            // enabled button settles at the given elevation with no lift.
            animatorSet.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            stateListAnimator.addState(EMPTY_STATE_SET, this.createAnimator(0.0F, 0.0F));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (this.shouldAddPadding()) {
            this.updatePadding();
        }
    }

    @Override
    public boolean shouldAddPadding() {
        // True in exactly the two cases where getPadding doesn't set zero padding.
        return this.shadowViewDelegate.isCompatPaddingEnabled() || !this.shouldExpandBoundsForA11y();
    }

    @Override
    public float getElevation() {
        // Reads the view itself, so the value includes any animation in progress.
        return this.view.getElevation();
    }

    /**
     * Does nothing, so there is no drawable state to jump here.
     */
    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onCompatShadowChanged() {
        // Only the padding is recomputed, because the lift comes from the platform rather than a
        // drawn shadow.
        this.updatePadding();
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {

    }

    @Override
    public void updateFromViewRotation() {

    }
}
