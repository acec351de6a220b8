package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class RotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final d_2 fab;

    public RotationListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        d_2 fab = this.fab;
        float rotation = fab.r.getRotation();
        if (fab.k != rotation) {
            fab.k = rotation;
            fab.t();
        }
        return true;
    }
}
