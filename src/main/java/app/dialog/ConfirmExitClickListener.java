package app.dialog;

import android.view.View;

import com.mr.statussaverallinone.gui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets exitConfirmed before pressing back, so that back already sees the confirmed state.
 */
public final class ConfirmExitClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public ConfirmExitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Order matters: the dispatcher runs its callbacks inside onBackPressed, so setting this
    // afterwards would come too late.
    activity.exitConfirmed = true;
    activity.getOnBackPressedDispatcher().onBackPressed();
  }
}
