/*
 * Coroutine body that reloads the saved statuses of a WhatsappSavedFragment. invoke creates a new
 * instance tied to the same fragment and runs invokeSuspend on it at once. That calls
 * loadSavedStatuses on the fragment's view model and calls no suspending function, so the whole
 * run completes inside invoke and returns Unit.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappSaved$initView$1$4$1", f = "WhatsappSaved.kt", l = {}, m = "invokeSuspend")
public final class SavedRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  // Fragment whose view model is refreshed; each instance made by create or invoke carries it
  // over.
  public final WhatsappSavedFragment fragment;

  public SavedRefreshCoroutine(WhatsappSavedFragment whatsappSavedFragment, Continuation<? super SavedRefreshCoroutine> continuation) {
    // 2 is the arity of Function2: the scope and the continuation.
    super(2, (Continuation) continuation);
    this.fragment = whatsappSavedFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new SavedRefreshCoroutine(this.fragment, (Continuation) continuation);
  }

  @Override
  public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    // A fresh instance per call keeps each run's continuation apart; the scope parameter goes
    // unused.
    SavedRefreshCoroutine refreshCoroutine = new SavedRefreshCoroutine(this.fragment, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    refreshCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    WhatsappSavedFragment whatsappSavedFragment = this.fragment;
    // A failed resume result is rethrown here, before any reload begins.
    ResultKt.throwOnFailure(obj);
    WhatsappSavedFragment.getViewModel(whatsappSavedFragment).loadSavedStatuses();
    return Unit.INSTANCE;
  }
}
