/*
 * Sets up the image statuses screen once, inside a coroutine. It first picks what the screen
 * shows: an empty message when the messaging app is missing, the folder-permission instructions on
 * Android 11 and later when canWrite reports false for the statuses tree, or the spinner and grid
 * otherwise. Each of those paths then builds a three-column image grid, routes the adapter's click
 * events to the nested listener, observes the view model's images and attaches swipe refresh. The
 * nested listener opens the details screen for a selected status. The fragment's permissionUtil
 * and binding must be set before this runs.
 */
package app.status.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.callbacks.WhatsappImageObserver;
import app.status.callbacks.WhatsappImageRefreshListener;
import app.status.MediaEvent;
import app.status.StatusSelection;
import app.util.PermissionUtil;
import app.util.ViewUtils;
import app.flow.Flow;
import app.flow.FlowCollectJob;
import status.adapter.ImageAdapter;

import com.mr.statussaverallinone.R;
import com.mr.statussaverallinone.databinding.FragmentWhatsappVideoBinding;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import java.util.Arrays;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappImage$initView$1", f = "WhatsappImage.kt", l = {}, m = "invokeSuspend")
public final class WhatsappImageInitView extends SuspendLambda implements Function2<Object, Object, Object> {
    // The coroutine reads this fragment's binding and permissionUtil and writes its adapter field.
    public final WhatsappImageFragment fragment;

    public WhatsappImageInitView(WhatsappImageFragment fragment, Continuation<? super WhatsappImageInitView> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WhatsappImageInitView(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((WhatsappImageInitView) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PermissionUtil permissionUtil = this.fragment.permissionUtil;
        // A null permissionUtil skips all setup and ends in the uninitialized-property exception
        // at the bottom of the method.
        if (permissionUtil != null) {
            String path;
            // The label lets the no-access branch skip the spinner setup and still reach the
            // adapter and observer setup after this if statement; the not-installed branch also
            // falls through to that setup.
            permissionCheck:
            if (!permissionUtil.isWhatsAppInstalled()) {
                FragmentWhatsappVideoBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                View permissionContainer = binding.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                // Without the messaging app the list stays untouched; only the empty container with
                // the not-installed text is shown.
                permissionContainer.setVisibility(View.GONE);
                View emptyContainer = binding.emptyContainer;
                Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
                emptyContainer.setVisibility(View.VISIBLE);
                binding.emptyText.setText(this.fragment.getString(R.string.whatsapp_not_install));
            } else {
                View recyclerView;
                if (ViewUtils.isAndroid11OrLater()) {
                    // permissionUtil is read from the fragment again, and a null here throws
                    // before any view is changed.
                    permissionUtil = this.fragment.permissionUtil;
                    if (permissionUtil != null) {
                        path = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                        Uri parse = Uri.parse(path);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                        // The same fixed tree URI and canWrite check decide the empty-list case in
                        // ImageListObserver.
                        if (!permissionUtil.canWrite(parse)) {
                            FragmentWhatsappVideoBinding binding = this.fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            recyclerView = binding.recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                            recyclerView.setVisibility(View.GONE);
                            View emptyContainer = binding.emptyContainer;
                            Intrinsics.checkNotNullExpressionValue(emptyContainer, "bind.emptyContainer");
                            emptyContainer.setVisibility(View.GONE);
                            View permissionContainer = binding.permissionContainer;
                            Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                            permissionContainer.setVisibility(View.VISIBLE);
                            WhatsappImageFragment fragment = this.fragment;
                            // Masking the color with 0xFFFFFF drops the alpha byte, and %06X
                            // prints six uppercase hex digits; for example, the int 0xFF1A2B3C
                            // gives "#1A2B3C". That string becomes the CSS color of the spans
                            // below, and Arrays.copyOf only builds the one-element varargs array.
                            String colorHex = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(0xFFFFFF & ContextCompat.getColor(fragment.requireContext(), R.color.green))}, 1));
                            Intrinsics.checkNotNullExpressionValue(colorHex, "format(format, *args)");
                            // Each message is parsed from HTML so its bold, colored spans appear
                            // as styled text in the TextView.
                            Spanned fromHtml = HtmlCompat.fromHtml("Starting Android 11<br><b><span  style='color:" + colorHex + "';>Status saver</span></b> can no longer access storage easily<br>due to storage limitation.<br><br>To access Status , auxiliary steps have to be followed<br>From your end", HtmlCompat.FROM_HTML_MODE_COMPACT);
                            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                            binding.permissionMessage.setText(fromHtml);
                            fromHtml = HtmlCompat.fromHtml("Step 1:  <b><span  style='color:" + colorHex + "';>Click on Folder Permission</span></b><br>Step 2:  <b><span  style='color:" + colorHex + "';>Select primary storage of your android device", HtmlCompat.FROM_HTML_MODE_COMPACT);
                            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n            \"S…ML_MODE_COMPACT\n        )");
                            binding.stepsText.setText(fromHtml);
                            fromHtml = HtmlCompat.fromHtml("Click on <b><span  style='color:" + colorHex + "';>Use this folder</span></b> button<b>", HtmlCompat.FROM_HTML_MODE_COMPACT);
                            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n            \"C…ML_MODE_COMPACT\n        )");
                            binding.useFolderText.setText(fromHtml);
                            // Clicks on the folder-permission button go to an
                            // OpenFolderClickListener built with this fragment.
                            binding.permissionButton.setOnClickListener(new OpenFolderClickListener(fragment));
                            // Without folder access only the permission hint is shown
                            break permissionCheck;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
                        throw null;
                    }
                }
                // Reached with the messaging app installed, and on Android 11 and later only when
                // folder access is held; shows the spinner until the observer gets data.
                FragmentWhatsappVideoBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                View progressCircular = binding.progressCircular;
                Intrinsics.checkNotNullExpressionValue(progressCircular, "bind.progressCircular");
                progressCircular.setVisibility(View.VISIBLE);
                recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "bind.recyclerView");
                recyclerView.setVisibility(View.VISIBLE);
                View permissionContainer = binding.permissionContainer;
                Intrinsics.checkNotNullExpressionValue(permissionContainer, "bind.permissionContainer");
                permissionContainer.setVisibility(View.GONE);
            }
            WhatsappImageFragment fragment = this.fragment;
            Context requireContext = fragment.requireContext();
            LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // A new ImageAdapter tagged "image" and tied to the view lifecycle owner is stored on
            // the fragment, replacing any earlier one.
            fragment.adapter = new ImageAdapter(requireContext, viewLifecycleOwner, "image");
            ImageAdapter imageAdapter = fragment.adapter;
            if (imageAdapter != null) {
                // The adapter's click event flow is wrapped together with the listener in a
                // FlowCollectJob and passed to ViewUtils.collectIn with the view's lifecycle
                // scope, so each emitted event runs OnMediaClickListener.
                Flow<MediaEvent> selections = imageAdapter.clickEvents.events;
                WhatsappImageInitView.OnMediaClickListener listener = new WhatsappImageInitView.OnMediaClickListener(fragment, null);
                Flow clicks = new FlowCollectJob(selections, listener);
                ViewUtils.collectIn(clicks, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
                FragmentWhatsappVideoBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.recyclerView;
                Objects.requireNonNull(recyclerView);
                // Three columns per row; for example, 7 images fill rows of 3, 3 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
                ImageAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    // Observing with the view lifecycle owner means updates arrive only while the
                    // view is active and the observer is removed when the view is destroyed; each
                    // update goes to WhatsappImageObserver.
                    WhatsappImageFragment.getViewModel(this.fragment).images.observe(this.fragment.getViewLifecycleOwner(), new WhatsappImageObserver(this.fragment));
                    SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
                    // Pull-to-refresh hands control to WhatsappImageRefreshListener.
                    swipeRefresh.setOnRefreshListener(new WhatsappImageRefreshListener(fragment));
                    return Unit.INSTANCE;
                }
                // A null adapter raises the uninitialized-property exception, so the throw after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissionUtil");
        throw null;
    }

    @DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappImage$initView$1$1", f = "WhatsappImage.kt", l = {}, m = "invokeSuspend")
    public static final class OnMediaClickListener extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the event handed to create, which invokeSuspend reads once.
        public Object item;
        public final WhatsappImageFragment fragment;

        public OnMediaClickListener(WhatsappImageFragment fragment, Continuation<? super OnMediaClickListener> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // create copies the emitted event into the new instance, so each event runs in its own
            // instance.
            OnMediaClickListener listener = new OnMediaClickListener(this.fragment, (Continuation) continuation);
            listener.item = obj;
            return (Continuation<Unit>) (Continuation) listener;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // The event arrives as the first argument and the continuation as the second, and the
            // new instance is run with Unit.
            return ((OnMediaClickListener) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            MediaEvent event = (MediaEvent) this.item;
            Fragment fragment = this.fragment;
            // Only an open event leads to the details screen
            if (event instanceof StatusSelection) {
                Context context = fragment.requireContext();
                StatusSelection openEvent = (StatusSelection) event;
                // The context, the selected item, the full status list and the "image" tag are
                // passed to DetailsActivity.Companion.start.
                DetailsActivity.Companion.start(context, openEvent.selected, openEvent.statusList, "image");
            }
            return Unit.INSTANCE;
        }
    }
}
