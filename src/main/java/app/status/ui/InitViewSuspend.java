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
import app.status.SavedStateBase;
import status.adapter.ImageAdapter;
import app.util.PermissionUtil;

/**
 * Coroutine body that sets up the saved-items screen. It picks which of the not-installed,
 * permission or list views is shown, then wires the adapter, click handling, the image observer
 * and pull-to-refresh. It never suspends: it runs straight through and returns Unit.
 */
@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappSaved$initView$1", f = "WhatsappSaved.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappSavedFragment fragment;

    public InitViewSuspend(WhatsappSavedFragment fragment, Continuation<? super InitViewSuspend> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    // Builds a fresh instance for each run, carrying over only the fragment. The scope argument is
    // not kept.
    @Override
    public final Continuation<Unit> create(Object cancellableContinuationImpl, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitViewSuspend(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((InitViewSuspend) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Every fragment.binding read below goes through checkNotNull. This must run while the
    // fragment's view exists, or it throws NullPointerException.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PermissionUtil permissionUtil = fragment.permissionUtil;
        // An unset lateinit permissionUtil throws UninitializedPropertyAccessException instead of
        // silently skipping the setup.
        if (permissionUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
            throw null;
        }
        String str2 = "bind.permissionContainer";
        // Without the app, only the empty container with the not-installed text is shown. The
        // adapter is still created further down.
        if (!permissionUtil.isWhatsAppInstalled()) {
            FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding = fragment.binding;
            Intrinsics.checkNotNull(fragmentWhatsappVideoBinding);
            View view = fragmentWhatsappVideoBinding.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(view, str2);
            view.setVisibility(View.GONE);
            FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding2 = fragment.binding;
            Intrinsics.checkNotNull(fragmentWhatsappVideoBinding2);
            View view2 = fragmentWhatsappVideoBinding2.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(view2, "bind.emptyContainer");
            view2.setVisibility(View.VISIBLE);
            FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding3 = fragment.binding;
            Intrinsics.checkNotNull(fragmentWhatsappVideoBinding3);
            fragmentWhatsappVideoBinding3.emptyText.setText(fragment.getString(R.string.whatsapp_not_install));
        } else {
            String str3 = "bind.recyclerView";
            // Only Android 11 and later need folder access through a document tree URI. Older
            // versions go straight to the list.
            if (ViewUtils.isAndroid11OrLater()) {
                PermissionUtil permissionUtil2 = fragment.permissionUtil;
                if (permissionUtil2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
                    throw null;
                }
                Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // Without write access to the tree, the list and empty views are hidden and the
                // permission instructions are shown. The adapter is still attached below, so the
                // list can fill once access is granted.
                if (!permissionUtil2.canWrite(parse)) {
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding4);
                    RecyclerView recyclerView = fragmentWhatsappVideoBinding4.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, str3);
                    recyclerView.setVisibility(View.GONE);
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding5 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding5);
                    View view3 = fragmentWhatsappVideoBinding5.emptyContainer;
                    Intrinsics.checkNotNullExpressionValue(view3, "bind.emptyContainer");
                    view3.setVisibility(View.GONE);
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding6 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding6);
                    View view4 = fragmentWhatsappVideoBinding6.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(view4, str2);
                    view4.setVisibility(View.VISIBLE);
                    WhatsappSavedFragment fragment2 = fragment;
                    // Masking with 0xFFFFFF drops the alpha byte so the colour fits HTML's #RRGGBB
                    // form. For example, 0xFF4CAF50 becomes "#4CAF50".
                    String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(fragment2.requireContext(), R.color.green) & 16777215)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    Spanned androidx2 = HtmlCompat.fromHtml(
                            "Starting Android 11<br><b><span  style='color:" + format + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end",
                            HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(androidx2, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding7 = fragment2.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding7);
                    fragmentWhatsappVideoBinding7.permissionMessage.setText(androidx2);
                    Spanned fromHtml = HtmlCompat.fromHtml("Step 1:  <b><span  style='color:" + format + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + format + "';>Select primary storage of your android device", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding8 = fragment2.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding8);
                    fragmentWhatsappVideoBinding8.stepsText.setText(fromHtml);
                    Spanned fromHtml2 = HtmlCompat.fromHtml("Click on <b><span  style='color:" + format + "';>Use this folder</span></b> button<b>", HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(\n            \"C…ML_MODE_COMPACT\n        )");
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding9 = fragment2.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding9);
                    fragmentWhatsappVideoBinding9.useFolderText.setText(fromHtml2);
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding10 = fragment2.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding10);
                    // The button's listener receives the fragment to start the folder permission
                    // flow.
                    fragmentWhatsappVideoBinding10.permissionButton.setOnClickListener(new FolderPermissionClickListener(fragment2));
                } else {
                    // Access is granted, so the spinner and list are shown and the permission
                    // views are hidden.
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding11 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding11);
                    View progressBar = fragmentWhatsappVideoBinding11.progressCircular;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "bind.progressCircular");
                    progressBar.setVisibility(View.VISIBLE);
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding12 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding12);
                    RecyclerView recyclerView2 = fragmentWhatsappVideoBinding12.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, str3);
                    recyclerView2.setVisibility(View.VISIBLE);
                    FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding13 = fragment.binding;
                    Intrinsics.checkNotNull(fragmentWhatsappVideoBinding13);
                    View view5 = fragmentWhatsappVideoBinding13.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(view5, str2);
                    view5.setVisibility(View.GONE);
                }
            } else {
                // Same visible state as the granted branch on Android 11 and later.
                FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding14 = fragment.binding;
                Intrinsics.checkNotNull(fragmentWhatsappVideoBinding14);
                View progressBar2 = fragmentWhatsappVideoBinding14.progressCircular;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "bind.progressCircular");
                progressBar2.setVisibility(View.VISIBLE);
                FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding15 = fragment.binding;
                Intrinsics.checkNotNull(fragmentWhatsappVideoBinding15);
                RecyclerView recyclerView3 = fragmentWhatsappVideoBinding15.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, str3);
                recyclerView3.setVisibility(View.VISIBLE);
                FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding16 = fragment.binding;
                Intrinsics.checkNotNull(fragmentWhatsappVideoBinding16);
                View view6 = fragmentWhatsappVideoBinding16.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(view6, str2);
                view6.setVisibility(View.GONE);
            }
        }
        WhatsappSavedFragment fragment3 = fragment;
        Context requireContext = fragment3.requireContext();
        String type = "saved";
        // The adapter is created in every branch. The code after this point always runs whatever
        // the permission state.
        fragment3.imageAdapter = new ImageAdapter(requireContext, fragment3.getViewLifecycleOwner(), type);
        ImageAdapter imageAdapter = fragment3.imageAdapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }

        // Item events from the adapter are collected in the view lifecycle scope. Collection then
        // ends with the view, not with the fragment.
        Flow<SavedStateBase> itemFlow = imageAdapter.itemCache.events;
        ItemClickSuspend itemClick = new ItemClickSuspend(fragment3, null);
        FlowCollectJob collectJob = new FlowCollectJob(itemFlow, itemClick);
        ViewUtils.collectIn(collectJob, LifecycleOwnerKt.getLifecycleScope(fragment3.getViewLifecycleOwner()));
        FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding17 = fragment3.binding;
        Intrinsics.checkNotNull(fragmentWhatsappVideoBinding17);
        RecyclerView recyclerView4 = fragmentWhatsappVideoBinding17.recyclerView;
        Objects.requireNonNull(recyclerView4);
        // Three columns per row.
        recyclerView4.setLayoutManager(new GridLayoutManager(fragment3.requireContext(), 3));
        ImageAdapter imageAdapter2 = fragment3.imageAdapter;
        if (imageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        recyclerView4.setAdapter(imageAdapter2);

        // The observer is bound to the view lifecycle owner, so it detaches when the view is
        // destroyed. A recreated view gets a new one.
        WhatsappSavedFragment.getViewModel(fragment3).savedStatuses.observe(fragment3.getViewLifecycleOwner(), new ImageListObserver(fragment3));

        FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding18 = fragment3.binding;
        Intrinsics.checkNotNull(fragmentWhatsappVideoBinding18);
        fragmentWhatsappVideoBinding18.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(fragment3));
        return Unit.INSTANCE;
    }
}
