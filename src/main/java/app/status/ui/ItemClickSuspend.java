/*
 * Suspend block run for each click event from the saved-statuses adapter. A new instance carries
 * that value in item and the fragment to act on, and the body completes without suspending.
 */
package app.status.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.status.MediaEvent;
import app.status.StatusSelection;

/**
 * Handles one item emitted from the adapter's item flow. Only a StatusSelection opens the details
 * screen; any other MediaEvent value is ignored.
 */
@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappSaved$initView$1$1", f = "WhatsappSaved.kt", l = {}, m = "invokeSuspend")
public final class ItemClickSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create to the incoming value; invokeSuspend casts it to MediaEvent, so a value of
    // another type throws ClassCastException.
    public Object item;
    public final WhatsappSavedFragment fragment;

    public ItemClickSuspend(WhatsappSavedFragment fragment, Continuation<? super ItemClickSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ItemClickSuspend itemClickSuspend = new ItemClickSuspend(this.fragment, (Continuation) continuation);
        itemClickSuspend.item = value;
        return (Continuation<Unit>) (Continuation) itemClickSuspend;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        ItemClickSuspend itemClickSuspend = (ItemClickSuspend) (Object) create(value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        itemClickSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the event is read.
        ResultKt.throwOnFailure(obj);
        MediaEvent item = (MediaEvent) this.item;
        Fragment fragment = this.fragment;
        // A null fragment fails here with a NullPointerException before the type check.
        Objects.requireNonNull(fragment);
        if (item instanceof StatusSelection) {
            Context requireContext = fragment.requireContext();
            StatusSelection statusSelection = (StatusSelection) item;
            // Passes the selected entry and the whole list, tagged "saved_item", to
            // DetailsActivity.Companion.start with the fragment's context.
            DetailsActivity.Companion.start(requireContext, statusSelection.selected, statusSelection.statusList, "saved_item");
        }
        return Unit.INSTANCE;
    }
}
