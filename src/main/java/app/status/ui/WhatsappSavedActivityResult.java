/*
 * Coroutine body for the saved screen that asks the saved fragment's view model to load saved
 * statuses. It has no suspension point, so it completes inside one invokeSuspend call.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappSaved$activityResult$1$1", f = "WhatsappSaved.kt", l = {}, m = "invokeSuspend")
public final class WhatsappSavedActivityResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappSavedFragment fragment;

    public WhatsappSavedActivityResult(WhatsappSavedFragment fragment, Continuation<? super WhatsappSavedActivityResult> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WhatsappSavedActivityResult(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments go to create, with the second taken as the continuation, and the new
        // instance is then run with Unit.
        return ((WhatsappSavedActivityResult) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resume carrying a failure is rethrown here instead of loading.
        ResultKt.throwOnFailure(obj);
        WhatsappSavedFragment.getViewModel(this.fragment).loadSavedStatuses();
        return Unit.INSTANCE;
    }
}
