package app.status.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mr.statussaverallinone.R;

import app.status.SavedStateBase;
import k8.ImageAdapter;
import m8.FragmentWhatsappVideoBinding;
import n8.ViewUtils;
import app.dialog.ObserverDispatcher;
import q8.PermissionUtil;

import java.util.Arrays;

@x8.e_2(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoInitCoroutine extends x8.h_2 implements c9.p_2 {
    public final WhatsappVideoFragment fragment;

    @Override
    public final Object l(final Object result) {
        // Rethrows a failure carried in the resume result before any view is touched; the body has
        // no suspension points, so it runs top to bottom in one call.
        androidx.savedstate.a_2.l(result);
        final PermissionUtil permissionUtil = this.fragment.permissionUtil;
        if (permissionUtil == null) {
            d9.j_2.j("permissionUtil");
            throw (RuntimeException)null;
        }
        // Three outcomes: WhatsApp missing shows the empty message, Android 11+ without folder
        // access shows the permission guide, anything else shows the list with a spinner.
        if (permissionUtil.isWhatsappInstalled()) {
            if (ViewUtils.isAndroid11OrAbove()) {
                final PermissionUtil statusPermissionUtil = this.fragment.permissionUtil;
                if (statusPermissionUtil == null) {
                    d9.j_2.j("permissionUtil");
                    throw (RuntimeException)null;
                }
                // Storage Access Framework tree URI for the statuses folder; access is granted per
                // tree URI, so this string must match the one the folder picker requests.
                final Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
                d9.j_2.d(parse, "parse(this)");
                // Without a persisted grant on this tree, the status folder cannot be read on
                // Android 11+, so the user is walked through granting it.
                if (!statusPermissionUtil.hasUriPermission(parse)) {
                    // No access to the statuses folder yet: explain how to grant it
                    final FragmentWhatsappVideoBinding binding = this.fragment.binding;
                    d9.j_2.c((Object)binding);
                    final RecyclerView recyclerView = binding.recyclerView;
                    d9.j_2.d(recyclerView, "bind.recyclerView");
                    recyclerView.setVisibility(View.GONE);
                    final FragmentWhatsappVideoBinding binding2 = this.fragment.binding;
                    d9.j_2.c((Object)binding2);
                    final View emptyContainer = binding2.emptyContainer;
                    d9.j_2.d(emptyContainer, "bind.emptyContainer");
                    emptyContainer.setVisibility(View.GONE);
                    final FragmentWhatsappVideoBinding binding3 = this.fragment.binding;
                    d9.j_2.c((Object)binding3);
                    final View permissionContainer = binding3.permissionContainer;
                    d9.j_2.d(permissionContainer, "bind.permissionContainer");
                    permissionContainer.setVisibility(View.VISIBLE);
                    final WhatsappVideoFragment fragment = this.fragment;
                    final Context context = fragment.requireContext();
                    // Masking with 0xFFFFFF drops the alpha byte so "%06X" always yields six hex
                    // digits; an opaque colour such as 0xFF00AA55 becomes "#00AA55".
                    final Object[] args = { 0xFFFFFF & f0.a_2.b(context, R.color.green) };
                    final String colorHex = String.format("#%06X", Arrays.copyOf(args, args.length));
                    d9.j_2.d(colorHex, "format(format, *args)");
                    // Flag 63 is the compact HTML mode, so each <br> and block produces a single
                    // line break.
                    final Spanned the1stStatement = m0.b_2.a("Starting Android 11<br><b><span  style='color:" + colorHex + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end", 63);
                    d9.j_2.d(the1stStatement, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding fragmentWhatsappVideoBinding = fragment.binding;
                    d9.j_2.c((Object)fragmentWhatsappVideoBinding);
                    fragmentWhatsappVideoBinding.infoText.setText((CharSequence)the1stStatement);
                    final Spanned fromHtml = m0.b_2.a("Step 1:  <b><span  style='color:" + colorHex + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + colorHex + "';>Select primary storage of your android device", 63);
                    d9.j_2.d(fromHtml, "fromHtml(\n            \"S\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding binding4 = fragment.binding;
                    d9.j_2.c((Object)binding4);
                    binding4.stepsText.setText((CharSequence)fromHtml);
                    final Spanned html = m0.b_2.a("Click on <b><span  style='color:" + colorHex + "';>Use this folder</span></b> button<b>", 63);
                    d9.j_2.d(html, "fromHtml(\n            \"C\u2026ML_MODE_COMPACT\n        )");
                    final FragmentWhatsappVideoBinding binding5 = fragment.binding;
                    d9.j_2.c((Object)binding5);
                    binding5.useFolderText.setText((CharSequence)html);
                    final FragmentWhatsappVideoBinding binding6 = fragment.binding;
                    d9.j_2.c((Object)binding6);
                    binding6.permissionButton.setOnClickListener((View.OnClickListener)new OpenTreeClickListener(fragment));
                }
                else {
                    final FragmentWhatsappVideoBinding binding7 = this.fragment.binding;
                    d9.j_2.c((Object)binding7);
                    final View progressCircular = binding7.progressCircular;
                    d9.j_2.d(progressCircular, "bind.progressCircular");
                    progressCircular.setVisibility(View.VISIBLE);
                    final FragmentWhatsappVideoBinding binding8 = this.fragment.binding;
                    d9.j_2.c((Object)binding8);
                    final RecyclerView recyclerView2 = binding8.recyclerView;
                    d9.j_2.d(recyclerView2, "bind.recyclerView");
                    recyclerView2.setVisibility(View.VISIBLE);
                    final FragmentWhatsappVideoBinding binding9 = this.fragment.binding;
                    d9.j_2.c((Object)binding9);
                    final View permissionContainer2 = binding9.permissionContainer;
                    d9.j_2.d(permissionContainer2, "bind.permissionContainer");
                    permissionContainer2.setVisibility(View.GONE);
                }
            }
            else {
                final FragmentWhatsappVideoBinding binding10 = this.fragment.binding;
                d9.j_2.c((Object)binding10);
                final View progressCircular2 = binding10.progressCircular;
                d9.j_2.d(progressCircular2, "bind.progressCircular");
                progressCircular2.setVisibility(View.VISIBLE);
                final FragmentWhatsappVideoBinding binding11 = this.fragment.binding;
                d9.j_2.c((Object)binding11);
                final RecyclerView recyclerView3 = binding11.recyclerView;
                d9.j_2.d(recyclerView3, "bind.recyclerView");
                recyclerView3.setVisibility(View.VISIBLE);
                final FragmentWhatsappVideoBinding binding12 = this.fragment.binding;
                d9.j_2.c((Object)binding12);
                final View permissionContainer3 = binding12.permissionContainer;
                d9.j_2.d(permissionContainer3, "bind.permissionContainer");
                permissionContainer3.setVisibility(View.GONE);
            }
        }
        else {
            final FragmentWhatsappVideoBinding binding13 = this.fragment.binding;
            d9.j_2.c((Object)binding13);
            final View permissionContainer4 = binding13.permissionContainer;
            d9.j_2.d(permissionContainer4, "bind.permissionContainer");
            permissionContainer4.setVisibility(View.GONE);
            final FragmentWhatsappVideoBinding binding14 = this.fragment.binding;
            d9.j_2.c((Object)binding14);
            final View emptyContainer2 = binding14.emptyContainer;
            d9.j_2.d(emptyContainer2, "bind.emptyContainer");
            emptyContainer2.setVisibility(View.VISIBLE);
            final FragmentWhatsappVideoBinding binding15 = this.fragment.binding;
            d9.j_2.c((Object)binding15);
            binding15.emptyText.setText((CharSequence)this.fragment.A(R.string.whatsapp_not_install));
        }
        // The adapter, click collection and observers are set up on every branch, including when
        // WhatsApp is missing or permission is pending, so the grid is ready once the list is
        // shown.
        WhatsappVideoFragment fragment2 = this.fragment;
        final Context context2 = fragment2.requireContext();
        final LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        d9.j_2.d(lifecycleOwner, "viewLifecycleOwner");
        // "video" makes the shared adapter list video statuses; the same tag is passed to the
        // details screen.
        fragment2.adapter = new ImageAdapter(context2, lifecycleOwner, "video");
        fragment2 = this.fragment;
        final ImageAdapter adapter = fragment2.adapter;
        if (adapter == null) {
            d9.j_2.j("imageAdapter");
            throw (RuntimeException)null;
        }
        final WhatsappVideoItemCoroutine itemCoroutine = new WhatsappVideoItemCoroutine(fragment2, null);
        final p9.b_2<SavedStateBase> clickFlow = adapter.clickEvents.flow;
        // Each click event emitted by the adapter is handed to WhatsappVideoItemCoroutine.
        final p9.e_2 flowCollectJob = new p9.e_2(clickFlow, itemCoroutine);
        final LifecycleOwner lifecycleOwner2 = this.fragment.getViewLifecycleOwner();
        d9.j_2.d(lifecycleOwner2, "viewLifecycleOwner");
        // Collection is tied to the view lifecycle scope, so it stops when the fragment view is
        // destroyed rather than when the fragment itself is.
        ViewUtils.launchIn(flowCollectJob, a0.h_2.c(lifecycleOwner2));
        final FragmentWhatsappVideoBinding binding16 = this.fragment.binding;
        d9.j_2.c((Object)binding16);
        final RecyclerView recyclerView4 = binding16.recyclerView;
        final WhatsappVideoFragment fragment3 = this.fragment;
        recyclerView4.getClass();
        final Context context3 = fragment3.requireContext();
        // Three-column grid.
        recyclerView4.setLayoutManager(new GridLayoutManager(context3, 3));
        final ImageAdapter adapter2 = fragment3.adapter;
        if (adapter2 == null) {
            d9.j_2.j("imageAdapter");
            throw (RuntimeException)null;
        }
        recyclerView4.setAdapter(adapter2);
        final LiveData liveData = WhatsappVideoFragment.getViewModel(this.fragment).statusData;
        final LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final WhatsappVideoFragment fragment4 = this.fragment;
        // Observing with the view lifecycle owner avoids stacking duplicate observers when the
        // view is recreated.
        liveData.observe(viewLifecycleOwner, new ObserverDispatcher(fragment4, 1));
        final FragmentWhatsappVideoBinding binding17 = this.fragment.binding;
        d9.j_2.c((Object)binding17);
        final l1.e_2 swipeRefresh = binding17.swipeRefresh;
        final WhatsappVideoFragment fragment5 = this.fragment;
        swipeRefresh.setOnRefreshListener(new e3.g0_2(fragment5));
        return s8.g_2.a;
    }

    @Override
    public Object o(final Object scope, final Object continuation) {
        final m9.c0_2 coroutineScope = (m9.c0_2)scope;
        final v8.d_2 completion = (v8.d_2)continuation;
        final WhatsappVideoInitCoroutine coroutine = new WhatsappVideoInitCoroutine(this.fragment, completion);
        final s8.g_2 unit = s8.g_2.a;
        // Runs the body straight away on a fresh instance and returns Unit; nothing here ever
        // suspends.
        coroutine.l(unit);
        return unit;
    }

    public WhatsappVideoInitCoroutine(final WhatsappVideoFragment fragment, final v8.d_2<? super WhatsappVideoInitCoroutine> continuation) {
        super(2, (v8.d_2)continuation);
        this.fragment = fragment;
    }

    @Override
    public final v8.d_2<s8.g_2> b(final Object o, final v8.d_2<?> continuation) {
        return (v8.d_2<s8.g_2>)(v8.d_2)new WhatsappVideoInitCoroutine(this.fragment, (v8.d_2)continuation);
    }
}
