package app.dialog;

import android.view.View;

import com.mr.statussaverallinone.gui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets exitConfirmed before calling r.b(), so that call already sees the confirmed state.
 */
public final class RefreshClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public RefreshClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.exitConfirmed = true;
    activity.getOnBackPressedDispatcher().onBackPressed();
  }
}
