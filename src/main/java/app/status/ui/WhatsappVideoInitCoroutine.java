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

import app.status.SavedStateBase;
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
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappVideoFragment fragment;

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows a failure carried in the resume result before any view is touched; the body has
        // no suspension points, so it runs top to bottom in one call.
        ResultKt.throwOnFailure(result);
        final PermissionUtil permissionUtil = this.fragment.permissionUtil;
        if (permissionUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
            throw (RuntimeException)null;
        }
        // Three outcomes: WhatsApp missing shows the empty message, Android 11+ without folder
        // access shows the permission guide, anything else shows the list with a spinner.
        if (permissionUtil.isWhatsAppInstalled()) {
            if (ViewUtils.isAndroid11OrLater()) {
                final PermissionUtil statusPermissionUtil = this.fragment.permissionUtil;
                if (statusPermissionUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
                    throw (RuntimeException)null;
                }
                // Storage Access Framework tree URI for the statuses folder; access is granted per
                // tree URI, so this string must match the one the folder picker requests.
                final Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                // Without a persisted grant on this tree, the status folder cannot be read on
                // Android 11+, so the user is walked through granting it.
                if (!statusPermissionUtil.canWrite(parse)) {
                    // No access to the statuses folder yet: explain how to grant it
                    final FragmentWhatsappVideoBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding);
                    final RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                    recyclerView.setVisibility(View.GONE);
                    final FragmentWhatsappVideoBinding binding2 = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding2);
                    final View emptyContainer = binding2.emptyContainer;
                    Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
                    emptyContainer.setVisibility(View.GONE);
                    final FragmentWhatsappVideoBinding binding3 = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding3);
                    final View permissionContainer = binding3.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                    permissionContainer.setVisibility(View.VISIBLE);
                    final WhatsappVideoFragment fragment = this.fragment;
                    final Context context = fragment.requireContext();
                    // Masking with 0xFFFFFF drops the alpha byte so "%06X" always yields six hex
                    // digits; an opaque colour such as 0xFF00AA55 becomes "#00AA55".
                    final Object[] args = { 0xFFFFFF & ContextCompat.getColor(context, R.color.green) };
                    final String colorHex = String.format("#%06X", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(colorHex, "format(format, *args)");
                    // Flag 63 is the compact HTML mode, so each <br> and block produces a single
                    // line break.
                    final Spanned the1stStatement = HtmlCompat.fromHtml("Starting Android 11<br><b><span  style='color:" + colorHex + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end", 63);
                    Intrinsics.checkNotNullExpressionValue(the1stStatement, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding = fragment.binding;
                    Intrinsics.checkNotNull((Object)fragmentWhatsappVideoBinding);
                    fragmentWhatsappVideoBinding.permissionMessage.setText((CharSequence)the1stStatement);
                    final Spanned fromHtml = HtmlCompat.fromHtml("Step 1:  <b><span  style='color:" + colorHex + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + colorHex + "';>Select primary storage of your android device", 63);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull((Object)binding4);
                    binding4.stepsText.setText((CharSequence)fromHtml);
                    final Spanned html = HtmlCompat.fromHtml("Click on <b><span  style='color:" + colorHex + "';>Use this folder</span></b> button<b>", 63);
                    Intrinsics.checkNotNullExpressionValue(html, "fromHtml(\n            \"C\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull((Object)binding5);
                    binding5.useFolderText.setText((CharSequence)html);
                    final FragmentWhatsappVideoBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull((Object)binding6);
                    binding6.permissionButton.setOnClickListener((View.OnClickListener)new OpenTreeClickListener(fragment));
                }
                else {
                    final FragmentWhatsappVideoBinding binding7 = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding7);
                    final View progressCircular = binding7.progressCircular;
                    Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
                    progressCircular.setVisibility(View.VISIBLE);
                    final FragmentWhatsappVideoBinding binding8 = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding8);
                    final RecyclerView recyclerView2 = binding8.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "bind.recyclerView");
                    recyclerView2.setVisibility(View.VISIBLE);
                    final FragmentWhatsappVideoBinding binding9 = this.fragment.binding;
                    Intrinsics.checkNotNull((Object)binding9);
                    final View permissionContainer2 = binding9.permissionContainer;
                    Intrinsics.checkNotNullExpressionValue(permissionContainer2, "bind.permissionContainer");
                    permissionContainer2.setVisibility(View.GONE);
                }
            }
            else {
                final FragmentWhatsappVideoBinding binding10 = this.fragment.binding;
                Intrinsics.checkNotNull((Object)binding10);
                final View progressCircular2 = binding10.progressCircular;
                Intrinsics.checkNotNullExpressionValue(progressCircular2, "bind.progressCircular");
                progressCircular2.setVisibility(View.VISIBLE);
                final FragmentWhatsappVideoBinding binding11 = this.fragment.binding;
                Intrinsics.checkNotNull((Object)binding11);
                final RecyclerView recyclerView3 = binding11.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "bind.recyclerView");
                recyclerView3.setVisibility(View.VISIBLE);
                final FragmentWhatsappVideoBinding binding12 = this.fragment.binding;
                Intrinsics.checkNotNull((Object)binding12);
                final View permissionContainer3 = binding12.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(permissionContainer3, "bind.permissionContainer");
                permissionContainer3.setVisibility(View.GONE);
            }
        }
        else {
            final FragmentWhatsappVideoBinding binding13 = this.fragment.binding;
            Intrinsics.checkNotNull((Object)binding13);
            final View permissionContainer4 = binding13.permissionContainer;
            Intrinsics.checkNotNullExpressionValue(permissionContainer4, "bind.permissionContainer");
            permissionContainer4.setVisibility(View.GONE);
            final FragmentWhatsappVideoBinding binding14 = this.fragment.binding;
            Intrinsics.checkNotNull((Object)binding14);
            final View emptyContainer2 = binding14.emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyContainer2, "bind.emptyContainer");
            emptyContainer2.setVisibility(View.VISIBLE);
            final FragmentWhatsappVideoBinding binding15 = this.fragment.binding;
            Intrinsics.checkNotNull((Object)binding15);
            binding15.emptyText.setText((CharSequence)this.fragment.getString(R.string.whatsapp_not_install));
        }
        // The adapter, click collection and observers are set up on every branch, including when
        // WhatsApp is missing or permission is pending, so the grid is ready once the list is
        // shown.
        WhatsappVideoFragment fragment2 = this.fragment;
        final Context context2 = fragment2.requireContext();
        final LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // "video" makes the shared adapter list video statuses; the same tag is passed to the
        // details screen.
        fragment2.adapter = new ImageAdapter(context2, lifecycleOwner, "video");
        fragment2 = this.fragment;
        final ImageAdapter adapter = fragment2.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw (RuntimeException)null;
        }
        final WhatsappVideoItemCoroutine itemCoroutine = new WhatsappVideoItemCoroutine(fragment2, null);
        final Flow<SavedStateBase> clickFlow = adapter.itemCache.events;
        // Each click event emitted by the adapter is handed to WhatsappVideoItemCoroutine.
        final FlowCollectJob flowCollectJob = new FlowCollectJob(clickFlow, itemCoroutine);
        final LifecycleOwner lifecycleOwner2 = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
        // Collection is tied to the view lifecycle scope, so it stops when the fragment view is
        // destroyed rather than when the fragment itself is.
        ViewUtils.collectIn(flowCollectJob, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2));
        final FragmentWhatsappVideoBinding binding16 = this.fragment.binding;
        Intrinsics.checkNotNull((Object)binding16);
        final RecyclerView recyclerView4 = binding16.recyclerView;
        final WhatsappVideoFragment fragment3 = this.fragment;
        recyclerView4.getClass();
        final Context context3 = fragment3.requireContext();
        // Three-column grid.
        recyclerView4.setLayoutManager(new GridLayoutManager(context3, 3));
        final ImageAdapter adapter2 = fragment3.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw (RuntimeException)null;
        }
        recyclerView4.setAdapter(adapter2);
        final LiveData liveData = WhatsappVideoFragment.getViewModel(this.fragment).videos;
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final WhatsappVideoFragment fragment4 = this.fragment;
        // Observing with the view lifecycle owner avoids stacking duplicate observers when the
        // view is recreated.
        liveData.observe(viewLifecycleOwner, new ObserverDispatcher(fragment4, 1));
        final FragmentWhatsappVideoBinding binding17 = this.fragment.binding;
        Intrinsics.checkNotNull((Object)binding17);
        final SwipeRefreshLayout swipeRefresh = binding17.swipeRefresh;
        final WhatsappVideoFragment fragment5 = this.fragment;
        swipeRefresh.setOnRefreshListener(new WhatsappVideoRefreshListener(fragment5));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        final CoroutineScope coroutineScope = (CoroutineScope)scope;
        final Continuation completion = (Continuation)continuation;
        final WhatsappVideoInitCoroutine coroutine = new WhatsappVideoInitCoroutine(this.fragment, completion);
        final Unit unit = Unit.INSTANCE;
        // Runs the body straight away on a fresh instance and returns Unit; nothing here ever
        // suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public WhatsappVideoInitCoroutine(final WhatsappVideoFragment fragment, final Continuation<? super WhatsappVideoInitCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new WhatsappVideoInitCoroutine(this.fragment, (Continuation)continuation);
    }
}
