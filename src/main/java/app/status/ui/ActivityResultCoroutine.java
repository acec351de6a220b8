package app.status.ui;

import c9.Function2;
import m9.CoroutineScope;
import s8.Unit;
import v8.Continuation;
import x8.DebugMetadata;
import x8.SuspendLambda;

/**
 * Coroutine body that reloads the video list, started after the folder-access result arrives.
 */
@DebugMetadata(c = "com.mr.statussaverallinone.gui.whatsapp.WhatsappVideo$activityResult$1$1", f = "WhatsappVideo.kt", l = {}, m = "invokeSuspend")
public final class ActivityResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public final WhatsappVideoFragment fragment;

  public ActivityResultCoroutine(WhatsappVideoFragment whatsappVideoFragment, Continuation<? super ActivityResultCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = whatsappVideoFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new ActivityResultCoroutine(this.fragment, (Continuation) continuation);
  }

  @Override
  public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
    // A fresh instance per call keeps each launch independent.
    ActivityResultCoroutine activityResultCoroutine = new ActivityResultCoroutine(this.fragment, (Continuation) continuation);
    Unit unit = Unit.a;
    activityResultCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    WhatsappVideoFragment whatsappVideoFragment = this.fragment;
    // Rethrows a failure carried in the resumed value.
    androidx.savedstate.a_2.l(obj);
    WhatsappVideoFragment.getViewModel(whatsappVideoFragment).reloadItems();
    return Unit.a;
  }
}
