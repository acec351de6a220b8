/*
 * Handles a pull on the image tab by starting two coroutines in the view lifecycle's scope: one
 * reloads the list, and the other is given 1000L to end the indicator.
 */
package app.status.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.ui.ImageRefreshStopCoroutine;
import app.status.ui.WhatsappImageRefresh;
import app.status.ui.WhatsappImageFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Pull to refresh of the image tab: reloads the list and stops the indicator after a second.
 */
public final class WhatsappImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappImageFragment fragment;

    public WhatsappImageRefreshListener(WhatsappImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        // launchWhenStarted holds the reload until the view lifecycle is at least started; the
        // stop job below is launched separately, and neither launch waits for the other here.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new WhatsappImageRefresh(this.fragment, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ImageRefreshStopCoroutine(1000L, null, this.fragment));
    }
}
