/*
 * Coroutine body that sets up in-app billing for the main activity. It builds a connector that
 * knows a single non-consumable product, "remove_add", and registers PurchaseResultCallbacks so
 * purchase and restore results reach the activity. It then starts the purchase flow right away and
 * binds the remove-ad icon so that each later tap starts the same purchase through the same
 * connector. invoke follows the suspend-lambda pattern: it creates a fresh instance for the new
 * continuation and runs its body.
 */
package app.dialog;

import com.limurse.iap.IapConnector;
import com.mr.statussaverallinone.gui.MainActivity;

import java.util.List;

import com.mr.statussaverallinone.databinding.ActivityMainBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.mr.statussaverallinone.gui.MainActivity$initAppPurchase$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class InitAppPurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainActivity activity;

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure. No suspension points follow, so the
    // body runs straight through.
    ResultKt.throwOnFailure(obj);
    List productIds = CollectionsKt.listOf("remove_add");
    EmptyList consumableIds;
    // The consumable and subscription lists both use the shared empty list; only the one product
    // above is registered.
    EmptyList subscriptionIds = consumableIds = EmptyList.INSTANCE;
    IapConnector purchaseManager = new IapConnector(
        activity,
        productIds,
        consumableIds,
        subscriptionIds,
        "YOUR_PLAY_LICENSE_KEY",
        true
    );

    PurchaseResultCallbacks purchaseListener = new PurchaseResultCallbacks(activity);
    // The listener is added before buy so that the purchase outcome is delivered to
    // PurchaseResultCallbacks.
    purchaseManager.getBillingService().purchaseServiceListeners.add(purchaseListener);

    Intrinsics.checkNotNullParameter(activity, "activity");
    purchaseManager.getBillingService().buy(activity, "remove_add");

    ActivityMainBinding binding = activity.bind;
    // bind is late-initialized; reading it before the activity's layout is bound throws.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }

    binding.icRemoveAdd.setOnClickListener(new PurchaseClickListener(purchaseManager, activity));
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Builds a new instance bound to the given continuation and runs its body with Unit.
    return ((InitAppPurchaseContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  public InitAppPurchaseContinuation(MainActivity activity, Continuation<? super InitAppPurchaseContinuation> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Each call returns a new instance that carries the same activity, so repeated launches share
    // no state.
    return (Continuation<Unit>) (Continuation) new InitAppPurchaseContinuation(activity, (Continuation) continuation);
  }
}
