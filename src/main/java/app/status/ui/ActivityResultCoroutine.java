/*
 * Coroutine body that reloads the video statuses of a WhatsappVideoFragment. invoke builds a fresh
 * instance bound to the same fragment and runs invokeSuspend on it straight away. invokeSuspend
 * asks the fragment's view model to load video statuses and calls no suspending function, so one
 * call finishes the work and Unit is returned.
 */
package app.status.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$activityResult$1$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class ActivityResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  // Fragment whose view model is reloaded; create and invoke pass it on to each new instance.
  public final WhatsappVideoFragment fragment;

  public ActivityResultCoroutine(WhatsappVideoFragment whatsappVideoFragment, Continuation<? super ActivityResultCoroutine> continuation) {
    // Arity 2 matches the two Function2 parameters, the scope and the continuation.
    super(2, (Continuation) continuation);
    this.fragment = whatsappVideoFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ActivityResultCoroutine(this.fragment, (Continuation) continuation);
  }

  @Override
  public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    // Each call gets its own instance, so each run keeps its own continuation; the scope argument
    // is not read.
    ActivityResultCoroutine activityResultCoroutine = new ActivityResultCoroutine(this.fragment, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    activityResultCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    WhatsappVideoFragment whatsappVideoFragment = this.fragment;
    // Rethrows a failure carried in the resumed result before any reload starts.
    ResultKt.throwOnFailure(obj);
    WhatsappVideoFragment.getViewModel(whatsappVideoFragment).loadVideoStatuses();
    return Unit.INSTANCE;
  }
}
