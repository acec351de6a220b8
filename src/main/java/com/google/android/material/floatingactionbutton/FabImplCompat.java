package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

public class FabImplCompat extends d_2 {

    public FabImplCompat(FloatingActionButton view, w7.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void f(Rect rect) {
        if (((FloatingActionButton.b_2) this.s).this$0.v) {
            super.f(rect);
        } else if (!this.s()) {
            int padding = (0 - this.r.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void k(int[] stateSet) {
        if (Build.VERSION.SDK_INT == 21) {
            if (this.r.isEnabled()) {
                this.r.setElevation(this.d);
                // Pressed wins over focused or hovered. A disabled view drops both values to zero.
                if (this.r.isPressed()) {
                    this.r.setTranslationZ(this.f);
                } else if (!this.r.isFocused() && !this.r.isHovered()) {
                    this.r.setTranslationZ(0.0F);
                } else {
                    this.r.setTranslationZ(this.e);
                }
            } else {
                this.r.setElevation(0.0F);
                this.r.setTranslationZ(0.0F);
            }
        }
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ eases over 100 ms, and both start
     * together.
     */
    public final Animator createAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        Animator elevationAnimator = ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0L);
        Animator translationAnimator = ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, translationZ).setDuration(100L);
        set.play(elevationAnimator).with(translationAnimator);
        set.setInterpolator(d_2.y);
        return set;
    }

    @Override
    public void l(float elevation, float p, float p2) {
        if (Build.VERSION.SDK_INT == 21) {
            this.r.refreshDrawableState();
        } else {
            // The first state that matches is used, so the order of addState calls decides which
            // set wins.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(d_2.z, this.createAnimator(elevation, p2));
            stateListAnimator.addState(d_2.A, this.createAnimator(elevation, p));
            stateListAnimator.addState(d_2.B, this.createAnimator(elevation, p));
            stateListAnimator.addState(d_2.C, this.createAnimator(elevation, p));
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList();
            animators.add(ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0L));
            // On API 22 to 24 translationZ first holds its current value for 100 ms, then runs
            // down to zero.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, this.r.getTranslationZ()).setDuration(100L));
            }
            animators.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0.0F).setDuration(100L));
            animatorSet.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.y);
            stateListAnimator.addState(d_2.D, animatorSet);
            // The last state zeroes both elevation and translationZ.
            stateListAnimator.addState(d_2.E, this.createAnimator(0.0F, 0.0F));
            this.r.setStateListAnimator(stateListAnimator);
        }
        if (this.q()) {
            this.u();
            throw null;
        }
    }

    @Override
    public boolean q() {
        return ((FloatingActionButton.b_2) this.s).this$0.v || !this.s();
    }

    @Override
    public float e() {
        return this.r.getElevation();
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
        this.u();
        throw null;
    }

    @Override
    public void p(ColorStateList rippleColor) {

    }

    @Override
    public void t() {

    }
}
