package app.dialog;

import android.view.View;

import com.mr.statussaverallinone.gui.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the purchase flow for the "remove_add" product when the remove-ad icon is tapped.
 */
public final class PurchaseClickListener implements View.OnClickListener {

  public final x2.r_2 purchaseManager;

  public final MainActivity activity;

  public PurchaseClickListener(x2.r_2 purchaseManager, MainActivity activity) {
    this.purchaseManager = purchaseManager;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    x2.r_2 purchaseManager = this.purchaseManager;
    MainActivity activity = this.activity;
    // Both null checks run before the flow, so a null manager throws before anything is launched.
    Objects.requireNonNull(purchaseManager);
    Intrinsics.checkNotNullParameter(activity, "activity");
    purchaseManager.a().e(activity, "remove_add");
  }
}
