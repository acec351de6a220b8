/*
 * Click listener that opens the settings screen from the main activity using an explicit intent
 * for SettingActivity. The main activity is not finished here.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mr.statussaverallinone.gui.MainActivity;
import com.mr.statussaverallinone.gui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public OpenSettingsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The activity is the context, so no new-task flag is needed.
    activity.startActivity(new Intent(activity, SettingActivity.class));
  }
}
