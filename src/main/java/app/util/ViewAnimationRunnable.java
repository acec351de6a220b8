/*
 * End action that keeps MediaUtils' view pulse going: when a view's scale animation ends, it calls
 * animateViews again with the same list and delay flag.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.List;

public final class ViewAnimationRunnable implements Runnable {

    public final List<? extends View> views;
    public final boolean delayed;

    public ViewAnimationRunnable(List<? extends View> views, boolean delayed) {
        this.views = views;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(views, "$views");
        MediaUtils.instance.animateViews(views, delayed);
    }
}
