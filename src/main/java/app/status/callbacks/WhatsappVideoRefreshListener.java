/*
 * Handles a pull on the video tab with two coroutines in the view lifecycle's scope: a reload of
 * the video list, and a stop job given 1000L.
 */
package app.status.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.ui.VideoRefreshStopCoroutine;
import app.status.ui.WhatsappVideoRefreshCoroutine;
import app.status.ui.WhatsappVideoFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Pull to refresh of the video tab: reloads the list and stops the indicator after a second.
 */
public final class WhatsappVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappVideoFragment fragment;

    public WhatsappVideoRefreshListener(WhatsappVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        // The reload suspends until the view lifecycle reaches started; the stop job is launched
        // on its own right after, so its delay is not tied to the reload finishing here.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new WhatsappVideoRefreshCoroutine(this.fragment, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new VideoRefreshStopCoroutine(1000L, null, this.fragment));
    }
}
