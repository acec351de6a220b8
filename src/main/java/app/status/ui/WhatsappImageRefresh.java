/*
 * Reload step for the image screen that asks the image fragment's view model to load image
 * statuses again. It has no suspension point, so it finishes within a single invokeSuspend call.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappImage$initView$1$4$1", f = "WhatsappImage.kt", l = {}, m = "invokeSuspend")
public final class WhatsappImageRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsappImageFragment fragment;

    public WhatsappImageRefresh(WhatsappImageFragment fragment, Continuation<? super WhatsappImageRefresh> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WhatsappImageRefresh(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke hands its first argument to create, never reads it, and runs the freshly created
        // copy with Unit as the resume value.
        return ((WhatsappImageRefresh) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so a failed resume never triggers the reload.
        ResultKt.throwOnFailure(obj);
        WhatsappImageFragment.getViewModel(this.fragment).loadImageStatuses();
        return Unit.INSTANCE;
    }
}
