/*
 * Reacts to each new status list of the image tab. A non-empty list goes straight to the grid's
 * adapter. An empty one either leaves the screen as it is, when folder access is missing on
 * Android 11 and later, or hides the grid and permission views and starts a delayed empty-state
 * coroutine in the view's lifecycle scope. The fragment's binding and adapter must already be set
 * when a list arrives.
 */
package app.status.callbacks;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;

import java.util.List;

import app.status.ui.ImageEmptyStateCoroutine;
import app.status.ui.WhatsappImageFragment;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import status.adapter.ImageAdapter;

/**
 * The image tab's list observer: shows the statuses in the grid, or the empty state after a delay.
 */
public final class WhatsappImageObserver implements Observer {
    public final WhatsappImageFragment fragment;

    public WhatsappImageObserver(WhatsappImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The observer is raw, so the value is cast here; anything but a List fails with
        // ClassCastException, and a null list fails the check below.
        List list = (List) o;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Throws NullPointerException if the fragment's binding is null when the list is
        // delivered.
        FragmentWhatsappVideoBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        if (!list.isEmpty()) {
            binding.progressCircular.setVisibility(View.GONE);
            binding.permissionContainer.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = this.fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
            adapter.updateItems(list);
            return;
        }
        // On Android 11 and later without folder access the permission instructions stay shown.
        if (ViewUtils.isAndroid11OrLater() && !this.fragment.permissionUtil.canWrite(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))) {
            return;
        }
        binding.permissionContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        // Passing 800L delays the empty state; the job runs on the main dispatcher and is
        // cancelled when the view lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ImageEmptyStateCoroutine(800L, null, this.fragment));
    }
}
