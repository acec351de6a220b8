/*
 * Coroutine body that reloads image statuses through the image fragment's view model; it has no
 * suspension point, so one invokeSuspend call runs it to the end.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappImage$activityResult$1$1", f = "WhatsappImage.kt", l = {}, m = "invokeSuspend")
public final class WhatsappImageActivityResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappImageFragment fragment;

    public WhatsappImageActivityResult(WhatsappImageFragment fragment, Continuation<? super WhatsappImageActivityResult> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same fragment, so no instance is reused
        // across runs.
        return (Continuation<Unit>) (Continuation) new WhatsappImageActivityResult(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((WhatsappImageActivityResult) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here before any reload happens.
        ResultKt.throwOnFailure(obj);
        WhatsappImageFragment.getViewModel(this.fragment).loadImageStatuses();
        return Unit.INSTANCE;
    }
}
