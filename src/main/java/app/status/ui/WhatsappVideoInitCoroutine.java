/*
 * Builds the video-status list screen in one coroutine body. It first picks which panel to show: a
 * not-installed message, folder-access instructions on Android 11 and later when the statuses tree
 * is not writable, or the loading spinner with the list. After that branch, and in every case, it
 * creates the adapter, sends item clicks to the details screen, sets a three-column grid, observes
 * the view model's videos and installs the swipe-to-refresh listener. invoke runs the body at once
 * on a fresh instance.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mr.statussaverallinone.R;
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;

import app.status.MediaEvent;
import app.dialog.ObserverDispatcher;
import app.status.callbacks.WhatsappVideoRefreshListener;
import app.util.PermissionUtil;
import app.util.ViewUtils;
import app.flow.Flow;
import app.flow.FlowCollectJob;
import status.adapter.ImageAdapter;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappVideoFragment fragment;

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure result, so the setup runs only
        // after a successful resume.
        ResultKt.throwOnFailure(result);
        // permissionUtil is assigned after construction. Reading it before then throws
        // UninitializedPropertyAccessException.
        final PermissionUtil permissionUtil = this.fragment.permissionUtil;
        if (permissionUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
            throw null;
        }
        // There are three outcomes: not installed, installed but without folder access on Android
        // 11 and later, or ready to list.
        if (permissionUtil.isWhatsAppInstalled()) {
            if (ViewUtils.isAndroid11OrLater()) {
                // This is the same tree URI string that OpenFolderClickListener offers as the
                // picker's initial location.
                final Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // The instructions panel appears only when write access to that tree is missing.
                // Granted access falls through to the list branch.
                if (!permissionUtil.canWrite(parse)) {
                    // No access to the statuses folder yet: explain how to grant it
                    final FragmentWhatsappVideoBinding binding = this.fragment.binding;
                    // binding is nullable. checkNotNull throws if the fragment's binding is null
                    // when this runs.
                    Intrinsics.checkNotNull(binding);
                    final RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                    recyclerView.setVisibility(View.GONE);
                    final View emptyContainer = binding.emptyContainer;
                    Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
                    emptyContainer.setVisibility(View.GONE);
                    final View permissionContainer = binding.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                    permissionContainer.setVisibility(View.VISIBLE);
                    final Context context = fragment.requireContext();
                    // getColor returns an ARGB int. Masking with 0xFFFFFF drops the alpha byte so
                    // %06X prints exactly six hex digits; for example, 0xFF00C853 becomes #00C853.
                    final Object[] args = { 0xFFFFFF & ContextCompat.getColor(context, R.color.green) };
                    // Arrays.copyOf passes the args as the varargs array for String.format.
                    final String colorHex = String.format("#%06X", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(colorHex, "format(format, *args)");
                    // The compact HTML mode makes each <br> and block produce a single line break.
                    final Spanned message = HtmlCompat.fromHtml("Starting Android 11<br><b><span  style='color:" + colorHex + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(message, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    binding.permissionMessage.setText(message);
                    final Spanned steps = HtmlCompat.fromHtml("Step 1:  <b><span  style='color:" + colorHex + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + colorHex + "';>Select primary storage of your android device", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(steps, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    binding.stepsText.setText(steps);
                    final Spanned useFolder = HtmlCompat.fromHtml("Click on <b><span  style='color:" + colorHex + "';>Use this folder</span></b> button<b>", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(useFolder, "fromHtml(\n            \"C\u2026ML_MODE_COMPACT\n        )");
                    binding.useFolderText.setText(useFolder);
                    // Click handling for the permission button is delegated to
                    // OpenTreeClickListener with this fragment.
                    binding.permissionButton.setOnClickListener(new OpenTreeClickListener(fragment));
                }
                else {
                    final FragmentWhatsappVideoBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The spinner and list are shown and the permission panel hidden.
                    // emptyContainer is not touched in this branch.
                    final View progressCircular = binding.progressCircular;
                    Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
                    progressCircular.setVisibility(View.VISIBLE);
                    final RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    final View permissionContainer = binding.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                    permissionContainer.setVisibility(View.GONE);
                }
            }
            else {
                // Before Android 11 no tree access check is made, so the list is shown just as in
                // the granted case.
                final FragmentWhatsappVideoBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                final View progressCircular = binding.progressCircular;
                Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
                progressCircular.setVisibility(View.VISIBLE);
                final RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                recyclerView.setVisibility(View.VISIBLE);
                final View permissionContainer = binding.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                permissionContainer.setVisibility(View.GONE);
            }
        }
        else {
            // The empty panel carries the not-installed text, and the list visibility is left as
            // it is.
            final FragmentWhatsappVideoBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            final View permissionContainer = binding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
            permissionContainer.setVisibility(View.GONE);
            final View emptyContainer = binding.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
            emptyContainer.setVisibility(View.VISIBLE);
            binding.emptyText.setText(this.fragment.getString(R.string.whatsapp_not_install));
        }
        // Setup from here runs after any of the three branches, so the adapter and observers exist
        // even while a message panel is visible.
        WhatsappVideoFragment fragment = this.fragment;
        final Context context = fragment.requireContext();
        final LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Each run creates a new adapter for the "video" type, replacing the fragment's earlier
        // one.
        fragment.adapter = new ImageAdapter(context, lifecycleOwner, "video");
        final ImageAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        // This instance, built with a null continuation, serves as a template. The collector makes
        // a new one for each click event.
        final WhatsappVideoItemCoroutine itemCoroutine = new WhatsappVideoItemCoroutine(fragment, null);
        final Flow<MediaEvent> clickFlow = adapter.clickEvents.events;
        final FlowCollectJob flowCollectJob = new FlowCollectJob(clickFlow, itemCoroutine);
        // Collection is launched in the view lifecycle's scope, which is cancelled when that
        // lifecycle is destroyed.
        ViewUtils.collectIn(flowCollectJob, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        final FragmentWhatsappVideoBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.getClass();
        // The grid has three columns; an adapter of 10 items fills four rows, the last holding one
        // item.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        final LiveData liveData = WhatsappVideoFragment.getViewModel(this.fragment).videos;
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new ObserverDispatcher(fragment, 1));
        final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
        // A pull gesture goes to WhatsappVideoRefreshListener with this fragment.
        swipeRefresh.setOnRefreshListener(new WhatsappVideoRefreshListener(fragment));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        final Continuation completion = (Continuation)continuation;
        final WhatsappVideoInitCoroutine coroutine = new WhatsappVideoInitCoroutine(this.fragment, completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // The arity of 2 matches the two-argument invoke.
    public WhatsappVideoInitCoroutine(final WhatsappVideoFragment fragment, final Continuation<? super WhatsappVideoInitCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }

    // Only the fragment is carried over, so the new instance repeats the same setup.
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new WhatsappVideoInitCoroutine(this.fragment, (Continuation)continuation);
    }
}
