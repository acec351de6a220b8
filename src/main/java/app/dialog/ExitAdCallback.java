/*
 * Ad listener for the exit dialog of the main activity. Once the ad loads, it makes the dialog's
 * exit button visible through ViewUtils.show. A failed load only checks its argument and leaves
 * the button as it was.
 */
package app.dialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.button.MaterialButton;
import com.mr.statussaverallinone.gui.MainActivity;

import com.mr.statussaverallinone.databinding.ExitDialogBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExitAdCallback extends AdListener {

  public final MainActivity activity;

  public ExitAdCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
  }

  @Override
  public void onAdLoaded() {
    ExitDialogBinding binding = activity.exitBinding;
    // exitBinding is a late-initialized property, so reading it before the exit dialog is built
    // throws instead of yielding null.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("exitBinding");
      throw null;
    }
    MaterialButton exitBtn = binding.exitBtn;
    Intrinsics.checkNotNullExpressionValue(exitBtn, "exitBinding.exitBtn");
    ViewUtils.show(exitBtn);
  }
}
