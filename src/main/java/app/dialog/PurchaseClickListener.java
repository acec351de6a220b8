/*
 * Click listener that starts the Play purchase flow for the "remove_add" product, through the
 * connector it was given and with the main activity as host. Listeners already registered on that
 * connector's billing service receive the outcome.
 */
package app.dialog;

import android.view.View;

import com.limurse.iap.IapConnector;
import com.mr.statussaverallinone.gui.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {

  public final IapConnector purchaseManager;

  public final MainActivity activity;

  public PurchaseClickListener(IapConnector purchaseManager, MainActivity activity) {
    this.purchaseManager = purchaseManager;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    IapConnector purchaseManager = this.purchaseManager;
    MainActivity activity = this.activity;
    // Throws NullPointerException at once if no connector was passed in.
    Objects.requireNonNull(purchaseManager);
    Intrinsics.checkNotNullParameter(activity, "activity");
    purchaseManager.getBillingService().buy(activity, "remove_add");
  }
}
