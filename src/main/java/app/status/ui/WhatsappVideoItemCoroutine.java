/*
 * Handles one event from the adapter's click flow. When the event is a StatusSelection, it opens
 * the details screen with the selected item, the full status list and the "video" type; any other
 * event is ignored. Each event is handled by a fresh instance, which keeps concurrent events from
 * sharing the item field.
 */
package app.status.ui;

import android.content.Context;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import app.status.MediaEvent;
import app.status.StatusSelection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object item;
    public final WhatsappVideoFragment fragment;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // This cast accepts null, and a null event fails the instanceof test below, so nothing
        // happens.
        final MediaEvent event = (MediaEvent)this.item;
        final WhatsappVideoFragment fragment = this.fragment;
        if (event instanceof StatusSelection) {
            final Context context = fragment.requireContext();
            final StatusSelection selection = (StatusSelection)event;
            // Passing the whole list along with the selection lets the details screen page through
            // every status, not only the tapped one.
            DetailsActivity.Companion.start(context, selection.selected, selection.statusList, "video");
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(final Object value, final Object continuation) {
        // A value that is not a MediaEvent throws ClassCastException here, before any state
        // changes.
        final MediaEvent clicked = (MediaEvent)value;
        final Continuation completion = (Continuation)continuation;
        final WhatsappVideoItemCoroutine coroutine = new WhatsappVideoItemCoroutine(this.fragment, completion);
        // The clicked event must be stored before invokeSuspend runs, because the body reads it from
        // this field.
        coroutine.item = clicked;
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    public WhatsappVideoItemCoroutine(final WhatsappVideoFragment fragment, final Continuation<? super WhatsappVideoItemCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object item, final Continuation<?> continuation) {
        // create also copies the event, so a coroutine started through create sees the same item
        // as one started through invoke.
        final WhatsappVideoItemCoroutine whatsappVideoItemCoroutine = new WhatsappVideoItemCoroutine(this.fragment, (Continuation)continuation);
        whatsappVideoItemCoroutine.item = item;
        return (Continuation<Unit>)(Continuation)whatsappVideoItemCoroutine;
    }
}
