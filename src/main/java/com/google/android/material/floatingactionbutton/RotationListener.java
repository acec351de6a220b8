// Declares the library package: FloatingActionButtonImpl is package-private there.
package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class RotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImpl fab;

    public RotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        // The impl keeps the last rotation privately: its onPreDraw compares the view's rotation
        // with it and calls updateFromViewRotation when it changed.
        fab.onPreDraw();
        return true;
    }
}
