/*
 * Reacts to each new list of saved items by choosing which part of the fragment's screen is
 * visible. A non-empty list shows the grid and passes the items to the fragment's imageAdapter. An
 * empty list either leaves the permission instructions in place or hides the grid and starts a
 * coroutine on the main dispatcher in the view lifecycle scope. The fragment's binding and
 * imageAdapter must be set before any update arrives.
 */
package app.status.ui;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;

import java.util.List;

import app.util.ViewUtils;
import status.adapter.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageListObserver implements Observer {
    public final WhatsappSavedFragment fragment;

    public ImageListObserver(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The emitted value is cast to a raw List; a null value fails the not-null check below
        // with an exception instead of being treated as empty.
        List it = (List) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it.isEmpty()) {
            FragmentWhatsappVideoBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            View progressCircular = binding.progressCircular;
            Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
            // The spinner, permission and empty views are all hidden so only the grid remains,
            // whatever an earlier update left visible.
            progressCircular.setVisibility(View.GONE);
            View permissionContainer = binding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
            permissionContainer.setVisibility(View.GONE);
            View emptyContainer = binding.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
            emptyContainer.setVisibility(View.GONE);
            View recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter imageAdapter = this.fragment.imageAdapter;
            if (imageAdapter != null) {
                imageAdapter.updateItems(it);
                return;
            } else {
                // An unset adapter raises the uninitialized-property exception, so the throw after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
        }
        // On Android 11 and later without folder access the permission instructions stay shown.
        if (ViewUtils.isAndroid11OrLater() && !this.fragment.permissionUtil.canWrite(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"))) {
            return;
        }
        // Reached for an empty list when the platform is older than Android 11 or canWrite reports
        // true for the tree; spinner and empty-container visibility are not changed here.
        FragmentWhatsappVideoBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View permissionContainer = binding.permissionContainer;
        Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
        permissionContainer.setVisibility(View.GONE);
        View recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
        recyclerView.setVisibility(View.GONE);
        WhatsappSavedFragment fragment = this.fragment;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        // SavedEmptyStateCoroutine receives 800L and the fragment; because it runs in the view's
        // lifecycle scope, it is cancelled when that lifecycle is destroyed.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SavedEmptyStateCoroutine(800L, null, fragment));
    }
}
