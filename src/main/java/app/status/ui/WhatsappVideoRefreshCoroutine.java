/*
 * Reloads the video statuses through the fragment's view model, for use as the swipe-to-refresh
 * action. The class holds only the fragment, so every instance does the same work.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$initView$1$4$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class WhatsappVideoRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final WhatsappVideoFragment fragment;

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        final WhatsappVideoFragment fragment = this.fragment;
        // The refresh runs directly here, so invoke() and invokeSuspend() both trigger one refresh
        // each time they are called.
        final Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check always passes.
        ResultKt.throwOnFailure(unit);
        // The reload is requested synchronously, and invoke returns only after loadVideoStatuses
        // returns.
        WhatsappVideoFragment.getViewModel(fragment).loadVideoStatuses();
        return unit;
    }
    
    public WhatsappVideoRefreshCoroutine(final WhatsappVideoFragment fragment, final Continuation<? super WhatsappVideoRefreshCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // The new instance shares the fragment and gets the caller's continuation.
        return (Continuation<Unit>)(Continuation)new WhatsappVideoRefreshCoroutine(this.fragment, (Continuation)continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resume result is rethrown before any reload is requested.
        ResultKt.throwOnFailure(result);
        WhatsappVideoFragment.getViewModel(this.fragment).loadVideoStatuses();
        return Unit.INSTANCE;
    }
}
