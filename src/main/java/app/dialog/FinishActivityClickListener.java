/*
 * Click listener that finishes the main activity it holds, closing that screen when the bound view
 * is clicked.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.mr.statussaverallinone.gui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public FinishActivityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only finish() is needed, so the reference is held as a plain Activity.
    Activity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }
}
