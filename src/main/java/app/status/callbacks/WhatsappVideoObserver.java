package app.status.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;

import java.util.List;

import app.status.ui.VideoEmptyStateCoroutine;
import app.status.ui.WhatsappVideoFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import status.adapter.ImageAdapter;

/**
 * The video tab's list observer: shows the statuses in the grid, or the empty state after a delay.
 */
public final class WhatsappVideoObserver implements Observer {
    public final WhatsappVideoFragment fragment;

    public WhatsappVideoObserver(WhatsappVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullExpressionValue(list, "it");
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
        binding.permissionContainer.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new VideoEmptyStateCoroutine(800L, null, this.fragment));
    }
}
