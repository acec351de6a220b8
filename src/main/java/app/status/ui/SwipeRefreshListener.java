package app.status.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Swipe refresh for saved files: reloads them and stops the refresh indicator after a delay.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappSavedFragment fragment;

    public SwipeRefreshListener(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        WhatsappSavedFragment whatsappSavedFragment = this.fragment;
        LifecycleOwner viewLifecycleOwner = whatsappSavedFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The reload waits until the view lifecycle is at least started, so it never runs against a
        // stopped view.
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new SavedRefreshCoroutine(whatsappSavedFragment, null));
        // The indicator is stopped after a fixed 1000 ms, whether or not loading has finished.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SavedRefreshStopCoroutine(1000L, null, whatsappSavedFragment));
    }
}
