/*
 * Suspend block that sets up a WhatsappSavedFragment's saved-statuses screen and returns Unit
 * without suspending. It first picks one of three view states: an empty message when the installed
 * check fails, or a folder-permission panel when Android 11 or later lacks write access to a fixed
 * tree URI. Otherwise it shows the progress indicator and grid. It then builds a "saved"
 * ImageAdapter, collects its click events, attaches a three-column grid, observes saved statuses
 * and wires pull-to-refresh. The fragment's permissionUtil and binding must already be set.
 */
package app.status.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.mr.statussaverallinone.R;
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;

import app.util.ViewUtils;
import app.flow.Flow;
import app.flow.FlowCollectJob;
import app.status.MediaEvent;
import status.adapter.ImageAdapter;
import app.util.PermissionUtil;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappSaved$initView$1", f = "WhatsappSaved.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Screen whose binding, permissionUtil and imageAdapter this block reads or assigns; create
    // passes it to each new instance.
    public final WhatsappSavedFragment fragment;

    public InitViewSuspend(WhatsappSavedFragment fragment, Continuation<? super InitViewSuspend> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // The scope argument is ignored; each invocation gets a fresh instance for the same
        // fragment.
        return (Continuation<Unit>) (Continuation) new InitViewSuspend(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // Runs the whole body immediately and returns what invokeSuspend returns, which is Unit.
        return ((InitViewSuspend) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        PermissionUtil permissionUtil = fragment.permissionUtil;
        // An unassigned permissionUtil aborts with an uninitialized-property exception rather than
        // a later NullPointerException.
        if (permissionUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
            throw null;
        }
        // Message text shared by the null checks on permissionContainer in every branch below.
        String permissionContainerExpression = "bind.permissionContainer";
        // Installed check failed: hide the permission panel, show the empty container with the
        // not-installed text, and leave the grid's visibility as it was.
        if (!permissionUtil.isWhatsAppInstalled()) {
            FragmentWhatsappVideoBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View permissionContainer = binding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer, permissionContainerExpression);
            permissionContainer.setVisibility(View.GONE);
            View emptyContainer = binding.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
            emptyContainer.setVisibility(View.VISIBLE);
            binding.emptyText.setText(fragment.getString(R.string.whatsapp_not_install));
        } else {
            String recyclerViewExpression = "bind.recyclerView";
            if (ViewUtils.isAndroid11OrLater()) {
                // Tree URI whose write permission decides between the permission panel and the
                // grid on Android 11 or later.
                Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // No write access: hide the grid and empty views, show the permission panel, fill
                // its three texts and attach the folder button handler.
                if (!permissionUtil.canWrite(parse)) {
                    FragmentWhatsappVideoBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, recyclerViewExpression);
                    recyclerView.setVisibility(View.GONE);
                    View emptyContainer = binding.emptyContainer;
                    Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
                    emptyContainer.setVisibility(View.GONE);
                    View permissionContainer = binding.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer, permissionContainerExpression);
                    permissionContainer.setVisibility(View.VISIBLE);
                    // Keeps only the RGB bits of the green colour as six hex digits; an int such
                    // as 0xFF00FF00 masks to 0x00FF00 and formats as #00FF00, for the span styles
                    // below.
                    String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.green) & 0xFFFFFF)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    // Each HTML string embeds the formatted colour in its span styles and is
                    // parsed to a Spanned before being set on a TextView.
                    Spanned message = HtmlCompat.fromHtml(
                            "Starting Android 11<br><b><span  style='color:" + format + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end",
                            HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(message, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                    binding.permissionMessage.setText(message);
                    Spanned steps = HtmlCompat.fromHtml("Step 1:  <b><span  style='color:" + format + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + format + "';>Select primary storage of your android device", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(steps, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                    binding.stepsText.setText(steps);
                    Spanned useFolder = HtmlCompat.fromHtml("Click on <b><span  style='color:" + format + "';>Use this folder</span></b> button<b>", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(useFolder, "fromHtml(\n            \"C…ML_MODE_COMPACT\n        )");
                    binding.useFolderText.setText(useFolder);
                    // FolderPermissionClickListener receives the fragment and handles the folder
                    // permission request on click.
                    binding.permissionButton.setOnClickListener(new FolderPermissionClickListener(fragment));
                } else {
                    // Write access granted: show progress and grid and hide the permission panel;
                    // the empty container keeps its current visibility.
                    FragmentWhatsappVideoBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View progressBar = binding.progressCircular;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "bind.progressCircular");
                    progressBar.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, recyclerViewExpression);
                    recyclerView.setVisibility(View.VISIBLE);
                    View permissionContainer = binding.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer, permissionContainerExpression);
                    permissionContainer.setVisibility(View.GONE);
                }
            } else {
                // Before Android 11 no folder permission is checked, and the same loading state is
                // shown.
                FragmentWhatsappVideoBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View progressBar = binding.progressCircular;
                Intrinsics.checkNotNullExpressionValue(progressBar, "bind.progressCircular");
                progressBar.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, recyclerViewExpression);
                recyclerView.setVisibility(View.VISIBLE);
                View permissionContainer = binding.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(permissionContainer, permissionContainerExpression);
                permissionContainer.setVisibility(View.GONE);
            }
        }
        Context requireContext = fragment.requireContext();
        String type = "saved";
        // A new adapter is created on every run and replaces any earlier one stored on the
        // fragment.
        fragment.imageAdapter = new ImageAdapter(requireContext, fragment.getViewLifecycleOwner(), type);
        ImageAdapter imageAdapter = fragment.imageAdapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }

        // The adapter's click events go to ItemClickSuspend through a FlowCollectJob, launched by
        // ViewUtils.collectIn in the view lifecycle owner's lifecycle scope rather than the
        // fragment's own.
        Flow<MediaEvent> itemFlow = imageAdapter.clickEvents.events;
        ItemClickSuspend itemClick = new ItemClickSuspend(fragment, null);
        FlowCollectJob collectJob = new FlowCollectJob(itemFlow, itemClick);
        ViewUtils.collectIn(collectJob, LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()));
        FragmentWhatsappVideoBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Objects.requireNonNull(recyclerView);
        // Three columns per row; the adapter is attached after collection of its click flow has
        // been launched.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        recyclerView.setAdapter(imageAdapter);

        // Lists posted to the view model's savedStatuses reach ImageListObserver only while the
        // view lifecycle owner is active.
        WhatsappSavedFragment.getViewModel(fragment).savedStatuses.observe(fragment.getViewLifecycleOwner(), new ImageListObserver(fragment));

        // Pull-to-refresh is handled by SwipeRefreshListener, which is given the fragment.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(fragment));
        return Unit.INSTANCE;
    }
}
